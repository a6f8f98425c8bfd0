/*
 * String keys for intent actions and extras used around serial broad-order views.
 */
package com.didi.sdk.business.core.broadorder.api.hundredninetyfiveaxaehh;

import com.peltelin.driver.app.AppHolder;

public class ActionKeys {

    /**
     * This value is built when the class is first initialized, so AppHolder must already return an
     * application by then or initialization throws.
     */
    public final static String
            actionStriveSuccess = AppHolder.getApplication().getPackageName() + ".action_strive_success";

    public final static String actionSerialReceivedViewShow = "action_serial_received_view_show";
    public final static String actionSerialViewShow = "action_serial_view_show";


    public final static String paramSerialStriveOid = "param_serial_strive_oid";
    public final static String paramSerialBroadOrder = "param_serial_broad_order";
}
