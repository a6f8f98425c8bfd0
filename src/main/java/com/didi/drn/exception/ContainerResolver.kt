package com.didi.drn.exception

import com.didi.drn.core.container.DrnContainer
import com.facebook.react.bridge.ReactApplicationContext

/** The container whose root view has this tag, or null. */
internal fun ReactApplicationContext.resolveContainer(rootViewTag: Int): Any? = DrnContainer.resolve(rootViewTag)
