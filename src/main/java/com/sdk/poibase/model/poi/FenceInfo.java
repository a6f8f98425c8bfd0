package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * 推荐上车点所在的围栏
 */
public class FenceInfo implements Serializable {
    /**
     * Has no fields, so an instance carries only its type.
     */
    private static final long serialVersionUID = 1L;
}
