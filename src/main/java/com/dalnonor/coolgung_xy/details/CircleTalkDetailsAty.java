/*
 * Shows one circle post's head entry (avatar, nickname, time, text) above a paged list of its
 * replies, with pull-to-refresh, load-more and a box for posting a new reply. onCreate reads the
 * contentId extra, builds the views and adapter, then initData fetches page 1. Each request uses a
 * fresh HttpUtils and registers a callback under "242"; the callback compares the returned message
 * code to choose what to show. Header text is set by the Handler, which reads the shared mData,
 * while page and lists are shared between the first-page load and load-more.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyCB;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.circle.hottalk.CircleMoreReplyAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 *  说说回复列表的详情
 */
public class CircleTalkDetailsAty extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout backLL;
    private TextView titleText;
    private ImageView showHead;
    private TextView userName;
    private TextView sendTime;
    private TextView tvContent;
    private RecyclerView recyclerView;
    private EditText commentET;
    private Button sendNews;
    private RelativeLayout bgBlank;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private CircleMoreReplyAdp myAdapter;
    /**
     * Holds the activity itself; it is the Context for HTTP calls, toasts and Picasso.
     */
    private Context context = this;
    /**
     * 1-based page number sent to the server; initData resets it to 1 and initLoadMore advances it
     * before each further request.
     */
    private int page = 1;
    private String contentId = "";
    /**
     * Last response that carried usable data; the Handler reads its head fields and initLoadMore
     * reads getAllPage from it, so it is replaced only in the branches that call setData.
     */
    private CircleReplyDBJ mData = new CircleReplyDBJ();
    /**
     * Holds only the replies of the most recent response, because it is cleared before each fill,
     * while the adapter keeps the accumulated rows; onLoadmore uses its size to decide whether to
     * ask for another page.
     */
    private List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> lists=new ArrayList<>();

    //Handler 消息类型
    private static final int SHOWDATA = 11;
    private static final int NODATA = 12;
    private static final int FIRSTDATA = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_talk_details_aty);
        // Order matters: contentId must be read before initData sends it, and initView must create
        // myAdapter and the views before any callback touches them.
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        contentId = getIntent().getStringExtra("contentId");
    }

    /**
     * Reloads from page 1 and replaces the whole list; pull-to-refresh and a successful reply post
     * also call it.
     */
    private void initData() {
        page=1;
        hu = new HttpUtils(context);
        hu.okHttpGetMoreReply(context, String.valueOf(page), contentId);
        hu.CircleReplyCallBack("242", new CircleReplyCB() {
            @Override
            public void send(String msg, CircleReplyDBJ data) {
                if ("242".equals(msg)) {
                    // SHOWDATA is sent before mData.setData, but the Handler reads mData only when
                    // it processes the message, not at send time. The list is cleared and
                    // refilled, and the adapter is cleared before addList, so a refresh replaces
                    // rows rather than appending them.
                    if (data.getData().getList().getReply().size() > 0) {
                        handler.sendEmptyMessage(SHOWDATA);
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.clear();
                        mData.setData(data.getData());
                        lists.addAll(data.getData().getList().getReply());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        // No replies: a non-null head_img counts as a valid post that simply has
                        // no answers, so its header is shown through FIRSTDATA beside the blank
                        // background; otherwise NODATA shows placeholders and mData keeps its
                        // earlier value.
                        if (data.getData().getList().getHead_img() != null) {
                            mData.setData(data.getData());
                            handler.sendEmptyMessage(FIRSTDATA);
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                            myAdapter.clearList();
                            myAdapter.notifyDataSetChanged();
                        } else {
                            handler.sendEmptyMessage(NODATA);
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("2420".equals(msg)) {
                    handler.sendEmptyMessage(NODATA);
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * page is incremented before it is compared with getAllPage from the stored response. Example:
     * allPage 3 and page 3 gives page 4, and since 4 > 3 the "no more" toast shows without a
     * request.
     */
    private void initLoadMore() {
        page++;
        if (page<=mData.getData().getAllPage()){
            hu = new HttpUtils(context);
            hu.okHttpGetMoreReply(context, String.valueOf(page), contentId);
            hu.CircleReplyCallBack("242", new CircleReplyCB() {
                @Override
                public void send(String msg, CircleReplyDBJ data) {
                    if ("242".equals(msg)) {
                        if (data.getData().getList().getReply().size() > 0) {
                            // Appends: lists is reset to just this page, and addList adds it after
                            // the adapter's existing rows, unlike initData, which calls clearList
                            // first.
                            lists.clear();
                            lists.addAll(data.getData().getList().getReply());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page or a "2420" code empties lists, so onLoadmore stops
                            // requesting until initData refills it.
                            lists.clear();
                            myAdapter.notifyDataSetChanged();
                            ToastUtil.toastInfor(context,"没有更多了~~");
                        }
                    }else if ("2420".equals(msg)) {
                        lists.clear();
                        myAdapter.notifyDataSetChanged();
                        ToastUtil.toastInfor(context,"没有更多了~~");
                    }
                }
            });
        }else {
            ToastUtil.toastInfor(context,"没有更多了~~");
        }

    }

    /**
     * The adapter is created before setAdapter binds it; the refresh header and ball-pulse footer
     * give the layout both pull directions.
     */
    private void initView() {
        myAdapter = new CircleMoreReplyAdp(context);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        showHead = (ImageView) findViewById(R.id.showHead);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("回复详情");
        userName = (TextView) findViewById(R.id.userName);
        sendTime = (TextView) findViewById(R.id.sendTime);
        tvContent = (TextView) findViewById(R.id.tv_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        commentET = (EditText) findViewById(R.id.commentET);
        sendNews = (Button) findViewById(R.id.sendNews);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(myAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The spinner closes after a fixed delay in milliseconds, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more runs only when the last response produced replies; otherwise the
                // footer just closes after 500 ms.
                if (lists.size()>0){
                    initLoadMore();
                    refreshlayout.finishLoadmore(1000);
                }else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        backLL.setOnClickListener(this);
        sendNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.sendNews://发送评论
                // Posting depends on the login state kept by SpUtil; without it only a toast
                // asking the user to log in is shown.
                if (SpUtil.getLoginState(context)) {
                    checkImput();
                } else {
                    ToastUtil.toastInfor(context, "请先登录");
                }
                break;
        }
    }

    /**
     * Non-empty input is sent as a reply to contentId, with empty strings for the last two
     * parameters. On "141" the list reloads from page 1 and the box is cleared, on "1410" the user
     * is asked to retry, and other codes are ignored.
     */
    private void checkImput() {
        String comment = commentET.getText().toString();
        if (comment != null && !comment.isEmpty()) {
            hu = new HttpUtils(context);
            hu.okHttpCircleThemeReply(context, comment, contentId, "", "");
            hu.regCallBack("141", new RegListenerCB() {
                @Override
                public void receive(String msg) {
                    if ("141".equals(msg)) {
                        initData();
                        ToastUtil.toastInfor(context, "评论成功！");
                        commentET.setText("");
                    } else if ("1410".equals(msg)) {
                        ToastUtil.toastInfor(context, "请稍后再试！");
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "请输入您的评论");
        }
    }


    /**
     * Built without a Looper argument, so it uses the Looper of the thread that constructs the
     * activity. Returning false lets Handler's own handleMessage run as well, which does nothing
     * because it is not overridden.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWDATA:
                    Picasso.with(context).load(mData.getData().getList().getHead_img())
                            .placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText(mData.getData().getList().getNickname());
                    sendTime.setText(mData.getData().getList().getReply_time());
                    tvContent.setText(mData.getData().getList().getReply_content());
                    break;
                case FIRSTDATA:
                    Picasso.with(context).load(mData.getData().getList().getHead_img())
                            .placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText(mData.getData().getList().getNickname());
                    sendTime.setText(mData.getData().getList().getReply_time());
                    tvContent.setText(mData.getData().getList().getReply_content());
                    break;
                case NODATA:
                    // Loads the drawable resource itself, so the avatar shows the default picture
                    // rather than a network image.
                    Picasso.with(context).load(R.mipmap.user_no_head_pic)
                            .placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
                    userName.setText("暂无数据 请刷新");
                    sendTime.setText("----");
                    tvContent.setText("-----------");
                    break;
            }
            return false;
        }
    });


}
