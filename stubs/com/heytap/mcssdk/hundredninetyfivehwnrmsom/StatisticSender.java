/*
 * Stand-in for the vendor push SDK's statistics sender (the vendor's push service is not
 * available): logs the batch under the tag "PushStat" and accepts it.
 */
package com.heytap.mcssdk.hundredninetyfivehwnrmsom;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class StatisticSender {

    private StatisticSender() {
    }

    public static boolean send(Context context, List<?> entries) {
        Log.i("PushStat", String.valueOf(entries));
        return true;
    }
}
