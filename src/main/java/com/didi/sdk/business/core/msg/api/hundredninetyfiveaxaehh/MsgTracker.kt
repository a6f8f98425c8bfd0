package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

/**
 * The message center's tracking.
 */
class MsgTracker {

    interface ITrackerDelegate
}
