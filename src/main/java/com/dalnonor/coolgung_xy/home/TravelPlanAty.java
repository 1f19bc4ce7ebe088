/*
 * Shows a travel-plan home screen made of an advertisement banner, four category tiles and a paged
 * list of plans, all filled from network requests made through HttpUtils. onCreate binds the views
 * first, then fires the banner, category and first-page list requests. Each request runs on its
 * own HttpUtils instance, with a callback keyed by a message code string. Category results reach
 * the tile labels through a Handler, while banner and list results update views directly inside
 * their callbacks. Pull-to-refresh reruns all three requests, and pulling up calls loadMoreData,
 * which depends on page and listData as left by the last successful list response.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.TravelPlanDB;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanTypeDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanListCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanTypeCB;
import com.dalnonor.coolgung_xy.travel.TravelPlanAdp;
import com.dalnonor.coolgung_xy.utils.DataUtil;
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

/**
 * Handles clicks for the back button, the search box and the four category tiles itself, so one
 * onClick switch routes all of them by view id.
 */
public class TravelPlanAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself, passed as context to HttpUtils, the adapter, toasts and intents.
     */
    private Context context = this;
    private RelativeLayout bgBlank;
    private TextView oneText, twoText, threeText, fourText;
    private LinearLayout oneTraingLL, twoTraingLL, threeTraingLL, fourTraingLL, backLL;
    private RelativeLayout searchRL;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private Banner banner;
    private RefreshLayout refreshLayout;
    private TravelPlanAdp myAdapter;
    private List<TravelPlanDB> lists = new ArrayList<>();
    private TravelPlanDB data = new TravelPlanDB();
    private boolean typeHave = false;
    private List<TravelPlanTypeDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * Page number of the latest list request; initList resets it to 1, and loadMoreData advances
     * it before checking it against the total page count.
     */
    private int page = 1;
    /**
     * Filter arguments passed unchanged to every list request; they start as empty strings.
     */
    private String typeId = "", time = "", count = "", price = "";
    /**
     * Message codes posted to handler by the category callback, choosing between filling the tile
     * labels from typeList and setting all four labels to the no-data text.
     */
    private static final int TYPEHAVE = 6;
    private static final int TYPENO = 7;
    /**
     * Replaced by a new instance in each request method, so each callback is registered on the
     * same instance that issued its request.
     */
    private HttpUtils hu;
    /**
     * Holds only the items of the most recent page received; the adapter keeps the accumulated
     * list.
     */
    private List<TravelPlanListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Last non-empty list response; loadMoreData reads its total page count, and the load-more
     * listener only pages once its data body is non-null.
     */
    private TravelPlanListDBJ listData = new TravelPlanListDBJ();

    /**
     * Local fallback drawables shown in the banner when no advertisement images are available.
     */
    private int image[] = new int[]{R.drawable.no_banner, R.drawable.no_banner, R.drawable.no_banner};
    /**
     * Kept in the same order as images, so a banner click position indexes the matching
     * advertisement; it is emptied whenever the fallbacks are shown.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    /**
     * Typed as Object because it holds either the image values from advList or the int drawable
     * ids from image, and it is passed to banner.update as it is.
     */
    private List<Object> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plan_aty);
        // Views must be bound before initData, because the callbacks write to the banner, the list
        // and the labels.
        initView();
        initData();
    }

    private void initData() {
        initAdv();
        initType();
        initList();
    }

    /**
     * Requests the advertisement list and rebuilds the banner from the response. A 158 message
     * with entries fills images with each entry's image in order. A 158 message with no entries,
     * or a 1580 message, shows the three fallback drawables and empties advList, which turns
     * banner clicks into no-ops.
     */
    private void initAdv() {
        hu = new HttpUtils(context);
        hu.okHttpGetAdv(context, "8", "1580");
        hu.AdvCallBack("158", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if ("158".equals(msg)) {
                    if (data.getData().size() > 0) {
                        Log.e("进入这里", "++++++++++++++");
                        // Both lists are cleared first, so a refresh replaces the banner content
                        // rather than appending to it.
                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        for (int i = 0; i < advList.size(); i++) {
                            images.add(i, advList.get(i).getImg());
                        }
                        banner.update(images);
                    } else {
                        images.clear();
                        advList.clear();
                        for (int i = 0; i < image.length; i++) {
                            images.add(i, image[i]);
                        }
                        banner.update(images);
                    }
                }
                if ("1580".equals(msg)) {
                    images.clear();
                    advList.clear();
                    for (int i = 0; i < image.length; i++) {
                        images.add(i, image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    /**
     * Fetches the plan categories. A 172 message with entries replaces typeList and posts
     * TYPEHAVE, and a 1720 message posts TYPENO. A 172 message with no entries changes nothing,
     * leaving the previous labels and typeList in place.
     */
    private void initType() {
        hu = new HttpUtils(context);
        hu.okHttpGetTravelPlanType(context);
        hu.TravelPlanTypeCallBack("172", new TravelPlanTypeCB() {
            @Override
            public void send(String msg, TravelPlanTypeDBJ data) {
                if ("172".equals(msg)) {
                    if (data.getData().size() > 0) {
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        // Label updates go through the handler rather than being set here, so they
                        // run on the thread that created the activity, whichever thread calls
                        // send.
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1720".equals(msg)) {
                    typeHave = false;
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    /**
     * Loads page 1 with the current filters and replaces the whole adapter content. A 173 message
     * with items shows the list and hides bgBlank, and any other message empties the adapter and
     * shows bgBlank instead. A 173 message with an empty list leaves the screen as it was.
     */
    private void initList() {
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetTravelPlanList(context,
                String.valueOf(page),
                typeId,
                time,
                count,
                price,
                "1730",
                "173");
        hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
            @Override
            public void send(String msg, TravelPlanListDBJ data) {
                if ("173".equals(msg)) {
                    if (data.getData().getList().size() > 0) {
                        listList.clear();
                        // Stored so that loadMoreData knows the total page count from the latest
                        // response.
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        // Clearing before addList makes a refresh start again from the first page
                        // instead of appending to pages loaded earlier.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1730".equals(msg)) {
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
     * Created during field initialisation on the activity's thread, so its Callback runs the label
     * updates there. Returning false lets the Handler fall through to its own handleMessage, which
     * is not overridden here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPEHAVE:
                    // Reads the first four types by fixed index, checking the size for each index
                    // as the click handlers do.
                    oneText.setText(typeList.size() > 0 ? typeList.get(0).getType() : "无数据");
                    twoText.setText(typeList.size() > 1 ? typeList.get(1).getType() : "无数据");
                    threeText.setText(typeList.size() > 2 ? typeList.get(2).getType() : "无数据");
                    fourText.setText(typeList.size() > 3 ? typeList.get(3).getType() : "无数据");
                    break;
                // All four labels fall back to the no-data text when the category request reports
                // 1720.
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            return false;
        }
    });

    /**
     * Advances page and, while it does not exceed getAllPage of the last stored response, requests
     * that page and appends its items to the adapter. For example, with getAllPage at 3 after the
     * first page, two pulls fetch pages 2 and 3, and a third pull raises page to 4 and only shows
     * the no-more toast. page stays past the limit until initList resets it to 1.
     */
    private void loadMoreData() {
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetTravelPlanList(context,
                    String.valueOf(page),
                    typeId,
                    time,
                    count,
                    price,
                    "1730",
                    "173");
            hu.TravelPlanListCallBack("173", new TravelPlanListCB() {
                @Override
                public void send(String msg, TravelPlanListDBJ data) {
                    if ("173".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            listList.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            // There is no clearList here, so the new page's items are added after
                            // those already in the adapter.
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1730".equals(msg)) {
                        listList.clear();
                        // A 1730 message on a later page is reported as the end of the list, and
                        // the adapter content is kept.
                        ToastUtil.toastInfor(context, "没有更多了~~");
                    } else {
                        listList.clear();
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /**
     * Binds the views, wires the click listeners and configures the banner, refresh layout and
     * list. The adapter is created and attached here, before initData issues any request, so the
     * request callbacks find it set.
     */
    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // advList is empty while the fallback drawables are shown, so clicks on them open
                // nothing; otherwise position matches advList, because images was built from it in
                // the same order.
                if (advList.size() > 0) {
                    String hurf = advList.get(position).getHref();
                    if (DataUtil.notNull(hurf)) {
                        IntentUtil.goInternet(context, hurf);
                    }
                }
            }
        });
        banner.start();

        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        oneText = (TextView) findViewById(R.id.oneText);
        twoText = (TextView) findViewById(R.id.twoText);
        threeText = (TextView) findViewById(R.id.threeText);
        fourText = (TextView) findViewById(R.id.fourText);
        oneTraingLL = (LinearLayout) findViewById(R.id.oneTraingLL);
        twoTraingLL = (LinearLayout) findViewById(R.id.twoTraingLL);
        threeTraingLL = (LinearLayout) findViewById(R.id.threeTraingLL);
        fourTraingLL = (LinearLayout) findViewById(R.id.fourTraingLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        searchInput = (EditText) findViewById(R.id.searchInput);
        oneTraingLL.setOnClickListener(this);
        twoTraingLL.setOnClickListener(this);
        threeTraingLL.setOnClickListener(this);
        fourTraingLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);

        myAdapter = new TravelPlanAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reruns all three requests, and the header is closed after a fixed 2000
                // ms delay, independent of when the responses arrive.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Guards loadMoreData, which dereferences the data body of listData to read the
                // total page count.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                // The footer is closed after 2000 ms whether or not a request was sent.
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 4 pixel gap above every item.
                outRect.top = 4;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // The tile cases check the size of typeList before reading an index, so when fewer than
        // four categories arrive, the extra tiles do nothing.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.searchRL:
                checkInput();
                break;
            case R.id.oneTraingLL:
                if (typeList.size() > 0) {
                    // Opens the category screen with the tile's type name and id under the keys
                    // title_name and typeId.
                    IntentUtil.intentTwoStringNF(context,
                            TravelPlanMoreAty.class,
                            "title_name",
                            typeList.get(0).getType(),
                            "typeId",
                            typeList.get(0).getId());
                }
                break;
            case R.id.twoTraingLL:
                if (typeList.size() > 1) {
                    IntentUtil.intentTwoStringNF(context,
                            TravelPlanMoreAty.class,
                            "title_name",
                            typeList.get(1).getType(),
                            "typeId",
                            typeList.get(1).getId());
                }
                break;
            case R.id.threeTraingLL:
                if (typeList.size() > 2) {
                    IntentUtil.intentTwoStringNF(context,
                            TravelPlanMoreAty.class,
                            "title_name",
                            typeList.get(2).getType(),
                            "typeId",
                            typeList.get(2).getId());
                }
                break;
            case R.id.fourTraingLL:
                if (typeList.size() > 3) {
                    IntentUtil.intentTwoStringNF(context,
                            TravelPlanMoreAty.class,
                            "title_name",
                            typeList.get(3).getType(),
                            "typeId",
                            typeList.get(3).getId());
                }
                break;
        }
    }

    /**
     * Empty search text only shows a prompt toast; otherwise the text opens the search screen
     * under the key title, with from set to travel.
     */
    private void checkInput() {
        String string = searchInput.getText().toString();
        if (string == null || string.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入内容");
        } else {
            IntentUtil.intentTwoString(context, SearchAllAty.class, "title", string, "from", "travel");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play runs only while the activity is started, and onStop pauses it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
