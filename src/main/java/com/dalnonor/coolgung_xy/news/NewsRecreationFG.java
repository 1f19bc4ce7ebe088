/*
 * Shows a scrolling list of built-in sample news entries, with pull-to-refresh and load-more, and
 * makes no network request. onCreateView builds the RecyclerView and adapter first, then fills
 * lists with ten sample entries and queues INITDATA, so the adapter receives them on a later pass
 * of the message loop. Refresh rebuilds the list from scratch after one second. Load-more refills
 * lists with ten more entries after half a second and queues MOREDATA. Both paths share lists and
 * the single data object.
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
 * 功能描述：娱乐新闻，展示本地示例数据
 */

public class NewsRecreationFG extends MyFragment {
    private static final int INITDATA = 1;
    private static final int UPDATA = 2;
    private static final int MOREDATA = 3;
    private static final int NODATA = 4;
    private View view;
    private String type;
    private RecyclerView recycleView;
    private HnewAllAdp myAdapter;
    /**
     * Reused as a batch buffer: each fill clears it and adds ten entries, which the handler then
     * passes to the adapter.
     */
    private List<HnewsDB> lists = new ArrayList<>();
    private HnewsDB data = new HnewsDB();
    private EasyRefreshLayout easyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_recreation_fg, container, false);
        // initView must come first because initNormalData clears and fills the adapter it creates.
        initView();
        initNormalData();
        initListener();
        // getType is inherited; the value is only logged here.
        type = getType();
        Log.e("打印这个TYpe","打印这个Type"+type);
        return view;
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Both handled cases pass the current batch to the adapter and redraw; INITDATA
            // follows an adapter clear in initNormalData, MOREDATA does not.
            switch (message.what) {
                case INITDATA://进入fragment
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA://加载更多
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /**
     * 初始化普通新闻数据
     */
    private void initNormalData() {
        // Clearing the adapter as well as lists makes a refresh replace the shown entries instead
        // of adding to them.
        lists.clear();
        myAdapter.clearList();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(INITDATA);
    }

    private void initView() {
        easyLayout = (EasyRefreshLayout) view.findViewById(R.id.easyLayout);
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));
        recycleView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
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
     * 加载更多
     */
    private void loadMoreData() {
        // Only lists is cleared, so the adapter keeps its earlier entries and receives the ten new
        // ones on top.
        lists.clear();
        for (int i = 0; i < 10; i++) {
            data.setCurrentTime(1512545788L);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }

    private void initListener() {
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.e("加载更多+++","33333");
                // The loading footer stays visible for 500 ms before it is closed and the batch is
                // added.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyLayout.closeLoadView();
                        Log.e("加载更多+++","44444");
                        loadMoreData();
                        int postion = myAdapter.getData().size();
                        recycleView.scrollToPosition(postion);
                    }
                }, 500);

            }

            @Override
            public void onRefreshing() {//下拉刷新
                Log.e("刷新+++","");
                // After one second the list is rebuilt from ten entries and the refresh header is
                // closed.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        //Fragment销毁时，移除所有的回调和消息；
        handler.removeCallbacksAndMessages(null);
    }
}
