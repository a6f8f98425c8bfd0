/*
 * Stand-in for the back-end operations of the business parts (safety collection, broadcast order grab, state detection),
 * answered from the state kept here and the request's values; the grab and the state detection's operations
 * need a signed-in driver.
 */
package com.didichuxing.backend;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BusinessOperations {

    /** The device reports that the safety collection uploaded, oldest first. */
    public static final List<JsonObject> deviceReports = new CopyOnWriteArrayList<>();

    /** The broadcast orders grabbed: order id to the driver's uid. */
    public static final Map<String, String> strivenOrders = new ConcurrentHashMap<>();
    /** The state detections started, by driver uid: the detection ids, oldest first. */
    public static final Map<String, List<String>> detections = new ConcurrentHashMap<>();
    /** The cyborg orders offered to blocked drivers. */
    public static final AtomicInteger cyborgOrderCount = new AtomicInteger();
    /** The places the hot map recommends: each a map of title, subtitle, lat, lng. */
    public static final List<Map<String, Object>> hotMapCards = new CopyOnWriteArrayList<>();

    private static final AtomicInteger lastDetectId = new AtomicInteger();

    private BusinessOperations() {
    }

    static void install(DriverApiServer s) {
        deviceReports.clear();
        s.addOperation("uploadDeviceReportMsg", (server, params) -> {
            try {
                byte[] json = Base64.decode(params.get("param"), Base64.NO_WRAP);
                deviceReports.add(JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IllegalArgumentException | NullPointerException | IllegalStateException | JsonSyntaxException e) {
                throw new DriverApiServer.ApiError(HomeOperations.ERRNO_BAD_PARAM, "bad param");
            }
            return null;
        });
        strivenOrders.clear();
        detections.clear();
        cyborgOrderCount.set(0);
        hotMapCards.clear();
        s.addOperation("dStriveOrder", (server, params) -> {
            String uid = server.driver(params);
            strivenOrders.put(server.knownOrder(params.get("oid"), uid), uid);
            return null;
        });
        s.addOperation("dStartStateDetect", (server, params) -> {
            String id = "detect-" + lastDetectId.incrementAndGet();
            detections.computeIfAbsent(server.driver(params), k -> new CopyOnWriteArrayList<>()).add(id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detect_id", id);
            return data;
        });
        s.addOperation("dGetCyborgOrder", (server, params) -> {
            server.driver(params);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", cyborgOrderCount.get());
            data.put("text", cyborgOrderCount.get() + " orders");
            return data;
        });
        s.addOperation("dGetHotMapRecommend", (server, params) -> {
            server.driver(params);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "Hot areas");
            data.put("cards", new ArrayList<>(hotMapCards));
            return data;
        });
    }
}
