package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.foundation.location.LocationCache;
import com.peltelin.driver.app.AppHolder;

/**
 * The driver's position (the device's last known fix, GPS first) and the city id resolved for it.
 */
public final class LocationProvider {

    private static final LocationProvider INSTANCE = new LocationProvider();

    /**
     * volatile so that a value set on one thread is seen by readers on others.
     */
    private volatile ReverseGeoInfo reverseGeoInfo;

    private LocationProvider() {
    }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public double getLat() {
        Location location = lastLocation();
        // With no fix this gives 0.0. getLatLng gives null instead, for callers that must tell "no
        // fix" apart from a real position.
        return location != null ? location.getLatitude() : 0.0D;
    }

    public double getLng() {
        Location location = lastLocation();
        return location != null ? location.getLongitude() : 0.0D;
    }

    /** The device's fix as a coordinate pair; null while there is none. */
    public LatLng getLatLng() {
        Location location = lastLocation();
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }

    /** The reverse-geocode operation the config names; null until the config gives one. */
    public ReverseGeoInfo getReverseGeoInfo() {
        return reverseGeoInfo;
    }

    public void setReverseGeoInfo(ReverseGeoInfo info) {
        reverseGeoInfo = info;
    }

    public String getCityId() {
        return LocationCache.getInstance().getResolvedCityId();
    }

    public String getCityName() {
        return LocationCache.getInstance().getCityName();
    }

    public static Location lastLocation() {
        // Before the application is held there is no context to ask, so there is no fix.
        if (AppHolder.getApplication() == null) {
            return null;
        }
        LocationManager manager = (LocationManager) AppHolder.getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            // A GPS fix is taken whatever its age; the network fix is used only when GPS has none.
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static final class LatLng {
        public final double lat;
        public final double lng;

        LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
