/*
 * Part of the driver API back-end stand-in: the car-pool (SFC) operations. The travels each driver
 * published, the passengers' orders of each city (and who took them) and the agreements signed
 * are kept here; a travel is listed after it is published, its
 * status and choose-order page are read by its id, and an unknown id is refused. A run gives the
 * passengers' orders, the agreement, the cities where car-pool is closed and the destination cities'
 * counties through the put methods; the destination cities are the other cities of LocationOperations.
 */
package com.didichuxing.backend;

import static com.didichuxing.backend.HomeOperations.map;
import static com.didichuxing.backend.HomeOperations.required;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SfcOperations {
    private static final Map<String, Map<String, Map<String, Object>>> orders = new ConcurrentHashMap<>();
    private static final Map<String, String> closedCities = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> counties = new ConcurrentHashMap<>();
    private static volatile Map<String, Object> agreement;
    private final Map<String, Map<String, Map<String, Object>>> travels = new ConcurrentHashMap<>();
    private final Set<String> signed = ConcurrentHashMap.newKeySet();
    private final AtomicInteger lastId = new AtomicInteger();
    private static final int PAGE_SIZE = 10;

    private SfcOperations() {
    }

    /** A passenger's open order in the city (order_id, order_type, from_name, to_name). */
    public static void putPassengerOrder(String cityId, Map<String, Object> order) {
        orders.computeIfAbsent(cityId, c -> new LinkedHashMap<>()).put((String) order.get("order_id"), new LinkedHashMap<>(order));
    }

    /** Car-pool is closed in the city; the car-pool index tells the driver this text. */
    public static void putClosedCity(String cityId, String text) {
        closedCities.put(cityId, text);
    }

    /** The counties of a destination city. */
    public static void putCounties(String cityId, List<String> names) {
        counties.put(cityId, names);
    }

    /** The agreement (id, title, content, item...) a driver signs to join car-pool. */
    public static void putAgreement(Map<String, Object> signAgreementInfo) {
        agreement = signAgreementInfo;
    }

    static void install(DriverApiServer s) {
        orders.clear();
        closedCities.clear();
        counties.clear();
        agreement = null;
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
            return map("travel_id", travel.get("travel_id"), "orders", open((String) travel.get("city_id")));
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
        s.addOperation("dCheckStriveOrder", (server, p) -> {
            server.driver(p);
            p.put("order_id", required(p, "oid"));
            if (sfc.passengerOrder(p).get("grabbed_by") != null) {
                throw new DriverApiServer.ApiError(HomeOperations.ERRNO_BAD_PARAM, "order already taken");
            }
            return map("oid", p.get("oid"), "strivable", true);
        });
        s.addOperation("dSfcIndex", (server, p) -> {
            String uid = server.driver(p);
            String closed = closedCities.get(required(p, "city_id"));
            return map("signed", sfc.signed.contains(uid), "travel_count", sfc.travels.getOrDefault(uid, Map.of()).size(),
                    "empty_info", closed == null ? null : map("content", map("text", closed)), "sfc_info", map("sign_agreement_info", agreement));
        });
        s.addOperation("dBusinessArea", (server, p) -> {
            server.driver(p);
            String city = required(p, "city_id");
            return map("areas", List.of(map("name", "Centre of " + city), map("name", "Station of " + city)));
        });
        s.addOperation("dBusinessOrderList", (server, p) -> {
            server.driver(p);
            List<Object> open = open(required(p, "city_id"));
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            int from = Math.min(open.size(), (page - 1) * PAGE_SIZE);
            int to = Math.min(open.size(), from + PAGE_SIZE);
            return map("orders", open.subList(from, to), "has_more", to < open.size());
        });
        s.addOperation("dGrabOrder", (server, p) -> {
            String uid = server.driver(p);
            Map<String, Object> order = sfc.passengerOrder(p);
            if (order.get("grabbed_by") != null) {
                throw new DriverApiServer.ApiError(HomeOperations.ERRNO_BAD_PARAM, "order already taken");
            }
            order.put("grabbed_by", uid);
            return map("order_id", order.get("order_id"));
        });
        s.addOperation("dGetDestCity", (server, p) -> {
            server.driver(p);
            String city = required(p, "city_id");
            return List.of(map("title", "Around " + city, "addresses", LocationOperations.otherCities(server, city)));
        });
        s.addOperation("dGetDestCountyInfo", (server, p) -> {
            server.driver(p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : counties.getOrDefault(required(p, "target_city_id"), List.of())) {
                list.add(map("name", name));
            }
            return map("counties", list);
        });
        s.addOperation("dSignAgreement", (server, p) -> {
            String id = required(p, "agreement_id");
            if (agreement == null || !id.equals(agreement.get("id"))) {
                throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown agreement " + id);
            }
            sfc.signed.add(server.driver(p));
            return null;
        });
    }

    /** The passengers' orders of a city that no driver took yet, as cards with their route. */
    private static List<Object> open(String city) {
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> order : orders.getOrDefault(city, Map.of()).values()) {
            if (order.get("grabbed_by") == null) {
                open.add(map("route_id", "r-" + order.get("order_id"), "info", order));
            }
        }
        return open;
    }

    private Map<String, Object> passengerOrder(Map<String, String> p) throws DriverApiServer.ApiError {
        String id = required(p, "order_id");
        for (Map<String, Map<String, Object>> city : orders.values()) {
            if (city.containsKey(id)) {
                return city.get(id);
            }
        }
        throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown order " + id);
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
