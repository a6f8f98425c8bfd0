/*
 * Holds the shared string and integer constants of the address module: action identifiers, switch
 * keys, map-choose type tags, parameter names, source tags and locale tags, plus a source-only
 * annotation. It holds no logic. Other code reads these fields directly, so any code that compares
 * against one of these strings depends on its exact value.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    public static final boolean flagB = false;
    public static final boolean flagA = false;

    /**
     * Action identifiers are matched by exact string, so changing one of these values changes it
     * for every sender and receiver that uses the constant.
     */
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";          //切换城市
    public static final String addressSelectedAction = "sdk_address_address_selected_action";  //地址选中action

    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String addressTypeKey = "addressType";

    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String innerCitySelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";
    public static final String noResultSwitch = "noresult_switch";

    /**
     * Unlike most fields here, this one and the two other non-final ints below can be reassigned
     * at runtime by any code, so a read returns whatever was last assigned rather than necessarily
     * the initializer.
     */
    public static int intThree = 3;
    public static final int intTwo = 2;
    public static int  mutableCountTwo = 2;
    public static final int intTwoB = 2;
    public static final int intOne = 1;
    public static final int intOneB = 1;
    public static int mutableCountOne = 1;


    public static final String recSwitch = "rec_switch";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";

    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String mapDestinationModeParam = "map_destination_mode_param";

    public static final String sugSwitch = "sug_switch";

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read by
     * reflection at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressSource {
    }

    public static final int intFlagFour = 2;
    public static final int intOneC = 1;

    public static final String rec = "rec";
    public static final String addr = "addr";
    public static final String mapAddress = "map-address";

    public static final String code = "code";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";//mapView end drag
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";//poi_confirm from way point type
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";//poi_confirm from addresspage

    /**
     * These are BCP 47 language tags, each with a region subtag.
     */
    public static final String localeZhCn = "zh-CN";
    public static final String localeEnUs = "en-US";

}
