/*
 * Compile-time constants for the assistant module: release build type, version code and name,
 * client role, API version and host URLs.
 */
package com.didi.map.sdk.assistant;

public final class AssistantBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.map.sdk.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0.511.1";
  /**
   * Read by VersionInfoLogger and written into its version log line next to VERSION_NAME.
   */
  public static final String CLIENT_ROLE = "driver";
  public static final String API_VERSION = "1.0";
  public static final String POI_HOST = "https://poi.map.example";
  public static final String POI_BASE_URL = "https://poi.map.example";
}
