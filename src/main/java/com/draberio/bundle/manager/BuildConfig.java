package com.draberio.bundle.manager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draberio.bundle.manager";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.0";
}
