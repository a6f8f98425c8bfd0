package com.didi.drn.download.pkg.utils

import java.io.File
import java.security.MessageDigest

/**
 * Compares the MD5 of a file, as hex, with the one the bundle record gives.
 */
object Md5Checker {

    fun checkMd5(filePath: String, fileName: String, md5: String): Boolean {
        val file = File(filePath, fileName)
        if (!file.isFile) {
            return false
        }
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        val hex = digest.digest().joinToString("") { "%02x".format(it) }
        return hex.equals(md5, ignoreCase = true)
    }
}
