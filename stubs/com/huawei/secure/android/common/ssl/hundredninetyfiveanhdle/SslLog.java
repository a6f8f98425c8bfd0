/*
 * Stand-in for the vendor secure-network SDK's log (not served by any registry): info and error
 * lines go to the Android log under the tag "SecureSSL".
 */
package com.huawei.secure.android.common.ssl.hundredninetyfiveanhdle;

import android.util.Log;

public final class hundredninetyfivetebip {

    private hundredninetyfivetebip() {
    }

    public static void hundredninetyfiveanhdle(String tag, String msg) {
        Log.i("SecureSSL", tag + msg);
    }

    public static void hundredninetyfivenlqzj(String tag, String msg) {
        Log.e("SecureSSL", tag + msg);
    }
}
