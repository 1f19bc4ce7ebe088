/*
 * Activity that shows a paged list of training or study classes, sortable by one of three header
 * columns whose fields are named count, time and price. onCreate wires the views, reads the title
 * and filters from the launching Intent, then requests page 1. initData reloads from page 1 and
 * replaces the adapter contents, while loadMoreData requests the next page and appends it. A
 * header tap goes through chooseBg, which clears every sort field and advances the tapped column's
 * state, and then through initData. The page, listData and filter strings are shared by all of
 * these paths.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung_xy.trainingandstudy.TrainingAndStudyMoreAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班或者学习班选择更多
 */
public class TrainingAndStudyMoreAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;

    private LinearLayout backLL;
    private TextView titleText;

    private TextView firstText, secondText, thirdText;
    private LinearLayout firstLL, secondLL, thirdLL;
    private ImageView oneImage, twoImage, threeImage;

    private TrainingAndStudyMoreAdp myAdapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Holds only the most recently received page, because each successful callback clears it
     * before adding the new items.
     */
    private List<TrainingStudyListDBJ.DataBean.ListBean> lists = new ArrayList<TrainingStudyListDBJ.DataBean.ListBean>();

    /**
     * Replaced only by a successful, non-empty response; loadMoreData reads its allPage as the
     * page limit.
     */
    private TrainingStudyListDBJ listData = new TrainingStudyListDBJ();
    private RelativeLayout bgBlank;

    private int option = 0;

    //当前页
    private int page = 1;

    private HttpUtils hu;

    /**
     * Per-column sort state: 10, 20 or 30 means the column is not selected, 11, 21 or 31 shows the
     * down-arrow image with value "2", and 12, 22 or 32 shows the up-arrow image with value "1".
     */
    private int countDownOrTop = 11;
    private int timeDownOrTop = 20;
    private int priceDownOrTop = 30;

    /**
     * count starts at "2" to match countDownOrTop = 11 and the down arrow that firstUI puts on the
     * first column, so the first request agrees with the highlighted header.
     */
    private String stydyMode = "", typeId = "", time = "", count = "2", price = "";

    private String titleString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_more_aty);

        // initView must run first, because initDataFirst writes titleText, and initData's callback
        // uses recyclerView, bgBlank and myAdapter.
        initView();
        initDataFirst();
        initData();
    }

    private void initData() {
        // Resetting to page 1 lets a pull-to-refresh or a new sort restart paging from the
        // beginning.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");


        // The callback is registered on each new HttpUtils under the key "163". The msg it
        // receives picks the branch below.
        hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
            @Override
            public void send(String msg, TrainingStudyListDBJ data) {
                if ("163".equals(msg)) {
                    // A "163" message with an empty list changes nothing, so the previous rows and
                    // visibility remain.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);

                        lists.addAll(data.getData().getList());
                        // The adapter is cleared before the add, so this path replaces the rows
                        // rather than appending them.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();

                    }
                } else if ("1630".equals(msg)){
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else{
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void loadMoreData() {
        // page is raised before the check. A load past the last page still increments it, so every
        // later attempt also ends in the toast until initData sets page back to 1. For example,
        // with allPage = 3 and page = 3, a load makes page 4, shows the toast, and leaves page at
        // 4.
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");


            hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
                @Override
                public void send(String msg, TrainingStudyListDBJ data) {
                    if ("163".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            lists.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);

                            lists.addAll(data.getData().getList());
                            // The adapter is not cleared here. Adding only the new page's items,
                            // held in lists, appends them after the rows already shown.
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();

                        }
                    } else if ("1630".equals(msg)){
                        // Rolling page back makes the next load-more request the same page again
                        // instead of skipping it.
                        page--;
                    }else{
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    private void initDataFirst() {
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        // If the Intent has no "title_name" extra, Java string concatenation renders the title as
        // "null选择".
        titleText.setText(titleString + "选择");

        // A missing extra leaves the filter at its empty-string default, and that default is still
        // sent with each request.
        if (intent.getStringExtra("studymode")!=null){
            stydyMode = intent.getStringExtra("studymode");
        }
        if (intent.getStringExtra("typeId")!=null){
            typeId = intent.getStringExtra("typeId");
        }
    }

    private void initView() {
        oneImage = findViewById(R.id.oneImage);
        twoImage = findViewById(R.id.twoImage);
        threeImage = findViewById(R.id.threeImage);


        bgBlank = findViewById(R.id.bgBlank);
        titleText = findViewById(R.id.titleText);
        backLL = findViewById(R.id.backLL);
        backLL.setOnClickListener(this);

        firstText = findViewById(R.id.firstText);
        secondText = findViewById(R.id.secondText);
        thirdText = findViewById(R.id.thirdText);

        firstLL = findViewById(R.id.firstLL);
        secondLL = findViewById(R.id.secondLL);
        thirdLL = findViewById(R.id.thirdLL);
        firstLL.setOnClickListener(this);
        secondLL.setOnClickListener(this);
        thirdLL.setOnClickListener(this);

        // Highlights the first column to match the initial count = "2" state before any tap.
        firstUI();





        myAdapter = new TrainingAndStudyMoreAdp(context);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));

        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the header animation after a 2000 ms delay, whether or not the request has
                // returned.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skips loadMoreData while listData.getData() returns null, which guards the
                // getAllPage call inside it.
                if (listData.getData() != null) {
                    loadMoreData();
                }

                refreshlayout.finishLoadmore(2000);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //分割线
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;

            case R.id.firstLL:
                // chooseBg must run before initData, because it sets the time, count and price
                // values that the new page-1 request sends.
                chooseBg(R.id.firstLL);
                initData();
                break;

            case R.id.secondLL:
                chooseBg(R.id.secondLL);
                initData();
                break;

            case R.id.thirdLL:
                chooseBg(R.id.thirdLL);
                initData();
                break;

            default:
                break;
        }
    }

    private void firstUI() {
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        oneImage.setImageResource(R.mipmap.two_down_per_pic);
    }

    //分类点击切换点击时候的背景色
    public void chooseBg(int id) {
        // Only one sort value is sent at a time. All three are blanked here, and the case below
        // sets just the tapped column's value.
        time = "";
        count = "";
        price="";
        oneImage.setImageResource(R.mipmap.two_nor_nor_pic);
        twoImage.setImageResource(R.mipmap.two_nor_nor_pic);
        threeImage.setImageResource(R.mipmap.two_nor_nor_pic);
        firstText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        secondText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        switch (id) {
            case R.id.firstLL:

                // Tapping this column resets the other two to their unselected states, so
                // returning to one of them later starts again at its first step.
                timeDownOrTop = 20;
                priceDownOrTop = 30;

                // Worked example: at start countDownOrTop is 11, so the first tap moves it to 12
                // with count "1" and the up arrow, and the next tap returns it to 11 with count
                // "2". After another column was tapped, the state is 10, and a tap here gives 11
                // with count "2".
                if (10 == countDownOrTop) {
                    countDownOrTop = 11;
                    //点击一次：0->2
                    count = "2";
                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(oneImage);
                } else if (11 == countDownOrTop) {
                    countDownOrTop = 12;
                    //点击二次：2->1
                    count = "1";

                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(oneImage);
                } else if (12 == countDownOrTop) {
                    countDownOrTop = 11;
                    //点击三次：1->2
                    count = "2";

                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(oneImage);
                }
                firstText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            case R.id.secondLL:

                // Same cycle as the first column, but driven by timeDownOrTop with values 20 to 22
                // and written into time.
                countDownOrTop = 10;
                priceDownOrTop = 30;

                if (20 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    //点击一次：0->2
                    time = "2";

                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(twoImage);
                } else if (21 == timeDownOrTop) {
                    timeDownOrTop = 22;
                    //点击二次：2->1
                    time = "1";

                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(twoImage);
                } else if (22 == timeDownOrTop) {
                    timeDownOrTop = 21;
                    //点击三次：1->2
                    time = "2";

                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(twoImage);
                }
                secondText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.thirdLL:

                // Same cycle again, driven by priceDownOrTop with values 30 to 32 and written into
                // price.
                countDownOrTop = 10;
                timeDownOrTop = 20;

                if (30 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    //点击一次：0->2
                    price = "2";

                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(threeImage);
                } else if (31 == priceDownOrTop) {
                    priceDownOrTop = 32;
                    //点击二次：2->1
                    price = "1";

                    Picasso.with(context).load(R.mipmap.two_top_per_pic).into(threeImage);
                } else if (32 == priceDownOrTop) {
                    priceDownOrTop = 31;
                    //点击三次：1->2
                    price = "2";

                    Picasso.with(context).load(R.mipmap.two_down_per_pic).into(threeImage);
                }
                thirdText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;

            default:
                break;
        }
    }
}
