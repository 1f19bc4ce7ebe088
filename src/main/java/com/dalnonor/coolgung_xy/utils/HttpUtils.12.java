package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import com.dalnonor.coolgung_xy.body.StatusCodeDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyCB;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.HomeFGCB;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.QQNumCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.ShopSizeCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListPageCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung_xy.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignPageCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarSignUpCB;
import com.dalnonor.coolgung_xy.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsCB;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsInfoCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressDefaultCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung_xy.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyCouponCB;
import com.dalnonor.coolgung_xy.callback.my.MyCreditsCB;
import com.dalnonor.coolgung_xy.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung_xy.callback.my.MyNoWayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung_xy.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyResumeCB;
import com.dalnonor.coolgung_xy.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung_xy.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung_xy.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung_xy.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung_xy.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung_xy.callback.news.NewsSearchCB;
import com.dalnonor.coolgung_xy.callback.news.NewsTypeCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpPageCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingTypeCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanPageCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSearchCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSignUpCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanTypeCB;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the callback fields used by the HTTP response handlers, plus the helpers
 * that parse a JSON reply and dispatch it to the matching callback according to
 * the request code.
 */
public class HttpUtils {
    // 与服务器服务接口，对应接收数据接口
    private static RegListenerCB regListen;//注册监听者

    private static QQNumCB qqNumCB;//关于


    private static HomeNewsCB homeNewsCB;//新闻首页列表

    private static HomeNewsInfoCB homeNewsInfoCB;//新闻详情

    private static TrainingTypeCB trainingTypeCB;//培训学习分类

    private static TrainingStudyListCB trainingStudyListCB;//培训学习列表

    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;//培训学习提交报名页

    private static TrainingStudySignUpCB trainingStudySignUpCB;//培训学习确认报名页

    private static TrainingStudySearchCB trainingStudySearchCB;//培训学习查询

    private static TravelPlanTypeCB travelPlanTypeCB;//旅行计划分类

    private static TravelPlanListCB travelPlanListCB;//旅行计划列表

    private static TravelPlanPageCB travelPlanPageCB;//旅行计划提交报名页

    private static TravelPlanSignUpCB travelPlanSignUpCB;//提交报名页

    private static TravelPlanSearchCB travelPlanSearchCB;//旅行计划查询


    private static JobListCB jobListCB;//在校兼职列表

    private static JobAddressCB jobAddressCB;//在校兼职地点

    private static JobSearchCB jobSearchCB;//在校兼职查询


    private static OnlineCarSearchCB onlineCarSearchCB;//网约车地点查询

    private static OnLineCarSignPageCB onLineCarSignPageCB;//网约车司机提交信息报名页

    private static OnLineCarSignUpCB onLineCarSignUpCB;//网约车司机提交信息报名信息

    private static OnLineCarListCB onLineCarListCB;//网约车列表


    private static ShopCarListCB shopCarListCB;//购物车列表


    private static MyCollectionCB myCollectionCB;//我的收藏


    private static HomeFGCB homeFGCB;
    private static MyResumeCB myResumeCB;
    private static MyAddressCB myAddressCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static MyCouponCB myCouponCB;
    private static MyCreditsCB myCreditsCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyNoWayCB myNoWayCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static AdvCB adyCB;
    private static OneStringCB oneStringCB;//备用类
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaCB colloquiaCB;
    private static MoreCirleTalkCB moreCirleTalkCB; //获取更多话题
    private static CircleReplyCB circleReplyCB; //获取评论
    private static NewsTypeCB newsTypeCB;//新闻分类
    private static NewsSearchCB newsSearchCB;//新闻查询
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OrderDetailsCB orderDetailsCB;
    private static CampusSmallTypeCB campusSmallTypeCB;
    private static CampusMallListCB campusMallListCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static GetMyResumeCB getMyResumeCB;
    private static ShopSizeCB shopSizeCB;


    /**
     * Classifies a reply by its numeric "code" and returns true only for 200. A 400 reply shows
     * the server's "msg" and notifies nobody. Any other code goes to the listener for request code
     * mssg, which gets that request code and null data. Each callback field reached here is called
     * without a null check, so it must be set before a failing reply for its request code arrives.
     * Otherwise a NullPointerException escapes, because only JSONException is caught. The boxed
     * result is never null.
     */
    private static Boolean jsonTwoTitle(String chic, Context cont, String mssg) {


        try {
            // Invalid JSON, or a missing or non-numeric "code", throws JSONException here. That
            // ends in a false return with no callback and no toast.
            JSONObject code = new JSONObject(chic);//返回

            if (200 == code.getInt("code")) {
                return true;
            }
            // A 400 reply is shown to the user only, so the per-request listeners in the switch
            // never learn of it.
            if (400 == code.getInt("code")) {
                ToastUtil.toastInfor(cont, code.getString("msg"));
            } else {
                // a null request code goes to the default branch
                switch (mssg == null ? "" : mssg) {
                    // Most cases notify their listener silently. Only 2150, 2390 and the default
                    // branch also show the server's "msg".
                    case "660":
                        qqNumCB.send("660",null);
                        return false;
                    case "1480"://新闻首页列表
                        homeNewsCB.send("1480",null);
                        return false;
                    case "1490"://新闻首详情
                        homeNewsInfoCB.send("1490",null);
                        return false;
                    case "1620"://培训学习分类
                        trainingTypeCB.send("1620",null);
                        return false;
                    case "1630"://培训学习列表
                        trainingStudyListCB.send("1630",null);
                        return false;
                    case "1640"://培训学习提交报名页
                        trainingStudySignUpPageCB.send("1640",null);
                        return false;
                    case "1650"://培训学习确认报名
                        trainingStudySignUpCB.send("1650",null);
                        return false;
                    case "1670"://培训学习查询
                        trainingStudySearchCB.send("1670",null);
                        return false;
                    case "1720"://旅行计划分类
                        travelPlanTypeCB.send("1720",null);
                        return false;
                    case "1730"://旅行计划列表
                        travelPlanListCB.send("1730",null);
                        return false;
                    case "1740"://提交报名页
                        travelPlanPageCB.send("1740",null);
                        return false;
                    case "1750"://旅行计划确认报名
                        travelPlanSignUpCB.send("1750",null);
                        return false;
                    case "1770"://查询
                        travelPlanSearchCB.send("1770",null);
                        return false;
                    case "1820"://校园商城分类
                        campusSmallTypeCB.send("1820",null);
                        return false;
                    case "1830"://校园店铺列表
                        campusMallListCB.send("1830",null);
                        return false;
                    case "1840":
                        campusMallListPageCB.send("1840",null);
                        return false;


                    case "1860"://创建订单
                        campusMallMakeOrderCB.send("1860",null);
                        return false;
                    case "1910"://在校兼职列表
                        jobListCB.send("1910",null);
                        return false;
                    case "7777"://在校兼职地点
                        jobAddressCB.send("7777",null);
                        return false;
                    case "1940"://在校兼职查询
                        jobSearchCB.send("1940",null);
                        return false;
                    case "2020"://新闻分类
                        newsTypeCB.send("2020",null);
                        return false;
                    // 2030 and 2400 end with false and no callback or toast, so the false return
                    // is the caller's only signal.
                    case "2030":
                        return false;
                    case "2040"://新闻查询
                        newsSearchCB.send("2040",null);
                        return false;
                    case "2110"://网约车查询
                        onlineCarSearchCB.send("2110",null);
                        return false;


                    case "2120"://网约车列表
                        onLineCarListCB.send("2120",null);
                        return false;

                    case "2130"://网约车详情
                        onLineCarDetailsCB.send("2130",null);
                        return false;

                    case "2140"://网约车司机提交信息报名页
                        onLineCarSignPageCB.send("2140",null);
                        return false;

                    case "2150"://网约车司机提交信息报名信息
                        onLineCarSignUpCB.send("2150",null);
                        // The callback fires before "msg" is read, and the same order holds for
                        // 2390. If "msg" is absent, the listener has already been told, and the
                        // JSONException is then caught, still giving false.
                        ToastUtil.toastInfor(cont, code.getString("msg"));

                        return false;
                    case "2300"://购物车
                        shopCarListCB.send("2300",null);
                        return false;
                    case "2360"://我的收藏
                        myCollectionCB.send("2360",null);
                        return false;
                    case "2390":// 注册验证码
                        // This failure goes to regListen through receive, not to a per-feature
                        // callback.
                        regListen.receive("2390");
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        return false;
                    case "2400"://发送帖子
                        return false;

                    case "2410"://更多话题
                        moreCirleTalkCB.send("2410",null);
                        return false;

                    case "2420"://评论
                        circleReplyCB.send("2420",null);
                        return false;




                    case "2530"://订单详情
                        orderDetailsCB.send("2530",null);
                        return false;



                    case "1920":// 获取简历，700 为未填写个人信息
                        // This case is reached only for codes other than 200 and 400. A 700 reply
                        // is reported as "19200" so the listener can tell an unfilled resume apart
                        // from other failures reported as "1920". The listener must handle both
                        // codes.
                        if (700 == code.getInt("code"))
                            getMyResumeCB.send("19200",null);
                        else
                        getMyResumeCB.send("1920",null);
                        // This is a break rather than a return, but the method still ends with
                        // false.
                        break;
                    default:
                        // Any request code without its own case, including a null one, is handed
                        // to regListen unchanged. It stays null here because only the switch key
                        // was replaced.
                        regListen.receive(mssg);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged, so the caller sees false, just as for a server
            // error.
            e.printStackTrace();
        }

        // This is reached after 400 replies, after the 1920 and default branches, and after a
        // JSONException.
        return false;
    }


    /**
     * This works like jsonTwoTitle but gives 400 no special handling. For any non-200 code, the
     * matching case notifies its listener with the request code and null data, and in nearly every
     * case shows the server's "msg". It returns true for 200, and also for a 700 reply to request
     * 1200, so callers cannot read true as success on its own.
     */
    private static boolean jsonTitle(String chic, Context cont, String mssg) {

        try {
            JSONObject code = new JSONObject(chic);//返回

            if (200 == code.getInt("code")) {
                return true;
            }
            // An unfilled resume (700) for request 1200 is reported as "12000". Returning true
            // here lets jsonStatus continue, but its own 200 check then stops it. Any other
            // non-200 reply to 1200 falls into the switch and is reported as "1200".
            if (700 == code.getInt("code")&& "1200".equals(mssg)) {
                myResumeCB.send("12000",null);
                return true;
            } else {
                // a null request code goes to the default branch
                switch (mssg == null ? "" : mssg) {
                    // Each case calls its listener first and reads "msg" second. A reply without
                    // "msg" therefore still reaches the listener before the JSONException is
                    // caught.
                    case "1040":
                        oneStringCB.send("1040",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1090"://我的优惠券
                        myCouponCB.send("1090",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1100":
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        // Request 1100 has no listener of its own. Only a 400 reply to it is
                        // forwarded, to regListen under the code "1110"; any other failure only
                        // shows the message.
                        if (400 == code.getInt("code")) {
                            regListen.receive("1110");
                        }
                        break;


                    // 2280 notifies shopSizeCB without a toast, unlike its neighbours.
                    case "2280"://获取库存
                        shopSizeCB.send("2280",null);
                        break;

                    case "1110"://我的学分
                        myCreditsCB.send("1110",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1120"://钱包明细
                        myWalletDetailsCB.send("1120",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1130"://充值
                        myWalletTopUpRechargeCB.send("1130",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    // 1140 and 1470 only show the message, and no listener is notified.
                    case "1140":
                        ToastUtil.toastInfor(cont, code.getString("msg"));

                        break;

                    case "1150"://旅行 我的报名
                        myTravelToSignUpCB.send("1150",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1160"://网约车  司机考试报名 我的报名
                        myDriverExamCB.send("1160",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    case "1170"://在校兼职 我的报名
                        myPartTimeJobSignUpCB.send("1170",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    case "1180"://学习培训  我的报名
                        myTraningStudyCB.send("1180",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    case "1190"://讲座 我的报名
                        myColloquiaSignUpCB.send("1190",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1200"://我的简历
                        myResumeCB.send("1200",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    case "1230"://地址查询
                        myAddressCB.send("1230",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    // Several request codes share one listener: 1230/1240, 1350/1360, 1370/1380,
                    // 1450/1460, and 1520 to 1560. The code passed to send is what lets the
                    // listener tell them apart, so keep it equal to the case label.
                    case "1240"://地址添加
                        myAddressCB.send("1240",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1250"://首页导入
                        homeFGCB.send("1250",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1260"://地址获取
                        myAddressReceivingCB.send("1260",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    case "1280"://默认地址获取
                        myAddressDefaultCB.send("1280",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    case "1290"://订单物流
                        orderLogisticsInfoCB.send("1290",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    case "1330"://订单 提交评论
                        myOrderGoodsCommentCB.send("1330",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //网约车详情 收藏
                    case "1350":
                        myNoWayCB.send("1350",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    //取消收藏
                    case "1360":
                        myNoWayCB.send("1360",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //发布话题
                    case "1370":
                        myCircleGetThemeCB.send("1370",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    //点赞
                    case "1380":
                        myCircleGetThemeCB.send("1380",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;



                    //获取回复
                    case "1390":
                        myCircleGetReplyCB.send("1390",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //沙龙分享
                    case "1420":
                        colloquiaCB.send("1420",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //讲座 列表
                    case "1430":
                        colloquiaListCB.send("1430",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //讲座 详情
                    case "1440":
                        colloquiaPageCB.send("1440",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    //讲座 代替他人报名
                    case "1450":
                        colloquiaSignUpCB.send("1450",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;
                    //讲座 本人报名
                    case "1460":
                        colloquiaSignUpCB.send("1460",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    case "1470":
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //启动
                    case "1520":
                        adyCB.send("1520",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    //启动
                    case "1530":
                        adyCB.send("1530",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    //启动
                    case "1540":
                        adyCB.send("1540",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //启动
                    case "1550":
                        adyCB.send("1550",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;


                    //启动
                    case "1560":
                        adyCB.send("1560",null);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                    default:

                        // Unlisted request codes, and a null one, go back to regListen unchanged,
                        // together with a toast of "msg".
                        regListen.receive(mssg);
                        ToastUtil.toastInfor(cont, code.getString("msg"));
                        break;

                }
            }

        } catch (JSONException e) {
            // Logged only, so a malformed reply gives false exactly like a server-side failure.
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Handles a reply that carries only a status. missg is the request code that jsonTitle uses to
     * route a failure, and mssg is the code given to regListen on success. For example, a reply
     * {"code":200,"msg":"ok"} makes jsonTitle return true, then regListen receives mssg and "ok"
     * is shown. A 700 reply with missg "1200" passes jsonTitle but fails the 200 check below, so
     * only myResumeCB hears of it.
     */
    private static void  jsonStatus(String chic, Context cont, String mssg, String missg) {
        if (jsonTitle( chic, cont, missg)) {
            Gson gson = new Gson();
            // The reply is parsed a second time, now into StatusCodeDBJ, to read code and msg.
            // jsonTitle only returns true after it has parsed the same text into a JSONObject.
            StatusCodeDBJ statui = gson.fromJson(chic, StatusCodeDBJ.class);
            // This check is needed because jsonTitle also returns true for the 700 resume reply.
            // Without it, that reply would be announced to regListen as a success.
            if (200 == statui.getCode()) {
                regListen.receive(mssg);
                ToastUtil.toastInfor(cont, statui.getMsg());
            }
        }
    }

}
