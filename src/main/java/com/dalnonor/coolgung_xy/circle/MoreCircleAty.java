/*
 * Shows a paged two-column grid of topics for the category passed in the "type" intent extra.
 * initData loads page 1 and replaces the adapter contents. initMoreData appends later pages while
 * page stays within getAllPage() from the last stored response. Pull-to-refresh calls initData,
 * and load-more calls initMoreData only after a page with items has arrived. onCreate reads the
 * extra and builds the views before the first request, since the request uses type and the
 * callback uses myAdapter and bgBlank.
 */
package com.dalnonor.coolgung_xy.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkCB;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkDBJ;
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

public class MoreCircleAty extends AppCompatActivity {
    private Context context = this;
    private RecyclerView recyclerView;
    private MoreCircleAdp myAdapter;
    private RelativeLayout bgBlank;
    private LinearLayout backLL;
    private TextView titleText;
    private HttpUtils hu;
    private RefreshLayout refreshLayout;
    private String type = "";
    /**
     * page is reset to 1 by initData and advanced by initMoreData.
     */
    private int page = 1;
    private List<MoreCirleTalkDBJ.DataBean.ListBean> lists = new ArrayList<MoreCirleTalkDBJ.DataBean.ListBean>();
    /**
     * mData keeps the most recent non-empty response so initMoreData can read its page count.
     */
    private MoreCirleTalkDBJ mData = new MoreCirleTalkDBJ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_circle_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        type = getIntent().getStringExtra("type");
    }

    //初始化话题请求
    private void initData() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetMoreTheme(context, String.valueOf(page), type, "1");
        hu.MoreCirleTalkCallBack("241", new MoreCirleTalkCB() {
            @Override
            public void send(String msg, MoreCirleTalkDBJ data) {
                // A "241" response with items replaces lists and the adapter contents and hides
                // the blank page. Every other outcome shows the blank page, but only an empty
                // "241" list also clears the items behind it.
                if ("241".equals(msg)) {
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        mData.setData(data.getData());
                        bgBlank.setVisibility(View.GONE);
                        lists.addAll(data.getData().getList());
                        myAdapter.clearHotList();
                        myAdapter.addHotList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        lists.clear();
                        myAdapter.clearHotList();
                        myAdapter.notifyDataSetChanged();
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("2410".equals(msg)) {
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //加载数据
    private void initMoreData() {
        // page advances before the check. With getAllPage() of 3, load-more requests pages 2 and
        // 3. The next attempt sets page to 4, sends no request and shows the toast. Later
        // attempts keep raising page until a refresh resets it.
        page += 1;
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetMoreTheme(context, String.valueOf(page), type, "1");
            hu.MoreCirleTalkCallBack("241", new MoreCirleTalkCB() {
                @Override
                public void send(String msg, MoreCirleTalkDBJ data) {
                    // Only a "241" response with items changes state. An empty page leaves page
                    // advanced, so the next load-more moves past it.
                    if ("241".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            // lists is reset to hold just this page, and addHotList appends it
                            // after the earlier pages. The adapter therefore accumulates every
                            // page, while lists holds only the last.
                            lists.clear();
                            // Storing the new data keeps getAllPage() in step with the server if
                            // the page count changes between requests.
                            mData.setData(data.getData());
                            lists.addAll(data.getData().getList());
                            myAdapter.addHotList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("2410".equals(msg)) {
                        // On "2410" page steps back, so the next load-more asks for the same page
                        // again.
                        page -= 1;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~");
        }


    }

    //初始化布局样式
    private void initView() {
        myAdapter = new MoreCircleAdp(context);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        titleText.setText("更多话题");
        GridLayoutManager gm = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(myAdapter);

        //设置 Header 为经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more runs only when lists holds items, which happens only after a page with
                // items has been stored in mData. Otherwise the footer closes after 500 ms.
                if (lists.size() > 0) {
                    initMoreData();
                    // finishLoadmore(1000) closes the footer after a fixed delay, without waiting
                    // for the request.
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        // The back area closes this activity.
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
