package com.didi.safety.god.greatwall_util;

public final class BuildConfig {
    public static final String applicationId = "com.didi.safety.god.greatwall_util";
    @Deprecated
    public static final String legacyPackageName = "com.didi.safety.god.greatwall_util";
    public static final boolean debug = false;
    public static final String versionName = "";
    public static final String buildType = "release";
    public static final String libraryVersionName = "0.1.7";
    public static final int versionCode = -1;
    public static final String flavor = "";
}
