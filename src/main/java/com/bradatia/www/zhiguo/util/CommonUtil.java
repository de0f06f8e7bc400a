package com.bradatia.www.zhiguo.util;

public class CommonUtil {

    /**
     * The number in s, or 0 when s is empty or no number.
     */
    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
