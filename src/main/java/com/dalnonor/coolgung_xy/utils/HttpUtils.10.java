package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarBottomAdvCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung_xy.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {

    private static String token;

    private static WxPayInfoCB wxPayInfoCB;
    private static AliPayCB aliPayCB;
    private static YebPayCB yebPayCB;
    private static ShopCarListCB shopCarListCB;
    private static MyCollectionCB myCollectionCB;
    private static RegListenerCB regListen;
    private static JobAddressCB jobAddressCB;
    private static OnLineCarListCB onLineCarListCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    private static CircleHotTalkCB circleHotTalkCB;
    private static CircleBigTalkCB circleBigTalkCB;

    private void jsonDelCartGoods(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2340")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if (jbj.getData() != null) {
                if (jbj.getData().getList().size() > 0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("234", mData);
                } else {
                    shopCarListCB.send("2340", null);
                }
            } else {
                shopCarListCB.send("2340", null);
            }

        }
    }

    public void okHttpDelCartGoodsAll(final Context context) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/GoodsCart/delCartGoodsAll")
                .addHeader("token", token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                shopCarListCB.send("2350", null);
            }

            @Override
            public void onResponse(String response, int id) {
                jsonDelCartGoodsAll(response.trim(), context);
            }
        });
    }

    private void jsonDelCartGoodsAll(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2350")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if (jbj.getData() != null) {
                if (jbj.getData().getList().size() > 0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("235", mData);
                } else {
                    shopCarListCB.send("2350", null);
                }
            } else {
                shopCarListCB.send("2350", null);
            }
        }

    }

    public void okHttpGetCollection(final Context context, String page) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/Order/getCollection")
                .addHeader("token", token).addParams("page", page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获得我的收藏列表OnError:::", e.toString());

                myCollectionCB.send("2360", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获得我的收藏列表:::", response.trim());

                jsonGetCollection(response.trim(), context);

            }
        });
    }

    private void jsonGetCollection(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2360")) {
            Gson gson = new Gson();
            MyCollectionDBJ jbj = gson.fromJson(trim, MyCollectionDBJ.class);
            if (jbj.getData() != null) {
                if (jbj.getData().getList().size() > 0) {
                    MyCollectionDBJ mData = new MyCollectionDBJ();
                    mData.setData(jbj.getData());
                    myCollectionCB.send("236", mData);
                } else {
                    myCollectionCB.send("2360", null);
                }
            } else {
                myCollectionCB.send("2360", null);
            }
        }
    }

    public void okHttpAddTCollection(final Context context, String goods_id) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/Order/addCollection1")
                .addHeader("token", token).addParams("goods_id", goods_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("商品收藏OnError：：", e.toString());
                regListen.receive("2370");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("商品收藏：", response.trim());
                jsonCode(response.trim(), context, "2370", "237");
            }
        });
    }

    public void okHttpAddCollection(final Context context, String goods_id) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/Order/addCollection")
                .addHeader("token", token).addParams("goods_id", goods_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("商品收藏OnError：：", e.toString());
                regListen.receive("2370");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("商品收藏：", response.trim());
                jsonCode(response.trim(), context, "2370", "237");
            }
        });
    }

    public void okHttpCancelCollection(final Context context, String collectionId) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/Order/cancelCollection")
                .addHeader("token", token).addParams("collectionId", collectionId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("取消收藏", "取消收藏OnError::" + e.toString());
                regListen.receive("2380");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("取消收藏::::", response.trim());
                jsonCode(response.trim(), context, "2380", "238");
            }
        });
    }


    public void okHttpUpDateOrderNum(final Context context, String goods_id, String count) {
        OkHttpUtils.post().url("http://api.example/api.php/Shop/Order/updateOrderNum")
                .addHeader("token", token).addParams("goods_id", goods_id)
                .addParams("count", count).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                regListen.receive("2390");
            }

            @Override
            public void onResponse(String response, int id) {
                jsonUpDateOrderNum(response.trim(), context);
            }
        });
    }

    private void jsonUpDateOrderNum(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2390")) {
            regListen.receive("239");
        }
    }

    public void okHttpGetDriverList(final Context context, String page, String rgn_id, String price, String clicks) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/getdriver").addHeader("token", token)
                .addParams("rgn_id", rgn_id).addParams("page", page)
                .addParams("price", price).addParams("clicks", clicks).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("驾校模块 列表展示 onError:::", e.toString());
                onLineCarListCB.send("2120", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校模块 列表展示 :: ", response.toString());
                jsonGetDriverList(response.trim(), context);
            }
        });
    }

    private void jsonGetDriverList(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2120")) {
            Gson gson = new Gson();
            OnLineCarListDBJ cbj = gson.fromJson(trim, OnLineCarListDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData().getList().size() > 0) {
                    OnLineCarListDBJ data = new OnLineCarListDBJ();
                    data.setData(cbj.getData());
                    onLineCarListCB.send("212", data);
                } else {
                    onLineCarListCB.send("2120", null);
                }
            }
        }
    }

    public void okHttpGetDriverDetails(final Context context, String driver_id) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/getdetails").addHeader("token", token)
                .addParams("driver_id", driver_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("驾校模块 驾校详情 onError:::", e.toString());
                onLineCarDetailsCB.send("2130", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校模块 驾校详情 :: ", response.toString());
                jsonGetDriverDetails(response.trim(), context);
            }
        });
    }

    private void jsonGetDriverDetails(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2130")) {
            Gson gson = new Gson();
            OnLineCarDetailsDBJ cbj = gson.fromJson(trim, OnLineCarDetailsDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData().getPackageX().size() > 0) {
                    OnLineCarDetailsDBJ data = new OnLineCarDetailsDBJ();
                    data.setData(cbj.getData());
                    onLineCarDetailsCB.send("213", data);
                } else {
                    onLineCarDetailsCB.send("2130", null);
                }
            }
        }
    }

    public void okHttpGetDriverPageDetails(final Context context, String dpackage_id) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/signpage").addHeader("token", token)
                .addParams("dpackage_id", dpackage_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("驾校报名页信息 onError:::", e.toString());
                onLineCarSignPageCB.send("2140", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校模块 驾校报名页信息 :: ", response.toString());
                jsonGetDriverSignPage(response.trim(), context);

            }
        });
    }

    private void jsonGetDriverSignPage(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2140")) {
            Gson gson = new Gson();
            OnLineCarSignPageDBJ cbj = gson.fromJson(trim, OnLineCarSignPageDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData() != null) {
                    OnLineCarSignPageDBJ data = new OnLineCarSignPageDBJ();
                    data.setData(cbj.getData());
                    onLineCarSignPageCB.send("214", data);
                } else {
                    onLineCarSignPageCB.send("2140", null);
                }
            }
        }
    }

    public void okHttpGetDriverSignUp(final Context context, String dpackage_id, String name, String ID_number,
                                      String rcode, String just_IDphoto, String back_IDphoto, String bust, String check_photo,
                                      String trpermit, String coupon_money, String coupon_id) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/signup").addHeader("token", token)
                .addParams("dpackage_id", dpackage_id).addParams("name", name).addParams("ID_number", ID_number)
                .addParams("rcode", rcode).addParams("just_IDphoto", just_IDphoto).addParams("back_IDphoto", back_IDphoto)
                .addParams("bust", bust).addParams("check_photo", check_photo).addParams("trpermit", trpermit)
                .addParams("coupon_money", coupon_money).addParams("coupon_id", coupon_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("驾校报名页信息 onError:::", e.toString());
                onLineCarSignUpCB.send("2150", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校模块 驾校报名页信息 :: ", response.toString());
                jsonGetDriverSignUp(response.trim(), context);

            }
        });
    }

    private void jsonGetDriverSignUp(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2150")) {
            Gson gson = new Gson();
            OnLineCarSignUpDBJ cbj = gson.fromJson(trim, OnLineCarSignUpDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData() != null) {
                    OnLineCarSignUpDBJ data = new OnLineCarSignUpDBJ();
                    data.setData(cbj.getData());
                    onLineCarSignUpCB.send("215", data);
                } else {
                    onLineCarSignUpCB.send("2150", null);
                }
            }
        }
    }

    public void okHttpGetCarSignPay(final Context context, final String payType, final String orderno, final String price, final String errorMsg, final String msg) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/pay/payment").addHeader("token", token)
                .addParams("payType", payType).addParams("orderno", orderno).addParams("price", price).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("网上学车 报名支付 onError:::", e.toString());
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
                Log.e(" 网上学车 报名支付:::" + payType + ":::", response.toString());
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

    public void okHttpDriverArea(final Context context) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/getrgn").addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                jobAddressCB.send("2170", null);
            }

            @Override
            public void onResponse(String response, int id) {
                jsonDriverAddress(response.trim(), context);
            }
        });
    }

    private void jsonDriverAddress(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2170")) {
            Gson gson = new Gson();
            HintTitleDBJ hbj = gson.fromJson(trim, HintTitleDBJ.class);
            if (200 == hbj.getCode()) {
                if (hbj.getData().size() > 0) {
                    HintTitleDBJ mData = new HintTitleDBJ();
                    mData.setData(hbj.getData());
                    jobAddressCB.send("217", mData);
                } else {
                    jobAddressCB.send("2170", null);
                }
            }
        }
    }

    public void okHttpDriverBottomAdv(final Context context) {
        OkHttpUtils.post().url("http://api.example/api.php/driver/driver/getdriveradv").addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLineCarBottomAdvCB.send("2180", null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校下面的 广告列表::", response.trim());
                jsonDriverBottomAdv(response.trim(), context);
            }
        });
    }

    private void jsonDriverBottomAdv(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2180")) {
            Gson gson = new Gson();
            OnLineCarBottomAdvDBJ hbj = gson.fromJson(trim, OnLineCarBottomAdvDBJ.class);
            if (200 == hbj.getCode()) {
                if (hbj.getData().size() > 0) {
                    OnLineCarBottomAdvDBJ mData = new OnLineCarBottomAdvDBJ();
                    mData.setData(hbj.getData());
                    onLineCarBottomAdvCB.send("218", mData);
                } else {
                    onLineCarBottomAdvCB.send("2180", null);
                }
            }
        }
    }

    public void okHttpGetHotTheme(final Context context, final String type) {
        OkHttpUtils.post().url("http://api.example/api.php/circle/circle/gethottheme")
                .addHeader("token", token).addParams("type", type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if ("1".equals(type)) {
                    circleHotTalkCB.send("2400", null);
                } else if ("2".equals(type)) {
                    circleBigTalkCB.send("2400", null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("驾校下面的 广告列表::", response.trim());
                jsonGetTheme(response.trim(), context, type);
            }
        });
    }

    private void jsonGetTheme(String trim, Context context, String type) {
        if (jsonTwoTitle(trim, context, "2400")) {
            Gson gson = new Gson();
            CircleHotTalkDBJ hbj = gson.fromJson(trim, CircleHotTalkDBJ.class);
            if (200 == hbj.getCode()) {
                if (hbj.getData().size() > 0) {
                    CircleHotTalkDBJ mData = new CircleHotTalkDBJ();
                    mData.setData(hbj.getData());
                    if ("1".equals(type)) {
                        circleHotTalkCB.send("240", mData);
                    } else if ("2".equals(type)) {
                        circleBigTalkCB.send("240", mData);
                    }
                } else {
                    if ("1".equals(type)) {
                        circleHotTalkCB.send("2400", null);
                    } else if ("2".equals(type)) {
                        circleBigTalkCB.send("2400", null);
                    }
                }
            }
        }
    }

}
