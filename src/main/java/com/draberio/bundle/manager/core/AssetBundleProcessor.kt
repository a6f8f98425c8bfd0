/*
 * Unpacks the zip bundles shipped in the app's DRNBundles asset folder. handle lists those asset
 * file names and parses each into a name and version. It keeps the bundles that BundleEvents does
 * not report as unzipped, or all of them when there are no local bundles. It then unzips them
 * concurrently through AssetBundleDownloader and calls BundleEvents.notifyChanged. When nothing is
 * left to unzip, it returns early without notifying.
 */
package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.AssetBundleDownloader
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.peltelin.driver.app.AppHolder
import com.didi.sdk.business.api.BusinessLogger
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class AssetBundleProcessor {

    /**
     * Runs on Dispatchers.IO, and the caller suspends until the unzip tasks and the notification
     * are done.
     */
    suspend fun handle() = withContext(Dispatchers.IO + exceptionHandler) {
        val assetFileNames = getAssetFileNames(AppHolder.getApplication())
        val assetBundleModels = getAssetBundleModels(assetFileNames)

        val locaBundles = BundleEvents.getLocalBundles()
        val tempBundles = mutableListOf<AssetBundleModel>()
        // With no local bundles at all, the per-bundle unzipped check is skipped and every parsed
        // asset is queued.
        if (locaBundles.isNotEmpty()){
            assetBundleModels.forEach { model->
                if (!BundleEvents.isUnzipped(model.name, model.version)) {
                    tempBundles.add(model)
                }
            }
        }else{
            tempBundles.addAll(assetBundleModels)
        }
        if (tempBundles.isEmpty()) {
            BusinessLogger.getInstance().log(TAG, "预置包已经全部解压过了")
            // Returning here skips both the unzipping and notifyChanged.
            return@withContext
        }

        val unzipSuccess = unzipAssetToFilesDir(AppHolder.getApplication(), tempBundles)
        BusinessLogger.getInstance().log(TAG, "AssetBundle包， unzipSuccess = $unzipSuccess")
        // Reached after all unzip tasks finish, whatever their individual results.
        BundleEvents.notifyChanged()
    }

    private fun getAssetFileNames(context: Context): List<String> {
        val assetManager = context.assets
        val assets = mutableListOf<String>()
        try {
            // A null listing or an IOException leaves the list empty, so handle then has nothing
            // to unzip.
            assetManager.list("DRNBundles/")?.let {
                assets.addAll(it.asList())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return assets
    }

    private fun getAssetBundleModels(assetFileNames: List<String>): List<AssetBundleModel> {
        val bundleList = mutableListOf<AssetBundleModel>()
        assetFileNames.forEach { fileName ->
            // Asset file names have the form <name>@<version>.zip
            val pattern = Pattern.compile("(.*)@(.*).zip")
            val matcher = pattern.matcher(fileName)
            if (matcher.find()) {
                val name = matcher.group(1)
                val version = matcher.group(2)
                // Names whose name or version part is empty are dropped.
                if (!name.isNullOrEmpty() && !version.isNullOrEmpty()) {
                    val bundleItem = AssetBundleModel().apply {
                        this.name = name
                        this.version = version
                        this.fileName = fileName
                    }
                    bundleList.add(bundleItem)
                }
            }
        }
        return bundleList
    }

    private suspend fun unzipAssetToFilesDir(context: Context, unloadZips: List<AssetBundleModel>): Boolean {
        val taskList = unloadZips.map {
            val bundleItem = AssetBundleModel().apply {
                this.name = it.name
                this.version = it.version
                this.fileName = it.fileName
            }
            AssetBundleDownloader.unzipAsync(context, bundleItem)
        }
        val state = taskList.awaitAll()
        // Success requires every task state to equal BundleDownloadState.Success.code, and an
        // empty list counts as success.
        val isAllDownloadSuccess = state.all { result-> result.state == BundleDownloadState.Success.code }
        BusinessLogger.getInstance().log(TAG, "asset bundle unzip, isAllDownloadSuccess = $isAllDownloadSuccess")
        return true
    }
}
