/*
 * Keeps one process-wide locator in the companion object and hands out comment repositories from
 * it, creating the default locator lazily.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredninetyfiveaxaehh.UserExpCommentRepository

/**
 * 体验报告评论仓库的服务定位器
 * 首次获取时默认使用 DefaultUserExpCommentServiceLocator
 */
abstract class UserExpCommentServiceLocator {
    companion object {
        /**
         * Starts null and is filled by the first instance() call; every later call returns that
         * same object.
         */
        private var instance: UserExpCommentServiceLocator? = null
        fun instance() : UserExpCommentServiceLocator {
            if (instance == null) {
                // A CommentServiceLocator is what gets created here.
                instance = CommentServiceLocator()
            }
            return instance!!
        }
    }
    /**
     * Subclasses build the UserExpCommentRepository, using the given Context.
     */
    abstract fun getCommentServiceLocator(context: Context) : UserExpCommentRepository
}
