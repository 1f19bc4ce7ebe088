/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list where ticked rows are totalled
 * and can be checked out, deleted from the cart or added to the collection. initData loads page 1
 * through HttpUtils and wipes the selection, while initDataMore appends later pages up to
 * getAllPage. The adapter reports every tick twice: once with the cart id and price, kept in map
 * and summed into allPriceD, and once with the goods id, kept in goodsIdmap. The int status is the
 * mode the adapter draws: 1 and 3 are outside edit mode, 2 and 4 inside it (entered through
 * compileRL), and 3 and 4 have select-all ticked. Before each request the selected ids are joined
 * with commas.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.ThreeStringCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.shopcar.ShopCarListCB;
import com.dalnonor.coolgung_xy.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung_xy.my.myshoppingcar.MyShoppingCarAtyAdp;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyShoppingCarAty extends AppCompatActivity implements View.OnClickListener {
    private CheckBox checkAllBox;
    private LinearLayout backLL;
    private RelativeLayout bgBlank;
    private RelativeLayout compileRL;
    private RelativeLayout allCheckRL;
    private RelativeLayout bottomAllRL;
    private Button closeAccount ;
    private Button remove;
    private Button removeCollect;
    private RelativeLayout overRl;
    private RelativeLayout overBottomRL;
    private RelativeLayout compileBottomRL;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView commodityNum;
    private TextView priceAllText;
    private TextView titleText;
    private MyShoppingCarAtyAdp myAdapter;
    private Context context = this;
    //当前状态  初始状态为完成状态
    private int status = 1;
    /**
     * page is the page last requested; initData resets it to 1 and initDataMore raises it before
     * each request.
     */
    private int page = 1;
    /**
     * Holds only the most recently fetched page and is used as a buffer; the adapter keeps the
     * full list, and onLoadmore only checks that this is non-empty.
     */
    private List<ShopCarListDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data of the last page-1 load, whose getAllPage bounds initDataMore.
     */
    private ShopCarListDBJ mData = new ShopCarListDBJ();
    /**
     * A new HttpUtils is created before each request, and each request registers its own listener
     * on it.
     */
    private HttpUtils hu;

    //用于删除操作 把key存进去
    private String cardId = "";
    /**
     * Comma-joined goods ids from goodsIdmap, sent by postAddCar.
     */
    private String goodsId = "";
    /**
     * Comma-joined cart ids from map, passed to the order screen.
     */
    private String cartIdStr = "";
    /**用于计算用户所付的钱钱*/
    private String allPrice = "";
    /**
     * Sum of the prices of the rows in map. It is reset to 0.0 whenever it drops to zero or below,
     * and checkout needs it above zero.
     */
    private double allPriceD = 0.0;
    /**把chekbtu点了的都放在这里面*/
    private Map<String,String> map=new HashMap<String,String>();
    /**
     * 存储商品ID 用于收藏商品操作
     */
    private Map<String,String> goodsIdmap=new HashMap<String,String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shopping_car_aty);
        // initView must run first, because the response listener in initData writes to the adapter
        // and the views it creates.
        initView();
        initData();
    }

    private void initData() {
        Log.e("进入到这里","003");
        page = 1;
        hu=new HttpUtils(context);
        recyclerView.setVisibility(View.VISIBLE);
        // The request is sent, then a listener is registered under 230. In that listener, 230
        // fills the list and 2300 shows the empty-cart background instead.
        hu.okHttpGetGoodsGetCartGoods(context,String.valueOf(page));
        hu.ShopCarListCallBack("230", new ShopCarListCB() {
            @Override
            public void send(String msg, ShopCarListDBJ data) {
                if("230".equals(msg)){
                    bgBlank.setVisibility(View.GONE);
                    Log.e("有值！！！","-----");
                    lists.clear();
                    // The rows come back unticked (or ticked again by select-all), so the old
                    // selection and total go.
                    map.clear();
                    goodsIdmap.clear();
                    allPriceD = 0.0;
                    priceAllText.setText("¥ 0.00");
                    myAdapter.clearTag();
                    mData.setData(data.getData());
                    lists.addAll(data.getData().getList());
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.setClear(true);
                    titleText.setText("购物车("+myAdapter.getDataSize()+")");
                    commodityNum.setText("("+myAdapter.getDataSize()+")");
                    // The current status is reapplied so that a reload keeps the mode; for
                    // example, status 2 still draws the rows in edit mode.
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                }else if("2300".equals(msg)){
                    myAdapter.clearList();
                    // The list stays hidden until the next successful initData makes it visible
                    // again.
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
    private void initDataMore() {
        // page is raised before the check. With getAllPage 2, the first call loads page 2, the
        // next finds 3 > 2 and only shows the toast, and page keeps rising on later calls.
        page++;
        if(page<=mData.getData().getAllPage()){
            hu=new HttpUtils(context);
            hu.okHttpGetGoodsGetCartGoods(context,String.valueOf(page));
            hu.ShopCarListCallBack("230", new ShopCarListCB() {
                @Override
                public void send(String msg, ShopCarListDBJ data) {
                    if("230".equals(msg)){
                        // lists is refilled with just the new page, which is appended, so the
                        // adapter ends up with all pages while lists holds only the last one.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                        commodityNum.setText("("+myAdapter.getDataSize()+")");
                    }else if("2300".equals(msg)){
                        ToastUtil.toastInfor(context,"没有更多了~~");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }
    }

    private void initView() {
        // The adapter exists before any view is bound, so the initial status 1 is set before the
        // first row is drawn.
        myAdapter=new MyShoppingCarAtyAdp(context);
        myAdapter.changeStatus(status);
        checkAllBox = (CheckBox) findViewById(R.id.checkAllBox);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        compileRL = (RelativeLayout) findViewById(R.id.compileRL);
        bottomAllRL = (RelativeLayout) findViewById(R.id.bottomAllRL);
        overRl = (RelativeLayout) findViewById(R.id.overRl);
        allCheckRL = (RelativeLayout) findViewById(R.id.allCheckRL);

        compileBottomRL = (RelativeLayout) findViewById(R.id.compileBottomRL);
        compileBottomRL.setVisibility(View.VISIBLE);
        overBottomRL = (RelativeLayout) findViewById(R.id.overBottomRL);
        overBottomRL.setVisibility(View.GONE);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        commodityNum = (TextView) findViewById(R.id.commodityNum);
        priceAllText = (TextView) findViewById(R.id.priceAllText);
        titleText = (TextView) findViewById(R.id.titleText);
        priceAllText.setText("¥ 0.00");
        titleText.setText("购物车");
        closeAccount = (Button) findViewById(R.id.closeAccount);
        remove = (Button) findViewById(R.id.remove);
        removeCollect = (Button) findViewById(R.id.removeCollect);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                initData();
                // The header closes after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                if(lists.size()>0){
                    initDataMore();
                    refreshlayout.finishLoadmore(1000);
                }else{
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        // Maps the select-all box onto status. Ticking turns 1 into 3 and 2 into 4; unticking
        // turns 3 into 1 and 4 into 2 and calls setClear(true) on the adapter. Because status 2 is
        // tested after 1 has become 3, one tick moves status by only one step. If status already
        // matches the box, as after a row's noCheck, nothing is redrawn.
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    /**
                     * 进行全选操作
                     */
                    Log.e("进入这里改变状态111","打印status"+status);
                    if (status==1){
                        status = 3;
                        Log.e("进入这里改变状态!","---");
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }
                    if (status==2){
                        status = 4;
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }
                }else{
                    /**
                     * 进行不全選操作
                     */
                    Log.e("进入这里改变状态222","打印status"+status);
                    if (status==3){
                        status = 1;
                        myAdapter.setClear(true);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }else if(status==4){
                        status = 2;
                        myAdapter.setClear(true);
                        myAdapter.changeStatus(status);
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(myAdapter);
        allCheckRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        compileRL.setOnClickListener(this);
        overRl.setOnClickListener(this);
        removeCollect.setOnClickListener(this);
        closeAccount.setOnClickListener(this);
        remove.setOnClickListener(this);
        // Rows report ticks here: value is the cart id and string the price, while key is not
        // read.
        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value,String key,String string) {
                if ("check".equals(msg)){
                    Log.e("进入这里打印这个value",value);
                    // string is the item price. It is parsed with Double.valueOf, which throws on
                    // text that is not numeric. A row already counted, reported again as
                    // select-all rows are at each bind, is not added twice.
                    if (!map.containsKey(value)){
                        allPriceD = allPriceD + Double.valueOf(string);
                    }
                    map.put(value,"");
                    myAdapter.setClear(false);
                    // The total is shown after DataUtil.clearString and saveString; for example,
                    // ticking rows priced 12.5 and 7.5 gives allPriceD 20.0 before that
                    // formatting.
                    if (allPriceD>0.0){
                        Log.e("打印这个钱钱",allPriceD+"---");
                        allPrice = DataUtil.saveString(DataUtil.clearString(String.valueOf(allPriceD)));
                        priceAllText.setText("¥"+allPrice);
                    }else {
                        allPriceD = 0.0;
                        priceAllText.setText("¥0.00");
                    }
                }else if("noCheck".equals(msg)){
                    //修改这里状态 如果没有点了 check 就不会是全选状态
                    if (3 ==status){
                        // status changes before the box is unticked, so the box listener finds 1
                        // or 2 and leaves the other ticked rows and the adapter mode alone.
                        status = 1;
                        checkAllBox.setChecked(false);
                    }else if (4 == status){
                        status = 2;
                        checkAllBox.setChecked(false);
                    }
                    Log.e("进入这里打印这个noCheck",value);
                    // Only a row counted before is subtracted, so unticking a row that was never
                    // counted leaves the total alone; for example, 20.0 minus 7.5 leaves 12.5.
                    if (map.containsKey(value)){
                        map.remove(value);
                        allPriceD = allPriceD-Double.valueOf(string);
                        if (allPriceD>0.0){
                            allPrice = DataUtil.saveString(DataUtil.clearString(String.valueOf(allPriceD)));
                            priceAllText.setText("¥"+allPrice);
                        }else {
                            // A sum at or below zero is set to exactly 0.0 and shown as ¥0.00.
                            allPriceD = 0.0;
                            priceAllText.setText("¥0.00");
                        }
                    }
                }
            }
        });
        // The second report of each tick, keyed by the sixth argument. Inside this listener that
        // parameter shadows the goodsId field, and it fills goodsIdmap for postAddCar.
        myAdapter.ThreeStringCallBack(new ThreeStringCB() {
            @Override
            public void send(String msg, String value, String key, String string,String GoodsId,String goodsId) {
                if ("check".equals(msg)){
                    Log.e("进入这里打印这个value",value);
                    goodsIdmap.put(goodsId,"");
                }else  if("noCheck".equals(msg)){
                    if (goodsIdmap.containsKey(goodsId)){
                        goodsIdmap.remove(goodsId);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL:
                // Back leaves the screen in status 1 or 3. In 2 or 4 it restores the normal bars,
                // sets status 1 and reloads page 1, which also drops the selection.
                if (1 == status){
                    finish();
                }else if(2 == status){
                    status = 1;
                    changeUITwo();
                    initData();
                }else if(3 == status){
                    finish();
                }else if (4 ==status){
                    changeUITwo();
                    status = 1;
                    initData();
                }
                break;
            case R.id.allCheckRL:
                // Flipping the box fires its change listener, which updates status and the
                // rows. Unticking it here drops the whole selection; an untick from a row's
                // "noCheck" keeps the other rows.
                if (checkAllBox.isChecked()){
                    // Clearing here drops the totals before the untick reaches the box listener,
                    // which then turns 3 into 1 or 4 into 2.
                    map.clear();
                    goodsIdmap.clear();
                    allPriceD = 0.0;
                    priceAllText.setText("¥ 0.00");
                    checkAllBox.setChecked(false);
                }else {
                    if (!checkAllBox.isChecked()){
                        checkAllBox.setChecked(true);
                    }
                }
                break;
            // Enters edit mode and keeps select-all: status becomes 4 when the box is ticked, else
            // 2, and changeUI swaps in the edit bars.
            case R.id.compileRL:
                if (checkAllBox.isChecked()){
                    status = 4;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUI();
                }else {
                    status = 2;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUI();
                }
                break;
            // Leaves edit mode; both branches and the steps after them end with status 1 and the
            // normal bars.
            case R.id.overRl:
                if (checkAllBox.isChecked()){
                    status =3;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUITwo();
                }else {
                    status =1;
                    myAdapter.changeStatus(status);
                    myAdapter.notifyDataSetChanged();
                    changeUITwo();
                }
                status = 1;
                myAdapter.changeStatus(status);
                myAdapter.notifyDataSetChanged();
                changeUITwo();
                getShopCheck();
                break;
            case R.id.removeCollect:
                // The check counts ticked rows in map, while the ids sent come from goodsIdmap.
                if (map.size()>0){
                    inputSomeThing();
                }else {
                    ToastUtil.toastInfor(context,"请选择商品");
                }
                break;
            case R.id.closeAccount:
                // checkOrder goes on only when the ticked total is above zero.
                checkOrder();
                break;
            case R.id.remove:
                if (map.size()>0){
                    removeSomeThing();
                }else {
                    ToastUtil.toastInfor(context,"请选择商品");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Joins the goodsIdmap keys into goodsId with commas in HashMap iteration order; for example,
     * ids 8 and 21 give "8,21" or "21,8". A single key is used as is, and with no keys goodsId
     * keeps its previous value.
     */
    private void inputSomeThing() {
        Iterator<Map.Entry<String, String>> iter = goodsIdmap.entrySet().iterator();
        if(goodsIdmap.size()>1){
            goodsId = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                if(goodsId == null||goodsId.isEmpty()){
                    goodsId = key;
                }else{
                    goodsId = goodsId +","+key;
                }
            }
        }else{
            for (String key : goodsIdmap.keySet()) {
                goodsId =key;
            }
        }
        postAddCar();
        Log.e("打印goodsId这个商品看看",goodsId+"列表");
    }
    private void postAddCar() {
        hu=new HttpUtils(context);
        Log.e("打印一下这个收藏夹格式",goodsId);
        // Sends goodsId, then listens under 2370, where 237 reports success and 2370 shows a retry
        // toast.
        hu.okHttpAddTCollection(context,goodsId);
        hu.regCallBack("2370", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("237".equals(msg)){
                    ToastUtil.toastInfor(context,"加入收藏夹成功");
                }else if("2370".equals(msg)){
                    ToastUtil.toastInfor(context,"请稍后再试");
                }
            }
        });
    }

    /**
     * Joins the map keys (cart ids) into cardId the same way inputSomeThing joins goods ids, then
     * sends the deletion.
     */
    private void removeSomeThing() {
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        if(map.size()>1){
            cardId = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                if(cardId == null||cardId.isEmpty()){
                    cardId = key;
                }else{
                    cardId = cardId +","+key;
                }
            }
        }else{
            for (String key : map.keySet()) {
                cardId =key;
            }
        }
        cancelCollect();
        Log.e("打印这个cardId商品看看",cardId+"列表");
    }

    private void cancelCollect() {
        hu=new HttpUtils(context);
        // On 234 the deletion succeeded and this activity's class is handed to
        // IntentUtil.intentAndFinish; 2340 shows a retry toast.
        hu.okHttpDelCartGoods(context,cardId);
        hu.regCallBack("2340", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("234".equals(msg)) {
                    ToastUtil.toastInfor(context,"删除成功");
                    IntentUtil.intentAndFinish(context,MyShoppingCarAty.class);
                }else if("2340".equals(msg)) {
                    ToastUtil.toastInfor(context, "请稍后再试");
                }
            }
        });

    }

    /**
     * Shows the normal title button and bottom bar and hides the edit ones; changeUI does the
     * reverse.
     */
    private void changeUITwo() {
        overRl.setVisibility(View.GONE);
        overBottomRL.setVisibility(View.GONE);
        compileRL.setVisibility(View.VISIBLE);
        compileBottomRL.setVisibility(View.VISIBLE);
    }
    private void changeUI(){
        compileRL.setVisibility(View.GONE);
        compileBottomRL.setVisibility(View.GONE);
        overRl.setVisibility(View.VISIBLE);
        overBottomRL.setVisibility(View.VISIBLE);
    }

    public void getShopCheck() {
    }
    private void checkOrder() {

        // A selection whose prices sum to 0 is refused like no selection, since only allPriceD is
        // tested.
        if (allPriceD>0.0){
            imputSomeThing();
        }else {
            ToastUtil.toastInfor(context,"请选择商品");
        }
    }

    /**
     * Joins the map keys into cartIdStr as removeSomeThing does, then opens ShoppingSureOrderAty
     * with three key-value extras: from, buyModel and the joined ids.
     */
    private void imputSomeThing() {
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        if(map.size()>1){
            cartIdStr = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                if(cartIdStr == null||cartIdStr.isEmpty()){
                    cartIdStr = key;
                }else{
                    cartIdStr = cartIdStr +","+key;
                }
            }
        }else{
            for (String key : map.keySet()) {
                cartIdStr =key;
            }
        }
        IntentUtil.intentThreeStringNF(context,ShoppingSureOrderAty.class,"from","shopCar","buyModel","1","cartIdStr",cartIdStr);
    }
}
