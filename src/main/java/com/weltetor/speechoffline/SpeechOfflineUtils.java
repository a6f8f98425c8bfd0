/*
 * Non-instantiable holder whose only member is its private constructor.
 */
package com.weltetor.speechoffline;

public final class SpeechOfflineUtils {

    private SpeechOfflineUtils() {
    }

}
