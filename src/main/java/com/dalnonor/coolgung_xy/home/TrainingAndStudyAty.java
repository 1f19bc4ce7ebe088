/*
 * Shows a training-and-study screen with an image banner, four category shortcuts and a paged
 * course list that supports pull-to-refresh and load-more. onCreate binds the views in initView
 * and then calls initData, which fires three HttpUtils requests: banner ads, categories and the
 * first list page. Each reply comes back through a callback keyed by a message code string.
 * Category replies reach the four labels through the handler, and list replies fill listList,
 * which is handed to TrainingAndStudyAdp. The page counter and listData, the last successful list
 * reply, are shared by initList and loadMoreData to decide whether another page may be requested.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.TrainingAndStudyDB;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingTypeDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudyListCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingTypeCB;
import com.dalnonor.coolgung_xy.trainingandstudy.TrainingAndStudyAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingAndStudyAty extends AppCompatActivity  implements View.OnClickListener {

    private RelativeLayout bgBlank;
    private TextView oneText, twoText, threeText, fourText;

    /**
     * Message codes for the handler: TYPEHAVE is sent after a non-empty category reply, and TYPENO
     * after the 1620 reply code.
     */
    private static final int TYPEHAVE = 6;
    private static final int TYPENO = 7;
    private TrainingAndStudyAdp myAdapter;
    private Context context = this;
    private List<TrainingAndStudyDB> lists = new ArrayList<>();
    private TrainingAndStudyDB data = new TrainingAndStudyDB();
    private List<Object> images = new ArrayList<>();
    /**
     * Two local pictures fill the banner until ad images arrive, and they come back when the ad
     * request answers 1550. Banner taps at positions 0 and 1 open online and offline study
     * whichever images are showing.
     */
    private int[] image = {R.mipmap.my_top_train_study_pic,R.mipmap.my_down_train_study_pic};
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    private HttpUtils hu;
    private List<TrainingTypeDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * Current list page, counted from 1. initList resets it, loadMoreData advances it, and a
     * load-more reply that is not 163 steps it back.
     */
    private int page = 1;
    private List<TrainingStudyListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Holds the last list reply that had rows. The load-more listener pages only when its
     * getData() is non-null, and its getAllPage() caps how far paging goes.
     */
    private TrainingStudyListDBJ listData = new TrainingStudyListDBJ();
    private boolean typeHave = false;
    /**
     * Filter values sent with every list request. Nothing in this class assigns them after their
     * declaration, so every request goes out with empty filters.
     */
    private String stydyMode = "", typeId = "", time = "", count = "", price = "";
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout bottomLineLL, topLineLL, threeStudyLL, fourStudyLL, twoStudyLL, oneStudyLL, backLL;
    private RelativeLayout searchRL;
    private EditText searchInput;
    private Banner banner;

    /**
     * Copies category names into the four labels. With three categories, for example, the first
     * three labels get names and the fourth shows the placeholder text.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case TYPEHAVE:
                    // Index 0 is read without a size check because TYPEHAVE is only sent after
                    // initType has put at least one entry in typeList.
                    oneText.setText(typeList.get(0).getType());
                    twoText.setText(typeList.size() > 1 ? typeList.get(1).getType() : "无数据");
                    threeText.setText(typeList.size() > 2 ? typeList.get(2).getType() : "无数据");
                    fourText.setText(typeList.size() > 3 ? typeList.get(3).getType() : "无数据");
                    break;
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards; this anonymous
            // Handler does not override it, so that call does nothing.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_aty);
        initView();
        initData();
    }

    /**
     * Runs once on create and again on every pull-to-refresh. It starts three requests, and none
     * of them waits on another.
     */
    private void initData() {
        intBanner();
        initType();
        initList();
    }

    /**
     * Loads page 1 and replaces the adapter's rows. The request carries 1630 and 163 as its reply
     * codes, and the callback is registered for 163. A 163 reply with an empty list changes
     * nothing; any other code empties the adapter and shows the blank background.
     */
    private void initList() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");
        hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
            @Override
            public void send(String msg, TrainingStudyListDBJ data) {
                if ("163".equals(msg)) {
                    // Only a reply with rows is stored in listData, so a later page count always
                    // comes from a reply that had data.
                    if (data.getData().getList().size() > 0){
                        listList.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1630".equals(msg)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the next page only while page is within listData's total page count. For example,
     * with getAllPage() of 3 and page 3 already shown, page becomes 4, the check fails and only
     * the no-more toast appears.
     */
    private void loadMoreData() {
        page++;
        if (page <= listData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetTrainList(context, String.valueOf(page), stydyMode, typeId, time, count, price, "1630", "163");
            hu.TrainingStudyListCallBack("163", new TrainingStudyListCB() {
                @Override
                public void send(String msg, TrainingStudyListDBJ data) {
                    if ("163".equals(msg)) {
                        if (data.getData().getList().size() > 0){
                            // listList is cleared so it holds only the newly fetched page. Unlike
                            // initList, clearList is not called first, so these rows go to the
                            // adapter after the earlier pages.
                            listList.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1630".equals(msg)) {
                        listList.clear();
                        // Undoes the increment so the next load-more asks for the same page again.
                        page--;
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    } else {
                        listList.clear();
                        page--;
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }

    }

    /**
     * Requests the banner ads. A 155 reply with at least one ad shows each ad's img in the order
     * received, and a 1550 reply falls back to the local pictures. A 155 reply with no ads leaves
     * the current images in place.
     */
    private void intBanner(){
        hu = new HttpUtils(context);
        HttpUtils.okHttpGetAdv(context,"5","1550");
        hu.AdvCallBack("155", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if ("155".equals(msg)) {
                    if (data.getData().size()>0){
                        images.clear();
                        advList.addAll(data.getData());
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Entries are inserted by index into a list that was just cleared, so
                            // image order follows the reply order.
                            images.add(i,data.getData().get(i).getImg());
                        }
                        banner.update(images);
                    }
                }
                if ("1550".equals(msg) ){
                    // Replaces whatever images held with the two local pictures.
                    images.clear();
                    for (int i = 0; i <image.length ; i++) {
                        images.add(i,image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    /**
     * Fetches the training categories. A non-empty 162 reply replaces typeList and posts TYPEHAVE,
     * and 1620 posts TYPENO. An empty 162 reply leaves both the labels and typeList unchanged.
     */
    private void initType() {
        hu = new HttpUtils(context);
        hu.okHttpGetTrainType(context);
        hu.TrainingTypeCallBack("162", new TrainingTypeCB() {
            @Override
            public void send(String msg, TrainingTypeDBJ data) {
                if ("162".equals(msg)) {
                    if (data.getData().size()>0){
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        // The label text is set when the handler processes this message, not
                        // inside the callback itself.
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1620".equals(msg)) {
                    typeHave = false;
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    /**
     * Binds every view and listener. It must run before initData because the request callbacks use
     * banner, recyclerView, bgBlank and myAdapter.
     */
    private void initView() {

        oneText = (TextView)findViewById(R.id.oneText);
        twoText = (TextView)findViewById(R.id.twoText);
        threeText = (TextView)findViewById(R.id.threeText);
        fourText = (TextView)findViewById(R.id.fourText);
        banner = (Banner)findViewById(R.id.banner);
        //设置图片集合
        for (int i = 0; i < image.length; i++) {
            images.add(image[i]);
        }
        // GlideImageLoader has to accept both the local resource ids and the ad img values,
        // because images holds either kind.
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions are fixed: 0 opens online study with studymode 1, and 1 opens offline
                // study with studymode 2. Taps at any further ad position do nothing.
                if (position == 0){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name","线上学习","studymode","1");
                } else if (1 == position){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name","线下学习","studymode","2");
                }
            }
        });
        // The banner starts with the two local pictures, and intBanner swaps them later through
        // update.
        banner.start();

        myAdapter = new TrainingAndStudyAdp(context);

        bgBlank = (RelativeLayout)findViewById(R.id.bgBlank);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        //刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(classicsHeader);

        //加载
        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads all three sources and, through initList, resets paging to page
                // 1. The header closes after a fixed 2000 ms delay, not when the requests finish.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Guards loadMoreData, which reads listData.getData() to get the page count.
                if (listData.getData() != null){
                    loadMoreData();
                }
                // The footer closes after 2000 ms even when no request was made.
                refreshlayout.finishLoadmore(2000);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);


        oneStudyLL = (LinearLayout)findViewById(R.id.oneStudyLL);
        twoStudyLL = (LinearLayout)findViewById(R.id.twoStudyLL);
        threeStudyLL = (LinearLayout)findViewById(R.id.threeStudyLL);
        fourStudyLL = (LinearLayout)findViewById(R.id.fourStudyLL);
        searchRL = (RelativeLayout)findViewById(R.id.searchRL);
        backLL = (LinearLayout)findViewById(R.id.backLL);
        topLineLL = (LinearLayout)findViewById(R.id.topLineLL);
        bottomLineLL = (LinearLayout)findViewById(R.id.bottomLineLL);
        searchInput = (EditText)findViewById(R.id.searchInput);

        bottomLineLL.setOnClickListener(this);
        topLineLL.setOnClickListener(this);
        oneStudyLL.setOnClickListener(this);
        twoStudyLL.setOnClickListener(this);
        threeStudyLL.setOnClickListener(this);
        fourStudyLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each category shortcut first checks the size of typeList, so a tap before categories
        // load, or on a slot past the loaded count, does nothing. A valid tap passes the category
        // name as title_name and its id as typeId.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.topLineLL:
                //线上学习
                IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name","线上学习","studymode","1");
                break;
            case R.id.bottomLineLL:
                //线下学习
                IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name","线下学习","studymode","2");
                break;
            case R.id.oneStudyLL:
                if (typeList.size()>0){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name",typeList.get(0).getType(),"typeId",typeList.get(0).getId());
                }
                break;
            case R.id.twoStudyLL:
                if (typeList.size()>1){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name",typeList.get(1).getType(),"typeId",typeList.get(1).getId());
                }
                break;
            case R.id.threeStudyLL:
                if (typeList.size()>2){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name",typeList.get(2).getType(),"typeId",typeList.get(2).getId());
                }
                break;
            case R.id.fourStudyLL:
                if (typeList.size()>3){
                    IntentUtil.intentTwoStringNF(context, TrainingAndStudyMoreAty.class,"title_name",typeList.get(3).getType(),"typeId",typeList.get(3).getId());
                }
                break;
            case R.id.searchRL:
                checkInput();
                break;
        }
    }

    /**
     * Opens SearchAllAty with from set to study and the typed text as title. An empty field only
     * shows a prompt toast; whitespace counts as input.
     */
    private void checkInput() {
        String string = searchInput.getText().toString();
        if (string != null && !string.isEmpty()){
            IntentUtil.intentTwoString(context, SearchAllAty.class,"from","study","title",string);
        } else {
            ToastUtil.toastInfor(context,"请输入内容");
        }
    }

    /**
     * Auto-play runs only while the activity is visible: it starts in onStart and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
