/*
 * Declares the broad-order service contract that callers reach through the static getInstance,
 * which asks the foundation ServiceLoader for a registered implementation instead of constructing
 * one. The interface holds no state of its own. Configuration goes in through init. submit sends
 * an OrderInfo and reports its result through a NetRequestCallback of String. Start, finish and
 * error signals come back through the nested Callback registered with setCallback.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh.OrderInfo;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.OrderSettings;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.math.BigInteger;

@ServiceInterface
public interface BroadOrderApi {

    /** The provider that the service loader lists. */
    static BroadOrderApi getInstance() {
        // The interface keeps no cached copy, so each call goes back to ServiceLoader.load for the
        // provider.
        return ServiceLoader.load(BroadOrderApi.class).get();
    }

    void init(BroadOrderBusinessConfig config);

    boolean isEnabled();

    OrderInfo getCurrentOrderInfo();

    int getBroadOrderType(BroadOrder order);

    OrderAction getOrderAction();

    Object submit(OrderInfo info, NetRequestCallback<String> listener);

    BigInteger computeKey(OrderInfo info, int code);

    void updateState(int state);

    void setOrderAction(OrderAction action);

    void setCallback(Callback callback);

    boolean checkActivity(Activity activity);

    boolean handleIntent(FragmentActivity activity, Intent intent);

    BusinessApi.Banner getBanner();

    boolean isReady();

    OrderSettings getSettings();

    /**
     * These are the hooks that setCallback receives; onError takes no arguments, so an error
     * signal carries no detail.
     */
    interface Callback {

        void onStart();

        void onFinished();

        void onError();
    }
}
