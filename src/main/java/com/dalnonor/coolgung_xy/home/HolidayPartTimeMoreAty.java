/*
 * Shows a paginated list of part-time jobs for the category passed in the launching Intent, with a
 * dropdown panel (hintRL) that offers work-area, job-type and settle-mode filters. onCreate binds
 * the views, reads the title and category, fetches page 1, requests the area options, and builds
 * the fixed type and settle-mode option lists. Filter state lives in the workArea, type and
 * settleMode fields; picking an option in the panel sets one of them, hides the panel and calls
 * initList, which starts again from page 1. Pull-down refresh reloads page 1, and pull-up calls
 * loadMoreData, which appends the next page while page stays within the page count from the last
 * response. isShow tracks whether the panel is open, so the back button and back key close the
 * panel before they finish the activity.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobListCB;
import com.dalnonor.coolgung_xy.parttimejob.HintAdapter;
import com.dalnonor.coolgung_xy.parttimejob.PartTimeJobAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HolidayPartTimeMoreAty extends AppCompatActivity implements View.OnClickListener{

    /**
     * The activity itself, passed to the adapters, to HttpUtils and to colour lookups.
     */
    private Context context = this;
    private RelativeLayout bottomRL,topRL,hintRL,bgBlank;
    private HintAdapter hintAdapter;
    private LinearLayout backLL,oneCheckLL,twoCheckLL,threeCheckLL,fourCheckLL;
    private RecyclerView recyclerView;
    private PartTimeJobAdp myAdapter;
    private RefreshLayout refreshLayout;
    private RecyclerView twoRecyclerView;
    private String titleString;
    private TextView titleText,oneTt,twoTt,threeTt,fourTt;
    private ImageView onePic,twoPic,threePic,fourPic;
    private HttpUtils hu;
    private int option = 0;
    /**
     * Holds only the items of the latest successful response; each response clears it first, so it
     * is a one-page buffer and not the accumulated list. The load-more listener checks its size to
     * decide whether paging is allowed.
     */
    private List<JobListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data of the last non-empty response; loadMoreData reads its total page count.
     */
    private JobListDBJ mData = new JobListDBJ();
    /**
     * 1-based page number, sent to the server as a string.
     */
    private int page = 1;
    /**
     * Filters sent with every list request: category comes from the Intent, and the other three
     * start empty and are emptied again by chooseBg.
     */
    private String category = "";
    private String workArea = "";
    private String type = "";
    private String settleMode = "";
    /**
     * True while the filter panel is visible; backLL and the back key read it to decide between
     * closing the panel and finishing.
     */
    private boolean isShow = false;
    /**
     * Set by the area callback; when false, opening the area tab shows an empty panel.
     */
    private boolean haveAddress = false;
    /**
     * Option lists for the area, type and settle-mode tabs, in that order.
     */
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataTwo = new ArrayList<>();
    private List<HintTitleDBJ.DataBean> mBaseDataThree = new ArrayList<>();
    /**
     * Scratch reference used while building option lists; each loop pass assigns a new object, so
     * the list entries are distinct.
     */
    private HintTitleDBJ.DataBean mBase;
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();
    /**
     * Index 0 is skipped by initType, so indices 1 to 6 become option codes "1" to "6".
     */
    private String[] types = {"", "校园",  "家教",  "服务", "推广", "线上","全职"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_part_time_more_aty);
        // initView must run first because initDataFirst writes to titleText, and initDataFirst
        // must run before initList because the first request uses the category read from the
        // Intent.
        initView();
        initDataFirst();
        initList();
        initAddress();
        initType();
        initOverPay();
    }

    /**
     * Builds the settle-mode options for the third tab, codes "1" to "3": 日结, 月结, 周结.
     */
    private void initOverPay() {
        mBaseDataThree.clear();
        for (int i=1;i<4;i++){
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            if (i == 1){
                mBase.setName("日结");
            }else if (i == 3){
                mBase.setName("周结");
            }else if (i == 2){
                mBase.setName("月结");
            }
            // Entries are added in code order, so 周结 (code 3) comes after 月结 (code 2) in the
            // panel.
            mBaseDataThree.add(mBase);
        }
    }

    /**
     * Builds the type options from types, skipping the empty slot 0: i = 1 gives code "1", name 校园
     * at position 0, and i = 6 gives code "6", name 全职 at position 5. Because the list is cleared
     * and filled in ascending order, add(i-1, ...) appends.
     */
    private void initType() {
        mBaseDataTwo.clear();
        for (int i=1;i<types.length;i++){
            mBase = new HintTitleDBJ.DataBean();
            mBase.setCode(String.valueOf(i));
            mBase.setName(types[i]);
            mBaseDataTwo.add(i-1,mBase);
        }
    }

    /**
     * Starts the work-area request, then registers a callback tagged "777". A "777" message copies
     * the returned options into mBaseData and mBaseHintData and sets haveAddress; "7777" clears
     * the flag, and any other message changes nothing.
     */
    private void initAddress() {
        hu = new HttpUtils(context);
        hu.okHttpWorkArea(context);
        hu.JobAddressCallBack("777", new JobAddressCB() {
            @Override
            public void send(String msg, HintTitleDBJ data) {
                if ("777".equals(msg)){
                    Log.e("进入这里了","--------");
                    haveAddress = true;
                    mBaseData.clear();
                    mBaseData.addAll(data.getData());
                    mBaseHintData.setData(data.getData());
                }else if ("7777".equals(msg)){
                    haveAddress = false;
                }
            }
        });
    }

    /**
     * Restarts paging at page 1 and requests the list with the current filters through a new
     * HttpUtils. A "191" message with items replaces the shown list; "1910" and any other message
     * empty the adapter and show the bgBlank view instead.
     */
    private void initList() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetJobList(context,String.valueOf(page),category,workArea,type,settleMode);
        hu.JobListCallBack("191", new JobListCB() {
            @Override
            public void send(String msg, JobListDBJ data) {
                if ("191".equals(msg)){
                    // A "191" response with an empty list skips every branch, so whatever was
                    // shown before stays on screen.
                    if (data.getData().getList().size()>0){
                        lists.clear();
                        mData.setData(data.getData());
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        // Clearing the adapter before adding makes page 1 replace the old results
                        // instead of appending to them.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if ("1910".equals(msg)){
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Increments page first, then compares it with the page count from the last response. For
     * example, with 3 pages and page at 3, page becomes 4, which is greater than 3, so only the
     * toast is shown. page is not decremented in that branch, so it keeps rising with each further
     * pull until initList sets it back to 1.
     */
    private void loadMoreData() {
        page++;
        if (page<=mData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetJobList(context,String.valueOf(page),category,workArea,type,settleMode);
            hu.JobListCallBack("191", new JobListCB() {
                @Override
                public void send(String msg, JobListDBJ data) {
                    if("191".equals(msg)){
                        if (data.getData().getList().size()>0){
                            lists.clear();
                            mData.setData(data.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            // No clearList here, so this page is appended after the rows already
                            // in the adapter; lists holds only this page, so earlier rows are not
                            // added twice.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    }else if ("1910".equals(msg)){
                        // Rolls page back so the next pull asks for the same page again.
                        page--;
                    }else {
                        page--;
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }


    /**
     * getStringExtra returns null when an extra is absent, and that null then replaces the empty
     * default of category.
     */
    private void initDataFirst() {
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        category = intent.getStringExtra("category");
        titleText.setText(titleString);
    }

    private void initView() {
        hintAdapter = new HintAdapter(context);
        bottomRL = (RelativeLayout) findViewById(R.id.bottomRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);
        twoRecyclerView = (RecyclerView) findViewById(R.id.twoRecyclerView);
        hintRL = (RelativeLayout) findViewById(R.id.hintRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        titleText = (TextView) findViewById(R.id.titleText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        oneCheckLL = (LinearLayout) findViewById(R.id.oneCheckLL);
        twoCheckLL = (LinearLayout) findViewById(R.id.twoCheckLL);
        threeCheckLL = (LinearLayout) findViewById(R.id.threeCheckLL);
        fourCheckLL = (LinearLayout) findViewById(R.id.fourCheckLL);
        oneTt = (TextView) findViewById(R.id.oneTt);
        twoTt = (TextView) findViewById(R.id.twoTt);
        threeTt = (TextView) findViewById(R.id.threeTt);
        fourTt = (TextView) findViewById(R.id.fourTt);
        onePic = (ImageView) findViewById(R.id.onePic);
        twoPic = (ImageView) findViewById(R.id.twoPic);
        threePic = (ImageView) findViewById(R.id.threePic);
        fourPic = (ImageView) findViewById(R.id.fourPic);
        // Created before the RecyclerView lookup and attached to it further down, after the layout
        // manager is set.
        myAdapter = new PartTimeJobAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initList();
                // Ends the header animation after 2000 ms no matter when the request returns; the
                // list updates separately when the callback fires.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging only runs after a response that had items; otherwise the footer closes
                // after 500 ms without a request.
                if (lists.size()>0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else {
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        //设置栏目为线性的
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every job row a 15-pixel top gap (raw pixels, not dp).
                outRect.top = 15;
            }
        });
        recyclerView.setAdapter(myAdapter);
        // twoRecycleView creates a new HintAdapter and attaches it to the panel grid, so that
        // instance is the one the show methods later fill.
        twoRecycleView();
        // Highlights the first tab before any click, because chooseBg only restyles tabs when it
        // is called.
        firstUi();
        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
    }

    /**
     * The first three tabs only open the panel, and the list reloads once an option is picked.
     * fourCheckLL has no panel, so it clears the filters through chooseBg and reloads at once.
     * Taps on topRL or bottomRL just close the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                if (isShow){
                    disMissRecycle();
                }else {
                    finish();
                }
                break;
            case R.id.bottomRL:
                disMissRecycle();
                break;
            case R.id.fourCheckLL:
                chooseBg(R.id.fourCheckLL);
                initList();
                break;
            case R.id.oneCheckLL:
                chooseBg(R.id.oneCheckLL);
                break;
            case R.id.threeCheckLL:
                chooseBg(R.id.threeCheckLL);
                break;
            case R.id.topRL:
                disMissRecycle();
                break;
            case R.id.twoCheckLL:
                chooseBg(R.id.twoCheckLL);
                break;
            default:
                break;
        }
    }
    //首次进入的界面
    private void firstUi(){
        oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }
    //开关按钮
    public void chooseBg(int id){
        workArea = "";
        type = "";
        settleMode = "";
        if (isShow){
            disMissRecycle();
        }
        oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        twoTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        threeTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        fourTt.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        onePic.setImageResource(R.mipmap.turn_down_nor_pic);
        twoPic.setImageResource(R.mipmap.turn_down_nor_pic);
        threePic.setImageResource(R.mipmap.turn_down_nor_pic);
        fourPic.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (id){
            case R.id.fourCheckLL:
                //没有列表可以点击
                fourTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
            case R.id.oneCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                if (haveAddress){
                    showRecycleAddress();
                } else {
                    // With no area data, the panel opens with an empty grid instead of stale
                    // options from another tab.
                    hintAdapter.clearList();
                    hintAdapter.notifyDataSetChanged();
                }
                oneTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.threeCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleMode();

                threeTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                threePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                showRecycleType();

                twoTt.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                twoPic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            default:
                break;
        }
    }
    //结算方式
    private void showRecycleMode(){
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataThree);
        hintAdapter.notifyDataSetChanged();

        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)){
                    settleMode = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });



    }
    //工作类型
    private void showRecycleType(){
        hintAdapter.clearList();
        hintAdapter.addList(mBaseDataTwo);
        hintAdapter.notifyDataSetChanged();

        // Same flow as the settle-mode tab, but the fourth argument becomes type.
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)){
                    type = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });

    }
    //工作区域选项
    private void showRecycleAddress(){
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)){
                    // Unlike the type and settle-mode tabs, the area tab takes the second callback
                    // argument.
                    workArea = value;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    //初始化栏目
    private void twoRecycleView(){
        hintAdapter = new HintAdapter(context);
        //设置栏目为三列网格
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        getItemOffsets();
        twoRecyclerView.setLayoutManager(gridLayoutManager);
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        twoRecyclerView.setAdapter(hintAdapter);
    }
    //隐藏
    private void disMissRecycle(){
        // Only hides the panel; the tab highlight set by chooseBg stays as it is.
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }


    //通过layoutParam.getSpanIndex()获得在第几列，
    // layoutParam.getSpanSize()获得占几个格子，据此设置偏移距离
    private void getItemOffsets(){
        twoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                int spanSize = layoutParams.getSpanSize();
                if(spanSize==1){
                    if(spanIndex==0){
                        outRect.top = 1;
                        outRect.right = 1;
                    }else{
                        outRect.top = 1;
                    }
                }
            }
        });

    }
    //按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyKnown;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                if (isShow){
                    disMissRecycle();
                }else {
                    finish();
                }
                // Returning true stops the framework from running its own back handling after the
                // panel has been closed.
                return isKeyKnown=true;
            }
            default: {
                isKeyKnown=super.onKeyDown(keyCode,event);
            }
        }
        return isKeyKnown;
    }

}
