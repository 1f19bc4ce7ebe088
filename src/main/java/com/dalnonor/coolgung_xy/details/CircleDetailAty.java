/*
 * Shows one circle post passed in through the launching Intent, with a paged list of its replies
 * and like, reply and share actions. onCreate builds the views, reads the Intent extras and then
 * requests page 1 of replies. The post itself is drawn by posting a message to the handler, which
 * fills the text, counts, like state, image grid and avatar from mData. Reply pages come from
 * HttpUtils requests whose callbacks fill lists and the adapter; pull-to-refresh reloads page 1,
 * and load-more asks for the next page until the server's page count is passed. Sharing opens an
 * overlay tracked by isShare, which the back key and blank areas close, and sends the post's link
 * and text as a web page through the WeChat SDK.
 */
package com.dalnonor.coolgung_xy.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetReplyCB;
import com.dalnonor.coolgung_xy.circle.mycircle.MyCircleDetailAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a single circle theme; it also acts as the click listener for the back, send,
 * share and overlay views registered in initView.
 */
public class CircleDetailAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field so the anonymous callbacks and HttpUtils calls below can use the activity as
     * their Context.
     */
    private Context context = this;
    private NineGridImageView<String> mNglContent;//显示的图片
    private ImageView showHead;
    private TextView mTvContent;
    private TextView userName;
    private TextView sendTime;
    private TextView likeNum;
    private TextView commentNum;
    private LinearLayout commentLL;
    private LinearLayout showMoreLL;
    private ImageView likePic;
    private HttpUtils hu;
    private String circleId = "";
    private BottomPopupOption bottomPopupOption;

    /**
     * Replaced in initGetData by the serialized "imageDatas" extra, so it is null when the
     * launcher did not supply that extra; the handler reads it only after that null check.
     */
    private CircleGetThemeDBJ.DataBean.ListBean mData = new CircleGetThemeDBJ.DataBean.ListBean();

    private LinearLayout backLL;
    private TextView titleText;

    /**
     * Holds only the replies of the most recently fetched page: both fetch paths clear it before
     * adding, then hand it to the adapter's addList.
     */
    private List<CircleGetReplyDBJ.DataBean.ListBean> lists = new ArrayList<>();
    //下拉刷新
    private RefreshLayout refreshLayout;
    //展示评论列表
    private RecyclerView recyclerView;
    private MyCircleDetailAdp myAdapter;
    private Button sendNews;
    /**
     * Set only from the page-1 response; loadMoreData reads its getAllPage value as the upper
     * bound for paging.
     */
    private CircleGetReplyDBJ myData = new CircleGetReplyDBJ();

    /**
     * Becomes 1 once initData runs, and grows by one per load-more request.
     */
    private int page = 0;
    //一个主题的id
    private String themeId = "";
    //主题类型
    private String type = "";
    private RelativeLayout bgBlank;
    private LinearLayout likeLL;

    //评论
    private EditText commentET;

    //分享
    private LinearLayout shareLL;
    private RelativeLayout shareRL, topRL, bottomRL;
    private RelativeLayout shareOneRL, shareTwoRL;
    private ImageView shareOne, shareTwo;
    /**
     * Mirrors whether shareRL is showing, so the back button and back key close the overlay first
     * instead of leaving the screen.
     */
    private boolean isShare = false;

    /**
     * Rebuilt on every image tap by computeBoundsBackward and handed to the preview builder.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    //-------------微信---------------------------------
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    //链接
    private String circleUrl = "";
    private String circleContent = "";
    /**
     * Edge length in pixels of the square logo thumbnail attached to share messages.
     */
    private static final int THUMB_SIZE = 150;//缩略图的大小

    /**
     * Message code the handler switches on to draw the post from mData.
     */
    private static final int SHOWTITLE = 11;


    /**
     * Overwritten by each share method just before its request is built.
     */
    private int mTargetScene = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail_aty);

        //微信
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        // Order matters: the views must exist before the handler touches them, and themeId and
        // type must be read from the Intent before initData sends the reply request.
        initView();
        initGetData();
        initData();
    }

    /**
     * 获取评论
     */
    private void initData() {
        // Made visible again because the failure branches of the reply callback hide the list.
        recyclerView.setVisibility(View.VISIBLE);
        // Every full load restarts at page 1, so a refresh or a reload after posting a reply
        // discards earlier pages.
        page = 1;
        hu = new HttpUtils(context);
        // The request is sent first and the callback is registered afterwards under "139"; the
        // callback's msg picks the branch below.
        hu.okHttpCircleGetReplay(context, String.valueOf(page), themeId, type);
        hu.MyCircleGetReplyCallBack("139", new MyCircleGetReplyCB() {
            @Override
            public void send(String msg, CircleGetReplyDBJ data) {
                // On "139" the reply list is replaced: the adapter is cleared before the new page
                // is added, and the empty-state view is hidden.
                if ("139".equals(msg)) {
                    lists.clear();
                    myData = data;
                    lists.addAll(data.getData().getList());
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                    bgBlank.setVisibility(View.GONE);
                } else if ("1390".equals(msg)) {
                    myAdapter.clearList();
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //加载更多评论
    private void loadMoreData() {
        // page is increased before the bound check, so it is increased even when the check fails.
        page++;
        // getAllPage is parsed as an integer. For example, with a total of "3", page 2 and page 3
        // are requested, and at page 4 the "no more" toast is shown instead.
        if (page <= Integer.valueOf(myData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpCircleGetReplay(context, String.valueOf(page), themeId, type);
            hu.MyCircleGetReplyCallBack("139", new MyCircleGetReplyCB() {
                @Override
                public void send(String msg, CircleGetReplyDBJ data) {
                    if ("139".equals(msg)) {
                        // lists is reset to just this page before being passed to addList, so only
                        // the new replies are handed to the adapter.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1390".equals(msg)) {
                        // Steps page back so the next load-more asks for the same page again.
                        page--;
                    }
                }
            });

        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    /**
     * 获取主页传递的值
     */
    private void initGetData() {
        Intent intent = getIntent();
        // themeId and type are null if the extras are absent; they are passed as-is to every
        // request below.
        themeId = intent.getStringExtra("themeId");
        type = intent.getStringExtra("type");
        mData = (CircleGetThemeDBJ.DataBean.ListBean) intent.getSerializableExtra("imageDatas");
        if (mData != null) {
            // Drawing is deferred to the handler; because it runs on a later pass of the main
            // looper, initData's request has already been sent by then.
            handler.sendEmptyMessage(SHOWTITLE);
        }
    }

    /**
     * Grid adapter that loads each image URL with Picasso, showing the no_banner drawable until
     * the load finishes.
     */
    private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Picasso.with(context).load(s).placeholder(R.drawable.no_banner).into(imageView);
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        // Adapter-level tap handler that only shows a toast with the tapped index; previews are
        // opened by the ItemImageClickListener set in initView.
        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            Toast.makeText(context, "image position is " + index, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs on the main thread; it handles only SHOWTITLE and returns false for every message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWTITLE:
                    // Saved as the link used by both share methods.
                    circleUrl = mData.getHref();
                    //加载文字图片
                    //加载图片
                    List<String> imageList = new ArrayList<>();
                    // Collects each image's src URL in order for the nine-grid view.
                    for (int i = 0; i < mData.getImg().size(); i++) {
                        imageList.add(mData.getImg().get(i).getSrc());
                    }

                    // When a ftitle is present, the text reads #title#【ftitle】fcontent; otherwise
                    // it reads #title#content. In both cases only the hashtag is colored: for
                    // title "abc", the span covers characters 0 to 5, which is "#abc#".
                    if (null != mData.getFtitle() && !mData.getFtitle().isEmpty()) {
                        SpannableString ss = new SpannableString("#" + mData.getTitle() + "#【" + mData.getFtitle() + "】" + mData.getFcontent());
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0, mData.getTitle().length() + 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvContent.setText(ss);
                    } else {
                        SpannableString ss = new SpannableString("#" + mData.getTitle() + "#" + mData.getContent());
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0, mData.getTitle().length() + 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvContent.setText(ss);
                    }
                    // The plain text of what is shown, spans dropped, becomes the share
                    // description.
                    circleContent = mTvContent.getText().toString();
                    likeNum.setText(mData.getZan_number());
                    // A count of 0 shows the word for comment instead of the number.
                    if (0 == mData.getComment()) {
                        commentNum.setText("评论");
                    } else {
                        commentNum.setText(mData.getComment() + "");
                    }

                    // iszan 1 shows the liked icon and disables the like area; 2 installs the like
                    // handler; any other value leaves the area as laid out.
                    if (1 == mData.getIszan()) {
                        likePic.setImageResource(R.mipmap.like_per_pic);
                        likeLL.setClickable(false);
                    } else if (2 == mData.getIszan()) {
                        likeLL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("点赞了！", "++++++");
                                // Each tap creates a new HttpUtils, sends the praise request for
                                // this theme and registers the "140" callback for its result.
                                hu = new HttpUtils(context);
                                hu.okHttpCirclePraise(context, themeId, type);
                                hu.regCallBack("140", new RegListenerCB() {
                                    @Override
                                    public void receive(String msg) {
                                        if ("140".equals(msg)) {
                                            ToastUtil.toastInfor(context, "点赞成功！");
                                            // On "140", mData is marked liked and the area is
                                            // disabled, so a second like cannot be sent from this
                                            // screen.
                                            mData.setIszan(1);
                                            likeLL.setClickable(false);
                                            likePic.setImageResource(R.mipmap.like_per_pic);
                                            // The shown count is mData's original zan_number plus
                                            // one. For example, "7" becomes 8; mData's own
                                            // zan_number is not updated.
                                            likeNum.setText("" + (Integer.valueOf(mData.getZan_number()) + 1));
                                        } else if ("1400".equals(msg)) {
                                            // On "1400", the state is set back to not-liked and
                                            // the normal icon is restored, so the user can tap
                                            // again.
                                            mData.setIszan(2);
                                            ToastUtil.toastInfor(context, "网络阻塞，请稍后再试");
                                            likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                        } else {
                                            likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                        }
                                    }
                                });
                            }
                        });
                    }


                    //返回的是图片列表，用九宫格展示
                    mNglContent.setImagesData(imageList);
                    userName.setText(mData.getAdmin_name());
                    sendTime.setText(mData.getRele_time());


                    // The default head image is used both while the avatar loads and when loading
                    // fails.
                    Picasso.with(context).load(mData.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);

                    break;
            }
            return false;
        }
    });

    private void initView() {
        shareRL = (RelativeLayout) findViewById(R.id.shareRL);
        topRL = (RelativeLayout) findViewById(R.id.topRL);
        bottomRL = (RelativeLayout) findViewById(R.id.bottomRL);
        shareOneRL = (RelativeLayout) findViewById(R.id.shareOneRL);
        shareTwoRL = (RelativeLayout) findViewById(R.id.shareTwoRL);
        shareOne = (ImageView) findViewById(R.id.shareOne);
        shareTwo = (ImageView) findViewById(R.id.shareTwo);
        commentET = (EditText) findViewById(R.id.commentET);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        likeLL = (LinearLayout) findViewById(R.id.likeLL);
        // The empty-state view stays hidden until a reply callback decides to show it.
        bgBlank.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        titleText = (TextView) findViewById(R.id.titleText);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        sendNews = (Button) findViewById(R.id.sendNews);

        //列表填充
        myAdapter = new MyCircleDetailAdp(context);

        //设置 Header 为 传统风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // Pull-to-refresh reloads page 1 and closes the header after a fixed 2000 ms delay,
        // whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                //加载多少秒（最好根据服务端的数度设置）
                refreshlayout.finishRefresh(2000);
            }
        });

        // Load-more runs only while the last fetched batch was non-empty, and the footer is closed
        // on a timer rather than by the response.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }
                refreshlayout.finishLoadmore(500);
            }
        });


        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(myAdapter);
        // Adds 2 pixels of space above every reply row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        titleText.setText("详情");
        //查找控件
        mTvContent = (TextView) findViewById(R.id.tv_content);
        userName = (TextView) findViewById(R.id.userName);
        sendTime = (TextView) findViewById(R.id.sendTime);
        likeNum = (TextView) findViewById(R.id.likeNum);
        commentNum = (TextView) findViewById(R.id.commentNum);
        showHead = (ImageView) findViewById(R.id.showHead);
        likePic = (ImageView) findViewById(R.id.likePic);
        commentLL = (LinearLayout) findViewById(R.id.commentLL);
        shareLL = (LinearLayout) findViewById(R.id.shareLL);
        showMoreLL = (LinearLayout) findViewById(R.id.showMoreLL);
        //加载图片
        mNglContent = (NineGridImageView) findViewById(R.id.ngl_images);
        mNglContent.setAdapter(mAdapter);
        // On an image tap, the on-screen bounds of every thumbnail are captured first, so the
        // preview can animate from the tapped image at the given index.
        mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                Log.d("onItemImageClick", list.get(index));
                computeBoundsBackward(list);
                GPreviewBuilder.from((Activity) context)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(index)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });

        // The activity's onClick switches on the view id for these seven views.
        backLL.setOnClickListener(this);
        sendNews.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);
        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);


    }


    /**
     * 计算图片原点
     *
     * @param paths 图片路径列表
     */
    private void computeBoundsBackward(List<String> paths) {
        // Cleared first so repeated taps do not pile up entries from earlier taps.
        mThumbViewInfoList.clear();
        //点击图片的时候，保存好图片路径以及坐标，用于预览动画
        for (int i = 0; i < mNglContent.getChildCount(); i++) {
            View itemView = mNglContent.getChildAt(i);
            Rect bounds = new Rect();
            // A null child leaves bounds as an empty Rect (all zero) but still adds an entry, so
            // indices stay in line with the paths.
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            ThumbViewInfo item = new ThumbViewInfo(paths.get(i));
            item.setBounds(bounds);
            mThumbViewInfoList.add(item);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                // The back button closes an open share overlay first and finishes the activity
                // only when no overlay is showing.
                if (isShare) {
                    isShare = false;
                    shareRL.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.sendNews:
                // Posting a reply needs a saved login state; otherwise only a toast is shown.
                if (SpUtil.getLoginState(context)) {
                    sendComment();
                } else {
                    ToastUtil.toastInfor(context, "评论操作需要登录哦");
                    return;
                }
                break;

            case R.id.shareLL:
                isShare = true;
                shareRL.setVisibility(View.VISIBLE);
                break;
            // Each share option hides the overlay before sending; shareOneRL sends to a friend
            // chat and shareTwoRL sends to the timeline.
            case R.id.shareOneRL:
                //分享
                isShare = false;
                shareRL.setVisibility(View.GONE);
                sendToWei();
                break;
            case R.id.shareTwoRL:
                //分享
                isShare = false;
                shareRL.setVisibility(View.GONE);
                sendToFriend();
                break;
            // Taps on the blank areas above and below the share options fall through to the same
            // branch and close the overlay.
            case R.id.topRL:
            case R.id.bottomRL:
                //空白地方
                isShare = false;
                shareRL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 分享到朋友圈
     */
    private void sendToFriend() {
        // Shares the post as a web page to the timeline scene, using the saved link and text.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呜圈子，拉近你我他";
        msg.description = circleContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        // The logo is scaled to a 150×150 thumbnail; the full-size bitmap is recycled right after,
        // because only the scaled copy is used.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct transaction string, made of the type prefix followed by
        // the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;

        api.sendReq(req);
    }

    /**
     * 分享到微信好友
     */
    private void sendToWei() {
        // Same message as sendToFriend, but it goes to the single-chat session scene.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呜圈子，拉近你我他";
        msg.description = circleContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;

        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current millisecond time, for example "webpage" plus
        // the time digits; a null type gives the time alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //回复评论
    private void sendComment() {
        final String edit = commentET.getText().toString();
        // An empty text field only produces a prompt toast, and no request is sent.
        if (null != edit && !edit.isEmpty()) {
            // The send button is disabled while the request is pending; it is enabled again only
            // in the "141" and "1410" branches.
            sendNews.setClickable(false);
            hu = new HttpUtils(context);
            // Sends the reply text for this theme and type, with an empty second argument.
            hu.okHttpCircleThemeReply(context, edit, "", themeId, type);
            hu.regCallBack("141", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("141".equals(msg)) {
                        sendNews.setClickable(true);
                        commentET.setText("");
                        SpannableString s = new SpannableString(edit);
                        // After the field is cleared, the text just sent is shown as its hint.
                        commentET.setHint(s);
                        ToastUtil.toastInfor(context, "回复成功");
                        // Reloads replies from page 1 so the new reply shows up in the list.
                        initData();
                    } else if ("1410".equals(msg)) {
                        ToastUtil.toastInfor(context, "请稍后再试");
                        sendNews.setClickable(true);
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "请输入评论~");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK. While the share overlay is open, the back key only
        // hides it and consumes the event; otherwise the default handling finishes the activity.
        if (isShare && keyCode == 4) {
            isShare = false;
            shareRL.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
