/*
 * Shows a theme's circle posts in a paged list under an advert banner, and lets a post be shared
 * to WeChat. onCreateView builds the views, then starts the first load. initData fetches adverts
 * and page 1 and replaces the list, while load-more appends later pages until the server's page
 * count is reached. Pull-to-refresh, a "11" EventBus event, the UPUP message and being shown again
 * after hiding all rerun initData. The adapter's "share" callback stores the post text and URL and
 * opens the share panel through the handler; the panel's buttons send a webpage message to a chat
 * or to the timeline.
 */
package com.dalnonor.coolgung_xy.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.circle.MyCircleGetThemeCB;
import com.dalnonor.coolgung_xy.circle.mycircle.PostAdapter;
import com.dalnonor.coolgung_xy.circle.mycircle.TestImageLoader;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.dalnonor.coolgung_xy.utils.widget.BottomPopupOption;
import com.previewlibrary.ZoomMediaLoader;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the click listener for the share panel's four areas, which are registered at the
 * end of initView.
 */
public class MyDynamicFGC extends Fragment implements View.OnClickListener{

    private View view;
    private RecyclerView recyclerView;
    /**
     * Holds only the most recent page received. initData fills it with page 1, and loadMoreData
     * replaces it with each later page before appending that page to the adapter, so the adapter,
     * not this list, keeps every loaded post.
     */
    private List<CircleGetThemeDBJ.DataBean.ListBean> lists = new ArrayList<>();
    private PostAdapter mNineImageAdapter;
    /**
     * Page number of the last request. initData resets it to 1, and loadMoreData increments it on
     * every call, even past the last page, until the next reset.
     */
    private int page = 1;
    /**
     * Incremented by each UPUP message just before the reload.
     */
    private int first = -1;
    private RefreshLayout refreshLayout;
    private BottomPopupOption bottomPopupOption;//微信分享显示
    private boolean isShare = false;
    /**
     * Theme sent with every post request; it stays empty until setThemeId or the "themeId"
     * argument read in onResume sets it.
     */
    private String themeId="";
    private RelativeLayout bgBlank;

    private String circleUrl = "";
    private String circleContent ="";

    private Banner banner;
    /**
     * Banner sources in display order: either advert image URLs or the three placeholder drawables
     * from image. When adverts exist, banner position i matches advList index i.
     */
    private List<Object> images = new ArrayList<>();
    private int image[] = {R.drawable.no_banner,
            R.drawable.no_banner,
            R.drawable.no_banner};
    private HttpUtils hu;

    /**
     * SHARELL opens the share panel; UPUP reloads the first page.
     */
    private static final int SHARELL = 13;
    private static final int UPUP = 12;

    private List<AdvDBJ.DataBean> advList = new ArrayList<>();


    private RelativeLayout shareRL,bottomRL,topRL,shareTwoRL,shareOneRL,centerRL;
    private ImageView shareOne,shareTwo,userHeadPic;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Edge length in pixels of the square thumbnail attached to both kinds of share.
     */
    private static final int THUMB_SIZE = 150;
    // 发送到聊天界面 —— WXSceneSession
    // 发送到朋友圈 —— WXSceneTimeline
    // 添加到微信收藏 —— WXSceneFavorite
    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * Response of the last successful page-1 load. loadMoreData reads its total page count, so it
     * must be set before any load-more; the isData check in the load-more listener ensures this.
     */
    private CircleGetThemeDBJ mData;

    /**
     * True only after page 1 returned at least one post. The load-more listener calls loadMoreData
     * only while it is true.
     */
    private boolean isData;


    /**
     * Bound to the looper of the thread that constructs the fragment. Returning false also lets
     * Handler's own handleMessage run, and that method does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHARELL:
                    isShare = true;
                    shareRL.setVisibility(View.VISIBLE);
                    break;
                case UPUP:
                    first += 1;
                    initData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so a reload posted while another screen is on
        // top still arrives; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_dynamic_fgc,container,false);

        // The share methods create a fresh API instance before each send, so this one is not what
        // they use.
        api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");

        // Registers the loader that the preview library uses for zoomed image previews.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        initView();
        // initView must run before initData, because initData uses the banner, list, blank
        // background and adapter that initView finds.
        initFirstData();
        initData();

        return view;
    }


    private void initAdv() {
        hu = new HttpUtils(getContext());
        // The reply reaches the callback below, where msg tells the cases apart: "159" carries
        // advert data, and "1590" switches the banner to placeholders.
        hu.okHttpGetAdv(getContext(), "9", "1590");
        hu.AdvCallBack("159", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if ("159".equals(msg)) {
                    // With adverts, each img is added at the same index as in advList, so a click
                    // at position i opens advList.get(i). With none, the three placeholders are
                    // shown and advList stays empty, so clicks are ignored.
                    if (data.getData().size() > 0) {
                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        for (int i = 0; i < data.getData().size(); i++) {
                            images.add(i,data.getData().get(i).getImg());
                        }
                        banner.update(images);
                    }else {
                        images.clear();
                        advList.clear();
                        for (int i=0;i<image.length;i++){
                            images.add(i,image[i]);
                        }
                        banner.update(images);
                    }
                }
                // The "1590" reply also falls back to placeholders and empties advList.
                if ("1590".equals(msg)){
                    images.clear();
                    advList.clear();
                    for (int i=0;i<image.length;i++){
                        images.add(i,image[i]);
                    }
                    banner.update(images);
                }

            }
        });
    }

    private void initFirstData() {
        // When logged in, the avatar comes from the stored "head_img" value; otherwise the app
        // logo is shown.
        if (SpUtil.getLoginState(getContext())) {
            Picasso.with(getContext()).load(SpUtil.getNormalData(getContext(), "head_img")).into(userHeadPic);
        } else {
            Picasso.with(getContext()).load(R.mipmap.cool_logo_new_pic).into(userHeadPic);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("MyFragment","onStart");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MyFragment","onResume");
        Log.e("进入这里，","fragmentResume");
        // Runs on every resume, after onCreateView's first initData, so a theme id from the
        // arguments only reaches later loads (refresh, event, unhide).
        initGetData();


    }

    @Override
    public void onPause() {
        Log.e("MyFragment","onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.e("MyFragment","onStop");
        super.onStop();
    }

    private void initGetData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            themeId = bundle.getString("themeId");
            Log.e("进入这里Fragment","进入");
        }
    }

    /**
     * Shows the list again in case an earlier empty reply hid it, then requests page 1 and
     * replaces the adapter's contents.
     */
    private void initData() {
        initAdv();
        // The callback branches below dismiss this dialog.
        ToastUtil.loadDialog(getContext());

        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        // Page resets to 1, so loadMoreData later continues from page 2.
        page = 1;
        hu = new HttpUtils(getContext());
        hu.okHttpCircleGetTheme(getContext(),String.valueOf(page),themeId);
        hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
            @Override
            public void send(String msg, CircleGetThemeDBJ data) {
                if ("137".equals(msg)){
                    // A non-empty page 1 replaces the adapter's items (clearList, then addList)
                    // and enables load-more.
                    if (data.getData().getList().size()>0){
                        isData = true;
                        mData = new CircleGetThemeDBJ();
                        mData = data;
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.clearList();
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                        ToastUtil.dissLoadDialog();
                    }
                }else if ("1370".equals(msg)){
                    isData = false;
                    ToastUtil.dissLoadDialog();
                    mNineImageAdapter.clearList();
                    mNineImageAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else {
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

    /**
     * Requests the next page and appends it, or shows "no more" once the total page count is
     * passed.
     */
    private void loadMoreData() {
        page += 1;
        // Example with allPage "3": pages 2 and 3 are fetched, then the next call makes page 4,
        // which is greater than 3, and shows the toast. Page stays at 4, so every further call
        // shows it too until initData resets it. Integer.valueOf throws NumberFormatException if
        // allPage is not numeric.
        if (page<=Integer.valueOf(mData.getData().getAllPage())){
            hu = new HttpUtils(getContext());
            hu.okHttpCircleGetTheme(getContext(),String.valueOf(page),themeId);
            hu.MyCircleGetThemeCallBack("137", new MyCircleGetThemeCB() {
                @Override
                public void send(String msg, CircleGetThemeDBJ data) {
                    if ("137".equals(msg)){
                        // There is no clearList here, so the adapter keeps earlier pages and the
                        // new page is added after them.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        mNineImageAdapter.addList(lists);
                        mNineImageAdapter.notifyDataSetChanged();
                    }else if ("1370".equals(msg)){
                        // A "1370" reply for a later page keeps the loaded items and steps page
                        // back, so the next load-more asks for the same page again.
                        page -= 1;
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(getContext(),"没有更多了");
        }
    }

    private void initView() {

        banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only real adverts respond to clicks, and position indexes advList directly.
                if (advList.size() > 0) {
                    String hurf = advList.get(position).getHref();
                    // The link opens only when DataUtil.notNull accepts it.
                    if (DataUtil.notNull(hurf)) {
                        IntentUtil.goInternet(getContext(), hurf);
                    }
                    Log.e("点击的条目", "第几个" + position);
                }
            }
        });
        //开始轮播
        banner.start();

        shareOne = view.findViewById(R.id.shareOne);
        shareTwo = view.findViewById(R.id.shareTwo);
        topRL = view.findViewById(R.id.topRL);
        bottomRL = view.findViewById(R.id.bottomRL);
        centerRL = view.findViewById(R.id.centerRL);
        shareRL = view.findViewById(R.id.shareRL);
        shareOneRL = view.findViewById(R.id.shareOneRL);
        shareTwoRL = view.findViewById(R.id.shareTwoRL);
        userHeadPic = view.findViewById(R.id.userHeadPic);

        bgBlank = view.findViewById(R.id.bgBlank);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());//布局管理器
        recyclerView.setLayoutManager(manager);
        //设置item之间的间隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 15 raw pixels, not dp, above every item, including the first.
                outRect.top = 15;//每个item顶部留出间隔
            }
        });
        mNineImageAdapter = new PostAdapter(this.getContext());
        recyclerView.setAdapter(mNineImageAdapter);

        // After this scroll, the posted runnable prints the measured height of item 1 once layout
        // has run, and only if that item is currently laid out.
        manager.scrollToPositionWithOffset(5, 0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View view = manager.findViewByPosition(1);
                if (view != null) {
                    System.out.println(view.getMeasuredHeight());
                }
            }
        });

        //初始化刷新区域
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 2000 ms delay, whether or not the response has
                // arrived by then.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without page-1 data there is no page count to check, so the footer just closes
                // after 500 ms.
                if (isData) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                }
                else refreshlayout.finishLoadmore(500);
            }
        });
        //设置 Header 为经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(this.getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // The adapter reports a share request with value as the post text and string as its URL.
        mNineImageAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {//value为圈子内容，string为url

                if ("share".equals(msg)) {
                    // 打开弹窗
                    handler.sendEmptyMessage(SHARELL);
                    circleContent = value;
                    circleUrl = string;

                }
            }
        });

        topRL.setOnClickListener(this);
        bottomRL.setOnClickListener(this);

        shareOneRL.setOnClickListener(this);
        shareTwoRL.setOnClickListener(this);

    }

    public String getThemeId() {
        return themeId;
    }

    /**
     * Takes effect on the next initData or load-more request. onResume overwrites it whenever the
     * fragment has arguments.
     */
    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * POSTING delivers on the thread that posts the event. initData touches views, so "11" must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(String resultCode){
        // Any other string is ignored.
        if (resultCode.equals("11")){
            initData();
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The top and bottom areas around the panel only close it. The two share rows close it
        // first and then send.
        switch (view.getId()) {
            case R.id.bottomRL:
                shareRL.setVisibility(View.GONE);
                break;
            case R.id.shareOneRL:
                // 分享给微信好友
                  // 关闭弹窗
                Log.e("点击了 分享","分享！！");
                shareRL.setVisibility(View.GONE);
                sendToWei();
                break;
            case R.id.shareTwoRL:
                shareRL.setVisibility(View.GONE);
                //分享到朋友圈
                sendToFriend();
                break;
            case R.id.topRL:
                shareRL.setVisibility(View.GONE);//关闭弹窗
                break;
            default:
                break;
        }
    }

    /**
     *
     * 发送到朋友圈
     *
     */
    private void sendToFriend() {

        // Builds a timeline message from circleUrl and circleContent, which the last share
        // callback stored.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呱圈子，拉近你我他";
        msg.description = circleContent;
        // The logo is scaled to a 150×150 thumbnail, and the full-size bitmap is recycled because
        // only the scaled copy is sent.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cool_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives the request a tag such as "webpage123" for millisecond time 123, so each request
        // is labelled distinctly.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * 发送到微信聊天界面
     */
    private void sendToWei() {
        // Same message as sendToFriend, except that it targets a chat session instead of the
        // timeline.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = circleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "酷呱圈子，拉近你我他";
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
        // Appends the current time in milliseconds to type; a null type yields just the time, for
        // example "123".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 and the adverts each time the fragment is shown again through hide and
        // show.
        if (!hidden) {
            initData();
        }
    }
}
