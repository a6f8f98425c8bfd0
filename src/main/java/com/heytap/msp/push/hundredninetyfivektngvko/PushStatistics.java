package com.heytap.msp.push.hundredninetyfivektngvko;

import android.content.Context;

import com.heytap.mcssdk.hundredninetyfivehwnrmsom.StatisticSender;
import com.heytap.msp.push.hundredninetyfiveeqkplc.StatisticOptions;
import com.heytap.msp.push.hundredninetyfiveeqkplc.StatisticEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each overload wraps its input in entries tagged with this app's own package name, then hands the
 * whole batch to one send call.
 */
public class PushStatistics {
    /**
     * One entry with no options. Like every overload, it returns whatever the sender returns.
     */
    public static boolean report(Context context, String eventId) {
        ArrayList arrayList = new ArrayList();
        // The app's own package fills the package field, not the options' app package.
        String packageName = context.getPackageName();
        arrayList.add(new StatisticEntry(packageName, eventId));
        return StatisticSender.send(context, arrayList);
    }

    public static boolean report(Context context, String eventId, StatisticOptions options) {
        ArrayList arrayList = new ArrayList();
        String packageName = context.getPackageName();
        // Null options fall back to the two-argument entry; otherwise the option getters fill the
        // remaining fields, with the sixth argument always null.
        arrayList.add(options == null ? new StatisticEntry(packageName, eventId) : new StatisticEntry(options.getType(), packageName, options.getAppPackage(), options.getTaskId(), eventId, null, options.getExtra(), options.getData()));
        return StatisticSender.send(context, arrayList);
    }

    /**
     * Each event id becomes one plain entry, in list order.
     */
    public static boolean report(Context context, List<String> list) {
        ArrayList arrayList = new ArrayList();
        String packageName = context.getPackageName();
        // A null or empty list is not rejected: the sender still gets called with an empty batch
        // and its result is returned.
        if (list != null && list.size() != 0) {
            for (String eventId : list) {
                arrayList.add(new StatisticEntry(packageName, eventId));
            }
        }
        return StatisticSender.send(context, arrayList);
    }

    /**
     * A null map returns false without calling the sender, unlike the list overload, which still
     * sends an empty batch for a null list.
     */
    public static boolean report(Context context, Map<String, List<StatisticOptions>> map) {
        // A null map is the only case where the sender is never called.
        if (map == null) {
            return false;
        }
        String packageName = context.getPackageName();
        ArrayList arrayList = new ArrayList();
        // Entries follow the map's key order.
        for (String eventId : map.keySet()) {
            List<StatisticOptions> list = map.get(eventId);
            // A key mapped to a null list still yields one plain entry built from the package name
            // and key; a key mapped to an empty list yields none.
            if (list != null) {
                // one entry per options object under this key
                for (StatisticOptions options : list) {
                    // The sixth argument is null here, as in the single-options overload.
                    arrayList.add(new StatisticEntry(options.getType(), packageName, options.getAppPackage(), options.getTaskId(), eventId, null, options.getExtra(), options.getData()));
                }
            } else {
                arrayList.add(new StatisticEntry(packageName, eventId));
            }
        }
        return StatisticSender.send(context, arrayList);
    }
}
