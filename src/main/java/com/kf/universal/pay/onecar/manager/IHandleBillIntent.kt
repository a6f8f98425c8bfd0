/*
 * One callback lets an implementer receive bill intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 *
 * DESC: 处理账单Intent的接口
 */
interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
