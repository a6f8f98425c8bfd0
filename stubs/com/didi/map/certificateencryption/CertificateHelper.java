/*
 * Stand-in for the map SDK's certificate pinning: the pinned certificates are not available, so
 * the builder is handed back as it is (the platform's trust store applies).
 */
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public final class CertificateHelper {

    private CertificateHelper() {
    }

    public static HttpRpcClient.Builder wrap(HttpRpcClient.Builder builder) {
        return builder;
    }
}
