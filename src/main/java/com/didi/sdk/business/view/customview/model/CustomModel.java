package com.didi.sdk.business.view.customview.model;

/**
 * 自定义布局 数据模型
 */
public interface CustomModel {
}
