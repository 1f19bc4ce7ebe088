package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListPageDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanPageDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSignUpDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanTypeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListPageCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanPageCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSearchCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSignUpCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanTypeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {
    private static AliPayCB aliPayCB;
    private static CampusMallListCB campusMallListCB;
    private static TravelPlanTypeCB travelPlanTypeCB;
    private static TravelPlanListCB travelPlanListCB;
    private static TravelPlanPageCB travelPlanPageCB;
    private static TravelPlanSignUpCB travelPlanSignUpCB;
    private static TravelPlanSearchCB travelPlanSearchCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusSmallTypeCB campusSmallTypeCB;
    private static String token;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static RegListenerCB regListen;
    private static WxPayInfoCB wxPayInfoCB;
    private static YebPayCB yebPayCB;

    /**
     * 旅行规划－条目类型接口
     * 解析网络请求返回的response
     */
    private void jsonGetTravelType(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1720")) {
            Gson gson = new Gson();
            TravelPlanTypeDBJ tbj = gson.fromJson(trim, TravelPlanTypeDBJ.class);
            if (tbj.getData().size() > 0) {
                TravelPlanTypeDBJ mData = new TravelPlanTypeDBJ();
                mData.setData(tbj.getData());
                travelPlanTypeCB.send("172", mData);
            } else travelPlanTypeCB.send("1720", null);
        }
    }

    /**
     * 旅行规划－条目列表接口
     * 通过网络请求获取数据
     */
    public void okHttpGetTravelPlanList(final Context context, String page, String type_id, String time,
                                        String count, String price, String errorMsg, final String msg) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/tourism/tourism/getlist")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type_id", type_id)
                .addParams("time", time)
                .addParams("clicks", count)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 条目列表 onError:::", e.toString());
                        travelPlanListCB.send(errorMsg, null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 条目列表 :: ", response.toString());
                        jsonGetTravelPlanList(response.trim(), context, msg);
                    }
                });
    }

    /**
     * 旅行规划－条目列表接口
     * 解析网络请求返回的response
     */
    private void jsonGetTravelPlanList(String trim, Context context, String msg) {
        if (jsonTwoTitle(trim, context, "1730")) {
            Gson gson = new Gson();
            TravelPlanListDBJ tbj = gson.fromJson(trim, TravelPlanListDBJ.class);

            if (tbj.getData().getList().size() > 0) {
                TravelPlanListDBJ mData = new TravelPlanListDBJ();
                mData.setData(tbj.getData());
                travelPlanListCB.send(msg, mData);
            } else travelPlanListCB.send("1730", null);
        }
    }

    /**
     * 旅行规划－报名页基本信息接口
     * 通过网络请求获取数据
     */
    public void okHttpGetTravelSignUpPage(final Context context, String item_id) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/tourism/tourism/signpage")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名页信息 onError:::", e.toString());
                        travelPlanPageCB.send("1740", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 报名页信息 :: ", response.toString());
                        jsonGetGetTravelSignUpPage(response.trim(), context);
                    }
                });
    }

    /**
     * 旅行规划－报名页基本信息接口
     * 解析网络请求返回的response
     */
    private void jsonGetGetTravelSignUpPage(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1740")) {
            Gson gson = new Gson();
            TravelPlanPageDBJ tbj = gson.fromJson(trim, TravelPlanPageDBJ.class);

            if (tbj.getData() != null) {
                TravelPlanPageDBJ mData = new TravelPlanPageDBJ();
                mData.setData(tbj.getData());
                travelPlanPageCB.send("174", mData);
            } else travelPlanPageCB.send("1740", null);
        }
    }

    /**
     * 旅行规划－报名页 报名接口
     * 通过网络请求获取数据
     */
    public void okHttpGetTravelPlanSignUp(final Context context, String item_id, String people_number, String name,
                                          String phone, String rcode, String coupon_money, String coupon_id) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/tourism/tourism/signup")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .addParams("people_number", people_number)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("rcode", rcode)
                .addParams("coupon_money", coupon_money)
                .addParams("coupon_id", coupon_id)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名页 报名 onError:::", e.toString());
                        travelPlanSignUpCB.send("1750", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 报名页 报名 :: ", response.toString());
                        jsonGetTravelPlanSignUp(response.trim(), context);
                    }
                });
    }

    /**
     * 旅行规划－报名页 报名接口
     * 解析网络请求返回的response
     */
    private void jsonGetTravelPlanSignUp(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1750")) {
            Gson gson = new Gson();
            TravelPlanSignUpDBJ tbj = gson.fromJson(trim, TravelPlanSignUpDBJ.class);

            if (tbj.getData() != null) {
                TravelPlanSignUpDBJ mData = new TravelPlanSignUpDBJ();
                mData.setData(tbj.getData());
                travelPlanSignUpCB.send("175", mData);
            } else travelPlanSignUpCB.send("1750", null);
        }
    }

    /**
     * 旅行规划－报名页 支付接口
     * 通过网络请求获取数据
     */
    public void okHttpGetTravelSignPay(final Context context, final String payType, String orderno,
                                       String price, final String errorMsg, final String msg) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/tourism/pay/payment")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderno", orderno)
                .addParams("price", price)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，按支付方式回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 报名支付 onError:::", e.toString());

                        if ("wx".equals(payType))
                            wxPayInfoCB.send(errorMsg, null);
                        else if ("zfb".equals(payType))
                            aliPayCB.send(errorMsg, null);
                        else if ("yeb".equals(payType))
                            yebPayCB.send(errorMsg, null);
                    }

                    /**
                     * 网络请求获取数据完成后，按支付方式解析response
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 旅行规划 报名支付:::" + payType + ":::", response.toString());

                        if ("wx".equals(payType))
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        else if ("zfb".equals(payType))
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        else if ("yeb".equals(payType))
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        else jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                    }
                });
    }

    /**
     * 旅行规划 搜索 接口
     * 通过网络请求获取数据
     */
    public void okHttpGetTravelSearch(final Context context, String page, String title) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/tourism/tourism/search")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("旅行规划 搜索 onError:::", e.toString());
                        travelPlanSearchCB.send("1770", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("旅行规划 搜索 :: ", response.toString());
                        jsonTravelSearch(response.trim(), context);
                    }
                });
    }

    /**
     * 旅行规划 搜索 接口
     * 解析网络请求返回的response
     */
    private void jsonTravelSearch(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1770")) {
            Gson gson = new Gson();
            TravelPlanSearchDBJ tbj = gson.fromJson(trim, TravelPlanSearchDBJ.class);

            if (tbj.getData() != null) {
                if (tbj.getData().getList().size() > 0) {
                    TravelPlanSearchDBJ mData = new TravelPlanSearchDBJ();
                    mData.setData(tbj.getData());
                    travelPlanSearchCB.send("177", mData);
                } else travelPlanSearchCB.send("1770", null);
            } else travelPlanSearchCB.send("1770", null);
        }
    }

    /**
     * 校园商城－商品类别接口
     * 通过网络请求获取数据
     */
    public void okHttpGetGoodsType(final Context context) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/Goods/getGoodsCat")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 条目类型onError:::", e.toString());
                        campusSmallTypeCB.send("1820", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 校园商城 条目类型:: ", response.toString());
                        jsonGetGoodsType(response.trim(), context);
                    }
                });
    }

    /**
     * 校园商城－商品类别接口
     * 解析网络请求返回的response
     */
    private void jsonGetGoodsType(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1820")) {
            Gson gson = new Gson();
            CampusSmallTypeDBJ tbj = gson.fromJson(trim, CampusSmallTypeDBJ.class);
            if (tbj.getData().size() > 0) {
                CampusSmallTypeDBJ mData = new CampusSmallTypeDBJ();
                mData.setData(tbj.getData());
                campusSmallTypeCB.send("182", mData);
            } else campusSmallTypeCB.send("1820", null);
        }
    }

    /**
     * 校园商城－商品类别－条目列表接口
     * 通过网络请求获取数据
     */
    public void okHttpGetGoodsList(final Context context, String page, String goodsCat, String sales, String price,
                                   String sPrice, String ePrice, String isNew, String name,
                                   String errorMsg, final String msg) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/Goods/getGoodsList")
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("goodsCat", goodsCat)
                .addParams("sales", sales)
                .addParams("sPrice", sPrice)
                .addParams("ePrice", ePrice)
                .addParams("price", price)
                .addParams("isNew", isNew)
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 条目列表 onError:::", e.toString());
                        campusMallListCB.send(errorMsg, null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 条目列表 :: ", response.toString());
                        jsonGetGoodsList(response.trim(), context, msg);
                    }
                });
    }

    /**
     * 校园商城－商品类别－条目列表接口
     * 解析网络请求返回的response
     */
    private void jsonGetGoodsList(String trim, Context context, String msg) {
        if (jsonTwoTitle(trim, context, "1830")) {
            Gson gson = new Gson();
            CampusMallListDBJ tbj = gson.fromJson(trim, CampusMallListDBJ.class);

            if (tbj.getData().getList().size() > 0) {
                CampusMallListDBJ mData = new CampusMallListDBJ();
                mData.setData(tbj.getData());
                campusMallListCB.send(msg, mData);
            } else campusMallListCB.send("1830", null);
        }
    }

    /**
     * 校园商城－商品基本信息接口
     * 通过网络请求获取数据
     */
    public void okHttpGetGoodsPage(final Context context, String item_id) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/Goods/getGoods")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 获取商品的基本信息 onError:::", e.toString());
                        campusMallListPageCB.send("1840", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 获取商品的基本信息 :: ", response.toString());
                        jsonGetGetGoodsPage(response.trim(), context);
                    }
                });
    }

    /**
     * 校园商城－商品基本信息接口
     * 解析网络请求返回的response
     */
    private void jsonGetGetGoodsPage(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1840")) {
            Gson gson = new Gson();
            CampusMallListPageDBJ tbj = gson.fromJson(trim, CampusMallListPageDBJ.class);

            if (tbj.getData() != null) {
                CampusMallListPageDBJ mData = new CampusMallListPageDBJ();
                mData.setData(tbj.getData());
                campusMallListPageCB.send("184", mData);
            } else campusMallListPageCB.send("1840", null);
        }
    }

    /**
     * 校园商城－添加进购物车
     * 通过网络请求获取数据
     */
    public void okHttpGetGoodsTAddCarts(final Context context, String goodsAttr) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/GoodsCart/addCart1")
                .addHeader("token", token)
                .addParams("goodsAttr", goodsAttr)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("加入购物车基本信息 onError:::", e.toString());
                        regListen.receive("1850");
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("加入购物车基本信息 :: ", response.toString());
                        jsonAddCarts(response.trim(), context);
                    }
                });
    }

    /**
     * 校园商城－添加进购物车
     * 通过网络请求获取数据
     */
    public void okHttpGetGoodsAddCarts(final Context context, String goodsAttr) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/GoodsCart/addCart")
                .addHeader("token", token)
                .addParams("goodsAttr", goodsAttr)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("加入购物车基本信息 onError:::", e.toString());
                        regListen.receive("1850");
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("加入购物车基本信息 :: ", response.toString());
                        jsonAddCarts(response.trim(), context);
                    }
                });
    }

    /**
     * 校园商城－添加进购物车
     * 解析网络请求返回的response
     */
    private void jsonAddCarts(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1850")) {
            regListen.receive("185");
        }
    }

    /**
     * 校园商城－确认订单界面－接口
     * 通过网络请求获取数据
     */
    public void okHttpMakeOrder(final Context context, String buyModel, String cartIdStr, String goods_id,
                                String count, String isRob, String attr_code, String spec_key) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/Order/makeOrder")
                .addHeader("token", token)
                .addParams("buyModel", buyModel)
                .addParams("cartIdStr", cartIdStr)
                .addParams("goods_id", goods_id)
                .addParams("count", count)
                .addParams("isRob", isRob)
                .addParams("attr_code", attr_code)
                .addParams("spec_key", spec_key)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 确认订单页面 onError:::", e.toString());
                        campusMallMakeOrderCB.send("1860", null);
                    }

                    /**
                     * 网络请求获取数据完成后，response的回调函数
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 确认订单页面 :: ", response.trim());
                        jsonMakeOrder(response.trim(), context);
                    }
                });
    }

    /**
     * 校园商城－确认订单界面－接口
     * 解析网络请求返回的response
     */
    private void jsonMakeOrder(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1860")) {
            Gson gson = new Gson();
            CampusMallMakeOrderDBJ cbj = gson.fromJson(trim, CampusMallMakeOrderDBJ.class);

            if (200 == cbj.getCode()) {
                if (cbj.getData().getOrderGoodsList().size() > 0) {
                    CampusMallMakeOrderDBJ mData = new CampusMallMakeOrderDBJ();
                    mData.setData(cbj.getData());
                    campusMallMakeOrderCB.send("186", mData);
                } else campusMallMakeOrderCB.send("1860", null);
            }
        }
    }

    /**
     * 校园商城－确认订单界面－接口 - 提交订单
     * 通过网络请求获取数据
     */
    public void okHttpCreateOrder(final Context context, String orderType, final String buyModel, String goods_id,
                                  String count, String cartIdStr, final String payType, String orderNo, String addressId,
                                  String coupon_id, String remark, String logisticsType, String recode, String pay_money,
                                  final String errorMsg, final String msg, String attr_code, String spec_key) {
        OkHttpUtils.post()
                .url("http://api.campus-shop.example/api.php/Shop/Order/createOrder")
                .addHeader("token", token)
                .addParams("buyModel", buyModel)
                .addParams("cartIdStr", cartIdStr)
                .addParams("goods_id", goods_id)
                .addParams("count", count)
                .addParams("orderType", orderType)
                .addParams("payType", payType)
                .addParams("orderNo", orderNo)
                .addParams("addressId", addressId)
                .addParams("coupon_id", coupon_id)
                .addParams("remark", remark)
                .addParams("logisticsType", logisticsType)
                .addParams("recode", recode)
                .addParams("pay_money", pay_money)
                .addParams("attr_code", attr_code)
                .addParams("spec_key", spec_key)
                .build()
                .execute(new StringCallback() {
                    /**
                     * 网络请求失败时，按支付方式回调错误信息
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("校园商城 确认订单页面 onError:::", e.toString());

                        if ("wx".equals(payType))
                            wxPayInfoCB.send(errorMsg, null);
                        else if ("zfb".equals(payType))
                            aliPayCB.send(errorMsg, null);
                        else if ("yeb".equals(payType))
                            yebPayCB.send(errorMsg, null);
                    }

                    /**
                     * 网络请求获取数据完成后，按支付方式解析response
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("校园商城 确认订单页面 :: ", response.toString());

                        if ("wx".equals(payType))
                            jsonGetColloquiaPayWX(response.trim(), context, msg, errorMsg);
                        else if ("zfb".equals(payType))
                            jsonGetColloquiaPayAli(response.trim(), context, msg, errorMsg);
                        else if ("yeb".equals(payType))
                            jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                        else jsonGetColloquiaPayYeb(response.trim(), context, msg, errorMsg);
                    }
                });
    }

}
