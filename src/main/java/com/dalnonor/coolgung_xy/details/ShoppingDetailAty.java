/*
 * Shows one shop item: it loads the item's page URL from the intent into a WebView, fetches the
 * item's spec and attribute options over HTTP, and lets the user collect the item, add it to the
 * cart, buy it or share it to WeChat. onCreate must run initView, then initData, then
 * initDetailData, because each step reads fields the step before it filled. The option fetch sets
 * haveSpec, haveAttr and showThreeRL. The three action buttons then either act at once with empty
 * options or open the option layer, whose confirm button checks the picks, builds goodsJson and
 * runs the action stored in clickString. The int status records which overlay is open, so the back
 * key and back button close that overlay before they finish the activity.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.ShopSizeCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.campus.ShopDetailsAttrAdp;
import com.dalnonor.coolgung_xy.campus.ShopDetailsSpecAdp;
import com.dalnonor.coolgung_xy.utils.CreateJson;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
商品详情界面
 */

public class ShoppingDetailAty extends AppCompatActivity implements View.OnClickListener{
    /**
     * Spec adapter; its "spec" callback fills specGetPrice and specGetString and sets the
     * highlighted position.
     */
    private ShopDetailsSpecAdp mySpecAdp;
    private ShopDetailsAttrAdp myAttrAdp;
    private TextView showPrice;
    private RecyclerView specRecycleView;
    private RecyclerView attrRecyclerView;
    private ImageView shopPic;
    private BottomPopupOption bottomPopupOption;
    /**
     * Refers to the activity itself, so field initializers and inner listeners can pass it
     * wherever a Context is needed.
     */
    private Context context = this;
    private ProgressBar progressBar;
    private LinearLayout specLL;
    private LinearLayout shareShop;
    private LinearLayout collectShop;
    private LinearLayout backLL;
    private LinearLayout shareLL;

    private LinearLayout rightLL;
    private RelativeLayout rightRL;
    private RelativeLayout leftRL;
    private RelativeLayout hintTwoRL;
    private RelativeLayout hintThreeRL;
    private RelativeLayout shopSureRL;//确定
    private RelativeLayout qqSendRL;

    private Button addCart;
    private Button goBuy;
    private WebView webView;
    private RefreshLayout refreshLayout;

    //接收商品地址
    private String shopString = "";
    /**
     * Read from the "shopId" extra; it is sent with the option request and goes into every
     * goodsJson that is built.
     */
    private String shopId = "";
    /**
     * Copy of the "isRob" extra, or "" when that extra is absent or empty; it is passed unchanged
     * to the order screen.
     */
    private String isRob = "";
    private String shopTitle = "";
    /**
     * Records which overlay is open: 0 means none, 1 the share hint layer hintTwoRL, 2 the option
     * layer hintThreeRL. Before any click it is -1, which chechStatus treats like 0 and finishes.
     */
    private int status = -1;

    private IWXAPI api;

    /**
     * Side length in pixels of the square thumbnail scaled from the logo for WeChat shares.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * shareURL sets this to the chat or timeline scene right before each send.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private String goodsAttrId = "";

    /**
     * Text of the chosen spec, taken from the adapter callback; it stays empty until a spec is
     * tapped and is checked by the confirm button when haveSpec is true.
     */
    private String specGetString = "";
    /**
     * Price of the chosen spec; once a spec is tapped it replaces the intent's price in showPrice.
     */
    private String specGetPrice = "";

    private String attrCodeString = "";
    private String attrKey = "";
    private String attrValue = "";
    /**
     * Chosen attributes as "key:value" pairs joined by commas; inputSomeThing rebuilds it after
     * every attribute tap.
     */
    private String attrString = "";
    private String goodsJson = "";//生成的详情带属性的JSON数据

    private String clickString = "0";//点击按钮类型1收藏 2添加购物车 3立即购买

    private ShopSizeDBJ mData = new ShopSizeDBJ();
    private HttpUtils hu;
    //隐藏显示规格弹层
    private boolean showThreeRL = true;
    /**
     * Maps each attribute key to its chosen value, one entry per key, so choosing another value
     * for the same key replaces the old one.
     */
    private HashMap<String,String> map = new HashMap<>();
    private HashMap<String,String> mapSpec = new HashMap<>();
    /**
     * Maps each attribute key to the adapter's position key and is handed to myAttrAdp so it can
     * mark the chosen items.
     */
    private HashMap<String,String> mapAttr = new HashMap<>();

    private String pic = "";
    private String price = "";

    /**
     * haveSpec and haveAttr are set by the option response. sureSpec and sureAttr start true, so a
     * list the item does not have never blocks confirmation.
     */
    private boolean haveSpec = true;
    private boolean sureSpec = true;

    private boolean haveAttr = true;
    private boolean sureAttr = true;

    /**
     * Number of attribute entries in the response; confirmation needs map to hold this many keys.
     */
    private int attrSize = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail_aty);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The order of these three calls matters: initData uses webView and progressBar found by
        // initView, and initDetailData needs shopId, pic and price read by initData.
        initView();
        initData();
        initDetailData();

    }

    /**
     * Starts the option request for shopId and registers a callback under "288". The callback
     * handles msg "288" with data and "2880" without, and it decides showThreeRL.
     */
    private void initDetailData() {
        hu = new HttpUtils(context);
        hu.okHttpShopSizeChoose(context,shopId);
        hu.ShopSizeCallBack("288", new ShopSizeCB() {
            @Override
            public void send(String msg, ShopSizeDBJ data) {
                if ("288".equals(msg)) {
                    // Keeps the response in mData.
                    mData.setData(data.getData());

                    //规格
                    if (data.getData().getSpec().size() > 0
                            && data.getData().getSpec().get(0).getKey() != null
                            && !data.getData().getSpec().get(0).getKey().isEmpty()) {

                        // A spec list counts only when it is non-empty and its first entry has a
                        // non-empty key; otherwise the whole spec area is hidden.
                        haveSpec = true;
                        // The option layer header shows the image and price passed in the intent,
                        // not values from the response.
                        Picasso.with(context).load(pic).into(shopPic);
                        showPrice.setText("¥"+DataUtil.saveString(price));
                        Log.e("打印一个尺寸",data.getData().getSpec().get(0).getKey());
                        specLL.setVisibility(View.VISIBLE);
                        mySpecAdp.clearList();
                        mySpecAdp.addList(data.getData().getSpec());
                        mySpecAdp.notifyDataSetChanged();
                    }else{
                        haveSpec = false;
                        specLL.setVisibility(View.GONE);
                        mySpecAdp.clearList();
                    }

                    //属性
                    if (data.getData().getAttr().size() > 0
                            && data.getData().getAttr().get(0).getKey() != null
                            && !data.getData().getAttr().get(0).getKey().isEmpty()) {

                        // Uses the same test as for specs. specLL is made visible here too, so
                        // with no specs but some attributes the spec area hidden above is shown
                        // again. When attributes are missing, only attrRecyclerView is hidden.
                        haveAttr = true;
                        attrSize = data.getData().getAttr().size();
                        Picasso.with(context).load(pic).into(shopPic);
                        showPrice.setText("¥"+DataUtil.saveString(price));
                        Log.e("打印一个尺寸",data.getData().getAttr().get(0).getKey());
                        specLL.setVisibility(View.VISIBLE);
                        myAttrAdp.clearList();
                        myAttrAdp.addList(data.getData().getAttr());
                        myAttrAdp.notifyDataSetChanged();
                    }else{
                        haveAttr = false;
                        attrRecyclerView.setVisibility(View.GONE);
                        myAttrAdp.clearList();
                    }

                    // With no usable specs or attributes, the buttons skip the option layer and
                    // send goodsJson with empty attr and spec.
                    if(!haveAttr && !haveSpec){//规格都为null 不显示规格弹层
                        showThreeRL = false;
                    }else{
                        showThreeRL = true;
                    }

                }else if ("2880".equals(msg)) {
                    // On the "2880" reply the option layer is turned off and the spec list is
                    // emptied, so actions go straight through with empty options.
                    showThreeRL = false;
                    mySpecAdp.clearList();
                    mySpecAdp.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads the intent extras "shop_url", "shopId", "shopTitle", "isRob", "pic" and "price" into
     * fields, sets up the WebView and loads the page.
     */
    private void initData() {
        Intent intent = getIntent();
        shopString = intent.getStringExtra("shop_url");
        Log.e("打印这个商品详情页：：：",shopString);

        shopId = intent.getStringExtra("shopId");
        Log.e("打印这个商品ID：：：",shopId);

        shopTitle = intent.getStringExtra("shopTitle");
        if(intent.getStringExtra("isRob") != null && !intent.getStringExtra("isRob").isEmpty()){
            isRob = intent.getStringExtra("isRob");
        }else{
            isRob = "";
        }

        pic = intent.getStringExtra("pic");
        price = intent.getStringExtra("price");

        // Starts the bar at 0 before the first load; the chrome client advances it from there.
        progressBar.setProgress(0);

        // JavaScript and DOM storage are enabled and caching is off, so each load and each refresh
        // fetches the page again.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);// 不显示缩放按钮
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setDomStorageEnabled(true);// 启用DOM存储
        webView.loadUrl(shopString);
    }

    @Override
    protected void onDestroy() {
        // Clears every cookie in the shared CookieManager, not only this page's. It then detaches
        // both clients, turns off JavaScript, clears the cache and removes the WebView from its
        // parent, so the view is out of the view tree when destroy() runs.
        super.onDestroy();
        //清除cookies
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /**
     * Finds the views and sets up both grids and adapters, the WebView clients, the refresh
     * listener, the click listeners and the two adapter callbacks. The adapters are created first
     * because the recycler views receive them here.
     */
    private void initView() {
        mySpecAdp = new ShopDetailsSpecAdp(context);
        myAttrAdp = new ShopDetailsAttrAdp(context);

        showPrice = (TextView) findViewById(R.id.showPrice);
        specRecycleView = (RecyclerView) findViewById(R.id.specRecycleView);
        attrRecyclerView = (RecyclerView) findViewById(R.id.attrRecyclerView);
        shopPic = (ImageView) findViewById(R.id.shopPic);
        specLL = (LinearLayout) findViewById(R.id.specLL);
        shareShop = (LinearLayout) findViewById(R.id.shareShop);
        collectShop = (LinearLayout) findViewById(R.id.collectShop);

        rightLL = (LinearLayout) findViewById(R.id.rightLL);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        hintTwoRL = (RelativeLayout) findViewById(R.id.hintTwoRL);
        hintThreeRL = (RelativeLayout) findViewById(R.id.hintThreeRL);
        shopSureRL = (RelativeLayout) findViewById(R.id.shopSureRL);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        addCart = (Button) findViewById(R.id.addCart);
        goBuy = (Button) findViewById(R.id.goBuy);
        // Both grids use 3 columns.
        final GridLayoutManager gmSpec = new GridLayoutManager(context,3);
        final GridLayoutManager gmAttr = new GridLayoutManager(context,3);
        // In the attribute grid, an item of view type 1 takes all 3 columns and fills its own row.
        // Every other item takes one column, so up to three sit side by side.
        gmAttr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = attrRecyclerView.getAdapter().getItemViewType(position);
                return type == 1 ? gmAttr.getSpanCount() : 1;
            }
        });
        specRecycleView.setLayoutManager(gmSpec);
        attrRecyclerView.setLayoutManager(gmAttr);
        specRecycleView.setAdapter(mySpecAdp);
        attrRecyclerView.setAdapter(myAttrAdp);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        qqSendRL = (RelativeLayout) findViewById(R.id.qqSendRL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        webView.getSettings().setJavaScriptEnabled(true);
        // The bar follows page load progress and hides at 100; any lower value shows it again, for
        // example after a refresh.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }

        });


        // Pull to refresh reloads shopString from progress 0 and ends the refresh animation after
        // a 1000 ms delay, without waiting for the page to finish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                progressBar.setProgress(0);
                webView.loadUrl(shopString);
                refreshlayout.finishRefresh(1000);
            }
        });


        // Each of these ten views routes its clicks to onClick below.
        backLL.setOnClickListener(this);
        qqSendRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        leftRL.setOnClickListener(this);
        shopSureRL.setOnClickListener(this);
        shareShop.setOnClickListener(this);
        collectShop.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        addCart.setOnClickListener(this);
        goBuy.setOnClickListener(this);


        // Spec taps: value is the spec's price, string is its text and key is its position marker.
        // The tapped item is highlighted and the shown price changes at once.
        mySpecAdp.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key,String string) {
                if("spec".equals(msg)){
                    Log.e("接收！！",string+"key");
                    specGetPrice = value;
                    showPrice.setText("¥"+DataUtil.saveString(specGetPrice));
                    specGetString = string;
                    mySpecAdp.setClickPosition(key);
                    mySpecAdp.notifyDataSetChanged();
                }
            }
        });

        // Attribute taps: value is the attribute's key and string is the chosen value. Both maps
        // are updated and attrString is rebuilt, so the confirm check and the order extras see the
        // latest pick.
        myAttrAdp.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key,String string) {
                if("attr".equals(msg)){
                    attrKey = value;
                    attrValue = string;
                    map.put(attrKey,attrValue);//存储属性对应map
                    mapAttr.put(attrKey,key);
                    myAttrAdp.addMap(mapAttr);
                    myAttrAdp.notifyDataSetChanged();
                    inputSomeThing();
                }
            }
        });



    }

    //处理键值对
    private void inputSomeThing(){
        // Example: with map {color=red, size=L} the loop gives "color:red,size:L", though the
        // order may differ because HashMap order is not fixed; with one entry the result is just
        // "color:red". attrString is reset to "" first so the comma join starts fresh. An empty
        // map leaves attrString unchanged, but this method is only called right after a put.
        Iterator<Map.Entry<String,String>> iter = map.entrySet().iterator();
        if(map.size() > 1){
            attrString = "";
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                if(attrString != null && !attrString.isEmpty()){
                    attrString = attrString +","+ key+":"+ map.get(key);
                }else{
                    attrString = key+":"+ map.get(key);
                }
            }
        }else{
            for(String key:map.keySet()) {
                attrString = key+":"+ map.get(key);
            }
        }
    }

    private void sureGoodId(){
        // Builds the request body from shopId, attrString and specGetString; it is only called
        // after the confirm checks pass.
        goodsJson = CreateJson.create(shopId,attrString,specGetString);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addCart://添加进购物车
                // The three action buttons follow one pattern. When logged out they show a toast
                // and open LoginAty. When the option layer is needed they store the action in
                // clickString and show the layer. Otherwise they act at once with empty options.
                if(SpUtil.getLoginState(context)){
                    if(showThreeRL){
                        clickString = "2";
                        addCarChooseSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        addCartWay();
                    }
                }else{
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }
                break;
            case R.id.backLL:
                chechStatus();
                break;
            case R.id.collectShop:
                if(SpUtil.getLoginState(context)){
                    if(showThreeRL){
                        // Hides the share hint layer before the option layer opens, so only the
                        // layer for status 2 is shown.
                        hintTwoRL.setVisibility(View.GONE);
                        status = 2;
                        clickString = "1";
                        addCollectShopSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        collectShopPost();
                    }
                }else{
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }
                break;
            case R.id.goBuy:
                if(SpUtil.getLoginState(context)){
                    if(showThreeRL){
                        clickString = "3";
                        addCarChooseSize();
                    }else{
                        goodsJson = CreateJson.create(shopId,"","");
                        // Opens the order screen with buyModel "0", the goods id, isRob, and the
                        // current attr and spec strings.
                        IntentUtil.intentFiveStringNF(context, ShoppingSureOrderAty.class,"buyModel","0","goods_id",shopId,"isRob",isRob,"attr",attrString,"spec",specGetString);
                    }
                }else{
                    ToastUtil.toastInfor(context,"请先登录");
                    IntentUtil.intentJust(context,LoginAty.class);
                }
                break;
            case R.id.leftRL:
                // leftRL and rightRL both close the share hint layer and reset status.
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                break;
            case R.id.qqSendRL:
                IntentUtil.sendQuestionToQQ(context);
                break;
            case R.id.rightRL:
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                break;
            case R.id.shareLL://打开分享
                // The share button toggles. If the hint layer is open (1) it closes it; if the
                // option layer is open (2) it closes that. Otherwise it opens the hint layer and
                // sets status 1.
                if(1 == status){
                    hintTwoRL.setVisibility(View.GONE);
                    status = 0;
                }else if(2 == status){
                    hintThreeRL.setVisibility(View.GONE);
                    status = 0;
                }else{
                    status = 1;
                    hintTwoRL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shareShop:
                // Closes the hint layer before the WeChat choice popup appears.
                status = 0;
                hintTwoRL.setVisibility(View.GONE);
                shareURL();
                break;
            case R.id.shopSureRL://规格属性确定
                // Confirm in the option layer. Each list the item has must be complete: a spec
                // must be chosen, and map must hold attrSize keys. A failed check shows a toast
                // and leaves the layer open. Example: with 2 attribute entries and only a color
                // picked, map.size() is 1, so the attribute toast appears.
                if(haveSpec || haveAttr){
                    //点击规格确定按钮
                    if(haveSpec){
                        if(specGetString.isEmpty() || specGetString == null){
                            sureSpec = false;
                            ToastUtil.toastInfor(context,"请选择商品规格");
                        }else {
                            sureSpec = true;
                        }
                    }

                    if(haveAttr){
                        if(map.size() == attrSize){
                            sureAttr = true;
                        }else{
                            sureAttr = false;
                            ToastUtil.toastInfor(context,"请选择商品属性");
                        }
                    }

                    // Only when both flags hold is goodsJson built and the stored action run.
                    if(sureAttr && sureSpec){
                        sureGoodId();
                        chooseClickString();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the action stored by the button that opened the layer; "0" does nothing. After the
     * switch the layer is closed and status reset, whatever clickString held.
     */
    private void chooseClickString(){
        switch (clickString){
            case "1"://收藏
                collectShopPost();
                break;
            case "2"://添加进购物车
                addCartWay();
                break;
            case "3"://立即购买
                IntentUtil.intentFiveStringNF(context, ShoppingSureOrderAty.class,"buyModel","0","goods_id",shopId,"isRob",isRob,"attr",attrString,"spec",specGetString);
                break;
            case  "0":
                break;
        }
        status = 0;
        hintThreeRL.setVisibility(View.GONE);
    }

    /**
     * Only opens the option layer and sets status 2; the action to run later is already in
     * clickString.
     */
    private void addCollectShopSize() {
        status = 2;
        hintThreeRL.setVisibility(View.VISIBLE);
    }

    /**
     * Same as addCollectShopSize; the cart and buy buttons use this one.
     */
    private void addCarChooseSize() {
        status = 2;
        hintThreeRL.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a two-item popup. Item 0 sends the page link to a WeChat chat and item 1 to the
     * timeline. Each send builds a webpage message with shopString as the link, shopTitle as the
     * description and a 150 by 150 logo thumbnail.
     */
    private void shareURL() {
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is dismissed before the request is sent.
                bottomPopupOption.dismiss();
                switch (position) {
                    case 0:
                        //朋友
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shopString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "酷呱商城物美价廉";
                        msg.description = shopTitle;
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        // The full-size logo is recycled once the scaled copy exists, because only
                        // the thumbnail is sent.
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is "webpage" followed by the current time in
                        // milliseconds.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1:
                        //朋友圈
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpage1 = new WXWebpageObject();
                        webpage1.webpageUrl = shopString;
                        WXMediaMessage msg1 = new WXMediaMessage(webpage1);
                        msg1.title = "酷呱商城物美价廉";
                        msg1.description = shopTitle;
                        Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp1 = Bitmap.createScaledBitmap(bmp1, THUMB_SIZE, THUMB_SIZE, true);
                        bmp1.recycle();
                        msg1.thumbData = Util.bmpToByteArray(thumbBmp1, true);
                        SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                        req1.transaction = buildTransaction("webpage");
                        req1.message = msg1;
                        req1.scene = mTargetScene;
                        api.sendReq(req1);
                        break;
                }
            }
        });
    }

    private String buildTransaction(final String type) {
        // Returns type followed by the current time in milliseconds, or the time alone when type
        // is null, so sends at least a millisecond apart get distinct tags.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //加入收藏POST
    private void collectShopPost() {
        // Sends goodsJson to the collection request, so goodsJson must already be set, either by
        // sureGoodId or by the direct path in onClick. The callback treats "237" as success and
        // any other message as failure. In both cases it closes the share hint layer and resets
        // status.
        hu = new HttpUtils(context);
        hu.okHttpAddCollection(context,goodsJson);
        hu.regCallBack("237", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if("237".equals(msg)){
                    status = 0;
                    hintTwoRL.setVisibility(View.GONE);
                    ToastUtil.toastInfor(context,"收藏成功");
                }else{
                    status = 0;
                    hintTwoRL.setVisibility(View.GONE);
                    ToastUtil.toastInfor(context,"服务器忙，请稍后再试");
                }
            }
        });
    }

    private void chechStatus() {
        // Back handling: closes an open layer (1 for the hint layer, 2 for the option layer) and
        // resets status. With no layer open (status 0, or the starting -1) it finishes the
        // activity.
        if(1 == status){
            hintTwoRL.setVisibility(View.GONE);
            status = 0;
        }else if(2 == status){
            hintThreeRL.setVisibility(View.GONE);
            status = 0;
        }else if(status == 0){
            finish();
        }else{
            finish();
        }
    }


    //加入购物车POST
    private void addCartWay() {
        Log.e("打印这个商品ID22：：：",shopId+"------");
        // Posts goodsJson to the cart request. "185" shows a success toast, "1850" a busy message,
        // and any other message shows nothing.
        hu = new HttpUtils(context);
        hu.okHttpGetGoodsAddCarts(context,goodsJson);
        hu.regCallBack("185", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if("185".equals(msg)){
                    ToastUtil.toastInfor(context,"加入购物车成功！");
                }else if("1850".equals(msg)){
                    ToastUtil.toastInfor(context,"服务忙!请稍后再试~~");
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the back key is taken over. It goes to chechStatus and returns true, so the system
        // does not also finish the activity; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            chechStatus();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
