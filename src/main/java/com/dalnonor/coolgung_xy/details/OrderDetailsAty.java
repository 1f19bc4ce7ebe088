/*
 * Shows one shop order's details and lets the user act on it according to the list it was opened
 * from. onCreate reads the order number and a "from" tag from the intent, binds the views, then
 * asks HttpUtils for the order. A callback keyed by a response code stores the result in mData and
 * posts a Handler message that fills the text fields. Each action button starts its own HttpUtils
 * request or opens another screen, and most actions read the order number or price from mData, so
 * they rely on a "253" response having already arrived.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.campusmall.OrderDetailsCB;
import com.dalnonor.coolgung_xy.campusmall.OrderDetailsAdp;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.my.OrderAppraiseAty;
import com.dalnonor.coolgung_xy.my.OrderLogisticsInformationAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//订单详情
public class OrderDetailsAty extends AppCompatActivity implements View.OnClickListener{

    private Context context = this;
    private LinearLayout backLL;
    private RelativeLayout bgBlank , goWatchRL , bottomRL  ;
    private Button copyBtn , commitOrderBtn , returnMoneyBtn ;
    /**
     * Order number taken from the intent; initData and checkGoOrder send this value, while the
     * other actions use the number stored in mData.
     */
    private String orderNo = "" ;
    private RecyclerView recyclerView ;
    private OrderDetailsAdp myAdapter ;
    /**
     * Line items of the fetched order; the list is emptied and refilled on each successful
     * response, then copied into the adapter.
     */
    private List<OrderDetailsDBJ.DataBean.OrderlistBean> lists = new ArrayList<>() ;
    private HttpUtils hu ;
    private RefreshLayout refreshLayout ;
    /**
     * Holds the most recent successful response; the Handler and every action method read from it.
     */
    private OrderDetailsDBJ mData = new OrderDetailsDBJ() ;

    private TextView fromTT , tellPhone , addressTT , needPayTT ,
            deliverWay , tagNumTT , tagTimeTT , allBottomPrice , statusTT , integralNum , showNumShop ,
            couponText , titleText ;

    private LinearLayout showLL ;
    /**
     * Caller's tag; checkFrom picks button labels from it and checkFromDo picks the action, so
     * both switches must keep the same cases. With an unlisted tag, both buttons keep their layout
     * defaults and tapping commit does nothing.
     */
    private String from = "" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_aty);
        // Must run before initView, because checkFrom inside initView switches on the tag read
        // here.
        initGetData() ;
        initView() ;
        initData();
    }

    private void initGetData() {
        //这里需要判断 来自 哪里, 显示啥
        Intent intent = getIntent();
        this.orderNo = intent.getStringExtra("orderNo") ;
        Log.e("打印这个orderNo" , orderNo) ;
        from = intent.getStringExtra("from") ;
    }

    /**
     * Example: "waitPay" hides the refund button and labels commit "付款"; "overOrder" hides both.
     * INVISIBLE keeps their space in the layout.
     */
    private void checkFrom(){
        switch (from){
            case "waitPay" :
                //说明来自 待支付 订单
                returnMoneyBtn.setVisibility(View.INVISIBLE);
                commitOrderBtn.setText("付款");
                break ;
            case "waitReceiving" :
                //说明来自 待收货 订单
                commitOrderBtn.setText("确认收货");
                break ;
            case "waitShipment" :
                //说明来自 待发货 订单
                commitOrderBtn.setText("提醒发货");
                break ;
            case "waitEvaluate" :
                //说明来自 待追加评价
                commitOrderBtn.setText("评分");
                break ;
            case "overOrder" :
                //说明来自 已完成 订单
                returnMoneyBtn.setVisibility(View.INVISIBLE);
                commitOrderBtn.setVisibility(View.INVISIBLE);
                break ;
        }
    }

    /**
     * checkFrom is called only after both buttons are bound, since it changes their text and
     * visibility.
     */
    private void initView() {
        myAdapter = new OrderDetailsAdp(context) ;
        goWatchRL = (RelativeLayout)findViewById(R.id.goWatchRL) ;
        bgBlank = (RelativeLayout)findViewById(R.id.bgBlank) ;
        bottomRL = (RelativeLayout)findViewById(R.id.bottomRL) ;
        showLL = (LinearLayout)findViewById(R.id.showLL) ;
        backLL = (LinearLayout)findViewById(R.id.backLL) ;
        copyBtn = (Button) findViewById(R.id.copyBtn) ;
        returnMoneyBtn = (Button) findViewById(R.id.returnMoneyBtn) ;
        commitOrderBtn = (Button) findViewById(R.id.commitOrderBtn) ;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView) ;
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout) ;
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Pull-to-refresh reruns initData with a new HttpUtils and request; finishRefresh(1000)
        // closes the header after one second whatever the network result.
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                initData() ;
                refreshlayout.finishRefresh(1000) ;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) ;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);

        fromTT = (TextView)findViewById(R.id.fromTT) ;
        tellPhone = (TextView)findViewById(R.id.tellPhone) ;
        addressTT = (TextView)findViewById(R.id.addressTT) ;
        needPayTT = (TextView)findViewById(R.id.needPayTT) ;
        couponText = (TextView)findViewById(R.id.couponText) ;
        integralNum = (TextView)findViewById(R.id.integralNum) ;
        deliverWay = (TextView)findViewById(R.id.deliverWay) ;
        tagNumTT = (TextView)findViewById(R.id.tagNumTT) ;
        tagTimeTT = (TextView)findViewById(R.id.tagTimeTT) ;
        allBottomPrice = (TextView)findViewById(R.id.allBottomPrice) ;
        statusTT = (TextView)findViewById(R.id.statusTT) ;
        showNumShop = (TextView)findViewById(R.id.showNumShop) ;
        titleText = (TextView) findViewById(R.id.titleText) ;
        titleText.setText("订单详情"); //初始化标题
        checkFrom() ;

        backLL.setOnClickListener(this);
        goWatchRL.setOnClickListener(this);
        commitOrderBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        returnMoneyBtn.setOnClickListener(this);

    }

    /**
     * "253" means the order was fetched and "2530" the failure or empty case; any other code
     * changes nothing.
     */
    private void initData() {
        //网络数据
        hu = new HttpUtils(context) ;
        hu.okHttpGetOrderInfo(context,orderNo);
        hu.OrderDetailsCallBack("253", new OrderDetailsCB() {
            @Override
            public void send(String response , OrderDetailsDBJ data) {
                //获取订单详情
                if("253".equals(response)){
                    bgBlank.setVisibility(View.GONE);
                    bottomRL.setVisibility(View.VISIBLE);
                    showLL.setVisibility(View.VISIBLE);
                    // mData must be set before the message is posted, because the Handler reads it
                    // when the message is handled on the looper.
                    mData.setData(data.getData());
                    lists.clear();
                    handler.sendEmptyMessage(SHOWDATA);
                    lists.addAll(data.getData().getOrderlist()) ;
                    myAdapter.clearList() ;
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                }else if("2530".equals(response)){
                    lists.clear();
                    myAdapter.clearList() ;
                    bgBlank.setVisibility(View.VISIBLE);
                    bottomRL.setVisibility(View.GONE);
                    showLL.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.goWatchRL :
                //跳转 查看物流
                checkInfoOrder();
                break ;
            case R.id.backLL :
                //返回
               finish();
                break ;
            case R.id.copyBtn :
                checkOrder() ;
                break ;
            case R.id.commitOrderBtn :
                //根据订单来源执行对应操作
                checkFromDo() ;
                break ;
            case R.id.returnMoneyBtn:
                //退款
                checkBackOrder();
                break ;
        }
    }

    /**
     * Runs the action matching the label set by checkFrom; "overOrder" has no action and its
     * button is invisible.
     */
    private void checkFromDo() {
        switch (from){
            case "waitPay" :
                //说明来自 待支付 订单
                checkPayOrder();
                break ;
            case "waitReceiving" :
                //说明来自 待收货 订单
                checkReceivingOrder();
                break ;
            case "waitShipment" :
                //说明来自 待发货 订单
                checkGoOrder();
                break ;
            case "waitEvaluate" :
                //说明来自 待追加评价
                checkGoEvaluate();
                break ;
            case "overOrder" :
                //说明来自 已完成 订单
                break ;
        }
    }

    private void checkGoEvaluate() {
        IntentUtil.intentStringNoF(context , OrderAppraiseAty.class, "orderNo" ,mData.getData().getOrderNo());
    }

    /**
     * Confirms receipt with a static request, then listens on a new HttpUtils for "130" (success)
     * or "1300" (failure). Success changes only the label and leaves the tag unchanged, so another
     * tap sends the request again.
     */
    private void checkReceivingOrder() {
        hu = new HttpUtils(context) ;
        HttpUtils.okHttpMakeReceive(context,mData.getData().getOrderNo());
        hu.regCallBack("130", new RegListenerCB() {
            @Override
            public void receive(String response) {
                if("130".equals(response)){
                    commitOrderBtn.setText("已收货");
                }else if("1300".equals(response)){
                    ToastUtil.toastInfor(context ,"请稍后再试");
                }
            }
        });
    }

    /**
     * Passes "fromPay"="orderNow", the order number and pay_money as "price" to the payment
     * chooser.
     */
    private void checkPayOrder() {
        //把该信息 传到 选择支付界面
        Log.e("打印第二次订单号" , mData.getData().getOrderNo()) ;
        IntentUtil.intentThreeStringNF(context , PayChooseAty.class , "fromPay" , "orderNow" , "orderNo" , mData.getData().getOrderNo() , "price" , mData.getData().getPay_money());
    }

    /**
     * Refund request; "134" and "1340" only show a toast and leave the views unchanged.
     */
    private void checkBackOrder() {
        hu = new HttpUtils(context) ;
        //申请退款
        HttpUtils.okHttpApplyRefund(context,mData.getData().getOrderNo());
        hu.regCallBack("134", new RegListenerCB() {
            @Override
            public void receive(String response) {
                if("134".equals(response)){
                    ToastUtil.toastInfor(context ,"申请成功，请稍后");
                }else if("1340".equals(response)){
                    ToastUtil.toastInfor(context ,"申请失败，请稍后再试。");
                }
            }
        });
    }

    /**
     * The logistics page opens only when tagTimeTT holds a real value. The Handler writes the
     * placeholder "暂无快递信息" when the value is empty, so the two strings must stay identical.
     */
    private void checkInfoOrder() {
        //跳转 物流信息 ， 还需要把物流订单 号 传递过去
        if(tagTimeTT.getText().toString() != null && !tagTimeTT.getText().toString().isEmpty()
                && !"暂无快递信息".equals(tagTimeTT.getText().toString())){
            IntentUtil.intentStringNoF(context,OrderLogisticsInformationAty.class,"orderNo",mData.getData().getOrderNo());
        }else{
            ToastUtil.toastInfor(context,"暂无快递信息");
        }

    }

    //这个是 复制 物流单号
    private void checkOrder() {

        // Copies the logistics value shown in tagTimeTT, using the same placeholder check as
        // checkInfoOrder; both branches leave the button clickable.
        String tagTime = tagTimeTT.getText().toString() ;
        if("暂无快递信息".equals(tagTime)){
            copyBtn.setClickable(true);
            ToastUtil.toastInfor(context , "暂无订单号");
        }else{
            copyBtn.setClickable(true);
            ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tagTime);
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtil.toastInfor(context , "复制成功");
        }

    }

    /**
     * Message "what" code that the Handler handles; other codes fall through and are ignored.
     */
    private final static int SHOWDATA = 11 ;
    //Handler 显示订单详情
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case SHOWDATA :
                    //显示数据信息
                    if(mData.getData().getAddress() != null){
                        fromTT.setText(mData.getData().getAddress().getReceiver());
                        tellPhone.setText(mData.getData().getAddress().getTel());
                        addressTT.setText(mData.getData().getAddress().getProvince() +  mData.getData().getAddress().getCity() + mData.getData().getAddress().getCounty()
                        + mData.getData().getAddress().getAddress());
                    }else{
                        fromTT.setText("请刷新,或稍后再试");
                    }


                    // Only status "0" reads as awaiting payment; any other value, including null,
                    // shows "交易成功".
                    if("0".equals(mData.getData().getStatus())){
                        statusTT.setText("等待买家付款");
                    }else{
                        statusTT.setText("交易成功");
                    }
                    needPayTT.setText("¥" + DataUtil.saveString(mData.getData().getTotal_money())); //实付款
                    // A null, empty or "0" coupon amount shows "无优惠"; for "5" the text is "优惠券优惠",
                    // then saveString's result for "5", then "元".
                    if(mData.getData().getCoupon_money() != null && !mData.getData().getCoupon_money().isEmpty()
                    && !"0".equals(mData.getData().getCoupon_money())){
                        couponText.setText("优惠券优惠" + DataUtil.saveString(mData.getData().getCoupon_money())+"元");
                    }else{
                        couponText.setText("无优惠");
                    }
                    integralNum.setText("-" + mData.getData().getIntegral());
                    // deliverWay and allBottomPrice both show pay_money, while needPayTT shows
                    // total_money.
                    deliverWay.setText("¥" + DataUtil.saveString(mData.getData().getPay_money())); //实付款
                    allBottomPrice.setText("¥" + DataUtil.saveString(mData.getData().getPay_money())); //实付款 ;
                    // Counts order-list entries rather than summing quantities: three rows give
                    // "共3件商品".
                    showNumShop.setText("共" + mData.getData().getOrderlist().size() + "件商品");
                    // The logistics key goes to tagNumTT and the value to tagTimeTT; the value's
                    // placeholder is what checkInfoOrder and checkOrder test for.
                    if(mData.getData().getLogistics().getKey() != null && !mData.getData().getLogistics().getKey().isEmpty()){
                        tagNumTT.setText(mData.getData().getLogistics().getKey());
                    }else{
                        tagNumTT.setText("暂未发货");
                    }
                    if(mData.getData().getLogistics().getValue() != null && !mData.getData().getLogistics().getValue().isEmpty()){
                        tagTimeTT.setText(mData.getData().getLogistics().getValue());
                    }else{
                        tagTimeTT.setText("暂无快递信息");
                    }

                    break ;
            }
            return false;
        }
    }) ;

    /**
     * Shipment reminder sent with the intent's order number; "252" means success and "2520"
     * failure, each shown only as a toast.
     */
    private void checkGoOrder() {
        hu = new HttpUtils(context) ;
        hu.okHttpSendNotice(context,orderNo);
        hu.regCallBack("252", new RegListenerCB() {
            @Override
            public void receive(String response) {
                if("252".equals(response)){
                    ToastUtil.toastInfor(context ,"提醒成功，请稍后");
                }else if("2520".equals(response)){
                    ToastUtil.toastInfor(context ,"提醒失败，请稍后再试。");
                }
            }
        });
    }
}
