/*
 * Runs a campus shop home screen with an ad banner, up to four category shortcuts, four sort tabs
 * and a paged goods list. onCreate shows a loading dialog, binds the views, then initData starts
 * three HttpUtils requests for ads, categories and the first list page. Each reply reaches a
 * callback that branches on a message code, such as "153", "182" or "183", or on that code with a
 * trailing "0". The sort tabs rewrite the shared filter strings in chooseBg, and initList then
 * reloads page 1 with those filters. A pull-up calls loadMoreData, which advances page and appends
 * rows; category names reach their labels through handler, while the list and ad callbacks update
 * views directly.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.ShopDB;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusSmallTypeCB;
import com.dalnonor.coolgung_xy.campus.CampusMallAdp;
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

/*
 * 校园小店主页
 * */
public class CampusMallAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each helper call in this class (dialogs, toasts, intents and HTTP requests) receives this
     * activity as its context.
     */
    private Context context = this;
    private Banner banner;
    private LinearLayout oneShopLL, twoShopLL, threeShopLL, fourShopLL, backLL;
    private RelativeLayout searchRL, oneRL, twoRL, threeRL, fourRL, bgBlank;
    private TextView all, two, three, four, oneText, twoText, threeText, fourText;
    private ImageView oneImage, twoImage, threeImage, fourImage;
    private LinearLayout oneLL, twoLL, threeLL, fourLL;
    private RecyclerView recyclerView;
    private EditText searchInput;
    /**
     * Holds what the banner shows: image URLs from the ad reply, or the drawable ids from image
     * when no ad can be shown.
     */
    private List<Object> images = new ArrayList<>();
    /**
     * Placeholder banner pages, used when the ad reply is empty or comes back with code "1530".
     */
    private int[] image = new int[]{
            R.drawable.no_banner,
            R.drawable.no_banner,
            R.drawable.no_banner
    };
    private int option = 0;
    private RefreshLayout refreshLayout;
    private List<ShopDB> lists = new ArrayList<>();       //列表数据
    private ShopDB data = new ShopDB();
    /**
     * Reassigned to a new HttpUtils before every request, so it only refers to the request started
     * last.
     */
    private HttpUtils hu;
    private CampusMallAdp myAdapter;
    /**
     * Kept index-aligned with images, so a banner click position picks the matching ad; it is
     * emptied whenever placeholders are shown.
     */
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    private boolean typeHave = false;
    /**
     * Categories from the last successful type reply; indexes 0 to 3 feed the four shortcut labels
     * and their click targets.
     */
    private List<CampusSmallTypeDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * Message codes passed from the category callback to handler, which then sets the shortcut
     * labels.
     */
    private final static int TYPEHAVE = 0x006;                //一级大类有数据
    private final static int TYPENO = 0x007;                //一级大类无数据
    /**
     * One-based page number sent with each list request; initList resets it to 1 and loadMoreData
     * advances it.
     */
    private int page = 1;
    /**
     * Filter values sent with every goods-list request, where "" means the filter is not applied.
     * In this class only chooseBg changes any of them: sales and price cycle through "", "desc"
     * and "asc", and isNew is "" or "1".
     */
    private String goodsCat = "", sales = "", price = "", sPrice = "", ePrice = "", isNew = "", name = "";
    /**
     * Holds only the most recently received page, because it is cleared before each fill; the
     * adapter keeps the accumulated rows.
     */
    private List<CampusMallListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Last list reply that had rows. Its getData() gates the load-more listener, and its
     * getAllPage() is the upper bound that loadMoreData checks page against.
     */
    private CampusMallListDBJ listData = new CampusMallListDBJ();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters here. The dialog opens before any request so the list
        // callback can dismiss it, and views must be bound in initView before initData's callbacks
        // touch the banner, adapter and labels.
        super.onCreate(savedInstanceState);
        ToastUtil.loadDialog(context);
        setContentView(R.layout.activity_campus_mall_aty);
        initView();
        initData();
    }


    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        // A click's position indexes advList. When placeholders are shown, advList is empty, so
        // the click only gets past the size guard and opens a link when real ads are loaded and
        // that ad's href passes DataUtil.notNull.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (advList.size() > 0) {
                    String hurf = advList.get(position).getHref();
                    if (DataUtil.notNull(hurf)) {
                        IntentUtil.goInternet(context, hurf);
                    }
                    Log.e("点击的条目", "第几个" + position);
                }
            }
        });
        // Starts with an empty images list; initAdv fills the banner later through update().
        banner.start();
        myAdapter = new CampusMallAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));                       //设置 Header 为 经典 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));          //设置 Footer 为 球脉冲 样式
        // A pull-down reruns all three requests. finishRefresh(2000) closes the header after its
        // delay whether or not the replies have come back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // loadMoreData dereferences listData.getData(), so it runs only after a reply has set it;
        // the footer closes after its delay either way.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (listData.getData() != null) {
                    loadMoreData();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        // Adds a 15 px gap above every row, including the first one.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 15;
            }
        });
        recyclerView.setAdapter(myAdapter);

        oneShopLL = (LinearLayout) findViewById(R.id.oneShopLL);
        twoShopLL = (LinearLayout) findViewById(R.id.twoShopLL);
        threeShopLL = (LinearLayout) findViewById(R.id.threeShopLL);
        fourShopLL = (LinearLayout) findViewById(R.id.fourShopLL);
        searchRL = (RelativeLayout) findViewById(R.id.searchRL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        all = (TextView) findViewById(R.id.all);
        two = (TextView) findViewById(R.id.two);
        three = (TextView) findViewById(R.id.three);
        four = (TextView) findViewById(R.id.four);

        oneText = (TextView) findViewById(R.id.oneText);
        twoText = (TextView) findViewById(R.id.twoText);
        threeText = (TextView) findViewById(R.id.threeText);
        fourText = (TextView) findViewById(R.id.fourText);

        oneImage = (ImageView) findViewById(R.id.oneImage);
        twoImage = (ImageView) findViewById(R.id.twoImage);
        threeImage = (ImageView) findViewById(R.id.threeImage);
        fourImage = (ImageView) findViewById(R.id.fourImage);

        oneRL = (RelativeLayout) findViewById(R.id.oneRL);
        twoRL = (RelativeLayout) findViewById(R.id.twoRL);
        threeRL = (RelativeLayout) findViewById(R.id.threeRL);
        fourRL = (RelativeLayout) findViewById(R.id.fourRL);

        oneLL = (LinearLayout) findViewById(R.id.oneLL);
        twoLL = (LinearLayout) findViewById(R.id.twoLL);
        threeLL = (LinearLayout) findViewById(R.id.threeLL);
        fourLL = (LinearLayout) findViewById(R.id.fourLL);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        searchInput = (EditText) findViewById(R.id.searchInput);

        // Matches the starting filters, where sales, price and isNew are all "", by highlighting
        // the "all" tab before any click can change them.
        firstUI();
        oneShopLL.setOnClickListener(this);
        twoShopLL.setOnClickListener(this);
        threeShopLL.setOnClickListener(this);
        fourShopLL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        fourRL.setOnClickListener(this);

    }

    /*
    * 默认界面
    * */
    private void firstUI() {
        // Must stay in step with the oneRL branch of chooseBg, because both show the "all" tab as
        // selected.
        oneLL.setVisibility(View.VISIBLE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);
        all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        oneImage.setImageResource(R.mipmap.turn_down_per_pic);
    }

    /*
    * 广告
    * */
    private void initAdv() {
        // Success is reported under code "153" and failure under "1530". With a non-empty reply,
        // images and advList are rebuilt in parallel; for example, two ads give images [img0,
        // img1], and a click on position 1 opens advList.get(1)'s href. An empty reply or "1530"
        // shows the three placeholders and clears advList, so clicks then do nothing.
        hu = new HttpUtils(context);
        hu.okHttpGetAdv(context, "3", "1530");
        hu.AdvCallBack("153", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if ("153".equals(msg)) {
                    if (data.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        for (int i = 0; i < data.getData().size(); i++) {
                            images.add(i, data.getData().get(i).getImg());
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
                if ("1530".equals(msg)) {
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

    /*
    * 初始化
    * */
    private void initData() {
        // Starts three independent requests; nothing orders their callbacks relative to each
        // other.
        initAdv();
        initType();
        initList();
    }

    /*
    * 拿列表
    * */
    private void initList() {
        // Always goes back to page 1 so that a new filter or a refresh starts from the first page.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
        hu.CampusMallListCallBack("183", new CampusMallListCB() {
            @Override
            public void send(String msg, CampusMallListDBJ data) {
                // A "183" reply with rows replaces the adapter contents, shows the list, hides the
                // empty background and closes the dialog. "1830", or any other code, clears the
                // adapter, shows the empty background and closes the dialog.
                if ("183".equals(msg)) {
                    if (data.getData().getList().size() > 0) {
                        Log.e("进入这里。。。", "++++++++");
                        listList.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.dissLoadDialog();
                    }
                } else if ("1830".equals(msg)) {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    ToastUtil.dissLoadDialog();
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /*
    * 加载更多
    * */
    private void loadMoreData() {
        // Increments before the bound check. For example, with getAllPage() at 3 and page at 3,
        // page becomes 4, fails the check and shows a toast; page stays above the bound, so each
        // later pull toasts again until initList resets it.
        page++;
        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
            hu.CampusMallListCallBack("183", new CampusMallListCB() {
                @Override
                public void send(String msg, CampusMallListDBJ data) {
                    // A successful page is appended without clearList, so earlier pages stay
                    // visible in the adapter.
                    if ("183".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            listList.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("183" .equals(msg)) {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    } else {
                        // Any code other than "183" undoes the increment, so the next pull asks
                        // for the same page again.
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }

    /*
    * 拿分类
    * */
    private void initType() {
        // A "182" reply with data refills typeList and posts TYPEHAVE; "1820" empties typeList and
        // posts TYPENO. The labels are set later, in handler.
        hu = new HttpUtils(context);
        hu.okHttpGetGoodsType(context);
        hu.CampusSmallTypeCallBack("182", new CampusSmallTypeCB() {
            @Override
            public void send(String msg, CampusSmallTypeDBJ data) {
                if ("182".equals(msg)) {
                    if (data.getData().size() > 0) {
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                } else if ("1820".equals(msg)) {
                    typeHave = false;
                    typeList.clear();
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    /**
     * Created while the activity is being constructed, so it is bound to that thread's looper and
     * handles messages on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only as many labels as there are categories are set. With two categories, for
            // example, threeText and fourText keep whatever text they had before.
            switch (msg.what) {
                case TYPEHAVE:
                    if (typeList.size() > 0) {
                        oneText.setText(typeList.get(0).getName());
                    }
                    if (typeList.size() > 1) {
                        twoText.setText(typeList.get(1).getName());
                    }
                    if (typeList.size() > 2) {
                        threeText.setText(typeList.get(2).getName());
                    }
                    if (typeList.size() > 3) {
                        fourText.setText(typeList.get(3).getName());
                    }
                    break;
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which this class does
            // not override.
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        // Each shortcut opens CampusMallMoreAty with that category's name and goodsCat, but only
        // if the category exists; taps on missing ones are ignored.
        switch (v.getId()) {
            case R.id.oneShopLL:
                if (typeList.size() > 0) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(0).getName(), "type", typeList.get(0).getGoodsCat());
                }
                break;
            case R.id.twoShopLL:
                if (typeList.size() > 1) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(1).getName(), "type", typeList.get(1).getGoodsCat());
                }
                break;
            case R.id.threeShopLL:
                if (typeList.size() > 2) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(2).getName(), "type", typeList.get(2).getGoodsCat());
                }
                break;
            case R.id.fourShopLL:
                if (typeList.size() > 3) {
                    IntentUtil.intentTwoStringNF(context, CampusMallMoreAty.class, "title_name", typeList.get(3).getName(), "type", typeList.get(3).getGoodsCat());
                }
                break;
            case R.id.searchRL:
                // The input is sent as typed, so text made only of spaces passes this check;
                // "from" is set to "shop" for SearchAllAty.
                if (searchInput.getText().toString() != null && !searchInput.getText().toString().isEmpty()) {
                    IntentUtil.intentTwoStringNF(context, SearchAllAty.class, "title", searchInput.getText().toString(), "from", "shop");
                } else {
                    ToastUtil.toastInfor(context, "请输入内容");
                }
                break;
            case R.id.backLL:
                finish();
                break;
            // chooseBg must run before initList so the request carries the new filters; the dialog
            // is opened here because initList's callback closes it.
            case R.id.oneRL:
                chooseBg(R.id.oneRL);
                ToastUtil.loadDialog(context);
                initList();
                break;
            case R.id.twoRL:
                chooseBg(R.id.twoRL);
                ToastUtil.loadDialog(context);
                initList();
                break;
            case R.id.threeRL:
                chooseBg(R.id.threeRL);
                ToastUtil.loadDialog(context);
                initList();
                break;
            case R.id.fourRL:
                chooseBg(R.id.fourRL);
                ToastUtil.loadDialog(context);
                initList();
                break;
        }
    }

    public void onStart() {
        // Autoplay runs only while the activity is visible, and onStop stops it.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }


    /*
    * 切换排序选项
    * */
    public void chooseBg(int id) {
        // Every tab is reset to black text and the unselected arrow first, so exactly one tab is
        // highlighted at the end. Each branch leaves at most one of sales, price and isNew
        // non-empty; an id not listed in the switch changes only the visuals and leaves the
        // filters as they were.
        oneLL.setVisibility(View.GONE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);
        all.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        two.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        three.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        four.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        oneImage.setImageResource(R.mipmap.turn_down_nor_pic);
        twoImage.setImageResource(R.mipmap.turn_down_nor_pic);
        threeImage.setImageResource(R.mipmap.turn_down_nor_pic);
        fourImage.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (id) {
            case R.id.oneRL:
                // Clears all three sort filters, so the next request returns the list unsorted and
                // without the new-only filter.
                sales = "";
                price = "";
                isNew = "";
                oneLL.setVisibility(View.VISIBLE);
                oneImage.setImageResource(R.mipmap.turn_down_per_pic);
                all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.twoRL:
                // The sales sort cycles with each tap: "" goes to desc, desc to asc, and asc back
                // to desc. Example: three taps give desc, asc, desc. Only "all" or "new" sets it
                // back to "". price and isNew are cleared so only sales is sent.
                price = "";
                isNew = "";
                if ("".equals(sales)) {
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("desc".equals(sales)) {
                    sales = "asc";
                    twoImage.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("asc".equals(sales)) {
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                twoLL.setVisibility(View.VISIBLE);
                two.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.threeRL:
                // Sets the new-only filter and clears the other two. Tapping this tab again keeps
                // the same state and simply reloads.
                isNew = "1";
                sales = "";
                price = "";
                threeLL.setVisibility(View.VISIBLE);
                threeImage.setImageResource(R.mipmap.turn_down_per_pic);
                three.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.fourRL:
                // The price sort uses the same cycle as sales: "" goes to desc, then it alternates
                // between asc and desc. sales and isNew are cleared so only price is sent.
                sales = "";
                isNew = "";
                if ("".equals(price)) {
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                } else if ("desc".equals(price)) {
                    price = "asc";
                    fourImage.setImageResource(R.mipmap.turn_top_per_pic);
                } else if ("asc".equals(price)) {
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                fourLL.setVisibility(View.VISIBLE);
                four.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }

    }
}
