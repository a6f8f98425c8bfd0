package com.didichuxing.tracklib;

/**
 * What the host app tells the tracker about the driver and itself.
 */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    /**
     * Country and coordinate system are this package's types, not raw strings.
     */
    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();

    String getAppKey();

    String getAppSecret();
}
