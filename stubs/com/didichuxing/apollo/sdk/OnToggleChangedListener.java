/*
 * Stand-in for the remote-config SDK's change listener (not served by any registry): told the new
 * state of a toggle after a refresh changed it.
 */
package com.didichuxing.apollo.sdk;

public interface OnToggleChangedListener {

    void onToggleChanged(Toggle toggle);
}
