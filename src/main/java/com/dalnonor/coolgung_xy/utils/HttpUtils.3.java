package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.LoginDBJ;
import com.dalnonor.coolgung_xy.body.QQNumDBJ;
import com.dalnonor.coolgung_xy.body.RefreshTokenDBJ;
import com.dalnonor.coolgung_xy.body.RegisteDBJ;
import com.dalnonor.coolgung_xy.body.StatusCodeDBJ;
import com.dalnonor.coolgung_xy.body.car.UpLoadFileDBJ;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.body.my.MyCouponDBJ;
import com.dalnonor.coolgung_xy.body.my.PerfectImageDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.QQNumCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyCouponCB;
import com.dalnonor.coolgung_xy.callback.my.MyCreditsCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderAllCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletTopUpRechargeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HttpUtils {
    private static Context context;
    private static String token;
    private static RegListenerCB regListen;
    private static OneStringCB oneStringCB;
    private static QQNumCB qqNumCB;
    private static MyCouponCB myCouponCB;
    private static MyCreditsCB myCreditsCB;
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    private static MyOrderAllCB myOrderAllCB;

    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;

    public HttpUtils(Context context) {
        this.context = context;
        token = SpUtil.obtainToken(context) != null ? SpUtil.obtainToken(context) : "";
    }

    public void regCallBack(String msg, RegListenerCB regListen) {
        this.regListen = regListen;
        Log.e("msg:::", msg);
    }

    public void OneStringCallBack(String msg, OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    public void MyCouponCallBack(String msg, MyCouponCB myCouponCB) {
        this.myCouponCB = myCouponCB;
    }

    public void MyCreditsCallBack(String msg, MyCreditsCB myCreditsCB) {
        this.myCreditsCB = myCreditsCB;
    }

    public void MyWalletDetailsCallBack(String msg, MyWalletDetailsCB myWalletDetailsCB) {
        this.myWalletDetailsCB = myWalletDetailsCB;
    }

    public void MyWalletTopUpRechargeCallBack(String msg, MyWalletTopUpRechargeCB myWalletTopUpRechargeCB) {
        this.myWalletTopUpRechargeCB = myWalletTopUpRechargeCB;
    }

    public void MyOrderAllCallBack(String msg, MyOrderAllCB myOrderAllCB) {
        this.myOrderAllCB = myOrderAllCB;
    }

    public void MyOrderWaitReceivingCallBack(String msg, MyOrderWaitReceivingCB myOrderWaitReceivingCB) {
        this.myOrderWaitReceivingCB = myOrderWaitReceivingCB;
    }

    public static void okHttpUpLoadFile(final Context context, String fileName, File file) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/UploadFile")
                .addHeader("token", token)
                .addFile("upfile", fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("上传文件OnError:::", e.toString());
                        regListen.receive("1040");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传文件:::", response.toString());
                        jsonFile(response.trim(), context);
                    }
                });
    }

    private static void jsonFile(String trim, Context context) {
        if (jsonTitle(trim, context, "1040")) {
            Gson gson = new Gson();
            UpLoadFileDBJ sj = gson.fromJson(trim, UpLoadFileDBJ.class);
            if (200 == sj.getCode()) {
                oneStringCB.send("104", sj.getData().getUrl());
            }
        }
    }

    public static void okHttpGetCode(final Context context, String tel, String act) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/getCode")
                .addParams("tel", tel)
                .addParams("act", act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("验证码OnError:::", e.toString());
                        regListen.receive("1000");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码:::", response.toString());
                        jsonCode(response.trim(), context, "1000", "100");
                    }
                });
    }

    public static void okHttpSendQQ(final Context context) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/getSysConfig")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("资讯QQOnError:::", e.toString());
                        qqNumCB.send("660", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("资讯QQ:::", response.toString());
                        jsonSendQQ(response.trim(), context);
                    }
                });
    }

    private static void jsonSendQQ(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "660")) {
            Gson gson = new Gson();
            QQNumDBJ data = gson.fromJson(trim, QQNumDBJ.class);
            if (data != null) {
                qqNumCB.send("66", data);
                SpUtil.setSendQQ(context, data.getData().getQq());
            } else {
                qqNumCB.send("660", null);
            }
        }
    }

    public static void okHttpRefreshToken(final Context context) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/refreshToken")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("验证码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码:::", response.toString());
                        jsonRefreshToken(response.trim(), context);
                    }
                });
    }

    private static void jsonRefreshToken(String trim, Context context) {
        if (jsonTitle(trim, context, "1470")) {
            Gson gson = new Gson();
            RefreshTokenDBJ rbj = gson.fromJson(trim, RefreshTokenDBJ.class);
            if (rbj.getData() != null && rbj.getData().getToken() != null) {
                SpUtil.changeUserInfo(context, "token", rbj.getData().getToken());
            }
        }
    }

    private static void jsonCode(String trim, Context context, String msg, String realMsg) {
        if (jsonTitle(trim, context, msg)) {
            regListen.receive(realMsg);
        }
    }

    public static void okHttpLogin(final Context context, String tel, String password, String deviceId) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/login")
                .addParams("tel", tel)
                .addParams("password", password)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登陆OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("登陆:::", response.toString());
                        jsonLogin(response.trim(), context);
                    }
                });
    }

    private static void jsonLogin(String trim, Context context) {
        if (jsonTitle(trim, context, "1020")) {
            Gson gson = new Gson();
            LoginDBJ lj = gson.fromJson(trim, LoginDBJ.class);
            if (200 == lj.getCode()) {
                SpUtil.PutUserDataToSp(context, lj.getData().getUserInfo());
                SpUtil.setLoginState(context, true, lj.getData().getGet_time());
                SpUtil.changeUserInfo(context, "token", lj.getData().getToken());
                regListen.receive("102");
                ToastUtil.toastInfor(context, lj.getMsg());
            } else {
                regListen.receive("1020");
                ToastUtil.toastInfor(context, lj.getMsg());
            }
        }
    }

    public static void okHttpReg(final Context context, String tel, String code, String password, String act, String deviceId, String recode) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/reg")
                .addParams("tel", tel)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("act", act)
                .addParams("deviceId", deviceId)
                .addParams("recode", recode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("注册OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("注册:::", response.toString());
                        jsonReg(response.trim(), context, "101");
                    }
                });
    }

    private static void jsonReg(String trim, Context context, String reg) {
        if (jsonTitle(trim, context, "1010")) {
            Gson gson = new Gson();
            RegisteDBJ adb = gson.fromJson(trim, RegisteDBJ.class);
            if (200 == adb.getCode()) {
                regListen.receive("101");
                ToastUtil.toastInfor(context, adb.getMsg());
            }
        }
    }

    public static void okHttpPerfectPass(final Context context, String tel, String code, String password, String act, String deviceId) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/forgetPassword")
                .addParams("tel", tel)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("act", act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("忘记密码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("忘记密码:::", response.toString());
                        jsonForgetPassWord(response.trim(), context);
                    }
                });
    }

    private static void jsonForgetPassWord(String trim, Context context) {
        if (jsonTitle(trim, context, "1030")) {
            Gson gson = new Gson();
            StatusCodeDBJ sj = gson.fromJson(trim, StatusCodeDBJ.class);
            if (200 == sj.getCode()) {
                regListen.receive("103");
            }
        }
    }

    public static void okHttpPerfectImage(final Context context, String fileName, File file) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addFile("upfile", fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改头像OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改头像:::", response.toString());
                        jsonImage(response.trim(), context);
                    }
                });
    }

    private static void jsonImage(String trim, Context context) {
        if (jsonTitle(trim, context, "1040")) {
            Gson gson = new Gson();
            PerfectImageDBJ sj = gson.fromJson(trim, PerfectImageDBJ.class);
            if (200 == sj.getCode()) {
                oneStringCB.send("104", sj.getData().getHead_img());
            }
        }
    }

    public static void okHttpPerfectName(final Context context, String nickname) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("nickname", nickname)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改昵称OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改昵称:::", response.toString());
                        jsonStatus(response.trim(), context, "105", "1050");
                    }
                });
    }

    public static void okHttpPerfectPush(final Context context, String isallowmsg) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("isallowmsg", isallowmsg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("是否推送OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("是否推送:::", response.toString());
                        jsonStatus(response.trim(), context, "255", "2550");
                    }
                });
    }

    public static void okHttpPerfectSex(final Context context, String sex) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("sex", sex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改性别OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改性别:::", response.toString());
                        jsonStatus(response.trim(), context, "106", "1060");
                    }
                });
    }

    public static void okHttpChangeTell(final Context context, String pass, String newTell, String code, String act) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("tel", newTell)
                .addParams("password", pass)
                .addParams("code", code)
                .addParams("act", act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("账户与安全 修改手机号OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 修改手机号:::", response.toString());
                        jsonStatus(response.trim(), context, "107", "1070");
                    }
                });
    }

    public static void okHttpChangeSchool(final Context context, String rgn_code, String school_id) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("rgn_code", rgn_code)
                .addParams("school_id", school_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("修改学校OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改学校:::", response.toString());
                        jsonStatus(response.trim(), context, "136", "1360");
                    }
                });
    }

    public static void okHttpChangePass(final Context context, String pass, String oldPass) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/perfectInfo")
                .addHeader("token", token)
                .addParams("password", pass)
                .addParams("old_password", oldPass)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("账户与安全 设置密码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 设置密码:::", response.toString());
                        jsonStatus(response.trim(), context, "108", "1080");
                    }
                });
    }

    public static void okHttpGetCoupon(final Context context, String page, String status, String price, String type) {
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/getCoupon")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("status", status)
                .addParams("price", price)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取优惠券OnError:::", e.toString());
                        myCouponCB.send("1090", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取优惠券:::", response.toString());
                        jsonCoupon(response.trim(), context);
                    }
                });
    }

    private static void jsonCoupon(String trim, Context context) {
        if (jsonTitle(trim, context, "1090")) {
            Gson gson = new Gson();
            MyCouponDBJ mbj = gson.fromJson(trim, MyCouponDBJ.class);
            if (200 == mbj.getCode()) {
                List<MyCouponDB> datas = new ArrayList<>();
                if (mbj.getData().getList().size() > 0) {
                    for (int i = 0; i < mbj.getData().getList().size(); i++) {
                        MyCouponDB mData = new MyCouponDB();
                        jsonCouponPageTitle(mbj, mData);
                        mData.setLists(true);
                        mData.setType(Integer.valueOf(mbj.getData().getList().get(i).getStatus()));
                        mData.setPrice(mbj.getData().getList().get(i).getPrice());
                        mData.setId(mbj.getData().getList().get(i).getId());
                        mData.setSname(mbj.getData().getList().get(i).getSname());
                        mData.setTimeEnd(Long.valueOf(mbj.getData().getList().get(i).getEnd_time()));
                        mData.setTimeStart(Long.valueOf(mbj.getData().getList().get(i).getCreate_time()));
                        mData.setInfo(mbj.getData().getList().get(i).getTitle());
                        datas.add(mData);
                    }
                } else {
                    // An empty page still yields one entry carrying the paging info
                    MyCouponDB mData = new MyCouponDB();
                    jsonCouponPageTitle(mbj, mData);
                    mData.setLists(false);
                    datas.add(mData);
                }
                Log.e("打印这个datas的大小", datas.size() + "---" + datas.get(0).isLists() + "555");
                myCouponCB.send("109", datas);
            }
        }
    }

    private static void jsonCouponPageTitle(MyCouponDBJ mbj, MyCouponDB mData) {
        mData.setAllPage(mbj.getData().getAllPage());
        mData.setPage(mbj.getData().getPage());
        mData.setPageSize(mbj.getData().getPageSize());
        mData.setTotalCount(mbj.getData().getTotalCount());
    }

    public static void okHttpGetUserInfo(final Context context) {
        Log.e("TOKENTOKENTOKENTOKEN::", "-----" + (token == null || token.isEmpty() ? "no token" : "token present") + "------");
        OkHttpUtils.post()
                .url("http://api.shop.example/api.php/User/User/getUserInfo")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户信息OnError:::", e.toString());
                        regListen.receive("1100");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户信息:::", response.toString());
                        jsonUserInfo(response.trim(), context);
                    }
                });
    }

}
