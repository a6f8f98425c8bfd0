/*
 * The driver API operations of the app's start that are not config (part of the back-end stand-in):
 * the grey-style flag, on while the server's config "grey_style" is "1"; the upload of a finished
 * recording, taken from a signed-in driver only and kept as received.
 */
package com.didichuxing.backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStartOperations {

    /** The params of each recording upload taken, oldest first. */
    public static final List<Map<String, String>> records = new CopyOnWriteArrayList<>();

    private AppStartOperations() {
    }

    static void install(DriverApiServer s) {
        records.clear();
        s.addOperation("getIndexGrayStyle", (server, params) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("is_grey_style", "1".equals(server.config("grey_style")));
            return data;
        });
        s.addOperation("dUploadRecord", (server, params) -> {
            server.driver(params);
            records.add(new LinkedHashMap<>(params));
            return null;
        });
    }
}
