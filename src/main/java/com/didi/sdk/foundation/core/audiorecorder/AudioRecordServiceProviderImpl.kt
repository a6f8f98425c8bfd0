/*
 * Exposes audio recording, upload resumption, file slicing, listener registration and
 * microphone-permission checks through one provider, forwarding each call to a lazily built
 * AudioRecorderController, AudioRecordListenerDispatcher or MicPermissionChecker. Every delegate
 * and component reads business managers through lambdas over the current service config, so
 * replacing that config in init redirects all of them without rebuilding anything. init must run
 * first: until it completes, every other public method returns early or returns false. init is
 * serialized by a lock, while the other methods are gated only by an atomic flag.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers this class as the implementation of AudioRecordServiceProvider through the annotation
 * of the spi library.
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init, and replaced only when init receives a config that is not equal
     * to this one. Each supplier lambda below reads it at call time, so before init every one of
     * them yields null.
     */
    private var _curServiceConfig: AudioRecordServiceConfig? = null

    // listener 分发器
    private val listenerDispatcherLazy = lazy {
        // Receives suppliers rather than managers, so it always uses the managers of the most
        // recent config. It is created on first access, which normally happens inside init.
        AudioRecordListenerDispatcher(
            _acquirePassportManager = { _curServiceConfig?.bizManagers?.passportManager },
            _acquireOnlineStateManager = { _curServiceConfig?.bizManagers?.onlineStateManager },
            _acquireOrderServingManager = { _curServiceConfig?.bizManagers?.orderServingManager },
            _acquireTtsService = { _curServiceConfig?.bizManagers?.ttsService }
        )
    }
    private val _listenerDispatcher: AudioRecordListenerDispatcher get() = listenerDispatcherLazy.value

    // 各种业务服务的代理类
    private val _eventTracker = BizEventTrackerDelegate {
        // Each Biz delegate wraps a supplier that resolves its target on every use, so these
        // instances stay the same across re-init.
        _curServiceConfig?.bizManagers?.eventTracker
    }
    private val _logger = BizLoggerDelegate {
        _curServiceConfig?.bizManagers?.logger
    }
    private val _passportManager = BizPassportManagerDelegate {
        _curServiceConfig?.bizManagers?.passportManager
    }
    private val _onlineStateManager = BizOnlineStateManagerDelegate {
        _curServiceConfig?.bizManagers?.onlineStateManager
    }
    private val _orderServingManager = BizOrderServingManagerDelegate {
        _curServiceConfig?.bizManagers?.orderServingManager
    }
    private val _bizViewService = BizViewServiceDelegate {
        _curServiceConfig?.bizManagers?.viewService
    }
    private val _ttsService = BizTtsServiceDelegate {
        _curServiceConfig?.bizManagers?.ttsService
    }
    private val _uploadService = BizAudioUploaderDelegate {
        _curServiceConfig?.bizManagers?.audioUploader
    }

    // 麦克风权限检查器
    private val permissionCheckerLazy = lazy {
        // Shares the same delegate instances as the recorder, and takes the current page from the
        // config's topActivity when one is asked for.
        MicPermissionChecker(
            curPageProvider = { _curServiceConfig?.topActivity },
            passportManager = _passportManager,
            onlineStateManager = _onlineStateManager,
            orderServingManager = _orderServingManager,
            viewService = _bizViewService
        )
    }
    private val _permissionChecker: MicPermissionChecker get() = permissionCheckerLazy.value

    // 录音器
    private val recorderLazy = lazy {
        // Building the recorder reads _permissionChecker, so creating the recorder also creates
        // the checker if it does not exist yet.
        AudioRecorderController(
            permissionChecker = _permissionChecker,
            passportManager = _passportManager,
            onlineStateManager = _onlineStateManager,
            orderServingManager = _orderServingManager,
            ttsService = _ttsService
        )
    }
    private val _recorder: AudioRecorderController get() = recorderLazy.value

    /**
     * Set to true only at the end of init and never reset. The other methods read it without
     * taking the init lock.
     */
    private val _initFlag = AtomicBoolean(false)

    /**
     * Concurrent init calls run one at a time. Other methods can still run during a re-init, but
     * they pass the gate only after the first init has fully finished.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // The comparison uses equals. If serviceConfig is equal to the current one, the call
        // returns before recordConfig is used, so passing a new recordConfig alone changes
        // nothing.
        if (this._curServiceConfig == serviceConfig) {
            return
        }
        // Assigned before the initializer runs, so the delegates passed to it already resolve to
        // the new config's managers.
        _curServiceConfig = serviceConfig

        _logger.log("录音服务初始化：配置刷新开始：$recordConfig")

        // 初始化录音模块的全局依赖
        AudioRecordInitializer.initialize(
            appProvider = { serviceConfig.appContext },
            debugModeProvider = { serviceConfig.isDebuggable },
            logger = _logger,
            eventTracker = _eventTracker,
            listenerDispatcher = _listenerDispatcher,
            outerRecordConfig = recordConfig,
            passportManager = _passportManager,
            orderServingManager = _orderServingManager,
            uploadService = _uploadService
        )

        // 各个服务类刷新配置
        _eventTracker.attachContext(serviceConfig.appContext)
        // Both attachContext and bindContext receive the app context, in this order.
        _eventTracker.bindContext(serviceConfig.appContext)
        // doInit runs before resetListeners on every accepted init, including a re-init with a new
        // config.
        _listenerDispatcher.doInit()
        _listenerDispatcher.resetListeners()

        // The same recorder instance is initialized and then prepared on each accepted init. It is
        // never recreated.
        _recorder.initialize()
        _recorder.prepare()

        _eventTracker.setRecordConfig(recordConfig)

        _logger.log("录音服务初始化：配置刷新结束")

        // Set last so that the gate opens only after every step above has completed.
        _initFlag.set(true)
    }

    override fun isInitialized(): Boolean = _initFlag.get()

    override fun isRecording(): Boolean {
        // Checking the flag first avoids building the recorder before init.
        if (!isInitialized()) {
            return false
        }
        
        return _recorder.isRecording()
    }

    override fun startRecord() {
        // Passes 0L as the duration. How a zero duration is handled is decided in
        // AudioRecorderController.
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // 没有麦克风权限，直接丢弃，不通知
        if (!isMicPermissionGranted()) {
            _logger.log("触发开始录音失败（无麦克风权限）")
            return
        }

        _recorder.start(durationInMillis)
    }

    override fun stopRecord() {
        // Like the methods below, this silently ignores calls made before init, with no log entry
        // and no callback.
        if (!isInitialized()) {
            return
        }

        _recorder.stop()
    }

    override fun pauseRecord() {
        if (!isInitialized()) {
            return
        }

        _recorder.pause()
    }

    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        // A listener registered before init is dropped rather than queued, so callers must
        // register after init.
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }

        // Upload listeners map to the dispatcher's registerAudioUploadListener and
        // unregisterAudioUploadListener methods.
        _listenerDispatcher.registerAudioUploadListener(listener)
    }
    
    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }

        _listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }

        // Resuming uploads goes through the recorder, not the upload delegate directly.
        _recorder.resumeUpload()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }

        _recorder.sliceAudioFile()
    }

    override fun isMicPermissionGranted(): Boolean {
        // Reports false before init without consulting the checker, even if the system permission
        // is held.
        if (!isInitialized()) {
            return false
        }

        return _permissionChecker.isMicPermissionGranted()
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // When uninitialized, the callback is never invoked, so callers waiting on it get no
        // answer.
        if (!isInitialized()) {
            return
        }

        _permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Supplies scene 0 and defers to the scene overload, which applies the init check.
        requestMicPermission(0, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // The request is dropped before init, and the callback is not called.
        if (!isInitialized()) {
            return
        }

        _permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
