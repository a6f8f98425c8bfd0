package com.didi.sdk.foundation.permission.model

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.UrlJumper
import com.didi.sdk.foundation.permission.PermissionDialogFragment
import com.didi.sdk.foundation.permission.PermissionRequestFragment
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 权限申请流程：已授权直接走授权处理；否则在页面顶部显示申请说明并向系统申请，按结果走授权或拒绝处理。
 */
abstract class AbsPermission {

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    fun request(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // Already granted: no description card and no system request.
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Shown before the system request so the reason is on screen during it; the result
        // callback removes it before either handler runs.
        performShowPermissionRequestDesc(activity, permission)
        PermissionRequestFragment.request(activity, permission.string, permission.requestCode) { granted ->
            hideRequestDesc(activity)
            if (granted) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
    }

    /**
     * Every permission must be granted; an empty permission list counts as granted.
     */
    fun isGranted(context: Context, permission: Permission): Boolean = permission.string.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    // 系统弹窗期间在页面顶部说明申请原因
    protected fun showPermissionRequestDesc(activity: FragmentActivity, title: String, desc: String) {
        // Without a FrameLayout decor no card is shown, and hiding finds nothing either.
        val decor = activity.window?.decorView as? FrameLayout ?: return
        // Reuses a card already in the decor, so repeated calls update one card instead of
        // stacking them.
        val card = decor.findViewById(R.id.permissionTips)
            ?: LayoutInflater.from(activity).inflate(R.layout.hh_layout_permission_tips_card, decor, false).also { decor.addView(it) }
        card.findViewById<KfTextView>(R.id.permissionTipsContentView)?.text = "$title\n$desc"
    }

    private fun hideRequestDesc(activity: FragmentActivity) {
        val decor = activity.window?.decorView as? FrameLayout ?: return
        decor.findViewById<android.view.View>(R.id.permissionTips)?.let { decor.removeView(it) }
    }

    protected open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null
    ): DialogFragment? {
        // Showing after the state is saved would throw; returns null instead, so callers must
        // allow for no dialog.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return null
        }
        val dialog = PermissionDialogFragment().also {
            it.title = title
            it.content = content
            it.negativeBtn = negativeBtn
            it.negativeClick = negativeClick
            it.positiveBtn = positiveBtn
            it.positiveClick = positiveClick
        }
        dialog.show(activity.supportFragmentManager, "permission_dialog")
        return dialog
    }

    // 打开本应用的系统设置页，回到页面时重新检查
    protected fun goToSettingsPage(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            // Adding an observer to a resumed lifecycle replays ON_RESUME at once; requiring an
            // ON_STOP first makes only the return from settings count.
            private var left = false

            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) left = true
                if (event != Lifecycle.Event.ON_RESUME || !left) return
                // Removed before the check so that it runs once.
                activity.lifecycle.removeObserver(this)
                if (isGranted(activity, permission)) {
                    handlePermissionGranted(activity, callback, permission)
                } else {
                    // A denial after settings goes straight to the callback, not to
                    // handlePermissionDenied.
                    callback?.onPermissionDenied(permission)
                }
            }
        })
        // The observer is added before the jump so that the stop caused by the jump is seen.
        UrlJumper.getInstance().jump(UrlJumper.getInstance().getSystemPath("permis_settings"))
    }
}
