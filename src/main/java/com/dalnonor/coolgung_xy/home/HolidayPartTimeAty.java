/*
 * Hosts the holiday part-time job screen: an advert banner, a paged job list with pull-to-refresh
 * and load-more, shortcut links to category screens, a search box and a four-tab filter bar.
 * onCreate binds every view and listener in initView before initData starts the five loads,
 * because the HttpUtils callbacks write into views and adapters that must already exist. Filter
 * fields (workArea, type, settleMode) are shared state read by initList and loadMoreData and
 * written by the grid-panel callbacks. The isShow flag records whether the filter grid panel
 * hintRL is open, and the back button, back key and dimmed areas all close the panel through
 * disMissRecycle.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung_xy.parttimejob.HintAdapter;
import com.dalnonor.coolgung_xy.parttimejob.PartTimeJobAdp;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HolidayPartTimeAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private LinearLayout backLL;
    private LinearLayout allPartTimeLL;
    private LinearLayout newPartJobLL;
    private LinearLayout onlineStudentsLL;
    private LinearLayout travelPlanLL;
    private RelativeLayout searchRL;
    private EditText searchInput;
    private Banner banner;
    private RelativeLayout bgBlank;
    /**
     * Banner sources, filled with image URLs from the advert feed or with the drawable ids in
     * image as a fallback, so the element type is Object.
     */
    private List<Object> images = new ArrayList<>();

    /**
     * Three local placeholder drawables shown when the advert request takes the "1540" branch.
     */
    private int[] image = {R.drawable.no_banner,  //图标0
            R.drawable.no_banner,  //图标1
            R.drawable.no_banner,  //图标2
    };
    private int option = 0;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PartTimeJobAdp myAdapter;
    /**
     * Holds only the most recently fetched page: it is cleared and refilled per response, while
     * the adapter keeps the accumulated rows; a non-empty value tells load-more that a first page
     * has arrived.
     */
    private List<JobListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data block of the last good response so loadMoreData can compare page against
     * getAllPage().
     */
    private JobListDBJ mData = new JobListDBJ();
    private HttpUtils hu;
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    /**
     * One-based page index; initList resets it to 1 and loadMoreData advances it.
     */
    private int page = 1;
    /**
     * Sent with every list request; no code in this class assigns it, so it stays the empty string
     * here.
     */
    private String category = "";
    private String workArea = "";
    private String type = "";
    private String settleMode = "";
    private String id = "";

    private int select = 1;

    private LinearLayout oneCheckLL;
    private LinearLayout twoCheckLL;
    private LinearLayout threeCheckLL;
    private LinearLayout fourCheckLL;
    private TextView oneTt;
    private TextView twoTt;
    private TextView threeTt;
    private TextView fourTt;
    private ImageView onePic;
    private ImageView twoPic;
    private ImageView threePic;
    private ImageView fourPic;
    private RelativeLayout bottomRL;
    private RelativeLayout topRL;
    private RelativeLayout hintRL;
    /**
     * True while hintRL (the option grid) is visible; read by the back handlers to choose between
     * closing the panel and finishing.
     */
    private boolean isShow = false;
    /**
     * Set by the work-area response; when false the first tab opens an empty grid.
     */
    private boolean haveAddress = false;
    private RecyclerView twoRecyclerView;
    private HintAdapter hintAdapter;
    /**
     * Option lists for the first three filter tabs: work areas from the server, job types from
     * types, and settlement modes built locally.
     */
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataTwo = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataThree = new ArrayList<>();
    private HintTitleDBJ.DataBean mBase;
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();
    /**
     * Index 0 is an empty entry skipped by initType, so codes "1" to "6" line up with indexes 1 to
     * 6.
     */
    private String[] types = {"", "校园", "家教", "服务", "推广", "线上", "全职"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_part_time_aty);
        // Views must be bound before initData because every load callback touches banner,
        // recyclerView, bgBlank or the adapters.
        initView();
        initData();
    }

    /**
     * Also reused as the pull-to-refresh action, so all five steps rerun on each refresh.
     */
    private void initData() {
        initAdv();
        initList();
        initAddress();
        initType();
        initOverPay();
    }

    /**
     * Builds the settlement-mode options with codes "1" to "3"; the label picked depends on the
     * code, not on loop order.
     */
    private void initOverPay() {
        mBaseDataThree.clear();
        for (int i = 1; i < 4; i++) {
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            // Code 1 gets "日结", code 2 "月结" and code 3 "周结", while the list order stays 1, 2, 3.
            if (i == 1) {
                mBase.setName("日结");
            } else if (i == 3) {
                mBase.setName("周结");
            } else if (i == 2) {
                mBase.setName("月结");
            }
            mBaseDataThree.add(mBase);
        }
    }

    /**
     * Builds the job-type options from types, skipping the empty first entry.
     */
    private void initType() {
        mBaseDataTwo.clear();
        for (int i = 1; i < types.length; i++) {
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            mBase.setName(types[i]);
            // Inserting at i - 1 into the just-cleared list appends in order, e.g. i = 1 gives
            // code "1", name "校园" at index 0.
            mBaseDataTwo.add(i - 1, mBase);
        }
    }

    /**
     * Requests the work-area list and keeps it for the first filter tab.
     */
    private void initAddress() {
        hu = new HttpUtils(context);
        hu.okHttpWorkArea(context);
        // On "777" the data is copied into mBaseData and mBaseHintData and haveAddress is set; on
        // "7777" only haveAddress is cleared, so any older list stays in mBaseData but is not
        // shown.
        hu.JobAddressCallBack("777", new JobAddressCB() {
            @Override
            public void send(String msg, HintTitleDBJ data) {
                if ("777".equals(msg)) {
                    haveAddress = true;
                    mBaseData.clear();
                    mBaseData.addAll(data.getData());
                    mBaseHintData.setData(data.getData());
                } else if ("7777".equals(msg)) {
                    haveAddress = false;
                }
            }
        });
    }

    /**
     * Reloads the first page using the current filters; called at startup, on refresh, after a
     * grid option is picked and when the fourth tab is tapped.
     */
    private void initList() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetJobList(context, String.valueOf(page), category, workArea, type, settleMode);
        // The handler is registered on the same HttpUtils instance right after the request is
        // issued, with "191" as the tag it compares against.
        hu.JobListCallBack("191", new JobListCB() {
            @Override
            public void send(String msg, JobListDBJ data) {
                if ("191".equals(msg)) {
                    // A "191" reply with an empty list changes nothing, so the previously shown
                    // rows remain.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        mData.setData(data.getData());
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1910".equals(msg)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the next page and appends it. Example: after the first load with getAllPage() = 3
     * and page = 1, a load-more makes page 2 and requests it; once page 3 is loaded, the next call
     * makes page 4, which exceeds 3, so only the toast is shown.
     */
    private void loadMoreData() {
        page++;
        // mData has been set whenever this runs, because the load-more listener calls this only
        // when lists is non-empty and lists is filled only alongside mData.setData.
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetJobList(context, String.valueOf(page), category, workArea, type, settleMode);
            hu.JobListCallBack("191", new JobListCB() {
                @Override
                public void send(String msg, JobListDBJ data) {
                    if ("191".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            // Unlike initList, the adapter is not cleared here, so addList appends
                            // this page after the rows already shown.
                            lists.clear();
                            mData.setData(data.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1910".equals(msg)) {
                        // A failed page request steps page back so the same page is requested on
                        // the next load-more.
                        page--;
                    } else {
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /**
     * Loads the banner adverts; the static okHttpGetAdv request and the instance AdvCallBack
     * registration are made back to back.
     */
    private void initAdv() {
        hu = new HttpUtils(context);
        HttpUtils.okHttpGetAdv(context, "4", "1540");
        hu.AdvCallBack("154", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                // On success images and advList are rebuilt in parallel, so banner position i
                // matches advList.get(i) in the click handler.
                if ("154".equals(msg) && data.getData().size() > 0) {
                    images.clear();
                    advList.clear();
                    advList.addAll(data.getData());
                    for (int i = 0; i < data.getData().size(); i++) {
                        images.add(i, data.getData().get(i).getImg());
                    }
                    banner.update(images);
                }
                // The fallback clears advList, which makes banner clicks do nothing while the
                // placeholders are shown.
                if ("1540".equals(msg)) {
                    images.clear();
                    advList.clear();
                    for (int i = 0; i < image.length; i++) {
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        // A click opens the advert's href only when real adverts are loaded and the href passes
        // DataUtil.notNull.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (advList.size() > 0) {
                    String hurf = advList.get(position).getHref();
                    if (DataUtil.notNull(hurf)) {
                        IntentUtil.goInternet(context, hurf);
                    }
                }
            }
        });
        // Starts the banner with the still-empty images list; later update calls replace its
        // content.
        banner.start();
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        allPartTimeLL = (LinearLayout) findViewById(R.id.allPartTimeLL);
        newPartJobLL = (LinearLayout) findViewById(R.id.newPartJobLL);
        onlineStudentsLL = (LinearLayout) findViewById(R.id.onlineStudentsLL);
        twoRecyclerView = (RecyclerView) findViewById(R.id.twoRecyclerView);
        travelPlanLL = (LinearLayout) findViewById(R.id.travelPlanLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        searchInput = (EditText) findViewById(R.id.searchInput);

        oneCheckLL = (LinearLayout) findViewById(R.id.oneCheckLL);
        twoCheckLL = (LinearLayout) findViewById(R.id.twoCheckLL);
        threeCheckLL = (LinearLayout) findViewById(R.id.threeCheckLL);
        fourCheckLL = (LinearLayout) findViewById(R.id.fourCheckLL);

        oneTt = (TextView) findViewById(R.id.oneTt);
        twoTt = (TextView) findViewById(R.id.twoTt);
        threeTt = (TextView) findViewById(R.id.threeTt);
        fourTt = (TextView) findViewById(R.id.fourTt);

        hintRL = (RelativeLayout) findViewById(R.id.hintRL);

        onePic = (ImageView) findViewById(R.id.onePic);
        twoPic = (ImageView) findViewById(R.id.twoPic);
        threePic = (ImageView) findViewById(R.id.threePic);
        fourPic = (ImageView) findViewById(R.id.fourPic);

        bottomRL = (RelativeLayout) findViewById(R.id.bottomRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);

        // The list adapter is created before the refresh listeners and initList can reach it.
        myAdapter = new PartTimeJobAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh reruns initData and closes the header after a fixed 2000 ms, whether or not the
        // requests have finished.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                initData();
                //在此执行刷新事件

                refreshlayout.finishRefresh(2000);
            }
        });
        // Load-more only fetches once a first page exists; the footer is closed after 1000 ms in
        // both branches.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (lists.size() > 0) {
                    loadMoreData();

                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(lm);
        // Adds a 16-pixel gap above every job row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 16;
            }
        });
        recyclerView.setAdapter(myAdapter);
        // Sets up the filter grid and its adapter, which chooseBg needs before any tab can be
        // tapped.
        twoRecycleView();
        // Only the first tab is highlighted at start; no filter is applied by this.
        firstUi();
        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);
        allPartTimeLL.setOnClickListener(this);
        newPartJobLL.setOnClickListener(this);
        onlineStudentsLL.setOnClickListener(this);
        travelPlanLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        topRL.setOnClickListener(this);
    }

    /**
     * Routes every click registered in initView; the top and bottom dimmed areas only close the
     * filter panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomRL:
                disMissRecycle();
                break;
            case R.id.topRL:
                disMissRecycle();
                break;
            case R.id.backLL:
                if (isShow) {
                    disMissRecycle();
                } else {
                    finish();
                }
                break;
            case R.id.searchRL:
                // An empty search box shows a toast; otherwise the text is passed to SearchAllAty
                // as "title" with "from" set to "job".
                if (searchInput.getText().toString() == null || searchInput.getText().toString().isEmpty()) {
                    ToastUtil.toastInfor(context, "请输入内容");
                } else {
                    IntentUtil.intentTwoStringNF(context, SearchAllAty.class, "title", searchInput.getText().toString(), "from", "job");
                }
                break;
            // Each shortcut opens HolidayPartTimeMoreAty with a title and a category of "", "1",
            // "2" or "3".
            case R.id.allPartTimeLL:
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "全部岗位", "category", "");
                break;
            case R.id.newPartJobLL:
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "最新岗位", "category", "1");
                break;
            case R.id.onlineStudentsLL:
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "靠谱兼职", "category", "2");
                break;
            case R.id.travelPlanLL:
                IntentUtil.intentTwoStringNF(context, HolidayPartTimeMoreAty.class, "title_name", "高薪全职", "category", "3");
                break;
            case R.id.oneCheckLL:
                chooseBg(R.id.oneCheckLL);
                break;
            case R.id.twoCheckLL:
                chooseBg(R.id.twoCheckLL);
                break;
            case R.id.threeCheckLL:
                chooseBg(R.id.threeCheckLL);
                break;
            case R.id.fourCheckLL:
                chooseBg(R.id.fourCheckLL);
                // The fourth tab has no option grid, so after chooseBg clears every filter the
                // list is reloaded straight away.
                initList();
                break;
        }
    }

    /**
     * Banner auto-play runs only while the screen is visible: it starts in onStart and stops in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    /**
     * Handles a tap on one of the four filter tabs: it first clears all three filters, so at most
     * one filter is ever active, closes any open panel, and resets every tab label and arrow
     * before highlighting the chosen one. Tabs one to three then open hintRL with their option
     * list; the list itself is reloaded only after an option is picked.
     */
    public void chooseBg(int id) {
        //给回所有初始颜色和所有变色图片
        workArea = "";
        type = "";
        settleMode = "";
        if (isShow) {///当前状态是展开则隐藏
            disMissRecycle();
        }
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        onePic.setImageResource(R.mipmap.turn_down_nor_pic);
        twoPic.setImageResource(R.mipmap.turn_down_nor_pic);
        threePic.setImageResource(R.mipmap.turn_down_nor_pic);
        fourPic.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (id) {
            case R.id.oneCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                // Without a loaded work-area list the grid is emptied rather than showing another
                // tab's options.
                if (haveAddress) {
                    showRecycleAddress();
                } else {
                    hintAdapter.clearList();
                    hintAdapter.notifyDataSetChanged();
                }
                oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleType();
                twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                twoPic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.threeCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleMode();
                threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                threePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            // The fourth tab opens no panel, so isShow stays false and its arrow uses the down
            // icon.
            case R.id.fourCheckLL:
                fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
        }
    }

    /**
     * Fills the grid with settlement modes and routes a pick to settleMode.
     */
    private void showRecycleMode() {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataThree);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                // On a "777" pick the chosen value is stored, the panel is closed and the first
                // page is reloaded with that single filter.
                if ("777".equals(msg)) {
                    settleMode = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * Fills the grid with job types; a pick sets type from the callback's last argument and
     * reloads.
     */
    private void showRecycleType() {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataTwo);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)) {
                    type = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * Fills the grid with work areas; a pick stores value in workArea and the last argument in id,
     * then reloads.
     */
    private void showRecycleAddress() {
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)) {
                    workArea = value;
                    id = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    /**
     * Configures the filter grid with three columns and its adapter.
     */
    private void twoRecycleView() {
        hintAdapter = new HintAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Adds the span-aware decoration before the plain one; RecyclerView adds the insets of all
        // decorations together.
        getItemOffsets();
        twoRecyclerView.setLayoutManager(gridLayoutManager);
        // Adds 2 pixels above each grid cell, on top of the 1 pixel from the span-aware
        // decoration, giving 3 in total.
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        twoRecyclerView.setAdapter(hintAdapter);
    }

    /**
     * Initial tab styling: theme colour on the first label with the pressed down arrow.
     */
    private void firstUi() {
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /**
     * Hiding the panel always clears isShow too, so the back handlers see the closed state.
     */
    private void disMissRecycle() {
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }


    /**
     * Adds thin divider insets to grid cells based on their column.
     */
    private void getItemOffsets() {
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();//获取索引
                int spanSize = layoutParams.getSpanSize();// 每个item所跨的列数
                // For single-span cells every cell gets a 1-pixel top inset and the first column
                // (spanIndex 0) also gets a 1-pixel right inset; cells spanning more columns get
                // none.
                if (spanSize == 1) {
                    if (spanIndex == 0) {
                        outRect.top = 1;
                        outRect.right = 1;
                    } else {
                        outRect.top = 1;
                    }
                }
            }
        });
    }

    /**
     * The back key mirrors the backLL button: it closes an open panel, otherwise it finishes the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键同事有两个点击事件时
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShow) {
                disMissRecycle();
            } else {
                finish();
            }
            // Returning true marks the back key as consumed so the default handling does not run
            // as well.
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
