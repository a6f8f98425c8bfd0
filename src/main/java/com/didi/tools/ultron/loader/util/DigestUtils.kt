/*
 * Computes MD5 digests of bytes or streams; md5Hex runs a stream's digest through encodeHex to get
 * lowercase hex text.
 */
package com.didi.tools.ultron.loader.util

import java.io.InputStream
import java.security.MessageDigest

object DigestUtils {

    private val DIGITS_LOWER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    fun md5(data: ByteArray) : ByteArray{
        var md = MessageDigest.getInstance("MD5")
        md.update(data)
        return md.digest()
    }

    fun md5(inputStream: InputStream) : ByteArray {
        val bytes = ByteArray(1024)
        val md = MessageDigest.getInstance("MD5")
        var n = 0
        // Reads up to 1024 bytes per pass and digests only the n bytes that read filled, stopping
        // when read returns -1.
        while ((-1) != inputStream.read(bytes, 0, 1024).also { n = it }) {
            md.update(bytes, 0, n)
        }
        return md.digest()
    }

    fun md5Hex(inputStream: InputStream): String {
        val tmp = md5(inputStream)
        return String(encodeHex(tmp, DIGITS_LOWER))
    }

    private fun encodeHex(data: ByteArray, toDigits: CharArray) : CharArray {
        val l = data.size
        // Each byte becomes two chars, so a 16-byte MD5 digest gives 32 chars.
        val out = CharArray(l shl 1)
        var j = 0
        for (i in data.indices) {
            // The high nibble comes first: byte 0xA7 gives 'a' here and '7' on the next line.
            out[j++] = toDigits[0xF0 and data[i].toInt() ushr 4]
            out[j++] = toDigits[0x0F and data[i].toInt()]
        }
        return out
    }
}
