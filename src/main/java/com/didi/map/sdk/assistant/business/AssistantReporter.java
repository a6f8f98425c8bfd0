/*
 * Sends the voice assistant's analytics events. Each public method names one event through
 * Tracker.event, attaches its parameters with chained put calls, and ends with send. Most
 * user-facing events add g_BizId "driving" only when DrivingConfig.isDrivingBiz() is true. Product
 * and text values are read from AssistantInfo.get() at the moment of the call. Location strings
 * come from two private locationOf overloads, which have different rules for producing an empty
 * string. The class holds no state, so calls can be made in any order.
 */
package com.didi.map.sdk.assistant.business;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.config.DrivingConfig;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AssistantReporter {
    /**
     * Used only as the tag on BusinessLogger debug lines, never as an event field.
     */
    private static final String tag = "AssistantOmega";

    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final String typeOneText = "1";
    public static final String typeTwoText = "2";

    /**
     * Unlike the user-facing events, this one sets g_BizId to "driving" without checking
     * DrivingConfig.
     */
    public static void reportErrorCode(int errorCode) {
        Tracker.Event event = Tracker.event("tech__navi_hmi_didi_assistant_bt");
        event.put("g_BizId", "driving");
        event.put("errorcode", errorCode);
        event.send();
    }

    public static void reportDownloadSuccess() {
        Tracker.Event event = Tracker.event("tech_navi_hmi_didi_assistant_download_success");
        event.send();
    }

    public static void reportDownloadBegin() {
        Tracker.Event event = Tracker.event("tech_navi_hmi_didi_assistant_download_begin");
        event.send();
    }

    /**
     * 助手主动输入事件上报
     *
     * @param location         用户位置
     * @param userId           乘客ID
     * @param pageId           当前页面
     * @param byServerResponse 是否为服务器返回
     * @param sessionId        本次会话ID
     */
    public static void reportActive(RpcPoiBaseInfo location, String userId, String pageId, String byServerResponse,
                                    String sessionId) {
        // The server-response flag is sent under the key "method". The product comes from
        // AssistantInfo at call time, not from a parameter.
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_active_en")
                .put("location", locationOf(location)).put("user_id", userId).put("page_id", pageId)
                .put("method", byServerResponse).put("session_id", sessionId).put("product",
                        AssistantInfo.get().getProduct());
        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * 点击输入事件上报
     *
     * @param location  用户位置
     * @param beginText 输入内容
     * @param userId    乘客ID
     * @param pageId    当前页面
     * @param status    输入方式
     * @param sessionId 本次会话ID
     */
    public static void reportListen(RpcPoiBaseInfo location, String beginText, String userId, String pageId,
                                    String status, String sessionId) {
        // The input-method status is sent under "method", and the input text under "text".
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_listen_sw")
                .put("location", locationOf(location)).put("user_id", userId).put("text", beginText)
                .put("page_id", pageId).put("method", status).put("session_id", sessionId);

        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * Sends the fixed fields for any result, including a null one. The chat-purpose field is added
     * only for chat broadcasts that carry a non-empty purpose.
     */
    public static void reportAction(ActionResult result, String userId, String session_id, String action,
                                    String action_result) {
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_action_bt")
                .put("user_id", userId).put("session_id", session_id).put("action", action)
                .put("action_result", action_result).put("product", AssistantInfo.get().getProduct());

        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }

        // This literal must match SysEvents.chatBroadcast. A null result skips the block, so null
        // is accepted.
        if (result != null && "chat_broadcast".equals(result.action)) {
            String category = result.getChatPurpose();
            if (!TextUtils.isEmpty(category)) {
                event.put("chat_purpose", category);
            }
        }

        event.send();
    }

    /**
     * 关闭录音时触发
     *
     * @param location 当前位置
     * @param pageId   页面ID
     * @param userId   乘客ID
     * @param sessionId 本次会话ID
     * @param method   关闭方式：1 -> "v"，2 -> "c"，4 -> "f"，其他 -> "a"
     */
    public static void reportListenExit(RpcPoiBaseInfo location, String pageId, String userId, String sessionId,
                                        int method) {
        // Maps the numeric close method to a letter, with "a" as the fallback. For example, 2
        // gives "c", while 3 or 0 give "a".
        String m = "a";
        switch (method) {
            case 1:
                m = "v";
                break;
            case 2:
                m = "c";
                break;
            case 4:
                m = "f";
                break;
            default:
                break;
        }

        // The debug line logs the raw integer. The event below sends the mapped letter.
        BusinessLogger.getInstance().debug(tag, "didiAssistantCloseReport:session_id:" + sessionId + ", method:" + method);
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_listen_ex")
                .put("location", locationOf(location))
                .put("user_id", userId).put("session_id", sessionId).put("method", m)
                .put("page_id", pageId);

        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }

        // The text is read from AssistantInfo when the event is sent, and the key is left out when
        // that text is empty or null.
        String text = AssistantInfo.get().getText();
        if (!TextUtils.isEmpty(text)) {
            event.put("text", text);
        }

        event.send();
    }

    /**
     * 语音助手出错上报
     *
     * @param type 问题分类
     * @param desc 具体描述
     */
    public static void reportError(int type, String desc) {
        BusinessLogger.getInstance().debug(tag, "didiAssistanceReportError:type:" + type + ", desc:" + desc);
        Tracker.Event event = Tracker.event("tech_navi_android_assistant_error");
        event.put("type", type).put("desc", desc).send();
    }

    /**
     * 图标曝光时上报。
     *
     * @param userId 乘客 ID
     * @param lng    乘客所在经度
     * @param lat    乘客所在纬度
     * @param pageId 页面 ID
     */
    public static void reportIconShow(String userId, double lng, double lat, String pageId) {
        // The caller passes (lng, lat), but the call passes locationOf(lat, lng) to an overload
        // whose parameters are (lng, lat) and which returns its second argument first. The two
        // swaps cancel out. For lng 116.3 and lat 39.9, locationOf(39.9, 116.3) returns
        // "116.3,39.9", which is longitude first, matching the POI overload.
        BusinessLogger.getInstance().debug(tag, "didiAssistantIconShow page_id:" + pageId);
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_sw").put("user_id", userId)
                .put("location", locationOf(lat, lng))
                .put("page_id", pageId);
        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * Sends the same event name as reportIconShow, with added micpermission (1 if authorized, else
     * 0) and a product passed by the caller instead of one read from AssistantInfo.
     */
    public static void reportIconShowDetail(String userId, double lng, double lat, String pageId, boolean authorize, int product) {
        BusinessLogger.getInstance().debug(tag, "didiAssistantIconShow page_id:" + pageId);
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_sw").put("user_id", userId)
                .put("location", locationOf(lat, lng))
                .put("page_id", pageId).put("micpermission", authorize ? 1 : 0).put("product", product);
        if (DrivingConfig.isDrivingBiz()) {
            event.put("g_BizId", "driving");
        }
        event.send();
    }

    /**
     * A null POI yields an empty location string. Otherwise the result is "lng,lat".
     */
    private static String locationOf(RpcPoiBaseInfo poiInfo) {
        if (poiInfo == null) {
            return "";
        }

        return poiInfo.lng + "," + poiInfo.lat;
    }

    /**
     * Returns empty when either argument is exactly 0, treating a zero coordinate as unset.
     */
    private static String locationOf(double lng, double lat) {
        if (lng == 0 || lat == 0) {
            return "";
        }

        // Returns the second argument first. Every caller passes (lat, lng), so the result is
        // longitude first.
        return lat + "," + lng;
    }

    /**
     * 异常原因上报
     *
     * @param reason 异常类型
     */
    public static void reportExceptionReason(int reason, String phone) {
        BusinessLogger.getInstance().debug(tag, "didiAssistanceReportExceptionReason:reason:" + reason);
        Tracker.Event event = Tracker.event("tech_map_assistant_exception_reason");
        event.put("reason", reason).put("user_id", phone).send();
    }

    /**
     * 录音松开时上报唤醒来源信息
     *
     * @param method 本次唤醒来源
     * @param outer  是否为外部调用
     */
    public static void reportRecordRelease(String method, boolean outer) {
        // The outer flag is sent as a boolean, not converted to 1 or 0.
        BusinessLogger.getInstance().debug(tag, "didiAssistantOnRecordRelease");
        Tracker.Event event = Tracker.event("tech_map_assistant_record_source");
        event.put("method", method).put("outer", outer).send();
    }

    public static void reportTarget(String userId, String triggerWay, double lat, double lng, String fromPageId,
                                    String targetUrl, String analysisId) {
        // The trigger way is sent under "time", the target URL under target_page_id and the
        // analysis id under target_type. g_menuid is always "driving"; this method never sets
        // g_BizId.
        Tracker.Event event = Tracker.event("pub_navi_voiceassistant_target_en")
                .put("user_id", userId)
                .put("time", triggerWay)
                .put("location", locationOf(lat, lng))
                .put("from_page_id", fromPageId)
                .put("target_page_id", targetUrl)
                .put("target_type", analysisId)
                .put("g_menuid", "driving");
        event.send();
    }

    /**
     * 唤醒场景错误上报
     */
    public static void reportWakeSceneError(int errorCode) {
        // Only the error code is attached; no user or location fields are sent.
        Tracker.Event event = Tracker.event("tech_map_assistant_wakescene_error");
        event.put("errorcode", errorCode).send();
    }

    /**
     * 更改目的地相关事件上报
     *
     * @param passengerId 用户id
     * @param orderId     订单id
     * @param state       poi_type
     * @param action      action_type
     */
    public static void reportChangeDestination(String passengerId, String orderId, String state, String action) {
        // The order id is sent as "tripid", and the state and action under poi_type and
        // action_type.
        Tracker.Event event = Tracker.event("pub_navi_voiceassistant_changedestination_en")
                .put("passenger_id", passengerId)
                .put("tripid", orderId)
                .put("poi_type", state)
                .put("action_type", action);

        event.send();
    }

    /**
     * 语音助手引导埋点
     */
    public static void reportGuideShow(double lat, double lng, String pageId, String pushId) {
        // The pageId argument goes under "user_id" and pushId under "text", while page_id is fixed
        // to "navi". The Home variants differ only in using "homepage". Show events use the
        // pub_driver_..._guide_sw name, while click events use driver_..._guide_ck without the
        // pub_ prefix.
        Tracker.Event event = Tracker.event("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId)
                .put("text", pushId)
                .put("page_id", "navi");
        event.send();
    }

    public static void reportGuideClick(double lat, double lng, String pageId, String pushId) {
        Tracker.Event event = Tracker.event("driver_navi_hmi_didi_assistant_guide_ck")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId)
                .put("text", pushId)
                .put("page_id", "navi");
        event.send();
    }

    public static void reportHomeGuideClick(double lat, double lng, String pageId, String pushId) {
        Tracker.Event event = Tracker.event("driver_navi_hmi_didi_assistant_guide_ck")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId)
                .put("text", pushId)
                .put("page_id", "homepage");
        event.send();
    }

    public static void reportHomeGuideShow(double lat, double lng, String pageId, String pushId) {
        Tracker.Event event = Tracker.event("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId)
                .put("text", pushId)
                .put("page_id", "homepage");
        event.send();
    }

    /**
     * 语音助手弹窗埋点
     */
    public static void reportPopupShow(double lat, double lng, String pageId) {
        // The pageId argument is sent under "user_id". The three popup events differ only in their
        // sw, ck and ex name suffixes.
        Tracker.Event event = Tracker.event("pub_driver_navi_hmi_didi_assistant_popup_sw")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId);
        event.send();
    }

    public static void reportPopupClick(double lat, double lng, String pageId) {
        Tracker.Event event = Tracker.event("pub_driver_navi_hmi_didi_assistant_popup_ck")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId);
        event.send();
    }

    public static void reportPopupExpose(double lat, double lng, String pageId) {
        Tracker.Event event = Tracker.event("pub_driver_navi_hmi_didi_assistant_popup_ex")
                .put("location", locationOf(lat, lng))
                .put("user_id", pageId);
        event.send();
    }

    public static void reportOutwayClick() {
        // Sends the bare event with no parameters.
        Tracker.Event event = Tracker.event("pub_navi_hmi_didi_assistant_outway_bt");
        event.send();
    }

    public static void reportHttpFail(String url, int errCode) {
        // The URL is sent under "name" and the error code under "type".
        Tracker.Event event = Tracker.event("tech_map_http_res_fail").put("name", url).put("type", errCode);
        event.send();
    }
}
