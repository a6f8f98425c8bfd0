/*
 * Stand-in for the foundation SDK's Gson adapter (not served by any registry): hands out a Gson
 * instance.
 */
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {

    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
