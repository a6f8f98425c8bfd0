/*
 * Defines integer codes, zero through three, that pick which kind of message card a list holder
 * shows.
 */
package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

annotation class CardViewType {
    /**
     * Each code is distinct, so holders can be told apart by it.
     */
    companion object {
        /**
         * 播报消息
         */
        const val HOLDER_TYPE_BROADCAST = 0

        /**
         * 图片消息
         */
        const val HOLDER_TYPE_PIC = 1

        /**
         * 服务通知
         */
        const val HOLDER_TYPE_SERVICE_NOTICE = 2

        /**
         * 文本消息
         */
        const val HOLDER_TYPE_TEXT = 3
    }

}
