/*
 * Holds constants for a release build of the online flavor; because they are compile-time
 * constants, they are inlined wherever they are read.
 */
package com.fenrano.apollo;

public final class DmapApolloBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenrano.apollo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0-online";
}
