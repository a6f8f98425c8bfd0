/*
 * Serves the user-facing text for camera, microphone, storage and location permission prompts, and
 * for location-toggle prompts, as static getters. Every getter reads one fixed string resource
 * through a single shared, lazily created Resources handle taken from the application object. The
 * strings come in title and content pairs for window, dialog or card variants, and there is no
 * call order to observe beyond the first access creating the handle.
 */
package com.didi.sdk.foundation.permission

import com.peltelin.driver.app.AppHolder

/**
 * Only the companion object carries members, so callers use the class name and never need an
 * instance.
 */
class KFPermissionConstants {
    companion object {
        /**
         * Every getter goes through this handle, so the first call of any getter is what fetches
         * the application's resources. The lazy delegate runs that fetch once, in its default
         * synchronized mode, and later calls from any thread reuse the same object.
         */
        private val res by lazy {
            AppHolder.getApplication()
                .resources
        }

        /**
         * The pair of annotations lets Java call KFPermissionConstants.getCameraWindowTitle()
         * directly, without going through Companion, under exactly the name shown. Each call runs
         * getString again rather than returning a stored copy.
         */
        @JvmStatic
        @JvmName("getCameraWindowTitle")
        fun getCameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        @JvmName("getCameraWindowContent")
        fun getCameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        /**
         * The camera strings come as two pairs, one for the window form and one for the dialog
         * form, each pair split into a title and a content text.
         */
        @JvmStatic
        @JvmName("getCameraDialogTitle")
        fun getCameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        @JvmName("getCameraDialogContent")
        fun getCameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        @JvmName("getMicWindowTitle")
        fun getMicWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        @JvmName("getMicWindowContent")
        fun getMicWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        /**
         * The microphone dialog has one shared title but no single content getter. The caller
         * picks one of the three content variants that follow, by context.
         */
        @JvmStatic
        @JvmName("getMicDialogTitle")
        fun getMicDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        @JvmName("getMicDialogContentForStartOff")
        fun getMicDialogContentForStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        @JvmName("getMicDialogContentForAutoEndOff")
        fun getMicDialogContentForAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * The getter name says Trip, but the key it reads ends in trip_check, so searching by key
         * will not find it under the getter's name.
         */
        @JvmStatic
        @JvmName("getMicDialogContentForTrip")
        fun getMicDialogContentForTrip(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        /**
         * The storage getters read keys with the sdcard prefix even though the getter names say
         * Storage.
         */
        @JvmStatic
        @JvmName("getStorageWindowTitle")
        fun getStorageWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        @JvmName("getStorageWindowContent")
        fun getStorageWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        @JvmName("getStorageDialogTitle")
        fun getStorageDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        @JvmName("getStorageDialogContent")
        fun getStorageDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * General location has only a window pair, the foreground variant only a card pair, and
         * the background variant both a card and a dialog pair.
         */
        @JvmStatic
        @JvmName("getLocationWindowTitle")
        fun getLocationWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        @JvmName("getLocationWindowContent")
        fun getLocationWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        @JvmName("getForegroundLocationCardTitle")
        fun getForegroundLocationCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        @JvmName("getForegroundLocationCardContent")
        fun getForegroundLocationCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        @JvmName("getBackgroundLocationCardTitle")
        fun getBackgroundLocationCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        @JvmName("getBackgroundLocationCardContent")
        fun getBackgroundLocationCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        @JvmName("getBackgroundLocationDialogTitle")
        fun getBackgroundLocationDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        @JvmName("getBackgroundLocationDialogContent")
        fun getBackgroundLocationDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * The toggle strings are split by state: switched off here, GPS-only mode next and
         * network-only mode last. Each state has a card title and content plus a dialog title and
         * content, four getters per state.
         */
        @JvmStatic
        @JvmName("getLocationToggleOffCardTitle")
        fun getLocationToggleOffCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        @JvmName("getLocationToggleOffCardContent")
        fun getLocationToggleOffCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        @JvmName("getLocationToggleOffDialogTitle")
        fun getLocationToggleOffDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        @JvmName("getLocationToggleOffDialogContent")
        fun getLocationToggleOffDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        /**
         * The GPS-only getters read keys ending in mode_gps_only and otherwise follow the same
         * card and dialog layout as the off state.
         */
        @JvmStatic
        @JvmName("getLocationToggleGpsOnlyCardTitle")
        fun getLocationToggleGpsOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        @JvmName("getLocationToggleGpsOnlyCardContent")
        fun getLocationToggleGpsOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        @JvmName("getLocationToggleGpsOnlyDialogTitle")
        fun getLocationToggleGpsOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        @JvmName("getLocationToggleGpsOnlyDialogContent")
        fun getLocationToggleGpsOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * The network-only getters read keys ending in mode_net_only, so adding another mode means
         * adding four getters and four resource keys in this same pattern.
         */
        @JvmStatic
        @JvmName("getLocationToggleNetOnlyCardTitle")
        fun getLocationToggleNetOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        @JvmName("getLocationToggleNetOnlyCardContent")
        fun getLocationToggleNetOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        @JvmName("getLocationToggleNetOnlyDialogTitle")
        fun getLocationToggleNetOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        @JvmName("getLocationToggleNetOnlyDialogContent")
        fun getLocationToggleNetOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
    }
}
