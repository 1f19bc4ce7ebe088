/*
 * Sends form POST requests through OkHttpUtils to one campus API host, most of them with a "token"
 * header, and turns each JSON reply into a coded call on a listener kept in a static field. A
 * screen first stores its listener through one of the setter methods and constructs an HttpUtils,
 * which reads the stored token. It then calls an okHttp method, whose onError sends a failure code
 * and whose onResponse passes the trimmed body to a matching json parser. Each parser first asks
 * jsonTitle, jsonTwoTitle or jsonPayTitle whether "code" is 200, and those helpers notify the
 * failure listener picked by the request code themselves. On success Gson parses the body, and
 * either a fresh object holding only its data or a flattened row list goes to the listener.
 * Status-only replies reach regListen through jsonCode or jsonStatus, and payment replies go to
 * the WeChat, Alipay or balance listener chosen by payType.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.util.Log;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.LoginDBJ;
import com.dalnonor.coolgung_xy.body.QQNumDBJ;
import com.dalnonor.coolgung_xy.body.RefreshTokenDBJ;
import com.dalnonor.coolgung_xy.body.RegisteDBJ;
import com.dalnonor.coolgung_xy.body.StatusCodeDBJ;
import com.dalnonor.coolgung_xy.body.UserInfoDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListPageDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignPageDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarSignUpDBJ;
import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung_xy.body.car.UpLoadFileDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyCB;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.body.home.HomeFGDBJ;
import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung_xy.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung_xy.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressDB;
import com.dalnonor.coolgung_xy.body.my.MyAddressDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressDefaultDBJ;
import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.body.my.MyCouponDBJ;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDBJ;
import com.dalnonor.coolgung_xy.body.my.MyDriverExamDBJ;
import com.dalnonor.coolgung_xy.body.my.MyNoWayDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung_xy.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung_xy.body.my.MyResumeDBJ;
import com.dalnonor.coolgung_xy.body.my.MySchoolDBJ;
import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDBJ;
import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDBJ;
import com.dalnonor.coolgung_xy.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung_xy.body.my.PerfectImageDBJ;
import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung_xy.body.pay.AliPayDBJ;
import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpPageDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingTypeDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanPageDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSignUpDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanTypeDBJ;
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
import com.dalnonor.coolgung_xy.callback.car.OnLineCarBottomAdvCB;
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
import com.dalnonor.coolgung_xy.callback.my.MyChooseSchoolCB;
import com.dalnonor.coolgung_xy.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyCouponCB;
import com.dalnonor.coolgung_xy.callback.my.MyCreditsCB;
import com.dalnonor.coolgung_xy.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung_xy.callback.my.MyNoWayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderAllCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderHGetNewCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitEvaluateCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitReceivingCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung_xy.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung_xy.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyResumeCB;
import com.dalnonor.coolgung_xy.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung_xy.callback.my.MyTravelToSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletDetailsCB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung_xy.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung_xy.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung_xy.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung_xy.callback.news.NewsListCB;
import com.dalnonor.coolgung_xy.callback.news.NewsSearchCB;
import com.dalnonor.coolgung_xy.callback.news.NewsTypeCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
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
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackDBJ;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a series of static callback slots and the setter methods that store
 * a callback into each slot.
 */
/*
 * Sends HTTP requests to the server and turns each JSON reply into callback calls
 * for the screens that asked for the data.
 */
/**
 * Each request reports to a shared static listener using a string code. Success codes have three
 * digits and the matching failure code adds a trailing 0, e.g. "241" on success and "2410" on
 * failure for more themes.
 */
/**
 * Holds the callback fields used by the HTTP response handlers, plus the helpers
 * that parse a JSON reply and dispatch it to the matching callback according to
 * the request code.
 */
public class HttpUtils {
    /**
     * Set by the constructor to the application context. Every request method takes its own
     * Context argument and uses that argument for parsing and toasts.
     */
    private static Context context;
    /**
     * Static, so every instance sends the same token header. It must be set before any request is
     * made.
     */
    private static String token;

    // 接口根地址
    private static final String URL = "https://campus-api.example/api.php";

    //*******************
    //************************
    // 注册 登录 忘记密码 注册刷新验证码
    private static final String REG = "https://campus-api.example/api.php/User/User/reg"; //注册
    /**
     * AdvCallBack fills this slot. The field name does not follow its type name, so look for adyCB
     * when tracing where the ad callback is kept.
     */
    private static AdvCB adyCB;
    // 与服务器服务接口，对应接收数据接口
    private static RegListenerCB regListen;//注册监听者
    /**
     * Notified by okHttpSendQQ. It gets "66" with the parsed QQNumDBJ on success, and "660" with
     * null on a network error, a null parse, or a non-200, non-400 reply routed through
     * jsonTwoTitle.
     */
    private static QQNumCB qqNumCB;//关于
    /**
     * okHttpLogin posts here without a token header. The reply's data carries the token that
     * jsonLogin hands to SpUtil.
     */
    private static final String LOGIN = "https://campus-api.example/api.php/User/User/login";//用户登录
    /**
     * Shared by seven requests: image, nickname, push flag, sex, phone number, school and
     * password. They differ only in their form fields and in the result codes they pass to
     * jsonImage or jsonStatus, so the code is the only way a listener can tell them apart.
     */
    private static final String PERFECTINFO = "https://campus-api.example/api.php/User/User/perfectInfo";//用户完善个人信息
    /**
     * Multipart target of okHttpUpLoadFile. The file travels under the form key "upfile", the same
     * key okHttpPerfectImage uses when it posts an image to PERFECTINFO.
     */
    private static final String UPLOADFILE = "https://campus-api.example/api.php/User/User/UploadFile";//上传文件
    /**
     * okHttpGetCode sends tel and act here without a token header. The result reaches regListen as
     * "100" on success or "1000" on failure.
     */
    private static final String GETCODE = "https://campus-api.example/api.php/User/User/getCode";//获取验证码
    /**
     * Read by okHttpGetNotice, whose reply is delivered to homeNewsCB as "148" or "1480".
     */
    private static final String GETNOTICE = "https://campus-api.example/api.php/User/User/getNotice";// 消息通知
    /**
     * okHttpGetNoticeInfo sends a single notice id here, and the details go to homeNewsInfoCB.
     */
    private static final String GETNOTICEINFO = "https://campus-api.example/api.php/User/User/getNoticeInfo";//消息通知详情
    /**
     * okHttpPerfectPass posts tel, code, password and act here without a token header. regListen
     * hears "103" on success.
     */
    private static final String FORGETPASSWORD = "https://campus-api.example/api.php/User/User/forgetPassword";//忘记密码修改密码
    /**
     * Three requests share this endpoint and its "code" field. okHttpGetCodeAndSchool reads the
     * reply's code list for myAddressCB, okHttpGetAddress reads the same list for myNoWayCB, and
     * okHttpGetSchool reads the school list for myNoWayCB.
     */
    private static final String GETCODEANDSCHOOL = "https://campus-api.example/api.php/User/Address/getCodeAndSchool";//获取验证码和学校
    /**
     * okHttpSendQQ posts here with only the token header. The QQ value from a successful reply
     * goes to qqNumCB and is also passed to SpUtil.setSendQQ.
     */
    private static final String GETQQ = "https://campus-api.example/api.php/User/User/getSysConfig"; // 读取qQ群设置

    //***********************
    // ******************************
    // 首页
    private static final String INDEX = "https://campus-api.example/api.php/Index/Index/index";//读取首页信息
    /**
     * One endpoint serves every ad slot. okHttpGetAdv picks the slot with the "position" form
     * field, and jsonGetAdv turns that position into the success code.
     */
    private static final String GETADV = "https://campus-api.example/api.php/adv/advert/getadv";

    /**
     * Receives "125" with a data-only HomeFGDBJ from jsonHomeFG. It receives "1250" with null on a
     * network error or through jsonTitle's 1250 case.
     */
    private static HomeFGCB homeFGCB;

    //***********************
    // ****************************
    // 资讯
    private static final String NEWSGETLIST = "https://campus-api.example/api.php/news/news/getnewslist"; //读取资讯
    /**
     * Fed from the GETNOTICE request. It gets "148" when the list has items, and "1480" for an
     * empty list, a network error or a server failure.
     */
    private static HomeNewsCB homeNewsCB;//新闻首页列表
    /**
     * Fed from GETNOTICEINFO. It gets "149" with a copy of the details, and "1490" when data is
     * null, the request fails, or jsonTwoTitle reports an error.
     */
    private static HomeNewsInfoCB homeNewsInfoCB;//新闻详情
    /**
     * Posted to by okHttpNewsType. A non-empty type list reaches newsTypeCB as "202".
     */
    private static final String NEWSGETTYPE = "https://campus-api.example/api.php/news/news/getnewstype"; // 读取类型
    private static final String SHARE = "https://campus-api.example/api.php/index/index/share";//分享


    //***********************
    // ****************************
    // 论坛
    private static final String COLLOQUIAGETLIST = "https://campus-api.example/api.php/forum/forum/getlist";// 读取论坛列表
    /**
     * Type list for the colloquia screen. It gets "142" when the data list is non-empty and "1420"
     * otherwise, including jsonTitle's 1420 case.
     */
    private static ColloquiaCB colloquiaCB;
    /**
     * Gets whatever success code the caller passed to okHttpGetColloquiaList. For an empty list it
     * gets that code plus "0", on a network error the caller's errorMsg, and on a server failure
     * the fixed "1430".
     */
    private static ColloquiaListCB colloquiaListCB;
    /**
     * Gets "144" with the sign-up page data, and "1440" for null data, a network error or
     * jsonTitle's 1440 case.
     */
    private static ColloquiaPageCB colloquiaPageCB;
    /**
     * Gets "146" with the order data from okHttpGetColloquiaSignUp and "1460" on failure.
     * jsonTitle's 1450 case also lands here, so the code tells the two apart.
     */
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    /**
     * okHttpGetColloquiaType posts here with only the token header.
     */
    private static final String COLLOQUIAGETTYPE = "https://campus-api.example/api.php/forum/forum/gettype";//论坛读取
    /**
     * okHttpGetColloquiaSignPage sends item_id here.
     */
    private static final String COLLOQUIASIGNPAGE = "https://campus-api.example/api.php/forum/forum/signpage";//论坛报名页
    /**
     * okHttpGetColloquiaSignUp sends item_id, name, phone, rcode, coupon_money and coupon_id here.
     */
    private static final String COLLOQUIASIGNUP = "https://campus-api.example/api.php/forum/forum/signup";//论坛报名
    /**
     * okHttpGetColloquiaPayMent posts payType, orderno and price here. The reply is parsed by the
     * WeChat, Alipay or balance handler that payType selects.
     */
    private static final String COLLOQUIAPAYMENT = "https://campus-api.example/api.php/forum/pay/payment";//论坛微信支付宝付款
    //*********************
    //**********************
    // 新闻资讯
    private static NewsListCB newsListCB;
    /**
     * Gets "202" with a data-only copy of a non-empty type list, and "2020" for a null or empty
     * list, a network error or jsonTwoTitle's 2020 case.
     */
    private static NewsTypeCB newsTypeCB;//新闻分类
    /**
     * okHttpNewsSearch sends page and title here.
     */
    private static final String NEWSSEARCH = "https://campus-api.example/api.php/news/news/search";//搜索新闻
    /**
     * Gets "204" with a non-empty result list, and "2040" for null data, an empty list, a network
     * error or a server failure.
     */
    private static NewsSearchCB newsSearchCB;//新闻查询

    //***********************
    // ****************************
    // 驾车学习
    private static final String DRIVERGETRGN = "https://campus-api.example/api.php/driver/driver/getrgn";
    /**
     * okHttpGetDriverPageDetails sends dpackage_id here.
     */
    private static final String DRIVERGETSIGNPAGE = "https://campus-api.example/api.php/driver/driver/signpage";
    /**
     * okHttpGetDriverDetails sends driver_id here.
     */
    private static final String DRIVERGETDETAILS = "https://campus-api.example/api.php/driver/driver/getdetails";
    /**
     * okHttpGetDriverList sends rgn_id, page, price and clicks here.
     */
    private static final String DRIVERGETDRIVER = "https://campus-api.example/api.php/driver/driver/getdriver";
    /**
     * okHttpDriverBottomAdv posts here with only the token header.
     */
    private static final String GETDRIVERADV = "https://campus-api.example/api.php/driver/driver/getdriveradv"; //驾培广告
    /**
     * Gets "218" when the ad list has items, and "2180" on a network error or an empty list. A
     * server failure goes to regListen as "2180" instead.
     */
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    //********************
    //*********************
    // 付款
    private static final String DRIVERGETPAYMENT = "https://campus-api.example/api.php/driver/pay/payment";
    /**
     * Shared by every payment flow whose payType is "zfb". It gets the caller's msg with an
     * AliPayDBJ on success and the caller's errorMsg with null on failure, and jsonPayTitle also
     * sends that errorMsg for non-200 replies.
     */
    private static AliPayCB aliPayCB;

    //*******************
    // ***********************
    // 搜索
    private static final String CARSEARCH = "https://campus-api.example/api.php/driver/driver/search";
    /**
     * Gets "211" with a non-empty result list, and "2110" for null data, an empty list, a network
     * error or jsonTwoTitle's 2110 case.
     */
    private static OnlineCarSearchCB onlineCarSearchCB;//网约车地点查询
    /**
     * Fed by okHttpGetDriverList. It gets "212" with a non-empty list and "2120" otherwise.
     */
    private static OnLineCarListCB onLineCarListCB;//网约车列表
    /**
     * Fed by okHttpGetDriverDetails. It gets "213" when the packageX list has items and "2130"
     * otherwise.
     */
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    /**
     * Gets "214" with the page data from okHttpGetDriverPageDetails, and "2140" for null data or
     * any failure.
     */
    private static OnLineCarSignPageCB onLineCarSignPageCB;//网约车司机提交信息报名页
    /**
     * Gets "215" with the sign-up data, and "2150" for null data or any failure. jsonTwoTitle's
     * 2150 case also shows the server message.
     */
    private static OnLineCarSignUpCB onLineCarSignUpCB;//网约车司机提交信息报名信息
    //******************
    //********************
    //驾车学习报名
    private static final String DRIVERSIGNUP = "https://campus-api.example/api.php/driver/driver/signup";
    /**
     * okHttpDriverPerfectPic sends id and the photo fields here. The result reaches regListen as
     * "254" or "2540".
     */
    private static final String DRIVERPERFECT = "https://campus-api.example/api.php/driver/driver/perfect";
    //********************
    //************************
    // 工作兼职
    private static final String JOBGETJOB = "https://campus-api.example/api.php/job/job/getjob";
    /**
     * okHttpGetResume posts here with only the token. The job screen's resume listener is
     * getMyResumeCB, unlike GETMYRESUME, which feeds myResumeCB.
     */
    private static final String JOBGETRESUME = "https://campus-api.example/api.php/job/job/getresume";
    /**
     * Gets "191" with a non-empty job list, and "1910" for an empty list, a network error or
     * jsonTwoTitle's 1910 case.
     */
    private static JobListCB jobListCB;//在校兼职列表
    /**
     * Gets "192" with resume data and "1920" on failure. A 700 reply arrives as "19200" through
     * jsonTwoTitle.
     */
    private static GetMyResumeCB getMyResumeCB;
    /**
     * okHttpWorkArea posts here, and the area list reaches jobAddressCB as "777".
     */
    private static final String JOBADDRESS = "https://campus-api.example/api.php/job/job/getrgn"; //地址
    /**
     * Shared by two requests that are told apart only by code. Job areas arrive as "777" or
     * "7777", and driver areas from okHttpDriverArea arrive as "217" or "2170".
     */
    private static JobAddressCB jobAddressCB;//在校兼职地点
    /**
     * okHttpJobSearch sends page and title here.
     */
    private static final String JOBSEARCH = "https://campus-api.example/api.php/job/job/search";
    /**
     * Gets "194" with a non-empty list, and "1940" for null data, an empty list or any failure.
     */
    private static JobSearchCB jobSearchCB;//在校兼职查询
    /**
     * okHttpSignUpJob sends item_id and resume_id here. The outcome reaches regListen as "193" or
     * "1930".
     */
    private static final String JOBSIGNUP = "https://campus-api.example/api.php/job/job/signup"; // 报名
    /**
     * Both resume-submit requests post here. okHttpCreateResume adds a head_img file part, and
     * okHttpCreateTwoResume sends the form fields alone.
     */
    private static final String GETCREATERESUME = "https://campus-api.example/api.php/job/job/createresume";  //生成简历
    //*********************
    //*********************
    //培训学习
    private static final String GETTRAINLIST = "https://campus-api.example/api.php/train/train/gettrainlist";
    /**
     * Gets the caller's msg with a non-empty list and the caller's errorMsg on a network error. An
     * empty list or a server failure gives the fixed "1630".
     */
    private static TrainingStudyListCB trainingStudyListCB;//培训学习列表
    /**
     * Gets "104" with a URL string from okHttpUpLoadFile or with the head_img string from
     * okHttpPerfectImage, and "1040" with null through jsonTitle. Both requests use the same two
     * codes.
     */
    private static OneStringCB oneStringCB;//备用类
    /**
     * okHttpGetTrainType posts here with only the token header.
     */
    private static final String GETTRAINTYPE = "https://campus-api.example/api.php/train/train/gettraintype";//获取类型
    /**
     * okHttpGetTrainSignUpPage sends item_id here.
     */
    private static final String GETTRAINSIGNPAGE = "https://campus-api.example/api.php/train/train/signpage";//报名页
    /**
     * okHttpGetTrainSignUp sends item_id, name, phone, rcode, coupon_money and coupon_id here.
     */
    private static final String GETTRAINSIGNUP = "https://campus-api.example/api.php/train/train/signup";//提交报名信息
    /**
     * okHttpGetTrainSignPay sends payType, orderno and price here.
     */
    private static final String GETTRAINPAYMENT = "https://campus-api.example/api.php/train/pay/payment";  //付款
    /**
     * okHttpGetStudySearch sends page and title here.
     */
    private static final String GETTRAINSEARCH = "https://campus-api.example/api.php/train/train/search"; //搜索
    /**
     * Gets "167" with a non-empty list, and "1670" for null data, an empty list or any failure.
     */
    private static TrainingStudySearchCB trainingStudySearchCB;//培训学习查询
    /**
     * Gets "165" with the sign-up data, and "1650" for null data or any failure.
     */
    private static TrainingStudySignUpCB trainingStudySignUpCB;//培训学习确认报名页

    //****************
    // ****************************
    // 圈子
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    /**
     * Gets "288" with the whole parsed ShopSizeDBJ, and "2880" on a network error or when both
     * lists are empty. jsonTitle's 2280 case also targets this slot.
     */
    private static ShopSizeCB shopSizeCB;
    /**
     * Listener for okHttpGetHotTheme with type "1". It gets "240" or "2400".
     */
    private static CircleHotTalkCB circleHotTalkCB;
    /**
     * Listener for the same request with type "2". It gets the same codes, so only the type passed
     * to the request decides which of the two slots hears a reply.
     */
    private static CircleBigTalkCB circleBigTalkCB;
    /**
     * Fed by okHttpGetMoreReply, which posts to GETMOREREPLY, and by jsonTwoTitle's 2420 case.
     */
    private static CircleReplyCB circleReplyCB; //获取评论
    /**
     * These listeners are static, so every HttpUtils instance reports to the same one. Each
     * listener must be set before its request finishes.
     */
    private static MoreCirleTalkCB moreCirleTalkCB; //获取更多话题
    /**
     * Gets "139" when the reply list has items, and "1390" for an empty list, a network error or
     * jsonTitle's 1390 case.
     */
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    /**
     * okHttpCirclePraise sends theme_id and type here. regListen hears "140" or "1400".
     */
    private static final String PRAISE = "https://campus-api.example/api.php/circle/circle/praise"; //点赞
    /**
     * okHttpCircleGetTheme sends page and theme_id here.
     */
    private static final String GETTHEME = "https://campus-api.example/api.php/circle/circle/gettheme"; //主题列表
    /**
     * Used by two requests. okHttpGetHotTheme sends only type, and okHttpGetMoreTheme adds page
     * and more.
     */
    private static final String GETHOTTHEME = "https://campus-api.example/api.php/circle/circle/gethottheme";//热门圈子
    /**
     * okHttpCircleGetReplay sends theme_id, page and type here.
     */
    private static final String GETREPLY = "https://campus-api.example/api.php/circle/circle/getreply"; //所有回复
    /**
     * okHttpGetMoreReply sends content_id and page here.
     */
    private static final String GETMOREREPLY = "https://campus-api.example/api.php/circle/circle/morereply"; //更多回复
    /**
     * okHttpCircleThemeReply sends theme_id, reply_content, type and content_id here. regListen
     * hears "141" or "1410".
     */
    private static final String THEMEREPLY = "https://campus-api.example/api.php/circle/circle/themereply"; //主题回复

    //****************
    //*****************
    // 旅游
    private static final String GETTOURISMTYPE = "https://campus-api.example/api.php/tourism/tourism/gettype";
    /**
     * okHttpGetTravelSearch sends page and title here.
     */
    private static final String GETTOURISMSEARCH = "https://campus-api.example/api.php/tourism/tourism/search";
    /**
     * okHttpGetTravelSignUpPage sends item_id here.
     */
    private static final String GETTOURISMSIGNPAGE = "https://campus-api.example/api.php/tourism/tourism/signpage";
    /**
     * okHttpGetTravelPlanSignUp sends item_id, people_number, name, phone, rcode, coupon_money and
     * coupon_id here.
     */
    private static final String GETTOURISMSIGNUP = "https://campus-api.example/api.php/tourism/tourism/signup";
    /**
     * okHttpGetTravelSignPay sends payType, orderno and price here.
     */
    private static final String GETTOURISMPAYMENT = "https://campus-api.example/api.php/tourism/pay/payment";
    /**
     * okHttpGetTravelPlanList sends page, type_id, time, clicks and price here.
     */
    private static final String GETTOURISMLIST = "https://campus-api.example/api.php/tourism/tourism/getlist";

    //*************
    //***************
    // 我的
    private static final String GETUSERINFO = "https://campus-api.example/api.php/User/User/getUserInfo";//获取用户信息
    /**
     * okHttpGetUserCoin sends page and type here.
     */
    private static final String GETUSERCOIN = "https://campus-api.example/api.php/User/User/getUserCoin";//获取用户钱包
    /**
     * Gets "112" with a flattened row list when the page has entries. It gets "1120" with a
     * one-entry list when the page is empty, and "1120" with null on other failures.
     */
    private static MyWalletDetailsCB myWalletDetailsCB;
    /**
     * Gets "113" with the txt and value read from GETRECHARGECONF, and "1130" on failure.
     */
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    /**
     * okHttpGetRechargeConf sends payType here.
     */
    private static final String GETRECHARGECONF = "https://campus-api.example/api.php/User/User/getRechargeConf";
    /**
     * okHttpRechargePay sends payType and coin here.
     */
    private static final String RECHARGE = "https://campus-api.example/api.php/User/User/recharge";//用户充值
    private static MyChooseSchoolCB myChooseSchoolCB;
    /**
     * Gets "120" with resume data and "1200" on failure. A 700 reply arrives as "12000" through
     * jsonTitle.
     */
    private static MyResumeCB myResumeCB;
    /**
     * Gets "111" with a flattened list, even for an empty page, and "1110" on failure.
     */
    private static MyCreditsCB myCreditsCB;
    /**
     * Gets "109" with a flattened coupon list, even for an empty page, and "1090" on failure.
     */
    private static MyCouponCB myCouponCB;
    /**
     * Gets "124" with the code list from okHttpGetCodeAndSchool and "1240" on failure. jsonTitle
     * also sends "1230" here when an address update fails on the server.
     */
    private static MyAddressCB myAddressCB;
    /**
     * Gets "236" with a non-empty list, and "2360" for null data, an empty list or any failure.
     */
    private static MyCollectionCB myCollectionCB;//我的收藏
    /**
     * Gets results for listing (230), selection changes (232, 233) and clearing (235), each with
     * its failure code. Quantity changes and single deletes report to regListen instead.
     */
    private static ShopCarListCB shopCarListCB;//购物车列表
    /**
     * Gets "126" with the address list, and "1260" on failure.
     */
    private static MyAddressReceivingCB myAddressReceivingCB;
    /**
     * Gets order rows when okHttpGetMyOrder is called with the empty string as status, as "114" or
     * "1140".
     */
    private static MyOrderAllCB myOrderAllCB;
    /**
     * Gets "128" with address data, and "1280" when data is null or the request fails.
     */
    private static MyAddressDefaultCB myAddressDefaultCB;
    /**
     * Gets "133" with the comment goods data, and "1330" when data is null or the request fails.
     */
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    /**
     * Gets order rows for status "0".
     */
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    /**
     * Gets order rows for status "1".
     */
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    /**
     * Gets order rows for status "2".
     */
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;
    /**
     * Gets "117" with the parsed reply itself, and "1170" for an empty list or any failure.
     */
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    /**
     * A callback stored in any of these static fields stays reachable until another registration
     * replaces it or null is passed in. Its lifetime is therefore not tied to the object that
     * registered it.
     */
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;
    /**
     * Gets "250" with the feedback config data, and "2500" on a network error or null data. A
     * server failure reaches regListen instead.
     */
    private static FeedBackCB feedBackCB;
    /**
     * Gets order rows for status "3".
     */
    private static MyOverOrderCB myOverOrderCB;
    /**
     * Gets "115" with a copy that holds only the data, and "1150" for an empty list or any
     * failure.
     */
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    /**
     * Gets "118" with the parsed reply itself, and "1180" for an empty list or any failure.
     */
    private static MyTraningStudyCB myTraningStudyCB;
    /**
     * Gets "119" with the parsed reply itself, and "1190" for an empty list or any failure.
     */
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    /**
     * Gets "116" with a copy of non-null data, and "1160" otherwise.
     */
    private static MyDriverExamCB myDriverExamCB;
    /**
     * Shared by okHttpGetAddress ("135"/"1350") and okHttpGetSchool ("136"/"1360"). jsonTitle's
     * 1360 case also fires when okHttpChangeSchool fails on the server.
     */
    private static MyNoWayCB myNoWayCB;
    /**
     * Gets "129" with logistics data, and "1290" for null data or any failure.
     */
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    /**
     * Gets "253" when the order list has items, and "2530" otherwise.
     */
    private static OrderDetailsCB orderDetailsCB;
    /**
     * okHttpGetTrain sends page here.
     */
    private static final String GETMYTRAIN = "https://campus-api.example/api.php/train/train/mytrain"; //培训
    /**
     * okHttpGetTourism sends page here.
     */
    private static final String GETMYTOURISM = "https://campus-api.example/api.php/tourism/tourism/mytourism"; //旅游
    /**
     * okHttpGetDriver posts here with only the token header.
     */
    private static final String GETMYDRIVER = "https://campus-api.example/api.php/driver/driver/mydriver"; //驾车学习
    /**
     * okHttpGetJob sends page here.
     */
    private static final String GETMYJOB = "https://campus-api.example/api.php/job/job/myjob"; //兼职列表
    /**
     * okHttpGetMyResume posts here. JOBGETRESUME returns a resume too, but its reply goes to
     * getMyResumeCB.
     */
    private static final String GETMYRESUME = "https://campus-api.example/api.php/job/job/myresume";//简历
    /**
     * okHttpGetForum sends page here.
     */
    private static final String GETMYFORUM = "https://campus-api.example/api.php/forum/forum/myforum";// 校外考
    /**
     * okHttpGetUserIntegral sends page here.
     */
    private static final String GETUSERINTEGRAL = "https://campus-api.example/api.php/User/User/getUserIntegral";
    /**
     * okHttpGetCoupon sends page, status, price and type here.
     */
    private static final String GETCOUPON = "https://campus-api.example/api.php/User/User/getCoupon";
    /**
     * okHttpAddAddress sends tel, receiver, code and address here. regListen hears "122" or
     * "1220".
     */
    private static final String ADDADDRESS = "https://campus-api.example/api.php/User/Address/addAddress";
    /**
     * okHttpUpdataAddress sends the same four fields plus addressId.
     */
    private static final String UPDATEADDRESS = "https://campus-api.example/api.php/User/Address/updateAddress";
    /**
     * okHttpGetDefaultAddress sends addressId here.
     */
    private static final String GETADDRESS = "https://campus-api.example/api.php/User/Address/getAddress";
    /**
     * okHttpSetDefault sends addressId here. regListen hears "127" or "1270".
     */
    private static final String SETDEFAULT = "https://campus-api.example/api.php/User/Address/setDefault";
    /**
     * okHttpDelAddress sends addressId here. regListen hears "263" or "2630".
     */
    private static final String DELADDRESS = "https://campus-api.example/api.php/User/Address/delAddress";
    /**
     * okHttpAddressList sends page here.
     */
    private static final String GETADDRESSLIST = "https://campus-api.example/api.php/User/Address/getAddressList";
    /**
     * okHttpGetCollection sends page here.
     */
    private static final String GETCOLLECTION = "https://campus-api.example/api.php/Shop/Order/getCollection";
    /**
     * okHttpCancelCollection sends collectionId here. regListen hears "238" or "2380".
     */
    private static final String CANCELCOLLECTION = "https://campus-api.example/api.php/Shop/Order/cancelCollection";
    /**
     * okHttpGetGoodsGetCartGoods sends page here.
     */
    private static final String GETTGOODSGETCARTGOODS = "https://campus-api.example/api.php/Shop/GoodsCart/getCartGoods";
    /**
     * okHttpGetGoodsGetCartGoodsNum sends cartId and num here.
     */
    private static final String GETTGOODSGETCARTUPDATECARTNUM = "https://campus-api.example/api.php/Shop/GoodsCart/updateCartNum"; //购物车购物加减
    /**
     * okHttpGetGoodsGetCartGoodsStatus sends cartId and status here.
     */
    private static final String GETTGOODSGETCARTUPDATECARTSELECTEDSTATUS = "https://campus-api.example/api.php/Shop/GoodsCart/upCartSelectedStatus"; //购物车全选
    /**
     * okHttpGetGoodsGetCartGoodsStatusAll sends cartId and status here.
     */
    private static final String GETTGOODSGETCARTUPDATECARTGOODSSELECTEDSTATUS = "https://campus-api.example/api.php/Shop/GoodsCart/updateGoodsSelectedStatus"; //购物车选中或物购物车
    /**
     * okHttpMakeOrder sends buyModel, cartIdStr, goods_id, count, isRob, attr_code and spec_key
     * here.
     */
    private static final String MAKEORDER = "https://campus-api.example/api.php/Shop/Order/makeOrder";
    /**
     * okHttpApplyRefund sends orderNo here. regListen hears "134" or "1340".
     */
    private static final String APPLYREFUND = "https://campus-api.example/api.php/Shop/Order/applyRefund";
    /**
     * okHttpGetCommentGoods sends orderNo here.
     */
    private static final String GETCOMMENTGOODS = "https://campus-api.example/api.php/Shop/Order/getCommentGoods";
    /**
     * okHttpAddComment sends orderNo and goods_id here. regListen hears "100" or "1000", the same
     * codes okHttpGetCode uses.
     */
    private static final String ADDCOMMENT = "https://campus-api.example/api.php/Shop/Order/addComment";
    /**
     * Public like GETFEDBACKCONF and SENDNOTICE, so code outside this class can read it.
     * okHttpAddFedBackConf posts txt and mark here.
     */
    public static final String ADDFEEDBACK = "https://campus-api.example/api.php/User/User/addFeedBack";
    /**
     * okHttpGetFedBackConf posts here with only the token header.
     */
    public static final String GETFEDBACKCONF = "https://campus-api.example/api.php/User/User/getFeedBackConf";
    /**
     * okHttpDelCartGoods sends cartId here. regListen hears "234" or "2340".
     */
    private static final String DELCARTGOODS = "https://campus-api.example/api.php/Shop/GoodsCart/delCartGoods";
    /**
     * okHttpDelCartGoodsAll posts here with only the token header.
     */
    private static final String DELCARTGOODSALL = "https://campus-api.example/api.php/Shop/GoodsCart/delCartGoodsAll";
    /**
     * okHttpMakeReceive sends orderNo here. regListen hears "130" or "1300".
     */
    private static final String MAKERECEIVE = "https://campus-api.example/api.php/Shop/Order/makeReceive";
    /**
     * okHttpOrderNowPay sends payType and orderNo here.
     */
    private static final String ORDERPAYMONEY = "https://campus-api.example/api.php/Shop/Order/payMoney";
    /**
     * okHttpUpDateOrderNum sends goods_id and count here. regListen hears "239" or "2390".
     */
    private static final String UPDATEORDERNUM = "https://campus-api.example/api.php/Shop/Order/updateOrderNum";
    /**
     * okHttpGetOrderLogistics sends orderNo here.
     */
    private static final String GETLOGISTICS = "https://campus-api.example/api.php/Shop/Order/getLogistics";
    /**
     * okHttpGetMyOrder sends page, status and isComment here.
     */
    private static final String GETMYORDER = "https://campus-api.example/api.php/Shop/Order/getMyOrder";
    /**
     * okHttpGetOrderInfo sends orderNo here.
     */
    private static final String GETORDERINFO = "https://campus-api.example/api.php/Shop/order/getOrderInfo";
    /**
     * okHttpSendNotice sends orderNo here. regListen hears "252" or "2520".
     */
    public static final String SENDNOTICE = "https://campus-api.example/api.php/Shop/order/sendNotice";

    //***************


    // ********************************
    // 校园商城
    private static CampusMallListCB campusMallListCB;
    /**
     * Gets "184" with the goods page data, and "1840" for null data or any failure.
     */
    private static CampusMallListPageCB campusMallListPageCB;
    /**
     * Gets "186" with the confirm-order data when its goods list has items, and "1860" otherwise.
     */
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    /**
     * Gets "182" with the category list, and "1820" for an empty list or any failure.
     */
    private static CampusSmallTypeCB campusSmallTypeCB;

    /**
     * okHttpRefreshToken posts here with only the current token header.
     */
    private static final String COLLOQUIAREFRESHTOKEN = "https://campus-api.example/api.php/User/User/refreshToken";

    /**
     * okHttpShopSizeChoose sends goods_id here.
     */
    private static final String GETATTRSPEC = "https://campus-api.example/api.php/shop/goods/getAttrSpec";
    /**
     * okHttpGetGoodsAddCarts sends goodsAttr here.
     */
    private static final String GETTGOODSADDCART = "https://campus-api.example/api.php/Shop/GoodsCart/addCart";
    /**
     * okHttpGetGoodsTAddCarts sends goodsAttr here. Both add-to-cart requests share jsonAddCarts
     * and the codes 185 and 1850.
     */
    private static final String GETTGOODSADDCARTT = "https://campus-api.example/api.php/Shop/GoodsCart/addCart1";
    /**
     * okHttpGetGoodsList sends page, goodsCat, sales, the price range, price, isNew and name here.
     */
    private static final String GETTGOODSLIST = "https://campus-api.example/api.php/Shop/Goods/getGoodsList";
    /**
     * okHttpGetGoodsPage sends item_id here.
     */
    private static final String GETTGOODSPAGE = "https://campus-api.example/api.php/Shop/Goods/getGoods";
    /**
     * okHttpAddCollection sends goods_id here. regListen hears "237" or "2370".
     */
    private static final String ADDCOLLECTION = "https://campus-api.example/api.php/Shop/Order/addCollection";
    /**
     * okHttpAddTCollection sends goods_id here, with the same result codes as ADDCOLLECTION.
     */
    private static final String ADDCOLLECTIONT = "https://campus-api.example/api.php/Shop/Order/addCollection1";
    /**
     * okHttpCreateOrder posts here, and its reply is handled as a payment reply chosen by payType.
     */
    private static final String CREATEORDER = "https://campus-api.example/api.php/Shop/Order/createOrder";
    /**
     * okHttpGetGoodsType posts here with only the token header.
     */
    private static final String GETTGOODSCAT = "https://campus-api.example/api.php/Shop/Goods/getGoodsCat";

    /**
     * Every slot is static, so all HttpUtils instances share it. A callback registered through one
     * instance replaces whatever any other instance stored in the same slot. Each slot holds at
     * most one callback at a time.
     */
    private static YebPayCB yebPayCB;
    /**
     * Gets "177" with a non-empty list, and "1770" for null data, an empty list or any failure.
     */
    private static TravelPlanSearchCB travelPlanSearchCB;//旅行计划查询
    /**
     * Gets "175" with the sign-up data, and "1750" for null data or any failure.
     */
    private static TravelPlanSignUpCB travelPlanSignUpCB;//提交报名页
    /**
     * Gets "174" with the page data, and "1740" for null data or any failure.
     */
    private static TravelPlanPageCB travelPlanPageCB;//旅行计划提交报名页
    /**
     * Gets the caller's msg for a non-empty list and the caller's errorMsg on a network error. Any
     * other failure gives the fixed "1730".
     */
    private static TravelPlanListCB travelPlanListCB;//旅行计划列表
    /**
     * Gets "172" with the type list, and "1720" for an empty list or any failure.
     */
    private static TravelPlanTypeCB travelPlanTypeCB;//旅行计划分类
    /**
     * Gets "164" with the page data, and "1640" for null data or any failure.
     */
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;//培训学习提交报名页
    /**
     * Gets "162" with the type list, and "1620" for an empty list or any failure.
     */
    private static TrainingTypeCB trainingTypeCB;//培训学习分类
    /**
     * Shared by every payment flow whose payType is "wx". It gets the caller's msg with a
     * WxPayInfoDBJ on success and the caller's errorMsg with null on failure.
     */
    private static WxPayInfoCB wxPayInfoCB;

    /**
     * This is an instance method, but it writes only static state, so the instance used to call it
     * makes no difference. Calling it again keeps only the newest callback, and passing null
     * empties the slot.
     */
    public void ShopSizeCallBack(String msg, ShopSizeCB shopSizeCB) {
        // The HttpUtils. qualifier is required because the parameter has the same name as the
        // static field. Without it the parameter would be assigned to itself and the slot would
        // keep its old value. Every setter below relies on this same qualifier.
        HttpUtils.shopSizeCB = shopSizeCB;
    }

    /**
     * This follows the same rule as the other setters. The single shared slot is overwritten, and
     * nothing else is done with the arguments.
     */
    public void MyOverOrderCallBack(String msg, MyOverOrderCB myOverOrderCB) {
        // Register this before okHttpGetMyOrder is called with status "3". Its error, success and
        // empty paths all call this slot.
        HttpUtils.myOverOrderCB = myOverOrderCB;
    }

    /**
     * 公用(QQ)
     */
    public void QQNumCallBack(String msg, QQNumCB qqNumCB) {
        // Register this before okHttpSendQQ. That request's error path, its null-parse path and
        // jsonTwoTitle's 660 case all call this slot.
        HttpUtils.qqNumCB = qqNumCB;
    }

    /**
     * 商品订单详情
     */
    public void OrderDetailsCallBack(String msg, OrderDetailsCB orderDetailsCB) {
        // okHttpGetOrderInfo and jsonTwoTitle's 2530 case report to this slot.
        HttpUtils.orderDetailsCB = orderDetailsCB;
    }

    /**
     * 公用(反馈)
     */
    public void FeedBackCallBack(String msg, FeedBackCB feedBackCB) {
        // okHttpGetFedBackConf reports here. A submitted feedback reports to regListen instead.
        HttpUtils.feedBackCB = feedBackCB;
    }

    /**
     * 新闻(新闻类型)
     */
    public void NewsTypeCallBack(String msg, NewsTypeCB newsTypeCB) {
        // okHttpNewsType and jsonTwoTitle's 2020 case report to this slot.
        HttpUtils.newsTypeCB = newsTypeCB;
    }

    /**
     * 新闻(新闻列表)
     */
    public void NewsListCallBack(String msg, NewsListCB newsListCB) {
        // okHttpNewsList reports here through newsSendSureWay and newsSendErrorWay, using "2031"
        // to "2039" for success and "2030" for every failure.
        HttpUtils.newsListCB = newsListCB;
    }

    /**
     * 圈子(回复)
     */
    public void CircleReplyCallBack(String msg, CircleReplyCB circleReplyCB) {
        // okHttpGetMoreReply and jsonTwoTitle's 2420 case report to this slot.
        HttpUtils.circleReplyCB = circleReplyCB;
    }

    /**
     * 圈子(更多)
     */
    public void MoreCirleTalkCallBack(String msg, MoreCirleTalkCB moreCirleTalkCB) {
        // okHttpGetMoreTheme and jsonTwoTitle's 2410 case report to this slot.
        HttpUtils.moreCirleTalkCB = moreCirleTalkCB;
    }

    /**
     * 圈子(大家说)
     */
    public void CircleBigTalkCallBack(String msg, CircleBigTalkCB circleBigTalkCB) {
        // Only hot-theme requests made with type "2" reach this slot.
        HttpUtils.circleBigTalkCB = circleBigTalkCB;
    }

    /**
     * 圈子(热门话题)
     */
    public void CircleHotTalkCallBack(String msg, CircleHotTalkCB circleHotTalkCB) {
        // Only hot-theme requests made with type "1" reach this slot.
        HttpUtils.circleHotTalkCB = circleHotTalkCB;
    }

    /**
     * 公用(支付宝支付)
     */
    public void AliPayCallBack(String msg, AliPayCB aliPayCB) {
        // Alipay, balance and WeChat payments each have their own slot. Registering one kind of
        // payment callback never touches the other two.
        HttpUtils.aliPayCB = aliPayCB;
    }

    /**
     * 公用(余额支付)
     */
    public void YebPayCallBack(String msg, YebPayCB yebPayCB) {
        // Every payment flow with payType "yeb" reports here. So does a reply whose payType
        // matches none of the three known values, except in okHttpRechargePay.
        HttpUtils.yebPayCB = yebPayCB;
    }

    /**
     * 代驾拼车(报名)
     */
    public void OnLineCarSignUpCallBack(String msg, OnLineCarSignUpCB onLineCarSignUpCB) {
        // The sign-up, sign-up page, details, list, search and bottom ad callbacks for this
        // feature each have their own slot. Registering one leaves the rest unchanged.
        HttpUtils.onLineCarSignUpCB = onLineCarSignUpCB;
    }

    /**
     * 代驾拼车(底部广告)
     */
    public void OnLineCarBottomAdvCallBack(String msg, OnLineCarBottomAdvCB onLineCarBottomAdvCB) {
        // okHttpDriverBottomAdv reports here on a network error and on a 200 reply. A server
        // failure goes to regListen as "2180".
        HttpUtils.onLineCarBottomAdvCB = onLineCarBottomAdvCB;
    }

    /**
     * 代驾拼车(报名页面)
     */
    public void OnLineCarSignPageCallBack(String msg, OnLineCarSignPageCB onLineCarSignPageCB) {
        // okHttpGetDriverPageDetails and jsonTwoTitle's 2140 case report to this slot.
        HttpUtils.onLineCarSignPageCB = onLineCarSignPageCB;
    }

    /**
     * 代驾拼车(详情页面)
     */
    public void OnLineCarDetailsCallBack(String msg, OnLineCarDetailsCB onLineCarDetailsCB) {
        // okHttpGetDriverDetails and jsonTwoTitle's 2130 case report to this slot.
        HttpUtils.onLineCarDetailsCB = onLineCarDetailsCB;
    }

    /**
     * 代驾拼车(列表)
     */
    public void OnLineCarListCallBack(String msg, OnLineCarListCB onLineCarListCB) {
        // okHttpGetDriverList and jsonTwoTitle's 2120 case report to this slot.
        HttpUtils.onLineCarListCB = onLineCarListCB;
    }

    /**
     * 我的(我的收藏)
     */
    public void MyCollectionCallBack(String msg, MyCollectionCB myCollectionCB) {
        // okHttpGetCollection reports here. Adding and cancelling a collection report to
        // regListen.
        HttpUtils.myCollectionCB = myCollectionCB;
    }

    /**
     * 我的(购物车)
     */
    public void ShopCarListCallBack(String msg, ShopCarListCB shopCarListCB) {
        // Used by the cart list, the two selection requests and clear-all. The network-error path
        // of each of them calls this slot.
        HttpUtils.shopCarListCB = shopCarListCB;
    }

    /**
     * 代驾拼车(搜索)
     */
    public void OnlineCarSearchCallBack(String msg, OnlineCarSearchCB onlineCarSearchCB) {
        // okHttpCarSearch and jsonTwoTitle's 2110 case report to this slot.
        HttpUtils.onlineCarSearchCB = onlineCarSearchCB;
    }

    /**
     * 新闻(搜索)
     */
    public void NewsSearchCallBack(String msg, NewsSearchCB newsSearchCB) {
        // okHttpNewsSearch and jsonTwoTitle's 2040 case report to this slot.
        HttpUtils.newsSearchCB = newsSearchCB;
    }

    /**
     * 培训(搜索)
     */
    public void TrainingStudySearchCallBack(String msg, TrainingStudySearchCB trainingStudySearchCB) {
        // okHttpGetStudySearch and jsonTwoTitle's 1670 case report to this slot.
        HttpUtils.trainingStudySearchCB = trainingStudySearchCB;
    }

    /**
     * 旅游(搜索)
     */
    public void TravelPlanSearchCallBack(String msg, TravelPlanSearchCB travelPlanSearchCB) {
        // okHttpGetTravelSearch and jsonTwoTitle's 1770 case report to this slot.
        HttpUtils.travelPlanSearchCB = travelPlanSearchCB;
    }

    /**
     * 兼职(搜索)
     */
    public void JobSearchCallBack(String msg, JobSearchCB jobSearchCB) {
        // okHttpJobSearch and jsonTwoTitle's 1940 case report to this slot.
        HttpUtils.jobSearchCB = jobSearchCB;
    }

    /**
     * 兼职(简历)
     */
    public void GetMyResumeCallBack(String msg, GetMyResumeCB getMyResumeCB) {
        // okHttpGetResume and jsonTwoTitle's 1920 case report here, including the separate "19200"
        // code.
        HttpUtils.getMyResumeCB = getMyResumeCB;
    }

    /**
     * 兼职(岗位地址)
     */
    public void JobAddressCallBack(String msg, JobAddressCB jobAddressCB) {
        // Set this before either okHttpWorkArea or okHttpDriverArea. Both report here and are told
        // apart only by their codes.
        HttpUtils.jobAddressCB = jobAddressCB;
    }

    /**
     * 兼职(岗位列表)
     */
    public void JobListCallBack(String msg, JobListCB jobListCB) {
        // The job list, address, search and resume callbacks each have their own slot, so
        // registering one leaves the others unchanged.
        HttpUtils.jobListCB = jobListCB;
    }

    /**
     * 校园超市(列表页面)
     */
    public void CampusMallListPageCallBack(String msg, CampusMallListPageCB campusMallListPageCB) {
        // okHttpGetGoodsPage and jsonTwoTitle's 1840 case report to this slot.
        HttpUtils.campusMallListPageCB = campusMallListPageCB;
    }

    /**
     * 校园超市(生成订单)
     */
    public void CampusMallMakeOrderCallBack(String msg, CampusMallMakeOrderCB campusMallMakeOrderCB) {
        // okHttpMakeOrder and jsonTwoTitle's 1860 case report to this slot.
        HttpUtils.campusMallMakeOrderCB = campusMallMakeOrderCB;
    }

    /**
     * 校园超市(商品列表接口)
     */
    public void CampusMallListCallBack(String msg, CampusMallListCB campusMallListCB) {
        // Goods list listener. okHttpGetGoodsList and jsonTwoTitle's 1830 case report here, with
        // caller-chosen codes for success and network errors.
        HttpUtils.campusMallListCB = campusMallListCB;
    }

    /**
     * 校园超市(校园超市二级分类)
     */
    public void CampusSmallTypeCallBack(String msg, CampusSmallTypeCB campusSmallTypeCB) {
        // okHttpGetGoodsType and jsonTwoTitle's 1820 case report to this slot.
        HttpUtils.campusSmallTypeCB = campusSmallTypeCB;
    }

    /**
     * 旅游(报名)
     */
    public void TravelPlanSignUpCallBack(String msg, TravelPlanSignUpCB travelPlanSignUpCB) {
        // okHttpGetTravelPlanSignUp and jsonTwoTitle's 1750 case report to this slot.
        HttpUtils.travelPlanSignUpCB = travelPlanSignUpCB;
    }

    /**
     * 旅游(报名页面)
     */
    public void TravelPlanPageCallBack(String msg, TravelPlanPageCB travelPlanPageCB) {
        // okHttpGetTravelSignUpPage and jsonTwoTitle's 1740 case report to this slot.
        HttpUtils.travelPlanPageCB = travelPlanPageCB;
    }

    /**
     * 旅游(列表)
     */
    public void TravelPlanListCallBack(String msg, TravelPlanListCB travelPlanListCB) {
        // The travel list, type, page, sign-up and search callbacks are kept apart. Each setter
        // affects only its own field.
        HttpUtils.travelPlanListCB = travelPlanListCB;
    }

    /**
     * 旅游(旅游二级分类)
     */
    public void TravelPlanTypeCallBack(String msg, TravelPlanTypeCB travelPlanTypeCB) {
        // okHttpGetTravelPlanType and jsonTwoTitle's 1720 case report to this slot.
        HttpUtils.travelPlanTypeCB = travelPlanTypeCB;
    }

    /**
     * 培训学习(报名)
     */
    public void TrainingStudySignUpCallBack(String msg, TrainingStudySignUpCB trainingStudySignUpCB) {
        // okHttpGetTrainSignUp and jsonTwoTitle's 1650 case report to this slot.
        HttpUtils.trainingStudySignUpCB = trainingStudySignUpCB;
    }

    /**
     * 培训/学习(报名页面)
     */
    public void TrainingStudySignUpPageCallBack(String msg, TrainingStudySignUpPageCB trainingStudySignUpPageCB) {
        // okHttpGetTrainSignUpPage and jsonTwoTitle's 1640 case report to this slot.
        HttpUtils.trainingStudySignUpPageCB = trainingStudySignUpPageCB;
    }

    /**
     * 培训/学习(培训列表)
     */
    public void TrainingStudyListCallBack(String msg, TrainingStudyListCB trainingStudyListCB) {
        // The training list, type, sign-up page, sign-up and search callbacks are kept apart. Each
        // setter affects only its own field.
        HttpUtils.trainingStudyListCB = trainingStudyListCB;
    }

    /**
     * 培训/学习(培训二级分类)
     */
    public void TrainingTypeCallBack(String msg, TrainingTypeCB trainingTypeCB) {
        // okHttpGetTrainType and jsonTwoTitle's 1620 case report to this slot.
        HttpUtils.trainingTypeCB = trainingTypeCB;
    }

    /**
     * 首页(新闻详情)
     */
    public void HomeNewsInfoCallBack(String msg, HomeNewsInfoCB homeNewsInfoCB) {
        // News details and the news list on the home page use separate slots from the news type,
        // list and search slots further up.
        HttpUtils.homeNewsInfoCB = homeNewsInfoCB;
    }

    /**
     * 首页(新闻列表)
     */
    public void HomeNewsCallBack(String msg, HomeNewsCB homeNewsCB) {
        // okHttpGetNotice and jsonTwoTitle's 1480 case report to this slot.
        HttpUtils.homeNewsCB = homeNewsCB;
    }

    /**
     * 公用(微信支付信息)
     */
    public void WxPayInfoCallBack(String msg, WxPayInfoCB wxPayInfoCB) {
        // This slot is separate from aliPayCB and yebPayCB, so it is replaced only by another
        // WxPayInfoCallBack call.
        HttpUtils.wxPayInfoCB = wxPayInfoCB;
    }

    /**
     * 周末一起聊(报名)
     */
    public void ColloquiaSignUpCallBack(String msg, ColloquiaSignUpCB colloquiaSignUpCB) {
        // okHttpGetColloquiaSignUp and jsonTitle's 1450 and 1460 cases report to this slot.
        HttpUtils.colloquiaSignUpCB = colloquiaSignUpCB;
    }

    /**
     * 周末一起聊(报名页面)
     */
    public void ColloquiaPageCallBack(String msg, ColloquiaPageCB colloquiaPageCB) {
        // okHttpGetColloquiaSignPage and jsonTitle's 1440 case report to this slot.
        HttpUtils.colloquiaPageCB = colloquiaPageCB;
    }

    /**
     * 周末一起聊(列表)
     */
    public void ColloquiaListCallBack(String msg, ColloquiaListCB colloquiaListCB) {
        // The four colloquia setters each fill a different slot. ColloquiaCallBack does not set
        // the list, page or sign-up slots.
        HttpUtils.colloquiaListCB = colloquiaListCB;
    }

    /**
     * 周末一起聊
     */
    public void ColloquiaCallBack(String msg, ColloquiaCB colloquiaCB) {
        // okHttpGetColloquiaType and jsonTitle's 1420 case report to this slot.
        HttpUtils.colloquiaCB = colloquiaCB;
    }

    /**
     * 公用(广告)
     */
    public void AdvCallBack(String msg, AdvCB adyCB) {
        // The qualifier matters here as well, because the parameter is also named adyCB and
        // shadows the field.
        HttpUtils.adyCB = adyCB;
    }

    /**
     * 圈子(获取回复)
     */
    public void MyCircleGetReplyCallBack(String msg, MyCircleGetReplyCB myCircleGetReplyCB) {
        // okHttpCircleGetReplay and jsonTitle's 1390 case report to this slot.
        HttpUtils.myCircleGetReplyCB = myCircleGetReplyCB;
    }

    /**
     * 圈子(获取主题)
     */
    public void MyCircleGetThemeCallBack(String msg, MyCircleGetThemeCB myCircleGetThemeCB) {
        // Theme listener. It gets "137" or "1370" from okHttpCircleGetTheme, and jsonTitle's 1370
        // and 1380 cases also report here.
        HttpUtils.myCircleGetThemeCB = myCircleGetThemeCB;
    }

    /**
     * This follows the same rule as the other setters. The callback replaces the one shared
     * myNoWayCB slot for the whole process.
     */
    public void MyNoWayCallBack(String msg, MyNoWayCB myNoWayCB) {
        // okHttpGetAddress and okHttpGetSchool report here, and so do jsonTitle's 1350 and 1360
        // cases.
        HttpUtils.myNoWayCB = myNoWayCB;
    }

    /**
     * 我的(选择学校)
     */
    public void MyChooseSchoolCallBack(String msg, MyChooseSchoolCB myChooseSchoolCB) {
        HttpUtils.myChooseSchoolCB = myChooseSchoolCB;
    }

    /**
     * 我的(获取商品评论接口)
     */
    public void MyOrderGoodsCommentCallBack(String msg, MyOrderGoodsCommentCB myOrderGoodsCommentCB) {
        // okHttpGetCommentGoods and jsonTitle's 1330 case report to this slot.
        HttpUtils.myOrderGoodsCommentCB = myOrderGoodsCommentCB;
    }

    /**
     * 我的(查看物流)
     */
    public void OrderLogisticsInfoCallBack(String msg, OrderLogisticsInfoCB orderLogisticsInfoCB) {
        // okHttpGetOrderLogistics and jsonTitle's 1290 case report to this slot.
        HttpUtils.orderLogisticsInfoCB = orderLogisticsInfoCB;
    }

    /**
     * This follows the same rule as the other setters. The callback replaces the one shared
     * myOrderHGetNewCB slot for the whole process.
     */
    public void MyOrderHGetNewCallBack(String msg, MyOrderHGetNewCB myOrderHGetNewCB) {
        HttpUtils.myOrderHGetNewCB = myOrderHGetNewCB;
    }

    /**
     * 我的(默认地址)
     */
    public void MyAddressDefaultCallBack(String msg, MyAddressDefaultCB myAddressDefaultCB) {
        // okHttpGetDefaultAddress and jsonTitle's 1280 case report to this slot.
        HttpUtils.myAddressDefaultCB = myAddressDefaultCB;
    }

    /**
     * 我的(收货地址)
     */
    public void MyAddressReceivingCallBack(String msg, MyAddressReceivingCB myAddressReceivingCB) {
        // okHttpAddressList and jsonTitle's 1260 case report to this slot.
        HttpUtils.myAddressReceivingCB = myAddressReceivingCB;
    }

    /**
     * 首页
     */
    public void HomeFGCallBack(String msg, HomeFGCB homeFGCB) {
        // okHttpHomeIndex and jsonTitle's 1250 case report to this slot.
        HttpUtils.homeFGCB = homeFGCB;
    }

    /**
     * 我的(地址管理)
     */
    public void MyAddressCallBack(String msg, MyAddressCB myAddressCB) {
        // The address list, default address and receiving address use separate slots, so setting
        // one leaves the other two as they were.
        HttpUtils.myAddressCB = myAddressCB;
    }

    /**
     * 我的(我的简历)
     */
    public void MyResumeCallBack(String msg, MyResumeCB myResumeCB) {
        // okHttpGetMyResume reports here. For that request jsonTitle also sends "1200", or "12000"
        // for a 700 reply.
        HttpUtils.myResumeCB = myResumeCB;
    }

    /**
     * 我的(我的驾考)
     */
    public void MyDriverExamCallBack(String msg, MyDriverExamCB myDriverExamCB) {
        // okHttpGetDriver and jsonTitle's 1160 case report to this slot.
        HttpUtils.myDriverExamCB = myDriverExamCB;
    }

    /**
     * 我的(我的兼职)
     */
    public void MyPartTimeJobSignUpCallBack(String msg, MyPartTimeJobSignUpCB myPartTimeJobSignUpCB) {
        // okHttpGetJob and jsonTitle's 1170 case report to this slot.
        HttpUtils.myPartTimeJobSignUpCB = myPartTimeJobSignUpCB;
    }

    /**
     * 我的(我的聊天)
     */
    public void MyColloquiaSignUpCallBack(String msg, MyColloquiaSignUpCB myColloquiaSignUpCB) {
        // okHttpGetForum and jsonTitle's 1190 case report to this slot.
        HttpUtils.myColloquiaSignUpCB = myColloquiaSignUpCB;
    }

    /**
     * 我的(我的培训)
     */
    public void MyTraningStudyCallBack(String msg, MyTraningStudyCB myTraningStudyCB) {
        // okHttpGetTrain and jsonTitle's 1180 case report to this slot.
        HttpUtils.myTraningStudyCB = myTraningStudyCB;
    }

    /**
     * 我的(我的旅游)
     */
    public void MyTravelToSignUpCallBack(String msg, MyTravelToSignUpCB myTravelToSignUpCB) {
        // okHttpGetTourism and jsonTitle's 1150 case report to this slot.
        HttpUtils.myTravelToSignUpCB = myTravelToSignUpCB;
    }

    /**
     * 我的(待发货)
     */
    public void MyOrderWaitShipmentCallBack(String msg, MyOrderWaitShipmentCB myOrderWaitShipmentCB) {
        // The wait-shipment, wait-pay and wait-evaluate order callbacks use three distinct slots.
        // A screen that needs all three must register each one separately.
        HttpUtils.myOrderWaitShipmentCB = myOrderWaitShipmentCB;
    }

    /**
     * 我的(待付款)
     */
    public void MyOrderWaitPayCallBack(String msg, MyOrderWaitPayCB myOrderWaitPayCB) {
        // Gets okHttpGetMyOrder results for status "0".
        HttpUtils.myOrderWaitPayCB = myOrderWaitPayCB;
    }

    /**
     * 我的(待评价)
     */
    public void MyOrderWaitEvaluateCallBack(String msg, MyOrderWaitEvaluateCB myOrderWaitEvaluateCB) {
        // Gets okHttpGetMyOrder results whenever isComment is "1", whatever the status. One call
        // can therefore notify both this slot and a status slot.
        HttpUtils.myOrderWaitEvaluateCB = myOrderWaitEvaluateCB;
    }

    /**
     * Reads the application context and the stored token into static fields. Each construction
     * therefore replaces the token that every later request sends, including requests made through
     * the static okHttp methods.
     */
    public HttpUtils(Context context) {
        // The application context is kept, not the caller's context. Assigning through this still
        // writes the static field.
        this.context = context.getApplicationContext();
        // obtainToken is called twice. A null result becomes "", so later addHeader calls receive
        // an empty string instead of null.
        token = SpUtil.obtainToken(context) != null ? SpUtil.obtainToken(context) : "";
    }

    /**
     * regListen is the shared listener for status-only requests. It gets their success codes from
     * jsonCode and jsonStatus, their failure codes from onError, and any request code that the
     * json helpers have no case for.
     */
    public void regCallBack(String msg, RegListenerCB regListen) {
        // Writing through this assigns the static field, with the same effect as the HttpUtils.
        // qualifier in the setters above.
        this.regListen = regListen;
        // The caller's msg is only logged, at error level.
        Log.e("msg:::", msg);
    }

    /**
     * oneStringCB gets the "104" and "1040" results of both okHttpUpLoadFile and
     * okHttpPerfectImage.
     */
    public void OneStringCallBack(String msg, OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    /**
     * okHttpGetCoupon and jsonTitle's 1090 case report to this slot.
     */
    public void MyCouponCallBack(String msg, MyCouponCB myCouponCB) {
        this.myCouponCB = myCouponCB;
    }

    /**
     * okHttpGetUserIntegral and jsonTitle's 1110 case report to this slot.
     */
    public void MyCreditsCallBack(String msg, MyCreditsCB myCreditsCB) {
        this.myCreditsCB = myCreditsCB;
    }

    /**
     * okHttpGetUserCoin and jsonTitle's 1120 case report to this slot.
     */
    public void MyWalletDetailsCallBack(String msg, MyWalletDetailsCB myWalletDetailsCB) {
        this.myWalletDetailsCB = myWalletDetailsCB;
    }

    /**
     * okHttpGetRechargeConf and jsonTitle's 1130 case report to this slot.
     */
    public void MyWalletTopUpRechargeCallBack(String msg, MyWalletTopUpRechargeCB myWalletTopUpRechargeCB) {
        this.myWalletTopUpRechargeCB = myWalletTopUpRechargeCB;
    }

    /**
     * Gets okHttpGetMyOrder results when status is the empty string.
     */
    public void MyOrderAllCallBack(String msg, MyOrderAllCB myOrderAllCB) {
        this.myOrderAllCB = myOrderAllCB;
    }

    /**
     * Gets okHttpGetMyOrder results for status "2".
     */
    public void MyOrderWaitReceivingCallBack(String msg, MyOrderWaitReceivingCB myOrderWaitReceivingCB) {
        this.myOrderWaitReceivingCB = myOrderWaitReceivingCB;
    }

    /**
     * Uploads one file as the multipart field "upfile" with the token header. A network error goes
     * to regListen as "1040", but any reply, good or bad, goes to oneStringCB, so both listeners
     * must be registered.
     */
    public static void okHttpUpLoadFile(final Context context, String fileName, File file) {
        OkHttpUtils.post()
                .url(UPLOADFILE)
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
                        // The body is trimmed before parsing, as in every request in this class,
                        // so leading or trailing whitespace never reaches JSONObject or Gson.
                        jsonFile(response.trim(), context);
                    }
                });
    }

    /**
     * Reads the uploaded file's URL from the reply's data and passes it to oneStringCB as "104".
     */
    private static void jsonFile(String trim, Context context) {
        // A non-200 reply has already been sent to oneStringCB as "1040", with a toast, by
        // jsonTitle, so this method adds nothing for failures.
        if (jsonTitle(trim, context, "1040")) {
            Gson gson = new Gson();
            UpLoadFileDBJ sj = gson.fromJson(trim, UpLoadFileDBJ.class);
            if (200 == sj.getCode()) {
                oneStringCB.send("104", sj.getData().getUrl());
            }
        }
    }

    /**
     * Requests a verification code for tel, with act sent unchanged. No token header is added.
     */
    public static void okHttpGetCode(final Context context, String tel, String act) {
        OkHttpUtils.post()
                .url(GETCODE)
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
                        // "1000" is the request code jsonTitle routes through its default case to
                        // regListen on a server failure, and "100" is the success code.
                        jsonCode(response.trim(), context, "1000", "100");
                    }
                });
    }

    /**
     * Asks for the system config that carries the QQ value. Every outcome except a 400 reply or an
     * unparsable body reaches qqNumCB.
     */
    public static void okHttpSendQQ(final Context context) {
        OkHttpUtils.post()
                .url(GETQQ)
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

    /**
     * Uses jsonTwoTitle, so a 400 reply only shows its message and qqNumCB hears nothing. Other
     * non-200 replies reach it as "660" through that helper's case.
     */
    private static void jsonSendQQ(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "660")) {
            Gson gson = new Gson();
            QQNumDBJ data = gson.fromJson(trim, QQNumDBJ.class);
            // A null parse is reported the same way as a server failure.
            if (data != null) {
                // The listener is told first, and only then is the QQ value passed to SpUtil.
                qqNumCB.send("66", data);
                SpUtil.setSendQQ(context, data.getData().getQq());
            } else {
                qqNumCB.send("660", null);
            }
        }
    }

    /**
     * Exchanges the current token for a new one. No listener is notified on any path; the only
     * effect is passing a returned token to SpUtil.
     */
    public static void okHttpRefreshToken(final Context context) {
        OkHttpUtils.post()
                .url(COLLOQUIAREFRESHTOKEN)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error is only logged.
                        Log.e("验证码OnError:::", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码:::", response.toString());
                        jsonRefreshToken(response.trim(), context);
                    }
                });
    }

    /**
     * Failures go through jsonTitle's 1470 case, which shows the server message and calls no
     * listener.
     */
    private static void jsonRefreshToken(String trim, Context context) {
        if (jsonTitle(trim, context, "1470")) {
            Gson gson = new Gson();
            RefreshTokenDBJ rbj = gson.fromJson(trim, RefreshTokenDBJ.class);
            // Data and token must both be non-null before anything is stored.
            if (rbj.getData() != null && rbj.getData().getToken() != null) {
                // Stored under the key "token". The static token field is not touched here,
                // because it is assigned only in the constructor.
                SpUtil.changeUserInfo(context, "token", rbj.getData().getToken());
            }
        }
    }

    /**
     * Handles replies that carry only a status. On 200, regListen gets realMsg without a toast;
     * otherwise jsonTitle routes msg, which for most callers falls to its default case and reaches
     * regListen along with a toast. For example, msg "1270" with {"code":500,"msg":"x"} gives
     * regListen "1270" and a toast of "x".
     */
    private static void jsonCode(String trim, Context context, String msg, String realMsg) {
        if (jsonTitle(trim, context, msg)) {
            regListen.receive(realMsg);
        }
    }

    /**
     * Logs in with tel, password and deviceId and sends no token header. A network error gives
     * regListen "1020".
     */
    public static void okHttpLogin(final Context context, String tel, String password, String deviceId) {
        OkHttpUtils.post()
                .url(LOGIN)
                .addParams("tel", tel)
                .addParams("password", password)
                .addParams("deviceId", deviceId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登陆OnError:::", e.toString());
                        regListen.receive("1020");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("登陆:::", response.toString());
                        jsonLogin(response.trim(), context);
                    }
                });
    }

    /**
     * A server failure reaches regListen as "1020" through jsonTitle's default case, with the
     * server message shown.
     */
    private static void jsonLogin(String trim, Context context) {
        if (jsonTitle(trim, context, "1020")) {
            Gson gson = new Gson();
            LoginDBJ lj = gson.fromJson(trim, LoginDBJ.class);
            if (200 == lj.getCode()) {
                // The user info, the login state with get_time, and the new token are all passed
                // to SpUtil before regListen hears "102".
                SpUtil.PutUserDataToSp(context, lj.getData().getUserInfo());
                SpUtil.setLoginState(context, true, lj.getData().getGet_time());
                // The new token goes to SpUtil only. Requests keep sending the static token until
                // another HttpUtils is constructed.
                SpUtil.changeUserInfo(context, "token", lj.getData().getToken());
                regListen.receive("102");
                ToastUtil.toastInfor(context, lj.getMsg());
            } else {
                regListen.receive("1020");
                ToastUtil.toastInfor(context, lj.getMsg());
            }
        }
    }

    /**
     * Registers with tel, code, password, act, deviceId and recode, without a token header. A
     * network error gives regListen "1010".
     */
    public static void okHttpReg(final Context context, String tel, String code, String password, String act, String deviceId, String recode) {
        OkHttpUtils.post()
                .url(REG)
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
                        regListen.receive("1010");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("注册:::", response.toString());
                        jsonReg(response.trim(), context, "101");
                    }
                });
    }

    /**
     * A server failure reaches regListen as "1010" through jsonTitle's default case. A 200 reply
     * gives "101" and a toast of the server message.
     */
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

    /**
     * Resets the password through FORGETPASSWORD using tel, code, password and act, without a
     * token header.
     */
    public static void okHttpPerfectPass(final Context context, String tel, String code, String password, String act, String deviceId) {
        OkHttpUtils.post()
                .url(FORGETPASSWORD)
                .addParams("tel", tel)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("act", act)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("忘记密码OnError:::", e.toString());
                        regListen.receive("1030");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("忘记密码:::", response.toString());
                        jsonForgetPassWord(response.trim(), context);
                    }
                });
    }

    /**
     * Success gives regListen "103" with no toast. A server failure reaches regListen as "1030"
     * with a toast.
     */
    private static void jsonForgetPassWord(String trim, Context context) {
        if (jsonTitle(trim, context, "1030")) {
            Gson gson = new Gson();
            StatusCodeDBJ sj = gson.fromJson(trim, StatusCodeDBJ.class);
            if (200 == sj.getCode()) {
                regListen.receive("103");
            }
        }
    }

    /**
     * Uploads an image as "upfile" to PERFECTINFO. A network error is only logged, and a reply
     * reaches oneStringCB as "104" with head_img or as "1040".
     */
    public static void okHttpPerfectImage(final Context context, String fileName, File file) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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

    /**
     * Routes results like jsonFile but reads head_img, so oneStringCB cannot tell the upload and
     * the image change apart by code.
     */
    private static void jsonImage(String trim, Context context) {
        if (jsonTitle(trim, context, "1040")) {
            Gson gson = new Gson();
            PerfectImageDBJ sj = gson.fromJson(trim, PerfectImageDBJ.class);
            if (200 == sj.getCode()) {
                oneStringCB.send("104", sj.getData().getHead_img());
            }
        }
    }

    /**
     * Sends nickname. Success gives regListen "105" and a toast; a server failure gives "1050" and
     * a toast through jsonTitle's default case. Network errors are only logged.
     */
    public static void okHttpPerfectName(final Context context, String nickname) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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

    /**
     * Sends isallowmsg. Results reach regListen as "255" or "2550", and network errors are only
     * logged.
     */
    public static void okHttpPerfectPush(final Context context, String isallowmsg) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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

    /**
     * Sends sex. Results reach regListen as "106" or "1060", and network errors are only logged.
     */
    public static void okHttpPerfectSex(final Context context, String sex) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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

    /**
     * Sends newTell under the key "tel", together with password, code and act. Results reach
     * regListen as "107" or "1070", and a network error also reaches regListen.
     */
    public static void okHttpChangeTell(final Context context, String pass, String newTell, String code, String act) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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
                        regListen.receive("1070");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 修改手机号:::", response.toString());
                        jsonStatus(response.trim(), context, "107", "1070");
                    }
                });
    }

    /**
     * Sends rgn_code and school_id. Success reaches regListen as "136", but a server failure hits
     * jsonTitle's 1360 case and reaches myNoWayCB, so a screen must watch both listeners.
     */
    public static void okHttpChangeSchool(final Context context, String rgn_code, String school_id) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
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

    /**
     * Sends the new password and old_password. Results reach regListen as "108" or "1080".
     */
    public static void okHttpChangePass(final Context context, String pass, String oldPass) {
        OkHttpUtils.post()
                .url(PERFECTINFO)
                .addHeader("token", token)
                .addParams("password", pass)
                .addParams("old_password", oldPass)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("账户与安全 设置密码OnError:::", e.toString());
                        regListen.receive("1080");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("账户与安全 设置密码:::", response.toString());
                        jsonStatus(response.trim(), context, "108", "1080");
                    }
                });
    }

    /**
     * Fetches one page of coupons filtered by status, price and type.
     */
    public static void okHttpGetCoupon(final Context context, String page, String status, String price, String type) {
        OkHttpUtils.post()
                .url(GETCOUPON)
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
                        // Network errors bypass jsonTitle and call myCouponCB directly with null.
                        myCouponCB.send("1090", null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取优惠券:::", response.toString());
                        jsonCoupon(response.trim(), context);
                    }
                });
    }

    /**
     * Flattens the coupon page into one MyCouponDB per coupon, each carrying the page counters. It
     * sends "109" even when the page is empty.
     */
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
                // get(0) cannot fail here, because both branches add at least one entry.
                Log.e("打印这个datas的大小", datas.size() + "---" + datas.get(0).isLists() + "555");
                // The empty case still sends "109". Its single entry has lists set to false, which
                // is how the listener tells an empty page from real rows.
                myCouponCB.send("109", datas);
            }
        }
    }

    /**
     * Copies allPage, page, pageSize and totalCount onto one row. It is used both for real rows
     * and for the empty-page entry.
     */
    private static void jsonCouponPageTitle(MyCouponDBJ mbj, MyCouponDB mData) {
        mData.setAllPage(mbj.getData().getAllPage());
        mData.setPage(mbj.getData().getPage());
        mData.setPageSize(mbj.getData().getPageSize());
        mData.setTotalCount(mbj.getData().getTotalCount());
    }

    /**
     * Fetches the profile with the token header.
     */
    public static void okHttpGetUserInfo(final Context context) {
        // Logs only whether a token is present, never its value.
        Log.e("TOKENTOKENTOKENTOKEN::", "-----" + (token == null || token.isEmpty() ? "no token" : "token present") + "------");
        OkHttpUtils.post()
                .url(GETUSERINFO)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取用户信息OnError:::", e.toString());
                        // A network error reaches regListen as "1100".
                        regListen.receive("1100");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取用户信息:::", response.toString());
                        jsonUserInfo(response.trim(), context);
                    }
                });
    }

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
                // Ten profile fields are passed to SpUtil one key at a time. couponNum is the only
                // one converted with String.valueOf.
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
                // regListen hears "110" only after all ten keys have been written.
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
        // Fetches one page of integral records.
        OkHttpUtils
                .post()
                .url(GETUSERINTEGRAL)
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
        // Flattened like the coupons, with one row per record. An empty page still yields one
        // entry with lists false and is sent as "111".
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
        // Fetches one page of wallet records of the given type.
        OkHttpUtils
                .post()
                .url(GETUSERCOIN)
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
        // Flattened like the coupons, but an empty page is reported as the failure code "1120".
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


                    // "112" is sent only from the non-empty branch.
                    myWalletDetailsCB.send("112", datas);
                } else {
                    MyWalletDetailsDB mData = new MyWalletDetailsDB();
                    jsonUserCoinTitle(mbj, mData);
                    mData.setLists(false);
                    datas.add(mData);
                    // This "1120" carries a one-entry list with the page counters, while a network
                    // error sends "1120" with null, so the listener must accept both.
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

    /**
     * 获取充值配置
     *
     * @param payType
     * @param context
     */
    public static void okHttpGetRechargeConf(final Context context, String payType) {

        // Fetches the recharge settings for one payType.
        OkHttpUtils
                .post()
                .url(GETRECHARGECONF)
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
                // Only txt and value are copied into the object sent as "113".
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

        // Fetches one page of orders. status picks one of five listeners ("0" to "3" or the empty
        // string), and isComment "1" adds myOrderWaitEvaluateCB, so status "" with isComment "1"
        // reaches two listeners. Any other status notifies only the evaluate listener, and only
        // when isComment is "1".
        OkHttpUtils
                .post()
                .url(GETMYORDER)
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

                        // The same status chain runs on the error, success and empty paths.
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
                        // Status "3" gets an extra log line; the next line logs every reply.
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
        // A non-200 reply goes to jsonTitle's 1140 case, which only shows the message, so no order
        // listener hears of a server failure.
        if (jsonTitle(trim, context, "1140")) {
            Gson gson = new Gson();
            MyOrderAllDBJ mbj = gson.fromJson(trim, MyOrderAllDBJ.class);
            if (200 == mbj.getCode()) {

                List<MyOrderAllDB> datas = new ArrayList<>();
                // Each goods line of each order becomes one row. Orders with an empty goods list
                // add nothing, so "114" can still carry an empty list.
                if (mbj.getData().getList().size() > 0) {


                    for (int i = 0; i < mbj.getData().getList().size(); i++) {
                        if (mbj.getData().getList().get(i).getList().size() > 0) {
                            for (int j = 0; j < mbj.getData().getList().get(i).getList().size(); j++) {
                                MyOrderAllDB mData = new MyOrderAllDB();

                                jsonGetMyOrderTitle(mbj, mData);
                                mData.setLists(true);
                                // The order-level total, order number, paid amount and status are
                                // copied onto every row of that order.
                                mData.setListTotal_money(mbj.getData().getList().get(i).getTotal_money());
                                mData.setListOrderNo(mbj.getData().getList().get(i).getOrderNo());
                                mData.setListPay_money(mbj.getData().getList().get(i).getPay_money());
                                mData.setListStatus(mbj.getData().getList().get(i).getStatus());
                                mData.setListLists(true);

                                // itemPosition marks the first row of an order with 0 and every
                                // later row with 1.
                                if (j == 0) {
                                    mData.setItemPosition(0);
                                } else {
                                    mData.setItemPosition(1);
                                }
                                // Every row stores the goods count of its own order.
                                mData.setPositionSize(mbj.getData().getList().get(i).getList().size());
                                Log.e("打印这个J：：" + j, "打印size:::" + mbj.getData().getList().get(i).getList().size());
                                // overPosition is 1 only on the last row. For an order with three
                                // goods, rows j=0, 1 and 2 get itemPosition 0, 1, 1 and
                                // overPosition 0, 0, 1; a single-goods order gets 0 and 1.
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

                    // The evaluate listener and the status listener both receive the same list
                    // instance.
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
                    // An empty order list reports "1140" with null, the same as a network error.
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

    /**
     * Copies the page counters onto an order row.
     */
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
        // Fetches one page of the user's travel sign-ups.
        OkHttpUtils.post()
                .url(GETMYTOURISM)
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

    /**
     * Sends "115" with a copy that holds only the data when the list has items, and "1150"
     * otherwise.
     */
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
        // Fetches the user's driver-exam record with only the token header.
        OkHttpUtils.post()
                .url(GETMYDRIVER)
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

    /**
     * "116" needs non-null data; null data gives "1160".
     */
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
        // Fetches one page of the user's job sign-ups.
        OkHttpUtils.post()
                .url(GETMYJOB)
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

                    // The parsed reply itself is sent, not a data-only copy as in most handlers.
                    myPartTimeJobSignUpCB.send("117",mbj);
                }else {myPartTimeJobSignUpCB.send("1170",null);}

            }
        }

    }

    //我的培训报名
    public static void okHttpGetTrain(final Context context, String page) {
        // Fetches one page of the user's training sign-ups.
        OkHttpUtils.post()
                .url(GETMYTRAIN)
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
                    // Sends the parsed reply itself as "118".
                    myTraningStudyCB.send("118",mbj);
                }else {myTraningStudyCB.send("1180",null);}

            }
        }

    }

    //我的座谈会报名
    public static void okHttpGetForum(final Context context, String page){
        // Fetches one page of the user's forum sign-ups.
        OkHttpUtils.post()
                .url(GETMYFORUM)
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
                    // Sends the parsed reply itself as "119".
                    myColloquiaSignUpCB.send("119",mbj);
                }else{myColloquiaSignUpCB.send("1190",null);}
            }
        }

    }


    //我的简历
    public static void okHttpGetMyResume(final Context context){
        // Fetches the user's resume with only the token header.
        OkHttpUtils.post()
                .url(GETMYRESUME)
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

    /**
     * jsonTitle treats this request specially. A 700 reply sends myResumeCB "12000" and returns
     * true, and the 200 check below then stops any further work.
     */
    private static void jsonGetMyResume(String trim, Context context) {
        if (jsonTitle(trim,context,"1200")) {
            Gson gson=new Gson();
            MyResumeDBJ mbj=gson.fromJson(trim,MyResumeDBJ.class);
        if(200==mbj.getCode()){
            // A 200 reply with null data sends nothing.
            if (mbj.getData() != null) {
                MyResumeDBJ mData = new MyResumeDBJ();
                mData.setData(mbj.getData());
                myResumeCB.send("120", mData);
            }
        }else if (700 != mbj.getCode()) {myResumeCB.send("1200",null);}
        }

    }

    //填写简历
    public static void okHttpCreateResume(final Context context,String id,String fileName,File file,
                                          String name,String sex,String birthday,String address,
                                          String phone,String education,String work_life,
                                          String height,String weight,String ishealthy,String introduce
                                          ){
        // Submits the resume with a head_img file part and twelve form fields. Outcomes reach
        // regListen as "121" or "1210".
        OkHttpUtils.post()
                .url(GETCREATERESUME)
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

    /**
     * Success is decided by jsonTitle alone, and the body is not parsed further.
     */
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
        // Same form fields and result codes as okHttpCreateResume, without the head_img part.
        OkHttpUtils.post()
                .url(GETCREATERESUME)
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
        // Adds a shipping address. regListen hears "122" or "1220".
        OkHttpUtils.post()
                .url(ADDADDRESS)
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
        // Edits an address. Success reaches regListen as "123", but a server failure hits
        // jsonTitle's 1230 case and reaches myAddressCB, while a network error still goes to
        // regListen.
        OkHttpUtils.post()
                .url(UPDATEADDRESS)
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
        // Fetches the region codes under code for the address editor.
        OkHttpUtils.post()
                .url(GETCODEANDSCHOOL)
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

    /**
     * A 200 reply whose code list is empty sends nothing.
     */
    private static void jsonGetCodeAndSchool(String trim, Context context) {
        if (jsonTitle(trim,context,"1240")) {
            Gson gson=new Gson();
            MyAddressDBJ dbj=gson.fromJson(trim,MyAddressDBJ.class);
            List<MyAddressDB> mDatas=new ArrayList<>();
            if(200==dbj.getCode()){
                if(dbj.getData().getCode().size()>0){

                    for (int i=0;i<dbj.getData().getCode().size();i++){
                        MyAddressDB data=new MyAddressDB();
                        // Every entry is marked lists true and carries its code and name.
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


    /**
     * Uses the same endpoint as okHttpGetCodeAndSchool, but results go to myNoWayCB as "135" or
     * "1350".
     */
    public static void okHttpGetAddress(final Context context,String code){
        OkHttpUtils.post()
                .url(GETCODEANDSCHOOL)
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

    /**
     * Reads the reply as MySchoolDBJ and maps each code entry's code and name into idid and
     * namename.
     */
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

    /**
     * Uses the same endpoint again, this time reading the school list and reporting "136" or
     * "1360".
     */
    public static void okHttpGetSchool(final Context context,String code){
        OkHttpUtils.post()
                .url(GETCODEANDSCHOOL)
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

    /**
     * Every failure path, an empty school list included, reports "1360".
     */
    private static void jsonGetSchool(String trim, Context context) {
        if (jsonTitle(trim,context,"1360")) {
            Gson gson=new Gson();
            MySchoolDBJ dbj=gson.fromJson(trim,MySchoolDBJ.class);
            List<MyNoWayDB> mDatas=new ArrayList<>();
            if(200==dbj.getCode()){
                if(dbj.getData().getSchool().size()>0){

                    for (int i=0;i<dbj.getData().getSchool().size();i++){
                        MyNoWayDB data=new MyNoWayDB();
                        // The school's id and sname fill idid and namename, the same fields the
                        // region variant uses.
                        data.setIdid(dbj.getData().getSchool().get(i).getId());
                        data.setNamename(dbj.getData().getSchool().get(i).getSname());
                        mDatas.add(data);
                    }
                    myNoWayCB.send("136",mDatas);
                }else{myNoWayCB.send("1360",null);}
            }else{myNoWayCB.send("1360",null);}
        }else{myNoWayCB.send("1360",null);}

    }


    /**
     * Fetches all home-page data with only the token header.
     */
    public static void okHttpHomeIndex(final Context context){
        OkHttpUtils.post()
                .url(INDEX)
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

    /**
     * Sends a copy that holds only the data as "125".
     */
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

    /**
         * 获取收货地址列表
         */
        public static void okHttpAddressList(final Context context,String page){
            // Fetches one page of shipping addresses.
            OkHttpUtils.post()
                    .url(GETADDRESSLIST)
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

        /**
         * A 200 reply sends "126" with a data-only copy.
         */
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
        // Marks addressId as the default. regListen hears "127" or "1270".
        OkHttpUtils.post()
                .url(SETDEFAULT)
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
        // Deletes addressId. regListen hears "263" or "2630".
        OkHttpUtils.post()
                .url(DELADDRESS)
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
        // Fetches the details of addressId.
        OkHttpUtils.post()
                .url(GETADDRESS)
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

        /**
         * Null data on a 200 reply is reported as "1280".
         */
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
            // Fetches shipment tracking for orderNo.
            OkHttpUtils.post()
                    .url(GETLOGISTICS)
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

        /**
         * Null data on a 200 reply is reported as "1290".
         */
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
        // Confirms receipt of orderNo. regListen hears "130" or "1300".
        OkHttpUtils.post()
                .url(MAKERECEIVE)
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
        // Adds a goods comment. The codes "100" and "1000" are the ones okHttpGetCode uses too, so
        // regListen cannot tell the two requests apart by code.
        OkHttpUtils.post()
                .url(ADDCOMMENT)
                .addHeader("token",token)
                .addParams("orderNo",orderNo)
                .addParams("goods_id",goods_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加商品OnError:::",e.toString());
                        regListen.receive("1000");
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
            // Fetches the goods of orderNo for commenting.
            OkHttpUtils.post()
                    .url(GETCOMMENTGOODS)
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

        /**
         * Null data on a 200 reply is reported as "1330".
         */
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

    /**
     * Requests a refund for orderNo. regListen hears "134" or "1340".
     */
    public static void okHttpApplyRefund(final Context context,String orderNo){
        OkHttpUtils.post()
                .url(APPLYREFUND)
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
        // Fetches one page of posts in theme_id.
        OkHttpUtils.post()
                .url(GETTHEME)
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

    /**
     * No code check follows jsonTitle; the list size alone picks "137" or "1370".
     */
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
        // Fetches one page of replies for theme_id, filtered by type.
        OkHttpUtils.post()
                .url(GETREPLY)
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

    /**
     * The list size alone picks "139" or "1390".
     */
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
        // Likes theme_id with the given type. regListen hears "140" or "1400".
        OkHttpUtils.post()
                .url(PRAISE)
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
        // Posts a reply; content_id is sent together with theme_id and type. regListen hears "141"
        // or "1410".
        OkHttpUtils.post()
                .url(THEMEREPLY)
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

    /**
     * 按 position 获取广告信息，成功时按 position 返回对应的结果码
     *
     *  errorMsg 作为失败时返回的结果码
     */

    public static void okHttpGetAdv(final Context context  , final String position,final String errorMsg){
        // Fetches the ads for position. errorMsg is the code for every failure and also the
        // request code jsonTitle uses, so an errorMsg from 1520 to 1560 sends server failures to
        // adyCB, and any other value sends them to regListen.
        OkHttpUtils.post()
                .url(GETADV)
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

    /**
     * Builds the success code by putting "15" in front of the position digit.
     */
    private static void jsonGetAdv(String trim,Context context,String position,String errorMsg){
        if (jsonTitle(trim,context,errorMsg)){
            Gson gson = new Gson();
            AdvDBJ abj = gson.fromJson(trim, AdvDBJ.class);

            if (abj.getData().size()>0){
                AdvDBJ mData = new AdvDBJ();
                mData.setData(abj.getData());
                // Positions "2" to "6", "8" and "9" have codes; for example "4" sends "154". Any
                // other position, such as "7", sends nothing even when ads exist.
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
                // An empty ad list reports errorMsg with null.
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
        // Fetches the colloquia type list with only the token header.
        OkHttpUtils.post()
                .url(COLLOQUIAGETTYPE)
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

    /**
     * No code check follows jsonTitle; an empty list reports "1420".
     */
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
        // Fetches one page of a colloquia type. errorMsg is used only for network errors, a server
        // failure uses jsonTitle's 1430 case, and the success and empty codes come from msg.
        OkHttpUtils.post()
                .url(COLLOQUIAGETLIST)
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
                // The empty code is msg with "0" appended, so msg "143" gives "1430" and msg
                // "1431" gives "14310".
                colloquiaListCB.send(msg+"0",null);
            }
        }
    }

    /**
     * 酷呱座谈会详情
     * 报  名

     */

    public static void okHttpGetColloquiaSignPage(final Context context,String item_id){
        // Fetches the sign-up page for item_id.
        OkHttpUtils.post()
                .url(COLLOQUIASIGNPAGE)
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

    private static void jsonGetColloquiaSignPage(String json, Context context) {
        // Non-null data gives "144"; no code check follows jsonTitle.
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
        // Pays an order with payType "wx", "zfb" or "yeb". On a network error an unknown payType
        // notifies nobody, but on a reply it is handled as "yeb".
        OkHttpUtils
                .post()
                .url(COLLOQUIAPAYMENT)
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
        // Shared by every payment flow for "wx". jsonPayTitle handles non-200 replies, and a 200
        // reply is parsed into WxPayInfoDBJ and sent with msg, or with errorMsg when data is null.
        if (jsonPayTitle(json, context, errorMsg, "wx")) {
            Gson gson = new Gson();
            // The only place in the class that catches a Gson parse error; a JsonSyntaxException
            // reports errorMsg.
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

    /**
     * Alipay counterpart. It runs jsonPayTitle with "ali", then parses into AliPayDBJ and sends
     * msg, or errorMsg when data is null.
     */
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

    /**
     * Balance payments carry no data to read, so a 200 reply just sends msg with null.
     */
    private static void jsonGetColloquiaPayYeb(String json, Context context, String msg, String errorMsg) {
        if (jsonPayTitle(json, context, errorMsg, "yeb")) {
            yebPayCB.send(msg, null);
        }
    }


    /**
     * 酷瓜座谈会 报名 返订单
     */
    public static void okHttpGetColloquiaSignUp(final Context context, String item_id, String name, String phone, String rcode, String coupon_money, String coupon_id) {
        // Submits a colloquia sign-up with name, phone, rcode and the coupon fields.
        OkHttpUtils
                .post()
                .url(COLLOQUIASIGNUP)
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

    /**
     * Non-null data gives "146"; no code check follows jsonTitle.
     */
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
        // An instance method, like every request below, though it reads only static state. It
        // fetches one page of notices of one type.
        OkHttpUtils
                .post()
                .url(GETNOTICE)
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

    /**
     * jsonTwoTitle's 1480 case reports non-200, non-400 failures, and a 200 reply with an empty
     * list also reports "1480".
     */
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
        // Fetches one notice by id.
        OkHttpUtils
                .post()
                .url(GETNOTICEINFO)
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

    /**
     * Null data on a 200 reply is reported as "1490".
     */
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
        // Fetches the training type list with only the token header.
        OkHttpUtils
                .post()
                .url(GETTRAINTYPE)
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

    /**
     * No code check follows jsonTwoTitle; the list size decides between "162" and "1620".
     */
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
        // Fetches one page of training items with filters. errorMsg covers network errors only,
        // and every other failure reports the fixed "1630".
        OkHttpUtils
                .post()
                .url(GETTRAINLIST)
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

    /**
     * Success uses the caller's msg, while an empty list and a server failure both report "1630".
     */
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
        // Fetches the training sign-up page for item_id.
        OkHttpUtils
                .post()
                .url(GETTRAINSIGNPAGE)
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

    /**
     * Null data is reported as "1640".
     */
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
        // Submits a training sign-up with name, phone, rcode and the coupon fields.
        OkHttpUtils
                .post()
                .url(GETTRAINSIGNUP)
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

    /**
     * Null data is reported as "1650".
     */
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
        // Training payment, routed like okHttpGetColloquiaPayMent, including the handling of an
        // unknown payType.
        OkHttpUtils
                .post()
                .url(GETTRAINPAYMENT)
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
        // Searches training items by title.
        OkHttpUtils
                .post()
                .url(GETTRAINSEARCH)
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

    /**
     * Null data and an empty list both report "1670".
     */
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
        // Fetches the travel types with only the token header.
        OkHttpUtils
                .post()
                .url(GETTOURISMTYPE)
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
        // The count argument is sent under the key "clicks".
        OkHttpUtils.post()
                .url(GETTOURISMLIST)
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
        // Same pattern as the training list: msg on success and the fixed "1730" otherwise.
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
        // Fetches the travel sign-up page for item_id.
        OkHttpUtils.post()
                .url(GETTOURISMSIGNPAGE)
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
        // Null data is reported as "1740".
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
        // Submits a travel sign-up that includes people_number.
        OkHttpUtils.post()
                .url(GETTOURISMSIGNUP)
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
        // Null data is reported as "1750".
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
        // Travel payment, routed like the other payment requests.
        OkHttpUtils.post()
                .url(GETTOURISMPAYMENT)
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
        // Searches travel items by title.
        OkHttpUtils.post()
                .url(GETTOURISMSEARCH)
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
        // Null data and an empty list both report "1770".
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
        // Fetches the goods categories with only the token header.
        OkHttpUtils.post()
                .url(GETTGOODSCAT)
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
        // An empty category list reports "1820".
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
        // errorMsg covers network errors and msg marks success. The remaining arguments are sent
        // one to one as form fields.
        OkHttpUtils.post()
                .url(GETTGOODSLIST)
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
        // An empty list or a server failure reports "1830".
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
        // Fetches one goods item's basic data.
        OkHttpUtils.post()
                .url(GETTGOODSPAGE)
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
        // Null data is reported as "1840".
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
        // Adds goodsAttr to the cart through addCart1. regListen hears "185" or "1850".
        OkHttpUtils.post()
                .url(GETTGOODSADDCARTT)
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
        // Same as okHttpGetGoodsTAddCarts, but posts to addCart.
        OkHttpUtils.post()
                .url(GETTGOODSADDCART)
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
        // jsonTwoTitle has no 1850 case, so a non-200, non-400 reply reaches regListen through its
        // default case with a toast, while a 400 reply only toasts.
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
        // Loads the confirm-order page for either a cart selection or a direct purchase.
        OkHttpUtils.post()
                .url(MAKEORDER)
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
                // Success needs at least one entry in orderGoodsList.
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
        // Creates the order and pays for it in one call. The reply is parsed by the payment
        // handler that payType selects, with the same unknown-payType behaviour as the other
        // payment requests.
        OkHttpUtils.post()
                .url(CREATEORDER)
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
    public void okHttpGetJobList(final Context context, final String page, final String category, final String work_area, final String type, final String settle_mode) {
        // Fetches one page of jobs filtered by category, area, type and settle_mode.
        OkHttpUtils.post().url(JOBGETJOB)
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

    /**
     * "191" needs a non-empty list.
     */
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
    public void okHttpWorkArea(final Context context) {
        // Fetches the job areas. A network error sends "7777" without logging.
        OkHttpUtils.post().url(JOBADDRESS)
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

    /**
     * "777" needs a non-empty area list.
     */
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
    public void okHttpGetResume(final Context context) {
        // Fetches the resume used for job sign-up, with only the token header.
        OkHttpUtils.post().url(JOBGETRESUME)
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

    /**
     * jsonTwoTitle reports a 700 reply as "19200" and other non-400 failures as "1920". A 200
     * reply with null data also gives "1920".
     */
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
    public void okHttpSignUpJob(final Context context, final String item_id, String resume_id) {
        // Signs up for item_id using resume_id.
        OkHttpUtils.post().url(JOBSIGNUP)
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

    /**
     * jsonTwoTitle has no 1930 case, so a server failure goes to regListen through the default
     * case.
     */
    private void jsonSignUpJob(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "1930")) {
            regListen.receive("193");
        }
    }

    /**
     * 假日兼职搜索
     */
    public void okHttpJobSearch(final Context context, final String page, final String title) {
        // Searches jobs by title.
        OkHttpUtils.post().url(JOBSEARCH)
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

    /**
     * Null data and an empty list both report "1940".
     */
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
    public void okHttpNewsType(final Context context) {
        // Fetches the news types with only the token header.
        OkHttpUtils.post().url(NEWSGETTYPE)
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

    /**
     * Null data and an empty list both report "2020".
     */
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
    public void okHttpNewsList(final Context context, String page, String type, final String from) {
        // Fetches one page of news of a type. from must be "1" to "9" to get any callback, and
        // must not be null, because a switch on a null String throws NullPointerException.
        OkHttpUtils.post().url(NEWSGETLIST)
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

    /**
     * jsonTwoTitle's 2030 case sends "2030" directly, whatever from is.
     */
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

    /**
     * Maps from to "203" followed by from, so for example "4" sends "2034".
     */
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

    /**
     * All nine values send the same "2030".
     */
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
    public void okHttpNewsSearch(final Context context, final String page, final String title) {
        // Searches news by title.
        OkHttpUtils.post().url(NEWSSEARCH)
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

    /**
     * Null data and an empty list both report "2040".
     */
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
    public void okHttpCarSearch(final Context context, final String page, final String title) {
        // Searches by title, sent under the key "dsname".
        OkHttpUtils.post().url(CARSEARCH)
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

    /**
     * The HttpUtils. qualifier calls the same static helper as the unqualified calls elsewhere.
     */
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
    public void okHttpGetGoodsGetCartGoods(final Context context, String page) {
        // Logs only whether the token is null.
        Log.e("打印这个token::::", token == null ? "null" : "***");
        OkHttpUtils.post().url(GETTGOODSGETCARTGOODS)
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

    /**
     * "230" needs non-null data with a non-empty list.
     */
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
        // Changes a cart quantity. The reply goes through jsonCode, so results reach regListen as
        // "231" or "2310", not shopCarListCB.
        OkHttpUtils.post().url(GETTGOODSGETCARTUPDATECARTNUM)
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
        // Sets the selected status through upCartSelectedStatus. Results reach shopCarListCB as
        // "232" or "2320".
        OkHttpUtils.post().url(GETTGOODSGETCARTUPDATECARTSELECTEDSTATUS)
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

    /**
     * Null data or an empty list reports "2320".
     */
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
        // Sets the selected status through updateGoodsSelectedStatus. A network error sends
        // shopCarListCB "2330".
        OkHttpUtils.post().url(GETTGOODSGETCARTUPDATECARTGOODSSELECTEDSTATUS)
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

    /**
     * jsonTwoTitle has no 2330 case, so a server failure goes to regListen instead of
     * shopCarListCB.
     */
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
        // Deletes cartId. The reply goes through jsonCode to regListen as "234" or "2340".
        OkHttpUtils.post().url(DELCARTGOODS)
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

    /**
     * Empties the cart. A network error sends shopCarListCB "2350".
     */
    public void okHttpDelCartGoodsAll(final Context context) {
        OkHttpUtils.post().url(DELCARTGOODSALL)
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

    /**
     * jsonTwoTitle has no 2350 case, so a server failure reaches regListen. A 200 reply with an
     * empty list sends shopCarListCB "2350".
     */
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

    /**
     * Fetches one page of collected goods.
     */
    public void okHttpGetCollection(final Context context, String page) {
        OkHttpUtils.post().url(GETCOLLECTION)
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

    /**
     * Null data and an empty list both report "2360".
     */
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

    /**
     * Adds goods_id to the collections through addCollection1.
     */
    public void okHttpAddTCollection(final Context context, String goods_id) {
        OkHttpUtils.post().url(ADDCOLLECTIONT)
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

    /**
     * Same result codes as okHttpAddTCollection, but posts to addCollection.
     */
    public void okHttpAddCollection(final Context context, String goods_id) {
        OkHttpUtils.post().url(ADDCOLLECTION)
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

    /**
     * Cancels collectionId. regListen hears "238" or "2380".
     */
    public void okHttpCancelCollection(final Context context, String collectionId) {
        OkHttpUtils.post().url(CANCELCOLLECTION)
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


    /**
     * Changes the count of goods_id on an order.
     */
    public void okHttpUpDateOrderNum(final Context context, String goods_id, String count) {
        OkHttpUtils.post().url(UPDATEORDERNUM)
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

    /**
     * jsonTwoTitle's 2390 case sends regListen "2390" with a toast, and success sends "239".
     */
    private void jsonUpDateOrderNum(String trim, Context context) {
        if (jsonTwoTitle(trim, context, "2390")) {
            regListen.receive("239");
        }
    }

    /**
     * Fetches one page of driving courses filtered by region, price and clicks.
     */
    public void okHttpGetDriverList(final Context context, String page, String rgn_id, String price, String clicks) {
        OkHttpUtils.post().url(DRIVERGETDRIVER).addHeader("token", token)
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

    /**
     * "212" needs a non-empty list.
     */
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

    /**
     * Fetches one driving school's details.
     */
    public void okHttpGetDriverDetails(final Context context, String driver_id) {
        OkHttpUtils.post().url(DRIVERGETDETAILS).addHeader("token", token)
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

    /**
     * Success needs a non-empty packageX list.
     */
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

    /**
     * Fetches the sign-up page for dpackage_id.
     */
    public void okHttpGetDriverPageDetails(final Context context, String dpackage_id) {
        OkHttpUtils.post().url(DRIVERGETSIGNPAGE).addHeader("token", token)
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

    /**
     * Null data is reported as "2140".
     */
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

    /**
     * Submits a driving-course sign-up with the ID, photo and coupon fields.
     */
    public void okHttpGetDriverSignUp(final Context context, String dpackage_id, String name, String ID_number,
                                      String rcode, String just_IDphoto, String back_IDphoto, String bust, String check_photo,
                                      String trpermit, String coupon_money, String coupon_id) {
        OkHttpUtils.post().url(DRIVERSIGNUP).addHeader("token", token)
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

    /**
     * Null data is reported as "2150".
     */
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

    /**
     * Driving-course payment, routed like the other payment requests.
     */
    public void okHttpGetCarSignPay(final Context context, final String payType, final String orderno, final String price, final String errorMsg, final String msg) {
        OkHttpUtils.post().url(DRIVERGETPAYMENT).addHeader("token", token)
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

    /**
     * Fetches the driver regions. Results reach jobAddressCB as "217" or "2170", sharing that slot
     * with the job areas.
     */
    public void okHttpDriverArea(final Context context) {
        OkHttpUtils.post().url(DRIVERGETRGN).addHeader("token", token)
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

    /**
     * A server failure goes to jsonTwoTitle's 2170 case, which notifies jobAddressCB.
     */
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

    /**
     * Fetches the bottom ads for the driving screen.
     */
    public void okHttpDriverBottomAdv(final Context context) {
        OkHttpUtils.post().url(GETDRIVERADV).addHeader("token", token)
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

    /**
     * A server failure goes to regListen as "2180", because jsonTwoTitle has no case for it.
     */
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

    /**
     * type "1" reports to circleHotTalkCB and type "2" to circleBigTalkCB. Any other type notifies
     * nobody.
     */
    public void okHttpGetHotTheme(final Context context, final String type) {
        OkHttpUtils.post().url(GETHOTTHEME)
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

    /**
     * jsonTwoTitle's 2400 case calls no listener, so the else branch below notifies by type. A 400
     * reply or an unparsable body lands there as well.
     */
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
        } else if ("1".equals(type)) {
            circleHotTalkCB.send("2400", null);
        } else if ("2".equals(type)) {
            circleBigTalkCB.send("2400", null);
        }
    }

    //------------------------------圈子模块   ---共用接口-----------
//圈子 -- 获取更多 话题[关注.话题共用的]
    public void okHttpGetMoreTheme(final Context context, String page,String type,String more) {
        // Fetches a page of themes from the hot-theme endpoint, with the more flag added.
        OkHttpUtils.post().url(GETHOTTHEME)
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
        // Fetches one page of replies to content_id.
        OkHttpUtils.post().url(GETMOREREPLY)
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
        // Fetches the feedback labels.
        OkHttpUtils.post().url(GETFEDBACKCONF)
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

    /**
     * A server failure goes to regListen as "2500" through jsonTwoTitle's default case.
     */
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
        // Submits the feedback txt and mark.
        OkHttpUtils.post().url(ADDFEEDBACK)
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
        // Asks for shipment of orderNo.
        OkHttpUtils.post().url(SENDNOTICE)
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
        // Fetches the details of orderNo.
        OkHttpUtils.post().url(GETORDERINFO)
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
        OkHttpUtils.post().url(DRIVERPERFECT)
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
        OkHttpUtils.post().url(ORDERPAYMONEY)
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
        // Logs the payType and coin values before the request is sent.
        Log.e("打印信息payType：：",payType+"333");
        Log.e("打印信息coin：：",coin+"333");
        // Unlike the order payment, an unknown payType here gets no callback on either path.
        OkHttpUtils.post().url(RECHARGE)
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
        // Fetches the attr and spec lists for goods_id.
        OkHttpUtils.post().url(GETATTRSPEC)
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
        // jsonTitle has no 2880 case, so a server failure reaches regListen with a toast, while a
        // network error reaches shopSizeCB as "2880".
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
        // Starts as false, so every path except a 200 reply returns false.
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
                        // qqNumCB gets the same code okHttpSendQQ uses for its own failures.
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
                    // 2400 ends with false and no callback or toast here; jsonGetTheme notifies
                    // the listener that matches its type.
                    case "2030":
                        newsListCB.send("2030",null);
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
                    // 2300 and 2320 both reach shopCarListCB. The other cart request codes fall to
                    // the default case.
                    case "2300"://购物车
                        shopCarListCB.send("2300",null);
                        return false;
                    case "2320":
                        shopCarListCB.send("2320",null);
                        return false;
                    // 2170 is the driver-area request, which shares jobAddressCB with the job
                    // areas.
                    case "2170":
                        jobAddressCB.send("2170",null);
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
                        // Shared by okHttpUpLoadFile and okHttpPerfectImage.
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
                    // Reached only for a reply to request 1200 whose code is neither 200 nor 700.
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
                        // The cases from 1520 to 1560 serve okHttpGetAdv when the caller passes
                        // one of these codes as errorMsg.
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
                // The success toast uses the msg that Gson parsed, after regListen has been told.
                regListen.receive(mssg);
                ToastUtil.toastInfor(cont, statui.getMsg());
            }
        }
    }
}
