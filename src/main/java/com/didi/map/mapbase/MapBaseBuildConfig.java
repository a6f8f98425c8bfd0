/*
 * Compile-time constants for this module: a release build with debugging and statistics switched
 * off.
 */
package com.didi.map.mapbase;

public final class MapBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.map.mapbase";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "honghu";
  public static final boolean ENABLE_STATS = false;
}
