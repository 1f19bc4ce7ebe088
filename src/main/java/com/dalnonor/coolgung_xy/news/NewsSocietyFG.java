/*
 * Shows a paged news list in a RecyclerView with pull-to-refresh and load-more. onCreateView
 * inflates the layout, initView wires the refresh layout, row spacing and adapter, and initData
 * then requests page 1 through HttpUtils and registers a NewsListCB for the reply. Refresh reruns
 * initData, which resets page to 1 and replaces the adapter contents. Load-more advances page and
 * appends the next batch while page stays within the page count kept in mData. The lists field is
 * a scratch buffer shared by both paths.
 */
package com.dalnonor.coolgung_xy.news;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.HnewsDB;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;
import com.dalnonor.coolgung_xy.callback.news.NewsListCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.MyFragment;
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
 * 校园新闻与最新资讯(社会Fragment)
 */

public class NewsSocietyFG extends MyFragment {

    private View view;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private HnewNewsAdp myAdapter;
    /**
     * Holds only the most recent batch, not every row shown. loadMoreData clears it before adding,
     * yet onLoadmore reads its size to decide whether load-more may run.
     */
    private List<NewsListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Only a non-empty initData reply sets its data. loadMoreData reads getAllPage from it, so a
     * first page must have arrived before paging works.
     */
    private NewsListDBJ mData = new NewsListDBJ();
    private HnewsDB data = new HnewsDB();
    private HttpUtils hu;
    private String type = "";
    /**
     * 1-based page index, sent as a string. initData resets it and loadMoreData advances it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_society_fg, container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        page = 1;
        hu = new HttpUtils(getContext());
        // The last argument is always "1" on both request paths.
        hu.okHttpNewsList(getContext(), String.valueOf(page), type, "1");
        hu.NewsListCallBack("2032", new NewsListCB() {
            @Override
            public void send(String sendType, NewsListDBJ data) {
                // Only sendType 2032 and 2030 change the view; any other value leaves the list as
                // it is.
                if ("2032".equals(sendType)) {
                    if (data.getData().getList().size() > 0) {
                        bgBlank.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        // Both the buffer and the adapter are emptied before adding, so a refresh
                        // replaces the rows instead of duplicating them.
                        lists.clear();
                        myAdapter.clearList();
                        lists.addAll(data.getData().getList());
                        mData.setData(data.getData());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        bgBlank.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);
                        lists.clear();
                        myAdapter.clearList();
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("2030".equals(sendType)) {
                    bgBlank.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadMoreData() {
        // page is raised before the check. With getAllPage() of 3 and page at 3, page becomes 4,
        // the test fails and only the toast appears. page stays at 4 until a refresh resets it.
        page++;
        if (page <= mData.getData().getAllPage()) {
            hu = new HttpUtils(getContext());
            hu.okHttpNewsList(getContext(), String.valueOf(page), type, "1");
            hu.NewsListCallBack("2032", new NewsListCB() {
                @Override
                public void send(String sendType, NewsListDBJ data) {
                    if ("2032".equals(sendType)) {
                        if (data.getData().getList().size() > 0) {
                            bgBlank.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);
                            // Clears only the batch buffer, not the adapter, so addList puts the
                            // new page after the rows already shown.
                            lists.clear();
                            lists.addAll(data.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.toastInfor(getContext(), "没有更多了~~");
                        }
                    } else if ("2030".equals(sendType)) {
                        ToastUtil.toastInfor(getContext(), "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(getContext(), "没有更多了~~");
        }
    }


    private void initView() {
        bgBlank = view.findViewById(R.id.bgBlank);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        recycleView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final LinearLayoutManager lm = new LinearLayoutManager(getContext());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms, whenever the network reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more runs only if the last fetch left items in lists. Otherwise the footer
                // just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        recycleView.setLayoutManager(lm);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15 px gap above every row.
                outRect.top = 15;
            }
        });
        myAdapter = new HnewNewsAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }
}
