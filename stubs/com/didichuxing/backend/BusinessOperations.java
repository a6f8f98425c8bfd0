/*
 * Stand-in for the back-end operations of the business parts (safety collection, state detection),
 * answered from the state kept here and the request's values.
 */
package com.didichuxing.backend;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BusinessOperations {

    public static final int ERRNO_BAD_PARAM = 400;

    /** The device reports that the safety collection uploaded, oldest first. */
    public static final List<JsonObject> deviceReports = new CopyOnWriteArrayList<>();

    private BusinessOperations() {
    }

    static void install(DriverApiServer s) {
        deviceReports.clear();
        s.addOperation("uploadDeviceReportMsg", (server, params) -> {
            try {
                byte[] json = Base64.decode(params.get("param"), Base64.NO_WRAP);
                deviceReports.add(JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IllegalArgumentException | NullPointerException | IllegalStateException | JsonSyntaxException e) {
                throw new DriverApiServer.ApiError(ERRNO_BAD_PARAM, "bad param");
            }
            return null;
        });
    }
}
