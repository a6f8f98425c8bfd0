/*
 * Reports address-selection user actions as Omega analytics events. Each method builds a fresh
 * HashMap of parameters and passes it with a fixed event name to OmegaSDK.trackEvent. Nothing is
 * stored between calls, so the methods can be called in any order. Every method that takes a
 * PoiSelectParam returns without sending anything when it is null, and otherwise copies its
 * entrancePageId and callerId into the map. Optional city, POI and common-address arguments add
 * keys only when non-null, and RpcPoi data is read only when isBaseInfoValid() holds.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址选择埋点（Omega）
 */
public class PoiTrack {

    private static final String TRACK_TAG = "PoiSelectorAddressTrack";

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 城市列表页点击
     */
    public static void trackPickupSwitchCity(boolean listFlag, PoiSelectParam params, RpcCity city) {
        // The null check comes first because params supplies the two ids every event carries. A
        // null city, by contrast, only drops city_id and city_name, and the event is still sent.
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (city != null) {
            // City fields are read without further checks, so a city whose fields are null sends
            // null values, which HashMap accepts.
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        // A listFlag of true is reported as page_type map and false as list; the input and back
        // events use the same mapping.
        map.put("page_type", listFlag ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 首页点击输入框跳转
     */
    public static void trackPickupInput(boolean listFlag, PoiSelectParam params, RpcPoi poi) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        map.put("page_type", listFlag ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 后退按钮点击
     */
    public static void trackPickupBack(boolean listFlag, PoiSelectParam params) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        map.put("page_type", listFlag ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 气泡兜底点击
     */
    public static void trackBubbleReset(PoiSelectParam params) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);

        // Unlike the pickup events above, this one sends no page_type, only the page and caller
        // ids.
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 地图选择下单
     *
     * @param moveReason
     *         移图来源
     * @param adsorbType
     *         吸附方式
     */
    public static void trackPickupSubmit(PoiSelectParam params, RpcPoi fromPoi, RpcPoi toPoi,
                                         String moveReason, String adsorbType) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        // moveReason and adsorbType are put as given, so a null argument is stored as a null
        // value.
        map.put("move_reason", moveReason);
        map.put("adsorb_type", adsorbType);
        // Each side is added only when its POI exists and passes isBaseInfoValid, so an event may
        // carry from data, to data, both or neither. Only the from side records a srctag.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            map.put("from_addr", fromPoi.base_info.displayname);
            map.put("from_lat", fromPoi.base_info.lat);
            map.put("from_lng", fromPoi.base_info.lng);
            // 选中的起点标签
            map.put("choose_f_srctag", fromPoi.base_info.srctag);
        }
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            map.put("to_addr", toPoi.base_info.displayname);
            map.put("to_lat", toPoi.base_info.lat);
            map.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 起终点切换
     */
    public static void trackPickupSwitch(PoiSelectParam params) {
        if (params == null) {
            return;
        }

        // This event and the quit event carry no page_id key, unlike most events in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 地图页 - 切后台/退出app
     */
    public static void trackPickupQuit(PoiSelectParam params, RpcPoi fromPoi, RpcPoi toPoi) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        // fromPoi
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            map.put("from_lat", fromPoi.base_info.lat);
            map.put("from_lng", fromPoi.base_info.lng);
        }
        // 添加toPoi数据
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            map.put("to_lat", toPoi.base_info.lat);
            map.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击搜索框
     */
    public static void trackIndvQueryInput(PoiSelectParam params, String query, String searchId) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // 输入框中的文本
        map.put("query", query);
        map.put("searchid", searchId);

        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 取消按钮点击
     */
    public static void trackPickupFromCancel(PoiSelectParam params) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);

        // Sends only the page and caller ids and nothing about the query or the selection.
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 清空文字按钮 - 点击
     */
    public static void trackPickupFromClear(PoiSelectParam params, String query) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "pickupconfirm");
        // 输入框中的文本
        map.put("query", TextUtils.isEmpty(query) ? "" : query);

        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 返回按钮点击
     */
    public static void trackIndvBackMap(PoiSelectParam params) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 取消按钮点击
     */
    public static void trackIndvFromCancel(PoiSelectParam params) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // This cancel event reports page_id indvpickup under its own event name, while
        // trackPickupFromCancel reports pickupconfirm, so a caller picks the method by the event
        // it needs.
        map.put("page_id", "indvpickup");
        map.put("caller_id", params.callerId);
        map.put("entrance_page_id", params.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 没有出现城市列表选项，点击切城市按钮
     */
    public static void trackIndvQueryCity(PoiSelectParam params, String query) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        map.put("query", query);
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 有城市列表选项，点击切城市item
     */
    public static void trackIndvSwitchCity(PoiSelectParam params, RpcCity city) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }
        // page_id is put after the optional city keys and is present whatever city is.
        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", map);

    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击【家】
     */
    public static void trackToHomeAddr(PoiSelectParam params, RpcCommonPoi homeAddr) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        // display_name is always the fixed label home. The address fields are added only for a
        // non-null homeAddr, so a missing home address still produces the event with the label
        // alone.
        map.put("display_name", "home");
        if (homeAddr != null) {
            map.put("display_address", homeAddr.address);
            map.put("poi_id", homeAddr.poi_id);
            map.put("poi_lng", homeAddr.longitude);
            map.put("poi_lat", homeAddr.latitude);
        }
        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击【公司】
     */
    public static void trackToCompanyAddr(PoiSelectParam params, RpcCommonPoi companyAddr) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        // Mirrors the home event, with the label company and its own event name.
        map.put("display_name", "company");
        if (companyAddr != null) {
            map.put("display_address", companyAddr.address);
            map.put("poi_id", companyAddr.poi_id);
            map.put("poi_lng", companyAddr.longitude);
            map.put("poi_lat", companyAddr.latitude);
        }
        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 清空文字按钮 - 点击
     */
    public static void trackIndvFromClear(PoiSelectParam params, String query) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);
        map.put("page_id", "indvpickup");
        // 输入框中的文本
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击推荐- Item
     */
    public static void trackIndvRecommend(PoiSelectParam params, int index, long chooseCost, RpcPoi poi) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);

        // Without valid base info the event still sends rank, choose_time and srctag, but no POI
        // fields and no searchid.
        if (poi != null && poi.isBaseInfoValid()) {
            map.put("display_name", poi.base_info.displayname);
            map.put("display_address", poi.base_info.address);
            map.put("poi_id", poi.base_info.poi_id);
            map.put("poi_lat", poi.base_info.lat);
            map.put("poi_lng", poi.base_info.lng);
            // Here searchid comes from the POI itself, while the query-input event takes it as an
            // argument.
            map.put("searchid", poi.searchId);
        }

        map.put("rank", index);             // 排名
        map.put("choose_time", chooseCost);     // 响应时长
        // srctag is the same fixed value for every recommend click, whatever the POI's own tag is.
        map.put("srctag", "ud_recent");          // POI来源

        map.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击sug列表Item
     *
     * @param sugIndex
     *         排名
     * @param sugSubIndex
     *         二级召回排名
     */
    public static void trackIndvSuggest(PoiSelectParam params, int sugIndex, int sugSubIndex,
                                        long chooseCost, String query, RpcPoi poi) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);

        if (poi != null && poi.isBaseInfoValid()) {
            map.put("display_name", poi.base_info.displayname);
            map.put("display_address", poi.base_info.address);
            map.put("poi_id", poi.base_info.poi_id);
            map.put("poi_lat", poi.base_info.lat);
            map.put("poi_lng", poi.base_info.lng);

            map.put("searchid", poi.searchId);
        }

        // Unlike the query-input and city events, query is normalized here: a null or empty query
        // becomes an empty string.
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("rank", sugIndex);             // 排名
        map.put("rank_sub", sugSubIndex);         // 二级召回排名
        map.put("srctag", "autocomplete");      // POI来源
        map.put("page_id", "indvpickup");
        map.put("choose_time", chooseCost);

        // Validity is checked again before reading tags, so tag_name and is_dropoff_confirm are
        // added only when the POI fields above were added too.
        if (poi != null && poi.isBaseInfoValid()) {
            // Only the first tag's name is sent, and only when CollectionUtil.isEmpty reports the
            // tag list as non-empty, so get(0) has an element to read.
            if (!CollectionUtil.isEmpty(poi.base_info.poi_tag)) {
                map.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }

            // extend_info is checked separately because a POI with valid base info may still lack
            // it; in that case the event omits is_dropoff_confirm.
            if (poi.extend_info != null) {
                map.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 点击城市列表
     */
    public static void trackIndvListCity(PoiSelectParam params, String cityName, String query) {
        if (params == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_id", "indvpickup");
        // The chosen city's name is reported under display_name, and query is sent unchanged,
        // including null.
        map.put("display_name", cityName);
        map.put("query", query);
        map.put("entrance_page_id", params.entrancePageId);
        map.put("caller_id", params.callerId);


        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", map);
    }

    /**
     * 地址选择（通用）
     * <p>
     * 搜索页 - 重置提示框取消按钮
     */
    public static void trackResetTipCancel() {
        // Takes no parameters and has no guard, so it always sends, with an empty parameter map
        // created new on each call.
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }

    public static void trackResetPopShow() {
        // Like the tip-cancel event, it sends an empty map unconditionally.
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap<String, Object>());
    }
}
