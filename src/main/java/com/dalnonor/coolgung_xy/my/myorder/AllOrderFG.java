/*
 * Shows the user's orders in a pull-to-refresh list. onCreateView inflates the layout, initView
 * wires the refresh header and footer, the list and the blank placeholder, and then initData
 * fetches page 1. Both initData and loadMoreData start the request with HttpUtils.okHttpGetMyOrder
 * and then register a MyOrderAllCB on a new HttpUtils instance. A "114" reply fills the adapter
 * and a "1140" reply is handled as an empty result. The refresh, load-more, retry and re-show
 * paths share the page counter, the lists copy of the latest page and the adapter's own list.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderAllCB;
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

public class AllOrderFG extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_order_fg, container, false);
        // initView must run first, because initData uses the recyclerView, bgBlank and adapter
        // that it creates.
        initView();
        initData();
        return view;
    }

    private MyOrderAllAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;

    private void initView() {
        myAdapter = new MyOrderAllAdp(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        bgBlank = view.findViewById(R.id.bgBlank);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // Pulling down reloads from page 1; the header closes after a fixed 2000 ms whether or not
        // the reply has arrived.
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
                // loadMoreData reads lists.get(0), so it is only called once a page has been
                // loaded; otherwise the footer just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else
                    refreshlayout.finishLoadmore(500);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(lm);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2 px gap above every row.
                outRect.top = 2;
            }
        });

        recyclerView.setAdapter(myAdapter);

        // Tapping the blank placeholder retries the first-page load.
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }


    /**
     * These filters are sent with every request: an empty status and isComment "0".
     */
    private String status = "";
    private String isComment = "0";
    /**
     * Holds only the most recently received page; the accumulated rows live in the adapter.
     */
    private List<MyOrderAllDB> lists = new ArrayList<>();
    private MyOrderAllDB data = new MyOrderAllDB();
    private HttpUtils hu;

    private void initData() {
        // The list is made visible before the reply arrives; a "1140" reply hides it again.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        page = 1;
        hu = new HttpUtils(getContext());
        HttpUtils.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);
        hu.MyOrderAllCallBack("114", new MyOrderAllCB() {
            @Override
            public void send(String msg, List<MyOrderAllDB> data) {
                if ("114".equals(msg)) {
                    // Reads the first element, so a "114" reply must carry at least one record;
                    // the adapter's rows are replaced only when that element's isLists() is true.
                    if (data.get(0).isLists()) {
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1140".equals(msg)) {
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Number of the last page requested; initData resets it to 1 and loadMoreData advances it.
     */
    private int page = 1;

    private void loadMoreData() {
        // The counter is raised before it is checked against allPage of the first record in lists.
        // With allPage "3", pages 2 and 3 are requested; the next attempt makes page 4 and shows
        // the no-more toast.
        page++;
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            HttpUtils.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);
            hu.MyOrderAllCallBack("114", new MyOrderAllCB() {
                @Override
                public void send(String msg, List<MyOrderAllDB> data) {
                    if ("114".equals(msg)) {
                        // lists is replaced by the new page, which is then appended to the
                        // adapter, so the adapter grows by one page per call.
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1140".equals(msg)) {
                        // A "1140" reply shows the blank placeholder only when nothing has been
                        // loaded yet; otherwise it just shows the no-more toast.
                        if (myAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        } else
                            ToastUtil.toastInfor(getContext(), "没有更多了");
                    }
                }
            });
        } else
            ToastUtil.toastInfor(getContext(), "没有更多了");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            initData();
        }
    }
}
