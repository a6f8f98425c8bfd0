/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: a passport reply: errno 0 is success, error the text to show.
 */
package com.didi.unifylogin.base.net.pojo.response;

public class BaseResponse {
    public int errno;
    public String error;
}
