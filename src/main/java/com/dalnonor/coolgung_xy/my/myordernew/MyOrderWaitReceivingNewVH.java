/*
 * Holds one goods row of an order awaiting receipt, bound from a MyOrderAllDB row built by the
 * adapter with the order's number, goods count, total and first/last flags. The constructor finds
 * the views, hides the title, bottom and receiving parts, and makes itself the listener for the
 * goods area and both buttons. bindHolder shows the title only on the order's first goods, and the
 * logistics and confirm-receipt parts only on its last, so each order reads as one block of rows.
 * Clicks are only logged.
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

/*待收货*/
public class MyOrderWaitReceivingNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView formText;                      //待收货订单号
    private TextView orderStatus;                   //待收货订单状态
    private TextView titleTT;                       //待收货商品名称
    private TextView shopPrice;                     //待收货商品新价格
    private TextView oldPrice;                      //待收货商品旧价格
    private TextView shopNum;                       //待收货商品X数量
    private TextView shopInfoTT;                    //待收货商品总多少件
    private TextView endMoneyTT;                    //待收货商品总价格
    private RelativeLayout titleRL;                 //待收货订单号+状态
    private RelativeLayout shopRL;                  //待收货商品点击跳转
    private ImageView shopImage;                    //待收货商品图片
    private LinearLayout bottomLL;                  //待收货最底部布局
    private LinearLayout waitReceivingLL;           //待收货布局

    private Context context;                        //上下文
    /**
     * Set by bindHolder when data is non-null; the shopRL click reads its id.
     */
    private MyOrderAllDB mData;                     //相应数据类

    private Button watchBtn;                        //查看物流
    private Button sureReceiveBtn;                  //确认收货

    private View view;

    public MyOrderWaitReceivingNewVH(View itemView, Context context) {
        super(itemView);
        this.context = context;

        formText = (TextView) itemView.findViewById(R.id.formText);
        orderStatus = (TextView) itemView.findViewById(R.id.orderStatus);
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        shopNum = (TextView) itemView.findViewById(R.id.shopNum);
        shopInfoTT = (TextView) itemView.findViewById(R.id.shopInfoTT);
        endMoneyTT = (TextView) itemView.findViewById(R.id.endMoneyTT);

        titleRL = (RelativeLayout) itemView.findViewById(R.id.titleRL);
        shopRL = (RelativeLayout) itemView.findViewById(R.id.shopRL);
        shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
        bottomLL = (LinearLayout) itemView.findViewById(R.id.bottomLL);
        waitReceivingLL = (LinearLayout) itemView.findViewById(R.id.waitReceivingLL);
        watchBtn = (Button) itemView.findViewById(R.id.watchBtn);
        sureReceiveBtn = (Button) itemView.findViewById(R.id.sureReceiveBtn);

        /*待收货默认消失的部分*/
        bottomLL.setVisibility(View.GONE);
        // Kept hidden until bindHolder reads the row's flags.
        titleRL.setVisibility(View.GONE);
        waitReceivingLL.setVisibility(View.GONE);

        shopRL.setOnClickListener(this);                /*跳订单详情*/
        watchBtn.setOnClickListener(this);              /*查看物流*/
        // All three views share this listener, and onClick tells them apart by view id.
        sureReceiveBtn.setOnClickListener(this);        /*确认收货*/

        view = itemView;
    }

    /*绑定数据*/
    public void bindHolder(MyOrderAllDB data) {
        // A null row is ignored, leaving the previous bind's text and visibility in place.
        if (data != null) {
            mData = data;

            /*订单中的第一个商品显示标题布局*/
            if (data.getItemPosition() == 0) {
                // Visibility is set in both branches because a recycled holder may still show the
                // title from an earlier first-goods row.
                titleRL.setVisibility(View.VISIBLE);
            } else {
                titleRL.setVisibility(View.GONE);
            }
            // For an order of 3 goods, the rows at index 0, 1 and 2 get overPosition 0, 0 and 1,
            // so only the third shows the buttons, goods count and total.
            if (1 == (data.getOverPosition())) {
                /*确认收货布局*/
                waitReceivingLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            } else {
                waitReceivingLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
            }

            /*数据*/
            formText.setText(data.getOrderNo());
            // The status text is fixed and reads as awaiting receipt.
            orderStatus.setText("等待买家收货");
            Picasso.with(context)
                    .load(data.getPrice())
                    .placeholder(R.mipmap.user_no_head_pic)   //有图之前的等待时候显示的图片
                    .error(R.mipmap.user_no_head_pic)         //加载失败时显示的图片
                    .into(shopImage);
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x" + data.getCount());
            // positionSize and listTotal_money are order-wide values copied onto each row by the
            // adapter, so every row of an order writes the same count and total.
            shopInfoTT.setText("共" + data.getPositionSize() + "件商品");
            endMoneyTT.setText("¥" + data.getListTotal_money());
        }
    }

    @Override
    public void onClick(View view) {
        // Each case only logs; the shopRL case logs the bound row's id.
        switch (view.getId()) {
            case R.id.shopRL:
                /*跳转商品详情*/
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;
            case R.id.watchBtn:
                /*查看物流*/
                Log.e("查看物流", "查看物流");
                break;
            case R.id.sureReceiveBtn:
                /*确认收货*/
                Log.e("确认收货", "确认收货");
                break;
        }
    }
}
