/*
 * Keeps gateway settings in static fields shared across the process: the gateway URL, the app key,
 * the app secret and the KOP request headers. initTracker copies the key and secret from a tracker
 * context, and initEnv copies the URL and headers from an environment context. Each setter skips
 * null input, and the URL setter also skips an empty one, so a value keeps its default until a
 * usable one arrives. Those defaults are DEFAULT_GATEWAY_URL, empty strings, and null for the
 * headers. Each later init call overwrites the earlier values.
 */
package com.didichuxing.tracklib.common;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    // 网关默认地址
    public static final String DEFAULT_GATEWAY_URL = "https://gateway.tracker.example:443/gateway?";
    // KOP默认地址 
    public static final String KOP_DEFAULT_URL = "https://kop.tracker.example:443/kop_osim/gateway?";

    // 网关地址
    private static String gatewayUrl = DEFAULT_GATEWAY_URL;
    // 应用标识
    private static String appKey = "";

    // KOP请求头
    private static Map<String, String> kopHeaders;
    
    // 应用密钥（私钥）
    private static String appSecret = "";

    /**
     * 获取网关地址
     */
    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    
    /**
     * 获取应用标识
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 设置应用标识
     */
    private static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    /**
     * 获取应用密钥（私钥）
     */
    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * 设置应用密钥 （私钥）
     */
    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    /**
     * 设置网关地址
     */
    private static void setGatewayUrl(String gatewayUrl) {
        // TextUtils.isEmpty rejects both null and "", so the URL can never become empty once set.
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    /**
     * 获取KOP请求头
     */
    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    /**
     * 设置KOP请求头
     */
    private static void setKopHeaders(Map<String, String> kopHeaders) {
        // Copies the map so later changes by the caller do not reach the stored headers; a null
        // map here is ignored, so getKopHeaders stays null until initEnv gets a non-null map.
        if (kopHeaders != null) {
            GatewayConfig.kopHeaders =
                    new HashMap<>(kopHeaders);
        }
    }


    /**
     * A null context changes nothing; setAppKey and setAppSecret each ignore a null value on their
     * own.
     */
    public static void initTracker(ITrackerContext iTrackerContext) {
        if (iTrackerContext != null) {
            setAppKey(iTrackerContext.getAppKey());
            setAppSecret(iTrackerContext.getAppSecret());
        }
    }

    public static void initEnv(IEnvContext iEnvContext) {
        if (iEnvContext != null) {
            // The environment's KOP URL is stored as the gateway URL, so getGatewayUrl returns it
            // after initEnv.
            setGatewayUrl(iEnvContext.getUrlKop());
            setKopHeaders(iEnvContext.getKopHeaders());
        }
    }
}
