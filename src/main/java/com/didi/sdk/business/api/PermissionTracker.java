package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the outcome of a permission request, by permission type (1 camera, 2 location, 4 storage).
 */
public final class PermissionTracker {
    private static final PermissionTracker INSTANCE = new PermissionTracker();

    private PermissionTracker() {
    }

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    public void trackGranted(int type, PermissionServiceProvider.Permission permission) {
        track(type, permission, 1);
    }

    public void trackDenied(int type, PermissionServiceProvider.Permission permission) {
        track(type, permission, 0);
    }

    /**
     * Example: a denied camera request sends type 1 and granted 0, with the scene and request
     * code.
     */
    private void track(int type, PermissionServiceProvider.Permission permission, int granted) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // permission must not be null: its scene and request code go into the event.
        params.put("scene", permission.getScene());
        params.put("request_code", permission.getRequestCode());
        params.put("granted", granted);
        OmegaTracker.getInstance().trackEvent("kf_permission_result", params);
    }
}
