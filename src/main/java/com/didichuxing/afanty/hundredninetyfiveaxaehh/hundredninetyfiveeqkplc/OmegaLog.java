/*
 * Writes info and error messages to the Android log, both under the shared tag ParamKeys.sdkTag.
 */
package com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc;

import android.util.Log;

public class OmegaLog {


    public static void info(String msg) {
        Log.i(ParamKeys.sdkTag, msg);
    }

    public static void error(String msg) {
        Log.e(ParamKeys.sdkTag, msg);
    }
}
