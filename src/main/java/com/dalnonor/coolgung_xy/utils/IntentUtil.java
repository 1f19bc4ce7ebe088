/*
 * Helpers that start activities, either explicit ones by class with up to six string extras, or
 * implicit ones for dialing, viewing a URI and opening a chat. intentAndFinish, intentString,
 * intentTwoString and intentThreeString also finish the caller right after starting the target.
 * Those four, intentForResult and sendQuestionToQQ cast the Context to Activity, so they need an
 * Activity.
 */
package com.dalnonor.coolgung_xy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 功能描述：界面跳转工具类<br>
 */
public class IntentUtil {

    /**
     * Finishing after startActivity removes the caller from the back stack, so pressing back in
     * the target does not return to it.
     */
    public static void intentAndFinish(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
        ((Activity) from).finish();
    }

    public static void intentJust(Context context, Class<?> to) {
        Intent intent = new Intent(context, to);
        context.startActivity(intent);
    }

    /**
     * The caller's onActivityResult receives request code 1 for this launch.
     */
    public static void intentForResult(Context context, Class<?> to) {
        Intent intent = new Intent(context, to);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Works like intentStringNoF, but also finishes the caller.
     */
    public static void intentString(Context form, Class<?> to, String key, String value) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key, value);
        form.startActivity(intent);
        ((Activity) form).finish();
    }

    public static void intentTwoStringNF(Context form, Class<?> to, String key, String value, String key2, String value2) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        form.startActivity(intent);
    }

    public static void intentTwoString(Context form, Class<?> to, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        form.startActivity(intent);
        ((Activity) form).finish();
    }

    public static void intentStringNoF(Context form, Class<?> to, String key, String value) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key, value);
        form.startActivity(intent);
    }

    /**
     * The third value always goes under the fixed key checkOrder, whatever the other two keys are.
     */
    public static void intentThreeString(Context form, Class<?> to, String key1, String value1, String key2, String value2, String checkOrder) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra("checkOrder", checkOrder);
        intent.putExtra(key2, value2);
        form.startActivity(intent);
        ((Activity) form).finish();
    }

    /**
     * The extras are put in the order key1, key3, key2. This order matters only when two keys are
     * equal, in which case the value put last wins.
     */
    public static void intentThreeStringNF(Context form, Class<?> to, String key1, String value1, String key2, String value2, String key3, String value3) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra(key3, value3);
        intent.putExtra(key2, value2);
        form.startActivity(intent);
    }

    public static void intentFourStringNF(Context form, Class<?> to, String key1, String value1, String key2, String value2, String key4, String value4, String key3, String value3) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra(key3, value3);
        intent.putExtra(key2, value2);
        intent.putExtra(key4, value4);
        form.startActivity(intent);
    }

    public static void intentFiveStringNF(Context form, Class<?> to, String key1, String value1, String key2, String value2, String key4, String value4, String key3, String value3, String key5, String value5) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra(key3, value3);
        intent.putExtra(key2, value2);
        intent.putExtra(key5, value5);
        intent.putExtra(key4, value4);
        form.startActivity(intent);
    }

    /**
     * The put order is key1, key3, key2, key5, key4, key6. When keys repeat, the later put wins;
     * for example, value6 replaces any earlier value stored under an equal key.
     */
    public static void intentSixStringNF(Context form, Class<?> to, String key1, String value1, String key2, String value2, String key4, String value4, String key3, String value3, String key5, String value5, String key6, String value6) {
        Intent intent = new Intent(form, to);
        intent.putExtra(key1, value1);
        intent.putExtra(key3, value3);
        intent.putExtra(key2, value2);
        intent.putExtra(key5, value5);
        intent.putExtra(key4, value4);
        intent.putExtra(key6, value6);
        form.startActivity(intent);
    }

    /**
     * The first value always goes under fromPay, before the two extras that the caller names.
     */
    public static void intentPayStringNF(Context form, Class<?> to, String from, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(form, to);
        intent.putExtra("fromPay", from);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        form.startActivity(intent);
    }

    private boolean isFastDoubleClick(long lastClickTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        return true;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; a value
     * of 123 gives the URI tel:123.
     */
    public static void tellPhone(Context form, String value) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + value));
        form.startActivity(intent);
    }

    /**
     * The value must be a URI that some installed app can view; if none can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    public static void goInternet(Context from, String value) {
        Uri uri = Uri.parse(value);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        from.startActivity(intent);
    }

    /**
     * Opens a chat URI only when the checked package is installed, using the number from
     * SpUtil.getSendQQ, which falls back to 10000 when none is saved. Otherwise it shows a toast.
     */
    public static void sendQuestionToQQ(Context context) {
        if (checkApkExist(context, "com.tencent.mobileqq")) {
            ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "mqqwpa://im/chat?chat_type=wpa&uin=" + SpUtil.getSendQQ(context) + "&version=1")));
        } else {
            ToastUtil.toastInfor(context, "本机未安装QQ应用");
        }
    }

    /**
     * Null or empty names return false without a lookup. Any other name is looked up with
     * getApplicationInfo, and NameNotFoundException is taken to mean the package is absent. The
     * GET_UNINSTALLED_PACKAGES flag also matches apps that were uninstalled with their data kept.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
