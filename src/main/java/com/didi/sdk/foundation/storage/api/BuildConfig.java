package com.didi.sdk.foundation.storage.api;

/**
 * Build constants of the storage api module.
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "com.didi.sdk.foundation.storage.api";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "hh";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;

    public static final String ENV_KF = "kf";
    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ENV_KF_ALIAS = "kf";
    public static final String ARM_ALL = "armAll";

}
