/*
 * Shows a paged, filterable list of campus-mall goods for a category passed in by the launching
 * Intent. onCreate builds the views and adapter, reads the title and category from the Intent,
 * then fetches page one. The four filter tabs rewrite the shared query fields (sales, price,
 * isNew) through chooseBg and refetch from page one, while pull-up loading advances page and
 * requests the next page with the same fields. Every request goes through a new HttpUtils whose
 * callback receives a result code and the parsed list, and the callback switches between the
 * RecyclerView and the blank placeholder.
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
import com.dalnonor.coolgung_xy.body.ShopDB;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.campusmall.CampusSmallTypeDBJ;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallListCB;
import com.dalnonor.coolgung_xy.campus.CampusMallAdp;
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

public class CampusMallMoreAty extends AppCompatActivity implements View.OnClickListener{

    /**
     * The activity itself, used as the Context for HttpUtils, the adapter, toasts and color
     * lookups.
     */
    private Context context = CampusMallMoreAty.this;

    private LinearLayout backLL;
    private TextView titleText;

    private TextView all;
    private TextView two;
    private TextView three;
    private TextView four;
    private LinearLayout oneLL;
    private LinearLayout twoLL;
    private LinearLayout threeLL;
    private LinearLayout fourLL;
    private RelativeLayout bgBlank;

    private TextView oneText;
    private TextView twoText;
    private TextView threeText;
    private TextView fourText;

    private RelativeLayout oneRL;
    private RelativeLayout twoRL;
    private RelativeLayout threeRL;
    private RelativeLayout fourRL;

    private ImageView oneImage;
    private ImageView twoImage;
    private ImageView threeImage;
    private ImageView fourImage;


    private List<ShopDB> lists = new ArrayList<>();
    private ShopDB data = new ShopDB();

    private String titleString;

    private List<CampusSmallTypeDBJ.DataBean> typeList = new ArrayList<>();
    private CampusMallAdp myAdapter;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Holds only the items of the most recently received non-empty page, because it is cleared
     * before each page is added; onLoadmore checks its size to know whether any page has loaded
     * yet.
     */
    private List<CampusMallListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Last non-empty response; loadMoreData reads getAllPage from it to decide whether another
     * page exists.
     */
    private CampusMallListDBJ listData = new CampusMallListDBJ();

    private HttpUtils hu;
    /**
     * 1-based page number, sent as a string; initData resets it to 1 and loadMoreData increments
     * it.
     */
    private int page = 1;

    /**
     * Query values passed unchanged to okHttpGetGoodsList on every request. goodsCat comes from
     * the Intent and sales, price and isNew are set by chooseBg. sPrice, ePrice and name stay
     * empty in this class. isRob is not among the request arguments and only reaches the adapter.
     */
    private String goodsCat = "";
    private String sales = "";
    private String price = "";
    private String sPrice = "";
    private String ePrice = "";
    private String isNew = "";
    private String isRob = "";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_mall_more_aty);
        // Order matters: initView creates titleText and myAdapter, which initDataFirst uses, and
        // initData needs recyclerView, bgBlank and myAdapter to exist.
        initView();
        initDataFirst();
        initData();
    }

    /**
     * Fetches page one with the current filters and replaces what the adapter shows. It is used
     * for the first load, pull-down refresh and every tab click.
     */
    private void initData() {
        page = 1;
        hu = new HttpUtils(context);
        // The last two arguments are the codes that the callback below compares msg against.
        hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
        hu.CampusMallListCallBack("183", new CampusMallListCB() {
            @Override
            public void send(String msg, CampusMallListDBJ data) {
                // Only a non-empty list replaces the rows. An empty list on this code leaves the
                // previous rows and visibility unchanged, so a filter with zero matches keeps
                // showing the old items.
                if("183".equals(msg)){
                    if(data.getData().getList().size()>0){
                        listList.clear();
                        listData = data;
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        // clearList runs before addList so the adapter shows just this page and
                        // not this page appended to earlier results.
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1830".equals(msg)){
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the "title_name" and "type" extras, and the type becomes goodsCat. isRob becomes "1"
     * only when type equals the literal exactly, including its trailing space. Any other value,
     * including null, gives "". A missing title extra is concatenated as the text "null".
     */
    private void initDataFirst() {
        Intent intent = getIntent();
        titleString = intent.getStringExtra("title_name");
        goodsCat = intent.getStringExtra("type");

        if("goodsQg ".equals(goodsCat)){
            isRob = "1";    // 抢购
            myAdapter.setIsRob(isRob);
        }else{
            isRob = "";
            myAdapter.setIsRob(isRob);
        }

        titleText.setText(titleString+"选择");
    }

    /**
     * Binds the header, the four filter tabs, the blank placeholder and the refreshable list, and
     * firstUI shows tab one as selected before any click.
     */
    private void initView() {
        titleText = (TextView) findViewById(R.id.titleText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        all = (TextView) findViewById(R.id.all);
        two = (TextView) findViewById(R.id.two);
        three = (TextView) findViewById(R.id.three);
        four = (TextView) findViewById(R.id.four);

        oneLL = (LinearLayout) findViewById(R.id.oneLL);
        twoLL = (LinearLayout) findViewById(R.id.twoLL);
        threeLL = (LinearLayout) findViewById(R.id.threeLL);
        fourLL = (LinearLayout) findViewById(R.id.fourLL);

        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        all = (TextView) findViewById(R.id.all);
        two = (TextView) findViewById(R.id.two);
        three = (TextView) findViewById(R.id.three);
        four = (TextView) findViewById(R.id.four);

        oneRL = (RelativeLayout) findViewById(R.id.oneRL);
        twoRL = (RelativeLayout) findViewById(R.id.twoRL);
        threeRL = (RelativeLayout) findViewById(R.id.threeRL);
        fourRL = (RelativeLayout) findViewById(R.id.fourRL);

        oneText = (TextView) findViewById(R.id.oneText);
        twoText = (TextView) findViewById(R.id.twoText);
        threeText = (TextView) findViewById(R.id.threeText);
        fourText = (TextView) findViewById(R.id.fourText);

        oneImage = (ImageView) findViewById(R.id.oneImage);
        twoImage = (ImageView) findViewById(R.id.twoImage);
        threeImage = (ImageView) findViewById(R.id.threeImage);
        fourImage = (ImageView) findViewById(R.id.fourImage);

        // Only these four containers and backLL get click handling in onClick.
        oneRL.setOnClickListener(this);
        twoRL.setOnClickListener(this);
        threeRL.setOnClickListener(this);
        fourRL.setOnClickListener(this);
        firstUI();

        myAdapter = new CampusMallAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down refresh reloads page one. finishRefresh(2000) closes the header after 2000 ms
        // whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loading more is attempted only after a page has been received. Otherwise the
                // footer just closes after 500 ms without a request.
                if(listList.size()>0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else{
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        //创建默认的线性LayoutManager
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);

        //每个item之间加上空白格
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2 px gap above every item.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each tab first updates the filter fields and visuals through chooseBg, then initData
        // restarts from page one, so a changed filter never appends to the previous filter's
        // pages.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.oneRL:
                chooseBg(R.id.oneRL);
                initData();
                break;
            case R.id.twoRL:
                chooseBg(R.id.twoRL);
                initData();
                break;
            case R.id.threeRL:
                chooseBg(R.id.threeRL);
                initData();
                break;
            case R.id.fourRL:
                chooseBg(R.id.fourRL);
                initData();
                break;
            default:
                break;
        }
    }

    // 上拉刷新 加载更多数据
    private void loadMoreData() {
        // page is incremented before the check. Example: with getAllPage of 3 and page 3, page
        // becomes 4, 4 > 3, so only the toast appears. Further pulls keep incrementing until
        // initData resets it to 1.
        page++;
        if(page<=listData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetGoodsList(context, String.valueOf(page), goodsCat, sales, price, sPrice, ePrice, isNew, name, "1830", "183");
            hu.CampusMallListCallBack("183", new CampusMallListCB() {
                @Override
                public void send(String msg, CampusMallListDBJ data) {
                    // Here listList is refilled with just the new page and no clearList precedes
                    // addList, so the adapter's existing rows are not cleared before the new page
                    // is added.
                    if("183".equals(msg)){
                        if(data.getData().getList().size()>0){
                            listList.clear();
                            listData = data;
                            recyclerView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    }else if("183".equals(msg)){
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }else {
                        // Rolls page back on any other code, so the next pull requests the same
                        // page number again.
                        page--;
                    }
                }
            });
        }else{
            // Shown once the page count from the last response has been passed.
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }

    /**
     * Initial tab state that matches tab one: only its indicator is visible and its label has the
     * theme color. Unlike chooseBg, it leaves the filter fields and arrow images as they are.
     */
    private void firstUI() {
        oneLL.setVisibility(View.VISIBLE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);
        all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
    }

    // 筛选条件切换
    public void chooseBg(int id){
        // Every tab is first reset to the unselected look: indicator hidden, black text and the
        // normal arrow. The switch then highlights one tab and sets the filter fields for it.
        oneLL.setVisibility(View.GONE);
        twoLL.setVisibility(View.GONE);
        threeLL.setVisibility(View.GONE);
        fourLL.setVisibility(View.GONE);

        all.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        two.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        three.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        four.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        // Because every arrow is reset here, each branch below must set its own tab's image again,
        // or the selected tab would show the normal arrow.
        oneImage.setImageResource(R.mipmap.turn_down_nor_pic);
        twoImage.setImageResource(R.mipmap.turn_down_nor_pic);
        threeImage.setImageResource(R.mipmap.turn_down_nor_pic);
        fourImage.setImageResource(R.mipmap.turn_down_nor_pic);
        switch (id){
            // Tab one clears sales, price and isNew, so the request carries no sort or new-item
            // filter.
            case R.id.oneRL:
                sales = "";
                price = "";
                isNew = "";
                oneLL.setVisibility(View.VISIBLE);
                oneImage.setImageResource(R.mipmap.turn_down_per_pic);
                all.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.twoRL:
                // Repeated taps cycle "" to "desc", then "asc", then "desc" again, so the empty
                // state is never reached again here. price and isNew are cleared so only sales is
                // sent.
                price = "";
                isNew = "";
                // The arrow follows the direction: down for "desc", up for "asc". Tabs one, three
                // and four clear sales, so after tapping tab four and then tab two again, sales
                // restarts at "desc".
                if("".equals(sales)){
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                }else if("desc".equals(sales)){
                    sales = "asc";
                    twoImage.setImageResource(R.mipmap.turn_top_per_pic);
                }else if("asc".equals(sales)){
                    sales = "desc";
                    twoImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                twoLL.setVisibility(View.VISIBLE);
                two.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.threeRL:
                // Tab three always sets the same state, so repeated taps just reload the same
                // filtered list.
                isNew = "1";
                sales = "";
                price = "";
                threeLL.setVisibility(View.VISIBLE);
                threeImage.setImageResource(R.mipmap.turn_down_per_pic);
                three.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
            case R.id.fourRL:
                // Same cycle as sales. sales and isNew are cleared so only price is sent.
                sales = "";
                isNew = "";
                // Tabs one, two and three clear price, so returning to this tab after another one
                // starts again at "desc" with the down arrow.
                if("".equals(price)){
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                }else if("desc".equals(price)){
                    price = "asc";
                    fourImage.setImageResource(R.mipmap.turn_top_per_pic);
                }else if("asc".equals(price)){
                    price = "desc";
                    fourImage.setImageResource(R.mipmap.turn_down_per_pic);
                }
                fourLL.setVisibility(View.VISIBLE);
                four.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                break;
        }
    }
}
