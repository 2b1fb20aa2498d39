package com.melbebex.newtonmessage.utils;

import android.util.Base64;

/**
 * Base64 of the frames sent over socket.io; flags as android.util.Base64 (0 = DEFAULT).
 */
public class Base64Util {

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
