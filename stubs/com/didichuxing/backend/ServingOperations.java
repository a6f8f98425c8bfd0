/*
 * Stand-in for the back-end operations of order serving (recommend passenger, scene card, arrival,
 * car-pool route plan, driver feedback), answered from the state kept here and the request's
 * values. A test publishes what the server knows through the put methods.
 */
package com.didichuxing.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServingOperations {

    private static final Map<String, Map<String, Object>> recommendCards = new ConcurrentHashMap<>();
    private static final Map<String, String> sceneCards = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> arrivalIntercepts = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> travels = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> drunkWakes = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> drunkQuestions = new ConcurrentHashMap<>();
    /** The drunk-passenger answers received: order, question and answer type. */
    public static final List<List<String>> drunkReports = new CopyOnWriteArrayList<>();
    /** The orders whose driver applied for arrival, in order. */
    public static final List<String> arrivals = new CopyOnWriteArrayList<>();
    /** The remarks of the driver feedback received, oldest first. */
    public static final List<String> feedbacks = new CopyOnWriteArrayList<>();

    private ServingOperations() {
    }

    /** The recommend-passenger data the server answers for the order. */
    public static void putRecommendCard(String oid, Map<String, Object> data) {
        recommendCards.put(oid, data);
    }

    /** The text of the order's scene card. */
    public static void putSceneCard(String oid, String text) {
        sceneCards.put(oid, text);
    }

    /** The intercept the server answers when the driver applies for arrival at the order. */
    public static void putArrivalIntercept(String oid, Map<String, Object> intercept) {
        arrivalIntercepts.put(oid, intercept);
    }

    /** A car-pool trip and its orders, in the order the route takes them. */
    public static void putTravel(String travelId, List<String> oids) {
        travels.put(travelId, new ArrayList<>(oids));
    }

    /** The drunk-passenger wake reminder of the order (content, button_text, jump_url). */
    public static void putDrunkWake(String oid, Map<String, Object> reminder) {
        drunkWakes.put(oid, reminder);
    }

    /** The drunk-passenger question asked while the driver waits at the order (with its answers). */
    public static void putDrunkQuestion(String oid, Map<String, Object> question) {
        drunkQuestions.put(oid, question);
    }

    static void install(DriverApiServer s) {
        drunkWakes.clear();
        drunkQuestions.clear();
        drunkReports.clear();
        recommendCards.clear();
        sceneCards.clear();
        arrivalIntercepts.clear();
        travels.clear();
        arrivals.clear();
        feedbacks.clear();
        s.addOperation("dRecommendCard", (server, params) ->
                recommendCards.get(server.knownOrder(params.get("oid"), server.driver(params))));
        s.addOperation("dGetSceneCard", (server, params) -> {
            String text = sceneCards.get(server.knownOrder(params.get("oid"), server.driver(params)));
            Map<String, Object> data = new HashMap<>();
            if (text != null) {
                data.put("right_card", Map.of("text", text));
            }
            return data;
        });
        s.addOperation("dApplyArrived", (server, params) -> {
            String oid = server.knownOrder(params.get("oid"), server.driver(params));
            arrivals.add(oid);
            return arrivalIntercepts.get(oid);
        });
        s.addOperation("dQueryRoutePlanning", (server, params) -> {
            String uid = server.driver(params);
            List<String> oids = travels.get(params.get("travel_id"));
            if (oids == null) {
                throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown travel " + params.get("travel_id"));
            }
            List<Map<String, Object>> route = new ArrayList<>();
            for (String oid : oids) {
                Map<String, Object> stop = new LinkedHashMap<>();
                stop.put("oid", server.knownOrder(oid, uid));
                route.add(stop);
            }
            return Map.of("route_list", route);
        });
        s.addOperation("dDrunkReminder", (server, params) ->
                drunkWakes.get(server.knownOrder(params.get("order_id"), server.driver(params))));
        s.addOperation("dGetDrunkReportInfo", (server, params) ->
                drunkQuestions.get(server.knownOrder(params.get("oid"), server.driver(params))));
        s.addOperation("dDrunkReport", (server, params) -> {
            String oid = server.knownOrder(params.get("oid"), server.driver(params));
            Map<String, Object> question = drunkQuestions.get(oid);
            if (question == null || !question.get("question_id").equals(params.get("question_id"))) {
                throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown question " + params.get("question_id"));
            }
            drunkReports.add(List.of(oid, params.get("question_id"), params.get("answer_type")));
            return Map.of("toast", "Reported");
        });
        s.addOperation("dSubmitFeedback", (server, params) -> {
            server.driver(params);
            feedbacks.add(params.get("remark"));
            return null;
        });
    }
}
