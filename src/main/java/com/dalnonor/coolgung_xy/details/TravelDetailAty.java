/*
 * Shows one travel item's web page in a WebView and lets the user reload it by pull-to-refresh,
 * share its link to WeChat, call IntentUtil.sendQuestionToQQ, or go on to the sign-up screen.
 * onCreate reads the Intent extras into fields before initView runs, because initView loads the
 * page URL and sets the sign-up button from those fields. The signSure flag decides whether the
 * sign-up button only shows a toast or opens TravelPlanSignUpAty with the travel id. onDestroy
 * clears cookies and cache and destroys the WebView.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

public class TravelDetailAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself, used wherever a Context is needed for toasts, intents, the popup and
     * the WeChat API.
     */
    private Context context = this;
    private ImageView backPic;
    private Button signUpBtn;
    private String travelString = "";
    /**
     * This default is overwritten in initGetData by getStringExtra, which returns null when the
     * extra is absent; the checks in initView use "1".equals(...) so a null value simply counts as
     * not signed up.
     */
    private String isSign = "2";
    private String status = "";
    private String travelTitle = "";
    private String travelContent = "";
    private IWXAPI api;
    private BottomPopupOption bottomPopupOption;
    /**
     * True only when both the issign and status extras are "1"; then tapping the sign-up button
     * shows a toast instead of opening the sign-up form.
     */
    private boolean signSure = false;
    private String travelId;
    private WebView webView;//声明WebView变量
    private ProgressBar progressBar;//声明ProgressBar变量
    private RefreshLayout refreshLayout;
    private LinearLayout qqSendBtn;
    private LinearLayout shareLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail_aty);
        initGetData();
        initView();
    }

    /**
     * Builds a transaction tag for the WeChat request from the type prefix plus the current
     * millisecond clock, e.g. "webpage" followed by those digits; a null type yields the digits
     * alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initGetData() {
        Intent intent = getIntent();
        travelString = intent.getStringExtra("travel_url");
        travelId = intent.getStringExtra("travelId");
        isSign = intent.getStringExtra("issign");
        status = intent.getStringExtra("status");
        travelTitle = intent.getStringExtra("travelTitle");
        // A missing or empty description falls back to a fixed slogan, so both share branches
        // always send a non-empty description.
        if (intent.getStringExtra("travelContent") == null || intent.getStringExtra("travelContent").isEmpty()) {
            travelContent = "酷呱校园,旅游行天下";
        } else {
            travelContent = intent.getStringExtra("travelContent");
        }
    }

    private void initView() {
        backPic = (ImageView) findViewById(R.id.backPic);
        signUpBtn = (Button) findViewById(R.id.signUpBtn);
        webView = (WebView) findViewById(R.id.webView);//实例化WebView对象
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);//实例化ProgressBar对象
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        qqSendBtn = (LinearLayout) findViewById(R.id.qqSendBtn);
        shareLL = (LinearLayout) findViewById(R.id.shareLL);

        // Pull-to-refresh resets the bar to zero and reloads the same URL; finishRefresh(1000)
        // closes the indicator after one second whether or not the page has finished loading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                progressBar.setProgress(0);
                webView.loadUrl(travelString);//加载web资源
                refreshlayout.finishRefresh(1 * 1000);//延迟1000毫秒之后再结束刷新
            }
        });


        // Returning true after loading the URL in this same view keeps followed links inside the
        // activity instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                return true;
            }
        });
        WebSettings seting = webView.getSettings();
        seting.setJavaScriptEnabled(true);
        // Progress drives the bar: any value below 100 shows it and sets its level, and 100 hides
        // it until the next load reports lower progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//webview加载完成后，隐藏进度条
                } else {
                    progressBar.setVisibility(View.VISIBLE);//活动正在进行
                    progressBar.setProgress(newProgress);
                }
            }
        });
        progressBar.setProgress(0);//重新加载每次从零进度开始
        webView.getSettings().setJavaScriptEnabled(true);//支持Javascript
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//将缓存模式设为不缓存
        webView.getSettings().setBuiltInZoomControls(false);//关闭WebView内置缩放控件
        webView.getSettings().setSupportZoom(true);
        //WebView settings
        webView.getSettings().setDomStorageEnabled(true); // 启用DOM storage API
        // Loads the page only after JavaScript, cache mode, zoom and DOM storage are set, so the
        // first page gets the same settings as later reloads.
        webView.loadUrl(travelString);
        if ("1".equals(isSign) && "1".equals(status)) {
            signUpBtn.setText("已报名");
            signSure = true;
        }
        backPic.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        qqSendBtn.setOnClickListener(this);


    }

    /**
     * CookieManager is the app-wide cookie store, so removeAllCookie here also drops cookies any
     * other WebView in the app was using; the clients are detached before destroy so no more
     * callbacks reach this finishing activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);

        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backPic:
                finish();
                break;
            case R.id.qqSendBtn:
                IntentUtil.sendQuestionToQQ(context);
                break;
            case R.id.shareLL:
                shareURL();
                break;
            case R.id.signUpBtn:
                // Login is checked first: a logged-out user gets a toast and the login screen,
                // whatever signSure says; only a logged-in user who has not signed up reaches the
                // sign-up form.
                if (SpUtil.getLoginState(context)) {
                    if (signSure) {
                        ToastUtil.toastInfor(context, "已报名");
                    } else {
                        IntentUtil.intentStringNoF(context, TravelPlanSignUpAty.class,
                                "travelId", travelId);
                    }
                } else {
                    ToastUtil.toastInfor(context, "请先登录");
                    IntentUtil.intentJust(context, LoginAty.class);
                }
                break;
        }
    }

    /**
     * Each share branch overwrites this before building its request, so the initial timeline value
     * is never what gets sent.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    //微信分享功能的实现
    private void shareURL() {
        // A new popup is built on every tap; item 0 shares to a friend chat (WXSceneSession) and
        // item 1 to the timeline (WXSceneTimeline).
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                switch (position) {
                    case 0:
                        // Both branches build the same web-page message from travelString,
                        // travelTitle and travelContent and differ only in the scene they set.
                        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        /**
                         * 分享H5链接
                         */
                        String url = travelString;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = travelTitle;
                        msg.description = travelContent;

                        // The logo is decoded at full size, scaled to a THUMB_SIZE square
                        // (150×150) for the thumbnail, and the full-size bitmap is recycled at
                        // once since only the scaled copy is used.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);

                        break;
                    case 1:
                        // Same steps as the friend-chat branch, with the timeline scene.
                        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        /**
                         * 分享H5链接
                         */
                        String firendurl = travelString;
                        WXWebpageObject firendwebpage = new WXWebpageObject();
                        firendwebpage.webpageUrl = firendurl;
                        WXMediaMessage firendMsg = new WXMediaMessage(firendwebpage);
                        firendMsg.title = travelTitle;
                        firendMsg.description = travelContent;

                        Bitmap firendbmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap firendthumbBmp = Bitmap.createScaledBitmap(firendbmp, THUMB_SIZE, THUMB_SIZE, true);
                        firendbmp.recycle();
                        firendMsg.thumbData = Util.bmpToByteArray(firendthumbBmp, true);

                        SendMessageToWX.Req firendReq = new SendMessageToWX.Req();
                        firendReq.transaction = buildTransaction("webpage");
                        firendReq.message = firendMsg;
                        firendReq.scene = mTargetScene;
                        api.sendReq(firendReq);

                        break;
                }
            }
        });
    }

    /**
     * Edge length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;


}
