/*
 * Declares one yes-or-no check that implementers answer per key.
 */
package com.didi.tools.ultron.loader

interface Controller {
    /**
     * 控制器，流程控制
     */
    fun controlAllowed(key: String): Boolean
}
