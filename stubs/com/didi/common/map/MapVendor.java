/*
 * Stand-in for the common map SDK's vendor choice (not served by any registry): the map engines a
 * page may use.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    TENCENT,
    AMAP,
    GOOGLE,
    DMAP_ONLY
}
