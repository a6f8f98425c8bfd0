package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** The pay server's envelope: errno 0 means data holds the answer. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    /**
     * Kept as raw JSON. It holds the answer only when errno is 0.
     */
    public JsonElement data;
}
