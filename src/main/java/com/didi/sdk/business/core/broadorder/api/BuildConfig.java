package com.didi.sdk.business.core.broadorder.api;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.didi.sdk.business.core.broadorder.api";
  public static final String buildType = "release";
  public static final String flavorCode = "hh";
  public static final String flavorKfArmAll = "kfArmAll";
  public static final String flavorKf = "kf";
  public static final String flavorArmAll = "armAll";
  public static final String flavorKfAlt = "kf";
}
