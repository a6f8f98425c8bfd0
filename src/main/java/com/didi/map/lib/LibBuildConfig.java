/*
 * Compile-time constants for a release, non-debug build of the lib package; APPLICATION_ID_COMPAT
 * is deprecated and repeats APPLICATION_ID.
 */
package com.didi.map.lib;

public final class LibBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.map.lib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  @Deprecated
  public static final String APPLICATION_ID_COMPAT = "com.didi.map.lib";
}
