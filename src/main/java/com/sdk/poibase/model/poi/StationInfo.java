package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * 车站卡片信息
 */
public class StationInfo implements Serializable {
    /**
     * Has no fields, so an instance carries only its type.
     */
    private static final long serialVersionUID = 1L;
}
