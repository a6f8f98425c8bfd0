package com.didiglobal.teemo.ipstack.detect;

import com.didiglobal.teemo.Teemo;
import com.didiglobal.teemo.ipstack.DNS64Utils;
import com.didiglobal.teemo.ipstack.Dns64Config;
import com.didiglobal.teemo.ipstack.IpStackProvider;

/**
 * Detects the network's IP stack: the native stack reading (IPv4 only unless IPv6 detection is on)
 * and, with DNS64 on, the IPv6-only judgement of the provider's link, which Dns64Tracker reports.
 * Off until enabled; getInstance throws before init.
 */
public final class IpStackDetector {

    private static volatile IpStackDetector instance;

    private final IpStackProvider provider;
    private boolean enabled;
    private boolean ipv6Enabled;
    private boolean dns64Enabled;
    private boolean nat64Enabled;
    private String nat64Prefix = "";
    private int mode;
    private volatile int ipStack = -1;

    private IpStackDetector(IpStackProvider provider) {
        this.provider = provider;
    }

    public static synchronized void init(IpStackProvider provider) {
        if (instance == null) {
            instance = new IpStackDetector(provider);
        }
    }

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
        ipv6Enabled = value;
    }

    public void setDns64Enabled(boolean value) {
        dns64Enabled = value;
    }

    public void setNat64Enabled(boolean value) {
        nat64Enabled = value;
    }

    public void setNat64Prefix(String prefix) {
        nat64Prefix = prefix;
    }

    public void setMode(int value) {
        mode = value;
    }

    /** 1 IPv4, 2 IPv6, 3 both, 0 none; -1 before a detection. */
    public int getIpStack() {
        return ipStack;
    }

    public void detect() {
        if (!enabled) {
            return;
        }
        ipStack = ipv6Enabled ? Teemo.INSTANCE.ipStack() : 1;
        if (dns64Enabled) {
            Dns64Config.INSTANCE.setNat64PrefixEnabled(nat64Enabled);
            DNS64Utils.INSTANCE.update(provider.linkProperties());
        }
    }
}
