/*
 * Shows the coin balance and lets the user pick a recharge method before opening the recharge
 * screen. initView shows the balance read through SpUtil under the "coin" key. onResume requests
 * user info through HttpUtils and reads that key again when the callback fires. The two check
 * boxes act as a single choice: checking one unchecks the other and sets payWay, which onClick
 * passes to MyWalletTopUpRechargeAty as the "payWay" extra. The refresh header only plays its
 * animation and loads nothing.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.my.mywallet.MyWalletDetailsAty;
import com.dalnonor.coolgung_xy.my.mywallet.MyWalletTopUpRechargeAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 * 我的-我的钱包 的接口
 * */
public class MyWallet extends AppCompatActivity implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {
    private Context context = this;
    private LinearLayout backLL;
    private RefreshLayout refreshLayout;
    private CheckBox aliPayCheck, weChatCheck;
    private TextView topUpRechargeText, accountNum;
    private LinearLayout watchDetails;
    /**
     * Tracks whether each box is checked. isAli starts true to match the default payWay, and the
     * recharge click is refused only when both flags are false.
     */
    private Boolean isAli = true, isWeChat = false;
    private HttpUtils hu;
    /**
     * Method code sent to the recharge screen: "zfb" for aliPayCheck and "wx" for weChatCheck. It
     * is overwritten only when a box becomes checked, so unchecking a box keeps the last value.
     */
    private String payWay = "zfb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initView();
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        watchDetails = (LinearLayout) findViewById(R.id.watchDetails);
        aliPayCheck = (CheckBox) findViewById(R.id.aliPayCheck);
        weChatCheck = (CheckBox) findViewById(R.id.weChatCheck);
        topUpRechargeText = (TextView) findViewById(R.id.topUpRechargeText);
        accountNum = (TextView) findViewById(R.id.accountNum);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        //设置 Header 为 经典 样式，并设置主题颜色
        refreshLayout.setRefreshHeader(new ClassicsHeader(context)).setPrimaryColorsId(R.color.colorTheme, R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads nothing; it only closes the header after 1000 ms.
                refreshlayout.finishRefresh(1000);
            }
        });

        // Shows the cached balance at once, before the request in onResume gets a reply.
        accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context, "coin")));
        backLL.setOnClickListener(this);
        watchDetails.setOnClickListener(this);
        topUpRechargeText.setOnClickListener(this);
        aliPayCheck.setOnCheckedChangeListener(this);
        weChatCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.topUpRechargeText:
                // Recharge needs a method; with both boxes unchecked, a toast asks the user to
                // choose one.
                if (!isWeChat && !isAli) {
                    ToastUtil.toastInfor(context, "请选择充值方式");
                } else {
                    IntentUtil.intentStringNoF(context, MyWalletTopUpRechargeAty.class, "payWay", payWay);
                }

                break;
            case R.id.watchDetails:
                IntentUtil.intentJust(context, MyWalletDetailsAty.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.aliPayCheck:
                // Checking one box unchecks the other, which fires this listener again for that
                // box and clears its flag, so at most one flag is true afterwards.
                if (aliPayCheck.isChecked()) {
                    isAli = true;
                    payWay = "zfb";
                    weChatCheck.setChecked(false);
                } else {
                    isAli = false;
                }
                break;
            case R.id.weChatCheck:
                if (weChatCheck.isChecked()) {
                    isWeChat = true;
                    payWay = "wx";
                    aliPayCheck.setChecked(false);
                } else {
                    isWeChat = false;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request runs in onResume, the balance is read again each time the screen
        // comes back, for example after the recharge screen closes.
        hu = new HttpUtils(context);
        hu.okHttpGetUserInfo(context);
        hu.regCallBack("110", new RegListenerCB() {

            @Override
            public void receive(String msg) {
                // Both the "110" and "1100" replies read the stored "coin" value again, so either
                // way the text shows what is cached.
                if ("110".equals(msg)) {

                    accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context, "coin")));

                } else if ("1100".equals(msg)) {
                    accountNum.setText(DataUtil.saveString(SpUtil.getNormalData(context, "coin")));
                }
            }
        });
    }
}
