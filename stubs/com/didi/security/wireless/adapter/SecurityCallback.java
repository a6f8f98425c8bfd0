/*
 * Stand-in for the device-risk security SDK's callback (not served by any registry): the app hands
 * the signed-in driver's phone, uid and ticket to the SDK through it.
 */
package com.didi.security.wireless.adapter;

public interface SecurityCallback {

    String getPhone();

    void onInit(int state);

    String getUid();

    String getTicket();
}
