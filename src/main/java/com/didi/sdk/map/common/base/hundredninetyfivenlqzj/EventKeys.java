/*
 * Constant keys naming the events that can move the map or change the chosen POI, such as
 * recommendation, suggestion and search picks, map drags, returning to the user's location, and
 * language, product or city changes. It also holds a cache lifetime in minutes and the two
 * language tags the POI code compares against.
 */
package com.didi.sdk.map.common.base.hundredninetyfivenlqzj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventKeys {

  /**
   * Retained only in source, so the annotation is dropped at compile time; it declares no members.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface KeyDef {

  }

  public static final String KEY_REC_POI = "rec_poi";

  public static final String KEY_SUG_POI = "sug_poi";

  public static final String KEY_SEARCH_POI = "search_poi";

  public static final String KEY_SUG_LIST_TAIL = "sug_list_tail";

  public static final String KEY_DRAG_MAP = "drag_map";

  public static final String KEY_BACK_TO_LOC = "back_to_loc";

  public static final String KEY_UNKNOWN = "unknown";

  public static final String KEY_DEFAULT = "default";

  public static final String KEY_FOLLOW_LOCATION = "follow_location";

  public static final String KEY_CHANGE_LANG = "change_lang";

  public static final String KEY_CHANGE_PRODUCT = "change_product";

  public static final String KEY_CHANGE_SUB_PRODUCT = "change_sub_product";

  public static final String KEY_CHANGE_CITY = "change_city";

  public static final String KEY_LOC_POI_INVALID = "loc_poi_invalid";

  public static final String KEY_SELECT_FUNCTION = "select_function";

  public static final String KEY_CLICK_POI = "click_poi";

  public static final String KEY_CLICK_CARD_LIST_POI = "click_card_list_poi";

  public static final String KEY_ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";

  public static final String KEY_DESTINATION_CONFIRM_MODE = "destination_confirm_mode";

  public static final String KEY_REC_TAB_HEAD = "rec_tab_head";

  public static final String KEY_OPERATION = "operation_key";

  /**
   * CACHE_TIME_MINUTES 默认8小时
   */
  public static long CACHE_TIME_MINUTES = 8 * 60;

  /**
   * PoiUtils.breakLine checks the current language against this same "en-US" text, held in its own
   * local variable, to choose the English line splitter.
   */
  public static final String LANG_EN_US = "en-US";

  public static final String LANG_ZH_CN = "zh-CN";

}
