/*
 * Does decimal arithmetic on doubles by building a BigDecimal from each value's shortest decimal
 * text, computing, and converting back to double.
 */
package cn.valdetix.liaoning.util;

import java.math.BigDecimal;

/**
 * 金额的精确加减乘除（BigDecimal按十进制字符串计算，避免double的二进制误差）
 */
public class AmountCalculator {

    /** 除法保留的小数位数 */
    private static final int DIVIDE_SCALE = 10;

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * 保留10位小数，四舍五入；调用方取整得到v2在v1中的整倍数
     */
    public static double divide(double v1, double v2) {
        // A zero v2 makes BigDecimal.divide throw ArithmeticException.
        return decimal(v1).divide(decimal(v2), DIVIDE_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(double v) {
        // Double.toString gives the shortest text, so add(0.1, 0.2) returns 0.3, not
        // 0.30000000000000004; NaN or infinity makes this constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(v));
    }
}
