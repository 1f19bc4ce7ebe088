/*
 * Shows the user's part-time job sign-ups in a paged, pull-to-refresh list. initData resets to
 * page 1, sends a request through HttpUtils and registers a callback under "117". That callback
 * replaces the adapter's rows and keeps the response in mData, whose page count later bounds
 * loadMoreData. Loading more raises page, requests that page and appends its rows, and it steps
 * page back if the callback gets "1170". The first start, a pull-down and a tap on the blank
 * background all run initData, and a "1170" answer there swaps the list for the blank background.
 */
package com.dalnonor.coolgung_xy.my.myparttimejob;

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
import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.my.MyPartTimeJobSignUpCB;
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

public class MyPartTimeJobAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyPartTimeJobSignUpAdp myAdapter;
    private RelativeLayout bgBlank;

    private HttpUtils hu;
    /**
     * Holds only the latest page received, not all rows; the adapter keeps the accumulated rows.
     */
    private List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Starts empty and is filled only by a first-page answer that has rows; loadMoreData reads its
     * page count.
     */
    private MyPartTimeJobSignUpDBJ mData = new MyPartTimeJobSignUpDBJ();
    /**
     * 1-based page last requested; initData resets it and loadMoreData moves it forward.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_part_time_job_aty);
        // initView must run first, because initData and its callbacks use myAdapter, recyclerView
        // and bgBlank, which initView assigns.
        initView();
        initData();
    }

    private void initData() {
        // Every reload switches back to the list view, so a list hidden by an earlier "1170"
        // answer comes back.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetJob(context, String.valueOf(page));

        hu.MyPartTimeJobSignUpCallBack("117", new MyPartTimeJobSignUpCB() {
            @Override
            public void send(String msg, MyPartTimeJobSignUpDBJ data) {
                if ("117".equals(msg)) {
                    // A "117" answer with an empty list changes nothing; the old rows and mData
                    // stay as they were.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        // Keeps the whole data part so loadMoreData can compare page against
                        // getAllPage().
                        mData.setData(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1170".equals(msg)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        page++;
        // allPage arrives as a string and is parsed here. With allPage "3", the first two pulls
        // ask for pages 2 and 3, and the third pull raises page to 4 and only shows the toast.
        // Each later pull keeps raising page and shows the toast again.
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetJob(context, String.valueOf(page));

            hu.MyPartTimeJobSignUpCallBack("117", new MyPartTimeJobSignUpCB() {
                @Override
                public void send(String msg, MyPartTimeJobSignUpDBJ data) {
                    if ("117".equals(msg)) {
                        // lists is cleared so only this page's rows go to addList, which appends
                        // them after the rows already in the adapter.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1170".equals(msg)) {
                        // A "1170" on a later page keeps the pages already loaded, and the next
                        // pull asks for the same page again.
                        page--;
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


        titleText.setText("我的兼职");

        backLL.setOnClickListener(this);

        myAdapter = new MyPartTimeJobSignUpAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        bgBlank =(RelativeLayout) findViewById(R.id.bgBlank);
        // Tapping the blank background retries the first-page load.
        bgBlank.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(MyPartTimeJobAty.this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(MyPartTimeJobAty.this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                /**
                 * begin 刷新请求
                 */
                initData();
                /**
                 * end 刷新请求
                 * refreshlayout.finishRefresh();必须写-实现刷新中2000返回
                 */
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                /**
                 * begin 加载更多
                 */
                if (lists.size() > 0) {
                    // More is loaded only when something is already listed; with an empty list the
                    // footer closes after 500 ms without a request.
                    loadMoreData();
                    // The footer closes after a fixed 2 s, not when the response arrives.
                    refreshlayout.finishLoadmore(2000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
                /**
                 * end 加载更多
                 * refreshlayout.finishLoadmore();必须写-实现返回
                 */
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2 px gap above each row as a divider.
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
            case R.id.bgBlank:
                initData();
                break;
        }
    }
}
