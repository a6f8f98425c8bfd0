/*
 * Drives the location-permission flow for five request scenes through one lazily created instance.
 * When the base class reports a grant, the code reads the system location toggle off the main
 * thread and posts the result back. It then either reports success and hides the home card, or
 * treats the toggle problem like a denial. The start-off, serving and JS-call scenes get a dialog
 * and wait for a button press before calling back; the home-page and mode-settings scenes get a
 * home message card and an immediate denial. Open dialogs are tracked per request code, so showing
 * a new one first dismisses the earlier one for that scene.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.HomeMsgProvider
import com.didi.sdk.business.api.LocationManagerUtil
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.api.ToggleStateDef
import com.didi.sdk.business.api.UrlJumper
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.utils.AsyncTaskRunner
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 位置信息权限处理类
 * 场景：
 * 1. 首页 ———— 请求定位权限
 * 2. 出车 ———— 请求后台定位权限
 * 3. 模式设置页 ———— 请求定位权限
 * 4. 服务中 ———— 请求后台定位权限
 * 5. JS调用 ———— 请求定位权限
 *
 * 出车、服务中和JS调用时，权限被拒绝或定位开关异常 ———— 拉起解释Dialog
 * 其余场景 ———— 拉起首页消息卡片
 * 权限已授予且定位开关正常 ———— 隐藏首页消息卡片
 */
class LocationPermission private constructor() : AbsPermission(), PermissionServiceProvider.LocationPermission {

    /**
     * The scene constants are also the request codes of the Permission objects below, the keys of
     * _dialogs and part of each home card id, so changing one value changes all three.
     */
    companion object {
        const val SCENE_HOME_PAGE = 0
        const val SCENE_START_OFF = 1
        const val SCENE_MODE_SETTINGS = 2
        const val SCENE_SERVING = 3
        const val SCENE_JS_CALL = 4

        /**
         * The same type and subtype go to both showCard and hideCard, so a hide targets the same
         * card category a show created.
         */
        private const val HOME_MSG_TYPE = 1
        private const val HOME_MSG_SUB_TYPE = 201

        /**
         * A lazy delegate is synchronized by default, so every thread gets this one instance, and
         * the private constructor leaves get() as the only way to reach it.
         */
        private val instance by lazy {
            LocationPermission()
        }

        @JvmStatic
        fun get(): LocationPermission = instance
    }

    /**
     * Holds the last dialog shown for each request code, behind a WeakReference so the map does
     * not keep it alive; clearDialog removes and dismisses entries.
     */
    private val _dialogs = WeakHashMap<Int, WeakReference<DialogFragment?>>()

    /**
     * The permission argument is ignored, so every scene shows the same foreground location text.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, KFPermissionConstants.getLocationWindowTitle(), KFPermissionConstants.getLocationWindowContent())
    }

    /**
     * A runtime grant is not final here: onPermissionGranted reaches the caller only when the
     * toggle check reports on, while the other three states go to handlePermissionToggleError,
     * which ends in a denial.
     */
    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        checkSwitchState(
            permission = permission,
            callback = object : SwitchStateCheckCallback {
                override fun onSwitchOff(permission: Permission) {
                    handlePermissionToggleError(
                        activity = activity,
                        callback = callback,
                        permission = permission,
                        toggleState = ToggleStateDef.OFF
                    )
                }

                override fun onGpsOnly(permission: Permission) {
                    handlePermissionToggleError(
                        activity = activity,
                        callback = callback,
                        permission = permission,
                        toggleState = ToggleStateDef.GPS_ONLY
                    )
                }

                // The callback is told before the card is hidden; hideHomeMsgCard rebuilds the
                // card id from this same permission, so it matches any card shown earlier for the
                // scene.
                override fun onSwitchOn(permission: Permission) {
                    PermissionTracker.getInstance().trackGranted(2, permission)
                    callback?.onPermissionGranted(permission)
                    hideHomeMsgCard(permission)
                }

                override fun onNetworkOnly(permission: Permission) {
                    handlePermissionToggleError(
                        activity = activity,
                        callback = callback,
                        permission = permission,
                        toggleState = ToggleStateDef.NETWORK_ONLY
                    )
                }
            })
    }

    /**
     * The denial is tracked before any UI; dialog scenes defer the callback until a button is
     * pressed, while the card scenes report it at once.
     */
    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        PermissionTracker.getInstance().trackDenied(2, permission)

        if (permission.requestCode == SCENE_JS_CALL || permission.requestCode == SCENE_START_OFF || permission.requestCode == SCENE_SERVING) {
            performShowPermissionDeniedDialog(activity, permission, callback)
        } else {
            performShowPermissionDeniedHomeMsgCard(permission)
            callback?.onPermissionDenied(permission)
        }
    }

    /**
     * 在后台线程读取定位开关状态，再在主线程按不同状态回调
     * @param permission 权限信息
     * @param callback 检查结果回调
     */
    private fun checkSwitchState(permission: Permission, callback: SwitchStateCheckCallback) {
        // handlePermissionGranted returns before any of the callback methods run, so the caller's
        // RequestCallback is only invoked later from the posted block.
        AsyncTaskRunner.execute {
            val toggleState = LocationManagerUtil.getInstance().getToggleState()

            AsyncTaskRunner.post {
                // Any state other than the three named ones, including a fully enabled toggle,
                // counts as switched on.
                when (toggleState) {
                    // 定位开关关闭
                    ToggleStateDef.OFF -> {
                        callback.onSwitchOff(permission)
                    }
                    // 仅GPS定位
                    ToggleStateDef.GPS_ONLY -> {
                        callback.onGpsOnly(permission)
                    }
                    // 仅网络定位
                    ToggleStateDef.NETWORK_ONLY -> {
                        callback.onNetworkOnly(permission)
                    }
                    else -> {
                        callback.onSwitchOn(permission)
                    }
                }
            }
        }
    }

    /**
     * 处理不同的定位开关状态错误
     */
    private fun handlePermissionToggleError(activity: FragmentActivity, callback: RequestCallback?, permission: Permission, @ToggleStateDef.ToggleState toggleState: Int) {
        // This uses the same scene split as handlePermissionDenied, so within one scene a toggle
        // error and a denial surface in the same kind of UI.
        if (permission.requestCode == SCENE_JS_CALL || permission.requestCode == SCENE_START_OFF || permission.requestCode == SCENE_SERVING) {
            performShowToggleErrorDialog(activity, permission, toggleState, callback)
        } else {
            performShowToggleErrorHomeMsgCard(permission, toggleState)
            callback?.onPermissionDenied(permission)
        }
    }

    /* 拉起解释dialog */
    private fun performShowPermissionDeniedDialog(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // The call below has no permission argument, so it resolves to the inherited showDialog,
        // and the returned dialog has to be stored in _dialogs here by hand.
        clearDialog(permission)
        val dialog = showDialog(activity,
            title = KFPermissionConstants.getBackgroundLocationDialogTitle(),
            content = KFPermissionConstants.getBackgroundLocationDialogContent(),
            negativeBtn = ResourceUtil.getString(R.string.cancel),
            negativeClick = Runnable {
                callback?.onPermissionDenied(permission)
            },
            positiveBtn = ResourceUtil.getString(R.string.go_to_settings_page),
            positiveClick = Runnable {
                goToSettingsPage(activity, permission, callback)
            })
        // A null result is not recorded, so clearDialog later has nothing to dismiss for this
        // scene.
        if (dialog != null)
            _dialogs[permission.requestCode] = WeakReference(dialog)
    }

    // 拉起定位开关异常dialog
    private fun performShowToggleErrorDialog(activity: FragmentActivity, permission: Permission, @ToggleStateDef.ToggleState toggleState: Int, callback: RequestCallback?) {
        val title: String
        val content: String
        val buttonRes: Int
        // OFF gets the go-open button, and every other state gets go-adjust; from
        // handlePermissionGranted the else branch is reached only with NETWORK_ONLY.
        when (toggleState) {
            ToggleStateDef.OFF -> {
                title = KFPermissionConstants.getLocationToggleOffDialogTitle()
                content = KFPermissionConstants.getLocationToggleOffDialogContent()
                buttonRes = R.string.go_open
            }
            ToggleStateDef.GPS_ONLY -> {
                title = KFPermissionConstants.getLocationToggleGpsOnlyDialogTitle()
                content = KFPermissionConstants.getLocationToggleGpsOnlyDialogContent()
                buttonRes = R.string.go_adjust
            }
            else -> {
                title = KFPermissionConstants.getLocationToggleNetOnlyDialogTitle()
                content = KFPermissionConstants.getLocationToggleNetOnlyDialogContent()
                buttonRes = R.string.go_adjust
            }
        }
        clearDialog(permission)
        val dialog = showDialog(activity,
            title = title,
            content = content,
            negativeBtn = ResourceUtil.getString(R.string.cancel),
            negativeClick = Runnable {
                callback?.onPermissionDenied(permission)
            },
            positiveBtn = ResourceUtil.getString(buttonRes),
            positiveClick = Runnable {
                // The fail-tips dialog goes through the permission-keyed showDialog overload, so
                // it takes over this scene's slot in _dialogs and dismisses whatever dialog is
                // tracked there.
                LocationManagerUtil.getInstance().checkSwitch(activity) {
                    showOpenTogglePageFailTipsDialog(activity, toggleState, permission)
                }
                // The toggle is still off when the user leaves for the toggle page, so the
                // request is reported as denied now.
                callback?.onPermissionDenied(permission)
            })
        if (dialog != null)
            _dialogs[permission.requestCode] = WeakReference(dialog)
    }

    // 拉起HomeMsgCard：需要开启权限
    private fun performShowPermissionDeniedHomeMsgCard(permission: Permission) {
        val title: String
        val content: String
        // Start-off and serving use the background-location texts, and all other codes use the
        // foreground texts.
        if (permission.requestCode == SCENE_START_OFF || permission.requestCode == SCENE_SERVING) {
            title = KFPermissionConstants.getBackgroundLocationCardTitle()
            content = KFPermissionConstants.getBackgroundLocationCardContent()
        } else {
            title = KFPermissionConstants.getForegroundLocationCardTitle()
            content = KFPermissionConstants.getForegroundLocationCardContent()
        }
        val button = ResourceUtil.getString(R.string.go_on)
        // The permission card opens the "permis_settings" system path, while the toggle card below
        // opens "loc_toggle_page".
        val url = UrlJumper.getInstance().getSystemPath("permis_settings")
        showHomeMsgCard(permission, title, content, button, url)
    }

    // 拉起home msg：需要开启定位开关
    private fun performShowToggleErrorHomeMsgCard(permission: Permission, @ToggleStateDef.ToggleState toggleState: Int) {
        val title: String
        val content: String
        val buttonRes: Int
        // This is the same state-to-text choice as performShowToggleErrorDialog, using the card
        // strings instead of the dialog strings.
        when (toggleState) {
            ToggleStateDef.OFF -> {
                title = KFPermissionConstants.getLocationToggleOffCardTitle()
                content = KFPermissionConstants.getLocationToggleOffCardContent()
                buttonRes = R.string.go_open
            }
            ToggleStateDef.GPS_ONLY -> {
                title = KFPermissionConstants.getLocationToggleGpsOnlyCardTitle()
                content = KFPermissionConstants.getLocationToggleGpsOnlyCardContent()
                buttonRes = R.string.go_adjust
            }
            else -> {
                title = KFPermissionConstants.getLocationToggleNetOnlyCardTitle()
                content = KFPermissionConstants.getLocationToggleNetOnlyCardContent()
                buttonRes = R.string.go_adjust
            }
        }
        val button = ResourceUtil.getString(buttonRes)
        val url = UrlJumper.getInstance().getSystemPath("loc_toggle_page")
        showHomeMsgCard(permission, title, content, button, url)
    }

    // 拉起定位开关失败的解释dialog
    private fun showOpenTogglePageFailTipsDialog(
        activity: FragmentActivity,
        @ToggleStateDef.ToggleState toggleState: Int,
        permission: Permission
    ) {
        // Here the else branch covers OFF and any unknown state, whereas in the two toggle-error
        // methods above the else branch covers NETWORK_ONLY.
        val msg = when (toggleState) {
            ToggleStateDef.GPS_ONLY -> {
                ResourceUtil.getString(R.string.txt_dialog_gps_only_error_msg)
            }

            ToggleStateDef.NETWORK_ONLY -> {
                ResourceUtil.getString(R.string.txt_dialog_power_save_mode_error_msg)
            }

            else -> {
                ResourceUtil.getString(R.string.txt_dialog_gps_error_msg)
            }
        }
        // The dialog has only a title and one acknowledge button with no action, and it is
        // registered under the permission's request code like the other dialogs.
        showDialog(
            permission,
            activity,
            title = msg,
            negativeBtn = ResourceUtil.getString(R.string.i_know)
        )
    }

    /**
     * Each factory returns a new anonymous Permission whose request code equals its SCENE
     * constant, which the scene checks above rely on; this one asks for fine location and is not
     * compulsive.
     */
    override fun getOnHomePageShow(): Permission = object : Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        override fun getDesc(): String = "定位"
        override fun getRequestCode(): Int = SCENE_HOME_PAGE
        override fun checkOnPageStarted(): Boolean = false
        override fun getScene(): Int = 1
        override fun isCompulsive(): Boolean = false
        override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists only from API 29, so older devices fall back to fine
     * location for the start-off scene, which is compulsive.
     */
    override fun getOnStartOff(): Permission = object : Permission {
        override fun getString(): Array<String> =
            arrayOf(if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION)
        override fun getDesc(): String = "定位"
        override fun getRequestCode(): Int = SCENE_START_OFF
        override fun checkOnPageStarted(): Boolean = false
        override fun getScene(): Int = 2
        override fun isCompulsive(): Boolean = true
        override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    }

    override fun getOnClickModeSettings(): Permission = object : Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        override fun getDesc(): String = "定位"
        override fun getRequestCode(): Int = SCENE_MODE_SETTINGS
        override fun checkOnPageStarted(): Boolean = false
        override fun getScene(): Int = 1
        override fun isCompulsive(): Boolean = false
        override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    }

    /**
     * This has the same permission choice as start-off, but it is the only factory whose
     * checkOnPageStarted returns true.
     */
    override fun getOnOrderServing(): Permission = object : Permission {
        override fun getString(): Array<String> =
            arrayOf(if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION)
        override fun getDesc(): String = "定位"
        override fun getRequestCode(): Int = SCENE_SERVING
        override fun checkOnPageStarted(): Boolean = true
        override fun getScene(): Int = 2
        override fun isCompulsive(): Boolean = true
        override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    }

    /**
     * The JS-call scene asks for foreground location only, yet it follows the dialog path rather
     * than the card path.
     */
    override fun getOnJsCall(): Permission = object : Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        override fun getDesc(): String = "定位"
        override fun getRequestCode(): Int = SCENE_JS_CALL
        override fun checkOnPageStarted(): Boolean = false
        override fun getScene(): Int = 1
        override fun isCompulsive(): Boolean = false
        override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    }

    // 定位开关状态检查回调
    interface SwitchStateCheckCallback {
        fun onSwitchOff(permission: Permission)
        fun onGpsOnly(permission: Permission)
        fun onSwitchOn(permission: Permission)
        fun onNetworkOnly(permission: Permission)
    }

    // 展示首页消息卡片，卡片id由权限名、请求码和场景拼接而成
    private fun showHomeMsgCard(
        permission: Permission,
        title: String,
        content: String,
        button: String,
        buttonClick: String
    ) {
        // Example: the home-page permission yields "android.permission.ACCESS_FINE_LOCATION" + 0 +
        // 1 = "android.permission.ACCESS_FINE_LOCATION01". reduce throws on an empty array, but
        // every factory here supplies exactly one element, which reduce returns unchanged.
        val msg = permission.string.reduce { acc, i -> acc + i } + permission.requestCode + permission.scene
        HomeMsgProvider.getInstance().showCard(
            msg,
            HOME_MSG_TYPE,
            HOME_MSG_SUB_TYPE,
            title,
            content,
            "kfdriver_location_permission_home_msg",
            button,
            buttonClick,
            true
        )
    }

    private fun hideHomeMsgCard(permission: Permission) {
        // The id is built exactly as in showHomeMsgCard; for start-off on API 29 and above it is
        // "android.permission.ACCESS_BACKGROUND_LOCATION12".
        val msg = permission.string.reduce { acc, i -> acc + i } + permission.requestCode + permission.scene
        HomeMsgProvider.getInstance().hideCard(
            msg,
            HOME_MSG_TYPE,
            HOME_MSG_SUB_TYPE,
            msg
        )
    }

    /**
     * The entry is removed even if its reference was already cleared; dismissAllowingStateLoss
     * lets the dismissal go through after the activity has saved its state.
     */
    private fun clearDialog(permission: Permission) {
        val dialog = _dialogs[permission.requestCode]
        if (dialog != null) {
            _dialogs.remove(permission.requestCode)
            dialog.get()?.dismissAllowingStateLoss()
        }
    }

    private fun showDialog(
        permission: Permission,
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null
    ): DialogFragment? {
        // Clearing first keeps at most one tracked dialog per request code. When this is reached
        // from the toggle-error positive button, it also dismisses the dialog that was registered
        // for that scene.
        clearDialog(permission)
        return super.showDialog(activity, title, content, negativeBtn, negativeClick, positiveBtn, positiveClick).also {
            if (it != null)
                _dialogs[permission.requestCode] = WeakReference(it)
        }
    }
}
