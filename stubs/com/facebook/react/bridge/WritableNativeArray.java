/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {

    private final List<ReadableMap> mValues = new ArrayList<>();

    @Override public int size() { return mValues.size(); }
    @Override public ReadableMap getMap(int index) { return mValues.get(index); }
    @Override public void pushMap(ReadableMap map) { mValues.add(map); }
}
