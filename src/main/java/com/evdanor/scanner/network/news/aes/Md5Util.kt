package com.evdanor.scanner.network.news.aes

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * MD5工具类
 *
 */
object Md5Util {
    /**
     * 32位MD5加密，并转化为十六进制字符串
     * @param byteArray 要加密的字节数组
     * @return 加密后的字符串
     * 32-Bit string generated using the "md5" algorithm, in hexadecimal form.
     */
    @Throws(UnsupportedEncodingException::class)
    fun md532(byteArray: ByteArray?): String {
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            // A null array is hashed as zero bytes, so null input still yields a digest.
            digest.update(byteArray ?: "".toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // If MD5 is unavailable, digest stays null and the result is an empty string.
        return toHexString(digest?.digest())
    }

    /**
     * 16位MD5加密
     * 16-Bit string generated using the "md5" algorithm, in hexadecimal form.
     */
    @Throws(UnsupportedEncodingException::class)
    fun md516(byteArray: ByteArray?): String {
        // Keeps hex chars 8 to 23, the middle 8 bytes of the digest.
        return md532(byteArray).substring(8, 24)
    }

    private fun toHexString(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val buffer = StringBuffer()
        for (aByte in bytes) {
            // Masking gives 0..255 and padding keeps two chars per byte, e.g. 0x0A gives "0a".
            val hex = Integer.toHexString(aByte.toInt() and 0xFF)
            if (hex.length == 1) {
                buffer.append("0")
            }
            buffer.append(hex)
        }
        return buffer.toString().lowercase(Locale.getDefault())
    }
}
