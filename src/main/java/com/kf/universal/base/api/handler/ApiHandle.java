package com.kf.universal.base.api.handler;

import android.content.Context;

import java.util.HashMap;

/**
 * 用于处理接口参数和接口链接名
 */
public interface ApiHandle {
    /**
     * 根据当前上下文处理参数
     *
     * @param context 上下文对象
     * @return 处理过后的参数
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * 根据当前上下文处理接口链接名
     *
     * @param context 上下文对象
     * @return 处理过后的链接名
     */
    String getName(Context context);
}
