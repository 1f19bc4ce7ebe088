/*
 * Holds one goods row of an order awaiting payment, bound straight from the order's raw goods
 * entry rather than from a built row. That entry has no first/last flags, goods count or order
 * total, so bindHolder never changes the visibility of the title, bottom and pay parts and never
 * fills shopInfoTT or endMoneyTT. Clicks on the goods area and the pay button are only logged.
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
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

/*等待买家付款*/
public class MyOrderWaitPayNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView formText;                      //待付款订单号
    private TextView orderStatus;                   //待付款订单状态
    private TextView titleTT;                       //待付款商品名称
    private TextView shopPrice;                     //待付款商品新价格
    private TextView oldPrice;                      //待付款商品旧价格
    private TextView shopNum;                       //待付款商品X数量
    private TextView shopInfoTT;                    //待付款商品总多少件
    private TextView endMoneyTT;                    //待付款商品总价格
    private RelativeLayout titleRL;                 //待付款订单号+状态
    private RelativeLayout shopRL;                  //待付款商品点击跳转
    private ImageView shopImage;                    //待付款商品图片
    private LinearLayout bottomLL;                  //待付款最底部布局
    private LinearLayout waitPayLL;                 //待付款布局

    private Context context;                        //上下文
    /**
     * Unlike the other order holders, this is the raw goods entry; onClick reads its id when
     * shopRL is clicked.
     */
    private MyOrderAllDBJ.DataBean.ListBeanX.ListBean mData;         //相应数据类

    private Button surePayBtn;                      //确认付款

    private View view;

    public MyOrderWaitPayNewVH(View itemView, Context context) {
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
        waitPayLL = (LinearLayout) itemView.findViewById(R.id.waitPayLL);
        surePayBtn = (Button) itemView.findViewById(R.id.surePayBtn);

        // bindHolder never touches these three, so they stay hidden on every row of this type.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitPayLL.setVisibility(View.GONE);

        // Both clicks go to onClick, which tells them apart by view id.
        surePayBtn.setOnClickListener(this);            /*确认付款*/
        shopRL.setOnClickListener(this);                /*跳订单详情*/

        view = itemView;
    }


    /*绑定数据*/
    public void bindHolder(MyOrderAllDBJ.DataBean.ListBeanX.ListBean data) {
        // A null entry leaves the views as the previous bind set them, which matters because
        // holders are recycled.
        if (data != null) {
            mData = data;

            // Only the goods' own fields are written: order number, the fixed status text, name,
            // both prices and count.
            formText.setText(data.getOrderNo());
            orderStatus.setText("等待买家付款");
            Picasso.with(context)
                    .load(data.getPrice())
                    .placeholder(R.mipmap.user_no_head_pic)   //有图之前的等待时候显示的图片
                    .error(R.mipmap.user_no_head_pic)         //加载失败时显示的图片
                    .into(shopImage);
            titleTT.setText(data.getName());
            // Both prices pass through DataUtil.saveString before the ¥ sign is prefixed.
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            // The count is shown after an x, so a count of 3 gives x3.
            shopNum.setText("x" + data.getCount());
        }
    }

    @Override
    public void onClick(View view) {
        // Each case only logs; the shopRL case logs the bound entry's id.
        switch (view.getId()) {
            case R.id.shopRL:
                /*跳转商品详情*/
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;
            case R.id.surePayBtn:
                /*确认付款*/
                Log.e("点击商品付款", "点击商品付款");
                break;
        }
    }
}
