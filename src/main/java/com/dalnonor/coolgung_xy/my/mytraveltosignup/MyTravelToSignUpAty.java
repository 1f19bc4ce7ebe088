/*
 * Shows the current user's signed-up trips as a paged list with pull-to-refresh. initData requests
 * page 1 through HttpUtils and replaces the adapter rows, while loadMoreData requests the next
 * page and appends it. Both get their results through a MyTravelToSignUpCB registered under "115".
 * They share page, lists and mData: mData keeps the last non-empty first-page body so that
 * loadMoreData can read its total page count. An empty first page or a "1150" callback hides the
 * list and shows bgBlank, and tapping bgBlank reloads page 1.
 */
package com.dalnonor.coolgung_xy.my.mytraveltosignup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.my.MyTravelToSignUpCB;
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

public class MyTravelToSignUpAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private MyTravelToSignUpAdp myAdapter;
    private HttpUtils hu;
    /**
     * Holds only the most recently received page. After a load-more it no longer matches the
     * adapter, which keeps the rows of every page.
     */
    private List<MyTravelToSignUpDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Starts with no data and is filled only when a first-page response has at least one entry;
     * loadMoreData reads allPage from it.
     */
    private MyTravelToSignUpDBJ mData = new MyTravelToSignUpDBJ();
    /**
     * One-based number of the last page requested; initData resets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_travel_to_sign_up_atya);
        initView();
        initData();
    }

    private void initData() {
        // Switches back to the list view before each reload, so an earlier empty state does not
        // remain on screen.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTourism(context, String.valueOf(page));
        // A new HttpUtils is created for each load, and the response handler is attached to that
        // instance after the request is issued.
        hu.MyTravelToSignUpCallBack("115", new MyTravelToSignUpCB() {
            @Override
            public void send(String msg, MyTravelToSignUpDBJ data) {
                if ("115".equals(msg)) {
                    // A non-empty first page replaces both lists and becomes mData. An empty one
                    // clears the adapter rows and shows the blank placeholder instead.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mData.setData(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1150".equals(msg)) {
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void loadMoreData() {
        // The counter is raised before the range check. For example, with allPage "3" and page 3,
        // page becomes 4, the check 4 <= 3 fails, and only the toast is shown.
        page = page + 1;
        // allPage arrives as a string and is parsed here. mData must already hold a first-page
        // body; the load-more listener ensures this by requiring lists to be non-empty.
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetTourism(context, String.valueOf(page));
            hu.MyTravelToSignUpCallBack("115", new MyTravelToSignUpCB() {
                @Override
                public void send(String msg, MyTravelToSignUpDBJ data) {
                    if ("115".equals(msg)) {
                        // lists is reset to this page alone, and addList appends it after the rows
                        // already in the adapter, so earlier pages stay visible.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1150".equals(msg)) {
                        // Steps the counter back so the next load-more asks for the same page
                        // again. The placeholder appears only if nothing had been loaded before.
                        page = page - 1;
                        if (myAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("我的旅行");
        backLL.setOnClickListener(this);

        myAdapter = new MyTravelToSignUpAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more runs only after page 1 has produced rows; otherwise the footer simply
                // closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row.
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
            // Tapping the empty placeholder retries the first-page load.
            case R.id.bgBlank:
                initData();
                break;
        }
    }
}
