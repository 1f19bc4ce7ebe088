/*
 * Shows a paged list of travel plans that the user can sort by count, time or price, with
 * pull-to-refresh and load-more. onCreate builds the views, reads the title and type filter from
 * the launching intent, then fetches page 1 through HttpUtils. Tapping a sort header runs chooseBg
 * to set exactly one sort key and clear the others, then initData reloads from page 1. Responses
 * come back through a TravelPlanListCB callback whose message string selects between filling the
 * adapter and showing the blank view. loadMoreData reads the page count from the last successful
 * response to decide whether another page exists.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung_xy.travel.TravelPlanMoreAdp;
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

public class TravelPlanMoreAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private int option = 0;
    /**
     * Holds only the items of the most recent response page; it is cleared before each fill and
     * then handed to the adapter.
     */
    private List<TravelPlanListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Last successful response. Until one arrives, its getData() may be null, which the load-more
     * listener checks before paging.
     */
    private TravelPlanListDBJ listData = new TravelPlanListDBJ();
    private HttpUtils hu;
    /**
     * One-based page index: initData resets it to 1, loadMoreData advances it and steps it back
     * when the request does not succeed.
     */
    private int page = 1;
    private String stydyMode = "";
    private String typeId = "";
    /**
     * Sort parameters sent with every request. After chooseBg at most one is non-empty: "2" pairs
     * with the down icon and "1" with the top icon. The initial count "2" matches countDownOrTop
     * 11.
     */
    private String time = "", count = "2", price = "";
    /**
     * Toggle states: the tens digit picks the key (1 count, 2 time, 3 price) and the units digit
     * is 0 inactive, 1 down, 2 top.
     */
    private int countDownOrTop = 11, timeDownOrTop = 20, priceDownOrTop = 30;

    private RelativeLayout bgBlank;
    private TextView titleText, firstText, secondText, thirdText;
    private LinearLayout backLL, firstLL, secondLL, thirdLL;
    private ImageView oneImage, twoImage, threeImage;
    private String titleString;
    private TravelPlanMoreAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initDataFirst, which writes into titleText. initDataFirst must
        // run before initData so that typeId is set before the first request.
        setContentView(R.layout.activity_travel_plan_more_aty);
        initView();
        initDataFirst();
        initData();
    }

    /**
     * Reloads page 1 with the current filters. A non-empty "173" reply replaces the adapter's
     * content. An empty "173" reply leaves the screen as it was. Any other message clears the
     * adapter and shows the blank view.
     */
    private void initData() {
        page = 1;
        hu = new HttpUtils(context);
        // The two trailing tags are the message values the callback later receives; the callback
        // is registered under "173".
        hu.okHttpGetTravelPlanList(context, String.valueOf(page), typeId, time, count, price, "1730", "173");
        hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
            @Override
            public void send(String msg, TravelPlanListDBJ data) {
                if ("173".equals(msg)) {
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        // Clearing first makes the adapter hold only page 1, unlike loadMoreData,
                        // which appends.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1730".equals(msg)) {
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
     * The page is incremented before the bound check. For example, with getAllPage() of 3 and page
     * 2, page becomes 3 and is requested. From page 3 it becomes 4 and the no-more toast is shown
     * instead.
     */
    private void loadMoreData() {
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetTravelPlanList(context, String.valueOf(page), typeId, time, count, price, "1730", "173");
            hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
                @Override
                public void send(String msg, TravelPlanListDBJ data) {
                    if ("173".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            lists.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            lists.addAll(data.getData().getList());
                            // Without a clearList call, the adapter accumulates pages while lists
                            // carries just the new one.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1730".equals(msg)) {
                        // Undoing the increment makes the next load-more retry the same page.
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

    private void initDataFirst() {
        Intent intent = getIntent();
        // The header text is the intent's title extra followed by a fixed suffix.
        titleString = intent.getStringExtra("title_name");
        titleText.setText(titleString + "选择");

        // Extras overwrite the empty defaults only when present, so a missing typeId is sent as
        // "".
        if (intent.getStringExtra("studymode") != null) {
            stydyMode = intent.getStringExtra("studymode");

        }
        if (intent.getStringExtra("typeId") != null) {
            typeId = intent.getStringExtra("typeId");

        }
    }

    private void initView() {
        oneImage = (ImageView) findViewById(R.id.oneImage);
        twoImage = (ImageView) findViewById(R.id.twoImage);
        threeImage = (ImageView) findViewById(R.id.threeImage);

        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        titleText = (TextView) findViewById(R.id.titleText);
        firstText = (TextView) findViewById(R.id.firstText);
        secondText = (TextView) findViewById(R.id.secondText);
        thirdText = (TextView) findViewById(R.id.thirdText);
        firstLL = (LinearLayout) findViewById(R.id.firstLL);
        secondLL = (LinearLayout) findViewById(R.id.secondLL);
        thirdLL = (LinearLayout) findViewById(R.id.thirdLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        firstLL.setOnClickListener(this);
        secondLL.setOnClickListener(this);
        thirdLL.setOnClickListener(this);
        // Highlights the count header at start, matching the default count sort of "2".
        firstUI();

        myAdapter = new TravelPlanMoreAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //清空数据
                initData();

                // The header closes after 2000 ms whether or not the request has returned.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skips paging while listData still has no data from a successful response; the
                // footer is still closed below.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        // Adds a 2-pixel gap above every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.firstLL:
                // Each header records its index, recomputes the sort through chooseBg, then
                // reloads from page 1.
                option = 0;
                chooseBg(R.id.firstLL);
                initData();
                break;
            case R.id.secondLL:
                option = 1;
                chooseBg(R.id.secondLL);
                initData();
                break;
            case R.id.thirdLL:
                option = 2;
                chooseBg(R.id.thirdLL);
                initData();
                break;
        }
    }

    private void firstUI() {
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
    }

    /**
     * Clears all three sort strings, icons and header colours, then advances the tapped key's
     * toggle and highlights it. The other keys return to their inactive states, so switching
     * headers always starts the newly chosen key at down. For example, if time is on 21 and the
     * user taps count, timeDownOrTop becomes 20 and countDownOrTop goes from 10 to 11 with count
     * "2".
     */
    public void chooseBg(int id) {
        time = "";
        count ="";
        price = "";
        oneImage.setImageResource(R.mipmap.two_nor_nor_pic);
        twoImage.setImageResource(R.mipmap.two_nor_nor_pic);
        threeImage.setImageResource(R.mipmap.two_nor_nor_pic);

        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        secondText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        switch (id) {
            case R.id.firstLL:
                timeDownOrTop = 20;
                priceDownOrTop= 30;
                // States 10 and 12 both lead to 11. The first tap on an inactive header therefore
                // gives down ("2"), and repeated taps alternate between down and top.
                if (10 == countDownOrTop) {
                    countDownOrTop = 11;
                    count = "2";
                    oneImage.setImageResource(R.mipmap.two_down_per_pic);
                } else if (11 == countDownOrTop) {
                    countDownOrTop = 12;
                    count = "1";
                    oneImage.setImageResource(R.mipmap.two_top_per_pic);
                } else if (12 == countDownOrTop) {
                    countDownOrTop = 11;
                    count = "2";
                    oneImage.setImageResource(R.mipmap.two_down_per_pic);
                }
                firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.secondLL:
                countDownOrTop = 10;
                priceDownOrTop= 30;
                // Same cycle as count: 20 or 22 becomes 21 with time "2", and 21 becomes 22 with
                // time "1".
                if (20 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    time = "2";
                    twoImage.setImageResource(R.mipmap.two_down_per_pic);
                } else if (21 == timeDownOrTop) {
                    timeDownOrTop = 22;
                    time = "1";
                    twoImage.setImageResource(R.mipmap.two_top_per_pic);
                } else if (22 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    time = "2";
                    twoImage.setImageResource(R.mipmap.two_down_per_pic);
                }
                secondText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.thirdLL:
                countDownOrTop = 10;
                timeDownOrTop = 20;
                // Same cycle for price: 30 or 32 becomes 31 with price "2", and 31 becomes 32 with
                // price "1".
                if (30 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    price = "2";
                    threeImage.setImageResource(R.mipmap.two_down_per_pic);
                } else if (31 == priceDownOrTop) {
                    priceDownOrTop = 32;
                    price = "1";
                    threeImage.setImageResource(R.mipmap.two_top_per_pic);
                } else if (32 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    price = "2";
                    threeImage.setImageResource(R.mipmap.two_down_per_pic);
                }
                thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }
    }
}
