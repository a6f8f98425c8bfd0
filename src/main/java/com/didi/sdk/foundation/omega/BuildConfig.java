package com.didi.sdk.foundation.omega;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "com.didi.sdk.foundation.omega";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "kf";
  public static final String CHANNEL = "kf";
  public static final String FLAVOR_ARM_ALL = "kfArmAll";
  public static final String ARM_ALL = "armAll";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String EXTRA = "hh";
}
