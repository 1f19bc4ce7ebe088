/*
 * Shows a payment-method picker for several kinds of orders and carries the chosen payment through
 * to the success panel. onCreate reads the order source, id and price from the launching Intent.
 * The three check boxes then set payWay, and the pay button confirms that choice in a dialog.
 * choosePayFrom switches on fromPay to send a source-specific request through HttpUtils, and
 * registers a callback keyed by that request's code pair. The callback then reports a balance
 * payment as done, passes server data to the WeChat or Alipay SDK, or treats a zero-priced order
 * as paid. Each success posts SUREPAY to mHandler, which shows paySuccess; WeChat results arrive
 * through the EventBus subscriber, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.dalnonor.coolgung_xy.commonaty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.WxPayInfoDBJ;
import com.dalnonor.coolgung_xy.body.pay.AliPayDBJ;
import com.dalnonor.coolgung_xy.body.pay.PayEventDB;
import com.dalnonor.coolgung_xy.body.pay.YebPayDBJ;
import com.dalnonor.coolgung_xy.callback.pay.AliPayCB;
import com.dalnonor.coolgung_xy.callback.pay.WxPayInfoCB;
import com.dalnonor.coolgung_xy.callback.pay.YebPayCB;
import com.dalnonor.coolgung_xy.my.DrivingApplyAty;
import com.dalnonor.coolgung_xy.my.MyOrderForm;
import com.dalnonor.coolgung_xy.my.MyTraningStudyAty;
import com.dalnonor.coolgung_xy.my.mycolloquia.MyColloquiaSignUPAty;
import com.dalnonor.coolgung_xy.my.mytraveltosignup.MyTravelToSignUpAty;
import com.dalnonor.coolgung_xy.utils.AuthResult;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click and checked-change listener, so onClick and onCheckedChanged below
 * serve every button and check box wired up in initView.
 */
public class PayChooseAty extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Held so that anonymous callbacks and dialog listeners can pass the activity as a Context
     * without writing PayChooseAty.this.
     */
    private Context context = this;

    /**
     * These three boxes behave as one radio group through onCheckedChanged; no code reads their
     * checked state, only the payWay value they set.
     */
    private CheckBox wePayCheck;//微信支付Check
    private CheckBox coolPayCheck;//酷呱余额支付Check
    private CheckBox aliPayCheck;//支付宝支付Check

    //响应监听者
    private Button payBtn;//支付按钮
    private LinearLayout backLL;//返回Ll

    private TextView titleText;//标题
    /**
     * Filled once in initView from price with a ¥ prefix, so the shown amount is the one received
     * in the Intent and is never recomputed.
     */
    private TextView payMoneyNum;//支付金额
    /**
     * Clicking it closes this screen and then opens the list screen for the order source through
     * checkFromIntnet.
     */
    private TextView surePayTT;//支付确认

    /**
     * Stays hidden until a SUREPAY message reaches mHandler; the confirm text surePayTT sits
     * inside this panel.
     */
    private LinearLayout paySuccess;//支付确认弹出框

    //--------------支付-----------------
    private IWXAPI api;//微信支付api
    /**
     * Kept as the raw Intent string. It is sent to the server unchanged and tested with
     * DataUtil.notZero to decide whether an order can count as paid without any SDK step.
     */
    private String price = "";//总支付价格
    /**
     * Picks both which extras initGetData reads and which request choosePayFrom sends; the handled
     * values are collorquia, training, car, travel, orderNow, shop and shopCar.
     */
    private String fromPay = "";//支付来源 !!!!!

    /**
     * Taken from the orderId extra, or from orderNo when fromPay is orderNow; the shop flows never
     * set it, so they pass it empty to okHttpCreateOrder.
     */
    private String orderId = "";//支付订单id

    /**
     * Holds wx, yeb or zfb once a box is ticked. It starts empty, which checkPayWay rejects with a
     * toast, and unticking a box leaves it unchanged.
     */
    private String payWay = "";//支付方式
    /**
     * Written by the Alipay callbacks just before aliPay runs, and read from aliPay's worker
     * thread.
     */
    private String orderInfo = "";//拉取支付宝支付信息

    //支付失败还是确定返回
    private boolean isPay = false;

    //---------------------支付--默认参数-------------------------------

    /**微信支付本订单类*/
    private WxPayInfoDBJ wxData;//微信支付信息类

    /**
     * Each pay entry point creates a fresh instance here, then issues its request and registers
     * its callback on that same instance.
     */
    private HttpUtils hu;

    /**商城---参数*/
    private String orderType = "";//订单类型
    /**
     * The shop fields from here down are filled only when fromPay is shop or shopCar, and they are
     * forwarded as they are to okHttpCreateOrder.
     */
    private String buyModel = "";//购买方式

    private String goods_id = "";//商品id
    private String count = "";//数量
    private String cartIdStr = "";//购物车id
    private String addressId = "";//地址id
    private String coupon_id = "";//优惠券id
    private String remark = "";//备注
    private String logisticsType = "";//配送方式
    private String recode = "";//推荐人推荐码

    /**
     * attr_code and spec_key are read from the Intent only for shop; for shopCar they stay empty
     * but are still sent with the order.
     */
    private String attr_code = "";
    private String spec_key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first keeps the WeChat result subscriber wxPaySureOrNot active for the whole
        // life of the screen; onDestroy removes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_pay_choose_aty);
        // Must run before initView, because initView writes price into payMoneyNum.
        initGetData();

        initView();
    }


    //初始化控件
    private void initView() {
        // Binds the views and their listeners. payMoneyNum is set only here, so the amount shown
        // never changes after creation.
        wePayCheck = (CheckBox)findViewById( R.id.wePayCheck );
        coolPayCheck = (CheckBox)findViewById( R.id.coolPayCheck );
        aliPayCheck = (CheckBox)findViewById( R.id.aliPayCheck );

        payMoneyNum = (TextView)findViewById( R.id.payMoneyNum );
        Log.e("打印这个Price",price+"++++");
        payMoneyNum.setText( "¥"+ DataUtil.saveString(price));

        payBtn = (Button)findViewById( R.id.payBtn );
        backLL = (LinearLayout)findViewById( R.id.backLL );
        paySuccess = (LinearLayout)findViewById( R.id.paySuccess );
        titleText = (TextView)findViewById( R.id.titleText );
        surePayTT = (TextView)findViewById( R.id.surePayTT );
        titleText.setText( "选择支付方式" );

        payBtn.setOnClickListener( this );
        backLL.setOnClickListener( this );
        wePayCheck.setOnCheckedChangeListener( this );
        coolPayCheck.setOnCheckedChangeListener( this );
        aliPayCheck.setOnCheckedChangeListener( this );
        // Only the back row, the pay button and the confirm text get click handling; the check
        // boxes report through the checked-change listener instead.
        surePayTT.setOnClickListener( this );

    }
    //初始化数据
    private void initGetData() {
        // getStringExtra returns null for any extra the caller did not put, so these fields can
        // become null even though they start as empty strings.
        Intent intent = getIntent();
        fromPay =  intent.getStringExtra("fromPay");
        // The four id-based sources read the same two extras, orderId and price. orderNow differs
        // only in reading its id from orderNo.
        if ("collorquia".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("training".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("car".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("travel".equals(fromPay)){
            orderId = intent.getStringExtra("orderId");
            price = intent.getStringExtra("price");
        }else if ("orderNow".equals(fromPay)){
            orderId = intent.getStringExtra("orderNo");
            price = intent.getStringExtra("price");
        }else if ("shop".equals(fromPay)){
            orderType = intent.getStringExtra("orderType");//订单类型
            buyModel = intent.getStringExtra("buyModel");//购买方式
            goods_id = intent.getStringExtra("goods_id");//商品id
            count = intent.getStringExtra("count");//数量
            cartIdStr = intent.getStringExtra("cartIdStr");//购物车id
            addressId = intent.getStringExtra("addressId");//地址id
            coupon_id = intent.getStringExtra("coupon_id");//优惠券id
            remark = intent.getStringExtra("remark");//备注
            logisticsType = intent.getStringExtra("logisticsType");//配送方式
            recode = intent.getStringExtra("recode");//推荐人推荐码
            // Both shop flows take the amount from pay_money rather than from price.
            price = intent.getStringExtra("pay_money");
            spec_key = intent.getStringExtra("spec_key");
            attr_code = intent.getStringExtra("attr_code");
        }else if ("shopCar".equals(fromPay)){
            orderType = intent.getStringExtra("orderType");//订单类型
            buyModel = intent.getStringExtra("buyModel");//购买方式
            goods_id = intent.getStringExtra("goods_id");//商品id
            count = intent.getStringExtra("count");//数量
            cartIdStr = intent.getStringExtra("cartIdStr");//购物车id
            addressId = intent.getStringExtra("addressId");//地址id
            coupon_id = intent.getStringExtra("coupon_id");//优惠券id
            remark = intent.getStringExtra("remark");//备注
            logisticsType = intent.getStringExtra("logisticsType");//配送方式
            recode = intent.getStringExtra("recode");//推荐人推荐码
            price = intent.getStringExtra("pay_money");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backLL://返回
                finish();
                break;
            case R.id.payBtn://收银台
                checkPayWay();
                break;
            case R.id.surePayTT://支付确认
                // finish only marks the activity to close, so the call below still runs and starts
                // the source list screen.
                finish();
                checkFromIntnet();
                break;
            default:
                break;
        }
    }
    /**检查支付方式*/
    private void checkPayWay() {

        // The three known methods each get a confirmation dialog whose positive button calls
        // choosePayFrom; any other non-empty value skips the dialog. Example: ticking aliPayCheck
        // sets payWay to zfb, so tapping pay opens the Alipay dialog.
        if (payWay != null && !payWay.isEmpty()){
            if ("yeb".equals(payWay)){
                showNormalDialog();
            }
            else if ("wx".equals(payWay)){
                showWxDialog();
            }
            else if ("zfb".equals(payWay)){
                showZfbDialog();
            }
            else{
                choosePayFrom();
            }

        }else {
            ToastUtil.toastInfor(context,"请选择输入方式");
        }
    }
    //显示支付宝支付弹窗
    private void showZfbDialog() {
        // The three dialog builders differ only in title and message. Closing one leaves payWay
        // and isPay untouched, so the user can tap pay again.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setTitle("支付宝支付");
        normalDialog.setMessage("确定使用支付宝支付?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choosePayFrom();

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //当点取消时的执行
                    }
                });
        // 显示
        normalDialog.show();
    }
    //显示微信支付
    private void showWxDialog() {
        // Confirms the WeChat choice before choosePayFrom; the payment itself starts only from
        // wechatPay once the server reply arrives.
        AlertDialog.Builder normalDialog =
               new AlertDialog.Builder(context);
        normalDialog.setTitle("微信支付");
        normalDialog.setMessage("确定使用微信支付?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choosePayFrom();

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //当点取消时的执行
                    }
                });
        // 显示
        normalDialog.show();
    }
    //显示酷呱支付
    private void showNormalDialog() {
        // Confirms payment from the in-app wallet balance (payWay yeb). The server completes that
        // kind of payment itself, with no SDK step.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setTitle("酷呱钱包支付");
        normalDialog.setMessage("确定使用钱包支付?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choosePayFrom();

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //当点取消时的执行
                    }
                });
        // 显示
        normalDialog.show();
    }


    /**区分支付来源拉取支付*/
    private void choosePayFrom() {

        // Shows the loading dialog that the callbacks later dismiss. isPay turns true here and no
        // code sets it back, so from now on the back key only dismisses that dialog.
        ToastUtil.loadDialog(context);

        isPay = true;

        // Each case sends one request and registers one callback; a fromPay with no matching case
        // only shows the default toast.
        switch (fromPay){
            case "collorquia"://座谈会支付
                collorPay();
                break;
            case "training"://培训班支付
                trainingPay();
                break;
            case "car"://租车支付
                carPay();
                break;
            case "travel"://出行支付
                travelPay();
                break;
            case "shop"://商城支付---立即购买、
                shopPay();
                break;
            case "shopCar"://商城支付---购物车支付
                shopCarPay();
                break;
            case "orderNow"://我的订单未支付

                ordeNowPay();
                break;
            default:
                ToastUtil.toastInfor(context,"出现故障请稍后再试");
                break;
        }
    }
    /**我的订单未支付*/
    private void ordeNowPay() {
        // Pays an existing unpaid order. The request carries payWay and orderId with the code pair
        // 2610/261, and the callback for the chosen method compares msg against those two codes.
        hu = new HttpUtils(context);
        hu.okHttpOrderNowPay(context, payWay, orderId,"2610","261");
        // A payWay other than wx, zfb or yeb registers no callback here, so no reply to the
        // request above is handled in this method.
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("261", new WxPayInfoCB() {
                    @Override
                    public void send(String msg, WxPayInfoDBJ data) {
                      // A 261 reply with data stores it in wxData and calls wechatPay. A 2610
                      // reply restores the pay button, and counts as paid only when
                      // DataUtil.notZero(price) is false.
                      if ("261".equals(msg)){
                          ToastUtil.dissLoadDialog();
                      if (data.getData() != null){
                          wxData = new WxPayInfoDBJ();
                          wxData = data;
                          wechatPay();
                      }
                  }else if ("2610".equals(msg)){
                      ToastUtil.dissLoadDialog();
                      payBtn.setClickable(true);
                      if (!DataUtil.notZero(price)){
                          ToastUtil.toastInfor(context,"支付成功");
                          mHandler.sendEmptyMessage( SUREPAY );
                      }
                  }
                    }
                });
                break;
            case "zfb":
                hu.AliPayCallBack("261", new AliPayCB() {
                    @Override
                    public void send(String msg, AliPayDBJ data) {
                        // This Alipay branch passes orderInfo to aliPay whatever the price. A
                        // reply without data shows a busy toast instead.
                        if ("261".equals(msg)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (data.getData() != null){
                                orderInfo = data.getData();
                                aliPay();
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("2610".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage( SUREPAY );
                            }
                        }
                    }
                });
                break;
            case "yeb":
                hu.YebPayCallBack("261", new YebPayCB() {
                    @Override
                    public void send(String msg, YebPayDBJ data) {
                        // For a wallet payment the 261 reply alone is enough to show the success
                        // panel; 2610 only closes the loading dialog and restores the pay button.
                        if ("261".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }else if ("2610".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;
                default:break;
        }
    }

    /**商城--购物车支付*/
    private void shopCarPay() {
        // Creates the order and requests payment in one call, passing every shop field plus
        // payWay, price and the code pair 1870/187. shopPay sends the same request, so both use
        // code 187 and differ only in which extras initGetData filled.
        hu = new HttpUtils(context);
        Log.e("打印这个PayMoney",price+"--");
        hu.okHttpCreateOrder(context,orderType,buyModel,goods_id,count,cartIdStr,payWay,
                orderId,addressId,coupon_id,remark,logisticsType,recode,price, "1870",
                "187",attr_code,spec_key);
        // Callbacks are registered after the request is sent and are keyed by 187, the second code
        // passed above.
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("187", new WxPayInfoCB() {
                    @Override
                    public void send(String msg, WxPayInfoDBJ data) {
                        if ("187".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            if (data.getData() != null){
                                wxData = new WxPayInfoDBJ();
                                wxData = data;
                                wechatPay();
                            }
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage( SUREPAY );
                            }
                        }
                    }
                });
                break;
            case "zfb":
                hu.AliPayCallBack("187", new AliPayCB() {
                    @Override
                    public void send(String msg, AliPayDBJ data) {
                        if ("187".equals(msg)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (data.getData() != null){
                                orderInfo = data.getData();
                                // When DataUtil.notZero(price) is false, the order string is not
                                // handed to Alipay; the order is reported paid and SUREPAY shows
                                // the panel directly.
                                if (DataUtil.notZero(price)){
                                    aliPay();
                                }else {
                                    ToastUtil.toastInfor(context,"支付成功");
                                    mHandler.sendEmptyMessage( SUREPAY );
                                }
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            // A 1870 reply still ends in success for an order whose price
                            // DataUtil.notZero rejects; otherwise it only restores the pay button.
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage( SUREPAY );
                            }
                        }
                    }
                });
                break;
            case "yeb":
                hu.YebPayCallBack("187", new YebPayCB() {
                    @Override
                    public void send(String msg, YebPayDBJ data) {
                        // For a balance payment, 187 means paid, and 1870 only closes the loading
                        // dialog and restores the pay button.
                        if ("187".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;
            default:break;
        }
    }

    /**商城---三种方式,立即购买!*/
    private void shopPay() {
        // Immediate-purchase variant with the same request and callbacks as shopCarPay. The extras
        // it sends, including attr_code and spec_key, come from the shop branch of initGetData.
        hu = new HttpUtils(context);
        Log.e("打印这个PayMoney",price+"--");
        hu.okHttpCreateOrder(context,orderType,buyModel,goods_id,count,cartIdStr,payWay,
                orderId,addressId,coupon_id,remark,logisticsType,recode,price,"1870",
                "187",attr_code,spec_key);
        switch (payWay){
            case "wx":
                hu.WxPayInfoCallBack("187", new WxPayInfoCB() {
                    @Override
                    public void send(String msg, WxPayInfoDBJ data) {
                        // Unlike the travel, car and training helpers, this WeChat branch calls
                        // wechatPay without checking the price.
                        if ("187".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            if (data.getData() != null){
                                wxData = new WxPayInfoDBJ();
                                wxData = data;
                                wechatPay();
                            }
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage( SUREPAY );
                            }
                        }
                    }
                });
                break;
            case "zfb":
                hu.AliPayCallBack("187", new AliPayCB() {
                    @Override
                    public void send(String msg, AliPayDBJ data) {
                        // Same handling as the shop-cart Alipay callback: it pays through aliPay
                        // only for a non-zero price, and otherwise reports success at once.
                        if ("187".equals(msg)){
                            payBtn.setClickable(true);
                            ToastUtil.dissLoadDialog();
                            if (data.getData() != null){
                                orderInfo = data.getData();
                                if (DataUtil.notZero(price)){
                                    aliPay();
                                }else {
                                    ToastUtil.toastInfor(context,"支付成功");
                                    mHandler.sendEmptyMessage( SUREPAY );
                                }
                            }else {
                                ToastUtil.toastInfor(context,"系统忙，请稍后~");
                            }
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                            if (!DataUtil.notZero(price)){
                                ToastUtil.toastInfor(context,"支付成功");
                                mHandler.sendEmptyMessage( SUREPAY );
                            }
                        }
                    }
                });
                break;
            case "yeb":
                hu.YebPayCallBack("187", new YebPayCB() {
                    @Override
                    public void send(String msg, YebPayDBJ data) {
                        if ("187".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }else if ("1870".equals(msg)){
                            ToastUtil.dissLoadDialog();
                            payBtn.setClickable(true);
                        }
                    }
                });
                break;
            default:break;
        }
    }

    /**出行支付*/
    private void travelPay() {
        // Dispatches on payWay to a helper that sends okHttpGetTravelSignPay with the codes
        // 1760/176; a payWay that matches no case sends nothing.
        hu = new HttpUtils(context);
        switch (payWay){
            case "wx":
                travelWXPay();
                break;
            case "zfb":
                travelAliPay();
                break;
            case "yeb":
                travelYebPay();
                break;
            default:break;
        }
    }

    //出行酷呱支付----------------------------------------------------------------------------------------------------
    private void travelYebPay() {
        // The wallet reply 176 means paid; 1760 only closes the loading dialog and restores the
        // pay button.
        hu.okHttpGetTravelSignPay(context,payWay,orderId,price,"1760","176");
        hu.YebPayCallBack("176", new YebPayCB() {
            @Override
            public void send(String msg, YebPayDBJ data) {
                if ("176".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage( SUREPAY );
                }else if ("1760".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }


    //出行支付宝支付----------------------------------------------------------------------------------------------------
    private void travelAliPay() {
        // A 176 reply with data becomes orderInfo. It goes to aliPay when the price is non-zero,
        // and is reported paid at once otherwise.
        hu.okHttpGetTravelSignPay(context,payWay,orderId,price,"1760","176");
        hu.AliPayCallBack("176", new AliPayCB() {
            @Override
            public void send(String msg, AliPayDBJ data) {
                if ("176".equals(msg)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        orderInfo = data.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1760".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }


    //出行微信支付----------------------------------------------------------------------------------------------------
    private void travelWXPay() {
        // wxData is stored before wechatPay is called, because wechatPay reads every PayReq field
        // from it.
        hu.okHttpGetTravelSignPay(context, payWay, orderId,price,"1760","176");
        hu.WxPayInfoCallBack("176", new WxPayInfoCB() {
            @Override
            public void send(String msg, WxPayInfoDBJ data) {
                if ("176".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = data;
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }
                }else if ("1760".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }

    /**租车支付*/
    private void carPay() {
        // Follows the same pattern as travelPay for car rental orders, using okHttpGetCarSignPay
        // and the codes 2160/216.
        hu = new HttpUtils(context);
        switch (payWay){
            case "wx":
                carWXPay();
                break;
            case "zfb":
                carAliPay();
                break;
            case "yeb":
                carYebPay();

                break;
            default:break;
        }
    }

    //租车支付酷呱支付----------------------------------------------------------------------------------------------------
    private void carYebPay() {
        // A 216 reply means the balance payment succeeded; 2160 only closes the loading dialog and
        // restores the pay button.
        hu.okHttpGetCarSignPay(context,payWay,orderId,price,"2160","216");
        hu.YebPayCallBack("216", new YebPayCB() {
            @Override
            public void send(String msg, YebPayDBJ data) {
                if ("216".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage( SUREPAY );
                }else if ("2160".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }


    //租车支付宝支付----------------------------------------------------------------------------------------------------
    private void carAliPay() {
        // Same logic as the travel Alipay helper: non-zero prices go to aliPay, zero prices are
        // reported paid, and a missing payload shows a busy toast.
        hu.okHttpGetCarSignPay(context,payWay,orderId,price,"2160","216");
        hu.AliPayCallBack("216", new AliPayCB() {
            @Override
            public void send(String msg, AliPayDBJ data) {
                if ("216".equals(msg)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        orderInfo = data.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("2160".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }


    //租车微信支付----------------------------------------------------------------------------------------------------
    private void carWXPay() {
        // A 216 reply with data goes to wechatPay unless the price is zero. A 2160 reply counts as
        // paid only for a zero price.
        hu.okHttpGetCarSignPay(context, payWay, orderId,price,"2160","216");
        hu.WxPayInfoCallBack("216", new WxPayInfoCB() {
            @Override
            public void send(String msg, WxPayInfoDBJ data) {
                if ("216".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = data;
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }
                }else if ("2160".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }

    /**培训班支付*/
    private void trainingPay() {
        // Follows the same pattern as travelPay for training orders, using okHttpGetTrainSignPay
        // and the codes 1660/166.
        hu = new HttpUtils(context);
        switch (payWay){
            case "wx":
                trainingWXPay();
                break;
            case "zfb":
                trainingAliPay();
                break;
            case "yeb":
                trainingYebPay();
                break;
            default:break;
        }
    }

    //培训班酷呱支付----------------------------------------------------------------------------------------------------
    private void trainingYebPay() {
        // The wallet reply 166 means paid; 1660 only closes the loading dialog and restores the
        // pay button.
        hu.okHttpGetTrainSignPay(context,payWay,orderId,price,"1660","166");
        hu.YebPayCallBack("166", new YebPayCB() {
            @Override
            public void send(String msg, YebPayDBJ data) {
                if ("166".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage( SUREPAY );
                }else if ("1660".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }


    //培训班支付宝支付----------------------------------------------------------------------------------------------------
    private void trainingAliPay() {
        // A 166 reply with data goes to aliPay for a non-zero price, and is otherwise reported
        // paid without Alipay.
        hu.okHttpGetTrainSignPay(context,payWay,orderId,price,"1660","166");
        hu.AliPayCallBack("166", new AliPayCB() {
            @Override
            public void send(String msg, AliPayDBJ data) {
                if ("166".equals(msg)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        orderInfo = data.getData();
                        if (DataUtil.notZero(price)){
                            aliPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1660".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }


    //培训班微信支付----------------------------------------------------------------------------------------------------
    private void trainingWXPay() {
        // Mirrors the car and travel WeChat helpers, with the training code pair 1660/166.
        hu.okHttpGetTrainSignPay(context, payWay, orderId,price,"1660","166");
        hu.WxPayInfoCallBack("166", new WxPayInfoCB() {
            @Override
            public void send(String msg, WxPayInfoDBJ data) {
                if ("166".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = data;
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }
                }else if ("1660".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }

    /**座谈会支付*/
    private void collorPay() {
        // Follows the same pattern as travelPay for colloquium orders, using
        // okHttpGetColloquiaPayMent and the codes 1450/145.
        hu = new HttpUtils(context);
        Log.e("打印这个OrderId：：",orderId+"-------");
        Log.e("打印这个price：：",price+"-------");
        switch (payWay){
            case "wx":
                collorWXPay();
                break;
            case "zfb":
                collorAliPay();
                break;
            case "yeb":
                collorYbePay();
                break;
                default:break;
        }
    }

    //座谈会酷呱支付----------------------------------------------------------------------------------------------------
    private void collorYbePay() {
        // A 145 reply means the balance payment succeeded; 1450 only closes the loading dialog and
        // restores the pay button.
        hu.okHttpGetColloquiaPayMent(context,payWay, orderId,price,"1450","145");
        hu.YebPayCallBack("145", new YebPayCB() {
            @Override
            public void send(String msg, YebPayDBJ data) {
                if ("145".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    ToastUtil.toastInfor(context,"支付成功");
                    mHandler.sendEmptyMessage( SUREPAY );
                }else if ("1450".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                }
            }
        });
    }

    //座谈会支付宝支付----------------------------------------------------------------------------------------------------
    private void collorAliPay() {
        // A 145 reply with data goes to aliPay without the price check that the travel, car and
        // training helpers apply.
        hu.okHttpGetColloquiaPayMent(context,payWay, orderId,price,"1450","145");
        hu.AliPayCallBack("145", new AliPayCB() {
            @Override
            public void send(String msg, AliPayDBJ data) {
                if ("145".equals(msg)){
                    payBtn.setClickable(true);
                    ToastUtil.dissLoadDialog();
                    if (data.getData() != null){
                        orderInfo = data.getData();
                        aliPay();
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1450".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }

    //座谈会微信支付----------------------------------------------------------------------------------------------------
    private void collorWXPay() {
        // This WeChat callback also restores the pay button on a 145 reply, and shows a busy toast
        // when data is missing.
        hu.okHttpGetColloquiaPayMent(context, payWay, orderId,price,"1450","145");
        hu.WxPayInfoCallBack("145", new WxPayInfoCB() {
            @Override
            public void send(String msg, WxPayInfoDBJ data) {
                if ("145".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (data.getData() != null){
                        wxData = new WxPayInfoDBJ();
                        wxData = data;
                        Log.e("座谈会",price+"---");
                        if (DataUtil.notZero(price)){
                            wechatPay();
                        }else {
                            ToastUtil.toastInfor(context,"支付成功");
                            mHandler.sendEmptyMessage( SUREPAY );
                        }
                    }else {
                        ToastUtil.toastInfor(context,"系统忙，请稍后~");
                    }
                }else if ("1450".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    payBtn.setClickable(true);
                    if (!DataUtil.notZero(price)){
                        ToastUtil.toastInfor(context,"支付成功");
                        mHandler.sendEmptyMessage( SUREPAY );
                    }
                }
            }
        });
    }


    //---------------------微信支付----------------------------
    private void wechatPay() {
        //注册微信
        api = WXAPIFactory.createWXAPI(this, null);
        // Registers the app id with the WeChat API, then builds a PayReq entirely from the
        // server's payParm. Every caller checks that wxData.getData() is non-null before reaching
        // this point.
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId= wxData.getData().getPayParm().getAppid();
        req.partnerId = wxData.getData().getPayParm().getPartnerid();
        req.prepayId= wxData.getData().getPayParm().getPrepayid();
        req.nonceStr= wxData.getData().getPayParm().getNoncestr();
        // PayReq takes the timestamp as a String, so the numeric value from payParm is converted
        // here.
        req.timeStamp= String.valueOf(wxData.getData().getPayParm().getTimestamp());
        req.packageValue = wxData.getData().getPayParm().getPackageX();
        req.sign = wxData.getData().getPayParm().getSign();
        Toast.makeText( this, "正常调起支付", Toast.LENGTH_SHORT ).show();
        // sendReq only launches WeChat and returns nothing about the outcome; wxPaySureOrNot is
        // the subscriber that reacts to a PayEventDB.
        api.sendReq(req);
    }

    //-----------------------支付宝支付-----------------------------------------------------------------------------
    private final static int SDK_AUTH_FLAG = 2;
    /**
     * Message codes for mHandler: SDK_AUTH_FLAG carries the Alipay result map, and SUREPAY shows
     * the success panel.
     */
    private final static int SUREPAY = 4;
    /**
     * Created during field initialisation on the activity's thread, so results posted from the
     * Alipay worker thread are handled where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”则代表成功
                    String resultStatus = authResult.getResultStatus();
                    // A resultStatus of 9000 closes the loading dialog and posts SUREPAY, so
                    // Alipay success reaches the same panel code as every other success.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.dissLoadDialog();
                        mHandler.sendEmptyMessage( SUREPAY );
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("打印一下这个resultStatus---:"+resultStatus,"打印这个result_code---:"+authResult.getResultCode());
                        // Any other status only closes the loading dialog and shows a toast with
                        // the auth code; isPay stays true and the panel stays hidden.
                        ToastUtil.dissLoadDialog();
                        Toast.makeText(PayChooseAty.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SUREPAY:
                    Log.e("显现？？","显现");
                    // The panel is only ever made visible; no code here hides it again.
                    paySuccess.setVisibility( View.VISIBLE );
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result map
     * back to mHandler as SDK_AUTH_FLAG. orderInfo must be set before this call.
     */
    private void aliPay() {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayChooseAty.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp-------------", result.toString());
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                // The result map travels in obj and is cast back to Map in handleMessage.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //返回来源界面!
    private void checkFromIntnet() {
        // Runs after finish when the confirm text is tapped, and opens the list screen for the
        // order source. shop and shopCar both go to MyOrderForm, while orderNow opens nothing, so
        // that screen just closes.
        switch (fromPay){
            case "collorquia":
                IntentUtil.intentJust(context, MyColloquiaSignUPAty.class);
                break;
            case "training":
                IntentUtil.intentJust(context, MyTraningStudyAty.class);
                break;
            case "car":
                IntentUtil.intentJust(context, DrivingApplyAty.class);
                break;
            case "travel":
                IntentUtil.intentJust(context, MyTravelToSignUpAty.class);
                break;
            case "shop":
                IntentUtil.intentJust(context, MyOrderForm.class);
                break;
            case "shopCar":
                IntentUtil.intentJust(context, MyOrderForm.class);
                break;
            case "orderNow":
                break;
            default:break;
        }
    }

    /**
     * Ticking a box records its method and unticks the other two. Those unticks call back here
     * with isChecked false and are ignored. Example: ticking wx, then zfb, leaves payWay as zfb
     * with only aliPayCheck checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.wePayCheck:
                if (isChecked){
                    payWay = "wx";
                    aliPayCheck.setChecked(false);
                    coolPayCheck.setChecked(false);
                }
                break;
            case R.id.coolPayCheck:
                if (isChecked){
                    payWay = "yeb";
                    wePayCheck.setChecked(false);
                    aliPayCheck.setChecked(false);
                }
                break;
            case R.id.aliPayCheck:
                if (isChecked){
                    payWay = "zfb";
                    wePayCheck.setChecked(false);
                    coolPayCheck.setChecked(false);
                }
                break;
            default:break;
        }
    }

    //按下后退键拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before any payment attempt, back finishes the activity. Once choosePayFrom has set
        // isPay, back only closes the loading dialog and consumes the event, keeping the user on
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            if (isPay){
                ToastUtil.dissLoadDialog();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**监听微信支付成功订阅者*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySureOrNot(PayEventDB payEventDB) {
        // Reacts only to EVENT_PAY 100. Setting it to 1 stops the same event object from
        // triggering SUREPAY again; the panel change still goes through mHandler.
        if (100 == payEventDB.getEVENT_PAY()){
            payEventDB.setEVENT_PAY(1);
            //确认成功!
            mHandler.sendEmptyMessage( SUREPAY );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister( this );
        // Clears queued SUREPAY and Alipay result messages so that none of them touches views
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
