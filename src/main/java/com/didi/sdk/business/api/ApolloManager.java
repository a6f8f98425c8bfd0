package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.OnToggleChangedListener;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * The app's toggles (the remote-config SDK): a toggle by key, allowed or not with its experiment
 * parameters, and listeners told when a refresh changes it. A key the config lacks answers the
 * given default, or off.
 */
public final class ApolloManager {

    private static final ApolloManager INSTANCE = new ApolloManager();

    private ApolloManager() {
    }

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    public void init(ApolloConfig config) {
        Apollo.init(config.getContext(), config.getNamespace());
    }

    /** Reads the config again; listeners of the toggles that changed are told. */
    public void refresh() {
        Apollo.refresh();
    }

    public Toggle getToggle(String key) {
        return Apollo.getToggle(key);
    }

    public Toggle getToggle(String key, boolean defaultValue) {
        return Apollo.getToggle(key, defaultValue);
    }

    /** Returns the toggle now and hands it to the listener, which also hears of its later changes. */
    public Toggle getToggle(String key, OnToggleChangedListener listener) {
        // A key the config lacks answers off.
        return getToggle(key, false, listener);
    }

    public Toggle getToggle(String key, boolean defaultValue, OnToggleChangedListener listener) {
        // The listener is added before the read, so a change that arrives between the read and the
        // registration is not missed.
        addToggleListener(key, listener);
        Toggle toggle = getToggle(key, defaultValue);
        // The listener is called here directly, so it must not be null. It hears the current
        // toggle once now and may hear it again on change.
        listener.onToggleChanged(toggle);
        return toggle;
    }

    public void addToggleListener(String key, OnToggleChangedListener listener) {
        Apollo.addToggleChangedListener(key, listener);
    }
}
