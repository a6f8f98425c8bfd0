/*
 * Host and path constants for pay requests. Hosts have no trailing slash and every path starts
 * with one, so host plus path joins cleanly.
 */
package com.kf.universal.base.http.config;

public class UrlConfig {

// 基础路径
    public static final String clientPath = "/gulfstream/pay/v1/client/";
    public static final String payHost = "https://pay.service.example";
    public static final String commonHost = "https://common.service.example";
    public static final String didipayPath = "/gulfstream/pay/v1/didipay/";
    public static final String webWalletPath = "/web_wallet/passenger/pay";

}
