/*
 * Static wrapper over android.util.Log that drops a call when the tag or message is null or when
 * printing is switched off. Each level method compares its fixed level_ number with a constant one
 * below it, for example 4 > 3 for d, so with the shown values every level passes and only the
 * global switch decides.
 */
package com.melbebex.newtonmessage.utils;

import android.util.Log;

public class Logs {

    /**
     * Global switch read by every method; setIsOutPrint(false) silences all levels and println.
     */
    private static boolean isOutPrint = true;//true 打印log信息,false 不打印log信息

    private static int level_v = 3;

    private static int level_d = 4;

    private static int level_i = 5;

    private static int level_w = 6;

    private static int level_e = 7;


    public static void setIsOutPrint(boolean isPrint) {
        isOutPrint = isPrint;
    }

    public static void d(String tag, String msg) {
        if (null != tag && null != msg) {
            if (isOutPrint && level_d > 3) {
                Log.d(tag, msg);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (null != tag && null != msg) {
            if (isOutPrint && level_e > 6) {
                Log.e(tag, msg);
            }
        }
    }

    /**
     * Prints the stack trace to standard error instead of going through Log.e, and skips a
     * throwable whose getMessage() is null, such as new NullPointerException() built without a
     * message.
     */
    public static void e(String tag, Throwable e) {
        if (null != tag && null != e && null != e.getMessage()) {
            if (isOutPrint && level_e > 6) {
                e.printStackTrace();
            }
        }
    }

    public static void i(String tag, String msg) {
        if (null != tag && null != msg) {
            if (isOutPrint && level_i > 4) {
                Log.i(tag, msg);
            }
        }
    }

    public static void v(String tag, String msg) {
        if (null != tag && null != msg) {
            if (isOutPrint && level_v > 2) {
                Log.v(tag, msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (null != tag && null != msg) {
            if (isOutPrint && level_w > 5) {
                Log.w(tag, msg);
            }
        }
    }

    public static void println(String msg) {
        if (null != msg) {
            if (isOutPrint) {
                System.out.println(msg);
            }
        }
    }

}
