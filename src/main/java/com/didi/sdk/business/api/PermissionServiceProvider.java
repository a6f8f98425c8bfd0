package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The runtime-permission service: the permissions each business scene asks for, and the request
 * that explains, asks the system and reports the result to the callback.
 */
public interface PermissionServiceProvider {

    static PermissionServiceProvider getInstance() {
        // Each call asks the service loader afresh rather than keeping a provider here.
        return ServiceLoader.load(PermissionServiceProvider.class).get();
    }

    CameraPermission getCameraPermission();

    SdCardPermission getSdCardPermission();

    LocationPermission getLocationPermission();

    void requestPermission(FragmentActivity activity, Permission permission, RequestCallback callback);

    /** One permission request of one scene. */
    interface Permission {
        /**
         * The system permission names this one request asks for.
         */
        String[] getString();

        String getDesc();

        int getRequestCode();

        boolean checkOnPageStarted();

        int getScene();

        boolean isCompulsive();

        Class<?> getCheckerClz();
    }

    interface RequestCallback {
        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface LocationPermission {
        Permission getOnHomePageShow();

        Permission getOnStartOff();

        Permission getOnClickModeSettings();

        Permission getOnOrderServing();

        Permission getOnJsCall();
    }
}
