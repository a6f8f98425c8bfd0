/*
 * Static helpers for the POI map screens: matching RpcPoi objects and markers by exact
 * coordinates, converting locations, converting dp sizes and padding to pixels, and wrapping
 * station-board text. isWithinAdsorbRange takes its drag-count rate from
 * MapLevelConfig.getAdsorbRate, which logs back through logDebug here. breakLine picks the English
 * or Chinese splitter from the current LanguageManager language. Each splitter produces at most
 * two lines and reports the line count through the caller's one-element array.
 */
package com.didi.sdk.map.common.base.hundredninetyfivenlqzj;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.map.common.base.hundredninetyfiveeqkplc.hundredninetyfiveaxaehh.PoiMarker;
import com.didi.sdk.map.common.base.model.CoordinateInfo;
import com.didi.sdk.map.common.base.model.LocationInfo;
import com.didi.sdk.map.language.LanguageManager;
import com.didi.sdk.tools.utils.ScreenUtil;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;
import com.didichuxing.security.safecollector.AppInfo;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {

	/**
	 * logDebug writes to Logcat only while this flag is true.
	 */
	private static boolean DEBUG = false;
	/**
	 * 判断点的地址是否相同，不考虑name
	 */
	public static boolean isSameLocation(final RpcPoi poi1, final RpcPoi poi2) {
		// Latitude and longitude are compared with exact ==, so points differing in the last
		// decimal count as different places; the display name is ignored.
		return poi1 != null && poi2 != null
				&& poi1.base_info.lat == poi2.base_info.lat
				&& poi1.base_info.lng == poi2.base_info.lng;
	}

	public static boolean containsLocation(List<RpcPoi> list, RpcPoi poi) {

		if (CollectionUtil.isEmpty(list) || poi == null) {
			return false;
		}
		for (RpcPoi poi1 : list) {
			if (PoiUtils.isSameLocation(poi1, poi)) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsSameName(List<RpcPoi> list, RpcPoi poi) {

		if (CollectionUtil.isEmpty(list) || poi == null) {
			return false;
		}
		for (RpcPoi poi1 : list) {
			// A match here needs both identical coordinates and an identical, non-empty display
			// name.
			if (PoiUtils.isSameLocation(poi1, poi) && isSameName(poi1, poi)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isSameName(RpcPoi poi1, RpcPoi poi2) {
		// Two POIs with empty or missing names never count as the same name.
		return poi1 != null && poi1.base_info != null && poi2 != null && poi2.base_info != null
				&& !TextUtils.isEmpty(poi1.base_info.displayname)
				&& !TextUtils.isEmpty(poi2.base_info.displayname)
				&& poi1.base_info.displayname.equals(poi2.base_info.displayname);
	}

	public static boolean containsMarkerAt(List<PoiMarker> list, RpcPoi poi) {
		if (CollectionUtil.isEmpty(list) || poi == null) {
			return false;
		}
		// Null markers are skipped. A marker matches when its POI has exactly the same coordinates
		// as the given one.
		for (PoiMarker poiMarker : list) {
			if (poiMarker != null) {
				RpcPoi tempPoi = poiMarker.getPoi();
				if (isSameLocation(tempPoi, poi)) {
					return true;
				}
			}
		}
		return false;
	}

	public static PoiMarker findMarkerAt(List<PoiMarker> list, RpcPoi poi) {
		if (CollectionUtil.isEmpty(list) || poi == null) {
			return null;
		}
		// Returns the first marker in list order whose POI shares the coordinates, or null if none
		// does.
		for (PoiMarker poiMarker : list) {
			if (poiMarker != null) {
				RpcPoi tempPoi = poiMarker.getPoi();
				if (isSameLocation(tempPoi, poi)) {
					return poiMarker;
				}
			}
		}
		return null;
	}

	public static LatLng toLatLng(LocationInfo locationInfo) {
		if (locationInfo == null) {
			return null;
		}
		return new LatLng(locationInfo.latitude, locationInfo.longitude, locationInfo.altitude);
	}

	/**
	 * @param context 上下文
     * @return 按包名区分的端类型 "1"、"2" 或 "3"
     */
	public static String getAppType(Context context) {
		// Maps the host package name to a client type: one package gives "3", another gives "2",
		// and every other package gives "1".
		String appType = AppInfo.getPackageName(context.getApplicationContext());
		String type = "1";
		switch (appType) {
			case "com.didi.es.psngr":
				type = "3";
				break;
			case "com.sdu.didi.gsui":
				type = "2";
				break;
		}
		return type;
	}

	public static boolean isCurrentLanguage(String language) {

		// An exact, case-sensitive match against the language tag LanguageManager reports.
		return (LanguageManager.getInstance()
				.getLanguage())
				.equals(language);
	}

	public static boolean isWithinAdsorbRange(double dis, int mapDragTimes,
			Context context) {
		// 大于 adsorbRate ，即不吸附
		if (context == null) {
			return false;
		}

		if (dis < 0) {
			return false;
		}

		float screenWidth = ScreenUtil.Companion.getWindowWidth(context);
		// The distance is divided by the window width, so it must be in the same units. Example:
		// with width 1080 and dis 54, the ratio is 0.05. That snaps on the first drag (rate 0.05)
		// but not afterwards (rate 0.01, about 10.8 px).
		if (dis / screenWidth <= getAdsorbRate(mapDragTimes)) {
			return true;
		}

		return false;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static float getAdsorbRate(int mapDragTimes) {
		return MapLevelConfig.getAdsorbRate(mapDragTimes);
	}

	/**
	 * 调试日志，仅在 DEBUG 时输出
	 */
	public static void logDebug(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, "---dev2019---" + msg);
		}
	}

	/***
	 * wifi 信息转 json串
	 */
	private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
		JSONObject json = new JSONObject();
		try {
			json.put("bssid", wifiInfo.mac);
			json.put("ssid", wifiInfo.ssid);
			json.put("level", wifiInfo.level);
			json.put("time_diff", wifiInfo.time_diff);
		} catch (JSONException e) {
		}
		return json.toString();
	}

	public static Bitmap viewToBitmap(View addView) {
		if (addView == null) {
			return null;
		}
		// The drawing cache is enabled before sizing. Measuring with UNSPECIFIED lets the view
		// take its natural size, and laying it out at that size makes buildDrawingCache capture it
		// without the view being attached.
		addView.setDrawingCacheEnabled(true);
		addView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		addView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		addView.layout(0, 0, addView.getMeasuredWidth(),
				addView.getMeasuredHeight());
		addView.buildDrawingCache();
		return addView.getDrawingCache();
	}

	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5,
		// which truncates to 28.
		return (int) (dp * density + 0.5f);
	}

	public static String getVendorPrefix(MapVendor vendor) {
		// A vendor not listed in the switch yields an empty prefix.
		String vendorStr = "";
		switch (vendor) {
			case AMAP :
				vendorStr = "amap";
				break;
			case DIDI:
				vendorStr = "dmap";
				break;
			case TENCENT:
				vendorStr = "tmap";
				break;
			case GOOGLE:
				vendorStr = "gmap";
				break;
		}
		return vendorStr;
	}

	public static Padding getMapPadding(Context context) {
		// Without a context these raw pixel values are used. With one, the same argument positions
		// get 10, 25, 10 and 170 dp converted to pixels; at density 3 that is 30, 75, 30 and 510.
		int top = 30;
		int left = 100;
		int right = 30;
		int bottom = 500;
		if (context == null) {
			return new Padding(top, left, right, bottom);
		}
		int dp10 = dp2px(context, 10F);
		int dp25 = dp2px(context, 25F);
		int dp10_1 = dp2px(context, 10F);
		int dp170 = dp2px(context, 170F);
		return new Padding(dp10, dp25, dp10_1, dp170);
	}

	public static RpcPoi findPoiByLatLng(List<RpcPoi> poiList ,LatLng latLng){
		if (latLng == null|| poiList == null || poiList.isEmpty()){
			return null;
		}

		for (RpcPoi poi:poiList){
			// Each POI's coordinates are wrapped in a LatLng, LatLngUtils.isSame judges the match,
			// and the first hit is returned.
			LatLng tmp = new LatLng(poi.base_info.lat, poi.base_info.lng);
			if (LatLngUtils.isSame(tmp, latLng)){
				return poi;
			}
		}

		return null;
	}

	public static boolean isHexColor(String s) {
		// Accepts "#" followed by exactly 6 or 8 hex digits; short forms such as "#fff" are
		// rejected.
		return !TextUtils.isEmpty(s) && (s.matches("^#([0-9a-fA-F]{6})$") || s.matches("^#([0-9a-fA-F]{8})$"));
	}

	public static LatLng getLastLatLng(Context context) {
		if (context == null) {
			return null;
		}
		// Returns null when the location manager has no last known fix.
		DIDILocation lastLocation = LocationManager.getInstance(context).getLastKnownLocation();
		if (lastLocation != null) {
			return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
		}
		return null;
	}

    public static CoordinateInfo buildCoordinateInfo(Map map) {
		LatLng target = null;
		// The target stays null when there is no map or no camera position; the coordinate system
		// is always tagged "gcj02".
		final String gcj02 = "gcj02";
		if (map != null && map.getCameraPosition() != null) {
			target = map.getCameraPosition().target;
		}
		return new CoordinateInfo(target, gcj02);
	}

    public static String listToString(List<RpcPoi> list) {
		// Each non-null POI's toString is written on its own line, with a trailing newline after
		// the last one.
		if (CollectionUtil.isEmpty(list)) {
			return PoiUtils.getEmptyString();
		}
		StringBuilder builder = new StringBuilder();
		for(RpcPoi poi : list) {
			if (poi != null) {
				builder.append(poi.toString()).append("\n");
			}
		}
		return builder.toString();
	}

	public static String getEmptyString() {
		return "";
	}

	/**
	 * 站牌换行
	 *
	 * @param content
	 * 	待换行的内容
	 * @param lineStatus
	 * 	判断的状态
	 * 	0----无换行
	 * 	1----单行
	 * 	2----双行
	 */
	public static String breakLine(String content, int[] lineStatus) {
		// Empty content sets status 0 and is returned unchanged. lineStatus must have at least one
		// element.
		if (StringUtils.isEmpty(content)) {
			lineStatus[0] = 0;
			return content;
		}

		final String language_en_US = "en-US";
		// Only the exact tag "en-US" selects the English splitter; every other language is split
		// as Chinese.
		if (LanguageManager.getInstance().getLanguage()
				.equals(language_en_US)) {
			return breakLineEnglish(content, lineStatus);
		} else {
			return breakLineChinese(content, lineStatus);
		}
	}

	/**
	 * 中文按每行10字换行
	 */
	private static String breakLineChinese(String content, int[] lineStatus) {
		if (StringUtils.isEmpty(content)) {
			return getEmptyString();
		}
		int length = content.length();
		// Content of 10 characters or fewer is returned as is, and lineStatus is left untouched,
		// so the caller keeps whatever value it put there.
		if (length <= 10) {
			return content;
		}

		// The first line is always the first 10 characters, and the rest becomes the second line
		// before the bracket and dash adjustments.
		String textInLine0 = content.substring(0, 10);
		String textInLine1 = content.substring(10);
		List<String> list = new ArrayList<>();
		list.add(textInLine0);
		list.add(textInLine1);

		textInLine0 = list.get(0);
		StringBuilder twoLineText = new StringBuilder();
		char end = textInLine0.charAt(textInLine0.length() - 1);
		textInLine1 = list.get(1);
		/*
		 * 1、首行末尾是 ( 时，将 ( 移到次行开头
		 * 2、否则次行开头是 ) 时，将 ) 移到首行末尾
		 * 3、之后次行开头是 - 时，将 - 移到首行末尾
		 */
		if ('(' == end) {
			// A trailing "(" moves down so it stays with its content, leaving a 9-character first
			// line.
			textInLine0 = textInLine0.substring(0, textInLine0.length() - 1);
			textInLine1 = "(" + textInLine1;
		} else {
			// A leading ")" moves up first, and then a leading "-" moves up too, so the first line
			// can reach 12 characters.
			char head = textInLine1.charAt(0);
			if (')' == head) {
				textInLine0 = textInLine0 + ")";
				textInLine1 = textInLine1.length() > 1 ? textInLine1.substring(1) : "";
			}

			if (!TextUtils.isEmpty(textInLine1) && '-' == textInLine1.charAt(0)) {
				textInLine0 = textInLine0 + "-";
				textInLine1 = textInLine1.length() > 1 ? textInLine1.substring(1) : "";
			}
		}
		twoLineText.append(textInLine0);

		// When the moves empty the second line (for example, 11 characters ending in ")"), the
		// text is one line and the status becomes 1.
		int length1 = textInLine1.length();
		if (length1 > 0) {
			twoLineText.append("\n");
			/*
			 * 第二行不少于10个字时，截断并拼接 "..." 显示，
			 * 第二行出现括号对的特殊情况不做截断。
			 * 另:如果总数是21,第二行是10个字时,截断9字 加 '...'
			 */
			if (length1 >= 10 && !(length == 20 && length1 == 11 && textInLine1.startsWith("(") && textInLine1.contains(")"))) {
				// A second line of 10 or more characters is cut to 10 plus "...", unless it is the
				// 11-character "(...)" tail of a 20-character text. Example: 25 characters with no
				// moves leave 15, which show as 10 plus "...". With 21 characters and a
				// 10-character second line, only 9 are kept before "...".
				if (length == 21 && length1 == 10) {
					textInLine1 = textInLine1.substring(0, 9) + "...";
				} else {
					textInLine1 = textInLine1.substring(0, 10) + "...";
				}
			}
			twoLineText.append(textInLine1);

			lineStatus[0] = 2;
		} else {
			lineStatus[0] = 1;
		}

		return twoLineText.toString();
	}

	/**
	 * 换行标志 20英文 10中文；
	 */
	private static String breakLineEnglish(String text, int[] isTwoLine){
		try {
			if (StringUtils.isEmpty(text)) {
				return "";
			}
			int length = text.length();
			// Text of 20 characters or fewer is returned unchanged, with lineStatus untouched.
			if (length <= 20) {
				return text;
			}
			// The break falls at the last space within the first 20 characters. With no space
			// there, the text becomes the first 20 characters plus "..." on a single line, and the
			// status is not set.
			int index = text.substring(0, 20).lastIndexOf(" ");
			if (index == -1) {
				return text.substring(0, 20) + "...";
			}
			// The space stays at the end of the first line.
			String textInLine0 = text.substring(0, index + 1);
			String textInLine1 = text.substring(index + 1);
			List<String> list = new ArrayList<>();
			list.add(textInLine0);
			list.add(textInLine1);

			textInLine0 = list.get(0);
			StringBuilder twoLineText = new StringBuilder();
			char end = textInLine0.charAt(textInLine0.length() - 1);
			textInLine1 = list.get(1);
			/*
			 * 1、首行末尾是 ( 时，将 ( 移到次行开头
			 * 2、否则次行开头是 ) 时，将 ) 移到首行末尾
			 * 3、之后次行开头是 - 时，将 - 移到首行末尾
			 */
			if ('(' == end) {
				textInLine0 = textInLine0.substring(0, textInLine0.length() - 1);
				textInLine1 = "(" + textInLine1;
			} else {
				char head = textInLine1.charAt(0);
				if (')' == head) {
					textInLine0 = textInLine0 + ")";
					textInLine1 = textInLine1.length() > 1 ? textInLine1.substring(1) : "";
				}
				if (!TextUtils.isEmpty(textInLine1) && '-' == textInLine1.charAt(0)) {
					textInLine0 = textInLine0 + "-";
					textInLine1 = textInLine1.length() > 1 ? textInLine1.substring(1) : "";
				}
			}
			twoLineText.append(textInLine0);

			int length1 = textInLine1.length();
			if (length1 > 0) {
				twoLineText.append("\n");
				/*
				 * 第二行不少于20个字符时，截断为17个字符并拼接 "..." 显示，
				 * 第二行出现括号对的特殊情况不做截断。
				 */
				if (length1 >= 20 && !(length == 40 && length1 == 21 && textInLine1.startsWith("(") && textInLine1.contains(")"))) {
					// A second line of 20 or more characters keeps 17 characters plus "...".
					// Example: 50 characters with the last early space at index 15 leave 34, which
					// show as 17 plus "...".
					if (length == 41 && length1 == 20) {
						textInLine1 = textInLine1.substring(0, 17) + "...";
					} else {
						textInLine1 = textInLine1.substring(0, 17) + "...";
					}
				}
				twoLineText.append(textInLine1);
				isTwoLine[0] = 2;
			} else {
				isTwoLine[0] = 1;
			}
			return twoLineText.toString();
		} catch (Exception e) {
			// Any exception is logged and the original text is returned, possibly without the
			// status being set.
			BusinessLogger.getInstance().log("CommonPoiSelectBubble", "breakLineEnglish exception content= " + text);
		}
		return text;
	}
}
