package com.didi.safety.god.frame;

public final class BuildConfig {
    public static final String applicationId = "com.didi.safety.god.frame";
    @Deprecated
    public static final String legacyPackageName = "com.didi.safety.god.frame";
    public static final boolean debug = false;
    public static final String versionName = "2.0.8.37";
    public static final String buildType = "release";
    public static final String libraryVersionName = "2.0.8.37";
    public static final int versionCode = 1;
    public static final String flavor = "";
}
