/*
 * Wraps the four android.util.Log levels behind one static switch, DEBUG, which is public and
 * mutable, so any code can silence all four at run time.
 */
package com.dalnonor.coolgung_xy.push;

import android.util.Log;

/**
 * 极光推送示例中的日志工具：按级别写入系统日志，DEBUG 为 false 时不输出。
 */
public class Logger {

    //设为false关闭日志
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
