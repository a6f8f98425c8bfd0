/*
 * Builds the navigation presenter for a map scene by matching the scene's class and pairing it
 * with a model made from the shared host. The order id and stage are read each time a presenter is
 * made, so callers should set them through the setters before calling makePresenter. Each call
 * also writes a business type, and for pickup and arrival scenes a scene type, into the
 * DriverStats singleton. The first matching instanceof branch wins, so a scene that subclasses an
 * earlier listed class gets that earlier presenter.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import com.didi.nav.sdk.BusinessFactory;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.nav.sdk.driver.stats.DriverStats;
import com.didi.nav.sdk.driver.navigation.pickup.PickUpModel;
import com.didi.nav.sdk.NavigationSdk;
import com.didichuxing.map.maprouter.sdk.base.SendOffScene;
import com.didichuxing.map.maprouter.sdk.base.SfcTravelDetailScene;
import com.didichuxing.map.maprouter.sdk.base.TripScene;
import com.didichuxing.map.maprouter.sdk.base.ServicePlayOrderScene;
import com.didichuxing.map.maprouter.sdk.base.PickUpArrivedScene;
import com.didichuxing.map.maprouter.sdk.base.Scene;
import com.didichuxing.map.maprouter.sdk.base.StaticPickUpScene;
import com.didichuxing.map.maprouter.sdk.base.PickUpScene;
import com.didichuxing.map.maprouter.sdk.base.CruisePlayOrderScene;
import com.didichuxing.map.maprouter.sdk.base.WaitPassengerScene;

public class DriverBusinessFactory implements BusinessFactory {
    /**
     * Passed to every model and read for map margins and the SFC best view when a presenter is
     * built.
     */
    private NavigationSdk.Host host;
    private static final String TAG = "DriverBusinessFactory ";

    // 订单号
    private String orderId = "";

    // 订单状态
    private int orderStage;


    public DriverBusinessFactory(NavigationSdk.Host host) {
        this.host = host;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // 订单状态
    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    @Override
    public com.didi.nav.sdk.common.NavPresenter makePresenter(Context context, Scene scene) {
        // Logs the order values in effect, which are the ones handed to the presenter below.
        BusinessLogger.getInstance().info(TAG, "makePresenter orderId:" + orderId + ", orderStage:" + orderStage);
        // Set to "5" on every call, whatever the scene.
        DriverStats.getInstance().setBizType("5");

        if (scene instanceof CruisePlayOrderScene) {
            // Margins are fetched from the host now and not refreshed after the presenter exists.
            return new com.didi.nav.sdk.driver.staticorder.cruiseplay.CruisePlayOrderPresenter(new com.didi.nav.sdk.driver.staticorder.cruiseplay.CruisePlayOrderModel(host)
                    , orderId, orderStage, host.getPlayOrderMapBottomMargin(), host.getPlayOrderMapLeftMargin(), host.getPlayOrderMapRightMargin());

        } else if (scene instanceof ServicePlayOrderScene) {
            return new com.didi.nav.sdk.driver.staticorder.serviceplay.ServicePlayOrderPresenter(new com.didi.nav.sdk.driver.staticorder.serviceplay.ServicePlayOrderModel(host)
                    , orderId, orderStage, host.getPlayOrderMapBottomMargin(), host.getPlayOrderMapLeftMargin(), host.getPlayOrderMapRightMargin());

        } else if (scene instanceof SfcTravelDetailScene) {
            // This presenter takes the host's best view instead of the three margins.
            return new com.didi.nav.sdk.driver.staticorder.sfc.SfcTravelDetailPresenter(new com.didi.nav.sdk.driver.staticorder.sfc.SfcTravelDetailModel(host)
                    , orderId, orderStage, host.getSfcTravelDetailBestView());

        } else if (scene instanceof PickUpScene) {
            // Both pickup scenes record scene type 1 and arrival records 2. Other scenes leave
            // whatever value was last set.
            DriverStats.getInstance().setSceneType(1);

            return new com.didi.nav.sdk.driver.navigation.pickup.PickUpPresenter(new PickUpModel(host)
                    , orderId, orderStage);


        } else if (scene instanceof StaticPickUpScene) {
            DriverStats.getInstance().setSceneType(1);

            return new com.didi.nav.sdk.driver.staticorder.pickup.StaticPickUpPresenter(new com.didi.nav.sdk.driver.staticorder.pickup.StaticPickUpModel(host)
                    , orderId, orderStage);

        } else if (scene instanceof PickUpArrivedScene) {

            DriverStats.getInstance().setSceneType(2);
            return new com.didi.nav.sdk.driver.navigation.arrive.PickUpArrivedPresenter(new com.didi.nav.sdk.driver.navigation.arrive.PickUpArrivedModel(host)
                    , orderId, orderStage);

        } else if (scene instanceof TripScene) {
            // 按场景子类型选择
            TripScene sceneType = (TripScene) scene;
            // Type 1 gives the via-point presenter, type 0 a terminal model built with 0, and any
            // other value a terminal model built with 1; for example, type 5 is handled like a
            // terminal with 1.
            if (sceneType.getType() == 1) {
                return new com.didi.nav.sdk.driver.trip.viapoint.TripViaPointPresenter(new com.didi.nav.sdk.driver.trip.viapoint.TripViaPointModel(host), orderId, orderStage);

            } else if (sceneType.getType() == 0) {
                return new com.didi.nav.sdk.driver.trip.terminal.TripTerminalPresenter(new com.didi.nav.sdk.driver.trip.terminal.TripTerminalModel(host, 0), orderId, orderStage);
            } else {
                return new com.didi.nav.sdk.driver.trip.terminal.TripTerminalPresenter(new com.didi.nav.sdk.driver.trip.terminal.TripTerminalModel(host, 1), orderId, orderStage);

            }
        } else if (scene instanceof SendOffScene) {
            // Only the order id is passed here, not the stage.
            return new com.didi.nav.sdk.driver.navigation.sendoff.SendOffPresenter(new com.didi.nav.sdk.driver.navigation.sendoff.SendOffModel(host)
                    , orderId);


        } else if (scene instanceof WaitPassengerScene) {
            WaitPassengerScene pickType = (WaitPassengerScene) scene;

            // Type 1 maps to via-point, 0 to terminal with 0 and 2 to terminal with 1. Any other
            // type skips every branch and reaches the null return.
            if (pickType.getType() == 1) {
                return new com.didi.nav.sdk.driver.wait.viapoint.WaitViaPointPresenter(new com.didi.nav.sdk.driver.wait.viapoint.WaitViaPointModel(host)
                        , orderId, orderStage);
            } else if (pickType.getType() == 0) {
                return new com.didi.nav.sdk.driver.wait.terminal.WaitTerminalPresenter(new com.didi.nav.sdk.driver.wait.terminal.WaitTerminalModel(host, 0), orderId, orderStage);
            } else if (pickType.getType() == 2) {
                return new com.didi.nav.sdk.driver.wait.terminal.WaitTerminalPresenter(new com.didi.nav.sdk.driver.wait.terminal.WaitTerminalModel(host, 1), orderId, orderStage);
            }

        } else if (scene instanceof com.didichuxing.map.maprouter.sdk.base.CruiseScene) {
            return new com.didi.nav.sdk.driver.staticorder.cruise.CruisePresenter(new com.didi.nav.sdk.driver.staticorder.cruise.CruiseModel(host)
                    , orderId, orderStage);

        }
        // Reached for unmatched scene classes and for a WaitPassengerScene whose type is not 0, 1
        // or 2, so callers must handle null.
        return null;
    }
}
