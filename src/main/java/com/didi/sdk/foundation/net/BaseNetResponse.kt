package com.didi.sdk.foundation.net

/**
 * The envelope of every back-end reply: errno 0 means success, any other value comes with errmsg.
 * Reply models subclass it and add their `data`.
 */
open class BaseNetResponse() {
    /**
     * Defaults to 0, so a reply without errno reads as success.
     */
    var errno: Int = 0
    var errmsg: String? = null

    constructor(errno: Int, errmsg: String?) : this() {
        this.errno = errno
        this.errmsg = errmsg
    }
}
