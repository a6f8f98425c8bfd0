package com.didi.drn.download.pkg.utils

import java.io.File

object FileUtils {

    fun delete(path: String) {
        // The result is ignored, so a missing file or a non-empty directory is left without
        // notice.
        File(path).delete()
    }
}
