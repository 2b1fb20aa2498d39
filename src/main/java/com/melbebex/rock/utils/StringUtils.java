/*
 * Offers a null-or-empty check and an MD5 hex digest of a string's UTF-8 bytes.
 */
package com.melbebex.rock.utils;

import java.security.MessageDigest;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String encryptToMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into the range 0 to 255 before
                // formatting, so byte -1 becomes ff. The %02x format pads 10 to 0a.
                result.append(String.format("%02x", b & 0xff));
            }
            return result.toString();
        } catch (Exception e) {
            // Any failure from MessageDigest or the encoding is rethrown unchecked, including the
            // NullPointerException a null input causes, so callers never get a null result.
            throw new RuntimeException(e);
        }
    }
}
