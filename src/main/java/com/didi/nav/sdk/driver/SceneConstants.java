/*
 * String names for the navigation page scenes, held as public static constants in a class that
 * cannot be instantiated.
 */
package com.didi.nav.sdk.driver;

/**
 * 导航页面场景常量
 */
public final class SceneConstants {

    /**
     * Private and empty, so no instance can be created.
     */
    private SceneConstants() {
    }

    public static final String waitScene = "WaitScene";

    public static final String pickUpScene = "PickUpScene";

    public static final String playOrderScene = "PlayOrderScene";

    public static final String prospectTripScene = "ProspectTripScene";

    public static final String prospectWaitScene = "ProspectWaitScene";

    public static final String selfNavScene = "SelfNavScene";

    public static final String sendOffScene = "SendOffScene";

    public static final String sendOffExScene = "SendOffExScene";

    public static final String carPoolTripScene = "CarPoolTripScene";

    public static final String carPoolWaitScene = "CarPoolWaitScene";

    public static final String hhSfcTravelDetail = "HHSfcTravelDetail";


}
