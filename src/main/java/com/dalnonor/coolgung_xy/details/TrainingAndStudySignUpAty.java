/*
 * Collects a name, phone number and optional code for the training whose id arrives in the Intent,
 * shows the training's title and price, and starts payment. onCreate reads trainingId, binds the
 * views, then requests the page data; the callback stores it in mData and posts UPDATA or NODATA
 * to the handler, which writes the title and price. The coupon row opens MyCouponAty for result
 * 222, and the returned coupon price and id are sent with the sign-up. Submitting validates the
 * input, disables the button, calls sign-up, and on success opens PayChooseAty with the order
 * number and price.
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
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpPageDBJ;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpCB;
import com.dalnonor.coolgung_xy.callback.trainingstudy.TrainingStudySignUpPageCB;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrainingAndStudySignUpAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    //接口
    private HttpUtils hu;
    //控件
    private TextView titleText,titleTT,price,couponText;
    private LinearLayout backLL;
    private Button sureAndPay;
    private EditText inputName,inputPhone,inputRcode;
    private RefreshLayout refreshLayout;
    private RelativeLayout chooseCouponRL;

    //数据
    private String trainingId = "",name = "",phone = "",rcode = "", couponPrice = "", couponId = "";
    /**
     * Starts empty so onClick can check getData() before page data has arrived.
     */
    private TrainingStudySignUpPageDBJ mData = new TrainingStudySignUpPageDBJ();

    /**
     * Message codes the page-data callback posts to handler.
     */
    private static final int UPDATA = 11, NODATA = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused input stays visible when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_training_and_study_sign_up_aty);
        initGetData();
        initView();
        initData();
    }

    private void initData(){
        // A new HttpUtils is created on each call, so every refresh registers its callback on a
        // fresh instance.
        hu = new HttpUtils(context);
        hu.okHttpGetTrainSignUpPage(context,trainingId);
        // The callback compares msg with "164" and "1640"; any other value is ignored and the
        // screen stays unchanged.
        hu.TrainingStudySignUpPageCallBack("164", new TrainingStudySignUpPageCB() {
            @Override
            public void send(String msg, TrainingStudySignUpPageDBJ data) {
                if ("164".equals(msg)){
                    mData = data;
                    // View updates go through handler, which was created with the activity and
                    // runs handleMessage on its thread.
                    handler.sendEmptyMessage(UPDATA);
                }else if("1640".equals(msg)){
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
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the refresh animation after two seconds, regardless of the request.
                refreshlayout.finishRefresh(2000);
            }
        });
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleTT = (TextView) findViewById(R.id.titleTT);
        titleText = (TextView) findViewById(R.id.titleText);
        price = (TextView) findViewById(R.id.price);
        inputName = (EditText) findViewById(R.id.inputName);
        inputPhone = (EditText) findViewById(R.id.inputPhone);
        inputRcode = (EditText) findViewById(R.id.inputRcode);
        sureAndPay = (Button) findViewById(R.id.sureAndPay);
        chooseCouponRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        sureAndPay.setOnClickListener(this);
        titleText.setText("报名");
    }

    private void initGetData() {
        Intent intent = getIntent();
        trainingId = intent.getStringExtra("trainingId");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When MyCouponAty returns no Intent, the earlier coupon choice is kept.
        if (data != null){
            switch (requestCode) {
                // 222 matches the request code used when opening MyCouponAty in onClick.
                case 222:
                    couponPrice = data.getStringExtra("couponPrice");
                    couponId =data.getStringExtra("couponId");
                    couponText.setText(data.getStringExtra("couponTitle"));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.chooseCouponRL:
                // Ignores taps until page data has loaded, because the coupon screen is given the
                // training price.
                if (mData.getData() == null) break;
                Intent intentCoupon = new Intent(this, MyCouponAty.class);
                intentCoupon.putExtra("from", "studySign");
                intentCoupon.putExtra("price",mData.getData().getPrice());
                startActivityForResult(intentCoupon, 222);
                break;
            case R.id.sureAndPay:
               checkInput();
                break;
        }
    }

    private void checkInput(){
        name = inputName.getText().toString();
        phone = inputPhone.getText().toString();
        rcode = inputRcode.getText().toString();
        // The name must be non-empty and pass DataUtil.isChinese, and the phone must pass
        // DataUtil.isPhone; rcode and the coupon values are sent as they are, as empty strings
        // when nothing was entered or chosen.
        if (name != null && !name.isEmpty() && DataUtil.isChinese(name)){
            if (phone !=null && !phone.isEmpty() && DataUtil.isPhone(phone)){
                //请求期间禁用支付按钮
                sureAndPay.setClickable(false);
                //报名接口
                hu = new HttpUtils(context);
                // The button is clickable again after "1650", after any other message, and after
                // "165" when data is present.
                hu.okHttpGetTrainSignUp(context,trainingId,name,phone,rcode, couponPrice, couponId);
                hu.TrainingStudySignUpCallBack("165", new TrainingStudySignUpCB() {
                    @Override
                    public void send(String msg, TrainingStudySignUpDBJ data) {
                        if ("165".equals(msg)){
                            if (data.getData() != null) {
                                sureAndPay.setClickable(true);
                                // Opens PayChooseAty with "training" and the order number and
                                // price under "orderId" and "price"; this screen stays open behind
                                // it.
                                IntentUtil.intentPayStringNF(context,PayChooseAty.class,"training","orderId",
                                        data.getData().getOrderno(),"price",data.getData().getPrice());
                            }
                        }else if("1650".equals(msg)){
                            sureAndPay.setClickable(true);
                        }else{
                            sureAndPay.setClickable(true);
                        }
                    }
                });
            }else{
                ToastUtil.toastInfor(context,"请检查输入联系手机号");
            }
        }else{
            ToastUtil.toastInfor(context,"请检查输入姓名");
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case UPDATA:
                    // Reads the page data the callback stored in mData; the price is shown after
                    // DataUtil.saveString with a ¥ prefix.
                    titleTT.setText(mData.getData().getTitle());
                    price.setText("¥" + DataUtil.saveString(mData.getData().getPrice()));
                    break;
                case NODATA:
                    titleTT.setText("无数据请刷新");
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
