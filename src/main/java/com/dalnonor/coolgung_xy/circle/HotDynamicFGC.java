/*
 * Shows two grids of circle topics in a fragment: a hot section, requested with theme "1", and a
 * big section, requested with theme "2". Each comes from its own HttpUtils request and fills its
 * own HotSubjectTalkAdp. Each request callback updates its section's list and visibility and its
 * hotData or bigData flag, then posts message 12. The handler then shows the blank page only when
 * both flags are false. Data reloads on creation, on pull-to-refresh and whenever the fragment is
 * shown again after being hidden.
 */
package com.dalnonor.coolgung_xy.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung_xy.circle.hottalk.HotSubjectTalkAdp;
import com.dalnonor.coolgung_xy.circle.mycircle.TestImageLoader;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotDynamicFGC extends Fragment {
    private View view;
    private RecyclerView recyclerViewHot;
    private RecyclerView recyclerViewBig;
    private HotSubjectTalkAdp oneAdp;
    private HotSubjectTalkAdp twoAdp;
    private LinearLayout hotLL;
    private LinearLayout bigLL;
    private RelativeLayout bgBlank;
      private RefreshLayout refreshLayout;
    /**
     * Each list is cleared and refilled on a response that carries data. It is then handed to its
     * adapter after the adapter's own list has been cleared, so the grid shows only the latest
     * response.
     */
    private List<CircleHotTalkDBJ.DataBean> mHotList = new ArrayList<CircleHotTalkDBJ.DataBean>();
    private List<CircleHotTalkDBJ.DataBean> mBigList = new ArrayList<CircleHotTalkDBJ.DataBean>();
    private HttpUtils hu;
      private int page = 1;
      private int first=-1;
      /**
       * Both flags start true, so the blank page stays hidden until both requests report no data.
       * Only the empty-data and "2400" branches of the callbacks set them false.
       */
      private boolean hotData=true;
      private boolean bigData=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot_dynamic_fgc, container, false);
        // Registers TestImageLoader with the preview library's singleton before the lists are
        // built, so items can open image previews.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // initView must run before initData because the request callbacks write to the adapters
        // and layouts that initView creates.
        initView();
        initData();
        return view;
    }

    private void initData() {
        initHotData();
        initBigData();
    }

    /**
     * Requests theme "2" and fills the big section through twoAdp, which is marked with type "2".
     * The callback mirrors initHotData's callback, applied to mBigList, bigLL and bigData.
     */
    private void initBigData() {
         hu = new HttpUtils(getContext());
        hu.okHttpGetHotTheme(getContext(),"2");
        hu.CircleBigTalkCallBack("241", new CircleBigTalkCB() {
            @Override
            public void send(String msg, CircleHotTalkDBJ data) {
                // A "240" response with items shows the section and replaces the adapter's list.
                // With zero items, it empties both lists, hides the section and marks bigData
                // false before the blank check.
                if ("240".equals(msg)){
                    if (data.getData().size() > 0) {
                        Log.e("进入这个里面", "sadasdasda");
                        bigData=true;
                        handler.sendEmptyMessage(12);
                        mBigList.clear();
                        bigLL.setVisibility(View.VISIBLE);
                        mBigList.addAll(data.getData());
                        twoAdp.setType("2");
                        twoAdp.clearBigList();
                        twoAdp.addBigList(mBigList);
                        twoAdp.notifyDataSetChanged();
                    } else {
                        mBigList.clear();
                        twoAdp.clearBigList();
                        twoAdp.notifyDataSetChanged();
                        bigData=false;
                        handler.sendEmptyMessage(12);
                        bigLL.setVisibility(View.GONE);
                    }
                }else if ("2400".equals(msg)){
                    bigData=false;
                    handler.sendEmptyMessage(12);
                    bigLL.setVisibility(View.GONE);
                }else {
                    bigLL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests theme "1" and fills the hot section through oneAdp. The adapter's list is cleared
     * before addHotList, so repeated reloads replace the items instead of appending them.
     */
    private void initHotData() {
        hu = new HttpUtils(getContext());
        hu.okHttpGetHotTheme(getContext(),"1");
        hu.CircleHotTalkCallBack("240", new CircleHotTalkCB() {
            @Override
            public void send(String msg, CircleHotTalkDBJ data) {
                if ("240".equals(msg)){
                    if (data.getData().size() > 0) {
                        Log.e("进入这个里面", "hot");
                        hotData=true;
                        handler.sendEmptyMessage(12);
                        mHotList.clear();
                        hotLL.setVisibility(View.VISIBLE);
                        mHotList.addAll(data.getData());
                        oneAdp.clearHotList();
                        oneAdp.addHotList(mHotList);
                        oneAdp.setType("1");
                        oneAdp.notifyDataSetChanged();
                    } else {
                        mHotList.clear();
                        oneAdp.clearHotList();
                        oneAdp.notifyDataSetChanged();
                        hotData=false;
                        handler.sendEmptyMessage(12);
                        hotLL.setVisibility(View.GONE);
                    }
                }else if ("2400".equals(msg)){
                    hotData=false;
                    handler.sendEmptyMessage(12);
                    hotLL.setVisibility(View.GONE);
                }else {
                    hotLL.setVisibility(View.GONE);
                }
            }
        });

    }

    //初始化控件布局样式
    private void initView() {
        hotLL=(LinearLayout)view.findViewById(R.id.hotLL);
        bigLL=(LinearLayout)view.findViewById(R.id.bigLL);
        bgBlank=(RelativeLayout)view.findViewById(R.id.bgBlank);
        recyclerViewHot = (RecyclerView) view.findViewById(R.id.recyclerViewHot);
        recyclerViewBig = (RecyclerView) view.findViewById(R.id.recyclerViewBig);
        // Both sections use separate two-column grid managers, because a layout manager can be
        // attached to only one RecyclerView.
        GridLayoutManager hotGM = new GridLayoutManager(getContext(),2);
        GridLayoutManager bigGM = new GridLayoutManager(getContext(),2);
        recyclerViewHot.setLayoutManager(hotGM);
        recyclerViewBig.setLayoutManager(bigGM);
         refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
        //下拉刷新时重新加载数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh(2000) ends the header animation after 2000 ms, independent of when
                // the two requests actually return.
                refreshlayout.finishRefresh(2000);
            }
        });
        //设置 Header 为经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        oneAdp = new HotSubjectTalkAdp(getContext());
        twoAdp = new HotSubjectTalkAdp(getContext());
        recyclerViewHot.setAdapter(oneAdp);
        recyclerViewBig.setAdapter(twoAdp);
    }

    /**
     * A Handler built at field initialisation binds to the looper of the thread creating the
     * fragment. Message 12 re-evaluates the blank page from the two flags each time either
     * callback changes them.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    //两类话题都无数据时显示空白页
                    if(hotData==false && bigData==false){
                        bgBlank.setVisibility(View.VISIBLE);
                    }else {
                        bgBlank.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a transaction shows or hides this fragment. Reloading on show
        // keeps both sections current after switching back.
        if (!hidden) {
            initData();
        }
    }
}
