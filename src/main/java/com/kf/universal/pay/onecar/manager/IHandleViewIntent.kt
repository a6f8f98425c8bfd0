/*
 * One callback lets an implementer receive view intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 *
 * DESC: 处理通用Intent的接口
 */
interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
