/*
 * Converts nested Map and List trees to org.json text, and org.json objects back to HashMap and
 * LinkedList trees. The four converters recurse into each other for nested maps and lists. Each
 * one keeps only String, Integer, Long, Float and Double leaves, so Boolean, null or
 * JSONObject.NULL values are dropped without notice. Only toJsonString is public, and it wraps the
 * whole conversion in a catch.
 */
package com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * A null map gives "" and an empty one gives "{}", so callers can tell missing input from an
     * empty object. "" also reports any failure during conversion.
     */
    public static String toJsonString(Map<String, Object> params) {
        if (null == params) {
            return "";
        } else if (params.size() == 0) {
            return "{}";
        }

        // Catching Throwable also covers StackOverflowError, which a map that contains itself
        // would raise through the mapToJson recursion.
        try {
            JSONObject json = mapToJson(params);
            return json.toString();
        } catch (Throwable e) {
            return "";
        }
    }


    /**
     * The try surrounds each entry, so an entry that put rejects is skipped while the rest stay.
     * For example, {"a":1,"b":true,"c":NaN} becomes {"a":1}, because Boolean is unsupported and
     * put refuses a NaN Double.
     */
    private static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        Iterator<String> keys = map.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof Map) {
                    json.put(key, mapToJson((Map) value));
                } else if (value instanceof List) {
                    json.put(key, listToJsonArray((List) value));
                }
            } catch (Exception e) {
                // ignore this k-v
            }
        }
        return json;
    }

    /**
     * Unsupported elements are skipped without placeholders, so later indexes shift: [1, true,
     * "x"] becomes [1,"x"]. Unlike the map converters, this method has no try around each element.
     */
    private static JSONArray listToJsonArray(List<Object> list) {
        JSONArray array = new JSONArray();
        for (Object value : list) {
            if (value instanceof String) {
                array.put(value);
            } else if (value instanceof Integer) {
                array.put(value);
            } else if (value instanceof Long) {
                array.put(value);
            } else if (value instanceof Float) {
                array.put(value);
            } else if (value instanceof Double) {
                array.put(value);
            } else if (value instanceof Map) {
                array.put(mapToJson((Map) value));
            } else if (value instanceof List) {
                array.put(listToJsonArray((List) value));
            }
        }
        return array;
    }

    /**
     * Numbers come back in whatever boxed type the JSONObject holds, such as Integer, Long or
     * Double. Keys land in a HashMap, so the input's key order is not kept.
     */
    private static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = json.get(key);

                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
                // ignore this k-v
            }
        }
        return map;
    }

    /**
     * Reads elements by index into a LinkedList. An element that throws or has an unsupported type
     * is left out, which shortens the list.
     */
    private static List<Object> jsonArrayToList(JSONArray array) {
        List<Object> list = new LinkedList<Object>();
        int len = array.length();
        for (int i = 0; i < len; i++) {
            try {
                Object value = array.get(i);

                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(jsonToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
                // ignore this element
            }
        }
        return list;
    }
}
