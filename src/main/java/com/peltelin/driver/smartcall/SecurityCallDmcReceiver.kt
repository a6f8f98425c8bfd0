/*
 * Handles a pushed call request. Without call permission it uploads a no-permission status and
 * stops; otherwise, unless a call is already running, it marks the manager as calling and starts
 * the call.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.business.core.smartcall.api.SecurityCallManager
import com.didi.sdk.foundation.tools.PermissionUtil

/**
 * DMC接受呼叫安全通话
 */
class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {
    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        // A message without data is dropped with no status upload.
        val entity = dmcMsg.data ?: return
        if (!PermissionUtil.hasCallPermission()) {
            SmartCallingBiz.uploadCallStatus(entity.getPhoneId(), entity.getPhoneType(), CallStatus.Status.NO_PERMISSION.getValue(), entity.getOid(), null)
            return
        }
        // A message that arrives while a call is running is ignored without reporting any status.
        if (SecurityCallManager.getInstance().isCalling()) {
            return
        }
        SecurityCallManager.getInstance().setCalling(true)
        SecurityCallManager.getInstance().startCall(entity)
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }

}
