/*
 * Stand-in for the vendor secure-network SDK's host matcher (not served by any registry): the host
 * must match one DNS name of the certificate's subject alternative names, or its subject CN when it
 * has none (RFC 2818). A wildcard stands for one whole left-most label; in strict mode it must also
 * leave at least two labels after it.
 */
package com.huawei.secure.android.common.ssl.hundredninetyfiveaxaehh;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLException;

final class HostnameMatcher {

    private HostnameMatcher() {
    }

    static void verify(String host, X509Certificate cert, boolean strict) throws SSLException {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> alt = cert.getSubjectAlternativeNames();
            if (alt != null) {
                for (List<?> entry : alt) {
                    if (((Integer) entry.get(0)) == 2) {
                        names.add((String) entry.get(1));
                    }
                }
            }
            if (names.isEmpty()) {
                for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
                    if ("CN".equalsIgnoreCase(rdn.getType())) {
                        names.add(String.valueOf(rdn.getValue()));
                    }
                }
            }
        } catch (CertificateParsingException | InvalidNameException e) {
            throw new SSLException("certificate names unreadable", e);
        }
        String h = host.toLowerCase(Locale.US);
        for (String name : names) {
            if (matches(h, name.toLowerCase(Locale.US), strict)) {
                return;
            }
        }
        throw new SSLException("hostname " + host + " not verified: " + names);
    }

    private static boolean matches(String host, String name, boolean strict) {
        if (!name.startsWith("*.")) {
            return host.equals(name);
        }
        String suffix = name.substring(1);
        if (strict && suffix.indexOf('.', 1) < 0) {
            return false;
        }
        return host.endsWith(suffix) && host.indexOf('.') == host.length() - suffix.length();
    }
}
