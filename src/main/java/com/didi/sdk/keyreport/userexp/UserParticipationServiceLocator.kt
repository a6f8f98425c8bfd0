/*
 * Declares how a Context is turned into a UserEXPRepository, and keeps one locator created on
 * first access to instance.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserEXPRepository

abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository
    companion object {
        private var locator : UserParticipationServiceLocator? = null

        val instance : UserParticipationServiceLocator
            get() {
                // locator is private and set only here, so instance is always a
                // UserParticipationLocatorImpl and is reused after the first read.
                if (locator == null){
                    locator = UserParticipationLocatorImpl()
                }
                return locator!!
            }
    }
}
