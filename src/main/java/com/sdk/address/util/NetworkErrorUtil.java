/*
 * Decides whether a throwable counts as a network failure by looking at its direct cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {
    // 判断异常的cause是否为网络连接、超时或域名解析失败
    public static boolean isNetworkException(Throwable throwable) {
        if (throwable == null || throwable.getCause() == null) {
            return false;
        }
        String strThrowable = throwable.getCause().toString();
        if (TextUtils.isEmpty(strThrowable)) {
            return false;
        }
        // Only the immediate cause is checked, by substring of its toString, which begins with the
        // class name; for example, a cause printing java.net.UnknownHostException: host gives
        // true.
        if (strThrowable.contains("ConnectException")) {

            return true;
        }
        if (strThrowable.contains("SocketTimeoutException")) {
            return true;
        }

        if (strThrowable.contains("UnknownHostException")) {
            return true;
        }
        return false;
    }
}
