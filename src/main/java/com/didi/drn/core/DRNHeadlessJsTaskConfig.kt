package com.didi.drn.core

import com.facebook.react.bridge.WritableMap

/** A headless JS task to start: its key, its data and the bundle (an asset path) that holds it. */
class DRNHeadlessJsTaskConfig(val taskKey: String, val data: WritableMap?, val bundlePath: String)
