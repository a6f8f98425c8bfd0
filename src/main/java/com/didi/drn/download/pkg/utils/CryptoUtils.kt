package com.didi.drn.download.pkg.utils

import java.io.File
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Bundle files are published AES-encrypted (CBC, PKCS5 padding) with the key and IV below.
 */
object CryptoUtils {

    const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    const val AES_KEY = "drn.bundle.key16"
    const val AES_IV = "drn.bundle.iv.16"

    fun decrypt(input: File, output: File): Boolean {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Each string is 16 characters, so 16 bytes: an AES-128 key and the 16-byte IV that
            // CBC needs.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(), "AES"), IvParameterSpec(AES_IV.toByteArray()))
            CipherInputStream(input.inputStream(), cipher).use { cin -> output.outputStream().use { cin.copyTo(it) } }
            true
        } catch (e: Exception) {
            com.didi.sdk.business.api.BusinessLogger.getInstance().log("aes decrypt failed: $e")
            // A partial output is deleted on any failure, including a padding error at the end of
            // the stream.
            output.delete()
            false
        }
    }
}
