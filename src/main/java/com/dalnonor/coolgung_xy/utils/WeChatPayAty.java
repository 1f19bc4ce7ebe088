/*
 * Activity with a pay button. A click fills a WeChat OpenSDK PayReq with fixed field values, shows
 * a Toast and sends the request through the IWXAPI created in onCreate. The payment result is not
 * handled here: the SDK delivers it to the wxapi WXPayEntryActivity.
 */
package com.dalnonor.coolgung_xy.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dalnonor.coolgung_xy.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayAty extends AppCompatActivity{
    private Context context=this;

    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_pay_aty);

        // The click listener uses api, so it must be created before the listener is set.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayReq payRequest = new PayReq();
                payRequest.appId = "YOUR_WECHAT_APP_ID";
                payRequest.partnerId = "YOUR_PARTNER_ID";
                payRequest.prepayId= "YOUR_PREPAY_ID";
                payRequest.nonceStr="YOUR_NONCE_STR";
                payRequest.timeStamp="1513761013";
                // Fixed package value that the WeChat app-pay request carries.
                payRequest.packageValue = "Sign=WXPay";
                payRequest.sign="YOUR_SIGN";
                // The Toast appears before sendReq, whatever the request's outcome.
                Toast.makeText(WeChatPayAty.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                api.sendReq(payRequest);
            }
        });
    }
}
