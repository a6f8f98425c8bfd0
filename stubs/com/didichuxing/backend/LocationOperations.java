/*
 * The reverse-geocode operation of the back-end stand-in. "dReverseGeo" answers the city whose area
 * holds the request's lat/lng, or, for a request without coordinates, the city its city_id names,
 * among the cities added with addCity; any other place is an error. The other cities added are
 * the car-pool destination cities (dGetDestCity).
 */
package com.didichuxing.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationOperations {

    public static final String REVERSE_GEO = "dReverseGeo";

    private static final Map<DriverApiServer, List<City>> CITIES = new ConcurrentHashMap<>();

    private LocationOperations() {
    }

    static void install(DriverApiServer s) {
        s.addOperation(REVERSE_GEO, (server, params) -> {
            for (City city : CITIES.getOrDefault(server, new CopyOnWriteArrayList<>())) {
                if (params.containsKey("lat") && params.containsKey("lng") ? city.holds(params) : city.id.equals(params.get("city_id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("city_id", city.id);
                    data.put("city_name", city.name);
                    return data;
                }
            }
            throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown place");
        });
    }

    /** A city and its area, from its south-west to its north-east corner. */
    public static void addCity(DriverApiServer server, String cityId, String name, double south, double west, double north, double east) {
        CITIES.computeIfAbsent(server, k -> new CopyOnWriteArrayList<>())
                .add(new City(cityId, name, south, west, north, east));
    }

    /** The cities added other than the given one, as name and city_id. */
    static List<Map<String, Object>> otherCities(DriverApiServer server, String cityId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (City city : CITIES.getOrDefault(server, List.of())) {
            if (!city.id.equals(cityId)) {
                list.add(HomeOperations.map("name", city.name, "city_id", city.id));
            }
        }
        return list;
    }

    private static final class City {
        final String id;
        final String name;
        final double south;
        final double west;
        final double north;
        final double east;

        City(String id, String name, double south, double west, double north, double east) {
            this.id = id;
            this.name = name;
            this.south = south;
            this.west = west;
            this.north = north;
            this.east = east;
        }

        boolean holds(Map<String, String> params) {
            double lat = Double.parseDouble(params.get("lat"));
            double lng = Double.parseDouble(params.get("lng"));
            return lat >= south && lat <= north && lng >= west && lng <= east;
        }
    }
}
