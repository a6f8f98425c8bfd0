/*
 * Lets an H5 page in the hybrid container send payment choices back to native code. Each
 * JS-callable method packs its result into an Intent, sets it as RESULT_OK on the hosting activity
 * and finishes that activity, so whoever started the page reads the extras when it returns. Coupon
 * choices go through the shared fields and finishWithResult, while deduction and refresh build
 * their own Intent.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.sdk.business.api.BusinessLogger;

import org.json.JSONObject;

/**
 * @Description 支付 H5 与 Native 通信
 */
public class PayHybridModule extends BaseHybridModule {

    public final static String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    /**
     * Stays 0 until a selection sets it; cancelling keeps the last selected value.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }


    /**
     * @desc 选择优惠券
     */
    @JsInterface(value = "selectedCoupon")
    public void selectedCoupon(JSONObject json, CallbackFunction callBack) {
        // optString yields "" and optInt yields 0 when a key is absent, so a bare call still
        // returns a result.
        mTicketId = json.optString("coupon_id");
        selectBestCombination = json.optInt("select_best_combination");
        finishWithResult();
    }

    /**
     * @desc 取消使用优惠券
     */
    @JsInterface(value = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject json, CallbackFunction callBack) {
        // An empty id tells the caller that no coupon is used.
        mTicketId = "";
        finishWithResult();
    }

    /**
     * @desc 选择抵扣
     */
    @JsInterface(value = "selectDeduction")
    public void selectDeduction(JSONObject json, CallbackFunction callBack) {
        Intent intent = new Intent();
        // The whole request JSON is passed on as a string for the caller to parse.
        intent.putExtra("param_change_dachejin", json.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * @desc 刷新支付信息
     */
    @JsInterface(value = "refreshPayInfo")
    public void refreshPayInfo(JSONObject json, CallbackFunction callBack) {
        BusinessLogger.getInstance().logToFile(TAG + ": " + "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        // 返回优惠券选择结果
        Intent intent = new Intent();
        // Carries the id and flag left by the latest selectedCoupon or cancelSelectedCoupon call.
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

}
