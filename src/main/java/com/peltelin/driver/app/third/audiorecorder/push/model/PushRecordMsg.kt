package com.peltelin.driver.app.third.audiorecorder.push.model

/**
 * The body of a recording push (991004): the id of the message and the time it expires at.
 */
class PushRecordMsg {

    /**
     * There are no setters, so both fields stay null and 0 unless the parser fills them.
     */
    private var messageId: String? = null

    private var expireTime: Long = 0

    fun messageId(): String? = messageId

    fun expireTime(): Long = expireTime

    override fun toString(): String = "PushRecordMsg(messageId=$messageId, expireTime=$expireTime)"
}
