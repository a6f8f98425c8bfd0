package com.didiglobal.teemo.ipstack.config;

/**
 * The IP-stack detection settings shared by its parts; the well-known NAT64 prefix is the
 * fallback only while detection and NAT64 are enabled.
 */
public final class IpStackConfig {

    /**
     * Both flags start false, so the default NAT64 prefix stays off until both setters are called
     * with true.
     */
    private static volatile boolean enabled;
    private static volatile boolean nat64Enabled;

    private IpStackConfig() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setIpv6Enabled(boolean value) {
    }

    public static void setDns64Enabled(boolean value) {
    }

    public static void setNat64Enabled(boolean value) {
        nat64Enabled = value;
    }

    public static void setTimeout(long millis) {
    }

    /**
     * True only while setEnabled(true) and setNat64Enabled(true) both hold.
     */
    public static boolean isDefaultNat64PrefixEnabled() {
        return enabled && nat64Enabled;
    }
}
