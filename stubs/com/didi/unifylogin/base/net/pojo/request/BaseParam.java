/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the parameters every passport request carries.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class BaseParam {
    private String uid;
    private String phone;

    public BaseParam(Context context, String uid) {
        this.uid = uid;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
