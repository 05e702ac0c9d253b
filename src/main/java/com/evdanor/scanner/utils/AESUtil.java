/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The ciphertext travels as
 * Base64 text without line breaks, so decrypt accepts exactly what encrypt returns when given the
 * same key and IV strings. Both methods build the key and IV from the raw bytes of the given
 * strings, and on any failure they print the stack trace and return null.
 */
package com.evdanor.scanner.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 加密
     */
    public static String encrypt(String encryptString, String aesKey, String aesIv) {
        try {
            // AES/CBC needs a 16-byte IV and a 16, 24 or 32-byte key, and init throws otherwise,
            // which ends in null. The bytes come from the platform default charset, so the same
            // charset must be in effect on both sides.
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(encryptString.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypt
     */
    public static String decrypt(String decryptString, String aesKey, String aesIv) {
        try {
            // Must use the same NO_WRAP flag as encrypt. A wrong key or IV usually fails the
            // padding check in doFinal and returns null.
            byte[] encrypted1 = Base64.decode(decryptString, Base64.NO_WRAP);

            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(encrypted1);
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
