/*
 * Declares an empty utility class with no members or behavior.
 */
package com.didi.flp.utils;

public class FlpUtils {


}
