package com.sdk.poibase;

/**
 * Integer setting with a fallback value.
 */
public interface IntConfig {

    /**
     * 整形配置
     *
     *
     * @return 配置的整形的值
     */
    public int getValue();


    /**
     * 获取配置的默认值
     *
     *
     * @return 默认值
     */
    public int getDefaultValue();
}
