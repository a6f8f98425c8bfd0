/*
 * Stand-in for the maker's sign-in SDK: the entry to its APIs. The configuration API keeps the
 * legal documents last handed over, which the sign-in page would list.
 */
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class LoginApiFacade {
    private static final ConfigApi CONFIG_API = new ConfigApi();

    private LoginApiFacade() {
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }

    static final class ConfigApi implements ILoginConfigApi {
        private final List<Law> laws = new ArrayList<>();

        @Override
        public synchronized void updateLaws(List<Law> laws) {
            this.laws.clear();
            if (laws != null) {
                this.laws.addAll(laws);
            }
        }
    }
}
