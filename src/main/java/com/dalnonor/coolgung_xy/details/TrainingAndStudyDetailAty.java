/*
 * Shows a training page in a WebView, loading the URL passed in the launching Intent, with a
 * progress bar that follows page loading and pull-to-refresh that reloads the same URL. onCreate
 * reads the Intent extras before building the views, because initView loads trainingString and
 * sets the sign-up label from isSign and status. The sign-up button shows a toast, opens the
 * sign-up screen with the trainingId, or sends the user to login, depending on the saved login
 * state and signTrue. Sharing opens a two-item popup that sends the page URL, title, description
 * and a logo thumbnail to WeChat. onDestroy clears cookies and cache and tears down the WebView.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class TrainingAndStudyDetailAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout shareLL,qqSendBtn;
    private ImageView backPic;
    private Button signUpBtn;
    private WebView webView;
    private ProgressBar progressBar;
    private RefreshLayout refreshLayout;
    /**
     * Filled from Intent extras in initGetData, so these initial values are replaced by whatever
     * getStringExtra returns, which is null when an extra is absent; only trainingContent gets a
     * fallback.
     */
    private String trainingString = "",trainingId,trainingTitle = "",trainingContent = "",isSign = "2",status = "";
    /**
     * True only when both isSign and status equal "1"; a tap on sign-up then just shows a toast
     * instead of opening the sign-up screen.
     */
    private boolean signTrue = false;
    private BottomPopupOption bottomPopupOption;
    private IWXAPI api;
    /**
     * Set to the chosen WeChat scene just before each share request reads it.
     */
    private int mTargetScene = 1;
    /**
     * Side length in pixels of the square share thumbnail; the logo is scaled to 150x150 whatever
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_and_study_detail_aty);
        // Must run before initView, which loads trainingString and reads isSign and status.
        initGetData();
        initView();
    }

    private void initGetData() {
        Intent intent = getIntent();
        trainingString = intent.getStringExtra("training_url");
        trainingId = intent.getStringExtra("trainingId");
        isSign = intent.getStringExtra("issign");
        status = intent.getStringExtra("status");
        trainingTitle = intent.getStringExtra("trainingTitle");
        // Uses fixed text when the extra is missing or empty, so the shared description is never
        // null or blank.
        if (intent.getStringExtra("trainingContent") != null && !intent.getStringExtra("trainingContent").isEmpty()){
            trainingContent = intent.getStringExtra("trainingContent");
        }else{
            trainingContent = "酷呱校园,培训练天下";
        }
    }

    private void initView() {
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        backPic = (ImageView) findViewById(R.id.backPic);
        signUpBtn = (Button) findViewById(R.id.signUpBtn);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        qqSendBtn = (LinearLayout) findViewById(R.id.qqSendBtn);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the bar so a reload starts from zero; finishRefresh(1000) ends the
                // refresh animation after one second whether or not the page has loaded.
                progressBar.setProgress(0);
                webView.loadUrl(trainingString);
                refreshlayout.finishRefresh(1000);
            }
        });
        //设置Webview加载进度条与不加载系统映射地址
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings seting = webView.getSettings();
        seting.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again, so a refresh after a
                // finished load brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完毕进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载时进度条出现
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        progressBar.setProgress(0);
        //设置Webview是否可以运行javascript代码
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the first load and each refresh fetch from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        // Pinch zoom stays available while the on-screen zoom buttons are off.
        webView.getSettings().setSupportZoom(true);
        // 启用localStorage 和 sessionStorage
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(trainingString);
        //是否报名
        if ("1".equals(isSign) && "1".equals(status)) {
            signUpBtn.setText("已报名");
            signTrue = true;
        }
        //设置点击监听
        shareLL.setOnClickListener(this);
        backPic.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        qqSendBtn.setOnClickListener(this);
    }

    //页面关闭时，删除所有的Cookies,清理缓存
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createInstance must come first, because CookieSyncManager.getInstance throws if no
        // instance was created.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this clears the cookies of every WebView in the app,
        // not only this page's.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaches the clients and turns off JavaScript so no callbacks reach this finishing
        // activity while the WebView is torn down.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        // Removes the WebView from its parent before destroy().
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareLL:
                shareURL();
                break;
            case R.id.backPic:
                finish();
                break;
            case R.id.signUpBtn:
                // If the user is not logged in, LoginAty opens and a toast asks them to log in;
                // this screen stays open.
                if (SpUtil.getLoginState(context)){
                    if (signTrue){
                        ToastUtil.toastInfor(context,"已报名");
                    }else{
                        // Passes trainingId under the key "trainingId", which
                        // TrainingAndStudySignUpAty reads in initGetData.
                        IntentUtil.intentStringNoF(context, TrainingAndStudySignUpAty.class, "trainingId", trainingId);
                    }
                }else{
                    IntentUtil.intentJust(context,LoginAty.class);
                    ToastUtil.toastInfor(context,"请先登录后进行报名操作");
                }
                break;
            case R.id.qqSendBtn:
                IntentUtil.sendQuestionToQQ(context);
                break;
        }
    }

    //分享网页
    private void shareURL(){
        // A new popup is built on each tap; item 0 is the friends chat and item 1 the timeline,
        // matching the positions handled in onItemClick.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                switch (position){
                    case 0:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // Case 0 sends to a chat session; case 1 builds the same message but
                        // targets WXSceneTimeline.
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = trainingString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = trainingTitle;
                        msg.description = trainingContent;
                        // Decodes the full logo, scales it to THUMB_SIZE and recycles the source,
                        // since only the scaled copy goes into thumbData.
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
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpage1 = new WXWebpageObject();
                        webpage1.webpageUrl = trainingString;
                        WXMediaMessage msg1 = new WXMediaMessage(webpage1);
                        msg1.title = trainingTitle;
                        msg1.description = trainingContent;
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

    /**
     * Returns type followed by the current time in milliseconds, or only the time when type is
     * null; for "webpage" at 12345 ms it gives "webpage12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System

                .currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
