/*
 * Turns dispatch push messages into dialogs. getDmcHookInfo parses the message's hook info JSON
 * into dialog info, which showCommonDialog then shows through DialogServiceManager after filling
 * in a default button. showEnvelopeDialog passes pop info to an EnvelopeFragment shown by
 * EnvelopeDialogHelper. No state is kept between calls.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.EnvelopeDialogHelper
import com.didi.sdk.util.collection.CollectionUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.ArrayList

object DispatchDialogUtils {
    /**
     * Returns null when the hook info string is empty or is not valid JSON; only
     * JsonSyntaxException is caught, so any other exception reaches the caller.
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.getHookInfo())) {
                val exceptionInfo =
                    Gson().fromJson(dmcMsg.data?.getHookInfo(), DispatchDmcData.ExceptionInfo::class.java)
                return exceptionInfo.getDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // The parse failure is logged as a warning and turned into a null result instead of
            // being rethrown.
            BusinessLogger.getInstance().warn("DispatchDialogUtils", "解析DMC HookInfo失败")
            return null
        }
        return null
    }

    /**
     * Shows the hook dialog; without buttons a single highlighted acknowledge button is added.
     */
    fun showCommonDialog(context: Context, hookInfo: DialogServiceProvider.DialogInfo?) {
        // A null info or one with an empty title is dropped silently, so nothing is shown.
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // The caller's hookInfo is changed in place: its button list is replaced only when it has
        // no buttons, and an existing list is left as it is.
        if (CollectionUtil.isEmpty(hookInfo.button)) {
            hookInfo.button = ArrayList<DialogButtonInfo>().also { button ->
                button.add(DialogButtonInfo().apply {
                    text = context.getString(R.string.hh_dispatch_know)
                    is_highlight = true
                    type = 2
                })
            }
        }
        // Shows the info, including any default button added above.
        DialogServiceManager.getInstance().showDialog(context, hookInfo)
    }

    /**
     * Shows the envelope dialog; a pop info without a title is skipped.
     */
    fun showEnvelopeDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // Only a non-null pop info with an empty title is skipped; a null popInfo is not skipped
        // here and is passed on to EnvelopeFragment.
        if (popInfo != null && TextUtils.isEmpty(popInfo.getTitle())) {
            return
        }
        val envelopeFragment = EnvelopeFragment(context, popInfo)
        EnvelopeDialogHelper.getInstance().show(supportFragmentManager, envelopeFragment, 0)
    }
}
