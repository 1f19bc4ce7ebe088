/*
 * Sign-up form for one travel plan: it loads the plan summary for the travelId extra, lets the
 * user pick a coupon, checks the name and phone, submits the sign-up and opens the payment screen
 * with the returned order number and price. initData sends the page request and registers a
 * callback keyed "174"; a successful result is kept in mData and shown through the Handler message
 * SHOWDATA. Coupon selection waits until mData is loaded, and its result arrives in
 * onActivityResult under request code 222, filling couponPrice and couponId, which checkInput
 * later sends with the sign-up request.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanPageDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanPageCB;
import com.dalnonor.coolgung_xy.callback.travelplan.TravelPlanSignUpCB;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class TravelPlanSignUpAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Handler message code that tells handleMessage to fill the summary views from mData.
     */
    private static final int SHOWDATA = 11;
    /**
     * 该Activity为报名页面
     */
    private Context context = this;
    private Button sureAndPay;//报名并提交订单
    private EditText inputNum;//输入人数
    private EditText inputName;//用户输入姓名
    private EditText inputPhone;//用户输入手机号
    private EditText inputRecommend;//推荐码
    private TextView titleText;//页面标题
    private TextView titleTT;//标题
    private TextView showType;//类型
    private TextView price;//显示价格
    private TextView showTime;//时间
    private TextView showAddress;//地点
    private LinearLayout backLL;
    private String travelId = "";
    private HttpUtils hu;
    private TravelPlanPageDBJ mData;
    /**
     * These values are filled by checkInput just before the sign-up request is sent.
     */
    private String num = "";
    private String name = "";
    private String phone = "";
    private String rcode = "";
    /**
     * Both stay empty strings until a coupon is chosen, and are sent that way when none is.
     */
    private String couponPrice = "";
    private String couponId = "";
    private RelativeLayout chooseCouponRL;
    private TextView couponText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_travel_plan_sign_up_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData() {
        Intent intent = getIntent();
        travelId = intent.getStringExtra("travelId");
    }

    /**
     * The page request is sent first and its callback registered right after; "174" means success,
     * while "1740" or any other code puts a retry hint into the title view.
     */
    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetTravelSignUpPage(context, travelId);
        hu.TravelPlanPageCallBack("174", new TravelPlanPageCB() {
            @Override
            public void send(String msg, TravelPlanPageDBJ data) {
                if ("174".equals(msg)) {
                    // Only the data part is copied into a fresh object, and SHOWDATA is posted
                    // only when it is non-null, so handleMessage can read mData.getData() without
                    // null checks.
                    mData = new TravelPlanPageDBJ();
                    mData.setData(data.getData());
                    if (mData.getData() != null) {
                        handler.sendEmptyMessage(SHOWDATA);
                    }
                } else if ("1740".equals(msg)) {
                    titleTT.setText("无数据 请刷新");
                } else {
                    titleTT.setText("无数据 请刷新");
                }
            }
        });
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may update
     * views even if the HTTP callback arrives on another thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWDATA:
                    titleTT.setText(mData.getData().getTitle());
                    // Type, departure time and departure place are joined with two spaces into one
                    // line.
                    showType.setText(mData.getData().getType() + "  " + mData.getData().getDepart_time() + "  " + mData.getData().getDepart_place());
                    price.setText("¥" + DataUtil.saveString(mData.getData().getPrice()));
                    break;
            }
            return false;
        }
    });

    private void initView() {
        chooseCouponRL = (RelativeLayout) findViewById(R.id.chooseCouponRL);
        couponText = (TextView) findViewById(R.id.couponText);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleTT = (TextView) findViewById(R.id.titleTT);
        showType = (TextView) findViewById(R.id.showType);
        showTime = (TextView) findViewById(R.id.showTime);
        showAddress = (TextView) findViewById(R.id.showAddress);
        price = (TextView) findViewById(R.id.price);
        inputNum = (EditText) findViewById(R.id.inputNum);
        inputName = (EditText) findViewById(R.id.inputName);
        inputPhone = (EditText) findViewById(R.id.inputPhone);
        inputRecommend = (EditText) findViewById(R.id.inputRecommend);
        sureAndPay = (Button) findViewById(R.id.sureAndPay);

        sureAndPay.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        titleText.setText("报名");
    }

    /**
     * A null result Intent, such as when the coupon screen is closed without a choice, leaves the
     * earlier coupon selection unchanged.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.chooseCouponRL:
                /**
                 * 选择优惠券
                 */
                if (mData == null || mData.getData() == null) {
                    break;
                }
                Intent intentCoupon = new Intent(this, MyCouponAty.class);
                intentCoupon.putExtra("from", "travelSign");
                // An empty count passes the unit price; otherwise unit price × count, e.g. price
                // "200" and count "3" give "600".
                if (inputNum.getText().toString() == null || inputNum.getText().toString().isEmpty()) {
                    intentCoupon.putExtra("price", mData.getData().getPrice());
                } else {
                    intentCoupon.putExtra("price", String.valueOf(Integer.valueOf(mData.getData().getPrice()) * Integer.valueOf(inputNum.getText().toString())));//单价 ×数量
                }
                startActivityForResult(intentCoupon, 222);
                break;
            case R.id.sureAndPay:
                checkInput();
                break;
        }
    }

    /**
     * An empty count defaults to "1"; the name must be non-empty and pass DataUtil.isChinese, then
     * the phone must pass DataUtil.isPhone, and each failure shows its own toast and sends
     * nothing.
     */
    private void checkInput() {
        num = inputNum.getText().toString();
        if (num == null || num.isEmpty()) {
            num = "1";
        }
        name = inputName.getText().toString();
        phone = inputPhone.getText().toString();
        rcode = inputRecommend.getText().toString();
        Log.e("打印姓名", name);
        Log.e("打印姓名1", DataUtil.isChinese(name) + "");
        Log.e("打印姓名2", (name != null) + "");
        Log.e("打印姓名3", (!name.isEmpty()) + "");
        if (name == null || name.isEmpty() || (!DataUtil.isChinese(name))) {
            ToastUtil.toastInfor(context, "请检查输入姓名");
        } else {
            if (phone == null || phone.isEmpty() || (!DataUtil.isPhone(phone))) {
                ToastUtil.toastInfor(context, "请检查输入联系手机号");
            } else {
                // The button is disabled before sending so a second tap cannot submit a duplicate
                // sign-up while the request is pending; the callback re-enables it.
                sureAndPay.setClickable(false);
                hu = new HttpUtils(context);
                hu.okHttpGetTravelPlanSignUp(context, travelId, num, name, phone, rcode, couponPrice, couponId);
                hu.TravelPlanSignUpCallBack("175", new TravelPlanSignUpCB() {
                    @Override
                    public void send(String msg, TravelPlanSignUpDBJ data) {
                        if ("175".equals(msg)) {
                            if (data.getData() != null) {
                                sureAndPay.setClickable(true);
                                // On success the order number and price from the response go to
                                // PayChooseAty with the order type "travel".
                                IntentUtil.intentPayStringNF(context, PayChooseAty.class,
                                        "travel", "orderId", data.getData().getOrderno(), "price", data.getData().getPrice());
                            }
                        } else if ("1750".equals(msg)) {
                            sureAndPay.setClickable(true);
                        } else {
                            sureAndPay.setClickable(true);
                        }

                    }
                });
            }
        }
    }
}
