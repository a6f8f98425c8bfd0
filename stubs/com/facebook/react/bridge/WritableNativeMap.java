/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. A map of JS values kept in Java.
 */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public Map<String, Object> toMap() { return new LinkedHashMap<>(mValues); }

    @Override public boolean hasKey(String name) { return mValues.containsKey(name); }
    @Override public String getString(String name) { return (String) mValues.get(name); }
    /**
     * A missing key gives false here, unlike React Native's map, which throws.
     */
    @Override public boolean getBoolean(String name) { return Boolean.TRUE.equals(mValues.get(name)); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) mValues.get(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) mValues.get(name); }
    @Override public void putString(String key, String value) { mValues.put(key, value); }
    @Override public void putBoolean(String key, boolean value) { mValues.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { mValues.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { mValues.put(key, value); }
}
