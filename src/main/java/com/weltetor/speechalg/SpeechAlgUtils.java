/*
 * Non-instantiable holder whose only member is its private constructor.
 */
package com.weltetor.speechalg;

public final class SpeechAlgUtils {

    private SpeechAlgUtils() {
    }

}
