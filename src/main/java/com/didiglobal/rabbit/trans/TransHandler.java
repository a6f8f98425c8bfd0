/*
 * Declares what a transport handler does: run an HTTP request while recording statistics and
 * return its result, and receive pushed messages and raw data.
 */
package com.didiglobal.rabbit.trans;

import com.didiglobal.rabbit.stat.RequestStat;
import com.didiglobal.rabbit.trans.pb.PushMsg;

import java.io.IOException;

import okhttp3.Request;

/**
 * 请求调用接口
 */
public interface TransHandler {

    /**
     * 执行请求
     */
    TransResponse.Result execute(Request request, RequestStat stat, int appid) throws IOException;

    void onPush(int cmd, byte[] payload, PushMsg pushMsg);

    void onData(byte[] payload);
}
