/*
 * Displays a news article web page whose URL arrives in the new_url extra, with pull-to-refresh
 * and a share button. initView must run before initData, because initData configures and loads the
 * WebView and resets the progress bar found there. The chrome client drives the progress bar, and
 * the refresh listener reloads the same URL. shareURL opens a two-item popup that sends the URL,
 * title and summary to WeChat as a web page, either to a chat or to the timeline. onDestroy wipes
 * cookies and cache and destroys the WebView.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;


public class NewsDetailAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private WebView webView;
    private LinearLayout backLL;
    private TextView textView;
    private LinearLayout shareLL;
    private BottomPopupOption bottomPopupOption;
    private ProgressBar progressBar;
    private IWXAPI api;
    private SmartRefreshLayout refreshLayout;

    /**
     * These defaults are replaced in initData by intent extras, which are null if the caller omits
     * them; only newsContent gets a fallback value.
     */
    private String newsString = "";
    private String newsId = "";
    private String newsTitle = "";
    private String newsContent = "";

    /**
     * Thumbnail edge in pixels: the logo is scaled to a 150 x 150 square before being attached to
     * a share.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Overwritten with the chosen scene before each share request, so its starting value is never
     * sent.
     */
    private int mTargetScene = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_aty);

        // Creates the WeChat API handle here; shareURL creates a fresh one again on each popup
        // item click.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        initView();
        initData();
        refreshLayout.setEnableNestedScroll(true);
    }

    private void initData() {
        Intent intent = getIntent();
        newsString = intent.getStringExtra("new_url");
        newsId = intent.getStringExtra("newId");
        newsTitle = intent.getStringExtra("newTitle");
        Log.e("打印这个新闻详情页：：：", newsString);
        // A missing or empty summary falls back to a fixed line, so the share card always carries
        // a description.
        if (intent.getStringExtra("newsContent") == null || intent.getStringExtra("newsContent").isEmpty()) {
            newsContent = "酷呱校园,新闻知天下";
        } else {
            newsContent = intent.getStringExtra("newsContent");
        }
        progressBar.setProgress(0);
        webView.getSettings().setJavaScriptEnabled(true);
        // This runs after initView, so this plain client replaces the one set there that reset the
        // progress bar on link clicks. In-page links then follow WebViewClient's default handling.
        webView.setWebViewClient(new WebViewClient());
        // LOAD_NO_CACHE fetches the page from the network each time, so a reload or refresh shows
        // the current article rather than a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.loadUrl(newsString);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager.getInstance throws unless createInstance has been called first, hence
        // the order. removeAllCookie clears every cookie in the app's shared WebView cookie store,
        // not only this article's.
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

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        backLL.setOnClickListener(this);
        shareLL.setOnClickListener(this);

        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                progressBar.setProgress(0);
                webView.loadUrl(newsString);
                // Closes the refresh header after 1000 ms whether or not the page has finished
                // loading; actual load progress is shown by the progress bar.
                refreshlayout.finishRefresh(1000);
            }
        });

        textView = (TextView) findViewById(R.id.titleText);
        webView = (WebView) findViewById(R.id.webView);
        textView.setText("文章详情");
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        // Returning true after calling loadUrl keeps followed links inside this WebView, and the
        // bar is reset to 0 for the new page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setProgress(0);
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings seting = webView.getSettings();
        seting.setJavaScriptEnabled(true);


        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the bar is hidden; any lower value shows it again, so a reload or
                        // refresh makes it reappear.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        }
                    }
                }
        );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.shareLL:
                shareURL();
                break;
            default:
                break;
        }
    }

    private void shareURL() {
        // A new popup is built on every tap. Position 0 is the first label and position 1 the
        // second; any other position does nothing beyond dismissing.
        bottomPopupOption = new BottomPopupOption(context);
        bottomPopupOption.setItemText("朋友", "朋友圈");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bottomPopupOption.dismiss();
                switch (position) {
                    case 0:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // WXSceneSession sends to a single chat. Case 1 builds the identical
                        // message and differs only in using WXSceneTimeline.
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = newsString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = newsTitle;
                        msg.description = newsContent;
                        // The full logo is decoded, scaled to a THUMB_SIZE square with filtering,
                        // and the original recycled at once, since only the scaled copy is used
                        // afterwards.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Transaction ids are "webpage" followed by the current millisecond count,
                        // so two shares get different ids unless made in the same millisecond.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);

                        break;
                    case 1:
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // WXSceneTimeline posts to the user's timeline; otherwise this branch
                        // repeats case 0 step for step.
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpagea = new WXWebpageObject();
                        webpagea.webpageUrl = newsString;
                        WXMediaMessage msga = new WXMediaMessage(webpagea);
                        msga.title = newsTitle;
                        msga.description = newsContent;
                        Bitmap bmpa = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        Bitmap thumbBmpa = Bitmap.createScaledBitmap(bmpa, THUMB_SIZE, THUMB_SIZE, true);
                        bmpa.recycle();
                        msga.thumbData = Util.bmpToByteArray(thumbBmpa, true);
                        SendMessageToWX.Req reqa = new SendMessageToWX.Req();
                        reqa.transaction = buildTransaction("webpage");
                        reqa.message = msga;
                        reqa.scene = mTargetScene;
                        api.sendReq(reqa);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count as a string; otherwise the type is
        // prefixed, as with "webpage" followed by the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
