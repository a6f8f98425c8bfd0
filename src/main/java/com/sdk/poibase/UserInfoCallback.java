/*
 * Supplies the user's phone, token and id; PoiSelectParam.buildParams reads the token and id.
 */
package com.sdk.poibase;

public interface UserInfoCallback {
    public String getUserPhone();

    public String getToken();

    public String getUserId();
}
