/*
 * Shows the user's collected items in a paged RecyclerView and lets them pick rows to drop from
 * the collection or to add to the shopping cart. onCreate builds the views, then initData asks
 * HttpUtils for page 1, and its callback replaces the adapter contents; pull-down repeats that,
 * and pull-up calls initDataMore for the next page up to getAllPage. The field status (1, 2 or 3)
 * is shared by the click, key and checkbox handlers, and it is pushed into the adapter with
 * changeStatus before each notifyDataSetChanged. In edit mode, changeUI registers adapter
 * callbacks that fill map and goodsIdMap, whose keys are later joined with commas for the cancel
 * and add-to-cart requests.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.collection.MyCollectionCB;
import com.dalnonor.coolgung_xy.my.mycollect.MyCollectAtyAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCollectAty extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Aliases the activity so the anonymous callbacks can hand it to HttpUtils and ToastUtil
     * without writing MyCollectAty.this.
     */
    private Context context = this;
    private LinearLayout backLL;
    private RelativeLayout compileRL,bottomAllRL,overRl,bgBlank;
    private RelativeLayout recycleRL;
    private RelativeLayout allCheckRL;
    private RefreshLayout refreshLayout; //刷新布局
    private RecyclerView recyclerView;//展示的地方
    private MyCollectAtyAdp myAdapter;//适配器
    private HttpUtils hu;
    private CheckBox checkBoxAll;
    private TextView commodityNum;
    private Button removeShoppingCar,remove;
    /**
     * Current mode, read and written by onClick, onKeyDown, onCheckedChanged and the adapter
     * callbacks. It starts at 1, so a fresh screen shows the plain list and back finishes the
     * activity.
     */
    private int status = 1;
    /**
     * Last page requested. initData resets it to 1, and initDataMore increments it before
     * comparing it with the page count.
     */
    private int page = 1;
    /**
     * Every item loaded since the last page-1 response. Its size gates entering edit mode and
     * load-more.
     */
    private List<MyCollectionDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Filled only from a successful page-1 response, and read only for getAllPage in initDataMore.
     */
    private MyCollectionDBJ mData = new MyCollectionDBJ();
    /**
     * Keys reported by the adapter's OneStringCB for checked rows. Values are always empty strings
     * and never read, so it works as a set: checking the same row twice still leaves one key.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * The same set idea, keyed by the fourth argument of TwoStringCB; its keys become goodsAttr
     * for the cart request.
     */
    private Map<String,String> goodsIdMap = new HashMap<>();
    private String goodsAttr = "";
    private String collectionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_aty);
        // initView must come first, because initData uses myAdapter, bgBlank, recyclerView and
        // commodityNum, which are created there.
        initView();
        initData();
    }

        private void initData() {
            // A pull-down refresh starts again at page 1, however far load-more had gone.
            page = 1;
            hu = new HttpUtils(context);
            // Made visible before the request because the empty branches below hide it and the
            // success branch never shows it again.
            recyclerView.setVisibility(View.VISIBLE);
            hu.okHttpGetCollection(context,String.valueOf(page));
            // The listener is registered after the request starts. "236" means a page arrived,
            // while "2360" and any other message are both handled as an empty list.
            hu.MyCollectionCallBack("2360", new MyCollectionCB() {
                @Override
                public void send(String msg, MyCollectionDBJ data) {
                    if ("236".equals(msg)){
                        bgBlank.setVisibility(View.GONE);
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mData.setData(data.getData());
                        // The adapter is cleared and given setClear(true) before page 1 is added,
                        // so a refresh replaces the rows rather than appending to them.
                        myAdapter.clearList();
                        myAdapter.setClear(true);
                        myAdapter.addList(lists);
                        /***
                         * 1是正常状态，2是编辑状态，3是全选状态
                         */
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                        //更换商品数量
                        if (commodityNum.getVisibility() == View.VISIBLE) {
                            // For example, 10 rows in the adapter give the text "(10)".
                            commodityNum.setText("(" + myAdapter.getDataSize() + ")");
                        }
                    }else if ("2360".equals(msg)){
                        // Both copies are emptied, so lists.size() is 0, which blocks edit mode
                        // and load-more until a later page 1 succeeds.
                        lists.clear();
                        myAdapter.clearList();
                        bgBlank.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        lists.clear();
                        myAdapter.clearList();
                        bgBlank.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        }


    private void initDataMore() {
        // Incremented before the check: with getAllPage 3 and page already 3, page becomes 4, 4 <=
        // 3 fails, and only the toast appears, with no request.
        page++;
        if (page <= mData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetCollection(context,String.valueOf(page));
            hu.MyCollectionCallBack("2360", new MyCollectionCB() {
                @Override
                public void send(String msg, MyCollectionDBJ data) {
                    if ("236".equals(msg)){
                        // lists holds every loaded item, while only the page just fetched is
                        // appended to the adapter. The back-key handler refills the adapter from it.
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(data.getData().getList());
                        /***
                         * 1是正常状态，2是编辑状态，3是全选状态
                         */
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                        //更换商品数量
                        if (commodityNum.getVisibility() == View.VISIBLE) {
                            commodityNum.setText("(" + myAdapter.getDataSize() + ")");
                        }
                    }else if ("2360".equals(msg)){
                        // A failed later page only toasts; the rows already loaded stay on screen.
                        ToastUtil.toastInfor(context,"没有更多了~~");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        compileRL = (RelativeLayout) findViewById(R.id.compileRL);
        bottomAllRL = (RelativeLayout) findViewById(R.id.bottomAllRL);
        // The bottom action bar stays hidden until changeUI shows it in edit mode.
        bottomAllRL.setVisibility(View.GONE);
        overRl = (RelativeLayout) findViewById(R.id.overRl);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        recycleRL = (RelativeLayout) findViewById(R.id.recycleRL);
        allCheckRL = (RelativeLayout) findViewById(R.id.allCheckRL);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        checkBoxAll = (CheckBox) findViewById(R.id.checkBoxAll);
        commodityNum = (TextView) findViewById(R.id.commodityNum); //共多少件商品
        removeShoppingCar = (Button) findViewById(R.id.removeShoppingCar);
        remove = (Button) findViewById(R.id.remove);
        // Runs after commodityNum is looked up, since it reads that view's visibility.
        changeRecyclerView(); //改变距离
        LinearLayoutManager lm = new LinearLayoutManager(this);
        //设置布局展示方式
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 2-pixel top offset on every row gives a thin gap between rows.
                outRect.top = 2;
            }
        });

        //刷新UI元素
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        //下拉刷新 添加监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                initData();
                // Closes the header after 2000 ms whether or not the request has answered yet.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // lists is non-empty only after a "236" reply in initData, which also set mData's
                // data, so initDataMore can read getAllPage.
                if (lists.size()>0) {
                    initDataMore();
                    refreshlayout.finishLoadmore(1000);
                }
                refreshlayout.finishLoadmore(500);
            }
        });

        myAdapter = new MyCollectAtyAdp(context);
        recyclerView.setAdapter(myAdapter);


        backLL.setOnClickListener(this);
        compileRL.setOnClickListener(this);
        overRl.setOnClickListener(this);
        // The checkbox reports through onCheckedChanged, so setChecked calls made in code also
        // switch status between 3 and 2.
        checkBoxAll.setOnCheckedChangeListener(this);
        removeShoppingCar.setOnClickListener(this);
        remove.setOnClickListener(this);
        allCheckRL.setOnClickListener(this);
    }

    private void changeRecyclerView() {
        // setMargins works in pixels: an 80-pixel bottom margin while the count text is visible,
        // otherwise none. The cast requires recycleRL's parent to be a LinearLayout.
        if (commodityNum.getVisibility() == View.VISIBLE){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycleRL.getLayoutParams();
            lp.setMargins(0, 0, 0, 80);
            recycleRL.setLayoutParams(lp);
        }else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycleRL.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            recycleRL.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allCheckRL:
                // Tapping the row flips the checkbox, and the setChecked call fires
                // onCheckedChanged, which sets status to 3 or 2.
                if (checkBoxAll.isChecked()){
                    checkBoxAll.setChecked(false);
                }else if (!checkBoxAll.isChecked()){
                    checkBoxAll.setChecked(true);
                }
                break;
            case R.id.compileRL:
                // The adapter switches to edit mode even when no rows are loaded; only the toolbar
                // change and the selection callbacks in changeUI wait for lists to be non-empty.
                status = 2;
                changeRecyclerView();
                myAdapter.changeStatus(status);

                myAdapter.notifyDataSetChanged();
                if (lists.size() > 0) {
                    Log.e("没有商品!!!", "compileRL");
                    changeUI();
                } else {
                    Log.e("没有商品？", "compileRL");
                    ToastUtil.toastInfor(context, "没有商品呢~");
                }
                break;
            case R.id.backLL:
                // Modes 2 and 3 both return to mode 1 and restore the normal toolbar. Unlike the
                // hardware back key, the adapter rows are not rebuilt from lists here.
                if (1 == status) {
                    finish();
                } else if (2 == status) {
                    changeRecyclerView();
                    status = 1;
                    changeUITwo();
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                } else if (3 == status) {
                    changeUITwo();
                    changeRecyclerView();
                    status = 1;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.overRl:
                // The finish-editing control leaves edit or select-all mode without clearing map
                // or goodsIdMap.
                changeRecyclerView();
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
                changeUITwo();
                break;
            case R.id.removeShoppingCar:
                // Both action buttons need at least one key in map before they send anything.
                if(map.size() > 0){
                    inputSomeThing();
                }else{
                    ToastUtil.toastInfor(context,"请选择商品");
                }
                break;
            case R.id.remove:
                if(map.size() > 0){
                    removeSomeThing();
                }else{
                    ToastUtil.toastInfor(context,"请选择商品");
                }
                break;
        }
    }

    //删除我的收藏的东西
    private void removeSomeThing() {
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        // Keys are joined with commas: keys "12" and "15" give "12,15", in whatever order the
        // HashMap iterates. collectionId is reset first so ids from an earlier call are not
        // carried over.
        if (map.size() > 1) {
            collectionId = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                // An empty string means no key yet, so the first key is written without a leading
                // comma.
                if (collectionId != null && !collectionId.isEmpty()) {
                    collectionId += "," + key;
                } else {
                    collectionId = key;
                }
            }
        } else {
            // With a single key the loop runs once and collectionId becomes exactly that key,
            // replacing any earlier value.
            for (String key : map.keySet()) {
                collectionId = key;
            }
        }
        cancelCollect();
        Log.e("打印这个商品看看", collectionId + "列表");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back is consumed in every mode by returning true; only mode 1 closes the activity.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (1 == status) {
                finish();
            } else if (2 == status) {
                status = 1;
                changeUITwo();
                myAdapter.changeStatus(status);
                // Refilling the adapter from lists redraws every row loaded so far in normal
                // style.
                myAdapter.clearList();
                myAdapter.addList(lists);
                myAdapter.notifyDataSetChanged();
            } else if (3 == status) {
                changeUITwo();
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.clearList();
                myAdapter.addList(lists);
                myAdapter.notifyDataSetChanged();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void inputSomeThing() {
        Iterator<Map.Entry<String, String>> iter = goodsIdMap.entrySet().iterator();
        // Builds goodsAttr from goodsIdMap's keys the same way removeSomeThing builds
        // collectionId: comma-joined when there are several keys, the lone key otherwise.
        if (goodsIdMap.size() > 1) {
            goodsAttr = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                if (goodsAttr != null && !goodsAttr.isEmpty()) {
                    goodsAttr +=  "," + key;
                } else {
                    goodsAttr = key;
                }
            }
        } else {
            for (String key : goodsIdMap.keySet()) {
                goodsAttr = key;
            }
        }
        postAddCar();
        Log.e("打印这个商品看看", goodsAttr+"列表");
    }

    private void postAddCar() {
        hu = new HttpUtils(context);
        // The request starts before the listener is registered. "185" reports success, "1850"
        // failure, and any other message is ignored.
        hu.okHttpGetGoodsTAddCarts(context,goodsAttr);
        hu.regCallBack("1850", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("185".equals(msg)){
                    //成功
                    ToastUtil.toastInfor(context,"加入购物车成功");
                }else if ("1850".equals(msg)){
                    //失败
                    ToastUtil.toastInfor(context,"请稍后再试");
                }
            }
        });
    }

    /**
     * 取消收藏
     *  collectionId
     */
    private void cancelCollect() {
        hu = new HttpUtils(context);
        // Sends the comma-joined collectionId in one request. "238" reports success, "2380"
        // failure, and anything else is ignored.
        hu.okHttpCancelCollection(context,collectionId);
        hu.regCallBack("2380", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("238".equals(msg)){
                    //成功
                    ToastUtil.toastInfor(context,"删除成功");
                    // On success it passes this activity's own class to
                    // IntentUtil.intentAndFinish; map and collectionId are not cleared in this
                    // method.
                    IntentUtil.intentAndFinish(context,MyCollectAty.class);
                }else if ("2380".equals(msg)){
                    //失败
                    ToastUtil.toastInfor(context,"请稍后再试");
                }
            }
        });
    }

    private void changeUITwo() {
        // Restores the normal-mode toolbar: the edit control is shown again, and the finish
        // control and bottom bar are hidden.
        overRl.setVisibility(View.GONE);
        bottomAllRL.setVisibility(View.GONE);
        compileRL.setVisibility(View.VISIBLE);
    }

    private void changeUI() {
        // Switches to the edit toolbar, then attaches the selection callbacks. These callbacks are
        // set only when edit mode is entered with rows loaded.
        compileRL.setVisibility(View.GONE);
        bottomAllRL.setVisibility(View.VISIBLE);
        overRl.setVisibility(View.VISIBLE);
        bottomAllRL.setVisibility(View.VISIBLE);
        myAdapter.OneStringCallBack(new OneStringCB() {
            @Override
            public void send(String msg, String value) {
                // "check" records the reported value and calls setClear(false) on the adapter;
                // "noCheck" removes it, and a value that was never added is skipped by the
                // containsKey test.
                if ("check".equals(msg)) {
                    Log.e("进入这里打印这个value", value);
                    map.put(value, "");
                    myAdapter.setClear(false);
                } else if ("noCheck".equals(msg)) {
                    // Unchecking one row while in select-all drops to mode 2. setChecked(false)
                    // then fires onCheckedChanged, which sets status 2 again and redraws the
                    // adapter.
                    if (3 == status) {
                        status = 2;
                        checkBoxAll.setChecked(false);
                    }
                    Log.e("进入这里打印这个noCheck", value);
                    if (map.containsKey(value)) {
                        map.remove(value);
                    }
                }
            }
        });

        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("check".equals(msg)) {
                    Log.e("进入这里打印这个value", value);
                    // This map is keyed by the fourth callback argument, not by value, which is
                    // used only in the log line.
                    goodsIdMap.put(string, "");
                    myAdapter.setClear(false);
                } else if ("noCheck".equals(msg)) {
                    if (goodsIdMap.containsKey(string)) {
                        goodsIdMap.remove(string);
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkBoxAll:
                // Checked means mode 3 (select all), unchecked means mode 2. Either way the
                // adapter is given the new mode and redrawn.
                if (isChecked) {
                    Log.e("进入了 进入了！！","5555");
                    status = 3;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                }else if (!isChecked){
                    status = 2;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                }
                break;
        }

    }
}
