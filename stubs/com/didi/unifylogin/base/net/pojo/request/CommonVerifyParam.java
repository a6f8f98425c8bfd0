/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the "verify an MFA code" request.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class CommonVerifyParam extends BaseParam {
    private String ticket;
    private String code;

    public CommonVerifyParam(Context context, String uid) {
        super(context, uid);
    }

    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
