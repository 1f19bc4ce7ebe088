package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.home.HomeFGDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressDB;
import com.dalnonor.coolgung_xy.body.my.MyAddressDBJ;
import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung_xy.body.my.MyNoWayDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung_xy.body.my.MyResumeDBJ;
import com.dalnonor.coolgung_xy.body.my.MySchoolDBJ;
import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.HomeFGCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressCB;
import com.dalnonor.coolgung_xy.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung_xy.callback.my.MyNoWayCB;
import com.dalnonor.coolgung_xy.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyResumeCB;
import com.dalnonor.coolgung_xy.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung_xy.callback.my.MyTravelToSignUpCB;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * Sends HTTP requests to the server and turns each JSON reply into callback calls
 * for the screens that asked for the data.
 */
public class HttpUtils {

    private static HomeFGCB homeFGCB;
    private static MyAddressCB myAddressCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static MyNoWayCB myNoWayCB;
    private static MyResumeCB myResumeCB;
    private static RegListenerCB regListen;
    private static String token;


    private static void jsonGetMyOrderTitle(MyOrderAllDBJ mbj,MyOrderAllDB mData){
        mData.setAllPage(mbj.getData().getAllPage());
        mData.setPage(mbj.getData().getPage());
        mData.setPageSize(mbj.getData().getPageSize());
        mData.setTotalCount(mbj.getData().getTotalCount());
    }


    /**
     * 获取用户我的旅行
     */
    public static void okHttpGetTourism(final Context context, String page) {
        OkHttpUtils.post()
                .url("http://campus.example/api.php/tourism/tourism/mytourism")
                .addHeader("token",token)
                .addParams("page",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户我的旅行 OnError:::",e.toString());
                        myTravelToSignUpCB.send("1150",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showLongLog("获取用户我的旅行 :::"+response.trim());
                        jsonGetMyTourism(response.trim(),context);
                    }
                });
    }

    private static void jsonGetMyTourism(String trim, Context context) {if (jsonTitle(trim,context,"1150")) {
        Gson gson=new Gson();
        MyTravelToSignUpDBJ mbj=gson.fromJson(trim,MyTravelToSignUpDBJ.class);
        if(200==mbj.getCode()){
            if(mbj.getData().getList().size()>0){
                MyTravelToSignUpDBJ mData = new MyTravelToSignUpDBJ();
                mData.setData(mbj.getData());
                myTravelToSignUpCB.send("115",mData);
            }else {myTravelToSignUpCB.send("1150",null);}
        }
    }

    }



    //获取用户我的驾考
    public static void okHttpGetDriver(final Context context) {
        OkHttpUtils.post()
                .url("http://campus.example/api.php/driver/driver/mydriver")
                .addHeader("token",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户我的驾考 OnError:::",e.toString());
                        myDriverExamCB.send("1160",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showLongLog("获取用户我的驾考 :::"+response.trim());
                        jsonGetDriver(response.trim(),context);
                    }
                });

    }

    private static void jsonGetDriver(String trim, Context context) {
        if (jsonTitle(trim,context,"1160")) {
            Gson gson=new Gson();
            MyDriverExamDBJ mbj=gson.fromJson(trim,MyDriverExamDBJ.class);
        if(200==mbj.getCode()){
            MyDriverExamDBJ mData=new MyDriverExamDBJ();
            if(mbj.getData()!=null){
                mData.setData(mbj.getData());
                myDriverExamCB.send("116",mData);
            }else{myDriverExamCB.send("1160",null);}
        }
        }

    }
   //获取用户我的兼职
    public static void okHttpGetJob(final Context context, String page) {
        OkHttpUtils.post()
                .url("http://campus.example/api.php/job/job/myjob")
                .addHeader("token",token)
                .addParams("page",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取我的兼职报名 OnError:::",e.toString());
                        myPartTimeJobSignUpCB.send("1170",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取我的兼职报名 :::",response.trim());
                        jsonGetJob(response.trim(),context);
                    }
                });

    }

    private static void jsonGetJob(String trim, Context context) {
        if (jsonTitle(trim,context,"1170")) {
            Gson gson=new Gson();
            MyPartTimeJobSignUpDBJ mbj=gson.fromJson(trim,MyPartTimeJobSignUpDBJ.class);
            if(200==mbj.getCode()){
                new ArrayList<>();
                if(mbj.getData().getList().size()>0){

                    myPartTimeJobSignUpCB.send("117",mbj);
                }else {myPartTimeJobSignUpCB.send("1170",null);}

            }
        }

    }

    //我的培训报名
    public static void okHttpGetTrain(final Context context, String page) {
        OkHttpUtils.post()
                .url("http://campus.example/api.php/train/train/mytrain")
                .addHeader("token",token)
                .addParams("page",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("我的培训报名 OnError:::",e.toString());
                        myTraningStudyCB.send("1180",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("我的培训报名 :::",response.trim());
                        jsonGetTrain(response.trim(),context);
                    }
                });
    }

    private static void jsonGetTrain(String trim, Context context) {
        if (jsonTitle(trim,context,"1180")) {
            Gson gson=new Gson();
            MyTraningStudyDBJ mbj=gson.fromJson(trim,MyTraningStudyDBJ.class);
            if(200==mbj.getCode()){
                if(mbj.getData().getList().size()>0){
                    myTraningStudyCB.send("118",mbj);
                }else {myTraningStudyCB.send("1180",null);}

            }
        }

    }

    //我的座谈会报名
    public static void okHttpGetForum(final Context context, String page){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/forum/forum/myforum")
                .addHeader("token",token)
                .addParams("page",page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("我的座谈会报名 OnError:::",e.toString());
                        myColloquiaSignUpCB.send("1190",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showLongLog("我的座谈会报名 :::"+response.trim());
                        jsonGetForum(response.trim(),context);
                    }
                });
    }

    private static void jsonGetForum(String trim, Context context) {
        if (jsonTitle(trim,context,"1190")) {
            Gson gson=new Gson();
            MyColloquiaSignUpDBJ mbj=gson.fromJson(trim,MyColloquiaSignUpDBJ.class);
            if(200==mbj.getCode()){
                if(mbj.getData().getList().size()>0){
                    myColloquiaSignUpCB.send("119",mbj);
                }else{myColloquiaSignUpCB.send("1190",null);}
            }
        }

    }


    //我的简历
    public static void okHttpGetMyResume(final Context context){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/job/job/myresume")
                .addHeader("token",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户我的简历 OnError:::",e.toString());
                        myResumeCB.send("1200",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showLongLog("获取用户我的简历 :::"+response.trim());
                        jsonGetMyResume(response.trim(),context);
                    }
                });
    }

    private static void jsonGetMyResume(String trim, Context context) {
        if (jsonTitle(trim,context,"1200")) {
            Gson gson=new Gson();
            MyResumeDBJ mbj=gson.fromJson(trim,MyResumeDBJ.class);
        if(200==mbj.getCode()){
            if (mbj.getData() != null) {
                MyResumeDBJ mData = new MyResumeDBJ();
                mData.setData(mbj.getData());
                myResumeCB.send("120", mData);
            }
        }else {myResumeCB.send("1200",null);}
        }

    }

    //填写简历
    public static void okHttpCreateResume(final Context context,String id,String fileName,File file,
                                          String name,String sex,String birthday,String address,
                                          String phone,String education,String work_life,
                                          String height,String weight,String ishealthy,String introduce
                                          ){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/job/job/createresume")
                .addHeader("token",token)
                .addFile("head_img",fileName,file)
                .addParams("id",id)
                .addParams("name",name)
                .addParams("sex",sex)
                .addParams("birthday",birthday)
                .addParams("address",address)
                .addParams("phone",phone)
                .addParams("education",education)
                .addParams("work_life",work_life)
                .addParams("height",height)
                .addParams("weight",weight)
                .addParams("ishealthy",ishealthy)
                .addParams("introduce",introduce)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("我的简历 提交 OnError:::",e.toString());
                        regListen.receive("1210");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    ToastUtil.showLongLog("我的简历 提交 :::"+response.trim());
                    jsonCreateResume(response.trim(),context);
                    }
                });
    }

    private static void jsonCreateResume(String trim, Context context) {
        if (jsonTitle(trim,context,"1210")) {

            regListen.receive("121");
        }

    }

    //填写简历（不上传头像）
    public static void okHttpCreateTwoResume(final Context context,String id,
                                          String name,String sex,String birthday,String address,
                                          String phone,String education,String work_life,
                                          String height,String weight,String ishealthy,String introduce
    ){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/job/job/createresume")
                .addHeader("token",token)
                .addParams("id",id)
                .addParams("name",name)
                .addParams("sex",sex)
                .addParams("birthday",birthday)
                .addParams("address",address)
                .addParams("phone",phone)
                .addParams("education",education)
                .addParams("work_life",work_life)
                .addParams("height",height)
                .addParams("weight",weight)
                .addParams("ishealthy",ishealthy)
                .addParams("introduce",introduce)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("我的简历22 提交 OnError:::",e.toString());
                        regListen.receive("1210");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtil.showLongLog("我的简历22 提交 :::"+response.trim());
                        jsonCreateTwoResume(response.trim(),context);
                    }
                });
    }

    private static void jsonCreateTwoResume(String trim, Context context) {
        if (jsonTitle(trim,context,"1210")) {

            regListen.receive("121");
        }

    }

    // 添加收货地址
    public static void okHttpAddAddress(final Context context,String receiver,String tel,
                                        String code,String address){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/User/Address/addAddress")
                .addHeader("token",token)
                .addParams("tel",tel)
                .addParams("receiver",receiver)
                .addParams("code",code)
                .addParams("address",address)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加收货地址OnError:::",e.toString());
                        regListen.receive("1220");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("添加收货地址:::",response.toString());
                        jsonCode(response.trim(),context,"1220","122");

                    }
                });
    }




     // 编辑收货地址
    public static void okHttpUpdataAddress(final Context context,String receiver,String tel,
                                        String code,String address,String addressId){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/User/Address/updateAddress")
                .addHeader("token",token)
                .addParams("tel",tel)
                .addParams("receiver",receiver)
                .addParams("code",code)
                .addParams("address",address)
                .addParams("addressId",addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("编辑收货地址OnError:::",e.toString());
                        regListen.receive("1230");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("编辑收货地址:::",response.toString());
                        jsonCode(response.trim(),context,"1230","123");
                    }
                });


    }


    // 获取省市区数据
    public static void okHttpGetCodeAndSchool(final Context context,String code){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token",token)
                .addParams("code",code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取省市地区OnError:::",e.toString());
                        myAddressCB.send("1240",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取省市地区:::",response.toString());
                        jsonGetCodeAndSchool(response.trim(),context);


                    }
                });
    }

    private static void jsonGetCodeAndSchool(String trim, Context context) {
        if (jsonTitle(trim,context,"1240")) {
            Gson gson=new Gson();
            MyAddressDBJ dbj=gson.fromJson(trim,MyAddressDBJ.class);
            List<MyAddressDB> mDatas=new ArrayList<>();
            if(200==dbj.getCode()){
                if(dbj.getData().getCode().size()>0){

                    for (int i=0;i<dbj.getData().getCode().size();i++){
                        MyAddressDB data=new MyAddressDB();
                        data.setLists(true);
                        data.setCode(dbj.getData().getCode().get(i).getCode());
                        data.setName(dbj.getData().getCode().get(i).getName());
                        mDatas.add(data);
                    }

                    myAddressCB.send("124",mDatas);
                }

            }
        }else {myAddressCB.send("1240",null);}

    }


    public static void okHttpGetAddress(final Context context,String code){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token",token)
                .addParams("code",code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取省市地区OnError:::",e.toString());
                        myNoWayCB.send("1350",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取省市地区:::",response.toString());
                        jsonGetAddress(response.trim(),context);
                    }
                });
    }

    private static void jsonGetAddress(String trim, Context context) {
        if (jsonTitle(trim,context,"1350")) {
            Gson gson=new Gson();
            MySchoolDBJ dbj=gson.fromJson(trim,MySchoolDBJ.class);
            List<MyNoWayDB> mDatas=new ArrayList<>();
            if(200==dbj.getCode()){
                if(dbj.getData().getCode().size()>0){

                    for (int i=0;i<dbj.getData().getCode().size();i++){
                        MyNoWayDB data=new MyNoWayDB();
                        data.setIdid(dbj.getData().getCode().get(i).getCode());
                        data.setNamename(dbj.getData().getCode().get(i).getName());
                        mDatas.add(data);
                    }

                    myNoWayCB.send("135",mDatas);
                }

            }
        }else {
            myNoWayCB.send("1350",null);
        }

    }

    public static void okHttpGetSchool(final Context context,String code){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/User/Address/getCodeAndSchool")
                .addHeader("token",token)
                .addParams("code",code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取省市地区OnError:::",e.toString());
                        myNoWayCB.send("1360",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取省市地区:::",response.toString());
                        jsonGetSchool(response.trim(),context);
                    }
                });
    }

    private static void jsonGetSchool(String trim, Context context) {
        if (jsonTitle(trim,context,"1360")) {
            Gson gson=new Gson();
            MySchoolDBJ dbj=gson.fromJson(trim,MySchoolDBJ.class);
            List<MyNoWayDB> mDatas=new ArrayList<>();
            if(200==dbj.getCode()){
                if(dbj.getData().getSchool().size()>0){

                    for (int i=0;i<dbj.getData().getSchool().size();i++){
                        MyNoWayDB data=new MyNoWayDB();
                        data.setIdid(dbj.getData().getSchool().get(i).getId());
                        data.setNamename(dbj.getData().getSchool().get(i).getSname());
                        mDatas.add(data);
                    }
                    myNoWayCB.send("136",mDatas);
                }else{myNoWayCB.send("1360",null);}
            }else{myNoWayCB.send("1360",null);}
        }else{myNoWayCB.send("1360",null);}

    }


    public static void okHttpHomeIndex(final Context context){
        OkHttpUtils.post()
                .url("http://campus.example/api.php/Index/Index/index")
                .addHeader("token",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("首页所有数据OnError:::",e.toString());
                        homeFGCB.send("1250",null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("首页所有数据:::",response.toString());
                        jsonHomeFG(response.trim(),context);
                    }
                });
    }

    private static void jsonHomeFG(String trim, Context context) {
        if (jsonTitle(trim,context,"1250")) {
            Gson gson=new Gson();
            HomeFGDBJ dbj=gson.fromJson(trim,HomeFGDBJ.class);
            if(200==dbj.getCode()){
                HomeFGDBJ mData=new HomeFGDBJ();
                mData.setData(dbj.getData());
                homeFGCB.send("125",mData);
            }
        }
    }
}
