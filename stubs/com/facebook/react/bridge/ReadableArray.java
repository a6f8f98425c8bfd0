/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here.
 */
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
