/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here.
 */
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {

    private String mExtraDataAsJson;

    public JavascriptException(String jsStackTrace) {
        super(jsStackTrace);
    }

    public String getExtraDataAsJson() {
        return mExtraDataAsJson;
    }

    public JavascriptException setExtraDataAsJson(String extraDataAsJson) {
        mExtraDataAsJson = extraDataAsJson;
        return this;
    }
}
