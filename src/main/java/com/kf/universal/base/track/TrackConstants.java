/*
 * Names the keys sent through PayTracker.trackEvent: Event holds the strings used as the event
 * key, and Param holds the keys of the parameter map.
 */
package com.kf.universal.base.track;

public class TrackConstants {

    /**
     * Event keys. Constants whose names end in Sw map to strings ending in _sw, and those ending
     * in Click map to strings ending in _ck, so the pair for one element can be found by swapping
     * the suffix.
     */
    public static class Event {
        public static final String economicCardSw = "kf_pay_economic_card_sw";
        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";
        public static final String payGoodsTagSw = "kf_pay_goods_tag_sw";
        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";
        public static final String payFeeWarningSw = "kf_pay_feewarning_sw";
        public static final String payFeeWarningClick = "kf_pay_feewarning_ck";
        public static final String payItClick = "kf_pay_payIt_ck";
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";
        /**
         * Unlike its neighbours, this key has neither an _sw nor a _ck ending.
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";
        public static final String payBillShow = "kf_pay_bill_sw";
        public static final String payPageBillClick = "kf_pay_page_bill_ck";
        public static final String payPageBillRefundClick = "kf_pay_page_bill_refund_ck";
        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String bubblePrePayOkClick = "kf_bubble_prePay_ok_ck";
        public static final String bubblePrePayItemClick = "kf_bubble_prePay_item_ck";
        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
        public static final String bubblePrePayAgreeClick = "kf_bubble_prePay_agree_ck";
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";
        public static final String bubblePayWayOkClick = "kf_bubble_payWay_ok_ck";
        public static final String bubblePayWayItemClick = "kf_bubble_payWay_item_ck";
        public static final String payWayClick = "kf_pay_payWay_ck";
        public static final String endPriceExplainSw = "kf_end_price_explain_sw";
        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";
        /**
         * These four keys share a prefix different from the kf_ keys above, so a search on kf_
         * alone will miss them.
         */
        public static final String cashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String cashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";
    }

    /**
     * Map keys for event parameters. The string values do not always match the Java names
     * (carLevel is sent as carlevel, defaultCheckbox as default_checkbox), so use the constant
     * instead of retyping the key.
     */
    public static class Param {
        /**
         * PayTracker fills this key and the four below it itself whenever pay params are set.
         * Because it calls put after the caller built the map, any value the caller stored under
         * these five keys is overwritten.
         */
        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String orderStatus = "order_status";
        public static final String carLevel = "carlevel";
        public static final String source = "source";
        /**
         * Keys from here on are never added by PayTracker. They reach OmegaSDK only when the
         * caller puts them into the map passed to trackEvent.
         */
        public static final String skuType = "sku_type";
        public static final String skuId = "sku_id";
        public static final String detailId = "detail_id";
        public static final String feeTipType = "fee_tip_type";
        public static final String payChannel = "pay_channel";
        public static final String billStatus = "bill_status";
        public static final String payType = "pay_type";
        public static final String payModel = "pay_model";
        public static final String cashShowStatus = "cash_show_status";
        public static final String realnameStatus = "realname_status";
        public static final String authorizationStatus = "authorization_status";
        /**
         * These short keys are plain words rather than prefixed names, so the same key can appear
         * with different events. Read their values together with the event key they were sent
         * with.
         */
        public static final String type = "type";
        public static final String realnameName = "realname_name";
        public static final String contractName = "contract_name";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String isFullScreen = "is_full_screen";
        public static final String title = "title";
        public static final String status = "status";
        public static final String scene = "scene";
    }
}
