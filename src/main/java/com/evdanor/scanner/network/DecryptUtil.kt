/*
 * Decrypts a payload in two AES steps: a key derived from aes_key and the user ID decrypts
 * sign_key, which then decrypts encrypt_buffer.
 */
package com.evdanor.scanner.network

import com.evdanor.scanner.utils.AESUtil
import com.evdanor.scanner.utils.UserControl

object DecryptUtil {
    fun decrypt(aes_key: String, sign_key: String, encrypt_buffer: String): String {
        // A needs at least 16 characters, otherwise substring gets a negative start and throws.
        var A = aes_key + UserControl.getUserId()
        // 截取A的最后16位字符
        val B = A.substring(A.length - 16)
        // 使用B来解密sign_key
        val key = AESUtil.decrypt(sign_key, B,B)
       return AESUtil.decrypt(encrypt_buffer, key, key)
    }
}
