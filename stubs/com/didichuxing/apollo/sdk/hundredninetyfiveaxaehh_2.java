/*
 * Stand-in for the remote-config SDK's obfuscated toggle entry (not served by any registry), as
 * the tree calls it: the same lookup as Apollo.getToggle.
 */
package com.didichuxing.apollo.sdk;

public final class hundredninetyfiveaxaehh_2 {

    private hundredninetyfiveaxaehh_2() {
    }

    public static Toggle hundredninetyfiveaxaehh(String name) {
        return Apollo.getToggle(name);
    }

    public static Toggle hundredninetyfiveaxaehh(String name, boolean defaultValue) {
        return Apollo.getToggle(name, defaultValue);
    }
}
