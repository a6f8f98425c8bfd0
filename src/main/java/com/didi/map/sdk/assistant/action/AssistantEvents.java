/*
 * Defines the string identifiers for assistant actions, grouped into nested holder classes by
 * area: suggestion, traffic, navigation and system. The classes hold only constants and have no
 * behavior. Some values must match string literals written elsewhere:
 * AssistantReporter.reportAction tests an action against the literal "chat_broadcast", which is
 * the value of SysEvents.chatBroadcast. Renaming a value here therefore changes what other code
 * matches.
 */
package com.didi.map.sdk.assistant.action;

/**
 * An outer container with no members of its own; callers reach the values through the nested
 * classes, for example AssistantEvents.NaviEvents.naviFuncStart.
 */
public class AssistantEvents {
    public static class SugEvents {
        public static final String sugFuncStart = "sug_func_start";
        public static final String recFuncStar = "rec_func_star";
        public static final String sugExaFuncStart = "sug_exa_func_start";
    }

    /**
     * Only the exit value for traffic reports lives here. The request and success values are under
     * NaviEvents, so code that handles every traffic-report value must check both classes.
     */
    public static class TrafficEvents {
        public static final String trafficReportExit = "traffic_report_exit";
    }

    public static class NaviEvents {
        public static final String naviFuncStart = "navi_func_start";// 导航功能页打开
        public static final String naviFuncStop = "navi_func_stop";// 导航功能退出
        public static final String edaFuncStart = "eda_func_start";
        public static final String etaFuncStart = "eta_func_start";// 预估到达时间
        public static final String naviPoiFuncStart = "navi_poi_func_start";// 搜索周边
        public static final String naviPositionCorrect = "navi_position_correct";// 位置纠偏
        public static final String naviRouteSwitch = "navi_route_switch";// 切换路线
        public static final String naviViewPart = "navi_view_part";// 剩余路段预览
        public static final String naviViewFull = "navi_view_full";
        public static final String naviViewSwitch = "navi_view_switch";// 切换上下视角
        public static final String turnOnVoiceSquare = "turn_on_voice_square";// 打开语音广场
        public static final String naviVoiceOn = "navi_voice_on";
        public static final String naviBroadcastNext = "navi_broadcast_next";// 下一句
        public static final String roadConditionBroadcast = "road_condition_broadcast";// 路况播报
        public static final String naviBroadcastChange = "navi_broadcast_change";// 切换播报方式
        public static final String refreshRoad = "refresh_road";//路线重算
        public static final String changeRoad = "change_road";// 临时避堵
        public static final String naviVoiceOff = "navi_voice_off";// 关闭播报
        public static final String naviVoiceMax = "navi_voice_max";// 播放最大音量
        public static final String naviTrafficOn = "navi_traffic_on";// 开启实时路况
        public static final String naviTrafficOff = "navi_traffic_off";// 关闭实时路况
        public static final String naviModeSwitch = "navi_mode_switch";// 切换路线偏好
        public static final String trafficReportRequestType = "traffic_report_request_type";// 提交路况进入
        public static final String trafficReportSuccess = "traffic_report_success";// 提交路况
        public static final String trafficReportRequestPosition = "traffic_report_request_position";// 提交路况
        /**
         * The navi_end_replace_* values from here through naviEndReplaceIgnore form one feedback
         * group. The values without a comment (Null, Confirm, Ignore) belong to the same group as
         * the Single, Multiple and Cancel values.
         */
        public static final String naviEndReplaceSingle = "navi_end_replace_single";// 发现一条推荐路线反馈
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";// 发现多条推荐路线反馈
        public static final String naviEndReplaceNull = "navi_end_replace_null";
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";// 结束导航推荐之后反馈
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";
    }

    public static class SysEvents {
        public static final String shutdown = "shutdown";// 退出助手
        public static final String ignore = "ignore";// 取消
        public static final String popOptConfirm = "pop_opt_confirm";// 是
        public static final String popOptCancel = "pop_opt_cancel";// 否
        /**
         * AssistantReporter.reportAction compares against this exact string to decide whether to
         * attach chat_purpose. If the value changes here, that literal must change with it.
         */
        public static final String chatBroadcast = "chat_broadcast";// 闲聊播报
        public static final String showNaviLine = "show_navi_line";// 路线显示

        public static final String volumeChange = "volume_change";// 音量调节
        public static final String televiChange = "televi_change";// 电视开关
        public static final String brightChange = "bright_change";// 亮度调节
        public static final String mapScaleChange = "map_scale_change";// 调节地图放大缩小
        public static final String mapThemeChange = "map_theme_change";// 更改地图主题

        /**
         * These are the exception identifiers: a general one and one specific to a lost network.
         */
        public static final String exception = "exception";// 异常
        public static final String exceptionNetUnavailable = "exception_net_unavailable";// 断网
    }
}
