/*
 * Drives a home screen fragment: it inflates one layout, finds its widgets, requests the home-page
 * payload through HttpUtils and fills the banner, news ticker, hot-goods, category, job and
 * travel/driving/training sections from the reply. Control runs from onCreateView to initView,
 * which finds views, sets up the banner, refresh header and click listeners, and then to initData,
 * whose callback copies the reply into mData and posts SHOWDATA so that the handler runs
 * adapterData. The network callback, adapterData, onClick and the banner listener all share mData
 * and haveData. The click branches index into the same lists whose lengths adapterData uses to
 * decide which rows are visible. Data is requested again on pull-to-refresh and whenever the
 * fragment is unhidden.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.HomeFGDBJ;
import com.dalnonor.coolgung_xy.callback.HomeFGCB;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.details.ShoppingDetailAty;
import com.dalnonor.coolgung_xy.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.home.CampusMallAty;
import com.dalnonor.coolgung_xy.home.CampusMallMoreAty;
import com.dalnonor.coolgung_xy.home.HolidayPartTimeAty;
import com.dalnonor.coolgung_xy.home.HomeNewsAty;
import com.dalnonor.coolgung_xy.home.OnlineStudentsAty;
import com.dalnonor.coolgung_xy.home.TrainingAndStudyAty;
import com.dalnonor.coolgung_xy.home.TravelPlanAty;
import com.dalnonor.coolgung_xy.my.MyPersonalDataAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class HhomeFG extends Fragment implements View.OnClickListener, View.OnScrollChangeListener {
    /**
     * Root of the inflated layout. Every finder method reads widgets through it, so they can only
     * run after onCreateView has assigned it.
     */
    private View view;
    private RefreshLayout refreshLayout;
    private RelativeLayout userSchoolLL;//学校选择
    private LinearLayout newsLL; //新闻资讯
    private TextView locationTT; //定位
    private TextView userSchoolTT; //学校 text
    private LinearLayout searchLL; //搜索

    private LinearLayout holidayPartTimeLL; //节假日兼职
    private LinearLayout campusMallLL; //校园商城
    private LinearLayout onlineStudentsLL; //在线学车
    private LinearLayout travelPlanLL; //旅游行程
    private LinearLayout trainingStudyLL; //培训学习
    private LinearLayout hotNewsLL; //热点资讯

    private LinearLayout hotShopOneLL; //热门商品第一个
    private LinearLayout hotShopTwoLL, hotShopThreeLL;
    private LinearLayout hotShopLL; //热门商品大背景
    private LinearLayout twoRegion;


    private TextView scrollText; //滚动新闻
    private Banner banner; //广告轮播
    private DefaultPageIndicator defaultPageIndicator;

    private TextView hotShopTime; //热销时间
    private TextView moreShopText; //更多热销
    private TextView shopTitleOneText; //热销标题一
    private TextView shopPriceOne; //热销价格一
    private TextView oldPriceOne; //原价一
    private TextView shopTitleTwoText; //热销标题二
    private TextView shopPriceTwo; //热销价格二
    private TextView oldPriceTwo; //原价二
    private TextView shopTitleThreeText; //热销标题三
    private TextView shopPriceThree; //热销价格三
    private TextView oldPriceThree; //原价三
    private TextView firstPrefecture;
    private TextView secondPrefecture;

    //工作劳务
    private LinearLayout jobHomeInfo;
    private TextView moreJob; //更多劳务
    private TextView familyEducationTitle; //教育标题
    private TextView timeAndAddressFamilyEducation; //时间和地址
    private TextView familyEducationPrice; //教育 多少钱
    private TextView measureWordsOne; //量词一
    private TextView serviceJobTitle; //服务行业招聘
    private TextView timeAndAddressServiceJob; //兼职时间和地点
    private TextView serviceJobPrice; //多少钱
    private TextView measureWordsTwo; //量词二
    private TextView campusInfoTitle; //校园招聘
    private TextView timeAndAddressCampusInfo; //校园招聘时间和地址
    private TextView campusInfoPrice; //校园招聘多少钱
    private TextView measureWordsThree; //量词三
    private TextView generalizeTitle; //推广业务
    private TextView timeAndAddressGeneralize; //推广业务时间和地点
    private TextView generalizePrice; //推广业务多少钱
    private TextView measureWordsFour; //量词四
    private RelativeLayout generalizeRL;//推广业务

    private RelativeLayout serviceJobRL; //服务行业招聘
    private RelativeLayout campusInfoRL; //校园招聘
    private RelativeLayout familyEducationRL; //家教业务

    private TextView moreTravelHotLine; //更多旅游热线
    private TextView moreOnLineDrivingSchool; //在线驾校
    private TextView morePopularTraining; //热门培训

    private ImageView digitalProductsPic; //数码产品
    private RelativeLayout digitalProductsRL; //数码
    private RelativeLayout lifeUseRL; //生活百货

    //旅游 在线驾校 热门培训
    private RelativeLayout hotTTRL;
    private LinearLayout travelHotLineLL; //旅游热线
    private ImageView travelHotLineShowPic; //旅游热线图
    private TextView travelHotLineTitleText; //旅游热线标题
    private TextView travelMoneyText; //旅游热线 多少钱

    private LinearLayout onLineDrivingSchoolLL;
    private ImageView onLineDrivingSchoolShowPic;
    private TextView onLineDrivingSchoolText;
    private TextView onLineDrivingSchoolMoneyText;

    private LinearLayout popularTrainingLL;
    private ImageView popularTrainingShowPic;
    private TextView popularTrainingTitleText;
    private TextView trainingMoneyText;

    private ImageView hotShopOnePic; //热卖商品图一
    private ImageView hotShopTwoPic;
    private ImageView hotShopThreePic;
    private ImageView secondPrefecturePic;

    private ImageView hintImage;
    //家教兼职
    private ImageView familyEducationImage;
    //服务兼职
    private ImageView serviceJobImage;
    //校园
    private ImageView campusInfoImage;
    //推广
    private ImageView generalizeImage;

    //旅游报名、在线学车报名、培训学习报名
    private LinearLayout travelSignUp, drivingSignUp, trainingSignUp;

    /**
     * Starts at construction time rather than zero, so isFastDoubleClick turns away taps in the
     * first second after the fragment is created. After that it holds the time of the last
     * accepted tap.
     */
    private long lastClickTime = System.currentTimeMillis();

    //banner
    private List<Object> images = new ArrayList<Object>();
    /**
     * Three placeholder drawable ids that adapterData copies into images when the reply has no
     * usable adverts. Because images then holds either String URLs or these int ids, it is typed
     * List<Object>.
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};

    private int page = 1;

    /**
     * What value this code has does not matter, as long as the number sent by initData's callback
     * and the case in handleMessage stay the same.
     */
    private static final int SHOWDATA = 11;
    /**
     * Replaced with a new instance on every initData call, and the reply callback is registered on
     * that new instance.
     */
    private HttpUtils hu;
    /**
     * Created empty and never reassigned. Each reply is copied in with setData, so the click and
     * banner listeners, which read this field when they run, always see the latest payload.
     */
    private HomeFGDBJ mData = new HomeFGDBJ();
    /**
     * Set false by a "1250" reply, and while it is false onClick ignores every tap. A later "125"
     * reply sets it back to true.
     */
    private boolean haveData = true;

    public HhomeFG() {
    }

    /**
     * Built with a Callback, so it binds to the Looper of the thread that constructs the fragment.
     * It carries the reply from the HttpUtils callback over to that thread before any view is
     * touched. Returning false lets Handler.handleMessage also run, which does nothing by default.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWDATA:
                    adapterData();
                    break;
            }
            return false;
        }
    });

    //向宿主 Activity 传值的回调
    private OneStringCB oneStringCB;

    /**
     * Stores a host callback. The banner listener overwrites this field with the host activity
     * when position 1 is tapped, so a value set here is not kept after such a tap.
     */
    public void OneStringCallBack(OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    /**
     * Inflation must come first because initView reads the view field. initData runs last, after
     * click and refresh listeners exist, so a reply finds every widget already assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_hhome_fg, container, false);

        initView();

        initData();

        return view;
    }

    /**
     * The finder methods must run before the refresh setup and setClick, because both dereference
     * fields those methods assign. fiveView also configures and starts the banner before any data
     * exists.
     */
    private void initView() {
        oneView();

        twoView();

        threeView();

        fourView();

        fiveView();

        // ClassicsHeader draws the pull-down header and uses the fragment's context for its
        // resources.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
//重新请求首页数据
                initData();
                // Closes the header after a fixed 1000 ms delay. It does not wait for the request
                // started by initData, so the header can close before or after the new data
                // appears.
                refreshlayout.finishRefresh(1000);
            }
        });

        setClick();

    }

    @SuppressLint("NewApi")
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }


    /***
     * 防抖动
     */
    private boolean isFastDoubleClick() {
        // Returns true when the tap may proceed. Example: the last accepted tap was at 5000 ms. A
        // tap at 5600 gives timeD 600 and returns false, leaving lastClickTime at 5000. A tap at
        // 6100 gives 1100 and returns true, storing 6100.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A timeD of zero or less, from two taps in the same millisecond or a clock set back,
        // fails the first test, so the tap is accepted and the stored time moves.
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        // The time is stored only for accepted taps, so a steady run of rejected taps cannot push
        // the window forward forever.
        lastClickTime = time;
        return true;
    }


    //设置点击
    private void setClick() {
        // Each view registered here sends its taps to onClick, which chooses a branch by view id.
        // A view that is not registered here never reaches that switch.
        scrollText.setOnClickListener(this);
        userSchoolLL.setOnClickListener(this);
        searchLL.setOnClickListener(this);
        newsLL.setOnClickListener(this);
        holidayPartTimeLL.setOnClickListener(this);
        campusMallLL.setOnClickListener(this);
        onlineStudentsLL.setOnClickListener(this);
        travelPlanLL.setOnClickListener(this);
        trainingStudyLL.setOnClickListener(this);
        hotNewsLL.setOnClickListener(this);
        hotShopOneLL.setOnClickListener(this);
        hotShopTwoLL.setOnClickListener(this);
        hotShopThreeLL.setOnClickListener(this);
        moreShopText.setOnClickListener(this);
        digitalProductsRL.setOnClickListener(this);
        lifeUseRL.setOnClickListener(this);
        moreJob.setOnClickListener(this);
        familyEducationRL.setOnClickListener(this);
        serviceJobRL.setOnClickListener(this);
        campusInfoRL.setOnClickListener(this);
        generalizeRL.setOnClickListener(this);
        moreTravelHotLine.setOnClickListener(this);
        moreOnLineDrivingSchool.setOnClickListener(this);
        onLineDrivingSchoolLL.setOnClickListener(this);
        morePopularTraining.setOnClickListener(this);
        popularTrainingLL.setOnClickListener(this);
        travelHotLineLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because of short-circuit evaluation, isFastDoubleClick runs first and records the tap
        // time even when haveData is false. A rejected tap during a failed load still restarts the
        // one-second window.
        if (isFastDoubleClick() && haveData) {
            switch (v.getId()) {
                case R.id.scrollText:
                    // The news detail opens only when the ticker item has a non-empty href.
                    // Otherwise a toast asks the user to refresh the page.
                    if (mData.getData().getNews().getHref() != null && !mData.getData().getNews().getHref().isEmpty())
                        IntentUtil.intentThreeStringNF(getContext(), NewsDetailAty.class, "new_url", mData.getData().getNews().getHref(),
                                "newId", mData.getData().getNews().getId(), "newTitle", mData.getData().getNews().getTitle());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.userSchoolLL: //学校选择
                    // SpUtil's stored login state decides the target: the personal data screen
                    // when logged in, the login screen otherwise.
                    if (SpUtil.getLoginState(getContext())) {
                        IntentUtil.intentJust(getContext(), MyPersonalDataAty.class);
                    } else {
                        IntentUtil.intentJust(getContext(), LoginAty.class);
                    }
                    break;
                case R.id.newsLL://新闻
                    // News requires login. A guest gets only a toast and no navigation.
                    if (SpUtil.getLoginState(getContext())) {
                        IntentUtil.intentJust(getContext(), HomeNewsAty.class);
                    } else {
                        ToastUtil.toastInfor(getContext(), "请先登录");
                    }
                    break;
                case R.id.holidayPartTimeLL://节假日兼职
                    IntentUtil.intentJust(getContext(), HolidayPartTimeAty.class);
                    break;
                case R.id.campusMallLL://校园商城
                    IntentUtil.intentJust(getContext(), CampusMallAty.class);
                    break;
                case R.id.onlineStudentsLL://在线学车
                    IntentUtil.intentJust(getContext(), OnlineStudentsAty.class);
                    break;
                case R.id.trainingStudyLL://培训学习
                    IntentUtil.intentJust(getContext(), TrainingAndStudyAty.class);
                    break;
                case R.id.travelPlanLL://旅游行程
                    IntentUtil.intentJust(getContext(), TravelPlanAty.class);
                    break;
                case R.id.hotShopOneLL://热门商品一
                    // Rows one to three read rob indices 0 to 2. adapterData shows row n only when
                    // rob has at least n items, and a row set to GONE receives no taps. The
                    // "isRob" extra is always "1", and the price passed on is the new price.
                    if (mData.getData().getRob().get(0).getHref() != null && !mData.getData().getRob().get(0).getHref().isEmpty())
                        IntentUtil.intentSixStringNF(getContext(), ShoppingDetailAty.class, "shop_url",
                                mData.getData().getRob().get(0).getHref(), "shopId", mData.getData().getRob().get(0).getId(), "isRob", "1",
                                "shopTitle", mData.getData().getRob().get(0).getName(), "pic", mData.getData().getRob().get(0).getImg(),
                                "price", mData.getData().getRob().get(0).getNew_price());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.hotShopTwoLL:
                    if (mData.getData().getRob().get(1).getHref() != null && !mData.getData().getRob().get(1).getHref().isEmpty())
                        IntentUtil.intentSixStringNF(getContext(), ShoppingDetailAty.class, "shop_url",
                                mData.getData().getRob().get(1).getHref(), "shopId", mData.getData().getRob().get(1).getId(), "isRob", "1",
                                "shopTitle", mData.getData().getRob().get(1).getName(), "pic", mData.getData().getRob().get(1).getImg(),
                                "price", mData.getData().getRob().get(1).getNew_price());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.hotShopThreeLL:
                    if (mData.getData().getRob().get(2).getHref() != null && !mData.getData().getRob().get(2).getHref().isEmpty())
                        IntentUtil.intentSixStringNF(getContext(), ShoppingDetailAty.class, "shop_url",
                                mData.getData().getRob().get(2).getHref(), "shopId", mData.getData().getRob().get(2).getId(), "isRob", "1",
                                "shopTitle", mData.getData().getRob().get(2).getName(), "pic", mData.getData().getRob().get(2).getImg(),
                                "price", mData.getData().getRob().get(2).getNew_price());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.moreShopText://更多热卖-更多 抢购商品
                    // The title and type passed here are fixed strings, not server data, unlike
                    // the two category branches below.
                    IntentUtil.intentTwoStringNF(getContext(), CampusMallMoreAty.class, "title_name", "抢购商品", "type", "goodsQg ");
                    break;
                case R.id.digitalProductsRL:// 数码产品 更多
                    // Reads category 0. adapterData fills the category images and names only when
                    // the reply has at least two categories, and hides twoRegion otherwise.
                    IntentUtil.intentTwoStringNF(getContext(), CampusMallMoreAty.class, "title_name", mData.getData().getCat().get(0).getName(),
                            "type", mData.getData().getCat().get(0).getGoodsCat());
                    break;
                case R.id.lifeUseRL: // 生活百货 更多
                    // Reads category 1 in the same way as the branch above, passing that
                    // category's name and goodsCat as title and type.
                    IntentUtil.intentTwoStringNF(getContext(), CampusMallMoreAty.class, "title_name", mData.getData().getCat().get(1).getName(),
                            "type", mData.getData().getCat().get(1).getGoodsCat());
                    break;
                case R.id.moreJob: //更多劳务
                    IntentUtil.intentJust(getContext(), HolidayPartTimeAty.class);
                    break;
                case R.id.familyEducationRL://家教职位
                    // The four job rows map to joblist indices 0 to 3. adapterData shows only as
                    // many rows as there are jobs, capped at four. Each branch passes href, id,
                    // tel, title and work area, in that order, to the detail screen.
                    if (mData.getData().getJoblist().get(0).getHref() != null && !mData.getData().getJoblist().get(0).getHref().isEmpty())
                        IntentUtil.intentFiveStringNF(getContext(), PartTimeJobDetailAty.class, "job_url", mData.getData().getJoblist().get(0).getHref(),
                                "jobId", mData.getData().getJoblist().get(0).getId(), "tel", mData.getData().getJoblist().get(0).getTel(),
                                "partTimeTitle", mData.getData().getJoblist().get(0).getTitle(), "partTimeContent", mData.getData().getJoblist().get(0).getWork_area());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.serviceJobRL://服务职位
                    if (mData.getData().getJoblist().get(1).getHref() != null && !mData.getData().getJoblist().get(1).getHref().isEmpty())
                        IntentUtil.intentFiveStringNF(getContext(), PartTimeJobDetailAty.class, "job_url",
                                mData.getData().getJoblist().get(1).getHref(),
                                "jobId", mData.getData().getJoblist().get(1).getId(), "tel", mData.getData().getJoblist().get(1).getTel(),
                                "partTimeTitle", mData.getData().getJoblist().get(1).getTitle(), "partTimeContent", mData.getData().getJoblist().get(1).getWork_area());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.campusInfoRL: //校园招聘
                    if (mData.getData().getJoblist().get(2).getHref() != null && !mData.getData().getJoblist().get(2).getHref().isEmpty())
                        IntentUtil.intentFiveStringNF(getContext(), PartTimeJobDetailAty.class, "job_url", mData.getData().getJoblist().get(2).getHref(),
                                "jobId", mData.getData().getJoblist().get(2).getId(), "tel", mData.getData().getJoblist().get(2).getTel(),
                                "partTimeTitle", mData.getData().getJoblist().get(2).getTitle(), "partTimeContent", mData.getData().getJoblist().get(2).getWork_area());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.generalizeRL://推广业务
                    if (mData.getData().getJoblist().get(3).getHref() != null && !mData.getData().getJoblist().get(3).getHref().isEmpty())
                        IntentUtil.intentFiveStringNF(getContext(), PartTimeJobDetailAty.class, "job_url", mData.getData().getJoblist().get(3).getHref(),
                                "jobId", mData.getData().getJoblist().get(3).getId(), "tel", mData.getData().getJoblist().get(3).getTel(),
                                "partTimeTitle", mData.getData().getJoblist().get(3).getTitle(), "partTimeContent", mData.getData().getJoblist().get(3).getWork_area());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.moreTravelHotLine:
                    IntentUtil.intentJust(getContext(), TravelPlanAty.class);
                    break;
                case R.id.travelHotLineLL:
                    // Travel detail needs a non-empty href. The travelContent extra is always an
                    // empty string.
                    if (mData.getData().getTourlist().getHref() != null && !mData.getData().getTourlist().getHref().isEmpty())
                        IntentUtil.intentFourStringNF(getContext(), TravelDetailAty.class, "travel_url", mData.getData().getTourlist().getHref(),
                                "travelId", mData.getData().getTourlist().getId(), "travelTitle", mData.getData().getTourlist().getTitle(), "travelContent", "");
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.moreOnLineDrivingSchool:
                    IntentUtil.intentJust(getContext(), OnlineStudentsAty.class);
                    break;
                case R.id.onLineDrivingSchoolLL:
                    // Unlike the other detail branches, this one checks the driving school id
                    // instead of an href. issign is turned into text with String.valueOf before it
                    // is passed.
                    if (mData.getData().getDriverschool().getId() != null && !mData.getData().getDriverschool().getId().isEmpty())
                        IntentUtil.intentTwoStringNF(getContext(), OnlineStudentsDetailsAty.class, "isSign", String.valueOf(mData.getData().getDriverschool().getIssign()),
                                "driverId", mData.getData().getDriverschool().getId());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
                case R.id.morePopularTraining:
                    IntentUtil.intentJust(getContext(), TrainingAndStudyAty.class);
                    break;
                case R.id.popularTrainingLL:
                    // Training detail needs a non-empty href. trainingContent is always an empty
                    // string and is placed before the title in the extras.
                    if (mData.getData().getTrainlist().getHref() != null && !mData.getData().getTrainlist().getHref().isEmpty())
                        IntentUtil.intentFourStringNF(getContext(), TrainingAndStudyDetailAty.class, "training_url", mData.getData().getTrainlist().getHref(),
                                "trainingId", mData.getData().getTrainlist().getId(), "trainingContent", "",
                                "trainingTitle", mData.getData().getTrainlist().getTitle());
                    else
                        ToastUtil.toastInfor(getContext(), "数据异常，请刷新页面");
                    break;
            }
        }
    }

    private void oneView() {
        // Only finds widgets here. The last three sign-up rows are looked up but not given click
        // listeners in setClick.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        userSchoolLL = view.findViewById(R.id.userSchoolLL); //学校选择
        newsLL = view.findViewById(R.id.newsLL); //新闻资讯
        locationTT = view.findViewById(R.id.locationTT); //定位
        userSchoolTT = view.findViewById(R.id.userSchoolTT); //学校 text
        searchLL = view.findViewById(R.id.searchLL); //搜索
        holidayPartTimeLL = view.findViewById(R.id.holidayPartTimeLL); //节假日兼职
        campusMallLL = view.findViewById(R.id.campusMallLL); //校园商城
        onlineStudentsLL = view.findViewById(R.id.onlineStudentsLL); //在线学车
        travelPlanLL = view.findViewById(R.id.travelPlanLL); //旅游行程
        trainingStudyLL = view.findViewById(R.id.trainingStudyLL); //培训学习
        hotNewsLL = view.findViewById(R.id.hotNewsLL); //热点资讯

        hotShopTwoLL = view.findViewById(R.id.hotShopTwoLL);
        hotShopOneLL = view.findViewById(R.id.hotShopOneLL);
        hotShopThreeLL = view.findViewById(R.id.hotShopThreeLL);

        travelHotLineLL = view.findViewById(R.id.travelHotLineLL);
        onLineDrivingSchoolLL = view.findViewById(R.id.onLineDrivingSchoolLL);
        popularTrainingLL = view.findViewById(R.id.popularTrainingLL);
        hotShopLL = view.findViewById(R.id.hotShopLL);

        twoRegion = view.findViewById(R.id.twoRegion);
        jobHomeInfo = view.findViewById(R.id.jobHomeInfo);

        travelSignUp = view.findViewById(R.id.travelSignUp);
        drivingSignUp = view.findViewById(R.id.drivingSignUp);
        trainingSignUp = view.findViewById(R.id.trainingSignUp);
    }

    private void twoView() {
        scrollText = view.findViewById(R.id.scrollText);
        hotShopTime = view.findViewById(R.id.hotShopTime);
        moreShopText = view.findViewById(R.id.moreShopText);
        shopTitleOneText = view.findViewById(R.id.shopTitleOneText);
        shopPriceOne = view.findViewById(R.id.shopPriceOne);
        oldPriceOne = view.findViewById(R.id.oldPriceOne);
        shopTitleTwoText = view.findViewById(R.id.shopTitleTwoText);
        shopPriceTwo = view.findViewById(R.id.shopPriceTwo);
        oldPriceTwo = view.findViewById(R.id.oldPriceTwo);
        shopTitleThreeText = view.findViewById(R.id.shopTitleThreeText);
        shopPriceThree = view.findViewById(R.id.shopPriceThree);
        oldPriceThree = view.findViewById(R.id.oldPriceThree);
        firstPrefecture = view.findViewById(R.id.firstPrefecture);
        secondPrefecture = view.findViewById(R.id.secondPrefecture);
//添加删除线
        oldPriceOne.getPaint().setFlags(oldPriceOne.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTwo.getPaint().setFlags(oldPriceTwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceThree.getPaint().setFlags(oldPriceThree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        moreJob = view.findViewById(R.id.moreJob);
        familyEducationTitle = view.findViewById(R.id.familyEducationTitle);
        timeAndAddressFamilyEducation = view.findViewById(R.id.timeAndAddressFamilyEducation);
        familyEducationPrice = view.findViewById(R.id.familyEducationPrice);
        measureWordsOne = view.findViewById(R.id.measureWordsOne);
        serviceJobTitle = view.findViewById(R.id.serviceJobTitle);
        timeAndAddressServiceJob = view.findViewById(R.id.timeAndAddressServiceJob);
        serviceJobPrice = view.findViewById(R.id.serviceJobPrice);
        measureWordsTwo = view.findViewById(R.id.measureWordsTwo);
        campusInfoTitle = view.findViewById(R.id.campusInfoTitle);
        timeAndAddressCampusInfo = view.findViewById(R.id.timeAndAddressCampusInfo);
        campusInfoPrice = view.findViewById(R.id.campusInfoPrice);
        measureWordsThree = view.findViewById(R.id.measureWordsThree);
        generalizeTitle = view.findViewById(R.id.generalizeTitle);
        timeAndAddressGeneralize = view.findViewById(R.id.timeAndAddressGeneralize);
        generalizePrice = view.findViewById(R.id.generalizePrice);
        measureWordsFour = view.findViewById(R.id.measureWordsFour);

        moreTravelHotLine = view.findViewById(R.id.moreTravelHotLine);
        travelHotLineTitleText = view.findViewById(R.id.travelHotLineTitleText);
        travelMoneyText = view.findViewById(R.id.travelMoneyText);
        moreOnLineDrivingSchool = view.findViewById(R.id.moreOnLineDrivingSchool);
        onLineDrivingSchoolText = view.findViewById(R.id.onLineDrivingSchoolText);
        onLineDrivingSchoolMoneyText = view.findViewById(R.id.onLineDrivingSchoolMoneyText);
        morePopularTraining = view.findViewById(R.id.morePopularTraining);
        popularTrainingTitleText = view.findViewById(R.id.popularTrainingTitleText);
        trainingMoneyText = view.findViewById(R.id.trainingMoneyText);

    }

    private void threeView() {
        // The three hot-goods image views, filled by hotShopOne to hotShopThree from rob indices 0
        // to 2.
        hotShopOnePic = view.findViewById(R.id.hotShopOnePic);
        hotShopTwoPic = view.findViewById(R.id.hotShopTwoPic);
        hotShopThreePic = view.findViewById(R.id.hotShopThreePic);
        //        数码产品
        digitalProductsPic = view.findViewById(R.id.digitalProductsPic);
        secondPrefecturePic = view.findViewById(R.id.secondPrefecturePic);

        hintImage = view.findViewById(R.id.hintImage);

        // Job row icons. Each is filled by the matching jobHome method and falls back to the
        // placeholder when the icon is missing.
        familyEducationImage = view.findViewById(R.id.familyEducationImage);
        serviceJobImage = view.findViewById(R.id.serviceJobImage);
        campusInfoImage = view.findViewById(R.id.campusInfoImage);
        generalizeImage = view.findViewById(R.id.generalizeImage);

        travelHotLineShowPic = view.findViewById(R.id.travelHotLineShowPic);
        onLineDrivingSchoolShowPic = view.findViewById(R.id.onLineDrivingSchoolShowPic);
        popularTrainingShowPic = view.findViewById(R.id.popularTrainingShowPic);
    }


    private void fourView() {
        // The two category rows that onClick maps to cat indices 0 and 1.
        digitalProductsRL = view.findViewById(R.id.digitalProductsRL);
        lifeUseRL = view.findViewById(R.id.lifeUseRL);

        familyEducationRL = view.findViewById(R.id.familyEducationRL);
        serviceJobRL = view.findViewById(R.id.serviceJobRL);
        campusInfoRL = view.findViewById(R.id.campusInfoRL);
        generalizeRL = view.findViewById(R.id.generalizeRL);
        hotTTRL = view.findViewById(R.id.hotTTRL);
    }


    private void fiveView() {
        // Set up once here. Later data only changes the contents through banner.update in
        // adapterData.
        banner = view.findViewById(R.id.banner);
        //        设置banner
        banner.setImageLoader(new GlideImageLoader());

//        Banner点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions 1 and 3 to 6 open fixed screens whatever their advert holds.
                // Every position then opens its advert's href in a browser when it has one.
                if (mData.getData().getAdv().size() > 0) {
                    if (1 == position) {
                        //通知宿主 Activity
                        oneStringCB = (OneStringCB) getActivity();
                        if (oneStringCB != null) {
                            oneStringCB.send("1000", "go");
                        }
                    } else if (3 == position) {
                        IntentUtil.intentJust(getContext(), TravelPlanAty.class);
                    } else if (4 == position) {
                        IntentUtil.intentJust(getContext(), OnlineStudentsAty.class);
                    } else if (5 == position) {
                        IntentUtil.intentJust(getContext(), TrainingAndStudyAty.class);
                    } else if (6 == position) {
                        IntentUtil.intentJust(getContext(), CampusMallAty.class);
                    }
                }

                // Bounds-checks position before calling get, and the href checks run only when the
                // index is in range. A tap on a placeholder slide, when adv is empty, therefore
                // opens nothing.
                if (position < mData.getData().getAdv().size()
                        && mData.getData().getAdv().get(position).getHref() != null && !mData.getData().getAdv().get(position).getHref().isEmpty())
                    IntentUtil.goInternet(getContext(), mData.getData().getAdv().get(position).getHref());
            }
        });

        // Starts the banner with no images. The first adapterData call replaces them through
        // banner.update.
        banner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the fragment's visible lifetime: it starts in onStart and stops in
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    //刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again after a hide, not when it is
        // hidden.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        // Builds a fresh HttpUtils each time, so a pull-to-refresh and an unhide each register
        // their own callback object.
        hu = new HttpUtils(getContext());
        // The request is sent through a static method. The reply reaches the callback registered
        // on hu on the next line.
        HttpUtils.okHttpHomeIndex(getContext());
        // The callback tells replies apart by the string passed to send. Only "125" and "1250" are
        // handled, and any other value is ignored.
        hu.HomeFGCallBack("125", new HomeFGCB() {
            @Override
            public void send(String msg, HomeFGDBJ data) {
                if ("125".equals(msg)) {
                    haveData = true;
                    // Copies only the inner data object into the existing mData instead of keeping
                    // data itself, so every reader keeps using the same holder.
                    mData.setData(data.getData());
                    // Defers adapterData to the handler's thread, because this callback may run
                    // off the thread that owns the views.
                    handler.sendEmptyMessage(SHOWDATA);
                } else if ("1250".equals(msg)) {
                    // Blocks all taps in onClick until a later "125" reply. The views keep showing
                    // whatever the last successful load displayed.
                    haveData = false;
                    Log.e("出错啦！！！", "ErrorErrorErrorErrorErrorErrorError");
                }
            }
        });
    }

    private void adapterData() {
        // Shows the hint badge only for a positive notice count. Zero or less hides it with GONE.
        if (mData.getData().getNoticeCount() > 0)
            hintImage.setVisibility(View.VISIBLE);
        else
            hintImage.setVisibility(View.GONE);
        if (SpUtil.getLoginState(getContext())) {

        }
        // Real adverts are used only when the list is non-empty and its first entry has a
        // non-empty id. Example: two adverts with ids give images = [img0, img1]. An empty list,
        // or a first id that is blank, gives the three placeholder drawables instead.
        if (mData.getData().getAdv().size() > 0 && mData.getData().getAdv().get(0).getId() != null && !mData.getData().getAdv().get(0).getId().isEmpty()) {
            // Cleared before refilling so a refresh replaces the slides instead of adding to them.
            images.clear();
            for (int i = 0; i < mData.getData().getAdv().size(); i++) {
                images.add(i, mData.getData().getAdv().get(i).getImg());
            }
            banner.update(images);
        } else {
            images.clear();
            images.add(0, image[0]);
            images.add(1, image[1]);
            images.add(2, image[2]);
            banner.update(images);
        }
        // A non-empty region from the server is shown and saved to SpUtil. A blank or missing
        // region falls back to the last saved value.
        if (mData.getData().getRgnname() != null && !mData.getData().getRgnname().isEmpty()) {
            locationTT.setText(mData.getData().getRgnname());
            SpUtil.setUserLocation(getContext(), mData.getData().getRgnname());
        } else
            locationTT.setText(SpUtil.getUserLocation(getContext()));
        userSchoolTT.setText(mData.getData().getSchoolname());
        // A space is appended to the title before it is set as the ticker text.
        scrollText.setText(mData.getData().getNews().getTitle() + " ");
        // Sizes below three choose exact rows: 0 hides the whole section, 1 shows row one, 2 shows
        // rows one and two. Three or more shows all three rows and ignores any extra items, so
        // five items still show only indices 0 to 2.
        if (mData.getData().getRob().size() < 3) {
            switch (mData.getData().getRob().size()) {
                case 0:
                    hotShopLL.setVisibility(View.GONE);
                    break;
                case 1:
                    hotShopLL.setVisibility(View.VISIBLE);
                    hotShopOneLL.setVisibility(View.VISIBLE);
                    hotShopTwoLL.setVisibility(View.GONE);
                    hotShopThreeLL.setVisibility(View.GONE);
                    //热门商家一
                    hotShopOne();
                    break;
                case 2:
                    hotShopLL.setVisibility(View.VISIBLE);
                    hotShopOneLL.setVisibility(View.VISIBLE);
                    hotShopTwoLL.setVisibility(View.VISIBLE);
                    hotShopThreeLL.setVisibility(View.GONE);
                    //热门商家一
                    hotShopOne();
                    //热门商家二
                    hotShopTwo();
                    break;
            }
        } else {
            hotShopLL.setVisibility(View.VISIBLE);
            hotShopOneLL.setVisibility(View.VISIBLE);
            hotShopTwoLL.setVisibility(View.VISIBLE);
            hotShopThreeLL.setVisibility(View.VISIBLE);
            //热门商家一
            hotShopOne();
            //热门商家二
            hotShopTwo();
            //热门商家三
            hotShopThree();
        }

        // Fewer than two categories hides the whole two-category area. With two or more, only
        // indices 0 and 1 are shown.
        if (mData.getData().getCat().size() < 2)
            twoRegion.setVisibility(View.GONE);
        else {
            twoRegion.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(mData.getData().getCat().get(0).getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(digitalProductsPic);
            Picasso.with(getContext()).load(mData.getData().getCat().get(1).getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(secondPrefecturePic);
            firstPrefecture.setText(mData.getData().getCat().get(0).getName());
            secondPrefecture.setText(mData.getData().getCat().get(1).getName());
        }
        // Works like the hot-goods block, capped at four rows. Example: three jobs show the first
        // three rows and hide generalizeRL. Six jobs show all four rows and ignore indices 4 and
        // 5.
        if (mData.getData().getJoblist().size() < 4) {
            switch (mData.getData().getJoblist().size()) {
                case 0:
                    jobHomeInfo.setVisibility(View.GONE);
                    break;
                case 1:
                    jobHomeInfo.setVisibility(View.VISIBLE);
                    familyEducationRL.setVisibility(View.VISIBLE);
                    serviceJobRL.setVisibility(View.GONE);
                    campusInfoRL.setVisibility(View.GONE);
                    generalizeRL.setVisibility(View.GONE);

                    jobHomeOne();
                    break;
                case 2:
                    jobHomeInfo.setVisibility(View.VISIBLE);
                    familyEducationRL.setVisibility(View.VISIBLE);
                    serviceJobRL.setVisibility(View.VISIBLE);
                    campusInfoRL.setVisibility(View.GONE);
                    generalizeRL.setVisibility(View.GONE);

                    jobHomeOne();
                    jobHomeTwo();
                    break;
                case 3:
                    jobHomeInfo.setVisibility(View.VISIBLE);
                    familyEducationRL.setVisibility(View.VISIBLE);
                    serviceJobRL.setVisibility(View.VISIBLE);
                    campusInfoRL.setVisibility(View.VISIBLE);
                    generalizeRL.setVisibility(View.GONE);

                    jobHomeOne();
                    jobHomeTwo();
                    jobHomeThree();
                    break;
            }
        } else {
            jobHomeInfo.setVisibility(View.VISIBLE);
            familyEducationRL.setVisibility(View.VISIBLE);
            serviceJobRL.setVisibility(View.VISIBLE);
            campusInfoRL.setVisibility(View.VISIBLE);
            generalizeRL.setVisibility(View.VISIBLE);

            jobHomeOne();
            jobHomeTwo();
            jobHomeThree();
            jonHomeFour();
        }
        // A blank or missing tour image falls back to the no_banner drawable. Picasso still
        // applies the placeholder while loading and the error image if loading fails.
        String one = mData.getData().getTourlist().getImg();
        if (one != null && !one.isEmpty())
            Picasso.with(getContext()).load(one).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(travelHotLineShowPic);
        else
            Picasso.with(getContext()).load(R.drawable.no_banner).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(travelHotLineShowPic);
        travelHotLineTitleText.setText(mData.getData().getTourlist().getTitle());
        // A non-empty price is passed through DataUtil.saveString and shown with a trailing
        // currency unit. A blank or missing price shows a no-price text instead.
        if (mData.getData().getTourlist().getPrice() != null && !mData.getData().getTourlist().getPrice().isEmpty())
            travelMoneyText.setText(DataUtil.saveString(mData.getData().getTourlist().getPrice()) + "元");
        else
            travelMoneyText.setText("暂无价格");

        // Same image fallback as the tour item, applied to the driving school image.
        String two = mData.getData().getDriverschool().getImg();
        if (two != null && !two.isEmpty())
            Picasso.with(getContext()).load(two).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(onLineDrivingSchoolShowPic);
        else
            Picasso.with(getContext()).load(R.drawable.no_banner).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(onLineDrivingSchoolShowPic);
        onLineDrivingSchoolText.setText(mData.getData().getDriverschool().getDsname());

        // Same price rule as the tour item, using the driving school's price.
        if (mData.getData().getDriverschool().getPrice() != null && !mData.getData().getDriverschool().getPrice().isEmpty())
            onLineDrivingSchoolMoneyText.setText(DataUtil.saveString(mData.getData().getDriverschool().getPrice()) + "元");
        else
            onLineDrivingSchoolMoneyText.setText("暂无价格");

        // Same image fallback as the tour item, applied to the training image.
        String three = mData.getData().getTrainlist().getImg();
        if (three != null && !three.isEmpty())
            Picasso.with(getContext()).load(three).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(popularTrainingShowPic);
        else
            Picasso.with(getContext()).load(R.drawable.no_banner).placeholder(R.mipmap.user_no_head_pic).
                    error(R.mipmap.user_no_head_pic).into(popularTrainingShowPic);
        popularTrainingTitleText.setText(mData.getData().getTrainlist().getTitle());
        // Same price rule as the tour item, using the training item's price.
        if (mData.getData().getTrainlist().getPrice() != null && !mData.getData().getTrainlist().getPrice().isEmpty())
            trainingMoneyText.setText(DataUtil.saveString(mData.getData().getTrainlist().getPrice()) + "元");
        else
            trainingMoneyText.setText("暂无价格");
    }

    /**
     * Needs at least three rob items. adapterData calls it only in the branch where rob has three
     * or more.
     */
    private void hotShopThree() {
        //第三个热卖
        Picasso.with(getContext()).load(mData.getData().getRob().get(2).getImg()).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(hotShopThreePic);
        // Title, new price and struck-through old price come from rob index 2. Both prices go
        // through DataUtil.saveString and get no unit.
        shopTitleThreeText.setText(mData.getData().getRob().get(2).getName());
        shopPriceThree.setText(DataUtil.saveString(mData.getData().getRob().get(2).getNew_price()));
        oldPriceThree.setText(DataUtil.saveString(mData.getData().getRob().get(2).getOld_price()));
    }

    private void hotShopTwo() {
        //第二个热卖
        Picasso.with(getContext()).load(mData.getData().getRob().get(1).getImg()).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(hotShopTwoPic);
        // Fills row two from rob index 1. adapterData calls hotShopTwo only when rob has two or
        // more items.
        shopTitleTwoText.setText(mData.getData().getRob().get(1).getName());
        shopPriceTwo.setText(DataUtil.saveString(mData.getData().getRob().get(1).getNew_price()));
        oldPriceTwo.setText(DataUtil.saveString(mData.getData().getRob().get(1).getOld_price()));
    }

    private void hotShopOne() {
        //第一个热卖
        Picasso.with(getContext()).load(mData.getData().getRob().get(0).getImg()).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(hotShopOnePic);
        // Fills row one from rob index 0. Every non-empty rob size leads adapterData to call
        // hotShopOne.
        shopTitleOneText.setText(mData.getData().getRob().get(0).getName());
        shopPriceOne.setText(DataUtil.saveString(mData.getData().getRob().get(0).getNew_price()));
        oldPriceOne.setText(DataUtil.saveString(mData.getData().getRob().get(0).getOld_price()));
    }

    //推广
    private void jonHomeFour() {
        // Needs at least four jobs. adapterData calls it only from its four-or-more branch.
        String icon = mData.getData().getJoblist().get(3).getIcon();
        // When DataUtil.notNull rejects the icon, null is passed to Picasso, which then starts no
        // request and shows the placeholder.
        Picasso.with(getContext()).load(DataUtil.notNull(icon) ? icon : null).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(generalizeImage);
        generalizeTitle.setText(mData.getData().getJoblist().get(3).getTitle());
        // rele_time must be a decimal string that fits in a long, because Long.valueOf throws
        // otherwise. The timestamp is formatted by DataUtil.getDateToTime and joined to the work
        // area with a spaced bar.
        timeAndAddressGeneralize.setText(DataUtil.getDateToTime(Long.valueOf(mData.getData().getJoblist().get(3).getRele_time())) + "  |  "
                + mData.getData().getJoblist().get(3).getWork_area());
        // The salary text is shown as received, with no DataUtil formatting, unlike the shop and
        // travel prices.
        generalizePrice.setText(mData.getData().getJoblist().get(3).getSalary());
    }

    //校园招聘
    private void jobHomeThree() {

        // Fills the third job row from index 2. adapterData calls jobHomeThree for joblist sizes
        // of three or more.
        String icon = mData.getData().getJoblist().get(2).getIcon();
        Picasso.with(getContext()).load(DataUtil.notNull(icon) ? icon : null).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(campusInfoImage);
        campusInfoTitle.setText(mData.getData().getJoblist().get(2).getTitle());
        // Same rule as the other job rows: rele_time must parse as a long before it is formatted.
        timeAndAddressCampusInfo.setText(DataUtil.getDateToTime(Long.valueOf(mData.getData().getJoblist().get(2).getRele_time())) + "  |  "
                + mData.getData().getJoblist().get(2).getWork_area());
        campusInfoPrice.setText(mData.getData().getJoblist().get(2).getSalary());
    }

    //服务职位
    private void jobHomeTwo() {

        // Fills the second job row from index 1. adapterData calls jobHomeTwo for joblist sizes of
        // two or more.
        String icon = mData.getData().getJoblist().get(1).getIcon();
        Picasso.with(getContext()).load(DataUtil.notNull(icon) ? icon : null).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(serviceJobImage);
        serviceJobTitle.setText(mData.getData().getJoblist().get(1).getTitle());
        // Same date and work-area line as the other rows, built from index 1.
        timeAndAddressServiceJob.setText(DataUtil.getDateToTime(Long.valueOf(mData.getData().getJoblist().get(1).getRele_time())) + "  |  "
                + mData.getData().getJoblist().get(1).getWork_area());
        serviceJobPrice.setText(mData.getData().getJoblist().get(1).getSalary());
    }

    //家教职位
    private void jobHomeOne() {

        // Fills the first job row from index 0. adapterData calls jobHomeOne for every non-empty
        // joblist.
        String icon = mData.getData().getJoblist().get(0).getIcon();
        Picasso.with(getContext()).load(DataUtil.notNull(icon) ? icon : null).placeholder(R.mipmap.user_no_head_pic).
                error(R.mipmap.user_no_head_pic).into(familyEducationImage);
        familyEducationTitle.setText(mData.getData().getJoblist().get(0).getTitle());
        // Same date and work-area line as the other rows, built from index 0.
        timeAndAddressFamilyEducation.setText(DataUtil.getDateToTime(Long.valueOf(mData.getData().getJoblist().get(0).getRele_time())) + "  |  "
                + mData.getData().getJoblist().get(0).getWork_area());
        familyEducationPrice.setText(mData.getData().getJoblist().get(0).getSalary());
    }
}
