/*
 * Shows the user's fund records as a paged list with two tabs, chosen by selectType: 1 for dealTT
 * and 2 for rechargeTT. initData requests page 1 for the current type and replaces the adapter
 * rows, while loadMoreData requests the next page and appends it. Both get their results through a
 * MyWalletDetailsCB registered under "112". Tapping a tab sets selectType, restyles the tabs with
 * changeUI and reloads from page 1, so the rows of the previous type are replaced. The total page
 * count is read from the first record in lists.
 */
package com.dalnonor.coolgung_xy.my.mywallet;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletDetailsCB;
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
 * 功能: 我的-我的钱包-资金明细
 */

public class MyWalletDetailsAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private MyWalletDetailsAdp myAdapter;
    private HttpUtils hu;
    /**
     * Holds only the records of the most recent page; the adapter collects them across pages.
     */
    private List<MyWalletDetailsDB> lists = new ArrayList<>();
    private MyWalletDetailsDB data = new MyWalletDetailsDB();
    /**
     * page counts from 1. selectType is sent with each request and starts at 1, the deal tab.
     */
    private int page = 1, selectType = 1;
    private TextView dealTT, rechargeTT;
    private LinearLayout dealLL, rechargeLL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_details_aty);
        initView();
        initData();
    }

    private void initData() {
        // Shows the list again before each reload, so an earlier empty state is cleared.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        // Page and type are both sent as strings. A new HttpUtils is created for each load, and
        // the handler is attached to it.
        hu.okHttpGetUserCoin(context, String.valueOf(page), String.valueOf(selectType));
        hu.MyWalletDetailsCallBack("112", new MyWalletDetailsCB() {
            @Override
            public void send(String msg, List<MyWalletDetailsDB> data) {
                if ("112".equals(msg)) {
                    // The rows are replaced only when the first record's isLists flag is true;
                    // otherwise the screen keeps whatever it already shows.
                    if (data.get(0).isLists()) {
                        Log.e("进入了", "sada");
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1120".equals(msg)) {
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
        // The counter is raised before the check. For example, with allPage "2", page goes 1 to 2
        // and loads; the next attempt makes page 3, fails 3 <= 2, and shows the toast.
        page = page + 1;
        // allPage is read from lists.get(0), so lists must be non-empty. The load-more listener
        // only calls this method in that case.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetUserCoin(context, String.valueOf(page), String.valueOf(selectType));
            hu.MyWalletDetailsCallBack("112", new MyWalletDetailsCB() {
                @Override
                public void send(String msg, List<MyWalletDetailsDB> data) {
                    if ("112".equals(msg)) {
                        // lists is reset to the new page, which is then appended after the rows
                        // already in the adapter.
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1120".equals(msg) && myAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }


    private void initView() {
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("资金明细");
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backLL.setOnClickListener(this);

        dealTT = (TextView) findViewById(R.id.dealTT);
        rechargeTT = (TextView) findViewById(R.id.rechargeTT);
        dealTT.setOnClickListener(this);
        rechargeTT.setOnClickListener(this);
        dealLL = (LinearLayout) findViewById(R.id.dealLL);
        rechargeLL = (LinearLayout) findViewById(R.id.rechargeLL);

        myAdapter = new MyWalletDetailsAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        // Hidden from the start; initData hides it again on every reload.
        bgBlank.setVisibility(View.GONE);
        bgBlank.setOnClickListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms delay, not when the data arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is tried only once a first page has filled lists; otherwise the footer
                // just closes after 500 ms.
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
            // Tapping the empty placeholder reloads page 1 for the current type.
            case R.id.bgBlank:
                initData();
                break;
            case R.id.dealTT:
                // The type is set before initData runs, so the new request already uses it; the
                // tab is restyled first.
                selectType = 1;
                changeUI(R.id.dealTT);
                initData();
                break;
            case R.id.rechargeTT:
                selectType = 2;
                changeUI(R.id.rechargeTT);
                initData();
                break;
        }
    }

    /**
     * Resets both tabs to black text and hides both indicator layouts, then colours only the
     * chosen tab with colorTheme and shows its layout. Any other id leaves both tabs in the reset
     * state.
     */
    private void changeUI(int id) {
        dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        dealLL.setVisibility(View.GONE);
        rechargeLL.setVisibility(View.GONE);
        switch (id) {
            case R.id.dealTT:
                dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                dealLL.setVisibility(View.VISIBLE);
                break;
            case R.id.rechargeTT:
                rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                rechargeLL.setVisibility(View.VISIBLE);
                break;
        }
    }


}
