/*
 * Contract that a navigation display implements. Through it, callers show or hide markers,
 * guidance, routes, traffic and overlays. They also feed it points, segments, traffic ids and
 * location, and report arrival, ETA, tips and progress. It further covers the camera and the start
 * and stop of navigation.
 */
package com.didi.map.route.listener;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.NavRouteConfig;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.NavRouteSegment;
import com.didi.navi.outer.navigation.NavEtaInfo;
import com.didi.navi.outer.navigation.NavMarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义导航视图核心能力
 */
public interface NavigationView {

    void setMarkerVisible(boolean markerVisible);

    void setMarkerVisible();

    /**
     * @param markerName 标注点 key 值
     */
    void setMarkerVisible(String markerName);

    /**
     * Guide visibility takes four overloads, a boolean, an int type, a String or nothing; the
     * interface ties them to no shared rule.
     */
    void setGuideVisible(boolean guideVisible);

    void setGuideVisible(int type);

    void setGuideVisible(String message);

    void setGuideVisible();

    /**
     * 设置路线可见性
     */
    void setRouteVisible(boolean routeVisible);

    /**
     * Like guide visibility, route visibility has int, String and no-argument forms beside the
     * boolean one.
     */
    void setRouteVisible(int type);

    void setRouteVisible(String message);

    void setRouteVisible();

    void resetView();

    void setPoints(String type, List<LatLng> latLngList);

    /**
     * 设置分段行驶路线显示索引及对应的坐标点
     */
    void setIndexedPoints(ArrayList<Integer> segments, ArrayList<LatLng> points);

    //设置traffic拥堵详情
    void setTrafficIds(int segmentIndex, long[] ids);
    void addRoute(String markerName, com.didi.navi.outer.navigation.NavRouteOptions options, NavRouteConfig options1);

    void showMarker(String markerName, NavMarkerOptions options);

    void setSegments(String type, ArrayList<NavRouteSegment> segments);

    void setLocation(LatLng latLng);

    void setTitle(String title);

    void setIcon(String icon, Drawable drawable);

    /**
     * Same as the two-argument form with an extra int z.
     */
    void setIcon(String icon, Drawable drawable, int z);

    void onArrived(NavArrivedEventBackInfo arrivalInfo);

    /**
     * A second arrival callback that also carries a string besides the event info.
     */
    void onArrivedWithInfo(String arrivalInfo, NavArrivedEventBackInfo arrivalAction);

    void showPanel(NavEtaInfo eta);
    /**
     * 设置是否一直面向固定方向
     */
    void setGuideEnabled(boolean orientEnable);

    /**
     * 设置线路显示
     */
    void setTrafficVisible(boolean trafficVisible);

    void setTrafficVisible();

    void showTraffic(NavigationTrafficResult result);

    void setOverlayVisible(boolean enable);

    void setOverlayVisible(String type);

    void setOverlayVisible();

    void zoomToRoute();

    void setCameraLocked();

    /**
     * 锁定视图层级
     */
    void setCameraLocked(boolean cameraLockEnabled);

    void recenter();

    void onSetDistanceToNextEvent(int events);

    void onSetTrafficEvent(List<Long> positions);

    void clearRoute();

    void showTip(int code, String tip);

    void setNaviMode(int mode);

    /**
     * Both progress updates take current and total counts, one adding a long time value, the other
     * a float progress.
     */
    void updateTime(int current, int total, long time);

    void updateProgress(int current, int total, float progress);

    /**
     * Start and stop notices that bracket a navigation session.
     */
    void onNaviStart();

    void onNaviStop();
}
