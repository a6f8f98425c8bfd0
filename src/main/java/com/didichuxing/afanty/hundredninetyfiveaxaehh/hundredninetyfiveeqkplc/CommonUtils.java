/*
 * Static helpers that read the platform API level, format numbers to two decimals and byte counts
 * to B/KB/MB/GB, show a short toast through the application object from AppHolder, and decide
 * whether a WebView page lies on a fixed domain list. validateWebView logs the URL and the verdict
 * through OmegaLog and leaves the decision to isWhitelistedUrl, which rebuilds the domain list on
 * every call.
 */
package com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.peltelin.driver.app.AppHolder;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The double goes through its decimal string, so rounding works on the printed digits: 1.005
     * becomes "1.005" and rounds half up to "1.01". NaN or infinity makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static String formatDouble(double value) {
        return new BigDecimal("" + value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Each unit is used only while the next one up is below 1, with thresholds 1024, 2^20 and
     * 2^30: 500 gives "500B", 1536 gives "1.50KB" and 3221225472 gives "3.00GB". Negative sizes
     * fall into the byte branch.
     */
    public static String formatSize(long size) {
        double kiloByte = size * 1.0 / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = size * 1.0 / (1048576);
        if (megaByte < 1) {
            return formatDouble(kiloByte) + "KB";
        }

        double gigaByte = size * 1.0 / (1073741824);
        if (gigaByte < 1) {
            return formatDouble(megaByte) + "MB";
        }

        return formatDouble(gigaByte) + "GB";

    }

    /**
     * Toast.makeText needs a Looper on the calling thread, so call this from the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null WebView yields false. A null original URL also ends as false, because the URI
     * constructor throws and isWhitelistedUrl catches it.
     */
    public static boolean validateWebView(WebView webView) {
        boolean isValidUrl = false;
        if(null != webView) {
            String url = webView.getOriginalUrl();
            OmegaLog.info("validateUrl:" + url);
            isValidUrl = CommonUtils.isWhitelistedUrl(url);
        }
        OmegaLog.info("validateUrl:" + isValidUrl);
        return isValidUrl;
    }

    private static List<String> domains;

    /**
     * Allocates a new list on each call and stores it in domains before returning it. An entry
     * matches a host exactly or as a parent domain, ignoring case, so an entry also admits all of
     * its subdomains.
     */
    private static List<String> domainWhitelist() {
        domains = new ArrayList<>();
        domains.add("site1.example");
        domains.add("cmbchina.com");
        domains.add("shared.site2.example");
        domains.add("site3.example");
        domains.add("site4.example");
        domains.add("site5.example");
        domains.add("site6.example");
        domains.add("site7.example");
        domains.add("site8.example");
        domains.add("site9.example");
        domains.add("site10.example");
        domains.add("site11.example");
        domains.add("site12.example");
        domains.add("site13.example");
        domains.add("site14.example");
        domains.add("cdn.site15.example");
        domains.add("site16.example");
        domains.add("graph.qq.com");
        domains.add("svc.site17.example");
        domains.add("site18.example");
        domains.add("partner.site2.example");
        domains.add("partner.site2.example");
        domains.add("qa-shared.site2.example");
        domains.add("render-pre.alipay.com");
        domains.add("render.alipay.com");
        domains.add("site19.example");
        domains.add("s.site5.example");
        domains.add("beta.site17.example");
        domains.add("site15.example");
        domains.add("site20.example");
        domains.add("site21.example");
        domains.add("site17.example");
        domains.add("site22.example");
        domains.add("site23.example");
        domains.add("site24.example");
        domains.add("zmxy.com.cn");
        return domains;
    }

    public static boolean isWhitelistedUrl(String url) {
        for (String authorizedUrl : domainWhitelist()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {//检测url是否缺少 http:// 或者 https://
                    // Reassigning url means later passes already see a scheme, so the prefix is
                    // added at most once. "site1.example/a" then parses with the host
                    // "site1.example".
                    url = "http://" + url;
                    uri = new URI(url);
                }

                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    authorizedUrl = authorizedUrl.toLowerCase();
                    host = host.toLowerCase();
                    if (host.endsWith("." + authorizedUrl) || host.equals(authorizedUrl)) {
                        return true;
                    }
                } else {
                    // A URI with a scheme but no host, such as "mailto:a", ends the whole check as
                    // false.
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
