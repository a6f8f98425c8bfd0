/*
 * Holds one process-wide ApiHandle in a static field; getHandle returns null until setHandle is
 * called, and each set replaces it.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.api.handler.ApiHandle;

/**
 * Api 持有者类
 */
public class ApiHandleHolder {
    private static ApiHandle handle;

    public static ApiHandle getHandle() {
        return handle;
    }

    public static void setHandle(ApiHandle handleParam) {
        handle = handleParam;
    }
}
