package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyCB;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.ShopSizeCB;
import com.dalnonor.coolgung_xy.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackDBJ;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request reports to a shared static listener using a string code. Success codes have three
 * digits and the matching failure code adds a trailing 0, e.g. "241" on success and "2410" on
 * failure for more themes.
 */
public class HttpUtils {

    /**
     * Static, so every instance sends the same token header. It must be set before any request is
     * made.
     */
    private static String token;

    /**
     * These listeners are static, so every HttpUtils instance reports to the same one. Each
     * listener must be set before its request finishes.
     */
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static CircleReplyCB circleReplyCB;
    private static FeedBackCB feedBackCB;
    private static RegListenerCB regListen;
    private static OrderDetailsCB orderDetailsCB;
    private static ShopSizeCB shopSizeCB;
    private static WxPayInfoCB wxPayInfoCB;
    private static AliPayCB aliPayCB;
    private static YebPayCB yebPayCB;

    //------------------------------圈子模块   ---共用接口-----------
//圈子 -- 获取更多 话题[关注.话题共用的]
    public void okHttpGetMoreTheme(final Context context, String page,String type,String more) {
        OkHttpUtils.post().url("https://app.example/api.php/circle/circle/gethottheme")
                .addHeader("token", token)
                .addParams("type", type)
                .addParams("page", page)
                .addParams("more", more)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("驾校下面的 广告列表OnError::", e.toString());
                moreCirleTalkCB.send("2410",null);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("驾校下面的 广告列表::", s.trim());
                jsonGetMoreTheme(s.trim(),context);
            }
        });
    }

    /**
     * Reports "241" only when the list has at least one item. An empty list reports "2410", the
     * same as a network error. A code other than 200 reports nothing here.
     */
    private void jsonGetMoreTheme(String s, Context context) {
        if (jsonTwoTitle(s,context,"2410")){
            Gson gson=new Gson();
            MoreCirleTalkDBJ hbj=gson.fromJson(s,MoreCirleTalkDBJ.class);
            if (200==hbj.getCode()){
                if (hbj.getData().getList().size()>0){
                    // Only the data part is passed on; the code and msg of the response stay
                    // behind.
                    MoreCirleTalkDBJ mData=new MoreCirleTalkDBJ();
                    mData.setData(hbj.getData());
                    moreCirleTalkCB.send("241",mData);

                }else {
                    moreCirleTalkCB.send("2410",null);
                }
            }
        }
    }


    //圈子 -- 获取话题接口-评论回复内容
    public void okHttpGetMoreReply(final Context context, String page,String content_id) {
        OkHttpUtils.post().url("https://app.example/api.php/circle/circle/morereply")
                .addHeader("token", token)
                .addParams("content_id", content_id)
                .addParams("page", page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("获取话题接口--评论回复内容OnError::", e.toString());
                circleReplyCB.send("2420",null);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("获取话题接口--评论回复内容::", s.trim());
                jsonGetMoreReply(s.trim(),context);
            }
        });
    }

    /**
     * Here only a null list fails. An empty list still reports "242", unlike the theme list, which
     * needs at least one item.
     */
    private void jsonGetMoreReply(String s, Context context) {
        if (jsonTwoTitle(s,context,"2420")){
            Gson gson=new Gson();
            CircleReplyDBJ hbj=gson.fromJson(s,CircleReplyDBJ.class);
            if (200==hbj.getCode()){
                if (hbj.getData().getList()!=null){
                    CircleReplyDBJ mData=new CircleReplyDBJ();
                    mData.setData(hbj.getData());
                    circleReplyCB.send("242",mData);
                }else {
                    circleReplyCB.send("2420",null);
                }
            }
        }
    }

   //1 圈子 -- 获取话题接口-获取反馈标签
    public void okHttpGetFedBackConf(final Context context) {
        OkHttpUtils.post().url("https://app.example/api.php/User/User/getFeedBackConf")
                .addHeader("token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("获取话题接口---获取反馈标签OnError::", e.toString());
                feedBackCB.send("2500",null);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("获取话题接口---获取反馈标签::", s.trim());
                jsonGetFedBackConf(s.trim(),context);
            }
        });
    }

    private void jsonGetFedBackConf(String s, Context context) {
        if (jsonTwoTitle(s,context,"2500")){
            Gson gson=new Gson();
            FeedBackDBJ hbj=gson.fromJson(s,FeedBackDBJ.class);
            if (200==hbj.getCode()){
                if (hbj.getData()!=null){
                    FeedBackDBJ mData=new FeedBackDBJ();
                    mData.setData(hbj.getData());
                    feedBackCB.send("250",mData);
                }else {
                    feedBackCB.send("2500",null);
                }
            }
        }
    }

    //2 圈子 -- 获取话题接口-提交反馈
    public void okHttpAddFedBackConf(final Context context,String mark,String txt) {
        OkHttpUtils.post().url("https://app.example/api.php/User/User/addFeedBack")
                .addHeader("token", token)
                .addParams("txt", txt)
                .addParams("mark", mark)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("获取话题接口---提交反馈OnError::", e.toString());
                // regListen handles feedback, the shipping reminder and the driver photos. The
                // listener tells them apart only by code: 251/2510, 252/2520 and 254/2540.
                regListen.receive("2510");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("获取话题接口---提交反馈::", s.trim());
                jsonCode(s.trim(),context,"2510","251");
            }
        });
    }

    //3 提醒发货
    public void okHttpSendNotice(final Context context,String orderNo) {
        OkHttpUtils.post().url("https://app.example/api.php/Shop/order/sendNotice")
                .addHeader("token", token)
                .addParams("orderNo", orderNo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("提醒发货OnError::", e.toString());
                regListen.receive("2520");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("提醒发货::", s.trim());
                jsonCode(s.trim(),context,"2520","252");
            }
        });
    }

    //4获取订单详情
    public void okHttpGetOrderInfo(final Context context,String orderNo) {
        OkHttpUtils.post().url("https://app.example/api.php/Shop/order/getOrderInfo")
                .addHeader("token", token)
                .addParams("orderNo", orderNo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("获取订单详情OnError::", e.toString());
                orderDetailsCB.send("2530",null);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("提醒发货::", s.trim());
                jsonGetOrderInfo(s.trim(),context);
            }
        });
    }

    /**
     * Success "253" needs at least one order in orderlist. A null data object or null list would
     * throw here instead of reporting "2530".
     */
    private void jsonGetOrderInfo(String s, Context context) {
        if (jsonTwoTitle(s,context,"2530")){
            Gson gson=new Gson();
            OrderDetailsDBJ hbj=gson.fromJson(s,OrderDetailsDBJ.class);
            if (200==hbj.getCode()){
                if (hbj.getData().getOrderlist().size()>0){
                    OrderDetailsDBJ mData=new OrderDetailsDBJ();
                    mData.setData(hbj.getData());
                    orderDetailsCB.send("253",mData);
                }else {
                    orderDetailsCB.send("2530",null);
                }
            }
        }
    }

    //5驾校完善图片接口
    public void okHttpDriverPerfectPic(final Context context,String id,String just_IDphoto,String back_IDphoto,String bust,String check_photo,String zanzhu) {
        // The zanzhu argument is sent under the form key "trpermit".
        OkHttpUtils.post().url("https://app.example/api.php/driver/driver/perfect")
                .addHeader("token", token)
                .addParams("id",id)
                .addParams("just_IDphoto",just_IDphoto)
                .addParams("back_IDphoto",back_IDphoto)
                .addParams("bust",bust)
                .addParams("check_photo",check_photo)
                .addParams("trpermit",zanzhu)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("驾校完善图片接口OnError::", e.toString());
                regListen.receive("2540");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("驾校完善图片接口::", s.trim());
                jsonCode(s.trim(),context,"2540","254");
            }
        });
    }

    //6.商城 订单立即付款
    public void okHttpOrderNowPay(final Context context,final String payType,final String orderno,final String errorMsg,final String msg) {
        // errorMsg and msg are the codes handed to the pay listeners on failure and on success.
        // payType picks the listener: "wx", "zfb" or "yeb".
        OkHttpUtils.post().url("https://app.example/api.php/Shop/Order/payMoney")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("orderNo", orderno)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("立即付款 立即付款 onError:::", e.toString());
                // On a network error, a payType other than the three known values reaches no
                // listener.
                if ("wx".equals(payType)) {
                    wxPayInfoCB.send(errorMsg, null);
                } else if ("zfb".equals(payType)) {
                    aliPayCB.send(errorMsg, null);
                }else if ("yeb".equals(payType)){
                    yebPayCB.send(errorMsg, null);
                }

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e(" 立即付款 +orderNo"+orderno+"立即付款:::" + payType +":::", s.toString());
                if ("wx".equals(payType)) {
                    jsonGetColloquiaPayWX(s.trim(), context,msg,errorMsg);
                } else if ("zfb".equals(payType)) {
                    jsonGetColloquiaPayAli(s.trim(), context,msg,errorMsg);
                }else if ("yeb".equals(payType)){
                    jsonGetColloquiaPayYeb(s.trim(), context,msg,errorMsg);
                }else {
                    jsonGetColloquiaPayYeb(s.trim(), context,msg,errorMsg);
                }
            }
        });
    }

    //6.充值支付
    public void okHttpRechargePay(final Context context,final String payType,final String coin,final String errorMsg,final String msg) {
        Log.e("打印信息payType：：",payType+"333");
        Log.e("打印信息coin：：",coin+"333");
        // Unlike the order payment, an unknown payType here gets no callback on either path.
        OkHttpUtils.post().url("https://app.example/api.php/User/User/recharge")
                .addHeader("token", token)
                .addParams("payType", payType)
                .addParams("coin", coin)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("旅行规划 报名支付 onError:::", e.toString());
                if ("wx".equals(payType)) {
                    wxPayInfoCB.send(errorMsg, null);
                } else if ("zfb".equals(payType)) {
                    aliPayCB.send(errorMsg, null);
                }else if ("yeb".equals(payType)){
                    yebPayCB.send(errorMsg, null);
                }

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e(" 旅行规划 报名支付:::" + payType +":::", s.toString());
                if ("wx".equals(payType)) {
                    jsonGetColloquiaPayWX(s.trim(), context,msg,errorMsg);
                } else if ("zfb".equals(payType)) {
                    jsonGetColloquiaPayAli(s.trim(), context,msg,errorMsg);
                }else if ("yeb".equals(payType)){
                    jsonGetColloquiaPayYeb(s.trim(), context,msg,errorMsg);
                }
            }
        });
    }

    //7.商城 选择下拉商品规格
    public void okHttpShopSizeChoose(final Context context,String goods_id) {
        OkHttpUtils.post().url("https://app.example/api.php/shop/goods/getAttrSpec")
                .addHeader("token", token)
                .addParams("goods_id", goods_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("商品规格OnError::", e.toString());
                shopSizeCB.send("2880",null);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("商品规格::", s.toString());
                jsonShopSizeChoose(s.trim(),context);
            }
        });
    }

    /**
     * Uses jsonTitle rather than jsonTwoTitle. After that it checks data and lists, not "code".
     */
    private void jsonShopSizeChoose(String s, Context context) {
        if (jsonTitle(s,context,"2880")){
            Gson gson=new Gson();
            ShopSizeDBJ data=gson.fromJson(s,ShopSizeDBJ.class);
            if (data.getData()==null){
                shopSizeCB.send("2880",null);
            }else {
                // Succeeds if either attr or spec has items. Both lists must be non-null, or
                // size() throws.
                if (data.getData().getAttr().size()>0||data.getData().getSpec().size()>0){
                    // Passes the whole parsed object, not a copy that holds only its data.
                    shopSizeCB.send("288",data);
                }else {
                    shopSizeCB.send("2880",null);
                }
            }
        }
    }


    /**
     * Returns true only when the body parses and "code" is 200. Any other code, 900 included,
     * sends msg with null data to the listener picked by type and toasts the server's "msg". The
     * type must be "wx", "ali" or "yeb"; any other value reports nothing. A body that is not JSON
     * or has no int "code" returns false without any callback.
     */
    private static boolean jsonPayTitle(String s, Context context, String msg,String type) {
        boolean isCode=false;
        try {
            JSONObject json = new JSONObject(s);
            if (200 == json.getInt("code")) {
                isCode=true;
            }else if (900==json.getInt("code")){
                if ("wx".equals(type)) {
                    wxPayInfoCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                } else if ("ali".equals(type)) {
                    aliPayCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                }else if ("yeb".equals(type)){
                    yebPayCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                }
            } else {
                if ("wx".equals(type)) {
                    wxPayInfoCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                } else if ("ali".equals(type)) {
                    aliPayCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                }else if ("yeb".equals(type)){
                    yebPayCB.send(msg, null);
                    ToastUtil.toastInfor(context, json.getString("msg"));
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged, so the caller sees false and no listener is told.
            e.printStackTrace();
        }
        return isCode;
    }
}
