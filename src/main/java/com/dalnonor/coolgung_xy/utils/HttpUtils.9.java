package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung_xy.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung_xy.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung_xy.callback.news.NewsListCB;
import com.dalnonor.coolgung_xy.callback.news.NewsSearchCB;
import com.dalnonor.coolgung_xy.callback.news.NewsTypeCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpUtils {
    private static String token;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private void jsonCreatOrder(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "1870")) {
            Gson gson = new Gson();
            CampusMallMakeOrderDBJ cbj = gson.fromJson(trim, CampusMallMakeOrderDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData().getOrderGoodsList().size() > 0) {
                    CampusMallMakeOrderDBJ data = new CampusMallMakeOrderDBJ();
                    data.setData(cbj.getData());
                    campusMallMakeOrderCB.send("187", data);
                } else {
                    campusMallMakeOrderCB.send("1870", null);
                }
            }
        }
    }
    /**
     * 获取职位列表
     */
    private static JobListCB jobListCB;
    public void okHttpGetJobList(final Context context, final String page, final String category, final String work_area, final String type, final String settle_mode) {
        OkHttpUtils.post().url("http://backend.example/api.php/job/job/getjob")
                .addHeader("token", token)
                .addParams("category", category)
                .addParams("page", page)
                .addParams("work_area", work_area)
                .addParams("type", type)
                .addParams("settle_mode", settle_mode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("假日兼职 列表展示 onError:::", e.toString());
                        jobListCB.send("1910",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("假日兼职 列表展示 :: ", response.toString());
                        jsonGetJobList(response.trim(),context);
                    }
                });
    }

    private void jsonGetJobList(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "1910")) {
            Gson gson = new Gson();
            JobListDBJ cbj = gson.fromJson(trim, JobListDBJ.class);
            if (200 == cbj.getCode()) {
                if (cbj.getData().getList().size() > 0) {
                    JobListDBJ data = new JobListDBJ();
                    data.setData(cbj.getData());
                    jobListCB.send("191", data);
                } else {
                    jobListCB.send("1910", null);
                }
            }
        }
    }

    /**
     * 获取所有地区标题
     */
    private static JobAddressCB jobAddressCB ;
    public void okHttpWorkArea(final Context context) {
        OkHttpUtils.post().url("http://backend.example/api.php/job/job/getrgn")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        jobAddressCB.send("7777",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("兼职列表地区：：",response);
                        jsonJobAddress(response.trim(),context);
                    }
                });
    }

    private void jsonJobAddress(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "7777")) {
            Gson gson = new Gson();
            HintTitleDBJ hbj = gson.fromJson(trim, HintTitleDBJ.class);
            if (200 == hbj.getCode()) {
                if (hbj.getData().size() > 0) {
                    HintTitleDBJ mData = new HintTitleDBJ();
                    mData.setData(hbj.getData());
                    jobAddressCB.send("777", mData);
                } else {
                    jobAddressCB.send("7777", null);
                }
            }
        }
    }

    /**
     * 假日兼职 获取我的简历
     */
    private static GetMyResumeCB getMyResumeCB;
    public void okHttpGetResume(final Context context) {
        OkHttpUtils.post().url("http://backend.example/api.php/job/job/getresume")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getMyResumeCB.send("1920", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonJobGetResume(response.trim(), context);
                    }
                });
    }

    private void jsonJobGetResume(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "1920")) {
            Gson gson = new Gson();
            GetMyResumeDBJ hbj = gson.fromJson(trim, GetMyResumeDBJ.class);
            if (200 == hbj.getCode()) {
                if (hbj.getData() != null) {
                    GetMyResumeDBJ mData = new GetMyResumeDBJ();
                    mData.setData(hbj.getData());
                    getMyResumeCB.send("192", mData);
                } else {
                    getMyResumeCB.send("1920", null);
                }
            }
        }
    }

    /**
     * 报名参加兼职
     */
    private static RegListenerCB regListen;
    public void okHttpSignUpJob(final Context context, final String item_id, String resume_id) {
        OkHttpUtils.post().url("http://backend.example/api.php/job/job/signup")
                .addHeader("token", token)
                .addParams("item_id", item_id)
                .addParams("resume_id", resume_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        regListen.receive("1930");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonSignUpJob(response.trim(), context);
                    }
                });
    }

    private void jsonSignUpJob(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1930")) {
            regListen.receive("193");
        }
    }

    /**
     * 假日兼职搜索
     */
    private static JobSearchCB jobSearchCB ;
    public void okHttpJobSearch(final Context context, final String page, final String title) {
        OkHttpUtils.post().url("http://backend.example/api.php/job/job/search")
                .addHeader("token", token)
                .addParams("page",page)
                .addParams("title",title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        jobSearchCB.send("1940",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonJobSearch(response.trim(),context);
                    }
                });
    }

    private void jsonJobSearch(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "1940")) {
            Gson gson = new Gson();
            JobSearchDBJ jbj = gson.fromJson(trim, JobSearchDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    JobSearchDBJ mData = new JobSearchDBJ();
                    mData.setData(jbj.getData());
                    jobSearchCB.send("194",mData);
                } else {
                    jobSearchCB.send("1940",null);
                }
            }else {
                jobSearchCB.send("1940",null);
            }
        }
    }

    /**
     * 新闻获取信息条目的分类条目类型
     */
    private static NewsTypeCB newsTypeCB ;
    public void okHttpNewsType(final Context context) {
        OkHttpUtils.post().url("http://backend.example/api.php/news/news/getnewstype")
                .addHeader("token",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 分类条目类型OnError::",e.toString());
                        newsTypeCB.send("2020",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 条目类型：：",response.toString());
                        jsonNewsType(response.trim(),context);
                    }
                });
    }

    private void jsonNewsType(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2020")) {
            Gson gson = new Gson();
            NewsTypeDBJ jbj = gson.fromJson(trim, NewsTypeDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().size()>0) {
                    NewsTypeDBJ mData = new NewsTypeDBJ();
                    mData.setData(jbj.getData());
                    newsTypeCB.send("202",mData);
                } else {
                    newsTypeCB.send("2020",null);
                }
            }else {
                newsTypeCB.send("2020",null);
            }
        }
    }

    /**
     * 获取新闻列表
     */
    private static NewsListCB newsListCB ;
    public void okHttpNewsList(final Context context, String page, String type, final String from) {
        OkHttpUtils.post().url("http://backend.example/api.php/news/news/getnewslist")
                .addHeader("token",token)
                .addParams("page",page)
                .addParams("type",type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 新闻条目列表OnError::",e.toString());
                        newsSendErrorWay(from);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 新闻条目列表：：",response.toString());
                        jsonNewsList(response.trim(),context,from);
                    }
                });
    }

    private void jsonNewsList(String trim, final Context context, String from) {
        if (jsonTwoTitle(trim, context, "2030")) {
            Gson gson = new Gson();
            NewsListDBJ jbj = gson.fromJson(trim, NewsListDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    NewsListDBJ mData = new NewsListDBJ();
                    mData.setData(jbj.getData());
                    newsSendSureWay(from,mData);
                } else {
                    newsSendErrorWay(from);
                }
            }else {
                newsSendErrorWay(from);
            }
        }
    }

    private void newsSendSureWay(String from, NewsListDBJ mData) {
        switch (from) {
            case "1" :
                newsListCB.send("2031",mData);
                break;
            case "2" :
                newsListCB.send("2032",mData);
                break;
            case "3" :
                newsListCB.send("2033",mData);
                break;
            case "4" :
                newsListCB.send("2034",mData);
                break;
            case "5" :
                newsListCB.send("2035",mData);
                break;
            case "6" :
                newsListCB.send("2036",mData);
                break;
            case "7" :
                newsListCB.send("2037",mData);
                break;
            case "8" :
                newsListCB.send("2038",mData);
                break;
            case "9" :
                newsListCB.send("2039",mData);
                break;
        }
    }

    private void newsSendErrorWay(String from) {
        switch (from) {
            case "1" :
                newsListCB.send("2030",null);
                break;
            case "2" :
                newsListCB.send("2030",null);
                break;
            case "3" :
                newsListCB.send("2030",null);
                break;
            case "4" :
                newsListCB.send("2030",null);
                break;
            case "5" :
                newsListCB.send("2030",null);
                break;
            case "6" :
                newsListCB.send("2030",null);
                break;
            case "7" :
                newsListCB.send("2030",null);
                break;
            case "8" :
                newsListCB.send("2030",null);
                break;
            case "9" :
                newsListCB.send("2030",null);
                break;
        }
    }

    /**
     * 新闻搜索
     */
    private static NewsSearchCB newsSearchCB ;
    public void okHttpNewsSearch(final Context context, final String page, final String title) {
        OkHttpUtils.post().url("http://backend.example/api.php/news/news/search")
                .addHeader("token", token)
                .addParams("page",page)
                .addParams("title",title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        newsSearchCB.send("2040",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonNewsSearch(response.trim(),context);
                    }
                });
    }

    private void jsonNewsSearch(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2040")) {
            Gson gson = new Gson();
            NewsSearchDBJ jbj = gson.fromJson(trim, NewsSearchDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    NewsSearchDBJ mData = new NewsSearchDBJ();
                    mData.setData(jbj.getData());
                    newsSearchCB.send("204",mData);
                } else {
                    newsSearchCB.send("2040",null);
                }
            }else {
                newsSearchCB.send("2040",null);
            }
        }
    }

    /**
     * 网约车模糊搜索
     */
    private static OnlineCarSearchCB onlineCarSearchCB ;
    public void okHttpCarSearch(final Context context, final String page, final String title) {
        OkHttpUtils.post().url("http://backend.example/api.php/driver/driver/search")
                .addHeader("token",token)
                .addParams("page",page)
                .addParams("dsname",title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onlineCarSearchCB.send("2110",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonCarSearch(response.trim(),context);
                    }
                });
    }

    private void jsonCarSearch(String trim, final Context context) {
        if (HttpUtils.jsonTwoTitle(trim, context, "2110")) {
            Gson gson = new Gson();
            OnlineCarSearchDBJ jbj = gson.fromJson(trim, OnlineCarSearchDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    OnlineCarSearchDBJ mData = new OnlineCarSearchDBJ();
                    mData.setData(jbj.getData());
                    onlineCarSearchCB.send("211",mData);
                } else {
                    onlineCarSearchCB.send("2110",null);
                }
            }else {
                onlineCarSearchCB.send("2110",null);
            }
        }
    }

    /**
     * 我的购物车管理  获取购物车商品
     */
    private static ShopCarListCB shopCarListCB ;
    public void okHttpGetGoodsGetCartGoods(final Context context, String page) {
        Log.e("打印这个token::::", token == null ? "null" : "***");
        OkHttpUtils.post().url("http://backend.example/api.php/Shop/GoodsCart/getCartGoods")
                .addHeader("token",token)
                .addParams("page",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取购物车商品OnError：：：",e.toString());
                        shopCarListCB.send("2300",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取购物车商品：：：",response.trim());
                        jsonGoodsListGoods(response.trim(),context);
                    }
                });
    }

    private void jsonGoodsListGoods(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2300")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("230",mData);
                } else {
                    shopCarListCB.send("2300",null);
                }
            }else {
                shopCarListCB.send("2300",null);
            }
        }
    }

    /**
     * 我的购物车管理 修改购物车商品数量
     */
    public void okHttpGetGoodsGetCartGoodsNum(final Context context, String cartId, String num) {
        OkHttpUtils.post().url("http://backend.example/api.php/Shop/GoodsCart/updateCartNum")
                .addHeader("token",token)
                .addParams("cartId",cartId)
                .addParams("num",num)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        regListen.receive("2310");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonCode(response.trim(), context, "2310", "231");
                    }
                });
    }

    private void jsonGoodsListGoodsNum(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2310")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("231",mData);
                } else {
                    shopCarListCB.send("2310",null);
                }
            }else {
                shopCarListCB.send("2310",null);
            }
        }
    }

    /**
     * 我的购物车管理 修改购物车商品选中状态
     */
    public void okHttpGetGoodsGetCartGoodsStatus(final Context context, String cartId, String status) {
        OkHttpUtils.post().url("http://backend.example/api.php/Shop/GoodsCart/upCartSelectedStatus")
                .addHeader("token",token)
                .addParams("cartId",cartId)
                .addParams("status",status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        shopCarListCB.send("2320",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonGoodsListGoodsStatus(response.trim(),context);
                    }
                });
    }

    private void jsonGoodsListGoodsStatus(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2320")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("232",mData);
                } else {
                    shopCarListCB.send("2320",null);
                }
            }else {
                shopCarListCB.send("2320",null);
            }
        }
    }
    /**
     * 我的购物车管理 修改商品选中状态
     */
    public void okHttpGetGoodsGetCartGoodsStatusAll(final Context context, String cartId, String status) {
        OkHttpUtils.post().url("http://backend.example/api.php/Shop/GoodsCart/updateGoodsSelectedStatus")
                .addHeader("token",token)
                .addParams("cartId",cartId)
                .addParams("status",status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        shopCarListCB.send("2330",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonGoodsListGoodsStatusAll(response.trim(),context);
                    }
                });
    }

    private void jsonGoodsListGoodsStatusAll(String trim, final Context context) {
        if (jsonTwoTitle(trim, context, "2330")) {
            Gson gson = new Gson();
            ShopCarListDBJ jbj = gson.fromJson(trim, ShopCarListDBJ.class);
            if(jbj.getData()!=null) {
                if (jbj.getData().getList().size()>0) {
                    ShopCarListDBJ mData = new ShopCarListDBJ();
                    mData.setData(jbj.getData());
                    shopCarListCB.send("233",mData);
                } else {
                    shopCarListCB.send("2330",null);
                }
            }else {
                shopCarListCB.send("2330",null);
            }
        }
    }

    /**
     * 我的购物车管理 删除购物车内商品
     */
    public void okHttpDelCartGoods(final Context context, String cartId) {
        OkHttpUtils.post().url("http://backend.example/api.php/Shop/GoodsCart/delCartGoods")
                .addHeader("token",token)
                .addParams("cartId",cartId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        regListen.receive("2340");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jsonCode(response.trim(), context, "2340", "234");
                    }
                });
    }
}
