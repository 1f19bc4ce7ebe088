/*
 * Shows the user's coupons in a paged, pull-to-refresh list. When opened with a "from" extra, it
 * also lets the user pick one coupon and returns it to the caller. onCreate reads the intent
 * extras, maps "from" to a type code, builds the views and adapter, and then loads page 1.
 * initData and loadMoreData each create a new HttpUtils, request a page with status, price and
 * type, and register a callback that fills the shared lists and adapter. In pick mode the
 * adapter's "222" callback passes the chosen coupon to setResultFrom, which sets result code 222
 * and finishes.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.MyCouponCB;
import com.dalnonor.coolgung_xy.details.ColloquiaSignUpAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung_xy.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung_xy.details.TrainingAndStudySignUpAty;
import com.dalnonor.coolgung_xy.details.TravelPlanSignUpAty;
import com.dalnonor.coolgung_xy.my.mycoupon.MyCouponAtyAdp;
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

public class MyCouponAty extends AppCompatActivity implements View.OnClickListener{

    private Context context = this;
    //返回 标题
    private LinearLayout backLL;
    private TextView titleText;
    //主体
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private MyCouponAtyAdp myAdapter;
    /**
     * Holds only the most recently received page, because loadMoreData replaces it with each new
     * page before appending to the adapter; getAllPage is therefore read from whichever page
     * arrived last.
     */
    private List<MyCouponDB> lists = new ArrayList<>();
    private MyCouponDB data = new MyCouponDB();
    /**
     * Current page number; initData resets it to 1 and loadMoreData raises it before each
     * next-page request.
     */
    private int page = 1;
    /**
     * Sent as the status query value; it stays "0" in pick mode, but initAllData clears it to
     * empty when from matches no known source.
     */
    private String status = "0";
    private String price = "";
    /**
     * Source tag from the intent; empty means the screen was opened only to browse coupons, not to
     * pick one.
     */
    private String from = "";
    private String couponId = "";
    private String couponPrice = "";
    private String couponTitle = "";
    /**
     * Type code derived from from; when non-empty it switches the adapter to use mode and selects
     * the result target in the pick callback.
     */
    private String type = "";
    //无数据
    private RelativeLayout bgBlank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_aty);
        // Must run before initAllData so from is set before it is mapped to type, and before
        // initView, which chooses the adapter callback by from.
        initGetData();
        initAllData();
        initView();
        initData();
    }

    private void initAllData() {
        // Maps the caller's tag to a type code, e.g. "travelSign" gives type "3"; any other value,
        // including the empty default, blanks both type and status so the request is not narrowed.
        switch (from){
            case "ShopOrder":
                type = "1";
                break;
            case "carSign":
                type = "2";
                break;
            case "travelSign":
                type = "3";
                break;
            case "studySign":
                type = "4";
                break;
            case "talkSign":
                type = "5";
                break;
            default:
                type = "";
                status = "";
                break;
        }
    }

    private void initGetData() {
        Intent intent = getIntent();
        // price is read only when a non-empty from is present; otherwise price and from keep their
        // empty defaults.
        if (intent.getStringExtra("from") != null && !intent.getStringExtra("from").isEmpty()){
            from = intent.getStringExtra("from");
            price = intent.getStringExtra("price");
            Log.e("打印这个From和Price", price + "price" + from +"from" );
        }
    }

    private void initData() {
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // A refresh always restarts at the first page, so a later load-more continues from page 2.
        page = 1;
        hu = new HttpUtils(context);
        Log.e("打印这个状态值", status + "statusprice" + price + "type" + type);
        hu.okHttpGetCoupon(context, String.valueOf(page), status, price,type);
        // The callback is registered on the same new HttpUtils instance that issued the request,
        // and after the request call.
        hu.MyCouponCallBack("109", new MyCouponCB() {
            @Override
            public void send(String msg, List<MyCouponDB> data) {
                if ("109".equals(msg)){
                    // The first item's isLists flag decides whether the response carries rows;
                    // when it is false the list is emptied and the blank background replaces the
                    // RecyclerView.
                    if (data.get(0).isLists()){
                        lists.clear();
                        lists.addAll(data);
                        if (type != null && !type.isEmpty()){
                            // The adapter is switched to use mode before the rows are shown, and
                            // only in pick mode.
                            myAdapter.changeUse(true);
                        }
                        // The adapter is cleared first so that page 1 replaces what was shown
                        // rather than extending it.
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else {
                        lists.clear();
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                }
                if ("1090".equals(msg)){
                    lists.clear();
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMoreData() {
        page++;
        // page is raised before the check and stays raised when the check fails; e.g. with
        // getAllPage "3" and page 3 showing, page becomes 4, 4 > 3, and only the no-more toast
        // appears.
        if (page <= Integer.valueOf(lists.get(0).getAllPage())){
            hu = new HttpUtils(context);
            hu.okHttpGetCoupon(context, String.valueOf(page), status, price, type);
            hu.MyCouponCallBack("109", new MyCouponCB() {
                @Override
                public void send(String msg, List<MyCouponDB> data) {
                    if ("109".equals(msg) && data.get(0).isLists()){
                        lists.clear();
                        lists.addAll(data);
                        if (type != null && !type.isEmpty()){
                            myAdapter.changeUse(true);
                        }
                        // Unlike initData, the adapter is not cleared here, so the new page is
                        // appended after the rows already shown.
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if ("1090".equals(msg)){
                        ToastUtil.toastInfor(context,"没有更多了");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("优惠券");
        backLL.setOnClickListener(this);
        myAdapter = new MyCouponAtyAdp(context);
        // Browse mode: tapping a coupon only shows a toast saying it can be used when buying
        // goods.
        if (from.isEmpty() || from == null){
            myAdapter.TwoStringCallBack(new TwoStringCB() {
                @Override
                public void send(String msg, String value, String key, String string) {
                    if ("222".equals(msg)){
                        ToastUtil.toastInfor(context,"购买商品才能使用哦");
                    }
                }
            });
        }else {
            myAdapter.TwoStringCallBack(new TwoStringCB() {
                @Override
                public void send(String msg, String value, String key, String string) {
                    if ("222".equals(msg)){
                        // Pick mode: the type code set in initAllData decides which class the
                        // result intent names, e.g. type "1" names ShoppingSureOrderAty; an
                        // unmatched type does nothing.
                        switch (type){
                            case "1":
                                setResultFrom(value, key, string,ShoppingSureOrderAty.class);
                                break;
                            case "2":
                                setResultFrom(value, key, string,OnlineStudentsBaseSignUpAty.class);
                                break;
                            case "3":
                                setResultFrom(value, key, string,TravelPlanSignUpAty.class);
                                break;
                            case "4":
                                setResultFrom(value, key, string,TrainingAndStudySignUpAty.class);
                                break;
                            case "5":
                                setResultFrom(value, key, string,ColloquiaSignUpAty.class);
                                break;
                                default:
                                    break;
                        }
                    }
                }
            });
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        refreshLayout.setRefreshHeader(new ClassicsHeader(context)).setPrimaryColorsId(R.color.colorPrimary, R.color.colorWhite);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs at least one row in lists, because loadMoreData reads the page
                // count from lists.get(0); with no rows the footer simply closes.
                if (lists.size() > 0){
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every item to act as a divider.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Stores the chosen coupon's id, price and title (value, key and string from the adapter
     * callback) and returns them to the calling activity under result code 222; the intent names
     * the class but is only passed to setResult and is not started.
     */
    private void setResultFrom(String value, String key, String string, Class<?> to) {
        Intent intent = new Intent(this, to);
        couponId = value;
        couponPrice = key;
        couponTitle = string;

        intent.putExtra("couponId",couponId);
        intent.putExtra("couponPrice",couponPrice);
        intent.putExtra("couponTitle",couponTitle);
        setResult(222,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back bar is handled, and it closes the screen without setting a result.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
        }
    }
}
