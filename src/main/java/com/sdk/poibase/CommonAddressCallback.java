package com.sdk.poibase;

import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * 常用地址（家、公司）变化回调
 */
public interface CommonAddressCallback {
    /**
     * Delivers home and company together in one call.
     */
    void onCommonAddressChanged(RpcCommonPoi home, RpcCommonPoi company);
}
