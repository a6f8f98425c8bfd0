package com.didi.drn.download.pkg.utils

import com.didi.tools.ultron.loader.util.DigestUtils
import java.io.File

/**
 * Compares the MD5 of a file, as hex, with the one the bundle record gives.
 */
object Md5Checker {

    fun checkMd5(filePath: String, fileName: String, md5: String): Boolean {
        val file = File(filePath, fileName)
        // A missing path or a directory fails the check rather than throwing.
        if (!file.isFile) {
            return false
        }
        val hex = file.inputStream().use { DigestUtils.md5Hex(it) }
        // The comparison ignores case, so uppercase and lowercase hex both match.
        return hex.equals(md5, ignoreCase = true)
    }
}
