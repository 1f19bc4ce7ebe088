/*
 * Binds one order row of a wait-shipment list to a RecyclerView item. The constructor looks up
 * every view once, then bindHolder fills texts, image and visibility from a MyOrderAllDB each time
 * the row is reused. The holder is itself the click listener for three buttons and the product
 * area. onClick only logs, and its product-area case reads the id of the item that bindHolder last
 * stored in mData.
 */
package com.dalnonor.coolgung_xy.my.myordernew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

/**
 * 待发货订单条目
 */

public class MyOrderWaitShipmentNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Used only by Picasso in bindHolder to load the row's image.
     */
    private Context context;
    private View view;
    /**
     * Item from the most recent non-null bindHolder call; the product-area click reads its id.
     */
    private MyOrderAllDB mData;

    private TextView formText;
    private TextView orderStatus;
    private TextView titleTT;
    private TextView shopPrice;
    private TextView oldPrice;
    private TextView shopNum;
    private TextView shopInfoTT;
    private TextView endMoneyTT;

    private RelativeLayout titleRL;
    private RelativeLayout shopRL;

    private ImageView shopImage;

    private LinearLayout bottomLL;
    private LinearLayout waitShipmentLL;

    private Button watchBtn;
    private Button applyRefundBtn;
    private Button remindReceiveBtn;

    /**
     * Row for one item in the wait-shipment order list. The title bar, bottom bar and
     * wait-shipment section start hidden here; bindHolder sets each of them again.
     */
    public MyOrderWaitShipmentNewVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        formText = (TextView) itemView.findViewById(R.id.formText);
        orderStatus = (TextView) itemView.findViewById(R.id.orderStatus);
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        shopPrice  = (TextView) itemView.findViewById(R.id.shopPrice);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        shopNum = (TextView) itemView.findViewById(R.id.shopNum);
        shopInfoTT = (TextView) itemView.findViewById(R.id.shopInfoTT);
        endMoneyTT = (TextView) itemView.findViewById(R.id.endMoneyTT);


        titleRL = (RelativeLayout) itemView.findViewById(R.id.titleRL);
        shopRL = (RelativeLayout) itemView.findViewById(R.id.shopRL);


        shopImage = (ImageView) itemView.findViewById(R.id.shopImage);


        bottomLL = (LinearLayout) itemView.findViewById(R.id.bottomLL);
        waitShipmentLL = (LinearLayout) itemView.findViewById(R.id.waitShipmentLL);

        watchBtn = (Button) itemView.findViewById(R.id.watchBtn);
        applyRefundBtn = (Button) itemView.findViewById(R.id.applyRefundBtn);
        remindReceiveBtn = (Button) itemView.findViewById(R.id.remindReceiveBtn);


        /*是否显示*/
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitShipmentLL.setVisibility(View.GONE);

        // One listener serves all four views and onClick tells them apart by view id, so each id
        // registered here needs a matching case there.
        watchBtn.setOnClickListener(this);
        applyRefundBtn.setOnClickListener(this);
        remindReceiveBtn.setOnClickListener(this);
        shopRL.setOnClickListener(this);
        view = itemView;
    }

    /**
     * Null data is ignored: the row keeps what it showed before and mData keeps the previous item.
     * The title bar is shown or hidden by position, the wait-shipment buttons and bottom bar by
     * getOverPosition().
     */
    public void bindHolder (MyOrderAllDB data) {

        if(data != null) {
            mData = data;

            /*如果是第一个，就显示*/
            titleRL.setVisibility(data.getItemPosition() == 0 ? View.VISIBLE : View.GONE);

            /*等待发货的显示*/
            if(1 == data.getOverPosition()) {
                // Both sections switch together: overPosition 1 shows the wait-shipment buttons
                // and bottom bar, and any other value, e.g. 0 or 2, hides both. The else branch is
                // needed because a recycled row would otherwise keep the previous item's
                // visibility.
                waitShipmentLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            } else {
                waitShipmentLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
            }

            formText.setText(data.getOrderNo());
            // The status text is the same for every row bound here, whatever the data holds.
            orderStatus.setText("等待卖家发货");

            // Picasso shows user_no_head_pic while the image loads and again if loading fails.
            Picasso.with(context).load(data.getPrice()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(shopImage);
            titleTT.setText(data.getName());
            // Prices pass through DataUtil.saveString before the "¥" prefix, while count and total
            // are appended as they are, e.g. count 3 shows "x3".
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));

            shopNum.setText("x" + data.getCount());
            // positionSize fills the goods count, e.g. 2 shows "共2件商品".
            shopInfoTT.setText("共" + data.getPositionSize() + "件商品");
            endMoneyTT.setText("¥" + data.getListTotal_money());

        }

    }

    @Override
    public void onClick(View v) {
        // Every branch only writes an error-level log line for the tapped view.
        switch (v.getId()) {
            /*提醒发货*/
            case R.id.remindReceiveBtn :
                Log.e("提醒发货", "提醒发货");
                break;

            /*申请退款*/
            case R.id.applyRefundBtn :
                Log.e("申请退款", "申请退款");
                break;

            /*查看物流*/
            case R.id.watchBtn :
                Log.e("查看物流", "查看物流");
                break;

            /*点击商品*/
            case R.id.shopRL :
                // mData is the item last bound, so after recycling the logged id matches the row
                // now on screen.
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;

        }
    }



}
