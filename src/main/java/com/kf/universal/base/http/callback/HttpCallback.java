/*
 * Adapts an RPC callback to a PayServiceCallback. A successful call hands its BaseResponse to
 * handleResponse, which checks errno, parses the data JSON into an instance of dataClass and
 * reports either onSuccess or onFail. Transport failures arrive in onFailure. They, parse failures
 * and any exception thrown while handling are all reported as code -1 with the localized
 * network-failure string read from context. The wrapped callback may be null, in which case
 * outcomes are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcCall;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.map.sdk.assistant.action.JsonUtils;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * T must be a type JsonUtils can build from the response's data object; dataClass carries it at
 * runtime for parsing.
 */
public class HttpCallback<T> implements RpcCall.Callback {

    private static final String TAG = "HttpCallback";

    private final PayServiceCallback<T> callback;

    private final Class<T> dataClass;
    private final Context context;

    @Override
    public void onSuccess(Object o) {
        // The cast runs before handleResponse's try block, so a result that is not a BaseResponse
        // throws here instead of reaching onFail.
        handleResponse((BaseResponse) o);
    }

    public HttpCallback(Context context, Class<T> dataClass,
            PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Used only as a label inside the debug log lines.
     */
    private String requestName = "";

    public void handleResponse(BaseResponse baseResponse) {
        try {
            if (baseResponse.errno == 0) {
                JsonElement responseData = baseResponse.data;
                // Missing data becomes an empty JSON object, so the parser still gets valid input
                // when the server sends no data.
                String json = "{}";
                if (responseData != null) {
                    json = responseData.toString();
                }
                BusinessLogger.getInstance().debug(TAG, "success [" + requestName + "] : " + json);
                if (callback != null) {
                    T result = JsonUtils.fromJson(json, dataClass);
                    // A null parse result is reported as a failure with code -1 instead of being
                    // passed on as success.
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        // 解析错误
                        callback.onFail(
                                new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                // Any nonzero errno is a server-side failure, and errno and errmsg reach the
                // caller unchanged.
                BusinessLogger.getInstance().debug(TAG, "fail [" + requestName + "] : "
                        + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(
                            new com.kf.universal.base.http.model.Error(baseResponse.errno,
                                    baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            // Catches anything thrown while parsing or inside the caller's own onSuccess,
            // including a null baseResponse. An exception thrown by onSuccess therefore also leads
            // to an onFail call.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(
                        new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        BusinessLogger.getInstance().debug(TAG, "fail [" + requestName + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(
                    new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
