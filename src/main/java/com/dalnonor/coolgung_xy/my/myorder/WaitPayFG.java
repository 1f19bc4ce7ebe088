/*
 * Shows one status-filtered page of the user's orders in a pull-to-refresh list, with pull-up
 * paging. onCreateView inflates the layout, initView wires the views, adapter and listeners, and
 * initData requests page 1. Refresh, a tap on the blank view and re-showing the fragment all call
 * initData again, while load-more calls loadMoreData. The fields lists and page are shared by both
 * request paths: lists holds the last page received, and page is the page number last requested.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderWaitPayCB;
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
 * @Description: 我的-待付款
 */
public class WaitPayFG extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;
    private MyOrderAllAdp myAdapter;
    /**
     * Sent as the status argument of every order request made here; the sibling order fragments
     * send other values.
     */
    private String status = "0";
    private String isComment = "0";
    /**
     * Holds only the most recently received page, not everything on screen; its first element
     * supplies the total page count for loadMoreData.
     */
    private List<MyOrderAllDB> lists = new ArrayList<MyOrderAllDB>();
    private MyOrderAllDB data = new MyOrderAllDB();
    /**
     * A 1-based page number: initData resets it to 1 and loadMoreData increments it.
     */
    private int page = 1;
    private HttpUtils hu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_pay_fg, container, false);
        // initView has to run first, because initData changes the visibility of recyclerView and
        // bgBlank.
        initView();
        initData();
        return view;
    }

    private void initView() {
        myAdapter = new MyOrderAllAdp(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) view.findViewById(R.id.bgBlank);

        /*初始化刷新器*/
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        /*刷新加载监听器*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms, whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Paging starts only once a page is held, which also means lists.get(0) exists
                // inside loadMoreData. With no page held, the footer closes after 500 ms and no
                // request is sent.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        /*初始化布局管理器*/
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(lm);

        /*装饰Recyclerview，每项顶部留出间隔*/
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 2-pixel gap above each item.
                outRect.top = 2;
            }
        });

        /*设置适配器*/
        recyclerView.setAdapter(myAdapter);


        // Tapping the blank view retries the first-page request.
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }


    /**
     * 刷新请求
     */
    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Restarting at 1 makes the next load-more ask for page 2.
        page = 1;

        hu = new HttpUtils(getContext());
        hu.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);
        hu.MyOrderWaitPayCallBack("114", new MyOrderWaitPayCB() {
            @Override
            public void send(String msg, List<MyOrderAllDB> data) {
                if ("114".equals(msg)) {
                    //请求数据处理
                    if (data.get(0).isLists()) {
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1140".equals(msg)) {
                    // Drops the held page and the adapter's rows, then shows the blank view in
                    // place of the list.
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page number is incremented before the bound check. Example: with getAllPage() "3",
        // load-mores request pages 2 and 3. The next one makes page 4, which is greater than 3, so
        // only the toast is shown.
        page++;
        //判断是否超出总页数
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            hu.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);
            hu.MyOrderWaitPayCallBack("114", new MyOrderWaitPayCB() {
                @Override
                public void send(String msg, List<MyOrderAllDB> data) {
                    if ("114".equals(msg)) {
                        //请求数据处理
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1140".equals(msg)) {
                        // An empty adapter gets the blank view; otherwise only the no-more toast
                        // is shown.
                        if (myAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        } else
                            ToastUtil.toastInfor(getContext(), "没有更多了");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(), "没有更多了");
        }
    }

    /**
     * fragment切换调用该方法刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list is reloaded from page 1.
        if (!hidden) {
            initData();
        }
    }
}
