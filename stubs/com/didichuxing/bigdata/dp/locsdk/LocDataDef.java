/*
 * Stand-in for the maker's location SDK: the scan records it reports.
 */
package com.didichuxing.bigdata.dp.locsdk;

public final class LocDataDef {

    private LocDataDef() {
    }

    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}
