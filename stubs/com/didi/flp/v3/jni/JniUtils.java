/*
 * Stand-in for the native fusion (ESKF) and drift-model engine (its .so is not available). It keeps
 * the last gyroscope reading it is fed and, between startVDR and stopVDR, hands each GPS fix on
 * unchanged as the fused location; the drift model, once started,
 * flags no fix as drift (0). Calls that need a started engine throw IllegalStateException.
 */
package com.didi.flp.v3.jni;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

public final class JniUtils {

    private static volatile boolean initialised;
    private static volatile boolean vdrStarted;
    private static volatile boolean driftStarted;
    public static volatile float[] lastGyroscope;

    private JniUtils() {
    }

    public static void initWrapper(int mode, boolean debug, boolean isMinSystem, boolean isUseGnss, int fusionVersion,
                                   boolean is84) {
        initialised = true;
    }

    public static void startVDR() {
        if (!initialised) {
            throw new IllegalStateException("engine not initialised");
        }
        vdrStarted = true;
    }

    public static void stopVDR() {
        vdrStarted = false;
    }

    public static boolean isVdrStarted() {
        return vdrStarted;
    }

    public static void setEphFilePath(String path) {
    }

    public static void updateGps(Location location) {
        if (!vdrStarted) {
            return;
        }
        DLocation fused = new DLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                location.getBearing(), location.getSpeed(), location.getTime());
        fused.altitude = location.getAltitude();
        fused.provider = "vdr";
        NativeUtils.onFuseLoc(fused);
    }

    public static void updateGyroscope(float[] values, long timestamp, long systemTime) {
        lastGyroscope = values;
    }

    public static void setGNSSMeasurements(String measurements) {
    }

    public static void setNaviStopInfo(int flag) {
    }

    public static void setRGData(byte[] data) {
    }

    public static void updateRouteIds(long[] allRouteIds, long currentRouteId) {
    }

    public static void setOrderStageInfo(int stage) {
    }

    public static void setDidiWifiLocation(DidiWifiLocation location) {
    }

    public static void setOrderIdInfo(int orderStartFlag, String id) {
    }

    public static void setDeviceModel(String model) {
    }

    public static void startDriftModel(String paramsPath, String modelPath) {
        if (!new java.io.File(paramsPath).isFile() || !new java.io.File(modelPath).isFile()) {
            throw new IllegalStateException("drift model files missing");
        }
        driftStarted = true;
    }

    public static void stopDriftModel() {
        driftStarted = false;
    }

    public static int updateGpsForDrift(Location location) {
        if (!driftStarted) {
            throw new IllegalStateException("drift model not started");
        }
        return 0;
    }

    public static void updateWifiLocationForDrift(DidiWifiLocation location) {
    }
}
