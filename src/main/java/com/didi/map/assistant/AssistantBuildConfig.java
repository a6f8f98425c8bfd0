/*
 * Compile-time constants for a release, non-debug build of the assistant package at version 1.0;
 * APPLICATION_ID_COMPAT is deprecated and repeats APPLICATION_ID.
 */
package com.didi.map.assistant;

public final class AssistantBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.map.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  @Deprecated
  public static final String APPLICATION_ID_COMPAT = "com.didi.map.assistant";
}
