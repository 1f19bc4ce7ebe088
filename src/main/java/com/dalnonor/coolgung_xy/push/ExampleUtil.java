/*
 * One static helper; for example " \t" counts as empty because trim strips it, while " a " does
 * not.
 */
package com.dalnonor.coolgung_xy.push;

/**
 * 极光推送示例中的工具方法。
 */
public class ExampleUtil {

    /**
     * null、空串或只含空白都算空。
     */
    public static boolean isEmpty(String s) {
        if (null == s) {
            return true;
        }
        if (s.length() == 0) {
            return true;
        }
        if (s.trim().length() == 0) {
            return true;
        }
        return false;
    }
}
