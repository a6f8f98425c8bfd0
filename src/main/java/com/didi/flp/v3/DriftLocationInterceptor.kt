/*
 * Wraps native drift-model calls in a single object: init copies model assets into app storage and
 * records the parameter and model file paths, start passes those paths to the native model, and
 * GPS and wifi updates feed it until stop. Every public entry except init first checks the
 * ApolloProxy switch and returns early when it is off. Exceptions are caught and printed, so
 * callers only see status codes. init must run before start, or the paths stay null and start does
 * nothing.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FileUtils
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.coordinate.transform.CoordinateTransformUtil
import java.io.File

/**
 * 飘移GPS拦截器
 */
object DriftLocationInterceptor {

    /**
     * Set only by copyModel; start skips the native call while either path is null or empty.
     */
    private var parasPath: String? = null
    private var modelPath: String? = null

    /**
     * 拷贝模型文件
     * @param context Context
     * @return String
     */
    private fun copyModel(context: Context): String {
        val filesDir = context.filesDir
        if (null != filesDir) {
            var modelFilePath = filesDir.absolutePath + File.separator
            val modelFilePathTmp = modelFilePath + "FLPSDK" + "/"
            // Assets from dirft_models are copied into filesDir/FLPSDK/, and the two paths below
            // are built inside that folder.
            FileUtils.copyAssets(context, "dirft_models", modelFilePathTmp)
            modelFilePath = modelFilePathTmp
            parasPath = "${modelFilePath}feature_params_history.txt"
            modelPath = "${modelFilePath}model.ckpt"
            BusinessLogger.getInstance().log("parasPath:$parasPath,modelPath:$modelPath")
            return modelFilePath
        }
        // Without a files directory the paths stay unset, so a later start is a no-op.
        return ""
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        copyModel(context)
    }

    /**
     * 更新GPS，返回漂移标记
     * 开关关闭时返回-3，克隆或处理失败时返回-2
     */
    fun updateGPS(location: Location): Int {
        val apolloProxy = ApolloProxy.getInstance()
        if (!apolloProxy.isEnabled()) {
            return -3
        }
        // Stays -2 when cloning returns null or any step throws; otherwise it becomes the native
        // return value.
        var result = -2
        try {
            // A new Location is built, so the coordinate rewrite below leaves the caller's object
            // unchanged.
            val newLocation = cloneLocation(location)
            newLocation?.let {
                // Converts WGS-84 to GCJ-02; element 0 is written back as longitude and element 1
                // as latitude, and altitude is not reassigned.
                val newGpsCoord = CoordinateTransformUtil.wgs84ToGcj02(
                    it.longitude,
                    it.latitude,
                    it.altitude
                )
                it.longitude = newGpsCoord[0]
                it.latitude = newGpsCoord[1]
                result = JniUtils.updateGpsForDrift(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 更新wifi信息
     */
    fun updateDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        val apolloProxy = ApolloProxy.getInstance()
        if (!apolloProxy.isEnabled()) {
            return
        }
        try {
            JniUtils.updateWifiLocationForDrift(didiWifiLocation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动飘移模型
     */
    fun start() {
        val apolloProxy = ApolloProxy.getInstance()
        if (!apolloProxy.isEnabled()) {
            return
        }
        try {
            // Local copies let the mutable properties smart-cast to non-null for the checks below.
            val parasPath = parasPath
            if (parasPath != null) {
                val modelPath = modelPath
                if (modelPath != null && parasPath.isNotEmpty() && modelPath.isNotEmpty()) {
                    JniUtils.startDriftModel(parasPath, modelPath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止飘移模型
     */
    fun stop() {
        val apolloProxy = ApolloProxy.getInstance()
        if (!apolloProxy.isEnabled()) {
            return
        }
        try {
            JniUtils.stopDriftModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
