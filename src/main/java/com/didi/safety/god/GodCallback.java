/*
 * Callback with two success overloads: one takes JSON, one a string.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface GodCallback {
    void onSuccess(final JSONObject param);

    void onSuccess(String encryptedData);


}
