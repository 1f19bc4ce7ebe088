/*
 * Shows one part-time job's web page and lets the user call its phone number, share the page to
 * WeChat, or apply for the job. onCreate builds the views in initView and then fills them from the
 * launching Intent in initGetData, which loads the job URL into the WebView. Applying is a
 * two-step chain: checkResume fetches the user's resume, and on success posts SIGNUP to the
 * handler, whose callback sends the job id and resume id and disables the button on success. The
 * URL, title and content read from the Intent are used by the first load, pull-to-refresh and both
 * share targets.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.GetMyResumeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.jobparttime.GetMyResumeCB;
import com.dalnonor.coolgung_xy.my.MyResumeAty;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

/**
 * 兼职详情页
 */

public class PartTimeJobDetailAty extends AppCompatActivity implements View.OnClickListener {

    //联网工具类
    private HttpUtils hu;
    //承载数据的类
    private GetMyResumeDBJ mData;
    //本界面上下文
    private Context context = this;

    //相关控件
    private TextView textView, tellPhone;
    private WebView webView;
    private Button signUpBtn;
    private LinearLayout shareLL, backLL, callPhone;
    private RefreshLayout refreshLayout;
    private ProgressBar progressBar;

    //获取传递字段
    private String partTimeString = "", partTimeTitle = "", partTimeContent = "", partTimeId = "", isSign = "", tel = "";
    //简历ID
    private String resumeId = "";
    //弹出窗口的相应中介
    private BottomPopupOption bottomPopupOption;
    //微信api
    private IWXAPI api;
    /**
     * Holds the scene of the last WeChat request; each share branch overwrites it before building
     * its request, so its starting value is never sent.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
    private static final int THUMB_SIZE = 150;
    /**
     * Message code that checkResume posts to the handler field below to start the sign-up request.
     */
    private static final int SIGNUP = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用窗口进度条特性
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        // Must come after the requestFeature call above, because Android only accepts window
        // feature requests before content is set.
        setContentView(R.layout.activity_part_time_job_detail_aty);
        // initView must run before initGetData, which writes to the button, phone text, progress
        // bar and WebView that initView looks up; in the reverse order those fields would still be
        // null.
        initView();
        initGetData();
    }

    //获得上一个界面传递过来的数据
    private void initGetData() {
        //获取数据
        Intent intent = getIntent();
        // Any of these extras is null when the Intent lacks its key; tel and the title are used as
        // they are, with no fallback.
        partTimeString = intent.getStringExtra("job_url");
        partTimeId = intent.getStringExtra("jobId");
        isSign = intent.getStringExtra("isSign");
        tel = intent.getStringExtra("tel");
        partTimeTitle = intent.getStringExtra("partTimeTitle");
        // Description used when sharing: it falls back to the fixed slogan when the extra is
        // missing or empty, so a shared message always carries some description text.
        if (intent.getStringExtra("partTimeContent") != null && !intent.getStringExtra("partTimeContent").isEmpty()) {
            partTimeContent = intent.getStringExtra("partTimeContent");
        } else {
            partTimeContent = "酷呱校园,培训练天下";
        }
        //判读是否是报名了这个兼职,若是报名了,则不能再次进行报名
        if ("1".equals(isSign)) {
            signUpBtn.setText("已申请");
            // This runs after initView has set the click listener, which on Android marks the view
            // clickable; if the two were swapped, setting the listener would make the button
            // clickable again.
            signUpBtn.setClickable(false);
        }

        //设置电话号码
        tellPhone.setText(tel);

        //进度条从零开始
        progressBar.setProgress(0);
        //先触发
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        //不使用缓存,只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        //后加载网页
        webView.loadUrl(partTimeString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending SIGNUP message so the sign-up request is not started after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every cookie in the app's shared WebView cookie store, not only this page's, and
        // the sync call pushes that change to storage.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        // Passing true also deletes the cache files on disk; destroy comes last, after the clients
        // are detached, and the WebView must not be used after it.
        webView.clearCache(true);
        webView.destroy();
    }

    /**
     * Looks up the views and wires the refresh handler, the WebView clients and the click
     * listeners; it loads no page, which is left to initGetData once the URL is known.
     */
    private void initView() {
        //实例化控件
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        callPhone = (LinearLayout) findViewById(R.id.callPhone);
        textView = (TextView) findViewById(R.id.titleText);
        webView = (WebView) findViewById(R.id.webView);
        signUpBtn = (Button) findViewById(R.id.signUpBtn);
        tellPhone = (TextView) findViewById(R.id.tellPhone);
        textView.setText("岗位详情");

        //初始化属性
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh reloads the same job URL with the bar reset to 0; finishRefresh(1000)
        // ends the refresh animation after a 1000 ms delay, whether or not the page has finished
        // loading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //进度条从零开始
                progressBar.setProgress(0);
                webView.loadUrl(partTimeString);
                refreshlayout.finishRefresh(1000);
            }
        });
        //链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same view and returning true keeps followed links inside this
            // WebView instead of handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        //进行网页进度显示
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, e.g. 40 during a reload, shows it
                // again and sets that progress, so each new load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        //设置监听
        backLL.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id among the four views registered in initView.
        switch (v.getId()) {
            case R.id.callPhone:
                //进行拨号
                IntentUtil.tellPhone(context, tellPhone.getText().toString());
                break;

            case R.id.backLL:
                //回退
                finish();
                break;

            case R.id.shareLL:
                shareURL();
                break;
            case R.id.signUpBtn:
                //进行报名
                if (SpUtil.getLoginState(context)) {
                    // The loading dialog shown here is closed later by the resume or sign-up
                    // callbacks, not in this method; a user who is not logged in goes to LoginAty
                    // instead.
                    ToastUtil.loadDialog(context);
                    checkResume();
                } else {
                    IntentUtil.intentJust(context, LoginAty.class);
                    ToastUtil.toastInfor(context, "请先登录后并补全简历后再次进行申请");
                }
                break;
            default:
                break;
        }
    }

    //简历判断
    private void checkResume() {
        // Each call creates a fresh HttpUtils that replaces hu, starts the resume request and
        // registers a callback under key "192". Result "192" copies the returned data and takes
        // its id as resumeId; "19200" and "1920" both close the dialog and open MyResumeAty so the
        // user can fill in the resume.
        hu = new HttpUtils(context);
        hu.okHttpGetResume(context);
        hu.GetMyResumeCallBack("192", new GetMyResumeCB() {
            @Override
            public void send(String result, GetMyResumeDBJ data) {
                if ("192".equals(result)) {
                    mData = new GetMyResumeDBJ();
                    mData.setData(data.getData());
                    resumeId = mData.getData().getId();
                    // Sign-up is started by posting to the handler, not here, so it runs on the
                    // looper of the thread that built the activity, whatever thread delivered this
                    // callback.
                    handler.sendEmptyMessage(SIGNUP);
                } else if ("19200".equals(result)) {
                    ToastUtil.dissLoadDialog();
                    IntentUtil.intentJust(context,MyResumeAty.class);
                } else if ("1920".equals(result)) {
                    ToastUtil.dissLoadDialog();
                    IntentUtil.intentJust(context, MyResumeAty.class);
                }
            }
        });
    }

    //分享到微信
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
                        webpage.webpageUrl = partTimeString;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = partTimeTitle;
                        msg.description = partTimeContent;

                        Bitmap thumb = null;
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
                        // The logo is scaled to 150 by 150 pixels whatever its aspect ratio, and
                        // the full-size decoded bitmap is recycled once the scaled copy exists.
                        thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumb, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // buildTransaction appends the current millisecond time to the type, e.g.
                        // "webpage" at time 123 gives "webpage123", and uses the time alone when
                        // the type is null.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                        break;
                    case 1:
                        //朋友圈
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // Same steps as item 0, but the request targets the timeline scene.
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        WXWebpageObject webpageTwo = new WXWebpageObject();
                        webpageTwo.webpageUrl = partTimeString;
                        WXMediaMessage msgTwo = new WXMediaMessage(webpageTwo);
                        msgTwo.title = partTimeTitle;
                        msgTwo.description = partTimeContent;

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

    //将所有的handler统一进行书写
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only SIGNUP is handled; returning false lets the Handler's own handleMessage run as
            // well, and a plain Handler's does nothing.
            switch (msg.what) {
                case SIGNUP:
                    hu = new HttpUtils(context);
                    // Sends the job id from the Intent and the resumeId set by checkResume; the
                    // callback registered under "193" then acts on the result.
                    hu.okHttpSignUpJob(context, partTimeId, resumeId);
                    hu.regCallBack("193", new RegListenerCB() {
                        @Override
                        public void receive(String result) {
                            if ("193".equals(result)) {
                                ToastUtil.dissLoadDialog();
                                ToastUtil.toastInfor(context, "申请成功");
                                // On "193" the button is marked applied and made unclickable, the
                                // same state initGetData sets when the job was already applied
                                // for.
                                signUpBtn.setText("已申请");
                                signUpBtn.setClickable(false);
                            } else if ("1930".equals(result)) {
                                // On "1930" the dialog is closed, a hint is shown and the user is
                                // sent to LoginAty.
                                ToastUtil.dissLoadDialog();
                                ToastUtil.toastInfor(context,"未知错误,请重新登录,并检查简历信息");
                                IntentUtil.intentJust(context,LoginAty.class);
                            }
                        }
                    });
                    break;
            }
            return false;
        }
    });
}
