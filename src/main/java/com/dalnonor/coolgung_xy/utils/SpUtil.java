/*
 * Reads and writes app state in private SharedPreferences files: profile fields in user, a login
 * flag and time in login, a location in city, a push flag in isPush, a number in qq_send, a push
 * id in PushId and a first-run flag in into_app. Every write uses commit, which blocks until the
 * data is saved. Each getter returns a default when its key is missing.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnonor.coolgung_xy.body.LoginDBJ;

/**
 * 功能描述：保存用户数据<br>
 */
public class SpUtil {

    /**
     * Stores each profile field as a string under a fixed key in the user file; getNormalData
     * reads these keys and changeUserInfo overwrites them. This method does not write a token.
     */
    public static void PutUserDataToSp(Context context, LoginDBJ.DataBean.UserInfoBean user) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        //把获取到的数据给他存在偏好设置
        edit.putString("id", user.getId());
        edit.putString("nickname", user.getNickname());
        edit.putString("integral", user.getIntegral());
        edit.putString("coin", user.getCoin());
        edit.putString("head_img", user.getHead_img());
        edit.putString("isallowmsg", user.getIsallowmsg());
        edit.putString("userSign", user.getUserSign());
        edit.putString("recode", user.getRecode());
        edit.putString("sex", user.getSex());
        edit.putString("school_id", user.getSchool_id());
        edit.putString("tel", user.getTel());
        edit.putString("cartNum", user.getCartNum());
        edit.putString("sname", user.getSname());
        edit.putString("resume_pic", user.getResumePic());
        // String.valueOf turns couponNum into text, so it is stored as a string like the other
        // fields.
        edit.putString("couponNum", String.valueOf(user.getCouponNum()));
        edit.putString("collectionNum", user.getCollectionNum());
        edit.commit();
    }

    public static String getNormalData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        return value;
    }

    /**
     * Wipes every key in the named file, such as user or login; the name must match the file that
     * the matching setters use.
     */
    public static void clear(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * The time is stored exactly as passed in; getLoginTime returns 0 until this has been called.
     */
    public static void setLoginState(Context context, boolean isLoginOrNot, long time) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isLoginOrNot", isLoginOrNot);
        edit.putLong("loginTime", time);
        edit.commit();
    }

    public static void setUserLocation(Context context, String location) {
        SharedPreferences sp = context.getSharedPreferences("city", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("userLocation", location);
        edit.commit();
    }

    public static String getUserLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("city", Context.MODE_PRIVATE);
        // Returns 重庆市 when no location has been saved.
        String location = sp.getString("userLocation", "重庆市");
        return location;
    }

    public static long getLoginTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        long loginTime = sp.getLong("loginTime", 0);
        return loginTime;
    }

    public static boolean getLoginState(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isLogin = sp.getBoolean("isLoginOrNot", false);
        return isLogin;
    }

    public static void setPushState(Context context, boolean isPush) {
        SharedPreferences sp = context.getSharedPreferences("isPush", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isPush", isPush);
        edit.commit();
    }

    public static boolean getPushState(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isPush", Context.MODE_PRIVATE);
        boolean isPush = sp.getBoolean("isPush", false);
        return isPush;
    }

    public static void setSendQQ(Context context, String qqNum) {
        SharedPreferences sp = context.getSharedPreferences("qq_send", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("qqNum", qqNum);
        edit.commit();
    }

    public static String getSendQQ(Context context) {
        SharedPreferences sp = context.getSharedPreferences("qq_send", Context.MODE_PRIVATE);
        // Returns 10000 until setSendQQ stores a value; sendQuestionToQQ puts this value into its
        // chat URI.
        String qqNum = sp.getString("qqNum", "10000");
        return qqNum;
    }

    public static void setPushId(Context context, String jPushId) {
        SharedPreferences sp = context.getSharedPreferences("PushId", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("jPushId", jPushId);
        edit.commit();
    }

    public static String getPushId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PushId", Context.MODE_PRIVATE);
        // Returns an empty string when no push id has been saved.
        String jPushId = sp.getString("jPushId", "");
        return jPushId;
    }

    /**
     * Writes a single key in the user file, which can include keys that PutUserDataToSp never
     * sets.
     */
    public static void changeUserInfo(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * Returns the token only while the login flag is true, and null otherwise, even if a token is
     * stored. The token is read from the user file under token, so it must be written there
     * separately, for example with changeUserInfo.
     */
    public static String obtainToken(Context context) {
        Boolean isLogin = SpUtil.getLoginState(context);
        if (isLogin) {
            return SpUtil.getNormalData(context,"token");
        } else {
            return null;
        }
    }


    public static void setIntoApp(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("into_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirst", isFirst);
        edit.commit();
    }

    public static boolean getInToApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("into_app", Context.MODE_PRIVATE);
        // Defaults to true, so this returns true until setIntoApp(context, false) is saved.
        boolean isFirst = sp.getBoolean("isFirst", true);
        return isFirst;
    }
}
