package com.didi.drn.download.pkg.utils

import com.draberio.bundle.manager.util.ZipUtils
import com.didi.sdk.business.api.BusinessLogger
import java.io.File
import java.io.IOException

/**
 * Unzips the decrypted (plain zip) bundle file into [destDir]; false when the file is not a readable zip.
 */
fun unzipAesZip(zipPath: String, destDir: String): Boolean {
    return try {
        val dir = File(destDir)
        dir.mkdirs()
        ZipUtils.unzip(zipPath, dir)
        // True only if destDir holds any entry afterwards, so an archive that unpacks nothing
        // fails.
        dir.list()?.isNotEmpty() == true
    } catch (e: IOException) {
        BusinessLogger.getInstance().log("unzip failed: $e")
        // Only IOException lands here; the partial unpack is removed so the folder is not left
        // half-filled.
        File(destDir).deleteRecursively()
        false
    }
}
