/*
 * Stand-in for the safety SDK's listener contract (not served by any registry): the SDK asks the
 * app to open a page and reports its events.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodListener {
    void openUrl(String url);

    void onEvent(JSONObject jsonObject);
}
