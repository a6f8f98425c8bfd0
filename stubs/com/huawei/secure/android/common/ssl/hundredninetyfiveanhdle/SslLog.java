/*
 * Stand-in for the vendor secure-network SDK's log (not served by any registry): info and error
 * lines go to the Android log under the tag "SecureSSL".
 */
package com.huawei.secure.android.common.ssl.hundredninetyfiveanhdle;

import android.util.Log;

public final class SslLog {

    private SslLog() {
    }

    public static void info(String tag, String msg) {
        Log.i("SecureSSL", tag + msg);
    }

    public static void error(String tag, String msg) {
        Log.e("SecureSSL", tag + msg);
    }
}
