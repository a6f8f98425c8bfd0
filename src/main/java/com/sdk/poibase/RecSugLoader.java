/*
 * Fetches an RpcRecSug for a trace id and hands it to the callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugLoader {
    void load(final String trace_id, ResultCallback<RpcRecSug> callback);
}
