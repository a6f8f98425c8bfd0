/*
 * Extension point that hands a single string message to its implementer.
 */
package com.didi.nav.sdk.driver;

import com.didichuxing.foundation.extension.annotation.ExtensionPoint;

@ExtensionPoint
public interface StringCallback {

    void onMessage(String message);
}
