package com.didi.map.sdk.assistant;

/**
 * The overloads differ only by parameter types, so callers pick one by what they pass.
 */
public interface LogCallback {

    /**
     *
     * @param key 日志的key值
     * @param value 日志内容
     */
    void record(String key, String value);

    /**
     *
     * @param exception 异常信息
     * @param value 日志内容
     */
    void record(Exception exception, int value);

    /**
     *
     * @param request 请求的时间
     * @param resp 响应的时间
     */
    void record(long request, long resp);
}
