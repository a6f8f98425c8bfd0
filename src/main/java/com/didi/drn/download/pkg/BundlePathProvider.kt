package com.didi.drn.download.pkg

import android.content.Context
import java.io.File

/**
 * Unpacked bundles live under files/DRNBundles/<name>/<version>/.
 */
object BundlePathProvider {

    fun getBundlePath(context: Context): String? {
        // Never null here, though the type allows it; callers assert non-null.
        return File(context.filesDir, "DRNBundles").absolutePath
    }
}
