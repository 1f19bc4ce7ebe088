/*
 * Shows a paged news list fetched from the server for one category, with pull-to-refresh and
 * load-more. onCreateView turns tagInt into a category type, builds the views, then requests page
 * 1. okHttpNewsList posts the page, the type and the stored token, and jsonNewsList checks the
 * reply through jsonTwoTitle before parsing it with Gson. A non-empty page replaces mData and
 * reaches the list through the handler as INITDATA or LOADMORE, chosen by the from tag "init" or
 * "initMore". The refresh and load-more listeners share the page counter, lists and mData, and
 * loadMoreData reads the page total from the last response kept in mData.
 */
package com.dalnonor.coolgung_xy.news;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.HnewsDB;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.MyFragment;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：新闻推荐
 */

public class NewsRecommendFG extends MyFragment {
    /**
     * Message codes for the handler: INITDATA replaces the shown list with the first page,
     * LOADMORE adds a later page.
     */
    private static final int INITDATA = 11;
    private static final int LOADMORE = 12;
    private View view;
    private String type;
    private RecyclerView recycleView;
    private HnewNewsAdp myAdapter;
    /**
     * Holds only the most recently received page; its size also decides whether load-more starts
     * in initView.
     */
    private List<NewsListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Last non-empty response that passed jsonTwoTitle; the handler copies its list and
     * loadMoreData reads its page total.
     */
    private NewsListDBJ mData = new NewsListDBJ();
    private HnewsDB data = new HnewsDB();
    private HttpUtils hu;
    private static final String URL = "https://api.example/api.php";
    private static final String NEWSGETLIST = URL + "/news/news/getnewslist";
    /**
     * 1-based page number sent to the server; raised before each load-more request and stepped
     * back when that request fails.
     */
    private int page = 1;
    private String token;
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;

    /**
     * Category index set through setTagInt before the view is created; initGetData turns it into
     * the type string sent with every request.
     */
    private int tagInt;

    public int getTagInt() {
        return tagInt;
    }

    public void setTagInt(int tagInt) {
        this.tagInt = tagInt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initGetData must run before initData so type is set for the first request, and initView
        // before initData so the adapter and blank view exist when results arrive.
        view = inflater.inflate(R.layout.fragment_news_recommend_fg, container, false);
        initGetData();
        initView();
        initData();
        return view;
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Returns early when the fragment's view is gone, so a message still queued cannot
            // touch released views.
            if (getView() == null) {
                return false;
            }
            switch (message.what) {
                case INITDATA://初始化数据
                    bgBlank.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    // Clearing both lists and the adapter makes a refresh replace the content
                    // instead of stacking page 1 onto older pages.
                    lists.clear();
                    myAdapter.clearList();
                    lists.addAll(mData.getData().getList());
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case LOADMORE://加载更多
                    bgBlank.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    // Only lists is cleared here, not the adapter, so the new page is handed over
                    // on top of what the adapter already holds.
                    lists.clear();
                    lists.addAll(mData.getData().getList());
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /**
     * 后台获取数据,接口
     */
    public void okHttpNewsList(final Context context, String page, String type, final String from) {
        // Falls back to an empty token when none is stored, so the token header is always sent.
        token = SpUtil.obtainToken(context) != null ? SpUtil.obtainToken(context) : "";
        OkHttpUtils
                .post()
                .url(NEWSGETLIST)
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("新闻条目 新闻条目列表OnError::", e.toString());
                        // A failed load-more steps page back so the next attempt asks for the same
                        // page: page becomes 3, the request fails, page returns to 2, and the next
                        // pull asks for 3 again.
                        if ("initMore".equals(from)) {
                            NewsRecommendFG.this.page--;
                        }
                        ToastUtil.toastInfor(getContext(), "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("新闻条目分类 新闻条目列表：：", response.toString());
                        // The reply is trimmed before parsing; from tells jsonNewsList whether
                        // this was a first load or a load-more.
                        jsonNewsList(response.trim(), context, from);//解析
                    }
                });
    }

    /**
     * 解析新闻list
     *
     * @param trim
     */
    private void jsonNewsList(String trim, Context context, String from) {
        // Parsing with Gson happens only when jsonTwoTitle reports code 200; otherwise it has
        // already shown the server message or a parse error.
        if (jsonTwoTitle(trim, context, "2030")) {
            Gson gson = new Gson();
            NewsListDBJ jbj = gson.fromJson(trim, NewsListDBJ.class);
            // A missing data object and an empty list are handled alike: a first load shows the
            // blank background and empties the list, a load-more only shows a toast.
            if (jbj.getData() != null) {
                if (jbj.getData().getList().size() > 0) {
                    // A fresh object keeps only this page's data, which the handler then copies
                    // into lists.
                    mData = new NewsListDBJ();
                    mData.setData(jbj.getData());
                    if ("init".equals(from)) {
                        handler.sendEmptyMessage(INITDATA);
                    } else if ("initMore".equals(from)) {
                        handler.sendEmptyMessage(LOADMORE);
                    }
                } else {//没有数据
                    if ("init".equals(from)) {
                        bgBlank.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);
                        lists.clear();
                        myAdapter.clearList();
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.toastInfor(getContext(), "没有数据");
                    } else if ("initMore".equals(from)) {
                        ToastUtil.toastInfor(getContext(), "没有更多了~");
                    }
                }
            } else {
                if ("init".equals(from)) {
                    bgBlank.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    ToastUtil.toastInfor(getContext(), "没有数据");
                } else if ("initMore".equals(from)) {
                    ToastUtil.toastInfor(getContext(), "没有更多了~");
                }
            }

        }
    }

    /**
     * Returns true only when the JSON has a code of 200; any other code shows its msg, and
     * malformed JSON or a missing code field lands in the catch and returns false.
     */
    private static Boolean jsonTwoTitle(String trim, Context context, String msg) {
        Boolean flag = false;
        try {
            JSONObject json = new JSONObject(trim);
            if (200 == json.getInt("code")) {
                flag = true;
            } else {
                ToastUtil.toastInfor(context, json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.toastInfor(context, "数据解析错误");
        }
        return flag;
    }

    private void initGetData() {
        Log.e("打印一下tag", tagInt + "---");
        // getList is inherited and maps tagInt to the request type; without a setTagInt call,
        // tagInt is 0.
        type = getList(tagInt);
        Log.e("打印这个TYpe", "打印这个第一个Type" + type);
    }

    private void initData() {
        // Resetting to page 1 makes a pull-to-refresh restart paging.
        page = 1;
        okHttpNewsList(getContext(), String.valueOf(page), type, "init");//初始化数据
    }

    private void loadMoreData() {
        page++;
        // Requests the next page only while it is within the server's total: with getAllPage() at
        // 3, pulls ask for pages 2 and 3, and the next pull, page 4, only shows a toast.
        if (page <= mData.getData().getAllPage()) {
            okHttpNewsList(getContext(), String.valueOf(page), type, "initMore");
        } else {
            ToastUtil.toastInfor(getContext(), "没有更多了~~");
        }
    }

    private void initView() {
        bgBlank = (RelativeLayout) view.findViewById(R.id.bgBlank);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        recycleView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 2000 ms rather than when the request returns;
                // the result arrives later through the handler.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more starts only when the last page received was non-empty; otherwise the
                // footer just closes after 500 ms.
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
                // Adds a 15-pixel gap above every item.
                outRect.top = 15;
            }
        });
        myAdapter = new HnewNewsAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

    @Override
    public void onDestroyView() {
        // Drops queued INITDATA and LOADMORE messages when the view is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


}
