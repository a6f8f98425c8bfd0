package com.didi.sdk.business.core.msg.api

/**
 * The message centre's gate before a message is read aloud.
 */
object MsgTTSInterceptorServiceProvider {

    abstract class IMsgCenterTTSInterceptor {
        /**
         * True blocks the speech of a message; [emergencyType] marks an emergency message.
         */
        abstract fun isIntercepted(emergencyType: Boolean): Boolean
    }
}
