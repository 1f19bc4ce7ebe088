/*
 * Lets the user drill down through three levels of areas and returns the chosen leaf id and a
 * space-joined name to the caller. `status` counts how many levels have been picked. Each pick
 * from the adapter stores that level's id and name, makes it `codeId`, and initData fetches the
 * children of `codeId`. The third pick sets the result and finishes. Back (button or key) goes
 * through checkStatus, which steps one level up and refetches, or returns "未选择" when nothing is
 * picked.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressDB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.MyAddressCB;
import com.dalnonor.coolgung_xy.my.myaddress.MyAddressAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des 选择地区
 */

public class SelectTheAreaAty extends AppCompatActivity implements View.OnClickListener
{
    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private MyAddressAdp myAdapter;
    private List<MyAddressDB> lists = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private HttpUtils hu;

    private RelativeLayout bgBlank;
    /**
     * Parent id for the next fetch. It is empty for the top level, both at start and after backing
     * out of level 1.
     */
    private String codeId = "";
    /**
     * Result text: the three level names joined by single spaces.
     */
    private String codeCity = "";
    /**
     * Ids picked at levels 1–3; back navigation restores `codeId` from them.
     */
    private String codeOneId = "";
    private String codeTwoId = "";
    private String codeThreeId = "";
    private String codeCityFirst="";
    private String codeCitySecond="";
    private String codeCityThree="";

    private boolean isBack = false;
    /**
     * Ranges from 0 to 3; 3 is reached only on the final pick, which finishes the screen.
     */
    private int status = 0;// 当前已选择到的地址级别

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_the_area_aty);
        initView();
        initData();
    }

    private void initData()
    {
        Log.e("打印status::"+status,"打印这个codeCity"+codeCity);
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        hu = new HttpUtils(context);
        // Requests the children of `codeId`; the reply comes back to the callback registered under
        // tag "124".
        hu.okHttpGetCodeAndSchool(context, codeId);
        hu.MyAddressCallBack("124", new MyAddressCB()
        {
            @Override
            public void send(String msg, List<MyAddressDB> data)
            {
                if ("124".equals(msg))
                {
                    // The list is replaced only when the first element's isLists() is true;
                    // otherwise the current rows stay shown.
                    if (data.get(0).isLists())
                    {
                        lists.clear();
                        lists.addAll(data);
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1240".equals(msg))
                {
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initGetData()
    {
        Intent intent = getIntent();
        intent.putExtra("codeId", codeId);
        intent.putExtra("codeCity", codeCity);
        // -1 equals Activity.RESULT_OK. The extras are written onto the launching intent, and that
        // intent is returned as the result data.
        setResult(-1, intent);
    }

    private void initView()
    {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("选择地区");
        backLL.setOnClickListener(this);

        myAdapter = new MyAddressAdp(context);
        myAdapter.TwoStringCallBack(new TwoStringCB()
        {
            @Override
            public void send(String msg, String value, String key, String string)
            {
                if ("code".equals(msg))
                {
                    // Incremented before the branches, so the first pick fills level 1, the second
                    // level 2, and the third level 3.
                    status++;
                    StringBuffer sb = new StringBuffer();
                    // 第一个地址栏
                    if (1==status)
                    {
                        codeCityFirst = string;
                        codeOneId=value;
                        codeId=codeOneId;
                    }
                    else if (2==status)
                    {
                        codeCitySecond = string;
                        codeTwoId=value;
                        codeId=codeTwoId;
                    }
                    else if (3==status)
                    {
                        codeCityThree = string;
                        codeThreeId=value;
                        codeId=codeThreeId;
                    }
                    // Empty levels still add their separators. Example: after only "A" is picked,
                    // codeCity is "A" followed by two spaces; after "A", "B", "C" it is "A B C".
                    codeCity = sb.append(codeCityFirst).append(" ").append(codeCitySecond).append(" ").append(codeCityThree).toString();
                    Log.e("打印这个Status的状态：：","status:::"+status);
                    Log.e("打印这个codeCity的状态：：","codeCity:::"+codeCity);
                    Log.e("进来了？？？？","进来了。。。value=::"+value);
                    if (3==status)
                    {
                        // `codeId` already holds `value` from the level-3 branch; the result is
                        // set before finish so the caller receives it.
                        codeId=value;
                        initGetData();
                        finish();
                    }else
                    {
                        initData();
                    }
                }
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // 设置显示方式
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        RecyclerView.ItemDecoration Divider = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        };
        recyclerView.addItemDecoration(Divider);

        // 刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                // No paging here; the footer simply closes after 2000 ms.
                refreshlayout.finishLoadmore(2000);
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backLL:
                checkStatus();
                break;
        }
    }

    private void checkStatus()
    {
        // Nothing picked yet: returns "未选择" with the empty `codeId` and closes.
        if (status == 0)
        {
            codeCity="未选择";
            initGetData();
            finish();
        } else if (1== status)
        {
            // Each step back lowers `status` and refetches the parent level. For example, at
            // status 2 `codeId` becomes codeOneId, which lists the children of the level-1 pick
            // again.
            codeId="";
            status--;
            initData();
        }else if(2== status)
        {
            codeId=codeOneId;
            status--;
            initData();
        } else if(3== status)
        {
            codeId=codeTwoId;
            status--;
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is always consumed (true) and routed to checkStatus, so it moves up one
        // level instead of closing the screen. Other keys get the default handling.
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            checkStatus();
            isBack = true;
        } else
        {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }
}
