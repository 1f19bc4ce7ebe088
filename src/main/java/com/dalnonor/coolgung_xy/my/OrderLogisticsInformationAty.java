/*
 * Shows one logistics record for the order passed in the "orderNo" extra. onCreate reads the
 * extra, sets up the views and then calls initData. initData requests the record through
 * HttpUtils, puts its key and value into fromTT and infoTT, or shows the blank view on the "1290"
 * reply. Pull-to-refresh reruns initData.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.OrderLogisticsInfoDBJ;
import com.dalnonor.coolgung_xy.callback.my.OrderLogisticsInfoCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderLogisticsInformationAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private RefreshLayout refreshLayout;
    private RelativeLayout infoRL, bgBlank;
    private HttpUtils hu;
    private TextView fromTT, titleText, infoTT;
    private String orderNo;
    private OrderLogisticsInfoDBJ mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics_information_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initData() {
        // With no orderNo, no request is made and the empty info panel is shown instead of the
        // blank view.
        if (null != orderNo) {
            mData = new OrderLogisticsInfoDBJ();
            hu = new HttpUtils(context);
            hu.okHttpGetOrderLogistics(context, orderNo);
            hu.OrderLogisticsInfoCallBack("129", new OrderLogisticsInfoCB() {

                @Override
                public void send(String msg, OrderLogisticsInfoDBJ data) {
                    if ("129".equals(msg)) {

                        bgBlank.setVisibility(View.GONE);
                        infoRL.setVisibility(View.VISIBLE);
                        // The reply's data is a single key/value pair: the key fills fromTT and
                        // the value fills infoTT.
                        fromTT.setText(data.getData().getKey());
                        infoTT.setText(data.getData().getValue());
                    } else if ("1290".equals(msg)) {

                        bgBlank.setVisibility(View.VISIBLE);
                        infoRL.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            bgBlank.setVisibility(View.GONE);
            infoRL.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        infoRL = (RelativeLayout) findViewById(R.id.infoRL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        fromTT = (TextView) findViewById(R.id.fromTT);
        infoTT = (TextView) findViewById(R.id.infoTT);
        titleText = (TextView) findViewById(R.id.titleText);

        // Hides the blank view until a reply decides which panel to show.
        bgBlank.setVisibility(View.GONE);
        backLL.setOnClickListener(this);
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh requests the record again and closes the header after a fixed 2000 ms.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the back row is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
