package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.dmc.DmcListener;
import com.didi.sdk.business.api.push.model.DmcMsg;

/**
 * Registered through DmcDiPushApi.register, which hands it to both DMC dispatchers.
 */
public interface DmcDiPushListener<T> extends DmcListener<T> {
    /**
     * A listener may declare several message types in this array.
     */
    int[] getTargetMsgTypes();

    void onReceived(DmcMsg<T> dmcMsg);
}
