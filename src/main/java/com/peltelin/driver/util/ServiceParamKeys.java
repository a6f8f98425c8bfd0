/*
 * Shared string keys and int constants used as names for actions, message extras, parameters, URLs
 * and push settings across the driver code. The interface holds only constants; its fields are
 * implicitly public static final, so any class can read them as ServiceParamKeys.X or inherit them
 * by implementing the interface.
 */
package com.peltelin.driver.util;

public interface ServiceParamKeys {
    public static final String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    public static final String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    public static final String API_URL = "api_url";

    public static final String API_V2_OTHER_URL = "api_v2_other_url";

    public static final String API_V2_URL = "api_v2_url";

    /**
     * Unlike its neighbours this is a file name, not a map or intent key.
     */
    public static final String DEV_CONFIG_FILE_NAME = "udache_dev.txt";

    public static final String EMPTY = "";

    public static final String FEE_DETAIL_URL = "fee_detail_url";

    /**
     * Has the same value as VALUE_1 but is a separate name, so changing one does not change the
     * other.
     */
    public static final int FLAG_1 = 1;

    public static final String MSG_ACTION_ANNOUNCE = "msg_action_announce";

    public static final String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    public static final String MSG_PAY = "msg_pay";

    /**
     * This key and PARAM_RUNNING_ORDER_RESULT use the prefix param_, while the other PARAM_ keys
     * use params_; readers and writers must share the constant rather than retype the string.
     */
    public static final String PARAM_COLLECT_INFO = "param_collect_info";

    public static final String PARAM_END_CHARGE_RESPONSE = "params_end_charge_response";

    public static final String PARAM_GOPICK_NEW_ORDER = "params_gopick_new_order";

    public static final String PARAM_MSG = "params_msg";

    public static final String PARAM_NEW_ORDER = "params_new_order";

    public static final String PARAM_OID = "params_oid";

    public static final String PARAM_OIDS = "params_oids";

    public static final String PARAM_ORDER_TYPE = "params_order_type";

    public static final String PARAM_PAY_STATUS = "params_pay_status";

    public static final String PARAM_PAY_TYPE_TXT = "params_pay_type_txt";

    public static final String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    public static final String PARAM_SCENE = "params_scene";

    public static final String PARAM_TRAVEL_ID = "params_travel_id";

    public static final String PARAM_TTS = "params_tts";

    public static final String PASSPORT_URL = "passport_url";

    public static final String PUSH_IP = "push_ip";

    public static final String PUSH_PORT = "push_port";

    public static final String SERV_STANDARD_URL = "serv_standard_url";

    public static final String SHOW_DIALOG_CARD = "show_dialog_card";

    /**
     * The VALUE_ constants are named after their own values, so changing a value also needs a
     * matching rename.
     */
    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_10 = 10;

    public static final int VALUE_100 = 100;

    public static final int VALUE_258 = 258;

    public static final int VALUE_260 = 260;

    public static final int VALUE_276 = 276;

    public static final int VALUE_280 = 280;

    public static final int VALUE_283 = 283;

    public static final int VALUE_3 = 3;

    public static final int VALUE_312 = 312;

    public static final int VALUE_313 = 313;

    public static final int VALUE_450 = 450;

    public static final int VALUE_NEG_1 = -1;

}
