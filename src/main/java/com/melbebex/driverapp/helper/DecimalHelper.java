/*
 * Formats Long, Double and BigDecimal values through java.text.DecimalFormat, using defaultFormat
 * when the pattern is null or empty, and returns null for a null number; the isEmpty overloads
 * treat null and zero as the same empty value.
 */
package com.melbebex.driverapp.helper;

import com.melbebex.rock.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalHelper {
    public static String TAG = DecimalHelper.class.getName();

    /**
     * Allows up to six fraction digits, with no trailing zeros and no grouping: 1.23456789 becomes
     * "1.234568", and 0.5 becomes ".5" because # permits no integer digit. The field is read on
     * every call, so reassigning it changes every fallback.
     */
    public static String defaultFormat = "#.######";

    /**
     * 数字转换为字符串
     *
     * @param input
     * @param formatString ###,##  #.##  #.#
     * @return
     */
    public static String fmtNumber2String(Long input, String formatString) {
        if (input == null) {
            return null;
        }
        // A new DecimalFormat is built per call, so instances, which are not thread-safe, are
        // never shared between callers.
        java.text.DecimalFormat format = new java.text.DecimalFormat(
                StringUtils.isEmpty(formatString) ? defaultFormat : formatString);
        return format.format(input);
    }

    /**
     * 数字转换为字符串
     *
     * @param input
     * @param formatString
     * @return
     */
    public static String fmtNumber2String(Double input, String formatString) {
        if (input == null) {
            return null;
        }
        java.text.DecimalFormat format = new java.text.DecimalFormat(
                StringUtils.isEmpty(formatString) ? defaultFormat : formatString);
        return format.format(input);
    }

    /**
     * 数字转换为字符串
     *
     * @param input
     * @param formatString
     * @return
     */
    public static String fmtNumber2String(BigDecimal input, String formatString) {
        if (input == null) {
            return null;
        }
        java.text.DecimalFormat format = new java.text.DecimalFormat(
                StringUtils.isEmpty(formatString) ? defaultFormat : formatString);
        return format.format(input);
    }


    public static String fmtDouble2String(Double value) {
        return fmtNumber2String(value, defaultFormat);
    }

    /**
     * 数值是否为空
     *
     * @param input
     * @return
     */
    public static boolean isEmpty(Double input) {
        // Unboxes and compares numerically, so 0.0 and -0.0 both count as empty.
        return input == null || input == 0;
    }

    /**
     * 数值是否为空
     *
     * @param input
     * @return
     */
    public static boolean isEmpty(Long input) {
        return input == null || input == 0;
    }

    /**
     * 数值是否为空
     *
     * @param input
     * @return
     */
    public static boolean isEmpty(Integer input) {
        return input == null || input == 0;
    }
}
