/*
 * Drives the order confirmation screen for campus mall purchases, reached either from a cart
 * checkout or from an immediate buy of one item. onCreate reads the launch extras, binds the
 * views, then requests the order preview through HttpUtils. A successful reply is stored in
 * mDataAll, and a UPDATA message makes the handler fill in the address, goods, coupon, integral
 * and totals. Quantity buttons, the coupon and address screens, and the integral and delivery
 * dialogs each adjust shared fields such as buyNum, couponPrice and canUseIntegral; each
 * adjustment recomputes allShopPrice as goods price minus coupon minus integral, floored at zero.
 * Submitting passes these fields as extras to the payment choice screen.
 */
package com.dalnonor.coolgung_xy.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.campusmall.CampusMallMakeOrderCB;
import com.dalnonor.coolgung_xy.campusmall.MakeSureOrderListAdp;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.InputDialogUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物的确认订单界面。
 */
public class ShoppingSureOrderAty extends AppCompatActivity implements View.OnClickListener {


    private RefreshLayout refreshLayout;
    private TextView allBottomPrice;
    private TextView showNumShop;
    private EditText inputRcode; //邀请码
    //定义常量
    private static final int UPDATA = 11;      //更新数据的消息


    private RelativeLayout bgBlank;
    private RelativeLayout bottomRL;
    private LinearLayout showLL;
    private LinearLayout backLL;        //返回键
    private TextView titleText;       //标题
    private RecyclerView recyclerView;   //店铺名和商品列表的显示
    private Button commitOrderBtn;   //提交订单按钮


    private RelativeLayout chooseCouponRL;     //优惠券项
    private TextView couponText;

    private TextView shopNum;  //商品数量

    private TextView allPrice;

    private Button btnDecrease;    //立刻购买的时候才有用到。
    private Button btnIncrease;
    private EditText etAmount;

    private RelativeLayout shoppingNumRL;

    private RelativeLayout integralRL;     //积分项
    private TextView integralNum;

    private TextView fromTT;            //收货人名字

    private RelativeLayout infoRL;    //设置收货地址

    private RelativeLayout deliverRL;        //送货方式
    private TextView tellPhone;    //联系电话
    private TextView addressTT;    //收货地址
    private TextView deliverWay;          //送货方式

    private Context context;
    private HttpUtils hu;
    private InputDialogUtils dialog;
    /**
     * Sent to the payment screen. Starts at "1", becomes "2" for rob orders and "3" whenever
     * integral is applied; oldOrderType keeps the non-integral value so turning integral off can
     * restore it.
     */
    private String orderType = "1";         //订单类型
    private String oldOrderType = "1";
    /**
     * Values "0" and "1" are compared throughout to choose between immediate-buy and cart
     * behaviour; the launch intent overwrites this default.
     */
    private String buyModel = "0";       //购买方式，0立刻购买，1来自于购物车;


    private String goodsId = "";   //商品的id
    private String cartIdStr = "";   //从购物车来，购物车的Id
    /**
     * Left null when the intent has no isRob extra; the null check in initGetData handles that.
     */
    private String isRob = "0";       //是否参加抢购
    private String count = "";   //购买数量

    private String recode = "";      //邀请码
    private String addressId = "";     //收获地址的id
    private String remark = "";   //买家留言
    private String logisticsType = ""; //配送方式

    private MakeSureOrderListAdp myAdapter; //购物车列表商品详情适配器。
    private List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> mDataList = new ArrayList<>();

    /**
     * Holds the latest full order preview; goodsPrice and the UPDATA handler read from it, so they
     * expect a successful load to have set its data.
     */
    private CampusMallMakeOrderDBJ mDataAll = new CampusMallMakeOrderDBJ();    //所有数据的数据集
    /**
     * Separate holder for the address reload, so refreshing the address does not replace the
     * goods, coupon and integral data in mDataAll.
     */
    private CampusMallMakeOrderDBJ mDataAddressAll = new CampusMallMakeOrderDBJ();    //选项地址的数据

    /**
     * Starts at 1 and is overwritten with the first goods item's count when UPDATA runs in
     * immediate-buy mode; the increase button caps it at that item's stocks.
     */
    private int buyNum = 1; //立刻购买的时候的数量
    private int allShop = 1; //商品总件数
    /**
     * Amount shown in both price labels and sent as pay_money; each recalculation floors it at
     * zero.
     */
    private double allShopPrice; //应付总金额
    private double couponPrice = 0.0;//优惠券价格
    /**
     * Money deducted for integral: allowIntegral divided by integralRate, times 100, or 0.0 while
     * integral is off.
     */
    private double canUseIntegral = 0.0;  //积分计算需要扣减的钱

    /**
     * Set when the address screen returns data; onResume checks it to reload the address.
     */
    private boolean changeAddress = false; //修改地址的标记
    private String couponId = "";
    private String from = "";
    /**
     * Text form of the server total price, handed to the coupon screen as its price extra.
     */
    private String postAllPrice = "";   //提交订单的金额
    private String attr_code = "";
    private String spec_key = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 防止页面被软键盘遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_shopping_sure_order_aty);

        // Order matters: initView reads the from and buyModel values set here, and initData's
        // callback touches views and myAdapter that initView creates.
        initGetData();
        initView();
        initData();
    }


    //获取初始数据
    private void initGetData() {

        Intent intent = getIntent();
        // A non-empty from extra marks a cart checkout, so the goods id and rob flag are not read.
        // Otherwise from keeps its empty default, which keeps the later from.equals call away from
        // null.
        if (intent.getStringExtra("from") != null && !intent.getStringExtra("from").isEmpty()) {       //来自购物车结算
            from = intent.getStringExtra("from");
            cartIdStr = intent.getStringExtra("cartIdStr");
            buyModel = intent.getStringExtra("buyModel");
        } else {         //直接提交。
            buyModel = intent.getStringExtra("buyModel");        //要获批购买方式
            goodsId = intent.getStringExtra("goods_id");
            isRob = intent.getStringExtra("isRob");
            // Only an isRob of "1" makes this a rob order; both orderType and oldOrderType change,
            // so the integral toggle restores "2" rather than "1".
            if (isRob != null && !isRob.isEmpty() && "1".equals(isRob)) {
                orderType = "2";       //抢购订单
                oldOrderType = "2";
            }
        }
        // Attribute and spec codes apply only to immediate buy; in cart mode they stay empty
        // strings and are sent that way.
        if ("0".equals(buyModel)) {     //立刻购买，
            attr_code = intent.getStringExtra("attr");      //商品属性码
            spec_key = intent.getStringExtra("spec");     //商品规格码
        }
    }


    //获取页面数据
    private void initData() {
        // Sends the order preview request with the launch fields, with count still empty. The
        // reply arrives through the callback registered next under key "1860".
        hu = new HttpUtils(context);
        hu.okHttpMakeOrder(context, buyModel, cartIdStr, goodsId, count, isRob, attr_code, spec_key);
        hu.CampusMallMakeOrderCallBack("1860", new CampusMallMakeOrderCB() {
            @Override
            public void send(String msg, CampusMallMakeOrderDBJ data) {
                // Reply "186" carries data: it is copied into mDataAll and view filling is
                // deferred to the handler. "1860" shows the blank page instead, and any other
                // reply just empties the list.
                if ("186".equals(msg)) {
                    Log.e("进入这个里面了", "---------");
                    showLL.setVisibility(View.VISIBLE);     //显示数据
                    bottomRL.setVisibility(View.VISIBLE);
                    bgBlank.setVisibility(View.GONE);
                    mDataAll.setData(data.getData());     //保存数据
                    handler.sendEmptyMessage(UPDATA);
                } else if ("1860".equals(msg)) {     //没有数据。
                    bgBlank.setVisibility(View.VISIBLE);     //显示空白页面。
                    showLL.setVisibility(View.GONE);     //隐藏数据
                    bottomRL.setVisibility(View.GONE);
                    // myAdapter already exists here because initView runs before initData.
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                } else { //加载数据失败。
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    //初始化控件
    private void initView() {
        // The adapter is created before the RecyclerView is bound, so the same instance receives
        // the later addList and clearList calls.
        myAdapter = new MakeSureOrderListAdp(context);    //设置适配器
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        inputRcode = findViewById(R.id.inputRcode);
        bgBlank = findViewById(R.id.bgBlank);
        bottomRL = findViewById(R.id.bottomRL);
        showLL = findViewById(R.id.showLL);
        backLL = findViewById(R.id.backLL);
        titleText = findViewById(R.id.titleText);
        etAmount = findViewById(R.id.etAmount);
        // Input type 0 stops the keyboard from editing the amount, so quantity changes only
        // through the two buttons.
        etAmount.setInputType(0);           //数量不允许手动输入
        fromTT = findViewById(R.id.fromTT);
        deliverWay = findViewById(R.id.deliverWay);
        couponText = findViewById(R.id.couponText);
        integralNum = findViewById(R.id.integralNum);
        tellPhone = findViewById(R.id.tellPhone);
        addressTT = findViewById(R.id.addressTT);
        shopNum = findViewById(R.id.shopNum);
        allPrice = findViewById(R.id.allPrice);
        allBottomPrice = findViewById(R.id.allBottomPrice);
        showNumShop = findViewById(R.id.showNumShop);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the full preview request; the header is told to close
                // after 2000 ms, independent of when the reply comes.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);     //商家列表
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(myAdapter);


        commitOrderBtn = findViewById(R.id.commitOrderBtn);   //提交订单按钮
        btnDecrease = findViewById(R.id.btnDecrease);         //数量减
        btnIncrease = findViewById(R.id.btnIncrease);         //数量加


        shoppingNumRL = findViewById(R.id.shoppingNumRL);     //购买数量修改框
        // Hides the quantity row for cart checkouts; the buyModel check below shows it again when
        // buyModel is "0".
        if (from.equals("shopCar")) {          //来自购物车列表
            shoppingNumRL.setVisibility(View.GONE);
        }

        chooseCouponRL = findViewById(R.id.chooseCouponRL);     //优惠券
        integralRL = findViewById(R.id.integralRL);            //积分项

        deliverRL = findViewById(R.id.deliverRL);             //配送方式


        infoRL = findViewById(R.id.infoRL);                 //设置收货地址
        // Immediate buy shows the quantity row. Cart mode hides it, since goodsPrice then uses the
        // cart total instead of buyNum.
        if ("0".equals(buyModel)) {        //立刻购买
            shoppingNumRL.setVisibility(View.VISIBLE);
            btnDecrease.setOnClickListener(this);
            btnIncrease.setOnClickListener(this);
        } else if ("1".equals(buyModel)) {      //来自于购物车
            shoppingNumRL.setVisibility(View.GONE);
        }

        backLL.setOnClickListener(this);
        chooseCouponRL.setOnClickListener(this);
        integralRL.setOnClickListener(this);
        deliverRL.setOnClickListener(this);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        commitOrderBtn.setOnClickListener(this);
        infoRL.setOnClickListener(this);
        titleText.setText("确认订单");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:          //返回键
                this.finish();
                break;
            case R.id.btnDecrease:  //数量减
                // At 1 the count stays put. Otherwise it is lowered first, and the server is then
                // asked to store the new amount.
                if (1 == buyNum) {
                    buyNum = 1;
                } else {
                    hu = new HttpUtils(context);
                    buyNum = buyNum - 1;
                    hu.okHttpUpDateOrderNum(context, goodsId, String.valueOf(buyNum));
                    // On "239" the totals are recomputed from the new buyNum. On "2390" the early
                    // decrement is undone, e.g. 3 lowered to 2 goes back to 3.
                    hu.regCallBack("239", new RegListenerCB() {
                        @Override
                        public void receive(String msg) {
                            if ("239".equals(msg)) {         //修改单次购买量成功
                                // Example: new_price "12.5", buyNum 2, coupon 5.0 and integral 2.0
                                // give 25.0 - 5.0 - 2.0 = 18.0; a result at or below zero shows "¥
                                // 0.00".
                                allShopPrice = goodsPrice()-couponPrice-canUseIntegral;
                                if(allShopPrice>0.0){
                                    allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                }else {
                                    allShopPrice = 0.00;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }

                                etAmount.setText(String.valueOf(buyNum));
                            } else if ("2390".equals(msg)) {               //修改单次购买量失败
                                buyNum = buyNum + 1;
                                etAmount.setText(String.valueOf(buyNum));
                            }
                        }
                    });
                }
                // The field shows the lowered count right away, before the server reply arrives.
                etAmount.setText(String.valueOf(buyNum));
                break;
            case R.id.btnIncrease:      //数量加
                //首先获取最大允许购买数。
                if (mDataAll != null) {
                    if (mDataAll.getData().getOrderGoodsList().size() > 0) {

                    }
                    // Increase is allowed only while buyNum is below the first goods item's
                    // stocks; with stocks "5" and buyNum 5, nothing is sent and the count stays 5.
                    if(buyNum<Integer.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getStocks())){
                        hu = new HttpUtils(context);
                        buyNum = buyNum + 1;
                        hu.okHttpUpDateOrderNum(context, goodsId, String.valueOf(buyNum));
                        hu.regCallBack("239", new RegListenerCB() {
                            @Override
                            public void receive(String msg) {
                                if ("239".equals(msg)) {         //修改单次购买量成功
                                    allShopPrice = goodsPrice()-couponPrice-canUseIntegral;
                                    if(allShopPrice>0.0){
                                        allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                        allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    }else {
                                        allShopPrice = 0.00;
                                        allPrice.setText("¥ 0.00");
                                        allBottomPrice.setText("¥ 0.00");
                                    }

                                    etAmount.setText(String.valueOf(buyNum));

                                } else if ("2390".equals(msg)) {               //修改单次购买量失败
                                    // The server rejected the new amount, so the increment is
                                    // rolled back.
                                    buyNum = buyNum - 1;
                                    etAmount.setText(String.valueOf(buyNum));
                                }
                            }
                        });
                    }

                }
                // Recomputed immediately from the current buyNum and floored at zero with
                // Math.max, before any server reply.
                allShopPrice = Math.max(0.0, goodsPrice()-couponPrice-canUseIntegral);
                allPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                allBottomPrice.setText("¥" + DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                etAmount.setText(String.valueOf(buyNum));
                break;
            case R.id.chooseCouponRL:           //优惠券选择项
                Intent intentCoupon = new Intent(ShoppingSureOrderAty.this, MyCouponAty.class);
                intentCoupon.putExtra("from", "ShopOrder");
                Log.e("打印这个钱：：", postAllPrice + "------");
                // Request code 222 ties this launch to the coupon branch of onActivityResult.
                intentCoupon.putExtra("price", postAllPrice);
                startActivityForResult(intentCoupon, 222);
                break;
            case R.id.commitOrderBtn:      //提交订单按钮
                Intent intent = new Intent(ShoppingSureOrderAty.this, PayChooseAty.class);
                // fromPay tells the payment screen the source: "shop" for immediate buy, "shopCar"
                // for cart.
                if ("0".equals(buyModel)) {     //立刻购买
                    intent.putExtra("fromPay", "shop");
                } else if ("1".equals(buyModel)) {
                    intent.putExtra("fromPay", "shopCar");
                }
                intent.putExtra("orderType", orderType);     //订单类型
                intent.putExtra("buyModel", buyModel);     //购买模式（0立刻购买，1购物车）
                intent.putExtra("goods_id", goodsId);      //商品Id
                intent.putExtra("count", count);        //这个是购买数量，没有就填写空。
                intent.putExtra("cartIdStr", cartIdStr);   //购物车商品的id
                intent.putExtra("addressId", addressId);   //地址的id
                intent.putExtra("coupon_id", couponId);     //使用的优惠券ID
                intent.putExtra("remark", remark);          //买家留言
                intent.putExtra("logisticsType", logisticsType);     //配送方式
                // The invite code is read from its input at submit time rather than stored on each
                // edit.
                recode = inputRcode.getText().toString();
                intent.putExtra("recode", recode);           //邀请码
                intent.putExtra("attr_code", attr_code);           //商品属性码
                intent.putExtra("spec_key", spec_key);           //商品规格码

                Log.e("打印下计算好的金额", DataUtil.clearString(String.valueOf(allShopPrice)));
                // Sends the floored total as pay_money, after the same DataUtil.clearString pass
                // used for display.
                intent.putExtra("pay_money", DataUtil.clearString(String.valueOf(allShopPrice)));
                startActivity(intent);
                break;
            case R.id.deliverRL:     //配送方式选择
                dialog = new InputDialogUtils(context);
                // The chosen label text itself becomes logisticsType, which is later sent as the
                // delivery method.
                String[] strings = {"酷呱校园快递", "自己送"};
                dialog.showAlertDialog(strings, "kuaidi");
                dialog.OneStringCallBack("kuaidi", new OneStringCB() {
                    @Override
                    public void send(String msg, String value) {
                        if ("kuaidi".equals(msg)) {
                            deliverWay.setText(value);
                            logisticsType = value;
                        }
                    }
                });
                break;
            case R.id.infoRL:  //收货地址
                Intent intentAddress = new Intent(ShoppingSureOrderAty.this, ManageTheReceivingAddressAty.class);
                intentAddress.putExtra("buyShop", "buy");
                // Request code 111 ties this launch to the address branch of onActivityResult,
                // which only flags a reload.
                startActivityForResult(intentAddress, 111);
                break;
            case R.id.integralRL:  //积分使用项
                dialog = new InputDialogUtils(context);
                String[] string = {"使用积分", "不使用积分"};
                dialog.showAlertDialog(string, "jifen");
                dialog.OneStringCallBack("jifen", new OneStringCB() {
                    @Override
                    public void send(String msg, String value) {
                        if ("jifen".equals(msg)) {
                            // Turning integral off restores oldOrderType and drops the integral
                            // deduction before recomputing.
                            if ("不使用积分".equals(value)) {
                                integralNum.setText(value);
                                orderType = oldOrderType;          //设置订单类型
                                canUseIntegral=0.0;  //积分计算需要扣减的钱
                                allShopPrice = goodsPrice()-couponPrice-canUseIntegral;
                                if(allShopPrice>=0.0){
                                    allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                }else {
                                    allShopPrice = 0.00;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }

                            } else if ("使用积分".equals(value)) {
                                // Turning integral on sets orderType "3" and recomputes the
                                // deduction. Because integralRate is parsed as a Double, the
                                // division is floating point: 200 points at rate "10000" give 200
                                // / 10000 * 100 = 2.0.
                                orderType = "3";   //设置订单类型。
                                integralNum.setText(mDataAll.getData().getAllowIntegral() + "分");
                                canUseIntegral =mDataAll.getData().getAllowIntegral()
                                        / Double.valueOf(mDataAll.getData().getIntegralRate()) * 100;   //积分计算需要扣减的钱
                                allShopPrice = goodsPrice()-couponPrice-canUseIntegral;
                                if(allShopPrice>=0.0){
                                    allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                    allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                                }else {
                                    allShopPrice = 0.00;
                                    allPrice.setText("¥ 0.00");
                                    allBottomPrice.setText("¥ 0.00");
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    //商品总价：购物车结算用购物车总价，立刻购买用单价乘当前数量
    private double goodsPrice() {
        // Both branches read mDataAll, so they need a completed UPDATA load; in immediate buy,
        // new_price "12.5" with buyNum 3 gives 37.5.
        if ("1".equals(buyModel)) {
            return Double.valueOf(mDataAll.getData().getTotalPrice());
        }
        return Double.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getNew_price()) * buyNum;
    }

    //处理修改地址和选择优惠券返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves all fields unchanged, and the result code is not checked.
        if (null != data) {
            switch (requestCode) {
                case 111:      //修改地址返回的结果
                    // Only marks the flag; the address is reloaded in onResume, which Android
                    // calls after onActivityResult when this screen returns to the front.
                    changeAddress = true;
                    break;
                case 222:
                    // The coupon screen's couponPrice replaces the auto-selected coupon's amount,
                    // and the total is recomputed with the current integral deduction.
                    couponPrice = Double.valueOf(data.getStringExtra("couponPrice"));
                    couponId = data.getStringExtra("couponId");
                    couponText.setText(data.getStringExtra("couponTitle"));
                    allShopPrice = goodsPrice()-couponPrice-canUseIntegral;
                    if(allShopPrice>0.0){
                        allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                        allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                    }else {
                        allShopPrice = 0.00;
                        allPrice.setText("¥ 0.00");
                        allBottomPrice.setText("¥ 0.00");
                    }
                    break;
            }
        }
    }


    //请求中转站
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler was created during construction on the activity's main thread, so these
            // view updates run on the UI thread.
            switch (msg.what) {
                case UPDATA:           //更新数据
                    // postAllPrice is set only here, from the server total, so later quantity,
                    // coupon or integral changes do not alter what the coupon screen receives.
                    postAllPrice = String.valueOf(mDataAll.getData().getTotalPrice());
                    // Without an address, the delivery row is made non-clickable and addressId is
                    // cleared, so an order submitted now carries an empty addressId.
                    if(mDataAll.getData().getAddress()!=null){
                        addressId=mDataAll.getData().getAddress().getId();
                        deliverRL.setClickable(true);
                        fromTT.setText(mDataAll.getData().getAddress().getReceiver());      //收货人姓名
                        tellPhone.setText(mDataAll.getData().getAddress().getTel());        //收货人电话
                        addressTT.setText(mDataAll.getData().getAddress().getProvince() + mDataAll.getData().getAddress().getCity() + mDataAll.getData().getAddress().getCounty()
                                + mDataAll.getData().getAddress().getAddress() + "");     //收货人地址
                    }else {
                        addressId="";
                        fromTT.setText("请点击后设置您的收货地址");
                        deliverRL.setClickable(false);
                    }
                    // mDataList is cleared first, so repeated loads such as pull-to-refresh
                    // replace the list instead of appending to it.
                    mDataList.clear();
                    mDataList.addAll(mDataAll.getData().getOrderGoodsList());   //获取商品详情
                    myAdapter.clearList();
                    myAdapter.addList(mDataList);
                    myAdapter.notifyDataSetChanged();

                    // Immediate buy takes its starting quantity from the first item's count; cart
                    // mode leaves buyNum unchanged.
                    if ("0".equals(buyModel)) {     //立刻购买,获取传过来的数量
                        etAmount.setText(String.valueOf(mDataAll.getData().getOrderGoodsList().get(0).getCount()));
                        buyNum = mDataAll.getData().getOrderGoodsList().get(0).getCount();
                    } else if ("1".equals(buyModel)) {       //购物车进入的时候不修改数量
                    }

                    // The first coupon in the list is applied automatically; the user can pick
                    // another through the coupon screen.
                    if (mDataAll.getData().getCouponList().size() > 0) {
                        couponId = mDataAll.getData().getCouponList().get(0).getId();
                        chooseCouponRL.setClickable(true);
                        couponPrice = Double.valueOf(mDataAll.getData().getCouponList().get(0).getPrice());
                        couponText.setText(mDataAll.getData().getCouponList().get(0).getTitle());
                    } else {
                        couponId = "";
                        chooseCouponRL.setClickable(false);
                        couponText.setText("无优惠券");
                    }
                    // Integral is applied automatically when allowIntegral is positive and not
                    // above userIntegral; allowIntegral 200 with userIntegral "150" disables the
                    // row instead.
                    if (mDataAll.getData().getAllowIntegral() > 0) {  //判断是否有可用积分

                        if (mDataAll.getData().getAllowIntegral() > Integer.valueOf(mDataAll.getData().getUserIntegral())) {
                            integralRL.setClickable(false);
                            integralNum.setText("无积分可用");

                        } else {
                            orderType = "3";   //设置订单类型
                            integralRL.setClickable(true);
                            integralNum.setText(mDataAll.getData().getAllowIntegral() + "分");
                            canUseIntegral =mDataAll.getData().getAllowIntegral()
                                    / Double.valueOf(mDataAll.getData().getIntegralRate()) * 100;   //积分计算需要扣减的钱
                        }
                    } else {
                        integralRL.setClickable(false);
                        integralNum.setText("无积分可用");
                    }


                    // Delivery resets to the self-delivery label on every load, replacing any
                    // earlier dialog choice.
                    deliverWay.setText("自己送");             //配送方式设置
                    logisticsType = "自己送";

                    // allShop counts goods entries in the list, not the sum of their quantities.
                    allShop = mDataAll.getData().getOrderGoodsList().size();     //一共多少件商品。
                    // The first total after a load starts from the server totalPrice in both modes
                    // rather than goodsPrice; e.g. 50.0 - 5.0 - 2.0 = 43.0.
                    allShopPrice = Double.valueOf(mDataAll.getData().getTotalPrice()) - couponPrice-canUseIntegral;
                    if(allShopPrice>=0.0){
                        allPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                        allBottomPrice.setText("¥"+ DataUtil.saveString(DataUtil.clearString(String.valueOf(allShopPrice))));
                    }else {
                        allShopPrice = 0.00;
                        allPrice.setText("¥ 0.00");
                        allBottomPrice.setText("¥ 0.00");
                    }

                    showNumShop.setText("共" + allShop + "件商品");
                    shopNum.setText("共" + allShop + "件商品");
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    protected void onResume() {
        // Checked before super.onResume. Nothing here resets the flag, so once set, each later
        // resume reloads the address.
        if (changeAddress == true) {
            initAddressData();
        }
        super.onResume();
    }

    //修改地址后重新获取信息
    private void initAddressData() {
        // Repeats initData's preview request, but only the address fields of the reply are used;
        // goods, totals, coupon and integral on screen stay as they were.
        hu = new HttpUtils(context);
        hu.okHttpMakeOrder(context, buyModel, cartIdStr, goodsId, count, isRob, attr_code, spec_key);
        hu.CampusMallMakeOrderCallBack("1860", new CampusMallMakeOrderCB() {
            @Override
            public void send(String msg, CampusMallMakeOrderDBJ data) {
                if ("186".equals(msg)) {
                    mDataAddressAll.setData(data.getData());     //保存数据

                    if(mDataAddressAll.getData().getAddress()!=null){
                        addressId=mDataAddressAll.getData().getAddress().getId();
                        deliverRL.setClickable(true);

                        fromTT.setText(mDataAddressAll.getData().getAddress().getReceiver());      //收货人姓名
                        tellPhone.setText(mDataAddressAll.getData().getAddress().getTel());        //收货人电话
                        addressTT.setText(mDataAddressAll.getData().getAddress().getProvince() + mDataAddressAll.getData().getAddress().getCity() + mDataAddressAll.getData().getAddress().getCounty()
                                + mDataAddressAll.getData().getAddress().getAddress() + "");     //收货人地址
                    }else {
                        addressId="";
                        fromTT.setText("请点击后设置您的收货地址");
                        deliverRL.setClickable(false);
                    }

                } else if ("1860".equals(msg)) {     //没有数据，网络异常
                    // Both failure replies only show a toast and leave the previous address on
                    // screen.
                    ToastUtil.toastInfor(context, "请稍后再试，或者刷新");
                } else { //加载数据失败,网络异常，请稍后再试
                    ToastUtil.toastInfor(context, "请稍后再试，或者刷新");
                }
            }
        });
    }
}
