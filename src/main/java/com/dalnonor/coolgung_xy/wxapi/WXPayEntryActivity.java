/*
 * Receives WeChat OpenSDK callbacks. Both onCreate and onNewIntent pass the current intent to
 * api.handleIntent, which calls onReq or onResp on this handler. onResp turns a response of type 5
 * into a PayEventDB status posted on the default EventBus and then closes the activity. onCreate
 * must have created api before onNewIntent can use it.
 */
package com.dalnonor.coolgung_xy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.pay.PayEventDB;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context context = this;
    private IWXAPI api;
    private TextView payText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("生成？？", "生成");
        // If getAppInfo fails it returns null, and the concatenation logs the text "null".
        Log.e("打印包名：：：", getAppInfo() + "：：：包名");
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        Log.e("打印这个getIntent:::", getIntent().getData() != null ? getIntent().getData() + "111" : "555！");
        payText = (TextView) findViewById(R.id.payText);
        Log.e("进入onCreat::", "99999");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("进入onNewIntent:::", "66666");
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent);
        Log.e("打印这个Intent:::", intent.getData() + "这个内容??");
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        Log.e("错误？？？", "----");
        payText.setText("don't know::" + req.getType() + "555");

    }

    // 接口调用结束onResp方法会回调
    @Override
    public void onResp(BaseResp resp) {
        Log.e("", "onPayFinish, errCode = " + resp.errCode);
        // Maps errCode 0 to 100, -1 to 101 and -2 to 102, posts the matching event, then finishes.
        // Any other code finishes without posting. A response of another type leaves the activity
        // open.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                int payEnen = 100;
                EventBus.getDefault().post(new PayEventDB(payEnen));
                finish();
            } else if (-1 == resp.errCode) {
                int payEnen = 101;
                EventBus.getDefault().post(new PayEventDB(payEnen));
                finish();
            } else if (-2 == resp.errCode) {
                int payEnen = 102;
                EventBus.getDefault().post(new PayEventDB(payEnen));
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds "package 包名 versionName versionCode" from two PackageManager lookups. Any exception
     * returns null.
     */
    private String getAppInfo() {
        String packName = null;
        try {
            packName = getPackageName();
            String versionName = getPackageManager()
                    .getPackageInfo(packName, 0).versionName;
            int versionCode = getPackageManager().getPackageInfo(packName, 0).versionCode;
            return packName + " 包名 " + versionName + " " + versionCode;
        } catch (Exception e) {
            return null;
        }
    }
}
