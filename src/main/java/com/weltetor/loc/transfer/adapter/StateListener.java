/*
 * Listener for state ints, result codes with message maps, and start and stop notifications.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface StateListener {

    void onState(int state);

    void onState(int resultCode, Map<String, String> msg);

    void onStart();

    void onStop();
}
