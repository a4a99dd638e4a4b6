/*
 * Converts fen to a yuan string: 150000 gives 1500.00 and 5 gives 0.05.
 */
package com.mibelix.lqdz.tools;

import java.util.Locale;

public class CodeUtil {

    /**
     * 金额：分转元，保留两位小数
     */
    public static String formatMoney(long fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
