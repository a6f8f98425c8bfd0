package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 常用地址（家、公司）入口的显示方式
 */
public class CommonAddressControlType implements Serializable {
    /**
     * Fixed so serialized copies stay readable, though the class holds no fields.
     */
    private static final long serialVersionUID = 1L;
}
