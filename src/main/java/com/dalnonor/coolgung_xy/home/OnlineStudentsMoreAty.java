/*
 * Shows a paged two-column grid of online-car student entries fetched through HttpUtils. A row of
 * four tabs filters the grid by region or sorts it by price or clicks, and an overlay panel lists
 * the regions to choose from. onCreate binds the views, sets the title from the intent, then
 * requests page one and the region list. Each request registers a callback keyed by string codes,
 * and that callback updates lists, mData and the adapters. The filters live in rgnId, price and
 * clicks, which every list request reads, and isShow tracks the open panel so both back paths
 * close it before leaving.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.callback.JobAddressCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarListCB;
import com.dalnonor.coolgung_xy.onlinestudents.OnlineStudentsAdp;
import com.dalnonor.coolgung_xy.parttimejob.HintAdapter;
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

/**
 *
 * 学员培训更多 跳转页面——网络车学生列表
 */
public class OnlineStudentsMoreAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field so the anonymous callbacks and each new HttpUtils get the activity as their
     * Context.
     */
    private Context context = this;

    private RecyclerView recyclerView, twoRecyclerView;

    private LinearLayout backLL, oneCheckLL, twoCheckLL, threeCheckLL, fourCheckLL;

    private TextView titleText;
    private TextView oneTt, twoTt, threeTt, fourTt;

    private ImageView onePic, twoPic, threePic, fourPic;

    private int option = 0;

    private OnlineStudentsAdp myAdapter;

    private RefreshLayout refreshLayout;

    private HintAdapter hintAdapter;

    private RelativeLayout hintRL, topRL, bottomRL, bgBlank;

    /**
     * These three strings go as they are into every list request, where an empty value means no
     * filter; chooseBg sets price and clicks to "1" or "2".
     */
    private String rgnId = "";//地区id
    private String price = "";//价格
    private String clicks = "";//评分

    /**
     * Each request builds a new HttpUtils, so this field only refers to the most recent one.
     */
    private HttpUtils hu;

    /**
     * Holds only the rows of the latest response page, because it is cleared before each response
     * is copied in; the load-more listener uses its size to decide whether paging is allowed at
     * all.
     */
    private List<OnLineCarListDBJ.DataBean.ListBean> lists = new ArrayList<>();

    /**
     * Keeps the data of the last successful non-empty response; loadMoreData reads getAllPage from
     * it to know when to stop.
     */
    private OnLineCarListDBJ mData = new OnLineCarListDBJ();

    /**
     * One-based page number: initList resets it to 1, and loadMoreData raises it before asking and
     * lowers it again on a failed reply.
     */
    private int page = 1;

    private String titleString;

    private boolean isShow = false;//back事件处理

    private boolean haveAddress = false;//是否获取到地区

    /**
     * Copy of the region list filled by initAddress; showRecycleAddress hands it to hintAdapter
     * every time the panel opens.
     */
    private List<HintTitleDBJ.DataBean> mBaseData = new ArrayList<>();
    private HintTitleDBJ mBaseHintData = new HintTitleDBJ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first: initDataFirst writes titleText, and the initList callback
        // touches recyclerView, bgBlank and myAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_more_aty);
        initView();
        initDataFirst();
        initList();
        initAddress();
    }

    private void initAddress() {
        hu = new HttpUtils(context);
        hu.okHttpDriverArea(context);
        // On "217" the region list is replaced and haveAddress set; on "2170" only the flag is
        // cleared and any earlier list stays in mBaseData.
        hu.JobAddressCallBack("217", new JobAddressCB() {
            @Override
            public void send(String msg, HintTitleDBJ data) {
                if ("217".equals(msg)) {
                    haveAddress = true;
                    mBaseData.clear();
                    mBaseData.addAll(data.getData());
                    mBaseHintData.setData(data.getData());
                } else if ("2170".equals(msg)) {
                    haveAddress = false;
                }
            }
        });
    }

    private void initList() {
        // Reloads from page 1 with the current filters. A success with rows replaces the adapter
        // contents, while a success with an empty list changes nothing on screen. Any other code
        // empties the adapter and shows bgBlank.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetDriverList(context, String.valueOf(page), rgnId, price,clicks);
        hu.OnLineCarListCallBack("212", new OnLineCarListCB() {
            @Override
            public void send(String msg, OnLineCarListDBJ data) {
                if ("212".equals(msg)) {
                    //请求成功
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
                } else if ("2120".equals(msg)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    //暂时无数据
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    //无连接 或者请求失败
                }
            }
        });
    }

    private void loadMoreData() {
        // The page is raised before the check. For example, with getAllPage 3 and page 3, page
        // becomes 4, which exceeds 3, so the toast shows.
        page++;
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetDriverList(context, String.valueOf(page), rgnId, price,clicks);
            hu.OnLineCarListCallBack("212", new OnLineCarListCB() {
                @Override
                public void send(String msg, OnLineCarListDBJ data) {
                    if ("212".equals(msg)) {
                        //请求成功
                        if (data.getData().getList().size() > 0) {
                            lists.clear();
                            mData.setData(data.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            // Unlike initList, the adapter is not cleared here, so the rows
                            // already shown are kept.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("2120".equals(msg)) {
                        // A failed or empty later page keeps the rows shown so far and steps the
                        // page back so the same page is asked for again.
                        page--;
                        //暂时无数据
                    } else {
                        page--;
                        //无连接 或者请求失败
                    }
                }
            });
        } else {
            // The page is not stepped back in this branch; the next initList resets it to 1.
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    private void initDataFirst() {
        titleString = getIntent().getStringExtra("title_name");
        titleText.setText(titleString);
    }

    private void initView() {
        bottomRL = (RelativeLayout) findViewById(R.id.bottomRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);

        twoRecyclerView = (RecyclerView) findViewById(R.id.twoRecyclerView);

        hintRL = (RelativeLayout) findViewById(R.id.hintRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        titleText = (TextView) findViewById(R.id.titleText);

        //顶部切换按钮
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

        myAdapter = new OnlineStudentsAdp(context);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The classic header drives pull-to-refresh, and the ball footer drives load-more.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initList();
                // The spinner closes after a fixed 2000 ms, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //load more
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        GridLayoutManager gm = new GridLayoutManager(context, 2);
        // RecyclerView adds up the insets of all its decorations. A one-span cell here therefore
        // gets 1 + 5 = 6px on top, plus the 1px right gap when it sits in the left column.
        getItemOffsets();
        recyclerView.setLayoutManager(gm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 5;
            }
        });

        twoRecycleView();

        firstUi();

        recyclerView.setAdapter(myAdapter);

        oneCheckLL.setOnClickListener(this);
        twoCheckLL.setOnClickListener(this);
        threeCheckLL.setOnClickListener(this);
        fourCheckLL.setOnClickListener(this);

        backLL.setOnClickListener(this);
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
    }

    private void twoRecycleView() {
        hintAdapter = new HintAdapter(context);
        // This three-column grid holds the region choices, and auto-measure lets it size to its
        // content. The shared decoration gives a 1px right gap only after the first column, and
        // the top offset adds up to 1 + 2 = 3px.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        getItemOffsets(twoRecyclerView);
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

    @Override
    public void onClick(View v) {
        // For tabs two to four, chooseBg runs before initList because it sets the filter fields
        // that the request reads.
        switch (v.getId()) {
            //返回按钮
            case R.id.backLL:
                // Same rule as the hardware back key: an open panel is closed first, and the
                // screen finishes only when no panel is open.
                if (isShow) {
                    disMissRecycle();
                } else {
                    finish();
                }
                break;
            //顶部切换按钮
            case R.id.oneCheckLL:
                chooseBg(R.id.oneCheckLL);
                break;

            case R.id.twoCheckLL:
                chooseBg(R.id.twoCheckLL);
                initList();
                break;

            case R.id.threeCheckLL:
                chooseBg(R.id.threeCheckLL);
                initList();
                break;

            case R.id.fourCheckLL:
                chooseBg(R.id.fourCheckLL);
                initList();
                break;

            // Taps on the areas around the panel close it without reloading the list.
            case R.id.topRL:
                disMissRecycle();
                break;
            case R.id.bottomRL:
                disMissRecycle();
                break;
            default:
                break;
        }
    }

    public void chooseBg(int id) {
        // Any tab tap drops the region filter, so the tabs other than one reload without a region.
        // The price and clicks tabs each clear the other's sort, so only one order is sent.
        rgnId = "";
        if (isShow) {
            disMissRecycle();
        }
        // Every tab is reset to black text and the plain down arrow, then only the chosen tab is
        // highlighted below.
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

                // Tab one only opens the region panel; the list reloads once a region is picked.
                // If the region list has not arrived, the panel opens without being refilled.
                isShow = true;
                hintRL.setVisibility(View.VISIBLE);
                if (haveAddress) {
                    showRecycleAddress();
                }
                oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                onePic.setImageResource(R.mipmap.turn_top_per_pic);
                break;
            case R.id.twoCheckLL:
                clicks = "";
                // Price cycles "" → "1" → "2" → "1", so three taps send 1, 2, then 1. Tab three
                // resets price to "", so coming back to tab two starts at "1" again.
                if ("".equals(price)) {
                    price = "1";
                    twoPic.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("1".equals(price)) {
                    price = "2";
                    twoPic.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("2".equals(price)) {
                    price = "1";
                    twoPic.setImageResource(R.mipmap.turn_down_per_pic);
                }
                twoTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.threeCheckLL:
                price = "";
                // Clicks follows the same cycle as price, and tab two resets it to "" in turn.
                if ("".equals(clicks)) {
                    clicks = "1";
                    threePic.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("1".equals(clicks)) {
                    clicks = "2";
                    threePic.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("2".equals(clicks)) {
                    clicks = "1";
                    threePic.setImageResource(R.mipmap.turn_down_per_pic);
                }
                threeTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.fourCheckLL:
                // Tab four only changes its highlight; the region cleared in chooseBg and the
                // reload in onClick are the only effects on the list.
                fourTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                fourPic.setImageResource(R.mipmap.turn_down_per_pic);
                break;
            default:
                break;
        }
    }

    /**
     * 弹框消失
     */
    private void disMissRecycle() {
        // Only hides the panel and clears the flag; the list is not reloaded here.
        isShow = false;
        hintRL.setVisibility(View.GONE);
    }

    /**
     * 地区回调
     */
    private void showRecycleAddress() {
        // The adapter is refilled from mBaseData on each opening, and a fresh callback is
        // registered. On "777", the fourth argument becomes rgnId, the panel closes, and page 1
        // reloads while keeping the current price and clicks values.
        hintAdapter.clearList();
        hintAdapter.addList(mBaseData);
        hintAdapter.notifyDataSetChanged();
        hintAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("777".equals(msg)) {
                    rgnId = string;
                    isShow = false;
                    disMissRecycle();
                    initList();
                }
            }
        });
    }

    private void firstUi() {
        // At start, tab one is highlighted with the down arrow, matching the empty filters the
        // first request sends.
        oneTt.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        onePic.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /**
     * Without an argument this decorates recyclerView; the region panel passes twoRecyclerView.
     * For one-span items in the two-column grid, the left cell gets a 1px top and
     * right gap and the right cell a 1px top gap, which leaves a 1px line between cells.
     */
    private void getItemOffsets() {
        getItemOffsets(recyclerView);
    }

    private void getItemOffsets(RecyclerView target) {
        target.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The cast assumes a GridLayoutManager, which both lists use.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

                int spanIndex = layoutParams.getSpanIndex();

                int spanSize = layoutParams.getSpanSize();

                // Items spanning more than one column get no offsets from this decoration.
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
     * 系统回掉事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the activity only finishes when the
        // region panel is already closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isShow) {
                disMissRecycle();
            } else {
                finish();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }

}
