package com.didi.sdk.business.upgrade.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.business.upgrade.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_KF_ARM_ALL = "kfArmAll";
  public static final String FLAVOR_KF = "kf";
  public static final String FLAVOR_ARM_ALL = "armAll";
  public static final String CHANNEL = "hh";
  public static final String FLAVOR_KF_SECONDARY = "kf";
}
