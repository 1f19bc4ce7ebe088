package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;

import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung_xy.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung_xy.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung_xy.callback.my.OrderLogisticsInfoCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {
    private static String token;
    private static RegListenerCB regListen;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static ColloquiaCB colloquiaCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaPageCB colloquiaPageCB;

    /**
         * 获取收货地址列表
         */
        public static void okHttpAddressList(final Context context,String page){
            OkHttpUtils.post()
                    .url("http://shop-api.example/api.php/User/Address/getAddressList")
                    .addHeader("token",token)
                    .addParams("page",page)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("获取收货地址OnError:::",e.toString());
                            myAddressReceivingCB.send("1260",null);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("获取收货地址:::",response.toString());
                            jsonAddressList(response.trim(),context);
                        }
                    });
        }

        private static void jsonAddressList(String trim,Context context){
            if (jsonTitle(trim,context,"1260")){
                Gson gson = new Gson();
                MyAddressReceivingDBJ abj = gson.fromJson(trim, MyAddressReceivingDBJ.class);
                if (200==abj.getCode()){
                    MyAddressReceivingDBJ mData = new MyAddressReceivingDBJ();
                    mData.setData(abj.getData());
                    myAddressReceivingCB.send("126",mData);
                }
            }
        }

        /* 设置默认收货地址
     */
    public static void okHttpSetDefault(final Context context,String addressId){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/User/Address/setDefault")
                .addHeader("token",token)
                .addParams("addressId",addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("默认收货地址OnError:::",e.toString());
                        regListen.receive("1270");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("默认收货地址:::",response.toString());
                        jsonCode(response.trim(),context,"1270","127");
                    }
                });
    }
    /**
     * 删除地址
     */
    public static void okHttpDelAddress(final Context context,String addressId){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/User/Address/delAddress")
                .addHeader("token",token)
                .addParams("addressId",addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("删除地址OnError:::",e.toString());
                        regListen.receive("2630");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("删除地址:::",response.toString());
                        jsonCode(response.trim(),context,"2630","263");
                    }
                });
    }

        /**
     * 获取默认收货地址信息
     */

    public static void okHttpGetDefaultAddress(final Context context,String addressId){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/User/Address/getAddress")
                .addHeader("token",token)
                .addParams("addressId",addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取地址信息OnError:::",e.toString());
                        myAddressDefaultCB.send("1280",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取地址信息:::",response.toString());
                        jsonGetDefaultAddress(response.trim(),context);
                    }
                });
    }

        private static void jsonGetDefaultAddress(String trim,Context context){
            if (jsonTitle(trim,context,"1280")){
                Gson gson = new Gson();
                MyAddressDefaultDBJ mbj = gson.fromJson(trim, MyAddressDefaultDBJ.class);
                if (200==mbj.getCode()){
                    if (null != mbj.getData()){
                        MyAddressDefaultDBJ mData = new MyAddressDefaultDBJ();
                        mData.setData(mbj.getData());
                        myAddressDefaultCB.send("128",mData);
                    }else{
                        myAddressDefaultCB.send("1280",null);
                    }
                }
            }
        }

        /**
         * 获取物流信息
         */
        public static void okHttpGetOrderLogistics(final Context context,String orderNo){
            OkHttpUtils.post()
                    .url("http://shop-api.example/api.php/Shop/Order/getLogistics")
                    .addHeader("token",token)
                    .addParams("orderNo",orderNo)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("获取物流信息OnError:::",e.toString());
                            orderLogisticsInfoCB.send("1290",null);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("获取物流信息:::",response.toString());
                            jsonGetOrderLogistics(response.trim(),context);
                        }
                    });
        }

        private static void jsonGetOrderLogistics(String trim,Context context){
            if (jsonTitle(trim,context,"1290")){
                Gson gson = new Gson();
                OrderLogisticsInfoDBJ mbj = gson.fromJson(trim, OrderLogisticsInfoDBJ.class);
                if (200==mbj.getCode()){
                    if (null != mbj.getData()){
                        OrderLogisticsInfoDBJ mData = new OrderLogisticsInfoDBJ();
                        mData.setData(mbj.getData());
                        orderLogisticsInfoCB.send("129",mData);
                    }else {
                        orderLogisticsInfoCB.send("1290",null);
                    }
                }
            }
        }

    /**
     * 确认收货
     */
    public static void okHttpMakeReceive(final Context context,String orderNo){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/Shop/Order/makeReceive")
                .addHeader("token",token)
                .addParams("orderNo",orderNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("确认收货OnError:::",e.toString());
                        regListen.receive("1300");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("确认收货:::",response.toString());
                        jsonCode(response.trim(),context,"1300","130");
                    }
                });
    }

    /**
     * 添加订单商品评价
     */

    public static void okHttpAddComment(final Context context,String goods_id,String orderNo){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/Shop/Order/addComment")
                .addHeader("token",token)
                .addParams("orderNo",orderNo)
                .addParams("goods_id",goods_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加商品OnError:::",e.toString());
                        regListen.receive("1320");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("添加商品:::",response.toString());
                        jsonCode(response.trim(),context,"1000","100");
                    }
                });
    }

        /**
        * 获取商品评价列表
        */
        public static void okHttpGetCommentGoods(final Context context,String orderNo){
            OkHttpUtils.post()
                    .url("http://shop-api.example/api.php/Shop/Order/getCommentGoods")
                    .addHeader("token",token)
                    .addParams("orderNo",orderNo)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("获取商品评价列表OnError:::",e.toString());
                            myOrderGoodsCommentCB.send("1330",null);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("获取商品评价列表:::",response.toString());
                            jsonGetCommentGoods(response.trim(),context);
                        }
                    });
        }

        private static void jsonGetCommentGoods(String trim,Context context){
            if (jsonTitle(trim,context,"1330")){
                Gson gson = new Gson();
                MyOrderGoodsCommentDBJ mbj = gson.fromJson(trim, MyOrderGoodsCommentDBJ.class);
                if (200==mbj.getCode()){
                    if (null != mbj.getData()){
                        MyOrderGoodsCommentDBJ mData = new MyOrderGoodsCommentDBJ();
                        mData.setData(mbj.getData());
                        myOrderGoodsCommentCB.send("133",mData);
                    }else {
                        myOrderGoodsCommentCB.send("1330",null);
                    }
                }
            }
        }

    public static void okHttpApplyRefund(final Context context,String orderNo){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/Shop/Order/applyRefund")
                .addHeader("token",token)
                .addParams("orderNo",orderNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("申请退款OnError:::",e.toString());
                        regListen.receive("1340");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("申请退款:::",response.toString());
                        jsonCode(response.trim(),context,"1340","134");
                    }
                });
    }

    ///////////版块

    /**
     * 版块主题消息
     */

    public static void okHttpCircleGetTheme(final Context context  , String page ,String theme_id){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/circle/circle/gettheme")
                .addHeader("token",token)
                .addParams("page",page)
                .addParams("theme_id",theme_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷呱圈子:::",e.toString());
                        myCircleGetThemeCB.send("1370",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("酷呱圈子:::",response.toString());
                        jsonCircleGetTheme(response.trim(),context);
                    }
                });
    }

    private static void jsonCircleGetTheme(String trim,Context context){
        if (jsonTitle(trim,context,"1370")){
            Gson gson = new Gson();
            CircleGetThemeDBJ abj = gson.fromJson(trim, CircleGetThemeDBJ.class);
            if (abj.getData().getList().size()>0){
                CircleGetThemeDBJ mData = new CircleGetThemeDBJ();
                mData.setData(abj.getData());
                myCircleGetThemeCB.send("137",mData);
            }else{
                myCircleGetThemeCB.send("1370",null);
            }
        }
    }

    /**
     * 主题回复信息
     */

    public static void okHttpCircleGetReplay(final Context context  , String page ,String theme_id, String type){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/circle/circle/getreply")
                .addHeader("token",token)
                .addParams("theme_id",theme_id)
                .addParams("page",page)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 酷呱圈子---获取回复onError:::",e.toString());
                        myCircleGetReplyCB.send("1390",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱圈子---获取回复:::",response.toString());
                        jsonCircleGetReplay(response.trim(),context);
                    }
                });
    }

    private static void jsonCircleGetReplay(String trim,Context context){
        if (jsonTitle(trim,context,"1390")){
            Gson gson = new Gson();
            CircleGetReplyDBJ abj = gson.fromJson(trim, CircleGetReplyDBJ.class);
            if (abj.getData().getList().size()>0){
                CircleGetReplyDBJ mData = new CircleGetReplyDBJ();
                mData.setData(abj.getData());
                myCircleGetReplyCB.send("139",mData);
            }else{
                myCircleGetReplyCB.send("1390",null);
            }
        }
    }


    /*
  主题点赞  :
 */

    public static void okHttpCirclePraise(final Context context  , String theme_id , String type){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/circle/circle/praise")
                .addHeader("token",token)
                .addParams("theme_id",theme_id)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 酷呱圈子---主题点赞:::",e.toString());
                        regListen.receive("1400");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱圈子---主题点赞:::",response.toString());
                        jsonCode(response.trim(),context,"1400","140");
                    }
                });
    }



    /*
     主题回复 :
     */

    public static void okHttpCircleThemeReply(final Context context  , String reply_content ,String content_id, String theme_id,String type){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/circle/circle/themereply")
                .addHeader("token",token)
                .addParams("theme_id",theme_id)
                .addParams("reply_content", reply_content)
                .addParams("type",type)
                .addParams("content_id",content_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 酷呱圈子---主题回复onError:::",e.toString());
                        regListen.receive("1410");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱圈子---主题回复:::",response.toString());
                        jsonCode(response.trim(),context,"1410","141");
                    }
                });
    }

/////////////    版块  end


 /* 广告
  */

    private static AdvCB adyCB;

    /**
     * 按 position 获取广告信息，成功时按 position 返回对应的结果码
     *
     *  errorMsg 作为失败时返回的结果码
     */

    public static void okHttpGetAdv(final Context context  , final String position,final String errorMsg){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/adv/advert/getadv")
                .addHeader("token",token)
                .addParams("position",position)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 酷呱广告onError:::",e.toString());
                        adyCB.send(errorMsg,null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱广告:::",response.toString());
                        jsonGetAdv(response.trim(),context,position,errorMsg);
                    }
                });
    }

    private static void jsonGetAdv(String trim,Context context,String position,String errorMsg){
        if (jsonTitle(trim,context,errorMsg)){
            Gson gson = new Gson();
            AdvDBJ abj = gson.fromJson(trim, AdvDBJ.class);

            if (abj.getData().size()>0){
                AdvDBJ mData = new AdvDBJ();
                mData.setData(abj.getData());
                if ("2".equals(position)){
                    adyCB.send("152",mData);
                }else if ("3".equals(position)){
                    adyCB.send("153",mData);
                }else if ("4".equals(position)){
                    adyCB.send("154",mData);
                }else if ("5".equals(position)){
                    adyCB.send("155",mData);
                }else if ("6".equals(position)){
                    adyCB.send("156",mData);
                }else if ("8".equals(position)){
                    adyCB.send("158",mData);
                }else if ("9".equals(position)){
                    adyCB.send("159",mData);
                }
            }else {
                adyCB.send(errorMsg,null);
            }

        }
        
    }

    ////////////////////  广告end
/*
模块
 */

    /**
     * 酷呱座谈会
     * 首    页

     */
    public static void okHttpGetColloquiaType(final Context context ){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/forum/forum/gettype")
                .addHeader("token",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 酷呱座谈会:::",e.toString());
                        colloquiaCB.send("1420",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷呱座谈会:::",response.toString());
                        jsonGetColloquiaType(response.trim(),context);
                    }
                });
    }

    private static void jsonGetColloquiaType(String trim,Context context){
        if (jsonTitle(trim,context,"1420")){
            Gson gson = new Gson();
            ColloquiaDBJ abj = gson.fromJson(trim, ColloquiaDBJ.class);
            if (abj.getData().size()>0){
                ColloquiaDBJ mData = new ColloquiaDBJ();
                mData.setData(abj.getData());
                colloquiaCB.send("142",mData);
            }else{
                colloquiaCB.send("1420",null);
            }
        }
    }

    /**
     * 酷呱座谈会列表
     * 全 部

     */
    public static void okHttpGetColloquiaList(final Context context  , String page, String type_id, final  String errorMsg, final  String msg){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/forum/forum/getlist")
                .addHeader("token",token)
                .addParams("page",page)
                .addParams("type_id",type_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("  酷瓜座谈会列表onError:::",e.toString());
                        colloquiaListCB.send(errorMsg,null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("  酷瓜座谈会列表:::",response.toString());
                        jsonGetColloquiaList(response.trim(),context,msg);
                    }
                });
    }

    private static void jsonGetColloquiaList(String trim,Context context,String msg){
        if (jsonTitle(trim,context,"1430")){
            Gson gson = new Gson();
            ColloquiaListDBJ abj = gson.fromJson(trim, ColloquiaListDBJ.class);
            if (abj.getData().getList().size()>0){
                ColloquiaListDBJ mData = new ColloquiaListDBJ();
                mData.setData(abj.getData());
                colloquiaListCB.send(msg,mData);
            }else{
                colloquiaListCB.send(msg+"0",null);
            }
        }
    }

    /**
     * 酷呱座谈会详情
     * 报  名

     */

    public static void okHttpGetColloquiaSignPage(final Context context,String item_id){
        OkHttpUtils.post()
                .url("http://shop-api.example/api.php/forum/forum/signpage")
                .addHeader("token",token)
                .addParams("item_id",item_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("酷瓜座谈会报名页信息onError:::",e.toString());
                        colloquiaPageCB.send("1440",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(" 酷瓜座谈会报名页信息:::",response.toString());
                        jsonGetColloquiaSignPage(response.trim(),context);
                    }
                });
    }

    ////////   模块end
}
