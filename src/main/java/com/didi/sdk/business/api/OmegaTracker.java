package com.didi.sdk.business.api;

import com.didi.sdk.foundation.omega.TrackConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * The app's event tracker: sends events (id, optional label, attributes) through the tracking
 * SDK; attributes set here go with every later event.
 */
public final class OmegaTracker {

    private static final OmegaTracker INSTANCE = new OmegaTracker();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    /** Events are reported under the virtual package name, with the real one and the company id. */
    public void init(OmegaConfig config) {
        OmegaConfig.ConfigProvider provider = config.getConfigProvider();
        // Without a provider the SDK starts with a null package name and no global ids are set.
        OmegaSDK.init(config.getApplication(), provider != null ? provider.getVirtualPackageName() : null);
        if (provider != null) {
            setAttribute(TrackConstants.KEY_REAL_APP_PACKAGE_NAME, provider.getPackageName());
            setAttribute(TrackConstants.KEY_COMPANY_ID, provider.getCompanyId());
        }
    }

    public void setAttribute(String key, Object value) {
        OmegaSDK.putGlobalAttr(key, value);
    }

    public void trackEvent(String eventId) {
        // The shorter forms pass null for what they leave out: the label, and here the attributes
        // too.
        trackEvent(eventId, null, null);
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, label, attrs);
    }
}
