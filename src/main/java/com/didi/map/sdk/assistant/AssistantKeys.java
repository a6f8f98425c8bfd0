/*
 * Gathers shared constants: a fixed prompt message, float view type codes 1 through 5, and string
 * keys and values such as PARAM_CALLER, FLOAT_VIEW_TYPE and FLOAT_VIEW_TEXT.
 */
package com.didi.map.sdk.assistant;

public class AssistantKeys {

    /**
     * Kept as one constant so every caller shows the same text.
     */
    public final static String PROMPT_MESSAGE = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    /**
     * Plain int codes rather than an enum, so any int can be passed where these are expected; only
     * 1 to 5 are named here.
     */
    public static class FloatViewType {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
        public static final int TYPE_FOUR = 4;
        public static final int TYPE_FIVE = 5;
    }

    public final static String PARAM_CALLER = "param_caller";
    public final static String CRUISE = "cruise";
    public final static String START_REC_PAGE = "start_rec_page";
    public final static String END_REC_PAGE = "end_rec_page";
    public final static String PASSENGER_REC = "psnger_rec";
    public final static String PASSENGER_OLD_MAN_REC = "psnger_old_man_rec";
    public final static String PASSENGER_OLD_MAN_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";
    public final static String PASSENGER_OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";

    public static final String FLOAT_VIEW_TYPE = "float_view_type";

    public static final String FLOAT_VIEW_TEXT = "float_view_text";

    public static final String ONLINE_CAR_HAILING_PASSENGER = "ONLINE_CAR_HAILING_PASSENGER";
}
