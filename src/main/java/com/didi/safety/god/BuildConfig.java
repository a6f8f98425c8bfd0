package com.didi.safety.god;

public final class BuildConfig {
    public static final String applicationId = "com.didi.safety.god";
    @Deprecated
    public static final String legacyPackageName = "com.didi.safety.god";
    public static final boolean debug = false;
    public static final String versionName = "5.1.49.66";
    public static final String buildType = "release";
    public static final String libraryVersionName = "5.1.49.66";
    public static final int versionCode = 1;
    public static final String flavor = "acme";
}
