package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import com.dalnonor.coolgung_xy.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkCB;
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
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackCB;

public class HttpUtils {
    private static Context context;
    private static String token;

    // 接口根地址
    private static final String URL = "http://campus-api.example/api.php";

    //*******************
    //************************
    // 注册 登录 忘记密码 注册刷新验证码
    private static final String REG = "http://campus-api.example/api.php/User/User/reg"; //注册
    private static AdvCB adyCB;
    private static RegListenerCB regListen;
    private static QQNumCB qqNumCB;
    private static final String LOGIN = "http://campus-api.example/api.php/User/User/login";//用户登录
    private static final String PERFECTINFO = "http://campus-api.example/api.php/User/User/perfectInfo";//用户完善个人信息
    private static final String UPLOADFILE = "http://campus-api.example/api.php/User/User/UploadFile";//上传文件
    private static final String GETCODE = "http://campus-api.example/api.php/User/User/getCode";//获取验证码
    private static final String GETNOTICE = "http://campus-api.example/api.php/User/User/getNotice";// 消息通知
    private static final String GETNOTICEINFO = "http://campus-api.example/api.php/User/User/getNoticeInfo";//消息通知详情
    private static final String FORGETPASSWORD = "http://campus-api.example/api.php/User/User/forgetPassword";//忘记密码修改密码
    private static final String GETCODEANDSCHOOL = "http://campus-api.example/api.php/User/Address/getCodeAndSchool";//获取验证码和学校
    private static final String GETQQ = "http://campus-api.example/api.php/User/User/getSysConfig"; // 读取qQ群设置

    //***********************
    // ******************************
    // 首页
    private static final String INDEX = "http://campus-api.example/api.php/Index/Index/index";//读取首页信息
    private static final String GETADV = "http://campus-api.example/api.php/adv/advert/getadv";

    private static HomeFGCB homeFGCB;

    //***********************
    // ****************************
    // 资讯
    private static final String NEWSGETLIST = "http://campus-api.example/api.php/news/news/getnewslist"; //读取资讯
    private static HomeNewsCB homeNewsCB;
    private static HomeNewsInfoCB homeNewsInfoCB;
    private static final String NEWSGETTYPE = "http://campus-api.example/api.php/news/news/getnewstype"; // 读取类型
    private static final String SHARE = "http://campus-api.example/api.php/index/index/share";//分享


    //***********************
    // ****************************
    // 论坛
    private static final String COLLOQUIAGETLIST = "http://campus-api.example/api.php/forum/forum/getlist";// 读取论坛列表
    private static ColloquiaCB colloquiaCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    private static final String COLLOQUIAGETTYPE = "http://campus-api.example/api.php/forum/forum/gettype";//论坛读取
    private static final String COLLOQUIASIGNPAGE = "http://campus-api.example/api.php/forum/forum/signpage";//论坛报名页
    private static final String COLLOQUIASIGNUP = "http://campus-api.example/api.php/forum/forum/signup";//论坛报名
    private static final String COLLOQUIAPAYMENT = "http://campus-api.example/api.php/forum/pay/payment";//论坛微信支付宝付款
    //*********************
    //**********************
    // 新闻资讯
    private static NewsListCB newsListCB;
    private static NewsTypeCB newsTypeCB;
    private static final String NEWSSEARCH = "http://campus-api.example/api.php/news/news/search";//搜索新闻
    private static NewsSearchCB newsSearchCB;

    //***********************
    // ****************************
    // 驾车学习
    private static final String DRIVERGETRGN = "http://campus-api.example/api.php/driver/driver/getrgn";
    private static final String DRIVERGETSIGNPAGE = "http://campus-api.example/api.php/driver/driver/signpage";
    private static final String DRIVERGETDETAILS = "http://campus-api.example/api.php/driver/driver/getdetails";
    private static final String DRIVERGETDRIVER = "http://campus-api.example/api.php/driver/driver/getdriver";
    private static final String GETDRIVERADV = "http://campus-api.example/api.php/driver/driver/getdriveradv"; //驾培广告
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    //********************
    //*********************
    // 付款
    private static final String DRIVERGETPAYMENT = "http://campus-api.example/api.php/driver/pay/payment";
    private static AliPayCB aliPayCB;

    //*******************
    // ***********************
    // 搜索
    private static final String CARSEARCH = "http://campus-api.example/api.php/driver/driver/search";
    private static OnlineCarSearchCB onlineCarSearchCB;
    private static OnLineCarListCB onLineCarListCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    //******************
    //********************
    //驾车学习报名
    private static final String DRIVERSIGNUP = "http://campus-api.example/api.php/driver/driver/signup";
    private static final String DRIVERPERFECT = "http://campus-api.example/api.php/driver/driver/perfect";
    //********************
    //************************
    // 工作兼职
    private static final String JOBGETJOB = "http://campus-api.example/api.php/job/job/getjob";
    private static final String JOBGETRESUME = "http://campus-api.example/api.php/job/job/getresume";
    private static JobListCB jobListCB;
    private static GetMyResumeCB getMyResumeCB;
    private static final String JOBADDRESS = "http://campus-api.example/api.php/job/job/getrgn"; //地址
    private static JobAddressCB jobAddressCB;
    private static final String JOBSEARCH = "http://campus-api.example/api.php/job/job/search";
    private static JobSearchCB jobSearchCB;
    private static final String JOBSIGNUP = "http://campus-api.example/api.php/job/job/signup"; // 报名
    private static final String GETCREATERESUME = "http://campus-api.example/api.php/job/job/createresume";  //生成简历
    //*********************
    //*********************
    //培训学习
    private static final String GETTRAINLIST = "http://campus-api.example/api.php/train/train/gettrainlist";
    private static TrainingStudyListCB trainingStudyListCB;
    private static OneStringCB oneStringCB;
    private static final String GETTRAINTYPE = "http://campus-api.example/api.php/train/train/gettraintype";//获取类型
    private static final String GETTRAINSIGNPAGE = "http://campus-api.example/api.php/train/train/signpage";//报名页
    private static final String GETTRAINSIGNUP = "http://campus-api.example/api.php/train/train/signup";//提交报名信息
    private static final String GETTRAINPAYMENT = "http://campus-api.example/api.php/train/pay/payment";  //付款
    private static final String GETTRAINSEARCH = "http://campus-api.example/api.php/train/train/search"; //搜索
    private static TrainingStudySearchCB trainingStudySearchCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;

    //****************
    // ****************************
    // 圈子
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static ShopSizeCB shopSizeCB;
    private static CircleHotTalkCB circleHotTalkCB;
    private static CircleBigTalkCB circleBigTalkCB;
    private static CircleReplyCB circleReplyCB;
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static final String PRAISE = "http://campus-api.example/api.php/circle/circle/praise"; //点赞
    private static final String GETTHEME = "http://campus-api.example/api.php/circle/circle/gettheme"; //主题列表
    private static final String GETHOTTHEME = "http://campus-api.example/api.php/circle/circle/gethottheme";//热门圈子
    private static final String GETREPLY = "http://campus-api.example/api.php/circle/circle/getreply"; //所有回复
    private static final String GETMOREREPLY = "http://campus-api.example/api.php/circle/circle/morereply"; //更多回复
    private static final String THEMEREPLY = "http://campus-api.example/api.php/circle/circle/themereply"; //主题回复

    //****************
    //*****************
    // 旅游
    private static final String GETTOURISMTYPE = "http://campus-api.example/api.php/tourism/tourism/gettype";
    private static final String GETTOURISMSEARCH = "http://campus-api.example/api.php/tourism/tourism/search";
    private static final String GETTOURISMSIGNPAGE = "http://campus-api.example/api.php/tourism/tourism/signpage";
    private static final String GETTOURISMSIGNUP = "http://campus-api.example/api.php/tourism/tourism/signup";
    private static final String GETTOURISMPAYMENT = "http://campus-api.example/api.php/tourism/pay/payment";
    private static final String GETTOURISMLIST = "http://campus-api.example/api.php/tourism/tourism/getlist";

    //*************
    //***************
    // 我的
    private static final String GETUSERINFO = "http://campus-api.example/api.php/User/User/getUserInfo";//获取用户信息
    private static final String GETUSERCOIN = "http://campus-api.example/api.php/User/User/getUserCoin";//获取用户钱包
    private static MyWalletDetailsCB myWalletDetailsCB;
    private static MyWalletTopUpRechargeCB myWalletTopUpRechargeCB;
    private static final String GETRECHARGECONF = "http://campus-api.example/api.php/User/User/getRechargeConf";
    private static final String RECHARGE = "http://campus-api.example/api.php/User/User/recharge";//用户充值
    private static MyChooseSchoolCB myChooseSchoolCB;
    private static MyResumeCB myResumeCB;
    private static MyCreditsCB myCreditsCB;
    private static MyCouponCB myCouponCB;
    private static MyAddressCB myAddressCB;
    private static MyCollectionCB myCollectionCB;
    private static ShopCarListCB shopCarListCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static MyOrderAllCB myOrderAllCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    private static MyOrderWaitReceivingCB myOrderWaitReceivingCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;
    private static FeedBackCB feedBackCB;
    private static MyOverOrderCB myOverOrderCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyNoWayCB myNoWayCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static OrderDetailsCB orderDetailsCB;
    private static final String GETMYTRAIN = "http://campus-api.example/api.php/train/train/mytrain"; //培训
    private static final String GETMYTOURISM = "http://campus-api.example/api.php/tourism/tourism/mytourism"; //旅游
    private static final String GETMYDRIVER = "http://campus-api.example/api.php/driver/driver/mydriver"; //驾车学习
    private static final String GETMYJOB = "http://campus-api.example/api.php/job/job/myjob"; //兼职列表
    private static final String GETMYRESUME = "http://campus-api.example/api.php/job/job/myresume";//简历
    private static final String GETMYFORUM = "http://campus-api.example/api.php/forum/forum/myforum";// 校外考
    private static final String GETUSERINTEGRAL = "http://campus-api.example/api.php/User/User/getUserIntegral";
    private static final String GETCOUPON = "http://campus-api.example/api.php/User/User/getCoupon";
    private static final String ADDADDRESS = "http://campus-api.example/api.php/User/Address/addAddress";
    private static final String UPDATEADDRESS = "http://campus-api.example/api.php/User/Address/updateAddress";
    private static final String GETADDRESS = "http://campus-api.example/api.php/User/Address/getAddress";
    private static final String SETDEFAULT = "http://campus-api.example/api.php/User/Address/setDefault";
    private static final String DELADDRESS = "http://campus-api.example/api.php/User/Address/delAddress";
    private static final String GETADDRESSLIST = "http://campus-api.example/api.php/User/Address/getAddressList";
    private static final String GETCOLLECTION = "http://campus-api.example/api.php/Shop/Order/getCollection";
    private static final String CANCELCOLLECTION = "http://campus-api.example/api.php/Shop/Order/cancelCollection";
    private static final String GETTGOODSGETCARTGOODS = "http://campus-api.example/api.php/Shop/GoodsCart/getCartGoods";
    private static final String GETTGOODSGETCARTUPDATECARTNUM = "http://campus-api.example/api.php/Shop/GoodsCart/updateCartNum"; //购物车购物加减
    private static final String GETTGOODSGETCARTUPDATECARTSELECTEDSTATUS = "http://campus-api.example/api.php/Shop/GoodsCart/upCartSelectedStatus"; //购物车全选
    private static final String GETTGOODSGETCARTUPDATECARTGOODSSELECTEDSTATUS = "http://campus-api.example/api.php/Shop/GoodsCart/updateGoodsSelectedStatus"; //购物车选中或物购物车
    private static final String MAKEORDER = "http://campus-api.example/api.php/Shop/Order/makeOrder";
    private static final String APPLYREFUND = "http://campus-api.example/api.php/Shop/Order/applyRefund";
    private static final String GETCOMMENTGOODS = "http://campus-api.example/api.php/Shop/Order/getCommentGoods";
    private static final String ADDCOMMENT = "http://campus-api.example/api.php/Shop/Order/addComment";
    public static final String ADDFEEDBACK = "http://campus-api.example/api.php/User/User/addFeedBack";
    public static final String GETFEDBACKCONF = "http://campus-api.example/api.php/User/User/getFeedBackConf";
    private static final String DELCARTGOODS = "http://campus-api.example/api.php/Shop/GoodsCart/delCartGoods";
    private static final String DELCARTGOODSALL = "http://campus-api.example/api.php/Shop/GoodsCart/delCartGoodsAll";
    private static final String MAKERECEIVE = "http://campus-api.example/api.php/Shop/Order/makeReceive";
    private static final String ORDERPAYMONEY = "http://campus-api.example/api.php/Shop/Order/payMoney";
    private static final String UPDATEORDERNUM = "http://campus-api.example/api.php/Shop/Order/updateOrderNum";
    private static final String GETLOGISTICS = "http://campus-api.example/api.php/Shop/Order/getLogistics";
    private static final String GETMYORDER = "http://campus-api.example/api.php/Shop/Order/getMyOrder";
    private static final String GETORDERINFO = "http://campus-api.example/api.php/Shop/order/getOrderInfo";
    public static final String SENDNOTICE = "http://campus-api.example/api.php/Shop/order/sendNotice";

    //***************


    // ********************************
    // 校园商城
    private static CampusMallListCB campusMallListCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static CampusSmallTypeCB campusSmallTypeCB;

    private static final String COLLOQUIAREFRESHTOKEN = "http://campus-api.example/api.php/User/User/refreshToken";

    private static final String GETATTRSPEC = "http://campus-api.example/api.php/shop/goods/getAttrSpec";
    private static final String GETTGOODSADDCART = "http://campus-api.example/api.php/Shop/GoodsCart/addCart";
    private static final String GETTGOODSADDCARTT = "http://campus-api.example/api.php/Shop/GoodsCart/addCart1";
    private static final String GETTGOODSLIST = "http://campus-api.example/api.php/Shop/Goods/getGoodsList";
    private static final String GETTGOODSPAGE = "http://campus-api.example/api.php/Shop/Goods/getGoods";
    private static final String ADDCOLLECTION = "http://campus-api.example/api.php/Shop/Order/addCollection";
    private static final String ADDCOLLECTIONT = "http://campus-api.example/api.php/Shop/Order/addCollection1";
    private static final String CREATEORDER = "http://campus-api.example/api.php/Shop/Order/createOrder";
    private static final String GETTGOODSCAT = "http://campus-api.example/api.php/Shop/Goods/getGoodsCat";


}
