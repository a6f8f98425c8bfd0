/*
 * Holds one driver's identity, country and coordinate, copied from an ITrackerContext and an
 * optional FenceContext by update, and saves the country and coordinate so a later run can tell
 * whether they changed. The getters only read the fields that the last update set. save writes the
 * country and coordinate through StringCodec into SharedPreferences under keys built from driverId
 * plus a constant suffix. isCountryMatch and isCoordinateMatch read those entries back and compare
 * them with the in-memory values. Both the write and the read build their keys from driverId, so
 * update should run before save and before any match check.
 */
package com.didichuxing.tracklib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.FenceContext;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.KeyUtils;
import com.didichuxing.tracklib.util.SpUtils;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {

    /**
     * Stays null until update gets a non-null tracker context; it is also part of every storage
     * key built in this class.
     */
    private String driverId = null;  // driver id
    private int bizType = -1; // 产品线
    private int dataSourceType; // 数据源类型
    private String country; // 国家码
    private String token = null; // 司机token
    private String coordinate; // 坐标
    private String extraInfo; // 额外信息
    /**
     * An empty prefix makes getDriverKey return driverId unchanged.
     */
    private String prefix = ""; // 前缀

    public void update(ITrackerContext iTrackerContext) {
        update(iTrackerContext, null);
    }

    /**
     * A null tracker context leaves every tracker-derived field as it was, and a null fence
     * context keeps the previous extraInfo. token, driverId, bizType and dataSourceType are
     * overwritten even when the context returns null, whereas country and coordinate keep their
     * old values when the context returns null.
     */
    public void update(ITrackerContext iTrackerContext, FenceContext iFenceContext) {
        if (iTrackerContext != null) {
            token = iTrackerContext.getToken();
            driverId = iTrackerContext.getDriverId();
            bizType = iTrackerContext.getBizType();
            dataSourceType = iTrackerContext.getDataSourceType();
            Country tempCountry = iTrackerContext.getCountry();
            // 国家码
            if (tempCountry != null) {
                country = tempCountry.getCode();
            }
            // coordinate
            com.didichuxing.tracklib.GPSCoordinate tempCoordinate = iTrackerContext.getGPSCoordinate();
            if (tempCoordinate != null) {
                coordinate = tempCoordinate.getValue();
            }
            // 顺风车且业务线为259时，司机id加前缀
            AppSource appSource = iTrackerContext.getAppSource();
            // The prefix is recomputed on every update with a tracker context.
            if (appSource == AppSource.DIDI_HITCHHIKING && bizType == SecurityTrackerConstants.BizTypes.BIZ_TYPE_CODE) {
                // Example: a hitchhiking app source with bizType 259 and driverId "123" gives
                // getDriverKey the value "C123".
                prefix = "C";
            } else {
                prefix = "";
            }
        }

        if (iFenceContext != null) {
            extraInfo = iFenceContext.getInfo();
        }
    }

    public String getDriverKey() {
        // TextUtils.isEmpty treats both null and "" as empty, so either returns the bare driverId,
        // which may itself be null.
        return TextUtils.isEmpty(prefix) ? driverId : prefix + driverId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getToken() {
        return token;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Only non-empty values are written, so an empty country or coordinate leaves the earlier
     * stored value in place; apply queues the write without blocking the caller.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = SpUtils.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            editor.putString(KeyUtils.toStorageKey(driverId + SecurityTrackerConstants.KEY_DRIVER_COUNTRY), StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.toStorageKey(driverId + SecurityTrackerConstants.KEY_DRIVER_COORDINATE), StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    private String loadCountry(Context context) {
        SharedPreferences sharedPreferences = SpUtils.getPreferences(context);
        // Reads with the same key expression as save, so it only finds values saved while driverId
        // had the same value; a missing entry passes null to StringCodec.decode.
        return StringCodec.decode(sharedPreferences.getString(KeyUtils.toStorageKey(driverId + SecurityTrackerConstants.KEY_DRIVER_COUNTRY), null));
    }

    private String loadCoordinate(Context context) {
        SharedPreferences sharedPreferences = SpUtils.getPreferences(context);
        return StringCodec.decode(sharedPreferences.getString(KeyUtils.toStorageKey(driverId + SecurityTrackerConstants.KEY_DRIVER_COORDINATE), null));
    }

    public boolean isCountryMatch(Context context) {
        // TextUtils.equals returns true for two equal strings or two nulls, so the result depends
        // on what was saved under the current driverId.
        return TextUtils.equals(country, loadCountry(context));
    }

    public boolean isCoordinateMatch(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }

}
