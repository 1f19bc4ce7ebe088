/*
 * Shows one web page inside the activity; its address comes from the intent extra named by
 * extraKey. Subclasses change extraKey, title and emptyHint in their constructor, before onCreate
 * reads them. onCreate reads the address, initView wires up the WebView, progress bar and back
 * button, and initData then either loads the page or shows the empty hint. The back key first
 * walks the WebView's history and only then closes the activity.
 */
package com.dalnonor.coolgung_xy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;

/**
 * 学车常见问题：在线学车页点常见问题（faqPL）打开，以网页显示 extra "faq" 给的地址。
 * 学车协议页 CoolGuaLearnCarAty 同样显示，只换 extra、标题和无地址时的文字。
 */
public class FAQCarAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private TextView emptyText;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Replaced in onCreate by the extra, which is null when the extra is absent; initData handles
     * both null and empty.
     */
    private String url = "";
    protected String extraKey = "faq";
    protected String title = "常见问题";
    protected String emptyHint = "暂无常见问题";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_car_aty);
        // Has to run before initData, which decides from url whether to load anything.
        url = getIntent().getStringExtra(extraKey);
        initView();
        initData();
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        emptyText = (TextView) findViewById(R.id.emptyText);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        titleText.setText(title);

        // A wide viewport with overview mode scales the page to fit the screen width; JavaScript
        // is on for pages that need scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 页内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same WebView and returning true keeps navigation inside
                // the app and builds the history that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it at that percentage, so the bar
                // reappears when a new page starts loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        backLL.setOnClickListener(this);
    }

    /**
     * 没有地址时不加载网页，显示 emptyHint。
     */
    private void initData() {
        if (url == null || url.isEmpty()) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            emptyText.setText(emptyHint);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }

    /**
     * 网页能后退时先后退，否则关闭本页。
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
