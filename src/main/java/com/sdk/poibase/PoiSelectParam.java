/*
 * Carries the settings for a place-selection page: which address is being picked, display flags,
 * request fields such as city_id and query, the start, end and waypoint pairs, and callbacks for
 * user info and selection. C is the element type of the city list kept behind getCities and
 * setCities. buildParams turns the object into a request map by adding the token and user id from
 * getUserInfoCallback and an is_search flag to CommonParam's buildCommonParams. clone routes
 * through copyParam, which relies on the superclass clone, and AddressParamUtil converts this type
 * to and from AddressParam.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选址页面参数，C 为城市列表元素类型
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;
    /**
     * Defaults to ADDRESS_TYPE_DEFAULT (1). AddressParamUtil.getAddressKind maps only
     * ADDRESS_TYPE_START (3) and ADDRESS_TYPE_END (4), so this default gives -1 there.
     */
    public int addressType = 1;
    public boolean showAddressSwitch = true;
    public int headerShowType;
    public String searchHint;
    public FenceInfo recFenceInfo;
    public String entrancePageId;
    public int selectTime;
    /**
     * Counts for isStartAirport only when it is non-null and its RpcPoi reports valid;
     * AddressParamUtil.toAddressParam reads its base_info only in that case.
     */
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public String departure_time; //出发时间
    public ArrayList<RpcPoi> recommends;

    public boolean isShowWayPointNewGuidebubble;//是否展示途经点新手引导气泡
    public boolean isShowWayPointCompleteButton;//是否展示完成途经点按钮
    public boolean isNeedEnableClickCityTopTab;

    /**
     * Stored by reference through setCities; getCities hands back that same list.
     */
    private ArrayList<C> cities;

    public String assist;
    public int city_id;
    public String query;
    public String mansearch;
    public String is_no_cache;
    public String is_test;

    public String flightNo;
    public String order_type = "0";
    public String businessType = "";

    public boolean showAllCity = false;
    public boolean hideHomeCompany = false;
    public boolean isDisplayTrafficReport = true;
    public boolean isShowCityIndexControlView = true;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    public CommonAddressCallback commonAddressCallback;
    public CommonAddressControlType commonAddressControlType;
    public String currentTraceId = "";

    /**
     * Sent as is_search by buildParams only when greater than zero, so 0 or a negative value
     * leaves the key out.
     */
    public int isSearch = 0;

    public static final String CALL_CAR = "call_car";
    public static final String BUSINESS_CAR = "business_car";
    public static final String CHANGE = "change";
    public static final String HOMEPAGE = "homepage";//首页
    public static final String SFC_HOMEPAGE = "sfchomepage";
    public static final String PINCHECHE = "pincheche";
    public static final String TRIP_ASSISTANT = "trip_assistant";
    public static final String INTERCITY_CARPOOL = "intercity_carpool";
    public static final String DISABLE_CAR = "disable_car";
    public static final String BABY_CAR = "baby_car";
    public static final String YUEGANG = "yuegang";
    public static final String AIRPORT_DESTINATION = "airport_destination";
    public static final String PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String PICKUP_CONFIRM = "pickupconfirm";
    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String HOMEPAGE_NOMAP = "homepage_nomap"; // 不带地图的首页
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage"; //小地图首页
    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map"; //选择目的地地图选点
    public static final String ADDRESS = "address";
    public static final String CONFIRM_PAGE = "confirmpage";
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String INDV_DESTINATION = "indvdestination";
    public static final String INDV_PICKUP = "indvpickup";
    public static final String WAYPOINT = "waypoint";//途经点
    public static final String HOME = "home";
    public static final String COMPANY = "company";//公司
    public static final String PICK_AIRPORT = "pick_airport";//接机地址搜索
    public static final String DROP_AIRPORT = "drop_ariport";//送机地址搜索
    public static final String BOOK = "book";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    public int isNeedCommon = 0;
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;
    /**
     * DEFAULT_PLACE_TYPE is a compile-time constant, so using it above its declaration is legal
     * and gives 8.
     */
    public int placeType = DEFAULT_PLACE_TYPE;
    public int requestPageNum;
    public boolean showSelectCity = true; //是否显示选择城市的按钮
    public boolean canSelectCity = true; //地址是否可选，默认可选
    public boolean isSearchCityMode = false;

    public static final int DEFAULT_PLACE_TYPE = 8;//默认是8
    public boolean showCommonAddress = true; //是否显示常用地址
    public float fontScale = 0;

    public static final int HEADER_TYPE_DEFAULT = 0;
    public static final int HEADER_TYPE_TITLE = 1;
    public static final int HEADER_TYPE_SUG = 2;
    public static final int HEADER_TYPE_TITLE_AND_SUG = 3;

    /**
     * ADDRESS_TYPE_START and ADDRESS_TYPE_END are the two addressType values that
     * AddressParamUtil.getAddressKind turns into ADDRESS_KIND_START and ADDRESS_KIND_END.
     */
    public static final int ADDRESS_TYPE_DEFAULT = 1;
    public static final int ADDRESS_TYPE_CHANGED = 2;
    public static final int ADDRESS_TYPE_START = 3;
    public static final int ADDRESS_TYPE_END = 4;

    public static final int ADDRESS_CALL_CAR = 1;
    public static final int ADDRESS_CHANGE = 2;
    public static final int ADDRESS_CONFIRM = 3;
    public static final int ADDRESS_START = 4;
    public static final int ADDRESS_DEST = 5;

    public static final int ADDRESS_KIND_START = 1;
    public static final int ADDRESS_KIND_END = 2;

    public static final int PLACE_TYPE_LOCATION = 1;
    public static final int PLACE_TYPE_FAVORITE = 2;
    public static final int PLACE_TYPE_CITY_LIST = 4;

    public static final int NEED_COMMON_SUPPORT = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }

    public @interface AddressType {
    }

    public String primaryId;
    public String confirmEntrancePage;
    public String requestScene;
    public boolean isUseStationCardInConfirmPage = true; // 在确认页中，是否使用车站卡片
    public boolean isUseStyleWithV5ForConfirmPage = false; // 确认页中，选址页展示，是否使用v5的文案样式
    public String city_name;
    public String wifiInfor;
    public int isHomeAndCompanySet = 0;
    public String textSearchSessionID = "";

    public ManagerCallback managerCallback;
    public UserInfoCallback getUserInfoCallback;
    public SearchTextCallback searchTextCallback; //搜索文本接口

    public int entranceDepartureConfirmPageType = 0;

    public int toastTextRes = 0; //显示的toast

    /**
     * StationInfo为车站卡片信息
     */
    public StationInfo stationInfo;
    public boolean isShowStationInfo;

    public boolean isSupportRespectOldMode = false;

    /**
     * Delegates to copyParam. That method calls super.clone rather than this one; calling clone()
     * there would make the two recurse without end. A failed superclass clone comes back as null
     * here, not as an exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyParam();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getCities.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * False for a null pair or for a pair whose RpcPoi is missing or not valid.
     */
    public boolean isStartAirport() {
        return startPoiAddressPair != null && startPoiAddressPair.isValid();
    }

    public boolean isEndAirport() {
        return endPoiAddressPair != null && endPoiAddressPair.isValid();
    }

    public boolean isCrossCity = false;

    /**
     * Starts as an empty list, so waypoints can be added without a null check.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isConfirmed = false;

    public boolean isShowTipsInDepartureConfirmPage = false;

    /**
     * Builds a new empty map on every call, so entries put into the result are not kept on this
     * object.
     */
    public HashMap<String, Object> getExtraMap() {
        return new HashMap<>();
    }

    /**
     * 克隆参数
     */
    public PoiSelectParam copyParam() {
        PoiSelectParam param = null;
        try {
            // On CloneNotSupportedException the stack trace is printed and null is returned.
            param = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return param;
    }

    public Map<String, Object> buildParams(Context context) {
        // Starts from the map built by CommonParam.buildCommonParams and adds keys to it.
        Map<String, Object> params = buildCommonParams(context);
        if (getUserInfoCallback != null) {
            // TextUtils.isEmpty treats null and "" alike, so a callback returning either leaves
            // the key out. getToken is called again for the value, so it must give the same result
            // both times.
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }

            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        if (isSearch > 0) {
            // Example: isSearch 1 adds is_search=1 as an Integer; isSearch 0 adds nothing.
            params.put("is_search", isSearch);
        }

        return params;
    }

    /**
     * Falls back to "" when no callback is set; with a callback, whatever it returns, null
     * included, is passed back.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        } else {
            return "";
        }
    }

}
