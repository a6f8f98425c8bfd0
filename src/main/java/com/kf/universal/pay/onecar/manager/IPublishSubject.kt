/*
 * Lets an implementer be handed an RxJava PublishSubject of IManagerIntent values.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * Description: PublishSubject订阅器
 */
interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
