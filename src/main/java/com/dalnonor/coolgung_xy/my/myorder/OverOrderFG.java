/*
 * Lists the user's orders queried with status "3" and isComment "0", with pull-to-refresh and
 * load-more. initData resets paging to page 1, sends the request through
 * HttpUtils.okHttpGetMyOrder and registers a MyOverOrderCB under "114" on a new HttpUtils; the
 * callback either replaces the adapter's rows or swaps the list for the blank view. loadMoreData
 * advances the page, checks it against the total page count stored on the first item of lists, and
 * appends the new page to the adapter. initData runs on view creation, pull-to-refresh, a tap on
 * the blank view and whenever the fragment is shown again.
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
import com.dalnonor.coolgung_xy.callback.my.MyOverOrderCB;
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

public class OverOrderFG extends Fragment {
    private View view;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout bgBlank;


    private MyOrderAllAdp myAdapter;
    private HttpUtils hu;

    /**
     * Query values sent unchanged with every page request from this fragment.
     */
    private String status = "3";
    private String isComment = "0";

    /**
     * Holds the most recently received page, not every loaded row: initData fills it with page 1
     * and each load-more replaces it with the new page, while the adapter keeps the full list.
     */
    private List<MyOrderAllDB> lists = new ArrayList<>();
    private MyOrderAllDB data = new MyOrderAllDB();

    /**
     * 1-based index of the last page requested.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_over_order_fg, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        myAdapter = new MyOrderAllAdp(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        bgBlank = view.findViewById(R.id.bgBlank);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header after a fixed 2000 ms delay, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs a loaded page, because loadMoreData reads lists.get(0); with
                // none it only closes the footer.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);

        // Tapping the blank placeholder retries the first-page request.
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
            recyclerView.setVisibility(View.VISIBLE);
            bgBlank.setVisibility(View.GONE);
            // Back to page 1 so the next load-more asks for page 2.
            page = 1;
            hu = new HttpUtils(getContext());
            HttpUtils.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);

            hu.MyOverOrderCallBack("114", new MyOverOrderCB() {
                @Override
                public void send(String msg, List<MyOrderAllDB> data) {
                    if ("114".equals(msg)) {
                        // Rows are replaced only when the first returned item reports isLists();
                        // otherwise the current rows stay on screen.
                        if (data.get(0).isLists()) {
                            lists.clear();
                            lists.addAll(data);
                            // Clear before adding so a refresh replaces the rows instead of
                            // appending to them.
                            myAdapter.clearList();
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1140".equals(msg)) {
                        // The "1140" message empties both lists and shows the blank view in place
                        // of the list.
                        lists.clear();
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }

                }
            });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches page 1 whenever the fragment becomes visible again through show/hide.
        if (!hidden){
            initData();
        }
    }

    private void loadMoreData() {
        // Example: after page 1, page becomes 2; with getAllPage "3" pages 2 and 3 are requested,
        // then page 4 exceeds 3 and only the toast shows.
        page++;
        // The total page count is a string parsed here; a non-numeric value throws
        // NumberFormatException.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())) {
            hu = new HttpUtils(getContext());
            HttpUtils.okHttpGetMyOrder(getContext(), String.valueOf(page), status, isComment);
            hu.MyOverOrderCallBack("114", new MyOverOrderCB() {
                @Override
                public void send(String msg, List<MyOrderAllDB> data) {
                    if ("114".equals(msg)) {
                        // lists now holds only the new page, and addList appends it after the rows
                        // already in the adapter.
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1140".equals(msg)) {
                        // The blank view appears only if the adapter holds no rows; otherwise the
                        // rows stay and a toast says there is no more.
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

}
