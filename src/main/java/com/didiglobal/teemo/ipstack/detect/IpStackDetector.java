package com.didiglobal.teemo.ipstack.detect;

import com.didiglobal.teemo.ipstack.DNS64Utils;
import com.didiglobal.teemo.ipstack.Dns64Config;
import com.didiglobal.teemo.ipstack.IpStackProvider;

/**
 * Detects, with DNS64 on, whether the provider's link is IPv6-only, which Dns64Tracker reports.
 * Off until enabled; getInstance throws before init.
 */
public final class IpStackDetector {

    private static volatile IpStackDetector instance;

    private final IpStackProvider provider;
    private boolean enabled;
    private boolean dns64Enabled;
    private boolean nat64Enabled;

    private IpStackDetector(IpStackProvider provider) {
        this.provider = provider;
    }

    /**
     * Only the first init keeps its provider; later calls, with any provider, are ignored.
     */
    public static synchronized void init(IpStackProvider provider) {
        if (instance == null) {
            instance = new IpStackDetector(provider);
        }
    }

    /**
     * Throws until init has run, so init must come before any caller asks for the detector.
     */
    public static IpStackDetector getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IpStackDetector not initialised");
        }
        return instance;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setIpv6Enabled(boolean value) {
    }

    public void setDns64Enabled(boolean value) {
        dns64Enabled = value;
    }

    public void setNat64Enabled(boolean value) {
        nat64Enabled = value;
    }

    public void setNat64Prefix(String prefix) {
    }

    public void setMode(int value) {
    }

    /**
     * Does nothing unless enabled. With DNS64 off, neither Dns64Config nor the DNS64 state is
     * touched.
     */
    public void detect() {
        if (!enabled) {
            return;
        }
        if (dns64Enabled) {
            // Written before the update so this run's NAT64 check follows the detector's flag.
            Dns64Config.INSTANCE.setNat64PrefixEnabled(nat64Enabled);
            DNS64Utils.INSTANCE.update(provider.linkProperties());
        }
    }
}
