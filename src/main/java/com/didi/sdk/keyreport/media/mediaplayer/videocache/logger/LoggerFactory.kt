/*
 * Passes each Logger call to BusinessLogger under a fixed prefix plus the caller's tag. Exceptions
 * and placeholder arguments are folded into the message text.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import com.didi.sdk.business.api.BusinessLogger
import java.util.Date

class LoggerFactory(tag: String) : Logger {
    private var logTag: String = "视频缓存-" + tag

    override fun debug(msg: String) {
        BusinessLogger.getInstance().debug(logTag, msg)
    }

    override fun info(msg: String) {
        BusinessLogger.getInstance().info(logTag, msg)
    }

    override fun warn(msg: String) {
        BusinessLogger.getInstance().warn(logTag, msg)
    }

    override fun error(msg: String, e: Throwable) {
        // The throwable is added through its toString, so no stack trace reaches the log.
        BusinessLogger.getInstance().error(logTag, "$msg Throwable:$e")
    }

    override fun error(msg: String, e: Exception) {
        BusinessLogger.getInstance().error(logTag, "$msg Exception:$e")
    }

    override fun warn(msg: String, e: Exception) {
        BusinessLogger.getInstance().warn(logTag, "$msg Exception:$e")
    }

    override fun error(msg: String) {
        BusinessLogger.getInstance().error(logTag, msg)
    }

    // "{}" in msg is a placeholder for the argument.
    override fun warn(msg: String, add: String) {
        // Every "{}" is replaced, so with add "x", "a {} b {}" becomes "a x b x".
        BusinessLogger.getInstance().warn(logTag, msg.replace("{}", add))
    }

    override fun warn(msg: String, date: Date, path: String) {
        // The placeholders are filled in order, date then path, and any third "{}" stays as it is.
        BusinessLogger.getInstance().warn(logTag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    companion object {

        @JvmStatic
        fun getLogger(tag: String): LoggerFactory {
            // Each call makes a new instance, and nothing is cached per tag.
            return LoggerFactory(tag)
        }
    }
}
