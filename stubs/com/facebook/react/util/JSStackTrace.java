/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. Formats a JS
 * stack (frames with methodName and file) under its message.
 */
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class JSStackTrace {

    public static String format(String message, ReadableArray stack) {
        StringBuilder text = new StringBuilder(message).append(", stack:\n");
        for (int i = 0; i < stack.size(); i++) {
            ReadableMap frame = stack.getMap(i);
            // Line and column are left out, unlike React Native's format.
            text.append(frame.getString("methodName")).append("@").append(frame.getString("file"));
            text.append("\n");
        }
        return text.toString();
    }
}
