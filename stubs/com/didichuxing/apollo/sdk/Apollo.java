/*
 * Stand-in for the remote-config SDK (not served by any registry). Instead of fetching from the
 * config server it reads the namespace's config file: files/apollo/<namespace>.json when present
 * (a test or a later fetch may write it), else the one shipped in assets/apollo/<namespace>.json.
 * The file is a JSON object of toggles:
 *     {"<toggle>": {"allow": true, "group": "<group>", "params": {"<key>": <value>, ...}}, ...}
 * refresh() reads the file again and tells each listener of a toggle that changed. A name the file
 * does not hold answers the caller's default (off when none is given) with no parameters.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    private static final String TAG = "Apollo";

    private static final Map<String, List<OnToggleChangedListener>> LISTENERS = new ConcurrentHashMap<>();
    private static volatile Map<String, Toggle> toggles = Collections.emptyMap();
    private static Context context;
    private static String namespace;

    private Apollo() {
    }

    public static void init(Context appContext, String configNamespace) {
        synchronized (Apollo.class) {
            context = appContext.getApplicationContext();
            namespace = configNamespace;
        }
        refresh();
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultValue) {
        Toggle toggle = toggles.get(name);
        return toggle != null ? toggle : new Toggle(defaultValue, Experiment.EMPTY);
    }

    public static void addToggleChangedListener(String name, OnToggleChangedListener listener) {
        LISTENERS.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Reads the config file again; before init there is nothing to read. */
    public static void refresh() {
        List<String> changed = new ArrayList<>();
        synchronized (Apollo.class) {
            if (context == null) {
                return;
            }
            Map<String, Toggle> fresh = read();
            Set<String> names = new HashSet<>(toggles.keySet());
            names.addAll(fresh.keySet());
            for (String name : names) {
                if (!Objects.equals(toggles.get(name), fresh.get(name))) {
                    changed.add(name);
                }
            }
            toggles = fresh;
        }
        for (String name : changed) {
            for (OnToggleChangedListener listener : LISTENERS.getOrDefault(name, Collections.emptyList())) {
                listener.onToggleChanged(getToggle(name));
            }
        }
    }

    /** A file that cannot be read keeps the toggles of the last read, as a failed fetch would. */
    private static Map<String, Toggle> read() {
        String path = "apollo/" + namespace + ".json";
        File own = new File(context.getFilesDir(), path);
        try (InputStream in = own.exists() ? new FileInputStream(own) : context.getAssets().open(path)) {
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Toggle> read = new HashMap<>();
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject entry = root.getJSONObject(name);
                Map<String, Object> params = new HashMap<>();
                JSONObject json = entry.optJSONObject("params");
                if (json != null) {
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.get(key));
                    }
                }
                read.put(name, new Toggle(entry.optBoolean("allow"), new Experiment(entry.optString("group"), params)));
            }
            Log.i(TAG, "read " + read.size() + " toggles from " + (own.exists() ? own : "assets/" + path));
            return read;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "config " + path + " not read", e);
            return toggles;
        }
    }
}
