package com.didi.tools.performance;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.didi.tools.performance";
  public static final String buildType = "release";
}
