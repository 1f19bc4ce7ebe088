package com.dalnonor.coolgung_xy.utils;

import com.dalnonor.coolgung_xy.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyCB;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.HomeFGCB;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.QQNumCB;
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
import com.dalnonor.coolgung_xy.callback.my.MyDriverExamCB;
import com.dalnonor.coolgung_xy.callback.my.MyNoWayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderHGetNewCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitEvaluateCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitPayCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitShipmentCB;
import com.dalnonor.coolgung_xy.callback.my.MyOverOrderCB;
import com.dalnonor.coolgung_xy.callback.my.MyPartTimeJobSignUpCB;
import com.dalnonor.coolgung_xy.callback.my.MyResumeCB;
import com.dalnonor.coolgung_xy.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung_xy.callback.my.MyTravelToSignUpCB;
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

/**
 * Holds a series of static callback slots and the setter methods that store
 * a callback into each slot.
 */
public class HttpUtils {
    /**
     * Every slot is static, so all HttpUtils instances share it. A callback registered through one
     * instance replaces whatever any other instance stored in the same slot. Each slot holds at
     * most one callback at a time.
     */
    private static ShopSizeCB shopSizeCB;
    private static MyOverOrderCB myOverOrderCB;
    private static QQNumCB qqNumCB;
    private static OrderDetailsCB orderDetailsCB;
    private static FeedBackCB feedBackCB;
    private static NewsTypeCB newsTypeCB;
    private static NewsListCB newsListCB;
    private static CircleReplyCB circleReplyCB;
    private static MoreCirleTalkCB moreCirleTalkCB;
    private static CircleBigTalkCB circleBigTalkCB;
    private static CircleHotTalkCB circleHotTalkCB;
    private static AliPayCB aliPayCB;
    private static YebPayCB yebPayCB;
    private static OnLineCarSignUpCB onLineCarSignUpCB;
    private static OnLineCarBottomAdvCB onLineCarBottomAdvCB;
    private static OnLineCarSignPageCB onLineCarSignPageCB;
    private static OnLineCarDetailsCB onLineCarDetailsCB;
    private static OnLineCarListCB onLineCarListCB;
    private static MyCollectionCB myCollectionCB;
    private static ShopCarListCB shopCarListCB;
    private static OnlineCarSearchCB onlineCarSearchCB;
    private static NewsSearchCB newsSearchCB;
    private static TrainingStudySearchCB trainingStudySearchCB;
    private static TravelPlanSearchCB travelPlanSearchCB;
    private static JobSearchCB jobSearchCB;
    private static GetMyResumeCB getMyResumeCB;
    private static JobAddressCB jobAddressCB;
    private static JobListCB jobListCB;
    private static CampusMallListPageCB campusMallListPageCB;
    private static CampusMallMakeOrderCB campusMallMakeOrderCB;
    private static CampusMallListCB campusMallListCB;
    private static CampusSmallTypeCB campusSmallTypeCB;
    private static TravelPlanSignUpCB travelPlanSignUpCB;
    private static TravelPlanPageCB travelPlanPageCB;
    private static TravelPlanListCB travelPlanListCB;
    private static TravelPlanTypeCB travelPlanTypeCB;
    private static TrainingStudySignUpCB trainingStudySignUpCB;
    private static TrainingStudySignUpPageCB trainingStudySignUpPageCB;
    private static TrainingStudyListCB trainingStudyListCB;
    private static TrainingTypeCB trainingTypeCB;
    private static HomeNewsInfoCB homeNewsInfoCB;
    private static HomeNewsCB homeNewsCB;
    private static WxPayInfoCB wxPayInfoCB;
    private static ColloquiaSignUpCB colloquiaSignUpCB;
    private static ColloquiaPageCB colloquiaPageCB;
    private static ColloquiaListCB colloquiaListCB;
    private static ColloquiaCB colloquiaCB;
    /**
     * AdvCallBack fills this slot. The field name does not follow its type name, so look for adyCB
     * when tracing where the ad callback is kept.
     */
    private static AdvCB adyCB;
    private static MyCircleGetReplyCB myCircleGetReplyCB;
    private static MyCircleGetThemeCB myCircleGetThemeCB;
    private static MyNoWayCB myNoWayCB;
    private static MyChooseSchoolCB myChooseSchoolCB;
    private static MyOrderGoodsCommentCB myOrderGoodsCommentCB;
    private static OrderLogisticsInfoCB orderLogisticsInfoCB;
    private static MyOrderHGetNewCB myOrderHGetNewCB;
    private static MyAddressDefaultCB myAddressDefaultCB;
    private static MyAddressReceivingCB myAddressReceivingCB;
    private static HomeFGCB homeFGCB;
    private static MyAddressCB myAddressCB;
    private static MyResumeCB myResumeCB;
    private static MyDriverExamCB myDriverExamCB;
    private static MyPartTimeJobSignUpCB myPartTimeJobSignUpCB;
    private static MyColloquiaSignUpCB myColloquiaSignUpCB;
    private static MyTraningStudyCB myTraningStudyCB;
    private static MyTravelToSignUpCB myTravelToSignUpCB;
    private static MyOrderWaitShipmentCB myOrderWaitShipmentCB;
    private static MyOrderWaitPayCB myOrderWaitPayCB;
    /**
     * A callback stored in any of these static fields stays reachable until another registration
     * replaces it or null is passed in. Its lifetime is therefore not tied to the object that
     * registered it.
     */
    private static MyOrderWaitEvaluateCB myOrderWaitEvaluateCB;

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
        HttpUtils.myOverOrderCB = myOverOrderCB;
    }

    /**
     * 公用(QQ)
     */
    public void QQNumCallBack(String msg, QQNumCB qqNumCB) {
        HttpUtils.qqNumCB = qqNumCB;
    }

    /**
     * 商品订单详情
     */
    public void OrderDetailsCallBack(String msg, OrderDetailsCB orderDetailsCB) {
        HttpUtils.orderDetailsCB = orderDetailsCB;
    }

    /**
     * 公用(反馈)
     */
    public void FeedBackCallBack(String msg, FeedBackCB feedBackCB) {
        HttpUtils.feedBackCB = feedBackCB;
    }

    /**
     * 新闻(新闻类型)
     */
    public void NewsTypeCallBack(String msg, NewsTypeCB newsTypeCB) {
        HttpUtils.newsTypeCB = newsTypeCB;
    }

    /**
     * 新闻(新闻列表)
     */
    public void NewsListCallBack(String msg, NewsListCB newsListCB) {
        HttpUtils.newsListCB = newsListCB;
    }

    /**
     * 圈子(回复)
     */
    public void CircleReplyCallBack(String msg, CircleReplyCB circleReplyCB) {
        HttpUtils.circleReplyCB = circleReplyCB;
    }

    /**
     * 圈子(更多)
     */
    public void MoreCirleTalkCallBack(String msg, MoreCirleTalkCB moreCirleTalkCB) {
        HttpUtils.moreCirleTalkCB = moreCirleTalkCB;
    }

    /**
     * 圈子(大家说)
     */
    public void CircleBigTalkCallBack(String msg, CircleBigTalkCB circleBigTalkCB) {
        HttpUtils.circleBigTalkCB = circleBigTalkCB;
    }

    /**
     * 圈子(热门话题)
     */
    public void CircleHotTalkCallBack(String msg, CircleHotTalkCB circleHotTalkCB) {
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
        HttpUtils.onLineCarBottomAdvCB = onLineCarBottomAdvCB;
    }

    /**
     * 代驾拼车(报名页面)
     */
    public void OnLineCarSignPageCallBack(String msg, OnLineCarSignPageCB onLineCarSignPageCB) {
        HttpUtils.onLineCarSignPageCB = onLineCarSignPageCB;
    }

    /**
     * 代驾拼车(详情页面)
     */
    public void OnLineCarDetailsCallBack(String msg, OnLineCarDetailsCB onLineCarDetailsCB) {
        HttpUtils.onLineCarDetailsCB = onLineCarDetailsCB;
    }

    /**
     * 代驾拼车(列表)
     */
    public void OnLineCarListCallBack(String msg, OnLineCarListCB onLineCarListCB) {
        HttpUtils.onLineCarListCB = onLineCarListCB;
    }

    /**
     * 我的(我的收藏)
     */
    public void MyCollectionCallBack(String msg, MyCollectionCB myCollectionCB) {
        HttpUtils.myCollectionCB = myCollectionCB;
    }

    /**
     * 我的(购物车)
     */
    public void ShopCarListCallBack(String msg, ShopCarListCB shopCarListCB) {
        HttpUtils.shopCarListCB = shopCarListCB;
    }

    /**
     * 代驾拼车(搜索)
     */
    public void OnlineCarSearchCallBack(String msg, OnlineCarSearchCB onlineCarSearchCB) {
        HttpUtils.onlineCarSearchCB = onlineCarSearchCB;
    }

    /**
     * 新闻(搜索)
     */
    public void NewsSearchCallBack(String msg, NewsSearchCB newsSearchCB) {
        HttpUtils.newsSearchCB = newsSearchCB;
    }

    /**
     * 培训(搜索)
     */
    public void TrainingStudySearchCallBack(String msg, TrainingStudySearchCB trainingStudySearchCB) {
        HttpUtils.trainingStudySearchCB = trainingStudySearchCB;
    }

    /**
     * 旅游(搜索)
     */
    public void TravelPlanSearchCallBack(String msg, TravelPlanSearchCB travelPlanSearchCB) {
        HttpUtils.travelPlanSearchCB = travelPlanSearchCB;
    }

    /**
     * 兼职(搜索)
     */
    public void JobSearchCallBack(String msg, JobSearchCB jobSearchCB) {
        HttpUtils.jobSearchCB = jobSearchCB;
    }

    /**
     * 兼职(简历)
     */
    public void GetMyResumeCallBack(String msg, GetMyResumeCB getMyResumeCB) {
        HttpUtils.getMyResumeCB = getMyResumeCB;
    }

    /**
     * 兼职(岗位地址)
     */
    public void JobAddressCallBack(String msg, JobAddressCB jobAddressCB) {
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
        HttpUtils.campusMallListPageCB = campusMallListPageCB;
    }

    /**
     * 校园超市(生成订单)
     */
    public void CampusMallMakeOrderCallBack(String msg, CampusMallMakeOrderCB campusMallMakeOrderCB) {
        HttpUtils.campusMallMakeOrderCB = campusMallMakeOrderCB;
    }

    /**
     * 校园超市(商品列表接口)
     */
    public void CampusMallListCallBack(String msg, CampusMallListCB campusMallListCB) {
        HttpUtils.campusMallListCB = campusMallListCB;
    }

    /**
     * 校园超市(校园超市二级分类)
     */
    public void CampusSmallTypeCallBack(String msg, CampusSmallTypeCB campusSmallTypeCB) {
        HttpUtils.campusSmallTypeCB = campusSmallTypeCB;
    }

    /**
     * 旅游(报名)
     */
    public void TravelPlanSignUpCallBack(String msg, TravelPlanSignUpCB travelPlanSignUpCB) {
        HttpUtils.travelPlanSignUpCB = travelPlanSignUpCB;
    }

    /**
     * 旅游(报名页面)
     */
    public void TravelPlanPageCallBack(String msg, TravelPlanPageCB travelPlanPageCB) {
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
        HttpUtils.travelPlanTypeCB = travelPlanTypeCB;
    }

    /**
     * 培训学习(报名)
     */
    public void TrainingStudySignUpCallBack(String msg, TrainingStudySignUpCB trainingStudySignUpCB) {
        HttpUtils.trainingStudySignUpCB = trainingStudySignUpCB;
    }

    /**
     * 培训/学习(报名页面)
     */
    public void TrainingStudySignUpPageCallBack(String msg, TrainingStudySignUpPageCB trainingStudySignUpPageCB) {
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
        HttpUtils.colloquiaSignUpCB = colloquiaSignUpCB;
    }

    /**
     * 周末一起聊(报名页面)
     */
    public void ColloquiaPageCallBack(String msg, ColloquiaPageCB colloquiaPageCB) {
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
        HttpUtils.myCircleGetReplyCB = myCircleGetReplyCB;
    }

    /**
     * 圈子(获取主题)
     */
    public void MyCircleGetThemeCallBack(String msg, MyCircleGetThemeCB myCircleGetThemeCB) {
        HttpUtils.myCircleGetThemeCB = myCircleGetThemeCB;
    }

    /**
     * This follows the same rule as the other setters. The callback replaces the one shared
     * myNoWayCB slot for the whole process.
     */
    public void MyNoWayCallBack(String msg, MyNoWayCB myNoWayCB) {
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
        HttpUtils.myOrderGoodsCommentCB = myOrderGoodsCommentCB;
    }

    /**
     * 我的(查看物流)
     */
    public void OrderLogisticsInfoCallBack(String msg, OrderLogisticsInfoCB orderLogisticsInfoCB) {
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
        HttpUtils.myAddressDefaultCB = myAddressDefaultCB;
    }

    /**
     * 我的(收货地址)
     */
    public void MyAddressReceivingCallBack(String msg, MyAddressReceivingCB myAddressReceivingCB) {
        HttpUtils.myAddressReceivingCB = myAddressReceivingCB;
    }

    /**
     * 首页
     */
    public void HomeFGCallBack(String msg, HomeFGCB homeFGCB) {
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
        HttpUtils.myResumeCB = myResumeCB;
    }

    /**
     * 我的(我的驾考)
     */
    public void MyDriverExamCallBack(String msg, MyDriverExamCB myDriverExamCB) {
        HttpUtils.myDriverExamCB = myDriverExamCB;
    }

    /**
     * 我的(我的兼职)
     */
    public void MyPartTimeJobSignUpCallBack(String msg, MyPartTimeJobSignUpCB myPartTimeJobSignUpCB) {
        HttpUtils.myPartTimeJobSignUpCB = myPartTimeJobSignUpCB;
    }

    /**
     * 我的(我的聊天)
     */
    public void MyColloquiaSignUpCallBack(String msg, MyColloquiaSignUpCB myColloquiaSignUpCB) {
        HttpUtils.myColloquiaSignUpCB = myColloquiaSignUpCB;
    }

    /**
     * 我的(我的培训)
     */
    public void MyTraningStudyCallBack(String msg, MyTraningStudyCB myTraningStudyCB) {
        HttpUtils.myTraningStudyCB = myTraningStudyCB;
    }

    /**
     * 我的(我的旅游)
     */
    public void MyTravelToSignUpCallBack(String msg, MyTravelToSignUpCB myTravelToSignUpCB) {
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
        HttpUtils.myOrderWaitPayCB = myOrderWaitPayCB;
    }

    /**
     * 我的(待评价)
     */
    public void MyOrderWaitEvaluateCallBack(String msg, MyOrderWaitEvaluateCB myOrderWaitEvaluateCB) {
        HttpUtils.myOrderWaitEvaluateCB = myOrderWaitEvaluateCB;
    }
}
