package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地址页参数，C 为城市列表元素类型
 */
public class AddressParam<A, C> implements Serializable {
    /**
     * Fixed so serialized copies stay readable after fields change; bump it only to reject older
     * copies.
     */
    private static final long serialVersionUID = 1L;

    public int addressType;
    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public boolean isDisplayTrafficReport;
    public float fontScale;
    public String searchHint;
    public int passengerType;
    /**
     * Serializing needs every non-transient field serializable, so these callbacks must be too, or
     * writing the param fails.
     */
    public ManagerCallback managerCallback;
    public UserInfoCallback getUserInfoCallback;

    /**
     * Elements of type C must be Serializable at runtime for the param to serialize.
     */
    private ArrayList<C> cities;

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }
}
