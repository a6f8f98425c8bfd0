package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * 城市
 */
public class RpcCity implements Serializable {
    private static final long serialVersionUID = 1L;

    public int cityId;
    public String name;

    @Override
    public String toString() {
        // Prints only the id and name; cityId is 0 until set.
        return "RpcCity{cityId=" + cityId + ", name=" + name + "}";
    }
}
