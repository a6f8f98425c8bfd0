/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package com.didi.sdk.business.securityreport.api;

public final class Constants {
    private Constants() {}
}
