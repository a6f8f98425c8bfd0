/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the reply to "send an MFA SMS code".
 */
package com.didi.unifylogin.base.net.pojo.response;

public class CodeMtResponse extends BaseResponse {
    public int code_type;
    public String prompt;
    public boolean voiceSupport;
}
