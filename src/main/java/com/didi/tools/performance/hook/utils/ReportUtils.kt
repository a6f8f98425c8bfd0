/*
 * Builds small event maps and sends them through OmegaSDK.trackEvent. Each map holds a fixed SDK
 * version string and the device model. The hook-error and init-error reports each read a boolean
 * flag from the "performance_hook" storage and return early if it is set. Otherwise they send the
 * event and then set the flag. The message and abort-hook reports keep no flag and send on every
 * call. The TYPE_ constants are exposed as type strings for callers.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.KVStorageServiceManager

class ReportUtils {
    companion object{

        private const val IO_THREAD_ERROR_EVENT = "tech_hook_io_thread_error"

        private const val IO_THREAD_MSG_EVENT = "tech_hook_io_thread_msg"

        private const val IO_THREAD_INIT_ERROR_EVENT = "tech_hook_io_thread_init_error"

        private const val THREAD_SUSPEND_ABORT_HOOK_EVENT = "tech_thread_suspend_abort_hook"

        const val TYPE_ABORT_HOOK_TIME_OUT = "0"
        const val TYPE_ABORT_HOOK_ERROR = "1"
        const val TYPE_ABORT_HOOK_INIT = "2"

        const val TYPE_TI_HOOK_GET_INFO_ERROR = "0"

        const val TYPE_TI_HOOK_GET_INFO_CHECK = "1"

        const val TYPE_TI_HOOK_NO_START_ERROR = "2"

        const val TYPE_TI_HOOK_INIT_CHECK = "3"

        const val TYPE_TI_HOOK_START_ERROR = "4"

        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // Returns before building anything if the flag is already true, so a repeat call sends
            // nothing.
            val hasReport = KVStorageServiceManager.getInstance().getStorage("performance_hook").getBoolean("is_reported", false)
            if (hasReport) {
                return
            }

            val infos = HashMap<String, Any>()
            infos["allow"] = allow
            infos["sdk_ver"] = "0.1.9"
            // The string template turns a null model into the text "null" rather than leaving the
            // value absent.
            infos["model"] = "${DeviceInfoProvider.getInstance().model}"

            OmegaSDK.trackEvent(IO_THREAD_ERROR_EVENT, infos)
            // The flag is written only after trackEvent returns. If tracking throws, the flag
            // stays false and a later call tries again.
            KVStorageServiceManager.getInstance().getStorage("performance_hook").putBoolean("is_reported", true)
        }

        @JvmStatic
        fun reportInitError() {
            // Uses its own flag key, so an earlier hook-error report does not suppress this one.
            val hasReport = KVStorageServiceManager.getInstance().getStorage("performance_hook").getBoolean("is_init_reported", false)
            if (hasReport) {
                return
            }
            val infos = HashMap<String, Any>()
            infos["sdk_ver"] = "0.1.9"
            infos["model"] = "${DeviceInfoProvider.getInstance().model}"
            OmegaSDK.trackEvent(IO_THREAD_INIT_ERROR_EVENT, infos)
            KVStorageServiceManager.getInstance().getStorage("performance_hook").putBoolean("is_init_reported", true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val infos = HashMap<String, Any>()
            infos["type"] = type
            infos["msg"] = msg
            infos["sdk_ver"] = "0.1.9"
            infos["model"] = "${DeviceInfoProvider.getInstance().model}"
            // No flag is checked here, so every call sends an event with type and msg passed
            // through unchanged.
            OmegaSDK.trackEvent(IO_THREAD_MSG_EVENT, infos)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val infos = HashMap<String, Any>()
            infos["type"] = type
            infos["msg"] = msg
            infos["sdk_ver"] = "0.1.9"
            infos["model"] = "${DeviceInfoProvider.getInstance().model}"
            OmegaSDK.trackEvent(THREAD_SUSPEND_ABORT_HOOK_EVENT, infos)
        }
    }
}
