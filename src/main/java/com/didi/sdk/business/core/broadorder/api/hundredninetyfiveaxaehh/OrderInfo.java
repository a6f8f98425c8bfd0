/*
 * Read-only view of one order: its id, start, end and extra points, status, selection and expiry
 * flags, and display and pricing fields. It declares only getters, so no OrderInfo can be changed
 * through this type.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface OrderInfo {


    String getOrderId();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getPoiList();

    int getStatus();


    boolean isAutoGrab();

    boolean isNotified();

    boolean isSelected();

    boolean isExpired();

    int getCategory();

    String getAddress();

    String getDescription();

    int getPrice();

    int getDistance();

    boolean isUrgent();

    boolean isReadOnly();

    boolean isPriority();

    boolean isPremium();

    String getTag();

    boolean isValid();

    /**
     * As an interface field, MODE is implicitly public static final, with the value 2.
     */
    int MODE = 2;

    int getLevel();
}
