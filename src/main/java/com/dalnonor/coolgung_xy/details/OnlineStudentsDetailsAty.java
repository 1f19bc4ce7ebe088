/*
 * Shows a driving school's details and sign-up screen. It reads a driver id and a sign flag from
 * the launching Intent, asks HttpUtils for the school's details, and fills a banner, text fields,
 * a package list and a bottom image with the reply. onCreate binds the views, then reads the
 * extras, then starts the request and registers its callback. The callback copies the reply into
 * fields and posts SHOWDATA, and the Handler draws those fields on the main thread.
 * Pull-to-refresh runs the request again, and banner autoplay follows onStart and onStop.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarDetailsCB;
import com.dalnonor.coolgung_xy.onlinestudents.OnlineSignUpAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线学车详情(报名)
 */

public class OnlineStudentsDetailsAty extends AppCompatActivity implements View.OnClickListener {


    private Context context = this;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OnlineSignUpAdp myAdapter;
    private ImageView bottomPic;
    private TextView someContent;
    private LinearLayout holdLL, backLL;
    private RelativeLayout bgBlank;
    /**
     * The empty defaults are replaced in initGetData; getStringExtra returns null for a missing
     * extra, so driverId can be null when the request is made.
     */
    private String driverString = "", driverId="", driverSign="";
    private HttpUtils hu;
    private TextView addressText, topText, textView, tellText;

    private Banner banner;
    private List<Object> images = new ArrayList<>();
    /**
     * Three placeholder drawables, shown in the banner when the reply has no images.
     */
    private int[] image = {R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};
    /**
     * Filled by the network callback and read by the Handler; advList and packList are only
     * replaced when the reply's list is non-empty.
     */
    private List<OnLineCarDetailsDBJ.DataBean.ImgBean> advList = new ArrayList<>();
    private List<OnLineCarDetailsDBJ.DataBean.PackageBean> packList = new ArrayList<>();
    private OnLineCarDetailsDBJ mSchoolData = new OnLineCarDetailsDBJ();
    /**
     * Evaluates to 11; the callback posts it and the Handler switches on it.
     */
    private static final int SHOWDATA = 0x07 + 0x04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_details_aty);
        // initView must run first because the callback changes bgBlank, holdLL and recyclerView.
        // initGetData must run before initData so driverId is set for the request.
        initView();
        initGetData();
        initData();
    }

    private void initGetData() {
        Intent intent = getIntent();
        driverSign = intent.getStringExtra("isSign");
        driverId = intent.getStringExtra("driverId");
    }


    private void initData() {
        hu = new HttpUtils(context);
        // Starts the request for this driver, then registers the listener keyed "213" that
        // receives the reply.
        hu.okHttpGetDriverDetails(context, driverId);
        hu.OnLineCarDetailsCallBack("213", new OnLineCarDetailsCB() {
            @Override
            public void send(String msg, OnLineCarDetailsDBJ data) {
                // On "213", the content layout is shown. An empty image or package list leaves the
                // earlier entries in place, so a refresh that returns no images keeps the previous
                // banner set.
                if ("213".equals(msg)) {
                    if (data.getData() != null) {
                        bgBlank.setVisibility(View.GONE);
                        holdLL.setVisibility(View.VISIBLE);
                        if (data.getData().getImg().size()>0){
                            advList.clear();
                            advList.addAll(data.getData().getImg());
                        }
                        if (data.getData().getPackageX().size()>0){
                            packList.clear();
                            packList.addAll(data.getData().getPackageX());
                        }
                        // Only the data part is stored; the Handler reads the school fields from
                        // it.
                        mSchoolData.setData(data.getData());
                        handler.sendEmptyMessage(SHOWDATA);
                    } else {
                        bgBlank.setVisibility(View.GONE);
                        holdLL.setVisibility(View.VISIBLE);
                    }
                } else if ("2130".equals(msg)) {
                    bgBlank.setVisibility(View.VISIBLE);
                    holdLL.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    bgBlank.setVisibility(View.VISIBLE);
                    holdLL.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomPic = (ImageView) findViewById(R.id.bottomPic);
        someContent = (TextView) findViewById(R.id.someContent);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        holdLL = (LinearLayout) findViewById(R.id.holdLL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        addressText = (TextView) findViewById(R.id.addressText);
        topText = (TextView) findViewById(R.id.topText);
        textView = (TextView) findViewById(R.id.titleText);
        tellText = (TextView) findViewById(R.id.tellText);

        // Temporary title; it is replaced by the school name when SHOWDATA is handled.
        textView.setText("驾校详情");

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 4-pixel gap above every row.
                outRect.top = 4;
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each refresh builds a new HttpUtils and registers a new callback.
                // finishRefresh(2000) ends the header animation after 2000 ms whether or not the
                // reply has arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        this.banner = (Banner) findViewById(R.id.banner);
        this.banner.setImageLoader(new GlideImageLoader());
        this.banner.setBannerStyle(2);
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (advList.size()>0) {

                }
            }
        });
        // Starts the banner with an empty list; banner.update later supplies the images.
        this.banner.start();

        myAdapter = new OnlineSignUpAdp(context);
        recyclerView.setAdapter(myAdapter);

        backLL.setOnClickListener(this);
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage updates the views on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case SHOWDATA:  //广告图
                    textView.setText(mSchoolData.getData().getSchool().getDsname());
                    if (advList.size() > 0) {
                        images.clear();
                        for (int i = 0; i < advList.size(); i++) {
                            // Adds image source strings. The fallback branch below adds drawable
                            // ids instead, and the banner's image loader receives both kinds.
                            images.add(i, advList.get(i).getSrc());
                        }
                        banner.update(images);
                    } else {
                        images.clear();
                        images.add(0, image[0]);
                        images.add(1, image[1]);
                        images.add(2, image[2]);
                        banner.update(images);
                    }
                    //顶部文字
                    topText.setText(mSchoolData.getData().getSchool().getTraining());
                    //地址
                    addressText.setText("地址:"+mSchoolData.getData().getSchool().getTrain_addr());
                    //电话
                    tellText.setText("报名电话:"+mSchoolData.getData().getSchool().getTel());
                    //套餐
                    myAdapter.clearList();
                    // The adapter is cleared and then given both the packages and the whole school
                    // data, so rows are never added twice across refreshes.
                    myAdapter.addList(packList, mSchoolData);
                    myAdapter.notifyDataSetChanged();
                    //文字
                    if (mSchoolData.getData().getSchool().getPrice_details() != null && !mSchoolData.getData().getSchool().getPrice_details().isEmpty()) {
                        someContent.setText(mSchoolData.getData().getSchool().getPrice_details());
                    } else{
                        someContent.setText("暂无说明");
                    }
                    //大图
                    if (mSchoolData.getData().getSchool().getFlow_chart() != null && !mSchoolData.getData().getSchool().getFlow_chart().isEmpty()) {
                        // bg_blank_bg is shown while the flow chart loads and stays if loading
                        // fails.
                        Picasso.with(context)
                                .load(mSchoolData.getData().getSchool().getFlow_chart())
                                .placeholder(R.mipmap.bg_blank_bg)
                                .error(R.mipmap.bg_blank_bg)
                                .into(bottomPic);
                    } else {
                        Picasso.with(context)
                                .load(R.mipmap.bg_blank_bg)
                                .into(bottomPic);
                    }

                    break;

            }
            // Returning false lets Handler.handleMessage run too; it is not overridden here.
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back row closes the screen.
            case R.id.backLL:
                finish();
                break;

        }
    }

    @Override
    public void onStart() {
        // Autoplay runs only while the activity is visible and is paused in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
