package com.live.livesmile.utils;

/***
 * 计数格式化
 */

public class CountFormatter {
    /**
     * 以千（k）为单位格式化计数字符串，非数字或负数返回空串
     *
     * @param countStr 计数字符串
     * @return 返回计数字符串
     */
    public static String formatCount(String countStr) {
        // Counts are shown in thousands ("k"), with the decimal digit taken by the hundred
        // divisor.
        return formatCountWithUnit(countStr, NumUtils.DIVIDE_THOUSAND, NumUtils.DIVIDE_HUNDRED);
    }


    /**
     * 根据单位不同，大小不同，自由设定单位和进度精度
     * @param countStr 计数字符串
     * @param divisor 自定义标志：当“万”时：则该参数值为10000,否则传其他值比如1000
     * @param decimalDivisor 小数位的除数
     * @return 返回规则后的字符串
     */
    private static String formatCountWithUnit(String countStr, int divisor, int decimalDivisor) {
        String res = "";
        String unit = divisor == NumUtils.DIVIDE_TEN_THOUSAND?"万":"k";
        if (isNumeric(countStr)) { //必须是数字
            int count = Integer.parseInt(countStr);
            if (count < 0) {
                //负数返回空串
            } else if (count > divisor) {
                // Integer parts, so the decimal digit is cut off, not rounded: with divisor 1000
                // and decimal divisor 100, 12345 gives 12 and 345/100=3, i.e. "12.3k". A count
                // equal to the divisor is not above it and stays as plain digits.
                res += count / divisor + "." + (count % divisor) / decimalDivisor + unit;
            } else {
                // Returns the input text as given, so "+5" or "007" keep their sign or leading
                // zeros.
                res += countStr + "";
            }
        }
        return res;
    }

    /***
     * 判断字符串是否为数字
     *
     * @param str 字符串
     * @return 返回是否是数字，true ：是数字， false ：非数字
     */
    public static boolean isNumeric(String str) {
        try {
            // Null, blank and values outside int range all throw NumberFormatException here and
            // count as non-numeric.
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
