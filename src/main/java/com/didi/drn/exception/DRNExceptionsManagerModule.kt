/*
 * Replaces React Native's built-in exceptions module with one that turns each JavaScript error
 * report into a JavascriptException plus a JSON object of extra data. The JSON also gets the fatal
 * flag and error name. The code looks up the container for the report's root view tag and bundles
 * the exception, container and JSON into an ExceptionRequest. It then passes that request to
 * ExceptionDistributionCenter and does not call the base reportException.
 */
package com.didi.drn.exception

import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.core.container.DrnContainer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.ExceptionsManagerModule
import com.facebook.react.util.ExceptionDataHelper
import com.facebook.react.util.JSStackTrace

import org.json.JSONObject

/**
 * Registering under the same module name and allowing override makes React Native use this class
 * in place of its own ExceptionsManager.
 */
@ReactModule(name = "ExceptionsManager", canOverrideExistingModule = true)
class DRNExceptionsManagerModule(private val reactContext: ReactApplicationContext, devSupportManager: DevSupportManager) : ExceptionsManagerModule(devSupportManager) {
    private val TAG = "DRNExceptionsManagerMod"

    /**
     * Each missing key or a null map falls back to a default, so the report is always built: an
     * empty message and name, an empty stack, and non-fatal.
     */
    override fun reportException(map: ReadableMap?) {
        val message = if (map != null && map.hasKey("message")) map.getString("message") ?: "" else ""
        val name = if (map != null && map.hasKey("name")) map.getString("name") ?: "" else ""
        val stack = if (map != null && map.hasKey("stack")) map.getArray("stack") else null
        val finalStack = stack ?: Arguments.createArray()
        val isFatal = if (map != null && map.hasKey("isFatal")) map.getBoolean("isFatal") else false
        val extraDataAsJson = ExceptionDataHelper.getExtraDataAsJson(map)
        // The message and stack frames are formatted together into the exception's message text.
        val e = JavascriptException(JSStackTrace.format(message, finalStack)).setExtraDataAsJson(extraDataAsJson)
        // The JSON here is a separate object from the string stored on the exception, so the
        // isFatal and name keys added below appear only in the request.
        val extraData = JSONObject(extraDataAsJson)
        extraData.put("isFatal", isFatal)
        extraData.put("name", name)
        // Without a rootViewTag key, -1 is passed to the container lookup.
        val rootViewTag = extraData.optInt("rootViewTag", -1)
        val rnContainer = reactContext.resolveContainer(rootViewTag)
        // The safe cast leaves the container null when the resolved one is not a DrnContainer.
        val holder = ExceptionRequest(e, rnContainer as? DrnContainer, extraData)
        ExceptionDistributionCenter.handleException(holder)
    }

    override fun canOverrideExistingModule(): Boolean {
        return true
    }
}
