/*
 * Shows news categories as tabs over a ViewPager, with a search box that hands its text to the
 * search screen. initView wires the pager, the tabs and pull-to-refresh, and initData asks the
 * server for the category list. Its callback either fills the adapter's titles and sizes the tabs,
 * or swaps the content for a blank placeholder. setTabMargin reaches into TabLayout's private tab
 * strip by reflection to give every tab equal width and fixed side margins.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.news.NewsTypeDBJ;
import com.dalnonor.coolgung_xy.callback.news.NewsTypeCB;
import com.dalnonor.coolgung_xy.news.NewTabLayoutAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

public class HnewsFG extends Fragment implements View.OnClickListener{
    private View view;
    private RefreshLayout refreshLayout;
    private TextView locationCity;
    private EditText searchInput;
    private ViewPager mNewsView;
    private TabLayout mNewsTab;
    private NewTabLayoutAdp myAdapter;
    private RelativeLayout searchRL;
    private HttpUtils hu;
    private NewsTypeDBJ mData = new NewsTypeDBJ();
    private RelativeLayout bgBlankRL;
    private RelativeLayout bgBlank;
    private LinearLayout showLL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field and reused when the view is created again.
        // initView and initData still run each time, so every call makes a new adapter and sends a
        // new request.
        if (view ==  null){
            view = inflater.inflate(R.layout.fragment_hnews_fg, container, false);
        }

        initView();
        initData();

        return view;
    }

    private void initData() {
        // A new HttpUtils is made for each request, and the callback is registered on it under the
        // key "202".
        hu = new HttpUtils(getContext());
        hu.okHttpNewsType(getContext());
        hu.NewsTypeCallBack(202 + "", new NewsTypeCB() {
            @Override
            public void send(String msg, NewsTypeDBJ data) {
                // "202" means the list arrived: the placeholders are hidden, and clearTitle runs
                // first so the adapter's titles are replaced rather than appended.
                if ("202".equals(msg)){
                    bgBlankRL.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.GONE);
                    showLL.setVisibility(View.VISIBLE);
                    mData.setData(data.getData());
                    myAdapter.clearTitle();
                    myAdapter.addTitle(mData.getData());
                    // Fewer than six categories get fixed tabs with 8 dp margins, and six or more
                    // get scrolling tabs with 15 dp margins. For example, 4 categories give fixed
                    // tabs and 6 give scrolling ones.
                    if (mData.getData().size() < 6){
                        mNewsTab.setTabMode(TabLayout.MODE_FIXED);
                        // The posted Runnable runs after this callback returns, so it sees the tab
                        // views rebuilt by notifyDataSetChanged below.
                        mNewsTab.post(new Runnable() {
                            @Override
                            public void run() {
                                setTabMargin(mNewsTab,8,8);
                            }
                        });
                    }else {
                        mNewsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                        mNewsTab.post(new Runnable() {
                            @Override
                            public void run() {
                                setTabMargin(mNewsTab,15,15);
                            }
                        });
                    }

                    myAdapter.notifyDataSetChanged();
                }else if ("2020".equals(msg)){
                    // "2020" empties the titles and shows the blank placeholder in place of the
                    // tabs and pager.
                    myAdapter.clearTitle();
                    myAdapter.addTitle(null);
                    bgBlankRL.setVisibility(View.VISIBLE);
                    bgBlank.setVisibility(View.VISIBLE);
                    showLL.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initView() {

        searchRL = (RelativeLayout) view.findViewById(R.id.searchRL);
        bgBlankRL = (RelativeLayout) view.findViewById(R.id.bgBlankRL);
        searchInput = (EditText) view.findViewById(R.id.searchInput);
        bgBlank = (RelativeLayout) view.findViewById(R.id.bgBlank);
        showLL = (LinearLayout) view.findViewById(R.id.showLL);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mNewsView = (ViewPager) view.findViewById(R.id.mNewsView);
        mNewsTab = (TabLayout) view.findViewById(R.id.mNewsTab);
        // The child fragment manager is used because the pages are fragments nested in this one;
        // setupWithViewPager makes the tabs follow the adapter's titles.
        myAdapter = new NewTabLayoutAdp(getChildFragmentManager());
        mNewsView.setAdapter(myAdapter);
        mNewsTab.setupWithViewPager(mNewsView);

        locationCity = (TextView) view.findViewById(R.id.locationCity);

        locationCity.setText(SpUtil.getUserLocation(getContext()));
        //刷新机制
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh repeats the whole category request and closes the header after 1000 ms
                // without waiting for the reply.
                initData();
                refreshlayout.finishRefresh(1000);
            }
        });
        searchRL.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.searchRL:
                checkInput();
                break;
        }
    }

    /**
     * 查看是否输入有内容 并将其跳转
     */
    private void checkInput() {
        String string = searchInput.getText().toString();
        // An empty box only shows a toast. Any other text, including spaces only, is passed on as
        // "title", with "from" set to "news".
        if (string.isEmpty() || string == null){
            ToastUtil.toastInfor(getContext(),"请输入内容");
        }else {
            IntentUtil.intentTwoStringNF(getContext(), SearchAllAty.class,"title",string,"from","news");
        }
    }
    /**
     * 通过反射设置TabLayout各个tab的左右边距
     * @param tabs
     */
    public static void setTabMargin (TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at the runtime class itself, so for a TabLayout subclass, or
        // a TabLayout without a slidingTabIndicator field, the method returns before changing
        // anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dp values are converted with the system display metrics; for example, 8 dp at a density
        // of 2.0 gives 16 px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width, and the
            // padding is cleared so that only the margins space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }
    }
}
