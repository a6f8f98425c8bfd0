/*
 * Driver-side navigator contract that extends DiDiNavigationContract.Navigator with several ways
 * to request a route, from raw bytes, a prepared parameter, POI ids, or POIs with optional track
 * points and search scene. It also adds queries for the selected route, its points and per-index
 * route status and state.
 */
package com.didi.nav.sdk.driver;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.RouteRequestParam;

import java.util.List;

/**
 *  司机端外部接口
 */
public interface DriverNavigationPresenter extends DiDiNavigationContract.Navigator {

    //规划路线接口
    public void requestRoute(byte[] dataBytes);

    //算路
    void requestRoute(com.didi.nav.sdk.common.navigation.RouteSearch.Callback listener);

    void requestRoute(RouteRequestParam param);

    /**
     * Overloads that take a Callback report their result through it. The byte-array and
     * RouteRequestParam forms take no listener.
     */
    void requestRoute(long startPoiId, long endPoiId, String clientTraceId, com.didi.nav.sdk.common.navigation.RouteSearch.Callback listener);

    void requestRoute(NaviPoi startPoi, NaviPoi endPoi, com.didi.nav.sdk.common.navigation.RouteSearch.Callback listener);

    void requestRoute(NaviPoi startPoi, NaviPoi endPoi, List<DriverRouteParamReq.TrackPoint> trackPoints, com.didi.nav.sdk.common.navigation.RouteSearch.Callback listener);

    void requestRoute(NaviPoi startPoi, NaviPoi endPoi, List<DriverRouteParamReq.TrackPoint> trackPoints, NavigationAdapter.SearchNavigationRouteScene scene, com.didi.nav.sdk.common.navigation.RouteSearch.Callback listener);
    /**
     * 返回所选路线(当前使用的是哪条路线)
     */
    com.didi.navi.core.model.NavRoute getRoute();

    /**
     * 当前路线点集合
     */
    List<LatLng> getRoutePoints();


    int getRouteStatus(int index);



    int getRouteState(int index);
}
