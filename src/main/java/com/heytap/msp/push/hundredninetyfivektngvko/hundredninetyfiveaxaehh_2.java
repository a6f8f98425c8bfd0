package com.heytap.msp.push.hundredninetyfivektngvko;

import android.content.Context;

import com.heytap.mcssdk.hundredninetyfivehwnrmsom.hundredninetyfivebgxltxxoq;
import com.heytap.msp.push.hundredninetyfiveeqkplc.hundredninetyfiveanhdle;
import com.heytap.msp.push.hundredninetyfiveeqkplc.hundredninetyfiveeqkplc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each overload wraps its input in entries tagged with this app's own package name, then hands the
 * whole batch to one send call.
 */
public class hundredninetyfiveaxaehh_2 {
    public static boolean hundredninetyfiveaxaehh(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        String packageName = context.getPackageName();
        arrayList.add(new hundredninetyfiveeqkplc(packageName, str));
        return hundredninetyfivebgxltxxoq.hundredninetyfiveaxaehh(context, arrayList);
    }

    public static boolean hundredninetyfiveaxaehh(Context context, String str, hundredninetyfiveanhdle options) {
        ArrayList arrayList = new ArrayList();
        String packageName = context.getPackageName();
        // Null options fall back to the two-argument entry; otherwise the option getters fill the
        // remaining fields, with the sixth argument always null.
        arrayList.add(options == null ? new hundredninetyfiveeqkplc(packageName, str) : new hundredninetyfiveeqkplc(options.hundredninetyfivenlqzj(), packageName, options.hundredninetyfiveyecsnc(), options.hundredninetyfivektngvko(), str, null, options.hundredninetyfiveanllmvjyu(), options.hundredninetyfiveeqkplc()));
        return hundredninetyfivebgxltxxoq.hundredninetyfiveaxaehh(context, arrayList);
    }

    public static boolean hundredninetyfiveaxaehh(Context context, List<String> list) {
        ArrayList arrayList = new ArrayList();
        String packageName = context.getPackageName();
        // A null or empty list is not rejected: the sender still gets called with an empty batch
        // and its result is returned.
        if (list != null && list.size() != 0) {
            for (String str : list) {
                arrayList.add(new hundredninetyfiveeqkplc(packageName, str));
            }
        }
        return hundredninetyfivebgxltxxoq.hundredninetyfiveaxaehh(context, arrayList);
    }

    /**
     * A null map returns false without calling the sender, unlike the list overload, which still
     * sends an empty batch for a null list.
     */
    public static boolean hundredninetyfiveaxaehh(Context context, Map<String, List<hundredninetyfiveanhdle>> map) {
        if (map == null) {
            return false;
        }
        String packageName = context.getPackageName();
        ArrayList arrayList = new ArrayList();
        for (String str : map.keySet()) {
            List<hundredninetyfiveanhdle> list = map.get(str);
            // A key mapped to a null list still yields one plain entry built from the package name
            // and key; a key mapped to an empty list yields none.
            if (list != null) {
                // one entry per options object under this key
                for (hundredninetyfiveanhdle options : list) {
                    arrayList.add(new hundredninetyfiveeqkplc(options.hundredninetyfivenlqzj(), packageName, options.hundredninetyfiveyecsnc(), options.hundredninetyfivektngvko(), str, null, options.hundredninetyfiveanllmvjyu(), options.hundredninetyfiveeqkplc()));
                }
            } else {
                arrayList.add(new hundredninetyfiveeqkplc(packageName, str));
            }
        }
        return hundredninetyfivebgxltxxoq.hundredninetyfiveaxaehh(context, arrayList);
    }
}
