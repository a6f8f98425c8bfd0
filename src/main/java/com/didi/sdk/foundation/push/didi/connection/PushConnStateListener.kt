package com.didi.sdk.foundation.push.didi.connection

/**
 * 长连接状态；Callback 报告被踢下线后重新获取推送票据的结果。
 */
interface PushConnStateListener {

    interface Callback {
        fun onSuccess()

        /**
         * The code tells why fetching the push ticket again failed.
         */
        fun onError(code: Int)
    }
}
