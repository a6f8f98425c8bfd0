/*
 * Has no members, and its private constructor stops instances from being made.
 */
package com.didiglobal.teemo;

public final class TeemoHelper {
  private TeemoHelper() {}
}
