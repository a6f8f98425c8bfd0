package com.didi.sdk.business.api;

/**
 * The app's runtime-permission service: what a permission request is and how its outcome comes
 * back.
 */
public interface PermissionServiceProvider {

    /** A permission that a scene asks for. */
    interface Permission {
    }

    /** The outcome of a permission request. */
    interface RequestCallback {
        void onPermissionDenied(Permission permission);

        void onPermissionGranted(Permission permission);
    }
}
