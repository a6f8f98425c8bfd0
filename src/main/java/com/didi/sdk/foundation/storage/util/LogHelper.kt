/*
 * Sends debug and error messages to Android's log when the caller's flag is set, and otherwise to
 * the business logger.
 */
package com.didi.sdk.foundation.storage.util

import android.util.Log
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.storage.core.config.StorageCore

object LogHelper {
    fun d(tag: String, msg: String, systemLog :Boolean) {
        if(systemLog){
            // The config is read on each call; when it is disabled the message is dropped, not
            // sent to the business logger.
            if(StorageCore.logConfig.get().isEnabled()){
                Log.d(tag, msg)
            }
        }else {
            BusinessLogger.getInstance().debug("$tag $msg")
        }
    }

    fun e(tag: String, msg: String , throwable: Throwable? , systemLog :Boolean) {
        if(systemLog){
            if(StorageCore.logConfig.get().isEnabled()){
                Log.e(tag,msg,throwable)
            }
        }else {
            BusinessLogger.getInstance().error(tag, msg , throwable)
        }
    }
}
