package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.UserInfoDBJ;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDBJ;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDBJ;
import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyCreditsCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderAllCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitEvaluateCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung_xy.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletTopUpRechargeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HttpUtils {

    private static String token;
    private static RegListenerCB regListen;


    private static MyCreditsCB myCreditsCB;
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyOrderAllCB myOrderAllCB;
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    private static MyOverOrderCB myOverOrderCB;


    /**
     * 获取用户信息并缓存
     *
     * @param trim
     * @param context
     */
    private static void jsonUserInfo(String trim, Context context) {
        if (jsonTitle(trim, context, "1100")) {
            Gson gson = new Gson();
            UserInfoDBJ lj = gson.fromJson(trim, UserInfoDBJ.class);
            if (200 == lj.getCode()) {
                SpUtil.changeUserInfo(context, "cartNum", lj.getData().getUserInfo().getCartNum());
                SpUtil.changeUserInfo(context, "couponNum", String.valueOf(lj.getData().getUserInfo().getCouponNum()));
                SpUtil.changeUserInfo(context, "collectionNum", lj.getData().getUserInfo().getCollectionNum());
                SpUtil.changeUserInfo(context, "integral", lj.getData().getUserInfo().getIntegral());
                SpUtil.changeUserInfo(context, "head_img", lj.getData().getUserInfo().getHead_img());
                SpUtil.changeUserInfo(context, "nickname", lj.getData().getUserInfo().getNickname());
                SpUtil.changeUserInfo(context, "coin", lj.getData().getUserInfo().getCoin());
                SpUtil.changeUserInfo(context, "isallowmsg", lj.getData().getUserInfo().getIsallowmsg());
                SpUtil.changeUserInfo(context, "recode", lj.getData().getUserInfo().getRecode());
                SpUtil.changeUserInfo(context, "id", lj.getData().getUserInfo().getId());
                Log.e("缓存成功", "获取用户信息缓存");
                regListen.receive("110");
            }
        }
    }

    /**
     * 获取用户积分信息
     * 同 getUSerCoin（）
     *
     * @param page
     */
    public static void okHttpGetUserIntegral(final Context context, String page) {
        OkHttpUtils
                .post()
                .url("http://backend.example/api.php/User/User/getUserIntegral")
                .addHeader("token", token)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户积分信息OnError:::", e.toString());
                        myCreditsCB.send("1110", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户积分信息:::", response.toString());
                        jsonUserIntegral(response.trim(), context);
                    }
                });
    }

    /**
     * 获取用户积分信息
     * 同 getUSerCoin（）
     *
     * @param trim
     */
    private static void jsonUserIntegral(String trim, Context context) {
        if (jsonTitle(trim, context, "1110")) {
            Gson gson = new Gson();
            MyCreditsDBJ mbj = gson.fromJson(trim, MyCreditsDBJ.class);
            if (200 == mbj.getCode()) {

                List<MyCreditsDB> datas = new ArrayList<>();
                if (mbj.getData().getList().size() > 0) {

                    for (int i = 0; i < mbj.getData().getList().size(); i++) {
                        MyCreditsDB mData = new MyCreditsDB();
                        jsonUserIntegralTitle(mbj, mData);
                        mData.setLists(true);
                        mData.setIsin(mbj.getData().getList().get(i).getIsin());
                        mData.setIntegral(mbj.getData().getList().get(i).getIntegral());
                        mData.setNickname(mbj.getData().getList().get(i).getNickname());
                        mData.setType_1(mbj.getData().getList().get(i).getType_1());
                        mData.setCreate_time(mbj.getData().getList().get(i).getCreate_time());
                        mData.setCount(mbj.getData().getList().get(i).getCount());
                        datas.add(mData);
                    }
                } else {
                    MyCreditsDB mData = new MyCreditsDB();
                    jsonUserIntegralTitle(mbj, mData);
                    mData.setLists(false);
                    datas.add(mData);
                }


                myCreditsCB.send("111", datas);

            }
        }
    }

    /**
     * 获取用户积分信息 抽取
     *
     * @param mbj
     * @param mData
     */
    private static void jsonUserIntegralTitle(MyCreditsDBJ mbj, MyCreditsDB mData) {
        mData.setAllPage(mbj.getData().getAllPage());
        mData.setPage(mbj.getData().getPage());
        mData.setPageSize(mbj.getData().getPageSize());
        mData.setTotalCount(mbj.getData().getTotalCount());
    }

    /**
     * 获取用户资金明细
     *
     * @param page
     * @param type
     */
    public static void okHttpGetUserCoin(final Context context, String page, String type) {
        OkHttpUtils
                .post()
                .url("http://backend.example/api.php/User/User/getUserCoin")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户资金明细 OnError:::", e.toString());
                        myWalletDetailsCB.send("1120", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户资金明细 :::", response.toString());
                        jsonUserCoin(response.trim(), context);
                    }
                });
    }

    /**
     * 获取用户资金明细
     *
     * @param trim
     * @param context
     */
    private static void jsonUserCoin(String trim, Context context) {
        if (jsonTitle(trim, context, "1120")) {
            Gson gson = new Gson();
            MyWalletDetailsDBJ mbj = gson.fromJson(trim, MyWalletDetailsDBJ.class);
            if (200 == mbj.getCode()) {

                List<MyWalletDetailsDB> datas = new ArrayList<>();
                if (mbj.getData().getList().size() > 0) {
                    for (int i = 0; i < mbj.getData().getList().size(); i++) {
                        MyWalletDetailsDB mData = new MyWalletDetailsDB();
                        jsonUserCoinTitle(mbj, mData);
                        mData.setLists(true);
                        mData.setIsin(mbj.getData().getList().get(i).getIsin());
                        mData.setCoin(mbj.getData().getList().get(i).getCoin());
                        mData.setType_1(mbj.getData().getList().get(i).getType_1());
                        mData.setCreate_time(mbj.getData().getList().get(i).getCreate_time());
                        mData.setCount(mbj.getData().getList().get(i).getCount());
                        mData.setType(mbj.getData().getList().get(i).getType());
                        mData.setPay_type(mbj.getData().getList().get(i).getPay_type());
                        mData.setRemark(mbj.getData().getList().get(i).getRemark());
                        datas.add(mData);
                    }


                    myWalletDetailsCB.send("112", datas);
                } else {
                    MyWalletDetailsDB mData = new MyWalletDetailsDB();
                    jsonUserCoinTitle(mbj, mData);
                    mData.setLists(false);
                    datas.add(mData);
                    myWalletDetailsCB.send("1120", datas);
                }
            }


        }
    }

    /**
     * 获取用户资金明细 抽取
     *
     * @param mbj
     * @param mData
     */
    private static void jsonUserCoinTitle(MyWalletDetailsDBJ mbj, MyWalletDetailsDB mData) {
        mData.setAllPage(mbj.getData().getAllPage());
        mData.setPage(mbj.getData().getPage());
        mData.setPageSize(mbj.getData().getPageSize());
        mData.setTotalCount(mbj.getData().getTotalCount());
    }

    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;

    /**
     * 获取充值配置
     *
     * @param payType
     * @param context
     */
    public static void okHttpGetRechargeConf(final Context context, String payType) {

        OkHttpUtils
                .post()
                .url("http://backend.example/api.php/User/User/getRechargeConf")
                .addHeader("token", token)
                .addParams("payType", payType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("每日限额提醒OnError:::", e.toString());
                        myWalletTopUpRechargeCB.send("1130", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("每日限额提醒:::", response.toString());
                        jsonGetRechargeConf(response.trim(), context);
                    }
                });
    }

    /**
     * 获取充值配置
     *
     * @param trim
     * @param context
     */
    private static void jsonGetRechargeConf(String trim, Context context) {
        if (jsonTitle(trim, context, "1130")) {
            Gson gson = new Gson();
            MyWalletTopUpRechargeDBJ mbj = gson.fromJson(trim, MyWalletTopUpRechargeDBJ.class);
            if (200 == mbj.getCode()) {
                MyWalletTopUpRechargeDB data = new MyWalletTopUpRechargeDB();
                data.setTxt(mbj.getData().getTxt());
                data.setValue(mbj.getData().getValue());

                myWalletTopUpRechargeCB.send("113", data);
            }

        }
    }

    /**
     * 用户我的订单
     *
     * @param page
     * @param status
     */
    public static void okHttpGetMyOrder(final Context context, String page, String status, final String isComment) {

        OkHttpUtils
                .post()
                .url("http://backend.example/api.php/Shop/Order/getMyOrder")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("status", status)
                .addParams("isComment", isComment)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户我的订单 OnError:::", e.toString());
                        if ("1".equals(isComment)) {
                            myOrderWaitEvaluateCB.send("1140", null);
                        }

                        if ("0".equals(status)) {
                            myOrderWaitPayCB.send("1140", null);
                        } else if ("1".equals(status)) {
                            myOrderWaitShipmentCB.send("1140", null);
                        } else if ("2".equals(status)) {
                            myOrderWaitReceivingCB.send("1140", null);
                        } else if ("3".equals(status)) {
                            myOverOrderCB.send("1140", null);
                        } else if ("".equals(status)) {
                            myOrderAllCB.send("1140", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if ("3".equals(status))
                            ToastUtil.showLongLog("获取已完成::::" + response.trim());
                        ToastUtil.showLongLog("获取用户我的订单 :::" + response.trim());
                        jsonGetMyOrder(response.trim(), context, status, isComment);

                    }
                });
    }

    /**
     * 用户我的订单
     *
     * @param trim
     * @param context
     */
    private static void jsonGetMyOrder(String trim, Context context, String status, String isComment) {
        if (jsonTitle(trim, context, "1140")) {
            Gson gson = new Gson();
            MyOrderAllDBJ mbj = gson.fromJson(trim, MyOrderAllDBJ.class);
            if (200 == mbj.getCode()) {

                List<MyOrderAllDB> datas = new ArrayList<>();
                if (mbj.getData().getList().size() > 0) {


                    for (int i = 0; i < mbj.getData().getList().size(); i++) {
                        if (mbj.getData().getList().get(i).getList().size() > 0) {
                            for (int j = 0; j < mbj.getData().getList().get(i).getList().size(); j++) {
                                MyOrderAllDB mData = new MyOrderAllDB();

                                jsonGetMyOrderTitle(mbj, mData);
                                mData.setLists(true);
                                mData.setListTotal_money(mbj.getData().getList().get(i).getTotal_money());
                                mData.setListOrderNo(mbj.getData().getList().get(i).getOrderNo());
                                mData.setListPay_money(mbj.getData().getList().get(i).getPay_money());
                                mData.setListStatus(mbj.getData().getList().get(i).getStatus());
                                mData.setListLists(true);

                                if (j == 0) {
                                    mData.setItemPosition(0);
                                } else {
                                    mData.setItemPosition(1);
                                }
                                mData.setPositionSize(mbj.getData().getList().get(i).getList().size());
                                Log.e("打印这个J：：" + j, "打印size:::" + mbj.getData().getList().get(i).getList().size());
                                if (j + 1 == mbj.getData().getList().get(i).getList().size()) {
                                    mData.setOverPosition(1);
                                } else {
                                    mData.setOverPosition(0);
                                }
                                mData.setImg(mbj.getData().getList().get(i).getList().get(j).getImg());
                                mData.setId(mbj.getData().getList().get(i).getList().get(j).getId());
                                mData.setOrderNo(mbj.getData().getList().get(i).getList().get(j).getOrderNo());
                                mData.setGoods_id(mbj.getData().getList().get(i).getList().get(j).getGoods_id());
                                mData.setAttr_id(mbj.getData().getList().get(i).getList().get(j).getAttr_id());
                                mData.setCount(mbj.getData().getList().get(i).getList().get(j).getCount());
                                mData.setPrice(mbj.getData().getList().get(i).getList().get(j).getPrice());
                                mData.setCost_price(mbj.getData().getList().get(i).getList().get(j).getCost_price());
                                mData.setStatus(mbj.getData().getList().get(i).getList().get(j).getStatus());
                                if ("3".equals(status)) {
                                    Log.e("我看看看status：：", mbj.getData().getList().get(i).getList().get(j).getStatus() + "-----getOverPosition-----");
                                    Log.e("我看看看status：：", mData.getStatus() + "-----getOverPosition20222-----");
                                }

                                mData.setTotal_money(mbj.getData().getList().get(i).getList().get(j).getTotal_money());
                                mData.setPay_money(mbj.getData().getList().get(i).getList().get(j).getPay_money());
                                mData.setIsComment(mbj.getData().getList().get(i).getList().get(j).getIsComment());
                                mData.setName(mbj.getData().getList().get(i).getList().get(j).getName());
                                mData.setOld_price(mbj.getData().getList().get(i).getList().get(j).getOld_price());
                                mData.setNew_price(mbj.getData().getList().get(i).getList().get(j).getNew_price());
                                mData.setAttr_code(mbj.getData().getList().get(i).getList().get(j).getAttr_code());
                                mData.setSpec_key(mbj.getData().getList().get(i).getList().get(j).getSpec_key());

                                datas.add(mData);
                            }
                        }
                    }

                    if ("1".equals(isComment)) {
                        myOrderWaitEvaluateCB.send("114", datas);
                    }

                    if ("0".equals(status)) {
                        myOrderWaitPayCB.send("114", datas);
                    } else if ("1".equals(status)) {
                        myOrderWaitShipmentCB.send("114", datas);
                    } else if ("2".equals(status)) {
                        myOrderWaitReceivingCB.send("114", datas);
                    } else if ("3".equals(status)) {
                        myOverOrderCB.send("114", datas);
                    } else if ("".equals(status)) {
                        myOrderAllCB.send("114", datas);
                    }
                } else {
                    MyOrderAllDB mData = new MyOrderAllDB();
                    jsonGetMyOrderTitle(mbj, mData);
                    mData.setLists(false);
                    datas.add(mData);
                    if ("1".equals(isComment)) {
                        myOrderWaitEvaluateCB.send("1140", null);
                    }
                    if ("0".equals(status)) {
                        myOrderWaitPayCB.send("1140", null);
                    } else if ("1".equals(status)) {
                        myOrderWaitShipmentCB.send("1140", null);
                    } else if ("2".equals(status)) {
                        myOrderWaitReceivingCB.send("1140", null);
                    } else if ("3".equals(status)) {
                        myOverOrderCB.send("1140", null);
                    } else if ("".equals(status)) {
                        myOrderAllCB.send("1140", null);
                    }
                }
            }
        }
    }


}
