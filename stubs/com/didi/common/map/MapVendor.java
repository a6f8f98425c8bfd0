/*
 * Stand-in for the map SDK's vendor names: which renderer a map page uses.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    TENCENT,
    GOOGLE,
    DMAP_ONLY,
    AMAP
}
