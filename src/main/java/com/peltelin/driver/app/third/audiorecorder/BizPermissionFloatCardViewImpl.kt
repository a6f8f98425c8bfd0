/*
 * Supplies the permission tips card the recorder SDK shows over an activity, lazily attaching one
 * card to the activity's decor view. Reads of view look the card up by id before inflating, so
 * repeated reads reuse it; setContent writes into that card, while setTitle leaves it unchanged.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 权限遮罩层实现
 */
class BizPermissionFloatCardViewImpl(private val context: Context) :
    AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
    override val view: View?
        get() {
            // Only a FragmentActivity context can host the card; any other context, or a decor
            // view that is not a FrameLayout, yields null.
            val activity = context as? FragmentActivity
            val activityDecorView = activity?.window?.decorView as? FrameLayout ?: return null
            // Looking up by id keeps repeated reads from adding duplicate cards.
            var permissionTips = activityDecorView.findViewById<View>(R.id.permissionTips)
            if (permissionTips == null) {
                val inflater = LayoutInflater.from(activity)
                // Inflating with attachToRoot set to false returns the card root, which is then
                // added to the decor view.
                permissionTips = inflater.inflate(
                    R.layout.hh_layout_permission_tips_card, activityDecorView, false
                )
                // Added as the last child, so the FrameLayout draws it above existing content.
                activityDecorView.addView(permissionTips)
            }
            return permissionTips
        }

    /**
     * The title is ignored; returning this keeps calls chainable.
     */
    override fun setTitle(title: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        return this
    }

    override fun setContent(content: String?): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView {
        // Reading view here may inflate and attach the card if it is not yet present.
        val contentView =
            view?.findViewById<KfTextView>(R.id.permissionTipsContentView)
        contentView?.text = content
        return this
    }
}
