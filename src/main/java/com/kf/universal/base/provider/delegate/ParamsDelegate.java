package com.kf.universal.base.provider.delegate;

import android.content.Context;

import java.util.HashMap;

/** The host's params for pay requests. */
public interface ParamsDelegate {
    HashMap<String, Object> getParams(Context context);

    /**
     * The session token that goes with pay requests.
     */
    String getToken(Context context);
}
