/*
 * Checks a TLS peer's hostname by handing the session's first peer certificate to HostnameMatcher,
 * and accepts unless an SSLException is thrown.
 */
package com.huawei.secure.android.common.ssl.hundredninetyfiveaxaehh;

import com.huawei.secure.android.common.ssl.hundredninetyfiveanhdle.SslLog;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class SecureHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate; an unverified peer makes this throw
            // SSLPeerUnverifiedException, an SSLException, so verification returns false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            SslLog.info("", "verify: certificate is : "
                    + certificate.getSubjectDN().getName());
            HostnameMatcher.verify(host, certificate, true);

            return true;
        } catch (SSLException e) {
            SslLog.error("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
