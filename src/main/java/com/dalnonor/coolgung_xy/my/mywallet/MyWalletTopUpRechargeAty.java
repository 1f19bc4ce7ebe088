/*
 * Lets the user top up a wallet by entering an amount and paying through WeChat or Alipay, as
 * chosen by the payWay intent extra. On creation it registers with EventBus and asks HttpUtils for
 * the recharge configuration, whose callback fills the hint text and the limit. On confirm,
 * checkInput converts the amount to fen, checks it against the limit and sends a recharge request.
 * The reply either starts a WeChat PayReq or runs the Alipay SDK on a worker thread. Both payment
 * paths end by sending SUREPAY to mHandler, which shows the paySuccess panel.
 */
package com.dalnonor.coolgung_xy.my.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung_xy.body.my.MyWalletTopUpRechargeDB;
import com.dalnonor.coolgung_xy.body.pay.AliPayDBJ;
import com.dalnonor.coolgung_xy.body.pay.PayEventDB;
import com.dalnonor.coolgung_xy.callback.my.MyWalletTopUpRechargeCB;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.utils.AuthResult;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletTopUpRechargeAty extends AppCompatActivity implements View.OnClickListener {


    private TextView hintText;
    private Button sureBtn;
    private EditText priceNum;
    private RelativeLayout backRL;
    private HttpUtils hu;
    /**
     * Limit read from the configuration reply; checkInput compares it numerically with the fen
     * amount in price, so it must parse as a number and is only set once that callback has run.
     */
    private String maxPrice;
    private Context context = this;
    /**
     * Payment channel from the intent extra: "wx" and "zfb" select the two payment paths, while
     * any other value, including null, sends the request without registering a result callback.
     */
    private String payWay;
    private WxPayInfoDBJ wxData;
    private IWXAPI api;
    /**
     * Amount in fen as text, derived in checkInput and sent with the recharge request.
     */
    private String price;
    private TextView surePayTT;
    private LinearLayout paySuccess;
    /**
     * Handler message code that shows the success panel; both the WeChat event and the Alipay
     * result end by sending it.
     */
    private static final int SUREPAY = 4;

    /**
     * Alipay order string taken from the server reply, set just before aliPay and read by its
     * worker thread.
     */
    private String orderInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_top_up_recharge_aty);
        // Paired with the unregister in onDestroy, so wxPaySureOrNot receives events only while
        // this activity is alive.
        EventBus.getDefault().register(this);
        // Views are bound before initData because the configuration callback writes to hintText.
        initView();
        initData();
    }

    private void initData() {
        payWay = getIntent().getStringExtra("payWay");
        hu = new HttpUtils(context);
        // Without the extra, the configuration is requested for "zfb", but payWay itself stays
        // null when checkInput later reads it.
        hu.okHttpGetRechargeConf(context, payWay != null ? payWay : "zfb");
        // Replies are matched by tag: "113" carries the hint text and the limit, "1130" only shows
        // a busy toast, and any other tag is ignored.
        hu.MyWalletTopUpRechargeCallBack("113", new MyWalletTopUpRechargeCB() {
            @Override
            public void send(String msg, MyWalletTopUpRechargeDB data) {
                if ("113".equals(msg)) {
                    hintText.setText(data.getTxt());
                    maxPrice = data.getValue();
                } else if ("1130".equals(msg)) {
                    ToastUtil.toastInfor(context, "系统忙,请稍后再试");
                }
            }
        });
    }

    private void initView() {
        surePayTT = findViewById(R.id.surePayTT);
        hintText = findViewById(R.id.hintText);
        paySuccess = findViewById(R.id.paySuccess);
        priceNum = findViewById(R.id.priceNum);
        sureBtn = findViewById(R.id.sureBtn);
        backRL = findViewById(R.id.backRL);
        backRL.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        surePayTT.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.sureBtn:
                checkInput();
                break;
            case R.id.surePayTT:
                // surePayTT closes the screen the same way backRL does.
                finish();
                break;
        }
    }


    /**
     * Validates the typed amount and, if it passes, starts the recharge; every failed check ends
     * with a toast and sends no request.
     */
    private void checkInput() {
        String numString = priceNum.getText().toString();
        if (TextUtils.isEmpty(numString)) {
            ToastUtil.toastInfor(context, "请输入充值金额");
            return;
        }
        // The yuan amount is scaled to fen in floating point, so input "12.5" gives 1250.0, which
        // becomes the text "1250.0" before clearString is applied.
        Double money = Double.valueOf(numString) * 100;
        //金额以分为单位
        price = DataUtil.clearString(String.valueOf(money));

        if (price.isEmpty() || price == null) {
            ToastUtil.toastInfor(context, "请输入充值金额");
        } else {
            //判断输入的金额是否超出最大限额
            if (Double.valueOf(price) > Double.valueOf(maxPrice)) {
                Log.e("打印计算过得金额", "我自己计算过得金额" + price + "---限额数目" + maxPrice);
                ToastUtil.toastInfor(context, "超出每日限额,请重新输入！");
            }
            //金额未超出限额，发起充值
            else {
                Log.e("打印计算222过得金额", "我自己计算过得金额" + price + "---限额数目" + maxPrice);
                // A fresh HttpUtils is built on each confirm, and the result callback below is
                // registered on that same instance after the request is sent.
                hu = new HttpUtils(context);
                Log.e("打印信息payType：：", payWay + "555");
                Log.e("打印信息coin：：", price + "555");
                // The last two arguments are the tags the reply comes back under; "262" carries
                // the payment data, while the "2620" branches below do nothing.
                hu.okHttpRechargePay(context, payWay, price, "2620", "262");
                if ("wx".equals(payWay)) {
                    hu.WxPayInfoCallBack("262", new WxPayInfoCB() {
                        @Override
                        public void send(String msg, WxPayInfoDBJ data) {
                            if ("262".equals(msg)) {
                                if (data.getData() != null) {
                                    wxData = new WxPayInfoDBJ();
                                    wxData = data;
                                    // wxData holds the whole reply, and wechatPay reads the
                                    // payment parameters from it.
                                    wechatPay();
                                }
                            } else if ("2620".equals(msg)) {
                            }
                        }
                    });
                } else if ("zfb".equals(payWay)) {
                    hu.AliPayCallBack("262", new AliPayCB() {
                        @Override
                        public void send(String msg, AliPayDBJ data) {
                            if ("262".equals(msg)) {
                                // A null data field means there is no order string, so the user
                                // gets a busy toast and the Alipay SDK is not started.
                                if (data.getData() != null) {
                                    orderInfo = data.getData();
                                    aliPay();
                                } else {
                                    ToastUtil.toastInfor(context, "系统忙，请稍后~");
                                }
                            } else if ("2620".equals(msg)) {
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The WeChat pay result arrives as an EventBus event on the main thread, and 100 marks
     * success. The value is then set to 1, so this same object no longer matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB payEventDB) {
        if (100 == payEventDB.getEVENT_PAY()) {
            payEventDB.setEVENT_PAY(1);
            mHandler.sendEmptyMessage(SUREPAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Copies the payParm fields from the server reply into a PayReq and hands it to the WeChat
     * app; the outcome does not come back through this method.
     */
    private void wechatPay() {
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxData.getData().getPayParm().getAppid();
        req.partnerId = wxData.getData().getPayParm().getPartnerid();
        req.prepayId = wxData.getData().getPayParm().getPrepayid();
        req.nonceStr = wxData.getData().getPayParm().getNoncestr();
        // The timestamp is converted to text because PayReq holds it as a String.
        req.timeStamp = String.valueOf(wxData.getData().getPayParm().getTimestamp());
        req.packageValue = wxData.getData().getPayParm().getPackageX();
        req.sign = wxData.getData().getPayParm().getSign();
        Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);
    }

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The field initializer runs on the main thread that builds the activity, so messages are
     * handled on the main looper; this lets the Alipay worker hand back its result for UI work.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”时视为支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is routed through SUREPAY so that both payment paths share one
                        // place that shows the panel.
                        mHandler.sendEmptyMessage(SUREPAY);
                    } else {

                        // 其他状态值则为授权失败
                        Log.e("打印一下这个resultStatus---:" + resultStatus, "打印这个result_code---:" + authResult.getResultCode());
                        // Any other status only shows a toast with the auth code, and the success
                        // panel stays hidden.
                        Toast.makeText(MyWalletTopUpRechargeAty.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SUREPAY:
                    //支付成功
                    paySuccess.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * 支付宝支付业务
     */
    private void aliPay() {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and sends its
        // result map to mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyWalletTopUpRechargeAty.this);
                //获取支付宝返回信息
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp-------------", result.toString());
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
