/*
 * Shows the user's stored points total and a paged, pull-to-refresh list of points records.
 * onCreate runs initView before initData, because initData's callback writes to myAdapter,
 * recyclerView and bgBlank. initData restarts at page 1 and replaces the adapter contents, while
 * loadMoreData requests the next page and appends it. Loading stops once page passes the page
 * count reported by the last received page. Tapping the blank background reloads page 1.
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
import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;
import com.dalnonor.coolgung_xy.callback.my.MyCreditsCB;
import com.dalnonor.coolgung_xy.my.mycredits.MyCreditsAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCreditsAty extends AppCompatActivity implements View.OnClickListener{

    private Context context = this;
    //返回 标题
    private LinearLayout backLL;
    private TextView titleText;
    //主体
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private MyCreditsAdp myAdapter;
    private int page = 1;
    /**
     * Holds only the last received page; the adapter keeps the accumulated rows.
     */
    private List<MyCreditsDB> lists = new ArrayList<>();
    private MyCreditsDB data = new MyCreditsDB();
    //积分
    private TextView userIntegral;
    //无数据
    private RelativeLayout bgBlank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credits_aty);
        initView();
        initData();
    }

    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(context);
        // Requests page 1 and registers the "111" callback on the same new HttpUtils instance.
        hu.okHttpGetUserIntegral(context,String.valueOf(page));
        hu.MyCreditsCallBack("111", new MyCreditsCB() {
            @Override
            public void send(String msg, List<MyCreditsDB> data) {
                if ("111".equals(msg)){
                    // When the first item's isLists is false the response has no rows, so the list
                    // is cleared and the blank background is shown.
                    if (data.get(0).isLists()){
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else {
                        lists.clear();
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                }
                if ("1110".equals(msg)){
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
        // page is raised before the check; e.g. with getAllPage "2" and page 2 showing, page
        // becomes 3, which exceeds 2, so only the no-more toast appears.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpGetUserIntegral(context,String.valueOf(page));
            hu.MyCreditsCallBack("111", new MyCreditsCB() {
                @Override
                public void send(String msg, List<MyCreditsDB> data) {
                    if ("111".equals(msg) && data.get(0).isLists()){
                        lists.clear();
                        lists.addAll(data);
                        // Appended without clearing, so earlier pages stay visible.
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if ("1110".equals(msg)){
                        // On a "1110" reply the blank background appears only when nothing has
                        // been loaded at all; otherwise the current rows stay.
                        if (myAdapter.getItemCount() == 0){
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }

    private void initView() {
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        // Hidden until a response reports no rows, and made clickable so the user can retry from
        // the empty state.
        bgBlank.setVisibility(View.GONE);
        bgBlank.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("我的积分");
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backLL.setOnClickListener(this);

        userIntegral = (TextView) findViewById(R.id.userIntegral);
        // The points total comes from locally saved data under "integral", not from the list
        // request, so a refresh does not update it.
        userIntegral.setText(SpUtil.getNormalData(context,"integral"));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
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
                // Load-more needs a row in lists, because loadMoreData reads the page count from
                // lists.get(0).
                if (lists.size() > 0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else {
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
                outRect.top = 2;
            }
        });

        myAdapter = new MyCreditsAdp(context);
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            // Tapping the empty-state background reloads from page 1.
            case R.id.bgBlank:
                initData();
                break;
        }
    }
}
