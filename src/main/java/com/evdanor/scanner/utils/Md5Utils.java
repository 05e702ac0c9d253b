/*
 * Hashes strings or byte arrays with MD5 into 32-character lowercase hex, and builds random
 * alphanumeric strings from a 62-character table. The two hash methods report problems
 * differently. The string version returns null for null input and the empty string on any error.
 * The byte version returns the empty string when MD5 is unavailable.
 */
package com.evdanor.scanner.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * MD5 Utils class.
 *
 */
public class Md5Utils {

    /**
     * Create a MD5 of string
     *
     */
    public static String getMD5OfString(final String md5) {
        if (md5 == null) {
            return null;
        }

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] array;
        try {
            // The explicit UTF-8 keeps the digest independent of the platform charset, so the same
            // text always hashes the same way.
            array = messageDigest.digest(md5.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; ++i) {
            // Masking turns the signed byte into 0 to 255. Values below 16 get a leading zero so
            // every byte takes two hex digits, for example 0x0A gives "0a" rather than "a".
            final int b = array[i] & 0xFF;
            if (b < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Gain a MD5 of the bytes[]
     */
    public static String getMD5OfBytes(byte[] md5File) {
        StringBuilder md5StrBuff = new StringBuilder("");
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] byteArray = md.digest(md5File);
            for (int i = 0; i < byteArray.length; i++) {
                // Adding 0x100 forces three hex digits, for example 0x0A + 0x100 = 0x10A gives
                // "10a". Dropping the first character leaves the two-digit "0a".
                md5StrBuff.append(Integer.toString((byteArray[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    /**
     * 随机字符串可用的字符
     *
     */
    private static final char LETTERS[] = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', 'A', 'B',
            'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9'
    };


    /**
     * 产生length位随机字符串
     *
     */
    public static String getRandomString(int length) {
        // Each call makes a new java.util.Random. A length of zero or less skips the loop and
        // returns an empty string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        //A-Z a-z 0-9 共62个文字
        int base = LETTERS.length;
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks an index from 0 to 61, each character equally likely.
            sb.append(LETTERS[random.nextInt(base)]);
        }
        return sb.toString();
    }
}
