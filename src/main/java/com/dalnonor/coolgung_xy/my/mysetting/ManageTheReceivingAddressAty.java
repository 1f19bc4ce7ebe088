/*
 * Shows the user's paged list of delivery addresses and lets them delete one, set one as the
 * default, or open EditAddressAty to add a new one. Each request creates a fresh HttpUtils and
 * registers a callback on it under a string tag, and the callback then updates the shared `lists`,
 * `page` and `dataAll` fields and the adapter. initData reloads from page 1 and runs on create, on
 * resume, on pull-to-refresh and after every delete or set-default reply. loadMoreData appends
 * further pages until the server's page count is reached.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.CheckPositionAddressCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressReceivingCB;
import com.dalnonor.coolgung_xy.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung_xy.my.myaddressreceiving.MyAddressReceivingAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des 管理收货地址的界面
 */

public class ManageTheReceivingAddressAty extends AppCompatActivity implements View.OnClickListener
{

    private Context context = this;
    private LinearLayout backLL;
    private LinearLayout overLL;
    private TextView titleText;
    private TextView overText;
    private RecyclerView recyclerView;
    /**
     * Keeps the last first-page response; loadMoreData reads its total page count (getAllPage) to
     * decide whether another page exists.
     */
    private MyAddressReceivingDBJ dataAll = new MyAddressReceivingDBJ();
    /**
     * Scratch list that is filled from a response and handed to the adapter; in loadMoreData it
     * holds only the newly fetched page.
     */
    private List<MyAddressReceivingDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    private String addressId;
    private HttpUtils hu;
    private RelativeLayout bgBlank;// 默认显示的背景
    private String buy = "";
    private RefreshLayout refreshLayout;
    private MyAddressReceivingAdp myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_the_receiving_address_aty);
        initGetData();
        // initView must run before initData, because initData uses recyclerView, bgBlank and
        // myAdapter, which are only assigned in initView.
        initView();
        initData();
    }

    /**
     * 获取数据的接口
     */
    private void initGetData() {
        buy = getIntent().getStringExtra("buyShop");
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        /**
         * 获取我收货的地址列表
         */
        recyclerView.setVisibility(View.VISIBLE);
        // Shows the list and hides the empty background before the reply arrives; a reply with no
        // entries reverses this.
        bgBlank.setVisibility(View.GONE);
        page = 1;
        // A new HttpUtils is made per request, and the callback is registered on that instance
        // under tag "126".
        hu = new HttpUtils(context);
        hu.okHttpAddressList(context, String.valueOf(page));
        hu.MyAddressReceivingCallBack("126", new MyAddressReceivingCB()
        {
            @Override
            public void send(String msg, MyAddressReceivingDBJ data) {
                if ("126".equals(msg)) {
                    // A non-empty first page replaces the adapter's contents. An empty page, or
                    // the "1260" reply, clears the adapter and shows the blank background instead.
                    if (data.getData().getList().size() > 0) {
                        dataAll = data;
                        lists.clear();
                        lists.addAll(dataAll.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1260".equals(msg))
                {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 上拉加载的数据
     */
    private void loadMoreData() {
        // Example: with allPage "3" and page 3, page becomes 4, the test fails and only the "no
        // more" toast is shown.
        page++;
        if (page <= Integer.valueOf(dataAll.getData().getAllPage())) {
            this.hu = new HttpUtils(context);
            hu.okHttpAddressList(context, String.valueOf(page));
            hu.MyAddressReceivingCallBack("126", new MyAddressReceivingCB()
            {
                @Override
                public void send(String msg, MyAddressReceivingDBJ data) {
                    if ("126".equals(msg)) {
                        if (data.getData().getList().size() > 0) {
                            // `lists` is cleared so that only the new page is passed to addList,
                            // which appends it after the rows already in the adapter.
                            lists.clear();
                            lists.addAll(data.getData().getList());
                            myAdapter.addList(lists);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.toastInfor(context, "没有更多了");
                        }
                    } else if ("1260".equals(msg))
                    {
                        // Undoes the increment so that the next pull-up asks for the same page
                        // again.
                        page--;
                    }
                }
            });
        } else
        {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        overLL = (LinearLayout) findViewById(R.id.overLL);
        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.titleText);
        overText = (TextView) findViewById(R.id.overText);
        titleText.setText("管理收货地址");
        overText.setText("添加");

        myAdapter = new MyAddressReceivingAdp(context);

        // 删除收货地址
        myAdapter.OneStringCallBack(new OneStringCB() {
            @Override
            public void send(String msg, String value) {
                if ("addressId".equals(msg)) {
                    addressId = value;
                    // 删除地址
                    hu = new HttpUtils(context);
                    hu.okHttpDelAddress(context, addressId);
                    hu.regCallBack("263", new RegListenerCB() {
                        @Override
                        public void receive(String msg) {
                            if ("263".equals(msg)) {
                                ToastUtil.toastInfor(context, "删除成功");
                                initData();
                            } else if ("2630".equals(msg)) {
                                ToastUtil.toastInfor(context, "删除失败请稍后再试");
                            }
                        }
                    });
                }
            }
        });
        // 设置默认地址
        myAdapter.CheckPositionAddressCB(new CheckPositionAddressCB()
        {
            @Override
            public void send(String msg, String value)
            {
                if ("checkAddressId".equals(msg))
                {
                    Log.e("第一个接口接收到的消息？", value);
                    addressId = value;
                    hu = new HttpUtils(context);
                    hu.okHttpSetDefault(context, addressId);
                    hu.regCallBack("127", new RegListenerCB() {
                        @Override
                        public void receive(String msg) {
                            if ("127".equals(msg))
                            {
                                Log.e("接收到的消息？", msg);
                                initData();
                                // Only on "127" is result code 111 stored, with an intent
                                // targeting ShoppingSureOrderAty. The launching screen receives it
                                // when this activity finishes.
                                Intent intent = new Intent(context, ShoppingSureOrderAty.class);
                                setResult(111, intent);
                            }else if ("1270".equals(msg))
                            {
                                Log.e("接收到的消息？", msg);
                                initData();
                            }
                        }
                    });
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        //默认显示
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        // 设置刷新和下载的界面
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                initData();
                // Closes the header after 2000 ms whether or not the reply has arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                // Paging is attempted only once a first page has filled `lists`, so dataAll holds
                // a real page count. Otherwise the footer just closes after 500 ms.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else
                {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        RecyclerView.ItemDecoration Divider = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20 px gap above every address row.
                outRect.top = 20;
            }
        };
        recyclerView.addItemDecoration(Divider);
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backLL:
                this.finish();
                break;
            case R.id.overLL:
                // Opens the editor in "add" mode; the new address appears when onResume reloads
                // the list on return.
                IntentUtil.intentStringNoF(context, EditAddressAty.class, "from", "add");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so on first launch initData runs twice: once from onCreate and
        // once here.
        initData();
    }
}
