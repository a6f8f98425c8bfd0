package com.kf.universal.base.api.handler;

/**
 * Api 网络请求接口注册管理器
 */
public interface ApiRegistrar {
    /**
     * 根据自定义的 ApiManager 注册Api接口
     *
     * @param manager ApiManager 对象
     */
    void register(com.kf.universal.base.web.ApiManager manager);
}
