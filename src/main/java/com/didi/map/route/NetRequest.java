/*
 * Sends POST or GET requests through NetUtil and returns the raw response bytes, or null when no
 * response object comes back; NetUtil's exceptions propagate.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

public class NetRequest {

    public static byte[] post(String url, byte[] params) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, params);
        if (null == response) {
            return null;
        }

        return response.bytResponse;
    }

    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (null == response) {
            return null;
        }

        return response.bytResponse;
    }
}
