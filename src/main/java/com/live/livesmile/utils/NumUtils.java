/*
 * Formats numeric strings for compact display, returning an empty string for input that is not a
 * valid int or is negative. The two unit formats share str2PointStr, which keeps one truncated
 * decimal digit, while str2Plus caps large counts.
 */
package com.live.livesmile.utils;

import android.support.annotation.NonNull;

public class NumUtils {
    public static final int DIVIDE_TEN_THOUSAND = 10000;
    public static final int DIVIDE_THOUSAND = 1000;
    public static final int DIVIDE_HUNDRED = 100;
    /**
     * 把一个数量值转化为
     * 大于一万时，用10进制万为单位,返回字符串，含小数点。如一万五千，返回1.5万
     * @param num
     * @return
     */
    public static String str2TenThousand(String num) {
        return str2PointStr(num,DIVIDE_TEN_THOUSAND,DIVIDE_THOUSAND);
    }

    /**
     * 把一个数量值转化为
     * 大于1000时，用10进制k为单位,返回字符串，含小数点。如1500，返回1.5k
     * @param num
     * @return
     */
    public static String  str2Thousand(String num) {
        return str2PointStr(num,DIVIDE_THOUSAND,DIVIDE_HUNDRED);
    }

    /**
     * 把一个数量值转换为加号字符串。 如 1000000,返回999999+
     * 因为有时数量值太大，如超过6位数，但单独显示又没有办法显示这个数值，则显示为最大的加号数量，如这里是 999999+
     * @param num
     * @return
     */
    public static String str2Plus(String num) {
        String result = "";

        if (isStr2Int(num)) {
            int numInt = Integer.parseInt(num);
            if (numInt < 0) {
                //error input value!
            } else if (numInt > 999999) {
                result = "999999+";
            } else {
                result = "" + numInt;
            }
        }
        return result;
    }

    @NonNull
    private static String str2PointStr(String num, int divisor, int decimalDivisor) {
        String result = "";

        if (isStr2Int(num)) {
            int numInt = Integer.parseInt(num);
            if (numInt < 0) {
                //error input value!
            } else {
                String unit;
                if (divisor == DIVIDE_TEN_THOUSAND) {
                    unit = "万";
                } else {
                    unit = "k";
                }
                // Values equal to the divisor are not shortened; above it, the whole part and
                // first decimal digit are truncated, not rounded: 15000 with 10000 and 1000 gives
                // "1.5万", 19999 gives "1.9万", and 1500 with 1000 and 100 gives "1.5k".
                if (numInt > divisor) {
                    int start = numInt / divisor;
                    int end = (numInt - divisor * start) / decimalDivisor;
                    result = start + "." + end + unit;
                } else {
                    // Returns the caller's original string, not the parsed value.
                    result = "" + num;
                }
            }
        }
        return result;
    }

    /**
     * False for null, non-numeric text and values outside int range, since parseInt throws
     * NumberFormatException for each of them.
     */
    public static boolean isStr2Int(String num) {
        boolean isInt = false;
        try {
            Integer.parseInt(num);
            isInt = true;
        } catch (NumberFormatException error) {

        }
        return isInt;
    }

}
