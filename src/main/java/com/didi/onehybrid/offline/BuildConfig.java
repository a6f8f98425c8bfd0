package com.didi.onehybrid.offline;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.onehybrid.offline";
  public static final String BUILD_TYPE = "release";
}
