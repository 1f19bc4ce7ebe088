/*
 * Shows the page at the driverUrl extra in a WebView, with a bottom bar for calling and signing
 * up. onCreate reads the extras first, because initView uses tel to fill the phone label. initView
 * runs before initData, because initData configures the WebView and toggles bottomLL and bgBlank
 * found there. With no URL, the page and bottom bar are hidden and a blank background is shown;
 * otherwise the URL loads and the chrome client drives the progress bar. Sign-up passes isSign,
 * driverId and status on to OnlineStudentsBaseSignUpAty when logged in, or opens LoginAty.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;


public class OnlineStudentsBaseDetailsAty extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout backLL;
    private LinearLayout callPhone;
    private Button signUpBtn;
    private TextView titleText;
    private TextView tellPhone;

    private RelativeLayout bgBlank;
    private LinearLayout bottomLL;

    private Context context = this;
    /**
     * All five are filled from intent extras in initGetData and become null when an extra is
     * absent, which is why the checks test null as well as empty.
     */
    private String driverUrl = "";
    private String tel = "";
    private String isSign = "";
    private String status = "";
    private String driverId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_details_sign_up_aty);
        initGetData();
        initView();
        initData();
    }

    private void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its own declared width, then
        // scales it down to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // This runs after initView, so this plain client replaces the overriding one installed
        // there.
        webView.setWebViewClient(new WebViewClient());
        if (driverUrl == null || driverUrl.isEmpty()) {
            webView.setVisibility(View.GONE);
            // Hiding bottomLL as well removes the call and sign-up controls when there is no page
            // to show.
            bottomLL.setVisibility(View.GONE);
            bgBlank.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(driverUrl);
            bgBlank.setVisibility(View.GONE);
        }
    }

    private void initView() {
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        bottomLL = (LinearLayout) findViewById(R.id.bottomLL);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        callPhone = (LinearLayout) findViewById(R.id.callPhone);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("基本信息");
        tellPhone = (TextView) findViewById(R.id.tellPhone);
        signUpBtn = (Button) findViewById(R.id.signUpBtn);
        webView = (WebView) findViewById(R.id.webView);

        // A null or empty tel shows fixed placeholder text instead of leaving the label blank.
        if (tel == null || tel.isEmpty()) {
            tellPhone.setText("暂无电话");
        } else {
            tellPhone.setText(tel);
        }
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
                        // Hidden at 100; for anything lower the bar is shown again with the
                        // current value.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        }
                    }
                }
        );

        backLL.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        callPhone.setOnClickListener(this);
    }

    private void initGetData() {
        Intent intent = getIntent();
        driverUrl = intent.getStringExtra("driverUrl");
        tel = intent.getStringExtra("tel");
        isSign = intent.getStringExtra("isSign");
        status = intent.getStringExtra("status");
        driverId = intent.getStringExtra("driverId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.callPhone:
                // Uses the same null-or-empty test as the label, so tapping with no number only
                // shows a toast and never starts a call.
                if (tel == null || tel.isEmpty()) {
                    ToastUtil.toastInfor(context,"暂无电话");
                } else {
                    IntentUtil.tellPhone(context, tel);
                }
                break;
            case R.id.signUpBtn:
                // Sign-up needs a saved login state; without it a toast is shown and the login
                // screen is opened instead.
                if (SpUtil.getLoginState(context)) {
                    // Forwards the three values read in initGetData unchanged, under the same keys
                    // they arrived with: isSign, driverId and status.
                    IntentUtil.intentThreeStringNF(context, OnlineStudentsBaseSignUpAty.class, "isSign", isSign,"driverId",driverId,"status",status);
                } else {
                    ToastUtil.toastInfor(context,"请先登录~");
                    IntentUtil.intentJust(context, LoginAty.class);
                }

                break;
            default:
                break;
        }
    }
}
