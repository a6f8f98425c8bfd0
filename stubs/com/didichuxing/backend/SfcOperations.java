/*
 * Part of the driver API back-end stand-in: the car-pool (SFC) operations. The travels each driver
 * published and the agreements signed are kept here; a travel is listed after it is published, its
 * status and choose-order page are read by its id, and an unknown id is refused.
 */
package com.didichuxing.backend;

import static com.didichuxing.backend.HomeOperations.map;
import static com.didichuxing.backend.HomeOperations.required;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class SfcOperations {
    private final Map<String, Map<String, Map<String, Object>>> travels = new ConcurrentHashMap<>();
    private final Set<String> signed = ConcurrentHashMap.newKeySet();
    private final AtomicInteger lastId = new AtomicInteger();

    private SfcOperations() {
    }

    static void install(DriverApiServer s) {
        SfcOperations sfc = new SfcOperations();
        s.addOperation("dPublishTravel", (server, p) -> {
            String uid = server.driver(p);
            Map<String, Object> travel = map("travel_id", "t" + sfc.lastId.incrementAndGet(), "status", "published",
                    "city_id", required(p, "city_id"), "from_name", p.get("from_name"), "to_name", required(p, "to_name"));
            sfc.travels.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put((String) travel.get("travel_id"), travel);
            return map("travel_id", travel.get("travel_id"));
        });
        s.addOperation("dGetTravelList", (server, p) ->
                map("travels", new ArrayList<>(sfc.travels.getOrDefault(server.driver(p), Map.of()).values())));
        s.addOperation("dCheckTravelStatus", (server, p) -> {
            Map<String, Object> travel = sfc.travel(server.driver(p), p);
            return map("travel_id", travel.get("travel_id"), "status", travel.get("status"));
        });
        s.addOperation("dGetSfcChooseOrderPage", (server, p) -> {
            Map<String, Object> travel = sfc.travel(server.driver(p), p);
            return map("travel_id", travel.get("travel_id"), "orders", new ArrayList<>());
        });
        s.addOperation("dGetPreCancelTravelInfo", (server, p) -> {
            Map<String, Object> travel = sfc.travel(server.driver(p), p);
            return map("travel_id", travel.get("travel_id"), "tip", "Cancel the travel to " + travel.get("to_name") + "?");
        });
        s.addOperation("dCancelTravel", (server, p) -> {
            Map<String, Object> travel = sfc.travel(server.driver(p), p);
            if ("cancelled".equals(travel.get("status"))) {
                throw new DriverApiServer.ApiError(HomeOperations.ERRNO_BAD_PARAM, "travel already cancelled");
            }
            travel.put("status", "cancelled");
            return map("travel_id", travel.get("travel_id"), "status", "cancelled");
        });
        s.addOperation("dCheckStriveOrder", (server, p) ->
                map("oid", server.knownOrder(required(p, "oid"), server.driver(p)), "strivable", true));
        s.addOperation("dSfcIndex", (server, p) -> {
            String uid = server.driver(p);
            required(p, "city_id");
            return map("signed", sfc.signed.contains(uid), "travel_count", sfc.travels.getOrDefault(uid, Map.of()).size());
        });
        s.addOperation("dBusinessArea", (server, p) -> {
            server.driver(p);
            String city = required(p, "city_id");
            return map("areas", List.of(map("name", "Centre of " + city), map("name", "Station of " + city)));
        });
        s.addOperation("dBusinessOrderList", (server, p) -> {
            String uid = server.driver(p);
            required(p, "city_id");
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> travel : sfc.travels.getOrDefault(uid, Map.of()).values()) {
                if ("published".equals(travel.get("status"))) {
                    orders.add(map("travel_id", travel.get("travel_id"), "to_name", travel.get("to_name")));
                }
            }
            return map("orders", orders);
        });
        s.addOperation("dGetDestCountyInfo", (server, p) -> {
            server.driver(p);
            String target = required(p, "target_city_id");
            return map("counties", List.of(map("name", "County 1 of " + target), map("name", "County 2 of " + target)));
        });
        s.addOperation("dSignAgreement", (server, p) -> {
            required(p, "agreement_id");
            sfc.signed.add(server.driver(p));
            return null;
        });
    }

    private Map<String, Object> travel(String uid, Map<String, String> p) throws DriverApiServer.ApiError {
        String id = required(p, "travel_id");
        Map<String, Object> travel = travels.getOrDefault(uid, Map.of()).get(id);
        if (travel == null) {
            throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown travel " + id);
        }
        return travel;
    }
}
