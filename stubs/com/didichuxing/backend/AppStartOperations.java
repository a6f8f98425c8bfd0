/*
 * The driver API operations of the app's start that are not config (part of the back-end stand-in):
 * the grey-style flag, on while the server's config "grey_style" is "1"; the upload of a finished
 * recording, taken from a signed-in driver only.
 */
package com.didichuxing.backend;

import java.util.HashMap;
import java.util.Map;

final class AppStartOperations {

    private AppStartOperations() {
    }

    static void install(DriverApiServer s) {
        s.addOperation("getIndexGrayStyle", (server, params) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("is_grey_style", "1".equals(server.config("grey_style")));
            return data;
        });
        s.addOperation("dUploadRecord", (server, params) -> {
            server.driver(params);
            return null;
        });
    }
}
