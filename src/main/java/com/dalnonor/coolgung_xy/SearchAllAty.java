/*
 * Shows search results for one content category, picked by the launching Intent's "from" extra and
 * searched with its "title" extra, in one RecyclerView backed by a single SearchJobAdp. Each of
 * the six categories has a first-page method and a load-more method, and both dispatch switches
 * route to them. Every pair shares the `page` counter and fills its own one-page buffer list. The
 * first-page method also stores a response snapshot whose getAllPage bounds later load-more calls,
 * so a load-more only works after a successful first-page load for the same category.
 * Pull-to-refresh and the search button both rerun the first-page request with the current title.
 */
package com.dalnonor.coolgung_xy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung_xy.callback.car.OnlineCarSearchCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.JobSearchCB;
import com.dalnonor.coolgung_xy.callback.news.NewsSearchCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySearchCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSearchCB;
import com.dalnonor.coolgung_xy.home.search.SearchJobAdp;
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
 * Handles clicks for the back and search views itself. Every network result arrives through the
 * send callback that HttpUtils is given.
 */
public class SearchAllAty extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, passed to HttpUtils, ToastUtil and the adapter.
     */
    private Context context = this;
    /**
     * Replaced by a new HttpUtils on every request, and the callback is registered on the same
     * instance that sent that request.
     */
    private HttpUtils hu;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * One adapter for all six categories, given `from` at construction; each category has its own
     * clear/add pair on it.
     */
    private SearchJobAdp myAdapter;
    private RelativeLayout bgBlank; //背景空白框；

    private RelativeLayout searchRL;
    private EditText searchInput;
    private LinearLayout backLL;

    /**
     * Shared by every category: first-page methods reset it to 1, and load-more methods increment
     * it before comparing it with the stored page count.
     */
    private int page = 1; //列表页数为１；

    //获取表头和类型选择信息；
    private String title = "";
    /**
     * Both defaults are overwritten by initGetData before any view or request uses them; a `from`
     * matching none of the six cases makes both switches do nothing.
     */
    private String from = "";

    /**
     * The call order matters: initGetData must run first because initView builds the adapter with
     * `from` and fills the box with `title`. initView must come before initData because the
     * request methods touch recyclerView and bgBlank.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_aty);

        // This dialog is closed by dissLoadDialog in the first-page callbacks, not here.
        ToastUtil.loadDialog(context);

        initGetData();
        initView();
        initData();
    }

    /**
     * Runs on creation, on pull-to-refresh and on a search click; each branch restarts its
     * category at page 1.
     */
    private void initData() {
        switch (from) { // from 类型；

            case "job":
                JobPost();
                break;
            case "shop":
                ShopPost();
                break;
            case "car":
                CarPost();
                break;
            case "travel":
                TravelPost();
                break;
            case "study":
                StudyPost();
                break;
            case "news":
                NewsPost();
                break;
        }
    }

    /**
     * Runs only from the load-more listener, and only once at least one buffer list holds items.
     */
    private void loadMoreData() {
        switch (from) { // from 类型；

            case "job":
                JobPostMore();
                break;
            case "shop":
                ShopPostMore();
                break;
            case "car":
                CarPostMore();
                break;
            case "travel":
                TravelPostMore();
                break;
            case "study":
                StudyPostMore();
                break;
            case "news":
                NewsPostMore();
                break;
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL); //返回页面；
        searchInput = (EditText) findViewById(R.id.searchInput);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);  //搜索点击事件；

        // Prefills the box so an unedited search click repeats the query it was opened with.
        searchInput.setText(title);  // 设置搜索框内容；

        //列表资源；
        myAdapter = new SearchJobAdp(context,from);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank); //背景空白框；
        // Stays hidden until a first-page callback takes its blank branch.
        bgBlank.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this)); //刷新控件；
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale)); //加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                initData();

                // Closes the header after 2000 ms whether or not the request has answered; the
                // list updates separately when the callback arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Checks all six buffers, although only the current category's buffer ever fills.
                // If a first page returned no rows, every buffer is empty, so the footer closes
                // after 500 ms and no request is sent.
                if (jobLists.size() <= 0 && shopList.size()<=0 &&
                        carList.size()<=0 && travelList.size()<=0 && studyList.size()<=0 && newsList.size()<=0) {
                    refreshlayout.finishLoadmore(500);
                } else {
                    loadMoreData();

                    refreshlayout.finishLoadmore(2000);
                }
            }
        });

        //先创建线性管理器(布局管理器)
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        //设置item之间的间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 4-pixel gap above each item.
                outRect.top = 4;
            }
        });
        recyclerView.setAdapter(myAdapter);

        // Both clicks go to onClick below.
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    /**
     * Replaces the field defaults with the extras. Both extras are read once, and later searches
     * change only `title`.
     */
    private void initGetData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.searchRL:

                // Takes the edited text so this search and its later load-more pages use the new
                // query.
                title = searchInput.getText().toString();
                initData();

                break;
        }
    }

    /**
     * Holds only the most recently received job page before it is handed to the adapter, not every
     * loaded row.
     */
    private List<JobSearchDBJ.DataBean.ListBean> jobLists = new ArrayList<>();
    /**
     * Snapshot of the last first-page response, read by JobPostMore for the page count.
     */
    private JobSearchDBJ mJobData;
    private void JobPost() {
        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1; //第一页

        // The request is sent before the callback is registered on the same instance. The callback
        // receives "194" on the handled success path and "1940" on the path that blanks the list.
        hu = new HttpUtils(context);
        hu.okHttpJobSearch(context, String.valueOf(page), title);
        hu.JobSearchCallBack("194", new JobSearchCB() {
            @Override
            public void send(String msg, JobSearchDBJ data) {
                if ("194".equals(msg)) {
                    ToastUtil.dissLoadDialog();

                    // Rebuilds the snapshot so getAllPage reflects this search and not an earlier
                    // one.
                    jobLists.clear();
                    mJobData = new JobSearchDBJ();

                    mJobData.setData(data.getData());

                    jobLists.addAll(data.getData().getList());

                    // Clearing before adding makes a new search replace the shown jobs instead of
                    // adding to them.
                    myAdapter.clearJobList();
                    myAdapter.addJobList(jobLists);
                    myAdapter.notifyDataSetChanged();
                } else if ("1940".equals(msg)) {
                    myAdapter.clearJobList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /**
     * Parses the stored page count with Integer.valueOf. Example: with a count of "3", calls move
     * page 1→2 and 2→3 and fetch, while the next call makes page 4 and only shows a toast. Page
     * keeps climbing on later calls until a refresh resets it.
     */
    private void JobPostMore() {

        page++;

        if (page <= Integer.valueOf(mJobData.getData().getAllPage())) {

            hu = new HttpUtils(context);
            hu.okHttpJobSearch(context, String.valueOf(page), title);
            hu.JobSearchCallBack("194", new JobSearchCB() {
                @Override
                public void send(String msg, JobSearchDBJ data) {
                    if ("194".equals(msg)) {

                        // Unlike JobPost, the adapter is not cleared here, so entries it already
                        // holds stay in place beside the new page.
                        jobLists.clear();
                        jobLists.addAll(data.getData().getList());

                        myAdapter.addJobList(jobLists);
                        myAdapter.notifyDataSetChanged();

                    } else if ("1940".equals(msg)) {
                        // A "1940" during load-more keeps every page shown so far.
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    /**
     * Mall-goods counterpart of jobLists and mJobData.
     */
    private List<CampusMallListDBJ.DataBean.ListBean> shopList = new ArrayList<>();
    private CampusMallListDBJ shopListData;

    private void ShopPost() {
        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1; //第一页

        hu = new HttpUtils(context);
        // Sends the page, six empty strings and the title, then the two codes "1830" and "183"
        // that the callback compares against.
        hu.okHttpGetGoodsList(context, String.valueOf(page),"","", "", "", "", "", title,"1830","183");
        hu.CampusMallListCallBack("183", new CampusMallListCB() {
            @Override
            public void send(String msg, CampusMallListDBJ data) {
                if ("183".equals(msg)) {
                    ToastUtil.dissLoadDialog();
                    // A success with zero rows changes nothing on screen beyond closing the
                    // dialog, and the snapshot is left as it was.
                    if (data.getData().getList().size()>0){
                        Log.e("进入这里。。。","++++++++");

                        shopList.clear();
                        shopListData = new CampusMallListDBJ();

                        shopListData.setData(data.getData());

                        // Re-shows the list in case an earlier "1830" result had hidden it.
                        recyclerView.setVisibility(View.VISIBLE); //显示内容
                        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

                        shopList.addAll(data.getData().getList());
                        myAdapter.clearShopList();
                        myAdapter.addShopList(shopList);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if ("1830".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    myAdapter.clearShopList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                }else {
                    myAdapter.clearShopList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                }
            }
        });

    }

    private void ShopPostMore() {

        page ++;

        // getAllPage is compared here as a number, with no Integer.valueOf parse as in the other
        // categories.
        if (page <= shopListData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetGoodsList(context, String.valueOf(page),"","", "", "", "", "", title,"1830","183");
            hu.CampusMallListCallBack("183", new CampusMallListCB() {
                @Override
                public void send(String msg, CampusMallListDBJ data) {
                    if ("183".equals(msg)) {
                        // An empty page is ignored, so the list stays as it was.
                        if (data.getData().getList().size()>0){
                            shopList.clear();

                            recyclerView.setVisibility(View.VISIBLE); //显示内容
                            bgBlank.setVisibility(View.GONE);  // 数据空白框消失

                            shopList.addAll(data.getData().getList());
                            myAdapter.addShopList(shopList);
                            myAdapter.notifyDataSetChanged();
                        }
                    }else if ("183".equals(msg)){
                        myAdapter.clearShopList();
                        recyclerView.setVisibility(View.GONE); //消失列表；
                        bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    }else {
                        // Any message other than "183" shows this toast.
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }

    /**
     * Car-search counterparts of jobLists and mJobData.
     */
    private List<OnlineCarSearchDBJ.DataBean.ListBean> carList = new ArrayList<>();
    private OnlineCarSearchDBJ carListData;

    /**
     * Same shape as JobPost, with "211" as the handled success code and "2110" as the code that
     * blanks the list.
     */
    private void CarPost() {

        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpCarSearch(context, String.valueOf(page), title);
        hu.OnlineCarSearchCallBack("211", new OnlineCarSearchCB() {
            @Override
            public void send(String msg, OnlineCarSearchDBJ data) {
                if ("211".equals(msg)) {

                    ToastUtil.dissLoadDialog();

                    carList.clear();

                    // The count stored here bounds CarPostMore.
                    carListData = new OnlineCarSearchDBJ();
                    carListData.setData(data.getData());

                    carList.addAll(data.getData().getList());
                    myAdapter.clearCarList();
                    myAdapter.addCarList(carList);
                    myAdapter.notifyDataSetChanged();

                } else if ("2110".equals(msg)) {
                    myAdapter.clearCarList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    ToastUtil.dissLoadDialog();
                }
            }
        });

    }

    private void CarPostMore() {

        page++;

        // Example: a count of "2" allows exactly one extra request, for page 2, after the first
        // page.
        if (page <= Integer.valueOf(carListData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpCarSearch(context, String.valueOf(page), title);
            hu.OnlineCarSearchCallBack("211", new OnlineCarSearchCB() {
                @Override
                public void send(String msg, OnlineCarSearchDBJ data) {
                    if ("211".equals(msg)) {
                        // Only this page goes to addCarList, and the adapter is not cleared first.
                        carList.clear();
                        carList.addAll(data.getData().getList());
                        myAdapter.addCarList(carList);
                        myAdapter.notifyDataSetChanged();

                    } else if ("2110".equals(msg)) {
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }

    }

    /**
     * Travel-plan snapshot and page buffer, filled by TravelPost.
     */
    private TravelPlanSearchDBJ travelListData;
    private List<TravelPlanSearchDBJ.DataBean.ListBean> travelList = new ArrayList<>();

    /**
     * Same flow as JobPost, with "177" and "1770" as the two handled codes.
     */
    private void TravelPost() {
        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpGetTravelSearch(context, String.valueOf(page), title);
        hu.TravelPlanSearchCallBack("177", new TravelPlanSearchCB() {
            @Override
            public void send(String msg, TravelPlanSearchDBJ data) {
                if ("177".equals(msg)) {
                    ToastUtil.dissLoadDialog();
                    travelList.clear();
                    // Replacing the snapshot here means a new search resets the page bound
                    // TravelPostMore checks.
                    travelListData = new TravelPlanSearchDBJ();

                    travelListData.setData(data.getData());

                    travelList.addAll(data.getData().getList());
                    myAdapter.clearTravelList();
                    myAdapter.addTravelList(travelList);
                    myAdapter.notifyDataSetChanged();

                } else if ("1770".equals(msg)) {
                    myAdapter.clearTravelList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /**
     * Needs travelListData, so it assumes a successful TravelPost ran earlier in this screen.
     */
    private void TravelPostMore() {

        page ++;

        if (page <= Integer.valueOf(travelListData.getData().getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpGetTravelSearch(context, String.valueOf(page), title);
            hu.TravelPlanSearchCallBack("177", new TravelPlanSearchCB() {
                @Override
                public void send(String msg, TravelPlanSearchDBJ data) {
                    if ("177".equals(msg)) {
                        // The buffer is emptied so addTravelList receives only this page.
                        travelList.clear();

                        travelList.addAll(data.getData().getList());
                        myAdapter.addTravelList(travelList);
                        myAdapter.notifyDataSetChanged();

                    } else if ("1770".equals(msg)) {
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }

    /**
     * Training-study snapshot and page buffer, filled by StudyPost.
     */
    private TrainingStudySearchDBJ studyListData;
    private List<TrainingStudySearchDBJ.DataBean.ListBean> studyList = new ArrayList<>();

    /**
     * Same flow as JobPost, with "167" and "1670" as the two handled codes.
     */
    private void StudyPost() {
        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpGetStudySearch(context, String.valueOf(page), title);
        hu.TrainingStudySearchCallBack("167", new TrainingStudySearchCB() {
            @Override
            public void send(String msg, TrainingStudySearchDBJ data) {
                if ("167".equals(msg)) {
                    ToastUtil.dissLoadDialog();
                    studyList.clear();

                    studyListData = new TrainingStudySearchDBJ();
                    studyListData.setData(data.getData());

                    studyList.addAll(data.getData().getList());
                    // A fresh search clears the adapter's study entries before the first page goes
                    // in.
                    myAdapter.clearStudyList();
                    myAdapter.addStudyList(studyList);
                    myAdapter.notifyDataSetChanged();

                } else if ("1670".equals(msg)) {
                    myAdapter.clearStudyList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /**
     * Example: with a count of "1", the first call makes page 2, which exceeds the bound, so only
     * the toast is shown.
     */
    private void StudyPostMore() {

        page ++;

        if (page <= Integer.valueOf(studyListData.getData().getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpGetStudySearch(context, String.valueOf(page), title);
            hu.TrainingStudySearchCallBack("167", new TrainingStudySearchCB() {
                @Override
                public void send(String msg, TrainingStudySearchDBJ data) {
                    if ("167".equals(msg)) {
                        // Clear-then-fill keeps the buffer to the single page just received.
                        studyList.clear();

                        studyList.addAll(data.getData().getList());
                        myAdapter.addStudyList(studyList);
                        myAdapter.notifyDataSetChanged();

                    } else if ("1670".equals(msg)) {
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }

    /**
     * News snapshot and page buffer, filled by NewsPost.
     */
    private NewsSearchDBJ newsListData;
    private List<NewsSearchDBJ.DataBean.ListBean> newsList = new ArrayList<>();

    /**
     * Same flow as JobPost, with "204" and "2040" as the two handled codes.
     */
    private void NewsPost() {
        recyclerView.setVisibility(View.VISIBLE); //显示内容
        bgBlank.setVisibility(View.GONE);  // 数据空白框消失

        page = 1;

        hu = new HttpUtils(context);
        hu.okHttpNewsSearch(context, String.valueOf(page), title);
        hu.NewsSearchCallBack("204", new NewsSearchCB() {
            @Override
            public void send(String msg, NewsSearchDBJ data) {
                if ("204".equals(msg)) {
                    ToastUtil.dissLoadDialog();
                    newsList.clear();
                    // The stored count bounds NewsPostMore until the next first-page success.
                    newsListData = new NewsSearchDBJ();
                    newsListData.setData(data.getData());

                    newsList.addAll(data.getData().getList());
                    myAdapter.clearNewsList();
                    myAdapter.addNewslList(newsList);
                    myAdapter.notifyDataSetChanged();

                } else if ("2040".equals(msg)) {
                    myAdapter.clearNewsList();
                    recyclerView.setVisibility(View.GONE); //消失列表；
                    bgBlank.setVisibility(View.VISIBLE);  // 显示空白框
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /**
     * Increments page before the bound check, just as the other load-more methods do.
     */
    private void NewsPostMore() {

        page ++;

        if (page <= Integer.valueOf(newsListData.getData().getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpNewsSearch(context, String.valueOf(page), title);
            hu.NewsSearchCallBack("204", new NewsSearchCB() {
                @Override
                public void send(String msg, NewsSearchDBJ data) {
                    if ("204".equals(msg)) {
                        // Only this page is passed to addNewslList, with no clearNewsList first.
                        newsList.clear();

                        newsList.addAll(data.getData().getList());
                        myAdapter.addNewslList(newsList);
                        myAdapter.notifyDataSetChanged();

                    } else if ("2040".equals(msg)) {
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }
}
