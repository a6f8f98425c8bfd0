/*
 * Declares how a Context becomes a car-circle repository, and holds one locator, always a
 * CarCircleServiceLocator, shared through instance.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository
    companion object {
        private var locator : UserExpCarCircleServiceLocator? = null

        val instance : UserExpCarCircleServiceLocator
            get() {
                // The first read creates the locator and later reads return that same object, so
                // the !! below cannot fail.
                if (locator == null){
                    locator = com.didi.sdk.keyreport.userexp.CarCircleServiceLocator()
                }
                return locator!!
            }
    }
}
