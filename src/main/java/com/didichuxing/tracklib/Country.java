package com.didichuxing.tracklib;

/**
 * The country the driver works in, by its code.
 */
public class Country {
    /**
     * The code is kept as given, with no check of case or null.
     */
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
