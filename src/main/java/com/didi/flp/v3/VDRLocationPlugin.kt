/*
 * Wraps a native VDR fusion engine as a location plugin. start() queues engine setup on
 * flpWorkThreadDispatcher and hooks a native listener, whose fused fixes pass through
 * locationOutPutStrategy. That method drops NaN fixes and fixes that fail locCorrect, then fans
 * each good fix out to four listener sets. isRunning is flipped on the calling thread right after
 * work is queued, so start and stop guard against repeats even before the queued work has run.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationLogger
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.utils.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.utils.locCorrect
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(service = DLocationPlugin::class, alias = "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {
    /**
     * Set as soon as start or stop has queued its work, so it records the requested state rather
     * than confirming the native engine actually started or stopped.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }
    /**
     * Copy-on-write lets callers add or remove listeners from any thread while
     * locationOutPutStrategy iterates a snapshot; adding the same listener twice keeps one entry.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet()
    }
    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy {
        CopyOnWriteArraySet()
    }
    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy {
        CopyOnWriteArraySet()
    }
    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy {
        CopyOnWriteArraySet()
    }

    companion object {
        /**
         * Created eagerly with the companion. The class is open and constructible, so other
         * instances can exist, each with its own flag and listener sets.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()
        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * Only clears the flag and queues no native stop, so a later start() queues a fresh
     * initialization.
     */
    override fun destroy() {
        super.destroy()

        isRunning.set(false)

    }

    /**
     * stop() clears the flag, so the following start() never hits its early return and always
     * queues a new init task.
     */
    override fun reStart() {
        stop()

        start()
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        flpWorkThreadDispatcher.execute(Runnable {

            val isUseGnss = ApolloProxy.getInstance().flpConfig.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().flpConfig.fusionVersion
            val is84 = ApolloProxy.getInstance().flpConfig.is84
            BusinessLogger.getInstance().log("ESKF start isMinSystem=${VdrConfig.isMinSystem}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            // Configuration flags are read inside the task, so changes made before the task runs
            // are picked up by this start.
            JniUtils.initWrapper(-2, false, VdrConfig.isMinSystem, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            // The ephemeris path is passed only after some earlier load has recorded one; an empty
            // path leaves the engine without it.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            //回调通知上层算法定位结果
            NativeUtils.setFuseLocNativeListener(object :
                NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation) {
                    locationOutPutStrategy(location)
                }
            })

        })

        // Set before the queued task runs; a second start() in that window returns early instead
        // of queuing another init.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }

        flpWorkThreadDispatcher.execute(Runnable {

            BusinessLogger.getInstance().log("ESKF stop")
            JniUtils.stopVDR()

        })

        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    /**
     * A null location passes both checks, because let yields null, which equals neither true nor
     * false. Every loop then skips it, so nothing is delivered. A fix with isNaNError true is
     * logged as "Nan" and dropped before any listener sees it.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location?.let { it.isNaNError() } == true) {
            BusinessLogger.getInstance().log("[ESKF] --> DLocation isNaNError")
            LocationLogger.logLocation("Nan", location)
            return
        }

        // A fix whose locCorrect is false is logged as "Correct" and dropped; only fixes passing
        // both checks reach the loops below.
        if (location?.let { it.locCorrect() } == false) {
            BusinessLogger.getInstance().log("[ESKF] --> DLocation locCorrect")
            LocationLogger.logLocation("Correct", location)
            return
        }

        for (dLocationListener in mDLocationListenerList) {
            if (location != null) {
                dLocationListener.onLocationChanged(location)
            }
        }
        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            val info =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (info != null) {
                // 0 maps to TUNNEL_OUT and 1 to TUNNEL_IN; any other value sends no callback for
                // that fix.
                when (info.slopeStatus) {
                    0 -> {
                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {

                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }
        }
        for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
            val dLocationExtra =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtra != null) {
                // 0 reports HIGH and 1 reports LOW, the reverse of the enum's declaration order;
                // other values send nothing.
                when (dLocationExtra.lowConfidenceStatus) {
                    0 -> {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.LOW)
                    }
                }
            }
        }

        for (gnssCalResultCallBack in mGnssCalResultCallBackCallBackList) {
            // Looked up by class name in the extra map with a safe cast, so a missing entry or one
            // of another type yields null and is skipped.
            val info = location?.getDLocationExtraMap()?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (info != null) {
                gnssCalResultCallBack.onResult(info)
            }
        }
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    /**
     * Adds to a set rather than replacing, so several slope callbacks can be registered at once;
     * the same applies to the other set methods below.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN,
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH,
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }
}
