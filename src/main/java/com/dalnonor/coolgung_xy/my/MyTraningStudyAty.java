/*
 * Shows a paged list of training entries. onCreate builds the views and then calls initData, which
 * resets page to 1 and requests the first page through HttpUtils; its callback either replaces the
 * adapter contents or swaps the list for the blank view. Pull-to-refresh and a tap on the blank
 * view both rerun initData, while pulling up calls loadMoreData to request the next page and
 * append it. Both paths share the page counter, the lists buffer and mData, so loadMoreData can
 * run only after initData has received a non-empty first page.
 */
package com.dalnonor.coolgung_xy.my;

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
import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung_xy.callback.my.MyTraningStudyCB;
import com.dalnonor.coolgung_xy.my.mytraningstudy.MyTraningStudyAdp;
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
 * 我的-我的培训学习 的接口
 */

public class MyTraningStudyAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Holds only the latest batch received, not the whole list, since the adapter keeps the
     * accumulated items; onLoadmore checks its size to tell whether a first page has arrived.
     */
    private List<MyTraningStudyDBJ.DataBean.ListBean> lists = new ArrayList<>();
    private HttpUtils hu;
    private MyTraningStudyAdp myAdapter;
    /**
     * Keeps the data of the last non-empty first page; loadMoreData reads the page total from it.
     */
    private MyTraningStudyDBJ mData = new MyTraningStudyDBJ();
    private RelativeLayout bgBlank;
    /**
     * 1-based number of the last page requested; initData resets it to 1 and loadMoreData
     * increments it before each request.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_traning_study_aty);
        initView();
        initData();
    }

    private void initData() {
        // Shows the list and hides the blank view before requesting, so a retry from the blank
        // view starts from the list state; the callback switches them back if the first page is
        // empty or the reply is "1180".
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTrain(context, String.valueOf(page));
        hu.MyTraningStudyCallBack("118", new MyTraningStudyCB() {

            @Override
            public void send(String msg, MyTraningStudyDBJ data) {

                if ("118".equals(msg)) {
                    // A non-empty first page replaces everything: lists and the adapter are both
                    // cleared before adding, so a refresh does not duplicate rows.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mData.setData(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the adapter and shows the blank view, whose
                        // click listener retries through initData.
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1180".equals(msg)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        // page is incremented before the bound check. For example, with page 2 and an allPage of
        // "2", page becomes 3, 3 <= 2 fails and the no-more toast appears; page stays 3 until
        // initData resets it. allPage must be a decimal string, because Integer.valueOf throws
        // NumberFormatException otherwise.
        page++;

        String thisPage = mData.getData().getAllPage();
        if (page <= Integer.valueOf(thisPage)) {
            hu = new HttpUtils(context);
            hu.okHttpGetTrain(context, String.valueOf(page));
            hu.MyTraningStudyCallBack("118", new MyTraningStudyCB() {

                @Override
                public void send(String msg, MyTraningStudyDBJ data) {
                    if ("118".equals(msg)) {
                        // lists is reused as a one-page buffer: it is cleared and refilled with
                        // just this page, and the adapter is not cleared first, so earlier pages
                        // stay in the list.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1180".equals(msg)) {
                        // The "1180" reply rolls page back, so the next pull-up asks for the same
                        // page again; the blank view appears only if the adapter holds nothing.
                        page--;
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

        titleText.setText("培训报名");
        backLL.setOnClickListener(this);
        myAdapter = new MyTraningStudyAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh reruns initData and closes the header after a fixed 2000 ms, without waiting for
        // the reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging runs only once a first page is in lists; otherwise the footer just closes
                // after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(2000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        //绑定列表Item的间距
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        // Puts a 2 px gap above every item as a divider.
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
        // Back closes the screen; a tap on the blank view retries the first-page load.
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
