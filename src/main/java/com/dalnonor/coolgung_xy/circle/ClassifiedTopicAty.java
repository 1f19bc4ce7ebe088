/*
 * Shows the posts of one circle theme, chosen by the themeId extra of the launching intent, in a
 * RecyclerView with pull-to-refresh and load-more. onCreate reads the extra, builds the views and
 * adapter, then requests page 1; the HttpUtils callback answers "137" for data and "1370" for an
 * empty result. Load-more fetches further pages until it passes allPage from the stored first-page
 * response. When the adapter reports "share", the post text and URL are kept and the handler opens
 * the share panel. Back closes that panel before it leaves the activity.
 */
package com.dalnonor.coolgung_xy.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung_xy.circle.mycircle.PostAdapter;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedTopicAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = ClassifiedTopicAty.this;
    private HttpUtils hu;
    private TextView titleText;
    private LinearLayout backLL;
    private ImageView shareOne;
    private ImageView shareTwo;
    private RelativeLayout topRL;
    private RelativeLayout bottomRL;
    private RelativeLayout centerRL;
    private RelativeLayout shareRL;
    private RelativeLayout shareOneRL;
    private RelativeLayout shareTwoRL;
    private BottomPopupOption bottomPopupOption;

    private RecyclerView recyclerView;
    private ImageView userHeadPic;
    private PostAdapter mNineImageAdapter;
    private List<CircleGetThemeDBJ.DataBean.ListBean> lists = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;
    /**
     * The current page, starting at 1; initData resets it and loadMoreData advances it.
     */
    private int page = 1;
    /**
     * Set to true only when page 1 came back with at least one post; load-more is skipped while it
     * is false.
     */
    private boolean isData; // 数据
    /**
     * The latest page-1 response; loadMoreData reads its allPage, which is why load-more waits for
     * isData.
     */
    private CircleGetThemeDBJ mData; // 数据

    private int first = -1;
    /**
     * True while the share panel is open; the back button and the back key then close the panel
     * instead of finishing.
     */
    private boolean isShare = false;
    /**
     * initGetData replaces this with the intent extra, which is null when the extra is missing.
     */
    private String themeId="";
    /**
     * Filled by the adapter's share callback and read by the two WeChat send methods.
     */
    private String circleUrl="";
    private String circleContent="";

    // 缩略图的大小
    private static final int THUMB_SIZE = 150;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    // 传递给微信的场景 0: 分享给好友,1：分享到朋友圈 2:分享到收藏
    private int mTargetScene = 1;

    /**
     * Handler message codes: UPUP reloads page 1 and SHARELL opens the share panel.
     */
    private static final int UPUP = 12;
    private static final int SHARELL = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The calls below must keep this order: the request in initData needs themeId from
        // initGetData, and its callback uses the adapter and blank view created in initView.
        setContentView(R.layout.activity_classified_topic_aty);

        // 获取数据
        initGetData();

        // view初始化
        initView();

        // 数据初始化
        initData();
    }

    /*
    数据初始化
     */
    private void initData() {
        // Shows the loading dialog; the callback branches below dismiss it.
        ToastUtil.loadDialog(context);
        // Shows the list again in case an earlier empty result had swapped in the blank
        // background.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Reset so that a refresh restarts paging and load-more continues from page 2.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpCircleGetTheme(context, String.valueOf(page), themeId);
        // The callback is registered under key "137" on the new HttpUtils instance made for this
        // request.
        hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
            @Override
            public void send(String msg, CircleGetThemeDBJ data) {
                // On "137" with posts, the adapter content is replaced rather than appended, so a
                // refresh does not duplicate rows.
                if ("137".equals(msg)) {
                    if (data.getData().getList().size() > 0) {
                        isData = true;
                        mData = new CircleGetThemeDBJ();
                        // Keeps the whole response so loadMoreData can read the page limit from
                        // it.
                        mData = data;
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.clearList();
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                        ToastUtil.dissLoadDialog();
                    }
                } else if ("1370".equals(msg)) {
                    // 数据为空
                    isData = false;
                    // For an empty theme, the list is cleared and hidden, the blank background is
                    // shown, and isData stays false so load-more does nothing.
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    // Any other code is handled the same way as an empty result.
                    isData = false;
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*
    View的初始化
    */
    private void initView() {
        // 标题设置
        titleText = findViewById(R.id.titleText);
        titleText.setText("分类话题");

        // 返回主页
        backLL = findViewById(R.id.backLL);
        // 第一个图标
        shareOne = findViewById(R.id.shareOne);
        // 第二个图标
        shareTwo = findViewById(R.id.shareTwo);
        // 上下布局
        topRL = findViewById(R.id.topRL);
        bottomRL = findViewById(R.id.bottomRL);
        // 中间布局
        centerRL = findViewById(R.id.centerRL);
        // 分享布局
        shareRL = findViewById(R.id.shareRL);
        // 分享朋友布局
        shareOneRL = findViewById(R.id.shareOneRL);
        // 分享朋友圈布局
        shareTwoRL = findViewById(R.id.shareTwoRL);

        // 头像
        userHeadPic = findViewById(R.id.userHeadPic);

        // 空布局
        bgBlank = findViewById(R.id.bgBlank);

        // recyclerView
        recyclerView = findViewById(R.id.recyclerView);
        // Declared final so the posted runnable below can use it.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        // item 间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 15-pixel gap above every row.
                outRect.top = 15;
            }
        });
        mNineImageAdapter = new PostAdapter(context);
        recyclerView.setAdapter(mNineImageAdapter);
        manager.scrollToPositionWithOffset(5, 0);
        // 要想得到item的绝对高度或者宽度，需要在onCreate函数执行完毕后再获取
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 计算01号item高度
                View view = manager.findViewByPosition(1);
                // findViewByPosition returns null when row 1 is not laid out, for example when
                // there are fewer than two posts, so the height is printed only when the view
                // exists.
                if (view != null) {
                    System.out.println(view.getMeasuredHeight());
                }
            }
        });


        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads page 1, and the header closes after 2000 ms whether or not the
                // response has arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested only after a non-empty first page; otherwise the
                // footer just closes after 500 ms.
                if (isData) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        // 回调
        mNineImageAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value,String key,String string) {
                // Only "share" is handled: value is the post text, string is its URL, and key is
                // ignored.
                if ("share".equals(msg)){
                    // sendEmptyMessage only queues SHARELL, and the two fields are set in this
                    // same call, before the panel can be tapped.
                    handler.sendEmptyMessage(SHARELL);
                    circleContent=value;
                    circleUrl=string;
                }

            }
        });

        // All five views route to onClick below, which switches on the view id.
        topRL.setOnClickListener(this);
        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    /*
    获取数据
     */
    private void initGetData() {
        // Must run before initData, which sends this value as the theme of the request.
        themeId = getIntent().getStringExtra("themeId");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes an open share panel first and finishes the activity only when no panel
            // is open.
            case R.id.backLL:
                // 返回
                if (isShare) {
                    isShare = false;
                    shareRL.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            // Tapping the areas above or below the panel hides it.
            case R.id.topRL:
                // 分享上面布局
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.bottomRL:
                // 分享下面布局
                shareRL.setVisibility(View.GONE);
                break;
            // Hides the panel, then shares the stored post to a single WeChat chat.
            case R.id.shareOneRL:
                // 点击 第一个Item 分享给好友
                shareRL.setVisibility(View.GONE);
                sendToWei();
                break;
            // Hides the panel, then shares the stored post to the WeChat timeline.
            case R.id.shareTwoRL:
                // 点击 第二个Item 分享到朋友圈
                shareRL.setVisibility(View.GONE);
                sendToFriend();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the panel open, the key is consumed by returning true. Otherwise finish() runs and
        // the event still goes on to super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isShare) {
                isShare = false;
                shareRL.setVisibility(View.GONE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadMoreData() {
        // The page is advanced before the check. With an allPage of "3", the calls ask for pages 2
        // and 3; page 4 then exceeds the limit, and only the toast shows.
        page++;
        // allPage arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        if (page > Integer.valueOf(mData.getData().getAllPage())) {
            ToastUtil.toastInfor(context, "没有更多了");
        } else {
            hu = new HttpUtils(context);
            hu.okHttpCircleGetTheme(context, String.valueOf(page), themeId);
            hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
                @Override
                public void send(String msg, CircleGetThemeDBJ data) {
                    // lists serves as a buffer for this page only, and addList appends it after
                    // the rows already shown.
                    if ("137".equals(msg)) {
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                    } else if ("1370".equals(msg)) {
                        // Undoes the increment so the same page is requested next time.
                        page -= 1;
                        ToastUtil.toastInfor(context, "没有更多了");
                    }
                }
            });
        }
    }

    /**
     * 分享到朋友圈
     */
    private void sendToFriend() {
        // A new IWXAPI is created for every share, using the app id string passed here.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // The timeline scene posts to the user's WeChat timeline instead of a chat.
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        // 多媒体消息的媒体对象,例如微信:WXImageObject
        WXWebpageObject webpage = new WXWebpageObject();
        // 分享的消息URL链接
        webpage.webpageUrl = circleUrl;
        // 多媒体消息对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Every share uses this fixed title, with the post text as the description and the post
        // URL as the link.
        msg.title = "酷呱圈子，拉近你我他";

        msg.description = circleContent;
        // Decodes the app logo and scales it to a THUMB_SIZE square (150 by 150) for the
        // thumbnail. The full-size bitmap is then recycled, since only the scaled copy is used.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A per-request id: for example, "webpage" at 1234 ms gives "webpage1234".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        // Hands the finished request to the WeChat app.
        api.sendReq(req);
    }

    /**
     * 分享到微信
     */
    private void sendToWei() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Scene 0 sends to a single chat, per the scene list noted on mTargetScene.
        mTargetScene = 0;
        // 多媒体消息的媒体对象,例如微信:WXImageObject
        WXWebpageObject webpage = new WXWebpageObject();
        // 分享的消息URL链接
        webpage.webpageUrl = circleUrl;
        // 多媒体消息对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呱圈子，拉近你我他";
        msg.description = circleContent;
        // Same thumbnail steps as sendToFriend: decode the logo, scale it to 150 by 150, and
        // recycle the original.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        // 向微信发送请求，在得到微信发送的响应前当前Activity最好不要关闭
        api.sendReq(req);
    }

    // 用于区分不同请求
    private String buildTransaction(String type) {
        // A null type yields just the millisecond count; otherwise the result is the type followed
        // by that count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Created in a field initializer, so the handler is bound to the looper of the thread that
     * builds the activity. Returning false from the callback lets Handler.handleMessage run after
     * it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Counts this reload in first, then reloads page 1.
                case UPUP:
                    // 刷新数据
                    first++;
                    initData();
                    break;
                // Opens the share panel and sets isShare so that back closes the panel.
                case SHARELL:
                    // 分享布局
                    isShare = true;
                    shareRL.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
