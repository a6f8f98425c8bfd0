/*
 * Holds one process-wide HeaderProvider in a static field; getProvider returns null until
 * setProvider is called, and each set replaces it.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.api.handler.HeaderProvider;

public class HeaderProviderHolder {
    private static HeaderProvider provider;

    public static HeaderProvider getProvider() {
        return provider;
    }

    public static void setProvider(HeaderProvider provider1) {
        provider = provider1;
    }
}
