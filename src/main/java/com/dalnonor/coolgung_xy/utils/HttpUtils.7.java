package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung_xy.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung_xy.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung_xy.body.pay.AliPayDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpPageDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingTypeDBJ;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsCB;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpPageCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingTypeCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanTypeCB;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {

    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    private static HomeNewsCB homeNewsCB;
    private static HomeNewsInfoCB homeNewsInfoCB;
    private static TrainingTypeCB trainingTypeCB;
    private static TrainingStudyListCB trainingStudyListCB;
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    private static TrainingStudySearchCB trainingStudySearchCB;
    private static TravelPlanTypeCB travelPlanTypeCB;

    private static WxPayInfoCB wxPayInfoCB;
    private static AliPayCB aliPayCB;
    private static YebPayCB yebPayCB;

    private static String token;


    private static void jsonGetColloquiaSignPage(String json, Context context) {
        if (jsonTitle(json, context, "1440")) {
            Gson gson = new Gson();
            ColloquiaPageDBJ colloquiaPager = gson.fromJson(json, ColloquiaPageDBJ.class);
            if (colloquiaPager.getData() != null) {
                ColloquiaPageDBJ colloquiaPageDBJ = new ColloquiaPageDBJ();
                colloquiaPageDBJ.setData(colloquiaPager.getData());
                colloquiaPageCB.send("144", colloquiaPageDBJ);
            } else {
                colloquiaPageCB.send("1440", null);
            }
        }
    }

    /**
     * 酷瓜座谈会支付  wx微信  zfb支付宝   yeb余额
     */
    public static void okHttpGetColloquiaPayMent(final Context context, final String payType, String orderno, String price, final String errorMsg, final String msg) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/forum/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderno)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷瓜座谈会支付onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(errorMsg, null);
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(errorMsg, null);
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(errorMsg, null);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷瓜座谈会支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        } else if ("zfb".equals(payType)) {
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        } else if ("yeb".equals(payType)) {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        }
                    }
                });
    }

    /**
     * 酷瓜座谈会微信支付
     */
    private static void jsonGetColloquiaPayWX(String json, Context context, String msg, String errorMsg) {
        if (jsonPayTitle(json, context, errorMsg, "wx")) {
            Gson gson = new Gson();
            try {
                WxPayInfoDBJ wxPayInfodbj = gson.fromJson(json, WxPayInfoDBJ.class);
                if (wxPayInfodbj.getData() != null) {
                    WxPayInfoDBJ wxPayInfoDBJ = new WxPayInfoDBJ();
                    wxPayInfoDBJ.setData(wxPayInfodbj.getData());
                    wxPayInfoCB.send(msg, wxPayInfoDBJ);
                } else {
                    wxPayInfoCB.send(errorMsg, null);
                }
            } catch (JsonSyntaxException e) {
                wxPayInfoCB.send(errorMsg, null);
                e.printStackTrace();
            }

        }
    }

    private static void jsonGetColloquiaPayAli(String json, Context context, String msg, String errorMsg) {
        if (jsonPayTitle(json, context, errorMsg, "ali")) {
            Gson gson = new Gson();
            AliPayDBJ wxPayInfodbj = gson.fromJson(json, AliPayDBJ.class);

            if (wxPayInfodbj.getData() != null) {
                AliPayDBJ aliPayDBJ = new AliPayDBJ();
                aliPayDBJ.setData(wxPayInfodbj.getData());
                aliPayCB.send(msg, aliPayDBJ);
            } else {
                aliPayCB.send(errorMsg, null);
            }
        }
    }

    private static void jsonGetColloquiaPayYeb(String json, Context context, String msg, String errorMsg) {
        if (jsonPayTitle(json, context, errorMsg, "yeb")) {
            yebPayCB.send(msg, null);
        }
    }


    /**
     * 酷瓜座谈会 报名 返订单
     */
    public static void okHttpGetColloquiaSignUp(final Context context, String item_id, String name, String phone, String rcode, String coupon_money, String coupon_id) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/forum/forum/signup")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("rcode", rcode)
                .addParams("coupon_money", coupon_money)
                .addParams("coupon_id", coupon_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷瓜座谈会报名 返订单onError:::", e.toString());
                        colloquiaSignUpCB.send("1460", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷瓜座谈会报名 返订单:: ", response.toString());
                        jsonGetColloquiaSignUp(response.trim(), context);
                    }
                });
    }

    private static void jsonGetColloquiaSignUp(String json, Context context) {
        if (jsonTitle(json, context, "1460")) {
            Gson gson = new Gson();
            ColloquiaSignUpDBJ colloquiaSignUpdbj = gson.fromJson(json, ColloquiaSignUpDBJ.class);
            if (colloquiaSignUpdbj.getData() != null) {
                ColloquiaSignUpDBJ colloquiapageDBJ = new ColloquiaSignUpDBJ();
                colloquiapageDBJ.setData(colloquiaSignUpdbj.getData());
                colloquiaSignUpCB.send("146", colloquiapageDBJ);
            } else {
                colloquiaSignUpCB.send("1460", null);
            }
        }
    }


    /**
     * 酷瓜首页新闻   消息界面
     */
    public void okHttpGetNotice(final Context context, String page, String type) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/getNotice")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷呱 消息界面onError:::", e.toString());
                        homeNewsCB.send("1480", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱 消息界面:: ", response.toString());
                        jsonGetNotice(response.trim(), context);
                    }
                });
    }

    private void jsonGetNotice(String json, Context context) {
        if (jsonTwoTitle(json, context, "1480")) {
            Gson gson = new Gson();
            HomeNewsDBJ homeNewsdbj = gson.fromJson(json, HomeNewsDBJ.class);
            if (200 == homeNewsdbj.getCode()) {
                if (homeNewsdbj.getData().getList().size() > 0) {
                    HomeNewsDBJ homeNewsdbj_ = new HomeNewsDBJ();
                    homeNewsdbj_.setData(homeNewsdbj.getData());
                    homeNewsCB.send("148", homeNewsdbj_);
                } else {
                    homeNewsCB.send("1480", null);
                }
            }
        }
    }


    /**
     * 酷瓜 消息界面详情:
     */
    public void okHttpGetNoticeInfo(final Context context, String id) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/User/User/getNoticeInfo")
                .addHeader("token", token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷呱 消息界面onError:::", e.toString());
                        homeNewsInfoCB.send("1490", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱 消息界面:: ", response.toString());
                        jsonGetNoticeInfo(response.trim(), context);
                    }
                });
    }

    private void jsonGetNoticeInfo(String json, Context context) {
        if (jsonTwoTitle(json, context, "1490")) {
            Gson gson = new Gson();
            HomeNewsInfoDBJ homeNewsinfodbj = gson.fromJson(json, HomeNewsInfoDBJ.class);
            if (200 == homeNewsinfodbj.getCode()) {
                if (homeNewsinfodbj.getData() != null) {
                    HomeNewsInfoDBJ homeNewsdbj_ = new HomeNewsInfoDBJ();
                    homeNewsdbj_.setData(homeNewsinfodbj.getData());
                    homeNewsInfoCB.send("149", homeNewsdbj_);
                } else {
                    homeNewsInfoCB.send("1490", null);
                }
            }
        }
    }


    /**
     * 酷瓜首页 -> 培训学习条目类型
     */
    public void okHttpGetTrainType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/gettraintype")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 条目类型onError:::", e.toString());
                        trainingTypeCB.send("1620", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 培训学习 条目类型:: ", response.toString());

                        jsonGetTrainType(response.trim(), context);
                    }
                });
    }

    private void jsonGetTrainType(String json, Context context) {
        if (jsonTwoTitle(json, context, "1620")) {
            Gson gson = new Gson();
            TrainingTypeDBJ trainingTypedbj = gson.fromJson(json, TrainingTypeDBJ.class);

            if (trainingTypedbj.getData().size() > 0) {
                TrainingTypeDBJ trainingTypedbj_ = new TrainingTypeDBJ();
                trainingTypedbj_.setData(trainingTypedbj.getData());
                trainingTypeCB.send("162", trainingTypedbj_);
            } else {
                trainingTypeCB.send("1620", null);
            }
        }
    }


    /**
     * 酷瓜首页 -> 培训学习条目列表
     */
    public void okHttpGetTrainList(final Context context, String page, String study_mode, String type_id, String time, String count, String price, final String errorMsg, final String msg) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/gettrainlist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("study_mode", study_mode)
                .addParams("type_id", type_id)
                .addParams("time", time)
                .addParams("count", count)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 条目列表 onError:::", e.toString());
                        trainingStudyListCB.send(errorMsg, null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 条目列表 :: ", response.toString());
                        jsonGetTrainStudyList(response.trim(), context, msg );
                    }
                });
    }

    private void jsonGetTrainStudyList(String json, Context context, String msg) {
        if (jsonTwoTitle(json, context, "1630")) {
            Gson gson = new Gson();
            TrainingStudyListDBJ trainingstudydbj = gson.fromJson(json, TrainingStudyListDBJ.class);

            if (trainingstudydbj.getData().getList().size() > 0) {
                TrainingStudyListDBJ trainingstudydbj_ = new TrainingStudyListDBJ();
                trainingstudydbj_.setData(trainingstudydbj.getData());
                trainingStudyListCB.send(msg, trainingstudydbj_);
            } else {
                trainingStudyListCB.send("1630", null);
            }
        }
    }

    /**
     * 酷瓜首页 -> 培训学习 条目报名页
     */
    public void okHttpGetTrainSignUpPage(final Context context, String item_id) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/signpage")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名页信息 onError:::", e.toString());
                        trainingStudySignUpPageCB.send("1640", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 报名页信息 :: ", response.toString());
                        jsonGetTrainStudySignPage(response.trim(), context);
                    }
                });
    }

    private void jsonGetTrainStudySignPage(String json, Context context) {
        if (jsonTwoTitle(json, context, "1640")) {
            Gson gson = new Gson();
            TrainingStudySignUpPageDBJ trainingsignuppage = gson.fromJson(json, TrainingStudySignUpPageDBJ.class);

            if (trainingsignuppage.getData() != null) {
                TrainingStudySignUpPageDBJ trainingsignuppage_ = new TrainingStudySignUpPageDBJ();
                trainingsignuppage_.setData(trainingsignuppage.getData());
                trainingStudySignUpPageCB.send("164", trainingsignuppage_);
            } else {
                trainingStudySignUpPageCB.send("1640", null);
            }
        }
    }


    /**
     * 培训学习报名  返回订单
     */
    public void okHttpGetTrainSignUp(final Context context, String item_id, String name, String phone, String rcode, String coupon_money, String coupon_id) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/signup")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("rcode", rcode)
                .addParams("coupon_money", coupon_money)
                .addParams("coupon_id", coupon_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名页 报名 onError:::", e.toString());
                        trainingStudySignUpCB.send("1650", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 报名页 报名 :: ", response.toString());
                        jsonGetTrainStudySignUp(response.trim(), context);
                    }
                });
    }

    private void jsonGetTrainStudySignUp(String json, Context context) {
        if (jsonTwoTitle(json, context, "1650")) {
            Gson gson = new Gson();
            TrainingStudySignUpDBJ trainingstudysignupdbj = gson.fromJson(json, TrainingStudySignUpDBJ.class);
            if (trainingstudysignupdbj.getData() != null) {
                TrainingStudySignUpDBJ trainingstudysignupdbj_ = new TrainingStudySignUpDBJ();
                trainingstudysignupdbj_.setData(trainingstudysignupdbj.getData());
                trainingStudySignUpCB.send("165", trainingstudysignupdbj_);
            } else {
                trainingStudySignUpCB.send("1650", null);
            }
        }
    }


    /**
     * 培训学习 报名支付  wx微信  zfb支付宝   yeb余额
     */
    public void okHttpGetTrainSignPay(final Context context, final String payType, String orderno, String price, final String errorMsg, final String msg) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderno)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 报名支付 onError:::", e.toString());
                        if ("wx".equals(payType)) {
                            wxPayInfoCB.send(errorMsg, null);
                        } else if ("zfb".equals(payType)) {
                            aliPayCB.send(errorMsg, null);
                        } else if ("yeb".equals(payType)) {
                            yebPayCB.send(errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 培训学习 支付:::" + payType + ":::", response.toString());
                        if ("wx".equals(payType)) {
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        } else if ("zfb".equals(payType)) {
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        } else if ("yeb".equals(payType)) {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        } else {
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        }
                    }
                });
    }

    /**
     * 培训学习 报名  WX回调
     */
    private void jsonGetTrainSignWXPay(String json, Context context, String payType) {
        if (jsonPayTitle(json, context, "1660", "wx")) {
            Gson gson = new Gson();
            WxPayInfoDBJ wxpayinfodbj = gson.fromJson(json, WxPayInfoDBJ.class);

            if (wxpayinfodbj.getData() != null) {
                WxPayInfoDBJ wxpayinfodbj_ = new WxPayInfoDBJ();
                wxpayinfodbj_.setData(wxpayinfodbj.getData());
                wxPayInfoCB.send("166", wxpayinfodbj_);
            } else {
                wxPayInfoCB.send("1660", null);
            }
        }
    }

    /**
     * 培训学习 关键字搜索
     */
    public void okHttpGetStudySearch(final Context context, String page, String title) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/train/train/search")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("培训学习 搜索 onError:::", e.toString());
                        trainingStudySearchCB.send("1670", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("培训学习 搜索 :: ", response.toString());
                        jsonStudySearch(response.trim(), context);
                    }
                });
    }

    private void jsonStudySearch(String json, Context context) {
        if (jsonTwoTitle(json, context, "1670")) {
            Gson gson = new Gson();
            TrainingStudySearchDBJ studysearchdbj = gson.fromJson(json, TrainingStudySearchDBJ.class);
            if (studysearchdbj.getData() != null) {
                if (studysearchdbj.getData().getList().size() > 0) {
                    TrainingStudySearchDBJ studysearchdbj_ = new TrainingStudySearchDBJ();
                    studysearchdbj_.setData(studysearchdbj.getData());
                    trainingStudySearchCB.send("167", studysearchdbj_);
                } else {
                    trainingStudySearchCB.send("1670", null);
                }
            } else {
                trainingStudySearchCB.send("1670", null);
            }
        }
    }

    /**
     * 酷瓜首页 -> 旅行规划条目类型
     */
    public void okHttpGetTravelPlanType(final Context context) {
        OkHttpUtils
                .post()
                .url("http://api.example/api.php/tourism/tourism/gettype")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 条目类型onError:::", e.toString());
                        travelPlanTypeCB.send("1720", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 旅行规划 条目类型:: ", response.toString());
                        jsonGetTravelType(response.trim(), context);
                    }
                });
    }

}
