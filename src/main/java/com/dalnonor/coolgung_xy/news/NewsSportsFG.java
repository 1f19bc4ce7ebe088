/*
 * Shows a sports news list that is filled with fixed sample entries built in code, using an
 * EasyRefreshLayout for pull-to-refresh and load-more. initNormalData and loadMoreData each put
 * ten entries into lists and post a message to handler, whose callback adds the batch to
 * HnewAllAdp and redraws. Refresh first clears lists and the adapter. Load-more clears only lists,
 * so the adapter grows by ten rows each time. Pending messages on handler are dropped in
 * onDestroy.
 */
package com.dalnonor.coolgung_xy.news;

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

import com.ajguan.library.EasyRefreshLayout;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.HnewsDB;
import com.dalnonor.coolgung_xy.utils.MyFragment;
import com.dalnonor.coolgung_xy.utils.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园新闻与最新资讯(体育Fragment)
 */

public class NewsSportsFG extends MyFragment {

    /**
     * Message codes for handler. handleMessage acts on INITDATA and MOREDATA.
     */
    private static final int INITDATA = 1;
    private static final int UPDATA = 2;
    private static final int MOREDATA = 3;
    private static final int NODATA = 4;
    private View view;
    private EasyRefreshLayout easyLayout;
    private RecyclerView recycleView;
    private HnewAllAdp myAdapter;
    private List<HnewsDB> lists = new ArrayList<>();
    private HnewsDB data = new HnewsDB();
    private String type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_sports_fg, container, false);
        initView();
        // initNormalData uses myAdapter and initListener uses easyLayout, so initView must run
        // before both.
        initNormalData();
        initListener();
        type= getType();
        Log.e("打印这个TYpe","打印这个Type"+type);
        return view;
    }

    private void initNormalData() {
        // Clearing the buffer and the adapter makes a refresh replace the rows rather than append
        // to them.
        lists.clear();
        myAdapter.clearList();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！");
            lists.add(data);
        }
        // The adapter is not touched here. The batch reaches it when handler processes INITDATA.
        handler.sendEmptyMessage(INITDATA);
    }

    private void initView() {
        easyLayout = view.findViewById(R.id.easyLayout);
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));
        recycleView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(lm);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;
            }
        });
        myAdapter = new HnewAllAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

    /**
     * Built when the field is initialised, so it is bound to the looper of the thread creating the
     * fragment. Returning false lets Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case INITDATA:
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA:
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback on this handler, so the adapter
        // is not updated after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void loadMoreData() {
        // Only the buffer is cleared, so the adapter keeps its earlier rows and MOREDATA appends
        // ten more.
        lists.clear();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }

    private void initListener() {
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.e("加载更多+++", "33333");
                // Waits 500 ms on a new Handler, closes the load view, then loads the next batch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyLayout.closeLoadView();
                        Log.e("加载更多+++", "44444");
                        loadMoreData();
                        // Scrolls toward the end, using the size returned by the adapter's getData
                        // as the target position.
                        int postion = myAdapter.getData().size();
                        recycleView.scrollToPosition(postion);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                Log.e("刷新+++", "");

                // Waits 1000 ms, rebuilds the first batch, then calls refreshComplete to close the
                // header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initNormalData();
                        easyLayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
}
