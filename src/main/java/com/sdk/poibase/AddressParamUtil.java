/*
 * Static helpers that convert between PoiSelectParam and AddressParam and write country data onto
 * POI lists. getAddressKind turns addressType 3 into 1 and 4 into 2 for either param type, and
 * anything else into -1. toAddressParam and toPoiSelectParam each build a new object and copy a
 * fixed set of fields by plain assignment, so callback objects end up shared between the source
 * and the result. setCountry writes one country id and code into the base_info of the POIs in any
 * number of lists, and setCountryFields forwards to it unchanged.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * Param的一些转换的工具类
 */

public class AddressParamUtil {

    /**
     * 1:boarding point(出发地      addressType== 3)
     * 2:destination（目的地         addressType== 4）
     */
    public static int getAddressKind(AddressParam addressParam) {
        // -1 is the result for any code other than 3 or 4, for example 1 or 2.
        int kind = -1;
        // 3 and 4 match PoiSelectParam.ADDRESS_TYPE_START and ADDRESS_TYPE_END, and the results 1
        // and 2 match ADDRESS_KIND_START and ADDRESS_KIND_END.
        if (addressParam.addressType == 3) {
            kind = 1;
        } else if (addressParam.addressType == 4) {
            kind = 2;
        }

        return kind;

    }

    /**
     * 1:boarding point(出发地      addressType== 3)
     * 2:destination（目的地         addressType== 4）
     */
    public static int getAddressKind(PoiSelectParam poiSelectParam) {
        // PoiSelectParam sets addressType to 1 by default, so a param whose type was never changed
        // gives -1 here.
        int kind = -1;
        if (poiSelectParam.addressType == 3) {//出发地
            kind = 1;
        } else if (poiSelectParam.addressType == 4) {//目的地
            kind = 2;
        }

        return kind;
    }

    /**
     * Overwrites countryId and countryCode in place, so the caller's lists are changed rather than
     * copied. A null varargs array returns at once, null lists are skipped, and POIs without
     * base_info are left as they are.
     */
    public static void setCountry(int countryType, String countryCode, ArrayList<RpcPoi>... arrayLists) {
        if (arrayLists == null) {
            return;
        }

        for (ArrayList<RpcPoi> list : arrayLists) {
            if (list != null) {
                for (RpcPoi item : list) {
                    if (item.base_info == null) {
                        continue;
                    }
                    item.base_info.countryId = countryType;
                    item.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Same effect as setCountry; the varargs array is passed through as is.
     */
    public static void setCountryFields(int countryType, String countryCode, ArrayList<RpcPoi>... arrayLists) {
        setCountry(countryType, countryCode, arrayLists);
    }

    /**
     * Returns null for null input. Fields are copied by assignment; coordinateType and
     * requesterType land in coordinate_type and requester_type.
     */
    public static AddressParam toAddressParam(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam();
        addressParam.city_id = poiSelectParam.city_id;
        addressParam.departure_time = poiSelectParam.departure_time;
        addressParam.query = poiSelectParam.query;
        addressParam.order_type = poiSelectParam.order_type;
        addressParam.assist = poiSelectParam.assist;
        addressParam.mansearch = poiSelectParam.mansearch;
        addressParam.is_no_cache = poiSelectParam.is_no_cache;
        addressParam.is_test = poiSelectParam.is_test;
        addressParam.productid = poiSelectParam.productid;
        addressParam.accKey = poiSelectParam.accKey;
        addressParam.mapType = poiSelectParam.mapType;
        addressParam.coordinate_type = poiSelectParam.coordinateType;
        addressParam.requester_type = poiSelectParam.requesterType;

        addressParam.currentAddress = poiSelectParam.currentAddress;

        // targetAddress is set only when the start pair exists and its POI is valid, which also
        // keeps the next line from reading a null pair or POI; otherwise it stays as the new
        // AddressParam holds it.
        if (poiSelectParam.isStartAirport()) {
            addressParam.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = poiSelectParam.addressType;
        addressParam.showSelectCity = poiSelectParam.showSelectCity;
        addressParam.canSelectCity = poiSelectParam.canSelectCity;
        addressParam.isCrossCity = poiSelectParam.isCrossCity;
        addressParam.showAllCity = poiSelectParam.showAllCity;
        addressParam.fontScale = poiSelectParam.fontScale;
        addressParam.hideHomeCompany = poiSelectParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiSelectParam.isGlobalRequest;

        addressParam.searchHint = poiSelectParam.searchHint;
        addressParam.passengerType = poiSelectParam.passengerType;

        addressParam.managerCallback = poiSelectParam.managerCallback;
        addressParam.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        // getCities returns the stored list itself, so that same list is what reaches setCities.
        addressParam.setCities(poiSelectParam.getCities());
        addressParam.isDisplayTrafficReport = poiSelectParam.isDisplayTrafficReport;

        return addressParam;
    }

    /**
     * Reverse of toAddressParam, returning null for null input. Only the fields assigned below
     * carry over; others such as endPoiAddressPair, recommends or flightNo keep the values of a
     * new PoiSelectParam.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();

        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;

        poiSelectParam.currentAddress = addressParam.currentAddress;
        // A start pair is always built here, wrapping a new RpcPoi made from targetAddress;
        // whether isStartAirport then reports true depends on that RpcPoi's isValid.
        RpcPoi rpcPoi = new RpcPoi(addressParam.targetAddress);
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.addressType = addressParam.addressType;
        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;

        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;

        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        // PoiSelectParam.setCities stores the list it receives without copying it.
        poiSelectParam.setCities(addressParam.getCities());
        poiSelectParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return poiSelectParam;
    }
}
