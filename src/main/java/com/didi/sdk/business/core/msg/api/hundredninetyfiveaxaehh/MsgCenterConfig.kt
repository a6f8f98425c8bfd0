/*
 * Bundles the message center's parts (business functions, data source, card factory, tracker) into
 * one read-only holder, built by running a lambda on a Builder.
 */
package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {
    companion object {
        /**
         * Any setter the block skips leaves that part null in the result.
         */
        fun build(block: Builder.() -> Unit): MsgCenterConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null
        /**
         * Setters return the builder for chaining, and a repeated call keeps the last value.
         */
        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: ICardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        /**
         * Reads the fields at call time, so later setter calls leave an already built config
         * unchanged.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }

    }


}
