/*
 * Registration form for a forum or salon event. It fetches the title, time, place and price for
 * the collorId extra, lets the user pick a coupon, and after checking name and phone submits the
 * sign-up, then opens the pay page with the returned order number and price. Each request uses a
 * fresh HttpUtils whose callback checks a message code: "144" means the page loaded and "146"
 * means the sign-up succeeded. Page data lands in mData and the Handler copies it into the views,
 * while a coupon chosen in MyCouponAty returns through onActivityResult and is sent with the
 * sign-up.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaPageDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaPageCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *  对于论坛的报名
 */
public class ColloquiaSignUpAty extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLL;
    private TextView titleText;
    private RefreshLayout refreshLayout;
    private TextView titleTT;
    private TextView showTime;
    private TextView showAddress;
    private TextView price;
    private EditText inputName;
    private EditText inputPhone;
    private Button sureAndPay;
    private EditText inputRcode;
    private RelativeLayout chooseCouponRL;
    private TextView couponText;
    private HttpUtils hu;
    private Context context = this;
    private String collorId = "";//论坛或者沙龙的Id
    private String name;
    private String phone;
    /**
     * reCode and the coupon fields start as empty strings and are sent as they are when the user
     * enters no code or picks no coupon.
     */
    private String reCode = "";
    private String couponPrice = "";
    private String couponId = "";

    //Handler 消息类型
    private static final int NODATA = 12;
    private static final int UPDATA = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_colloquia_sign_up_aty);
        initGetData();
        initView();
        initData();
        initGetDataCoupon();
    }

    private void initGetDataCoupon() {
    }

    /**
     * Only request code 222, the coupon picker started in onClick, is handled. A null result
     * intent leaves any earlier coupon choice in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 222:
                    couponPrice = data.getStringExtra("couponPrice");
                    couponId = data.getStringExtra("couponId");
                    couponText.setText(data.getStringExtra("couponTitle"));
                    break;
            }
        }
    }

    /**
     * Filled by successful page loads; onClick blocks coupon picking while getData() is null, that
     * is, until the first "144" response.
     */
    private ColloquiaPageDBJ mData = new ColloquiaPageDBJ();

    /**
     * Called on create and on pull-to-refresh; "1440" shows placeholder text, and any other code
     * changes nothing.
     */
    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetColloquiaSignPage(context, collorId);
        hu.ColloquiaPageCallBack("144", new ColloquiaPageCB() {
            @Override
            public void send(String msg, ColloquiaPageDBJ data) {
                if ("144".equals(msg)) {
                    mData.setData(data.getData());
                    handler.sendEmptyMessage(UPDATA);
                } else if ("1440".equals(msg)) {
                    handler.sendEmptyMessage(NODATA);
                }
            }
        });
    }

    private void initView() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        chooseCouponRL = (RelativeLayout) findViewById(R.id.chooseCouponRL);
        couponText = (TextView) findViewById(R.id.couponText);
        couponText.setText("选择优惠券");
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleTT = (TextView) findViewById(R.id.titleTT);
        titleText = (TextView) findViewById(R.id.titleText);
        showTime = (TextView) findViewById(R.id.showTime);
        showAddress = (TextView) findViewById(R.id.showAddress);
        price = (TextView) findViewById(R.id.price);
        inputName = (EditText) findViewById(R.id.inputName);
        inputPhone = (EditText) findViewById(R.id.inputPhone);
        inputRcode = (EditText) findViewById(R.id.inputRcode);
        sureAndPay = (Button) findViewById(R.id.sureAndPay);
        backLL.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        sureAndPay.setOnClickListener(this);
        titleText.setText("报名");
    }


    private void initGetData() {
        collorId = getIntent().getStringExtra("collorId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.chooseCouponRL:
                // The coupon screen needs the event price, so it is not opened before the page
                // data has loaded.
                if (mData.getData() == null) break;
                Intent intentCoupon = new Intent(ColloquiaSignUpAty.this, MyCouponAty.class);
                intentCoupon.putExtra("from", "talkSign");
                intentCoupon.putExtra("price", mData.getData().getPrice());
                // Request code 222 ties the picker's result to the branch in onActivityResult.
                startActivityForResult(intentCoupon,222);
                break;
            case R.id.sureAndPay:
                checkInput();
                break;
        }
    }

    /**
     * Checks run in order: the name must be non-empty and pass DataUtil.isChinese, then the phone
     * must be non-empty and pass DataUtil.isPhone. The first failing check shows its own toast,
     * and no request is sent.
     */
    private void checkInput() {
        name = inputName.getText().toString();
        phone = inputPhone.getText().toString();
        reCode = inputRcode.getText().toString();
        if (name != null && !name.isEmpty() && DataUtil.isChinese(name)) {
            if (phone != null && !phone.isEmpty() && DataUtil.isPhone(phone)) {
                // The button is disabled while the request is pending so repeated taps do not
                // submit twice; the callback branches re-enable it.
                sureAndPay.setClickable(false);
                hu = new HttpUtils(context);
                hu.okHttpGetColloquiaSignUp(context,collorId,name,phone,reCode,couponPrice,couponId);
                hu.ColloquiaSignUpCallBack("146", new ColloquiaSignUpCB() {
                    @Override
                    public void send(String msg, ColloquiaSignUpDBJ data) {
                        if ("146".equals(msg)) {
                            if (data.getData() != null){
                                // The order number and price from the sign-up response are passed
                                // to PayChooseAty as key/value extras under the "collorquia" type.
                                sureAndPay.setClickable(true);
                                //这里进入支付页面
                                IntentUtil.intentPayStringNF(context, PayChooseAty.class,"collorquia","orderId",data.getData().getOrderno(),"price",data.getData().getPrice());
                            }
                        }else if ("1460".equals(msg)) {
                            sureAndPay.setClickable(true);
                        } else {
                            sureAndPay.setClickable(true);
                        }
                    }
                });
            } else {
                ToastUtil.toastInfor(context, "请检查输入联系手机号");
            }
        } else {
            ToastUtil.toastInfor(context, "请检查输入姓名");
        }
    }

    /**
     * UPDATA fills title, time, place and price, with the price passed through DataUtil.saveString
     * and prefixed with ¥. NODATA overwrites only the title and time, leaving place and price as
     * they were.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA:
                    titleTT.setText(mData.getData().getTitle());
                    showTime.setText(mData.getData().getActivity_time());
                    showAddress.setText(mData.getData().getActivity_place());
                    price.setText("¥" + DataUtil.saveString(mData.getData().getPrice()));
                    break;
                case NODATA:
                    titleTT.setText("无数据请刷新");
                    showTime.setText("无数据请刷新");
                    break;
            }
            return false;
        }
    });

}
