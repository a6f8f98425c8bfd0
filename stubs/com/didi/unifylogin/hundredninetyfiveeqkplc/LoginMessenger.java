/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: what the sign-in steps carry between pages (uid, ticket, phone, typed code, sign, prompt).
 */
package com.didi.unifylogin.hundredninetyfiveeqkplc;

public class LoginMessenger {
    private String uid;
    private String ticket;
    private String phone;
    private String code;
    private String sign;
    private String prompt;
    private boolean voiceSupport;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
    public boolean getVoiceSupport() { return voiceSupport; }
    public void setVoiceSupport(boolean voiceSupport) { this.voiceSupport = voiceSupport; }
}
