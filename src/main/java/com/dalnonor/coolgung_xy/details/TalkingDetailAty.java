/*
 * Shows a talk's web page in a WebView and lets the user share it to WeChat, ask a question over
 * QQ, or open the sign-up screen. onCreate reads the Intent extras in initData first, because
 * initView uses the URL and sign-up flags they set to label the button and load the page. Signing
 * up here only opens ColloquiaSignUpAty with the talk id. The sign-up state comes from the Intent
 * alone and does not change while this screen is open.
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

public class TalkingDetailAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private WebView webView;
    private ImageView backPic;
    private String talkingString = "", talkingTitle = "", talkingContent = "", collorId;
    //是否报名 1为已报名  判断条件是and
    private String isSign = "2",status = "";
    /**
     * Set once in initView when both issign and status are "1"; the button stays clickable, and
     * this flag makes a tap show a toast instead of opening the sign-up screen.
     */
    private boolean signSure = false;
    private LinearLayout shareLL, qqSendBtn;
    private BottomPopupOption bottomPopupOption;
    //微信api
    private IWXAPI api;
    private Button signUpBtn;
    private RefreshLayout refreshLayout;
    private ProgressBar progressBar;
    /**
     * Overwritten by each share branch before use, so its starting value is never sent.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private static final int THUMB_SIZE = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talking_detail_aty);
        // initData must precede initView: initView compares isSign and status and loads
        // talkingString, which would otherwise still hold their defaults.
        initData();
        initView();
    }

    //获取点击传递过来的业务
    private void initData() {
        //获取数据
        Intent intent = getIntent();
        // Each extra is null when its key is missing; a null isSign or status simply fails the "1"
        // checks in initView, and it replaces the "2" default.
        talkingString = intent.getStringExtra("talk_url");
        isSign = intent.getStringExtra("issign");
        collorId = intent.getStringExtra("collorId");
        status = intent.getStringExtra("status");

        talkingTitle = intent.getStringExtra("talkingTitle");
        // Description used when sharing: the fixed slogan is used when the extra is missing or
        // empty.
        if (intent.getStringExtra("talkingContent") != null && !intent.getStringExtra("talkingContent").isEmpty()) {
            talkingContent = intent.getStringExtra("talkingContent");
        } else {
            talkingContent = "酷呱校园,线下谈天下";
        }

    }

    //初始化UI控件
    private void initView() {
        //初始化
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        backPic = (ImageView) findViewById(R.id.backPic);
        signUpBtn = (Button) findViewById(R.id.signUpBtn);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        qqSendBtn = (LinearLayout) findViewById(R.id.qqSendBtn);

        // Progress starts at 0 before the first load; the refresh handler resets it the same way
        // and ends the refresh animation after 1000 ms, whatever the load state.
        progressBar.setProgress(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //进度条从零开始
                progressBar.setProgress(0);
                webView.loadUrl(talkingString);
                refreshlayout.finishRefresh(1000);
            }
        });

        //链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same view and returning true keeps followed links inside this
            // WebView.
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
                // At 100 the bar is hidden; any lower value shows it again with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        //判读是否已经报名过，已报名则不能再次报名
        if ("1".equals(isSign) && "1".equals(status)) {
            // Both flags must be "1": e.g. issign "1" with status "0" keeps the layout's button
            // text and leaves signSure false, so a tap still opens the sign-up screen.
            signUpBtn.setText("已报名");
            signSure = true;
        }
        //先触发
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        //WebSettings.LOAD_NO_CACHE 不使用缓存,只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不显示内置缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        //设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        //后加载网页
        webView.loadUrl(talkingString);

        //添加监听
        backPic.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        qqSendBtn.setOnClickListener(this);
    }

    //界面销毁的时候清除webView缓存
    @Override
    protected void onDestroy() {
        // Clears every cookie in the shared cookie store and the WebView cache, and detaches the
        // WebView from its parent before destroy so the layout no longer holds a destroyed view.
        super.onDestroy();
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

    @Override
    public void onClick(View v) {
        // Back finishes the screen; sign-up checks the saved login state first and sends a
        // logged-out user to LoginAty with a hint; the QQ button hands off to
        // IntentUtil.sendQuestionToQQ.
        switch (v.getId()) {
            case R.id.backPic:
                finish();
                break;

            case R.id.shareLL:
                //分享页面
                shareURL();
                break;

            case R.id.signUpBtn:
                //判断是否还登录
                if (SpUtil.getLoginState(context)) {
                    //判断是否报名
                    if (signSure) {
                        ToastUtil.toastInfor(context, "已报名");
                    } else {
                        // Opens the sign-up screen with the talk id passed under the key
                        // "collorId".
                        IntentUtil.intentStringNoF(context, ColloquiaSignUpAty.class, "collorId", collorId);
                    }
                } else {
                    IntentUtil.intentJust(context, LoginAty.class);
                    ToastUtil.toastInfor(context, "请先登录后进行报名操作");
                }
                break;
            case R.id.qqSendBtn:
                //开始通过QQ发送问题
                IntentUtil.sendQuestionToQQ(context);
                break;
            default:
                break;
        }
    }



    //微信分享
    private void shareURL() {
        //创建弹窗按钮
        bottomPopupOption = new BottomPopupOption(context);
        // Item 0 shares to a WeChat chat and item 1 to the WeChat timeline; the popup is dismissed
        // before either request is built.
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        //设置以下的点击事件
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int index) {
                bottomPopupOption.dismiss();
                switch (index) {
                    case 0:
                        //朋友
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = talkingString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = talkingTitle;
                        msg.description = talkingContent;

                        Bitmap thumb = null;
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        // The logo is scaled to 150 by 150 pixels whatever its aspect ratio, and
                        // the decoded full-size bitmap is recycled once the scaled copy exists.
                        thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is the type followed by the current millisecond time,
                        // e.g. "webpage" at time 123 gives "webpage123".
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1:
                        //朋友圈
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpageTwo = new WXWebpageObject();
                        webpageTwo.webpageUrl = talkingString;
                        WXMediaMessage msgTwo = new WXMediaMessage(webpageTwo);
                        msgTwo.title = talkingTitle;
                        msgTwo.description = talkingContent;

                        Bitmap thumbTwo = null;
                        Bitmap bmpTwo = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        thumbTwo = Bitmap.createScaledBitmap(bmpTwo, THUMB_SIZE, THUMB_SIZE, true);
                        bmpTwo.recycle();
                        msgTwo.thumbData = Util.bmpToByteArray(thumbTwo, true);

                        SendMessageToWX.Req reqTwo = new SendMessageToWX.Req();
                        reqTwo.transaction = buildTransaction("webpage");
                        reqTwo.message = msgTwo;
                        reqTwo.scene = mTargetScene;
                        api.sendReq(reqTwo);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //创造ID
    private String buildTransaction(final String type) {
        //构造一个唯一标识的ID
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
