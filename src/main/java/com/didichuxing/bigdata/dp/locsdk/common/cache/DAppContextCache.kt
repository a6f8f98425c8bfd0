/*
 * Holds the application context and its cache directories as process-wide state, filled only by
 * setApplicationContext; before that call every getter returns null.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didi.sdk.business.api.BusinessLogger

import java.io.File

object DAppContextCache {

    private var applicationContext: Context? = null

    private var cacheDir: File? = null

    private var externalCacheDir: File? = null

    fun setApplicationContext(context: Context) {
        applicationContext = context.applicationContext

        // Both cache dirs are read once here from the given context and stored, so the getters
        // return these snapshots.
        cacheDir = context.cacheDir
        externalCacheDir = context.externalCacheDir

        // 日志
        BusinessLogger.getInstance().log("DAppContextCache set: $cacheDir")
    }

    fun getApplicationContext(): Context? = applicationContext

    fun getCacheDir(): File? {
        return cacheDir
    }

    fun getExternalCacheDir(): File? {
        return externalCacheDir
    }

    fun getExternalFilesDir(type: String?): File? = applicationContext?.getExternalFilesDir(type)
}
