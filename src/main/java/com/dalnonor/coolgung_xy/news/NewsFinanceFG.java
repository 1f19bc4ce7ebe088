/*
 * Shows a list of sample HnewsDB rows in a RecyclerView inside an EasyRefreshLayout, with
 * pull-to-refresh and load-more. Refresh empties the adapter and adds ten rows; load-more adds ten
 * more. Both build the rows in lists and then send a message to handler, whose callback copies
 * lists into HnewAllAdp and notifies it. Pending handler messages are dropped in onDestroy.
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

public class NewsFinanceFG extends MyFragment {

    private RecyclerView recycleView;
    private View view;
    private HnewAllAdp myAdapter;
    private List<HnewsDB> lists = new ArrayList<>();
    /**
     * One HnewsDB instance is reused for every row, so lists holds ten references to the same
     * object, and setting a field changes every row that shares it.
     */
    private HnewsDB data = new HnewsDB();
    private EasyRefreshLayout easyLayout;
    /**
     * Message codes for handler: INITDATA and MOREDATA both append lists to the adapter, and
     * NODATA does nothing.
     */
    private final static int INITDATA = 1;
    private final static int UPDATA = 2;
    private final static int MOREDATA = 3;
    private final static int NODATA = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_finance_fg,container,false);
        // initView must run first, since initNormalData uses myAdapter and initListener uses
        // easyLayout, and both are assigned there.
        initView();
        initNormalData();
        initListener();

        return view;
    }

    private void initNormalData() {
        lists.clear();
        // Emptying the adapter as well as lists makes a refresh replace the rows instead of adding
        // to them.
        myAdapter.clearList();
        for (int i = 0;i<10;i++){
            data.setCurrentTime(1512545788);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！！");
            lists.add(data);
        }

        handler.sendEmptyMessage(INITDATA);
    }

    //初始化视图
    private void initView() {
        easyLayout = (EasyRefreshLayout)view.findViewById(R.id.easyLayout);
        easyLayout.setRefreshHeadView(new RefreshHeaderView(getActivity()));


        recycleView = (RecyclerView)view.findViewById(R.id.recyclerView);


        LinearLayoutManager lm=new LinearLayoutManager(getContext());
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

    //加载更多
    private void loadMoreData(){
        // The adapter is not cleared here, so each load-more grows it by ten: 10 rows, then 20,
        // then 30.
        lists.clear();
        for (int i = 0;i<10;i++){
            data.setCurrentTime(1512545788);
            data.setImage("http://img2.duitang.com/uploads/item/201207/04/20120704125010_urG3R.jpeg");
            data.setTag("悟空传");
            data.setTagFrom("抗压TV");
            data.setTitle("等一个大泼猴好吧！！！！！！！！！！！！！！！！");
            lists.add(data);
        }
        handler.sendEmptyMessage(MOREDATA);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case INITDATA:
                    // addAll copies the references, so clearing lists later does not remove rows
                    // already in the adapter.
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case MOREDATA:
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    break;
                case NODATA:
                    break;
            }
            return false;
        }
    });

    private void initListener() {
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

                Log.e("加载更多+++","33333");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a 500 ms delay the load-more footer is closed before the new rows
                        // are queued.
                        easyLayout.closeLoadView();
                        Log.e("加载更多+++","44444");
                        loadMoreData();
                        // The MOREDATA message is still queued at this point, so the size is the
                        // count before the new rows arrive. With 10 rows it is 10, the index where
                        // the first new row will land.
                        int postion=myAdapter.getData().size();
                        recycleView.scrollToPosition(postion);
                    }
                },500);
            }

            @Override
            public void onRefreshing() {
                Log.e("刷新+++","");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After one second the list is reset to ten rows and the refresh header is
                        // told the refresh has finished.
                        initNormalData();
                        easyLayout.refreshComplete();
                    }
                },1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued INITDATA and MOREDATA messages, so the callback cannot touch the adapter
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
