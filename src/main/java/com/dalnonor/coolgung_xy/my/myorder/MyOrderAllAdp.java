/*
 * Feeds a RecyclerView with order rows held in datas, choosing one of five row layouts from each
 * row's status string. getItemViewType parses that status to an int, onCreateViewHolder inflates
 * the matching layout and holder for it, and onBindViewHolder casts the holder back by the same
 * type and hands it the row's MyOrderAllDB. Every holder shows its header only when the row's item
 * position is 0 and its footer with totals, plus any status button bar, only when the over
 * position is 1. Taps open detail, payment, logistics or appraisal screens, or send refund,
 * reminder or receipt requests through a new HttpUtils whose registered callbacks react to reply
 * codes. Confirmed receipts are remembered in receivedOrderNos so rebinding keeps the receipt
 * button's text.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.OrderDetailsAty;
import com.dalnonor.coolgung_xy.my.OrderAppraiseAty;
import com.dalnonor.coolgung_xy.my.OrderLogisticsInformationAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no selection state of its own; all row content comes from datas and all per-row view state
 * is reset from it in each holder's bindHolder.
 */
public class MyOrderAllAdp extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by all holders and replaced with a new HttpUtils on every refund, reminder or receipt
     * tap, so only the most recent instance stays referenced here.
     */
    private  HttpUtils hu;

    /**
     * Index i of this list is adapter position i; addList and clearList change it without
     * notifying the RecyclerView, so the caller must refresh the view after changing it.
     */
    public List<MyOrderAllDB> datas = new ArrayList<>();
    /**
     * Order numbers whose receipt was confirmed here, so a rebound row shows its own button text.
     */
    private List<String> receivedOrderNos = new ArrayList<>();

    /**
     * The context is kept for the inflater and passed into each holder, which uses it for Picasso
     * loads, toasts, intents and new HttpUtils instances.
     */
    public MyOrderAllAdp(Context c) {
        context = c;
        // Gets the inflater from the system service; the context must therefore be one that can
        // supply LAYOUT_INFLATER_SERVICE, such as an Activity.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after any rows already present, keeping duplicates; nothing is redrawn until the
     * caller notifies the adapter.
     */
    public void addList(List<MyOrderAllDB> list) {
        datas.addAll(list);
    }
    /**
     * Empties the rows so getItemCount returns 0; receivedOrderNos is left as it is, so an order
     * number confirmed earlier still shows 已收货 if it is added again.
     */
    public void clearList(){
        datas.clear();
    }


    /**
     * Returns the same list object the adapter reads from, not a copy, so edits through it change
     * what is shown after the next refresh.
     */
    public List<MyOrderAllDB> getData() {
        return datas;
    }

    /**
     * Receives the int produced by getItemViewType and inflates the layout for it, with
     * attachToRoot false as RecyclerView requires. For example a row whose status is "66" arrives
     * as 66 and gets the evaluate layout with a MyOrderWaitEvaluateVH. Only 0, 1, 2, 3 and 66 are
     * handled; the holder class built here must match the cast chosen for the same type in
     * onBindViewHolder, so a new status needs a case in both switches.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        switch (viewType){

            case 0://待付款
                Log.e("数据适配MyOrderWaitPayVH类型：","打印类型"+viewType);
                view = inflater.inflate(R.layout.item_my_order_wait_pay_item,parent,false);
                holder = new MyOrderWaitPayVH(view,context);
                break;
            case 1://待发货
                Log.e("适配OrderWaitShipment类型：","打印类型"+viewType);
                view = inflater.inflate(R.layout.item_my_order_wait_shipment_item,parent,false);
                holder = new MyOrderWaitShipmentVH(view,context);
                break;
            case 2://待收货
                Log.e("适配OrderWaitReceiving类型：","打印类型"+viewType);
                view = inflater.inflate(R.layout.item_my_order_wait_receiving_item,parent,false);
                holder = new MyOrderWaitReceivingVH(view,context);
                break;
            case 66://待评价
                Log.e("数据适配WaitEvaluateVH类型：","打印这个类型"+viewType);
                view = inflater.inflate(R.layout.item_my_order_wait_evaluate_item,parent,false);
                holder = new MyOrderWaitEvaluateVH(view,context);
                break;
            case 3://已完成
                Log.e("数据适配WaitShipmentVH类型：","打印这个类型"+viewType);
                view = inflater.inflate(R.layout.item_my_order_all_item,parent,false);
                holder = new MyOverOrderVH(view,context);
                break;

        }return holder;
    }

    /**
     * Recomputes the view type for the position and casts the holder to the class
     * onCreateViewHolder built for that type, then passes the row's data to its bindHolder. The
     * cast holds because RecyclerView only hands back a holder created for the same view type; for
     * example position 4 with status "1" is bound as a MyOrderWaitShipmentVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        switch (getItemViewType(position)){
            case 0:
                Log.e("打印条目position：："+position,"打印类型WaitPayVHviewType：："+getItemViewType(position));
                ((MyOrderWaitPayVH)holder).bindHolder(datas.get(position));
                break;
            case 1:
                Log.e("打印条目position：："+position,"打印类型WaitShipmentviewType：："+getItemViewType(position));
                ((MyOrderWaitShipmentVH)holder).bindHolder(datas.get(position));
                break;
            case 2:
                Log.e("打印条目position：："+position,"打印类型WaitReceivingviewType：："+getItemViewType(position));
                ((MyOrderWaitReceivingVH)holder).bindHolder(datas.get(position));
                break;
            case 66:
                Log.e("打印条目position：："+position,"打印类型WaitEvaluateviewType：："+getItemViewType(position));
                ((MyOrderWaitEvaluateVH)holder).bindHolder(datas.get(position));
                break;
            case 3:
                Log.e("打印条目position：："+position,"打印类型OverviewType：："+getItemViewType(position));
                ((MyOverOrderVH)holder).bindHolder(datas.get(position));
                break;

        }

    }

    /**
     * Reports the row count straight from datas, logging it on every call; an empty list gives 0,
     * so no rows are shown.
     */
    @Override
    public int getItemCount(){
        Log.e("打印这个数据源的size::","总数为"+datas.size());
        return datas.size()== 0 ? 0 : datas.size();

    }
    /**
     * Uses the row's status string as its view type, so the server's status value decides both the
     * layout and the holder class. For a position inside datas the status is parsed; outside it
     * the RecyclerView default is used.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;

        // 订单状态值即作为该Item的viewType
        if (datas != null && position < datas.size()) {
            // Logging is wrapped so that a failure while printing the status is only printed as a
            // stack trace and the type lookup still runs.
            try{
                Log.e("打印这个接口状态值",datas.get(position).getListStatus());
            }catch (Exception e){
                e.printStackTrace();
            }

            // The status must be a decimal integer string; for example "2" becomes 2, which
            // selects MyOrderWaitReceivingVH, while a non-numeric string makes Integer.valueOf
            // throw NumberFormatException.
            itemViewType =  Integer.valueOf(datas.get(position).getListStatus());

        } else {
            // RecyclerView.Adapter's default returns 0, which maps to the wait-pay layout.
            itemViewType = super.getItemViewType(position);
        }

        return itemViewType;
    }

    /**
     * Row for status 0. The constructor finds every view once and hides the header and footer;
     * bindHolder then shows them from the row's positions and fills the text and image, and
     * onClick opens the payment or detail screen for the bound order.
     */
    class MyOrderWaitPayVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        private View view;
        private RelativeLayout titleRL,shopRL;//这个是头，文字orderStatus与上面分割线
        private ImageView shopImage;//商品图片
        private TextView titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
        private TextView formText,sizeText,specText,orderStatus;//订单号，容量，规格，状态
        private LinearLayout  bottomLL, hintLine,waitPayLL;//底部栏包含，shopinfo,分割线,
        private Button surePayBtn;
        /**
         * Set on each bind and read by onClick, so a tap always acts on the order currently shown
         * in this recycled holder.
         */
        private MyOrderAllDB mData;

        public MyOrderWaitPayVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            specText = (TextView)itemView.findViewById(R.id.specText);//规格
            sizeText = (TextView)itemView.findViewById(R.id.sizeText);//容量
            formText = (TextView)itemView.findViewById(R.id.formText);//订单号
            orderStatus = (TextView)itemView.findViewById(R.id.orderStatus);//订单进度，这里是待买家付款

            titleTT = (TextView)itemView.findViewById(R.id.titleTT);//商品标题
            shopPrice =  (TextView)itemView.findViewById(R.id.shopPrice);//价格
            oldPrice = (TextView)itemView.findViewById(R.id.oldPrice);//价格
            shopNum = (TextView)itemView.findViewById(R.id.shopNum);//件数

            shopInfoTT = (TextView)itemView.findViewById(R.id.shopInfoTT);//共几件商品
            endMoneyTT = (TextView)itemView.findViewById(R.id.endMoneyTT);//应付

            titleRL = (RelativeLayout)itemView.findViewById(R.id.titleRL);//列表Item头
            shopRL = (RelativeLayout)itemView.findViewById(R.id.shopRL);//Item布局
            shopImage = (ImageView)itemView.findViewById(R.id.shopImage);//图片
            bottomLL = (LinearLayout)itemView.findViewById(R.id.bottomLL);
            hintLine = (LinearLayout)itemView.findViewById(R.id.hintLine);//分割线

            waitPayLL = (LinearLayout)itemView.findViewById(R.id.waitPayLL);//包含立即付款按钮
            surePayBtn = (Button)itemView.findViewById(R.id.surePayBtn);//含立即付款按钮

            // ORs the strike-through flag into the existing paint flags so other flags stay set;
            // done once here because the paint is kept across rebinds.
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Header, footer and pay bar start hidden, so a row that is never bound with item
            // position 0 or over position 1 does not show them.
            bottomLL.setVisibility(View.GONE);
            titleRL.setVisibility(View.GONE);
            waitPayLL.setVisibility(View.GONE);
            // The holder itself is the listener for both the pay button and the product area, and
            // onClick tells them apart by view id.
            surePayBtn.setOnClickListener(this);
            shopRL.setOnClickListener(this);
            view = itemView;
        }

        /**
         * A null row is ignored and leaves the previous binding in place. Every text is
         * overwritten on each bind because the holder is recycled between rows.
         */
        public void bindHolder(MyOrderAllDB data){
            if (data != null){
                mData = data;
                // Any item position other than 0 hides the header, so for example values 0, 1 and
                // 2 give shown, hidden, hidden.
                if(data.getItemPosition() == 0){
                    titleRL.setVisibility(View.VISIBLE);
                }else {
                    titleRL.setVisibility(View.GONE);
                }
                // Over position 1 shows the footer and pay bar and hides the divider; 0 does the
                // opposite. Any other value leaves these three as they were from the previous
                // bind.
                if(1 == data.getOverPosition()){
                    waitPayLL.setVisibility(View.VISIBLE);
                    bottomLL.setVisibility(View.VISIBLE);
                    hintLine.setVisibility(View.GONE);
                }else if(data.getOverPosition() == 0){
                    waitPayLL.setVisibility(View.GONE);
                    bottomLL.setVisibility(View.GONE);
                    hintLine.setVisibility(View.VISIBLE);
                }

                specText.setText(data.getSpec_key());
                formText.setText(data.getOrderNo());
                orderStatus.setText("等待买家付款");
                sizeText.setText(data.getAttr_code());
                // Picasso shows the placeholder while loading and the same image on failure, so
                // the slot never keeps a previous row's picture once a new load starts.
                Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).
                        error(R.mipmap.user_no_head_pic).into(shopImage);
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("x"+data.getCount());
                // Shows the row's position size as the item count in the footer text, for example
                // 3 gives 共3件商品.
                shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
                // The amount due in the footer comes from the list-level pay money passed through
                // DataUtil.saveString, not from the row's own price.
                endMoneyTT.setText("¥"+DataUtil.saveString(data.getListPay_money()));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.surePayBtn://立即付款
                    // Hands IntentUtil three key/value pairs for PayChooseAty: fromPay with
                    // orderNow, orderNo with the bound order number, and price with the list-level
                    // pay money.
                    IntentUtil.intentThreeStringNF(context, PayChooseAty.class, "fromPay", "orderNow", "orderNo",mData.getOrderNo(),"price",mData.getListPay_money());
                    break;
                case R.id.shopRL://订单详情条目
                    // Opens OrderDetailsAty with the order number and a from value of waitPay,
                    // which tells that screen which list the tap came from.
                    IntentUtil.intentTwoStringNF(context,OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitPay");//waitPay
                    Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Row for status 1. It has the same fields, header and footer rules as the wait-pay row, with
     * a bar of three buttons: view logistics, apply for refund and remind shipment.
     */
    class MyOrderWaitShipmentVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        private View view;
        private RelativeLayout titleRL,shopRL;//这个是头，文字orderStatus与上面分割线
        private ImageView shopImage;//商品图片
        private TextView titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
        private TextView formText,sizeText,specText,orderStatus;//订单号，容量，规格，状态
        private LinearLayout  bottomLL, hintLine,waitShipmentLL;//底部栏包含，shopinfo,分割线,
        /**
         * All three buttons live in waitShipmentLL, which is only shown on rows bound with over
         * position 1.
         */
        private Button watchBtn,applyRefundBtn,remindReceiveBtn;
        private MyOrderAllDB mData;

        /**
         * Finds the views once, hides header, footer and button bar until bindHolder decides, and
         * registers this holder as the click listener for all three buttons and the product area.
         */
        public MyOrderWaitShipmentVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            specText = (TextView)itemView.findViewById(R.id.specText);//规格
            sizeText = (TextView)itemView.findViewById(R.id.sizeText);//容量
            formText = (TextView)itemView.findViewById(R.id.formText);//订单号
            orderStatus = (TextView)itemView.findViewById(R.id.orderStatus);//订单进度

            titleTT = (TextView)itemView.findViewById(R.id.titleTT);//商品标题
            shopPrice =  (TextView)itemView.findViewById(R.id.shopPrice);//价格
            oldPrice = (TextView)itemView.findViewById(R.id.oldPrice);//价格
            shopNum = (TextView)itemView.findViewById(R.id.shopNum);//件数

            shopInfoTT = (TextView)itemView.findViewById(R.id.shopInfoTT);//共几件商品
            endMoneyTT = (TextView)itemView.findViewById(R.id.endMoneyTT);//应付

            titleRL = (RelativeLayout)itemView.findViewById(R.id.titleRL);//列表Item头
            shopRL = (RelativeLayout)itemView.findViewById(R.id.shopRL);//Item布局
            shopImage = (ImageView)itemView.findViewById(R.id.shopImage);//图片
            bottomLL = (LinearLayout)itemView.findViewById(R.id.bottomLL);
            hintLine = (LinearLayout)itemView.findViewById(R.id.hintLine);//分割线

            waitShipmentLL = (LinearLayout)itemView.findViewById(R.id.waitShipmentLL);//包含等待发货按钮
            watchBtn = (Button)itemView.findViewById(R.id.watchBtn);//查看物流
            applyRefundBtn = (Button)itemView.findViewById(R.id.applyRefundBtn);//申请退款
            remindReceiveBtn = (Button)itemView.findViewById(R.id.remindReceiveBtn);//提醒发货

            bottomLL.setVisibility(View.GONE);
            titleRL.setVisibility(View.GONE);
            waitShipmentLL.setVisibility(View.GONE);

            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            watchBtn.setOnClickListener(this);
            applyRefundBtn.setOnClickListener(this);
            remindReceiveBtn.setOnClickListener(this);
            shopRL.setOnClickListener(this);
            view = itemView;
        }

        /**
         * Unlike the wait-pay row, only item position 1 hides the header here; a value other than
         * 0 or 1 leaves the header as the previous bind set it.
         */
        public void bindHolder(MyOrderAllDB data){
            if (data != null){
                mData = data;
                if(data.getItemPosition() == 0){
                    titleRL.setVisibility(View.VISIBLE);
                }else if(1 == data.getItemPosition()){
                    titleRL.setVisibility(View.GONE);
                }
                // Over position 1 shows the footer and button bar and hides the divider, 0
                // reverses that, and any other value keeps the previous state.
                if(1 == data.getOverPosition()){
                    waitShipmentLL.setVisibility(View.VISIBLE);
                    bottomLL.setVisibility(View.VISIBLE);
                    hintLine.setVisibility(View.GONE);
                }else if(data.getOverPosition() == 0){
                    waitShipmentLL.setVisibility(View.GONE);
                    bottomLL.setVisibility(View.GONE);
                    hintLine.setVisibility(View.VISIBLE);
                }

                formText.setText(data.getOrderNo());
                sizeText.setText(data.getAttr_code());
                specText.setText(data.getSpec_key());
                orderStatus.setText("等待卖家发货");
                Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).
                        error(R.mipmap.user_no_head_pic).into(shopImage);
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("x"+data.getCount());
                shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
                endMoneyTT.setText("¥"+DataUtil.saveString(data.getListPay_money()));
            }
        }

        /**
         * Dispatches by view id; every branch reads mData, so it relies on bindHolder having run
         * for this holder.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.watchBtn://查看物流
                    // The logistics screen receives the list-level order number from
                    // getListOrderNo, while the detail screen below receives getOrderNo.
                    IntentUtil.intentStringNoF(context, OrderLogisticsInformationAty.class, "orderNo", mData.getListOrderNo());
                    break;
                case R.id.applyRefundBtn://申请退款
                    // Sends the refund request for the bound order number, then registers a
                    // callback under the key 134 on the same new HttpUtils.
                    hu = new HttpUtils(context);
                    hu.okHttpApplyRefund(context,mData.getOrderNo());
                    hu.regCallBack("134", new RegListenerCB() {
                        @Override
                        public void receive(String jsonString) {
                            // A reply string of 134 shows the success toast and rebinds every row,
                            // 1340 shows the failure toast, and any other string does nothing.
                            if("134".equals(jsonString)){
                                ToastUtil.toastInfor(context,"申请成功，请稍后");
                                notifyDataSetChanged();
                            }else if("1340".equals(jsonString)){
                                ToastUtil.toastInfor(context,"申请失败，请稍后再试。");
                            }
                        }
                    });
                    break;
                case R.id.remindReceiveBtn://提醒发货
                    Log.e("提醒发货","提醒发货");
                    // Same pattern as the refund branch: a new HttpUtils sends the shipment
                    // reminder for the bound order, and a callback is registered under 252.
                    hu = new HttpUtils(context);
                    hu.okHttpSendNotice(context,mData.getOrderNo());
                    hu.regCallBack("252", new RegListenerCB() {
                        @Override
                        public void receive(String jsonString) {
                            // Reply 252 shows the success toast and rebinds all rows, 2520 shows
                            // the failure toast, and anything else is ignored.
                            if("252".equals(jsonString)){
                                ToastUtil.toastInfor(context,"提醒成功，请稍后");
                                notifyDataSetChanged();
                            }else if("2520".equals(jsonString)){
                                ToastUtil.toastInfor(context,"提醒失败，请稍后再试。");
                            }
                        }
                    });
                    break;
                case R.id.shopRL://订单详情条目

                    // Opens OrderDetailsAty with from set to waitShipment.
                    IntentUtil.intentTwoStringNF(context,OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitShipment");
                    Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Row for status 2, with view-logistics and confirm-receipt buttons in its footer bar.
     * Confirming receipt records the order number in receivedOrderNos so the button keeps its
     * confirmed text after recycling.
     */
    class MyOrderWaitReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        private View view;
        private RelativeLayout titleRL,shopRL;//这个是头，文字orderStatus与上面分割线
        private ImageView shopImage;//商品图片
        private TextView titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
        private TextView formText,sizeText,specText,orderStatus;//订单号，容量，规格，状态
        private LinearLayout  bottomLL, hintLine,waitReceivingLL;//底部栏包含，shopinfo,分割线,
        private Button watchBtn,sureReceiveBtn; //watchBtn 查看物流，sureReceiveBtn确认收货
        private MyOrderAllDB mData;

        /**
         * Finds the views once, strikes through the old price, hides header, footer and button
         * bar, and sets this holder as listener for the product area and both buttons.
         */
        public MyOrderWaitReceivingVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            specText = (TextView)itemView.findViewById(R.id.specText);//规格
            sizeText = (TextView)itemView.findViewById(R.id.sizeText);//容量
            formText = (TextView)itemView.findViewById(R.id.formText);//订单号
            orderStatus = (TextView)itemView.findViewById(R.id.orderStatus);//订单进度

            titleTT = (TextView)itemView.findViewById(R.id.titleTT);//商品标题
            shopPrice =  (TextView)itemView.findViewById(R.id.shopPrice);//价格
            oldPrice = (TextView)itemView.findViewById(R.id.oldPrice);//价格
            shopNum = (TextView)itemView.findViewById(R.id.shopNum);//件数

            shopInfoTT = (TextView)itemView.findViewById(R.id.shopInfoTT);//共几件商品
            endMoneyTT = (TextView)itemView.findViewById(R.id.endMoneyTT);//应付

            titleRL = (RelativeLayout)itemView.findViewById(R.id.titleRL);//列表Item头
            shopRL = (RelativeLayout)itemView.findViewById(R.id.shopRL);//Item布局
            shopImage = (ImageView)itemView.findViewById(R.id.shopImage);//图片
            bottomLL = (LinearLayout)itemView.findViewById(R.id.bottomLL);
            hintLine = (LinearLayout)itemView.findViewById(R.id.hintLine);//分割线

            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The bar holding both buttons is only made visible by bindHolder on rows with over
            // position 1.
            waitReceivingLL = (LinearLayout)itemView.findViewById(R.id.waitReceivingLL);//底部按钮栏包含 查看物流，确认收货
            watchBtn = (Button)itemView.findViewById(R.id.watchBtn);
            sureReceiveBtn = (Button)itemView.findViewById(R.id.sureReceiveBtn);

            bottomLL.setVisibility(View.GONE);
            titleRL.setVisibility(View.GONE);
            waitReceivingLL.setVisibility(View.GONE);

            shopRL.setOnClickListener(this);
            watchBtn.setOnClickListener(this);
            sureReceiveBtn.setOnClickListener(this);

            view = itemView;
        }

        /**
         * A null row leaves the previous binding. Header and footer follow the same item position
         * and over position rules as the shipment row.
         */
        public void bindHolder(MyOrderAllDB data){
            if (data != null){
                mData = data;
                if(data.getItemPosition() == 0){
                    titleRL.setVisibility(View.VISIBLE);
                }else if(1 == data.getItemPosition()){
                    titleRL.setVisibility(View.GONE);
                }
                if(1 == data.getOverPosition()){
                    waitReceivingLL.setVisibility(View.VISIBLE);
                    bottomLL.setVisibility(View.VISIBLE);
                    hintLine.setVisibility(View.GONE);
                }else if(data.getOverPosition() == 0){
                    waitReceivingLL.setVisibility(View.GONE);
                    bottomLL.setVisibility(View.GONE);
                    hintLine.setVisibility(View.VISIBLE);
                }

                formText.setText(data.getOrderNo());
                sizeText.setText(data.getAttr_code());
                specText.setText(data.getSpec_key());
                orderStatus.setText("等待买家收货");
                // The button text is reset from receivedOrderNos on every bind, because a recycled
                // holder may still show 已收货 from another order; for example after order A is
                // confirmed, rebinding to order B gives 确认收货 and rebinding back to A gives 已收货.
                sureReceiveBtn.setText(receivedOrderNos.contains(data.getOrderNo()) ? "已收货" : "确认收货");
                Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).
                        error(R.mipmap.user_no_head_pic).into(shopImage);
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("x"+data.getCount());
                shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
                endMoneyTT.setText("¥"+DataUtil.saveString(data.getListPay_money()));
            }
        }

        /**
         * Dispatches by view id and acts on mData, the row bound last.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.watchBtn://查看物流
                    IntentUtil.intentStringNoF(context, OrderLogisticsInformationAty.class, "orderNo", mData.getListOrderNo());
                    break;
                case R.id.sureReceiveBtn://确认收货
                    // The order number is captured when tapped, so the callback records the order
                    // that was tapped even if this holder is rebound to another row before the
                    // reply arrives.
                    final String orderNo = mData.getOrderNo();
                    hu = new HttpUtils(context);
                    // Sends the receipt request for that order, then registers a callback under
                    // the key 130.
                    hu.okHttpMakeReceive(context,orderNo);
                    hu.regCallBack("130", new RegListenerCB() {
                        @Override
                        public void receive(String jsonString) {
                            if("130".equals(jsonString)){
                                // On reply 130 the order is added to receivedOrderNos before the
                                // text is set and all rows are rebound, so bindHolder on any
                                // holder showing this order reads 已收货; on 1300 a retry toast is
                                // shown and nothing changes.
                                receivedOrderNos.add(orderNo);
                                sureReceiveBtn.setText("已收货");
                                notifyDataSetChanged();
                            }else if("1300".equals(jsonString)){
                                ToastUtil.toastInfor(context,"请稍后再试");
                            }
                        }
                    });
                    break;
                case R.id.shopRL://订单条目
                    // Opens OrderDetailsAty with from set to waitReceiving.
                    IntentUtil.intentTwoStringNF(context,OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitReceiving");
                    Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Row for status 66, with view-logistics and evaluate buttons in its footer bar; it only opens
     * screens and sends no requests.
     */
    class MyOrderWaitEvaluateVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        private View view;
        private RelativeLayout titleRL,shopRL;//这个是头，文字orderStatus与上面分割线
        private ImageView shopImage;//商品图片
        private TextView titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
        private TextView formText,sizeText,specText,orderStatus;//订单号，容量，规格，状态
        private LinearLayout  bottomLL, hintLine,waitEvaluateLL;//底部栏包含，shopinfo,分割线,
        private Button watchBtn,evaluateBtn;//查看物流evaluateBtn评价
        private MyOrderAllDB mData;

        /**
         * Finds the views once, strikes through the old price, hides header, footer and button
         * bar, and sets this holder as listener for the product area and both buttons.
         */
        public MyOrderWaitEvaluateVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            specText = (TextView)itemView.findViewById(R.id.specText);//规格
            sizeText = (TextView)itemView.findViewById(R.id.sizeText);//容量
            formText = (TextView)itemView.findViewById(R.id.formText);//订单号
            orderStatus = (TextView)itemView.findViewById(R.id.orderStatus);//订单进度

            titleTT = (TextView)itemView.findViewById(R.id.titleTT);//商品标题
            shopPrice =  (TextView)itemView.findViewById(R.id.shopPrice);//价格
            oldPrice = (TextView)itemView.findViewById(R.id.oldPrice);//价格
            shopNum = (TextView)itemView.findViewById(R.id.shopNum);//件数

            shopInfoTT = (TextView)itemView.findViewById(R.id.shopInfoTT);//共几件商品
            endMoneyTT = (TextView)itemView.findViewById(R.id.endMoneyTT);//应付

            titleRL = (RelativeLayout)itemView.findViewById(R.id.titleRL);//列表Item头
            shopRL = (RelativeLayout)itemView.findViewById(R.id.shopRL);//Item布局
            shopImage = (ImageView)itemView.findViewById(R.id.shopImage);//图片
            bottomLL = (LinearLayout)itemView.findViewById(R.id.bottomLL);
            hintLine = (LinearLayout)itemView.findViewById(R.id.hintLine);//分割线

            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            waitEvaluateLL = (LinearLayout)itemView.findViewById(R.id.waitEvaluateLL);//底部按钮栏包含 查看物流，评价
            watchBtn = (Button)itemView.findViewById(R.id.watchBtn);
            evaluateBtn = (Button)itemView.findViewById(R.id.evaluateBtn);

            bottomLL.setVisibility(View.GONE);
            titleRL.setVisibility(View.GONE);
            waitEvaluateLL.setVisibility(View.GONE);

            shopRL.setOnClickListener(this);
            watchBtn.setOnClickListener(this);
            evaluateBtn.setOnClickListener(this);

            view = itemView;
        }

        /**
         * Same header and footer rules as the shipment and receiving rows: item position 0 shows
         * the header, 1 hides it, and over position 1 or 0 shows or hides the footer with its bar.
         */
        public void bindHolder(MyOrderAllDB data){
            if (data != null){
                mData = data;
                if(data.getItemPosition() == 0){
                    titleRL.setVisibility(View.VISIBLE);
                }else if(1 == data.getItemPosition()){
                    titleRL.setVisibility(View.GONE);
                }
                if(1 == data.getOverPosition()){
                    waitEvaluateLL.setVisibility(View.VISIBLE);
                    bottomLL.setVisibility(View.VISIBLE);
                    hintLine.setVisibility(View.GONE);
                }else if(data.getOverPosition() == 0){
                    waitEvaluateLL.setVisibility(View.GONE);
                    bottomLL.setVisibility(View.GONE);
                    hintLine.setVisibility(View.VISIBLE);
                }

                formText.setText(data.getOrderNo());
                sizeText.setText(data.getAttr_code());
                specText.setText(data.getSpec_key());
                // This row's status text is the same as the completed row's, so both statuses 66
                // and 3 read 交易成功.
                orderStatus.setText("交易成功");
                Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).
                        error(R.mipmap.user_no_head_pic).into(shopImage);
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("x"+data.getCount());
                shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
                endMoneyTT.setText("¥"+DataUtil.saveString(data.getListPay_money()));
            }
        }

        /**
         * Each branch reads mData, the row most recently bound to this holder.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.watchBtn://查看物流
                    // Like the other logistics buttons, this passes the list-level order number
                    // rather than getOrderNo.
                    IntentUtil.intentStringNoF(context, OrderLogisticsInformationAty.class, "orderNo", mData.getListOrderNo());
                    break;
                case R.id.evaluateBtn://评价
                    // OrderAppraiseAty also receives the list-level order number under the key
                    // orderNo.
                    IntentUtil.intentStringNoF(context, OrderAppraiseAty.class, "orderNo",mData.getListOrderNo());
                    break;
                case R.id.shopRL://订单详情条目
                    IntentUtil.intentTwoStringNF(context,OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","waitEvaluate");
                    Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Row for status 3. It shows the header and footer by the same position rules but has no
     * button bar, so the only tap target is the product area.
     */
    class MyOverOrderVH  extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private Context context;
        private View view;
        private RelativeLayout titleRL,shopRL;//这个是头，文字orderStatus与上面分割线
        private ImageView shopImage;//商品图片
        private TextView titleTT,shopPrice,oldPrice,shopNum,shopInfoTT,endMoneyTT;
        private TextView formText,sizeText,specText,orderStatus;//订单号，容量，规格，状态
        private LinearLayout  bottomLL, hintLine,waitShipmentLL;//底部栏包含，shopinfo,分割线
        private Button watchBtn,applyRefundBtn,remindReceiveBtn;
        private MyOrderAllDB mData;

        /**
         * Finds the views once, hides header and footer, strikes through the old price, and
         * listens only to the product area.
         */
        public MyOverOrderVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            specText = (TextView)itemView.findViewById(R.id.specText);//规格
            sizeText = (TextView)itemView.findViewById(R.id.sizeText);//容量
            formText = (TextView)itemView.findViewById(R.id.formText);//订单号
            orderStatus = (TextView)itemView.findViewById(R.id.orderStatus);//订单进度

            titleTT = (TextView)itemView.findViewById(R.id.titleTT);//商品标题
            shopPrice =  (TextView)itemView.findViewById(R.id.shopPrice);//价格
            oldPrice = (TextView)itemView.findViewById(R.id.oldPrice);//价格
            shopNum = (TextView)itemView.findViewById(R.id.shopNum);//件数

            shopInfoTT = (TextView)itemView.findViewById(R.id.shopInfoTT);//共几件商品
            endMoneyTT = (TextView)itemView.findViewById(R.id.endMoneyTT);//应付

            titleRL = (RelativeLayout)itemView.findViewById(R.id.titleRL);//列表Item头
            shopRL = (RelativeLayout)itemView.findViewById(R.id.shopRL);//Item布局
            shopImage = (ImageView)itemView.findViewById(R.id.shopImage);//图片
            bottomLL = (LinearLayout)itemView.findViewById(R.id.bottomLL);
            hintLine = (LinearLayout)itemView.findViewById(R.id.hintLine);//分割线

            bottomLL.setVisibility(View.GONE);
            titleRL.setVisibility(View.GONE);
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            shopRL.setOnClickListener(this);
            view = itemView;
        }

        /**
         * A null row is ignored. Over position 1 shows the footer and hides the divider, 0
         * reverses it, and other values keep the previous state.
         */
        public void bindHolder(MyOrderAllDB data){
            if (data != null){
                mData = data;
                if(data.getItemPosition() == 0){
                    titleRL.setVisibility(View.VISIBLE);
                }else if(1 == data.getItemPosition()){
                    titleRL.setVisibility(View.GONE);
                }
                if(1 == data.getOverPosition()){
                    bottomLL.setVisibility(View.VISIBLE);
                    hintLine.setVisibility(View.GONE);
                }else if(data.getOverPosition() == 0){
                    bottomLL.setVisibility(View.GONE);
                    hintLine.setVisibility(View.VISIBLE);
                }

                formText.setText(data.getOrderNo());
                sizeText.setText(data.getAttr_code());
                specText.setText(data.getSpec_key());
                // The status text is fixed for every row of this type, whatever the order's other
                // fields contain.
                orderStatus.setText("交易成功");
                Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).
                        error(R.mipmap.user_no_head_pic).into(shopImage);
                titleTT.setText(data.getName());
                shopPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥"+DataUtil.saveString(data.getOld_price()));
                shopNum.setText("x"+data.getCount());
                shopInfoTT.setText("共"+data.getPositionSize()+"件商品");
                endMoneyTT.setText("¥"+DataUtil.saveString(data.getListPay_money()));
            }
        }

        /**
         * Only the product area is registered, so every other id falls through to the default
         * branch.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.shopRL://订单详情条目
                    // Opens OrderDetailsAty with from set to overOrder.
                    IntentUtil.intentTwoStringNF(context,OrderDetailsAty.class,"orderNo",mData.getOrderNo(),"from","overOrder");
                    Log.e("点击商品订单详情？","waitPay，waitPay，waitPay：：id::"+mData.getId());
                    break;
                default:
                    break;
            }
        }
    }

}
