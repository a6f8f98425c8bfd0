/*
 * Final class whose only constructor is private, so nothing else can instantiate it.
 */
package com.didi.map.assistant;

public final class AssistantUtil {
    private AssistantUtil() {
    }
}
