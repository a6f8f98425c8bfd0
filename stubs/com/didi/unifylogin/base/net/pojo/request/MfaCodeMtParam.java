/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the "send an MFA SMS code" request (sign plain or encrypted).
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class MfaCodeMtParam extends BaseParam {
    private int type;
    private String sign;
    private String encryptedSign;

    public MfaCodeMtParam(Context context, String uid) {
        super(context, uid);
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public void setSign(String sign) { this.sign = sign; }
    public void setEncryptedSign(String encryptedSign) { this.encryptedSign = encryptedSign; }
}
