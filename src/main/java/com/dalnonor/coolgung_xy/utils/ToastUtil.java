/*
 * Shows short and long Toasts and writes Logcat messages, including a helper that splits long text
 * into chunks. The static block builds LINE (80 '=' characters) once at class load, and the
 * private boxed-log helpers use it, all writing through print under TAG at info level. showMyToast
 * keeps a Toast on screen past its normal length with two Timers: one re-shows the Toast and the
 * other stops everything after a set delay. toastInfor uses this path with a fixed one-second
 * span.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalnonor.coolgung_xy.callback.OneStringCB;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static final String TAG = "AMAP_ERROR";
    static final int LENGTH = 80;
    static final String LINE_CHAR = "=";
    static final String BOARD_CHAR = "|";
    static String LINE;
    private static SweetAlertDialog pDialog;
    private static SweetAlertDialog pOneDialog;
    private static OneStringCB oneStringCB;

    static {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(LINE_CHAR);
        }
        LINE = sb.toString();
    }

    /**
     * Stores the callback through this into the static field, so the value is shared by every
     * instance and by static code, and the last call replaces it.
     */
    public void OneStringCallBack(String msg, OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    /*弹出Toast
	 */
    public static void toastInfor(Context context, String string) {
        // With cnt 1000 the Toast is shown at 0 ms and 500 ms and is cancelled at about 1000 ms.
        showMyToast(Toast.makeText(context, string, Toast.LENGTH_SHORT), 1000);
    }

    /**
     * Both log helpers write at error level under fixed tags.
     */
    public static void logError(String string) {
        Log.e("发生的错误:::", string);
    }

    public static void logInfor(String string) {
        Log.e("此处信息：：：：", string);
    }

    /**
     * long Toast
     * @param context
     * @param info
     */
    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    /**
     * long Toast
     * @param context
     * @param info
     */
    public static void show(Context context, int info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        final Timer timer;
        timer = new Timer();

        timer.schedule(new TimerTask() {
            public void run() {
                toast.show();
            }
        }, 0, 500);

        final Timer timernext;
        timernext = new Timer();
        timernext.schedule(new TimerTask() {
            public void run() {
                toast.cancel();
                timer.cancel();
                timernext.cancel();
            }
        }, cnt);

    }

    /**
     * Prints a framed block of LINE separators, the message and the error code, one Log call per
     * row.
     */
    private static void logError(String info, int errorCode) {
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        print(info);
        print("错误码: " + errorCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);
    }


    /**
     * Puts s between two BOARD_CHAR marks padded to LENGTH (80) columns and recurses on the rest
     * in 78-character slices. For example, 200 characters give rows of 78, 78 and 44 plus 34
     * spaces. An input of exactly 78 characters fails the check and then recurses with an empty
     * string, which prints a blank boxed row.
     */
    private static void printLog(String s){
        if (s.length() < LENGTH-2){
            StringBuilder sb = new StringBuilder();
            sb.append(BOARD_CHAR).append(s);
            for (int i=0; i < LENGTH-2 - s.length(); i++) {
                sb.append(" ");
            }
            sb.append(BOARD_CHAR);
            print(sb.toString());
        } else {
            String line = s.substring(0, LENGTH-2);
            print(BOARD_CHAR + line + BOARD_CHAR);
            printLog(s.substring(LENGTH-2));
        }
    }


    /**
     * Logs text over 4000 characters in slices, with the start offset in the tag. A 9000-character
     * string logs 0–4000, 4000–8000, then 8000–9000 through the else branch. A null res throws a
     * NullPointerException at length().
     */
    public static void showLongLog(String res) {

        if (res.length() > 4000) {

            for (int i = 0; i < res.length(); i += 4000) {

                if (i + 4000 < res.length()) {

                    Log.i("rescounter：：：：：：" + i, res.substring(i, i + 4000));
                }
                else {
                    Log.i("rescounter：：：：：：：" + i, res.substring(i, res.length()));
                }
            }
        }
        else {
            Log.i("resinfo：：：：：：：", res);
        }

    }


    private static void print(String s) {
        Log.i(TAG, s);
    }


    public static void loadDialog(Context context) {

    }

    public static void dissLoadDialog() {

    }

    public static void loadOneDialog(Context context) {
    }

    public static void surePayDialog(final Context context) {
    }
}
