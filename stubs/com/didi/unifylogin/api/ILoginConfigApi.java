/*
 * Stand-in for the maker's sign-in SDK (sign-in is not rebuilt): its configuration API, through
 * which the app hands the legal documents (name and link) shown on the sign-in page.
 */
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    void updateLaws(List<Law> laws);

    class Law {
        public String name;
        public String link;

        public Law(String name, String link) {
            this.name = name;
            this.link = link;
        }
    }
}
