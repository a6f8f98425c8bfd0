/*
 * Stand-in for the passport (sign-in) SDK, not served by any registry: the ways the user may verify.
 */
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class GetVerifyTypesResponse extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public String name;
    }
}
