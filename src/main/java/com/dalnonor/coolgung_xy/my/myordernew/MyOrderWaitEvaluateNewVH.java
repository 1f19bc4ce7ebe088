/*
 * Holds one goods row of an order whose trade is complete and awaits a review, filled from a
 * MyOrderAllDB row carrying the order's number, goods count, total and first/last flags. The
 * constructor finds every view, hides the title, bottom and review parts, and registers itself as
 * the click listener. bindHolder then shows the title only on the order's first goods and the
 * bottom parts only on its last, so each order reads as one block of rows. Clicks are only logged.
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

/*交易完成，待评价*/
public class MyOrderWaitEvaluateNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView formText;                      //待评价订单号
    private TextView orderStatus;                   //待评价订单状态
    private TextView titleTT;                       //待评价商品名称
    private TextView shopPrice;                     //待评价商品新价格
    private TextView oldPrice;                      //待评价商品旧价格
    private TextView shopNum;                       //待评价商品X数量
    private TextView shopInfoTT;                    //待评价商品总多少件
    private TextView endMoneyTT;                    //待评价商品总价格
    private RelativeLayout titleRL;                 //待评价订单号+状态
    private RelativeLayout shopRL;                  //待评价商品点击跳转
    private ImageView shopImage;                    //待评价商品图片
    private LinearLayout bottomLL;                  //待评价最底部布局
    private LinearLayout waitEvaluateLL;            //待评价布局

    private Context context;                        //上下文
    /**
     * Set by bindHolder when data is non-null; the shopRL click reads its id.
     */
    private MyOrderAllDB mData;                     //相应数据类

    private Button watchBtn;                        //查看物流
    private Button evaluateBtn;                     //立即评价


    private View view;

    public MyOrderWaitEvaluateNewVH(View itemView, Context context) {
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
        waitEvaluateLL = (LinearLayout) itemView.findViewById(R.id.waitEvaluateLL);
        watchBtn = (Button) itemView.findViewById(R.id.watchBtn);
        evaluateBtn = (Button) itemView.findViewById(R.id.evaluateBtn);

        /*待评价默认消失的部分*/
        bottomLL.setVisibility(View.GONE);
        // Kept hidden until bindHolder decides from the row's flags which parts this goods shows.
        titleRL.setVisibility(View.GONE);
        waitEvaluateLL.setVisibility(View.GONE);

        // One listener serves all three views; onClick tells them apart by view id.
        shopRL.setOnClickListener(this);                /*跳订单详情*/
        watchBtn.setOnClickListener(this);              /*查看物流*/
        evaluateBtn.setOnClickListener(this);           /*立即评价*/

        view = itemView;
    }

    /*绑定数据*/
    public void bindHolder(MyOrderAllDB data) {
        // A null row changes nothing, so the views keep whatever the previous bind showed.
        if (data != null) {
            mData = data;

            /*订单中的第一个商品显示标题布局*/
            if (data.getItemPosition() == 0) {
                // Both branches set visibility because holders are recycled: a row once used for
                // an order's first goods would otherwise keep its title when bound to a later
                // goods.
                titleRL.setVisibility(View.VISIBLE);
            } else {
                titleRL.setVisibility(View.GONE);
            }
            // overPosition is 1 only on the order's last goods, so the review buttons, count and
            // total appear once per order under its final row; a single-goods order shows title
            // and bottom together.
            if (1 == (data.getOverPosition())) {
                /*待评价布局*/
                waitEvaluateLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
            } else {
                waitEvaluateLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
            }

            /*数据*/
            formText.setText(data.getOrderNo());
            // The status text is fixed for this holder rather than read from the row.
            orderStatus.setText("交易成功");
            Picasso.with(context)
                    .load(data.getPrice())
                    .placeholder(R.mipmap.user_no_head_pic)   //有图之前的等待时候显示的图片
                    .error(R.mipmap.user_no_head_pic)         //加载失败时显示的图片
                    .into(shopImage);
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x" + data.getCount());
            // positionSize is the order's goods count and listTotal_money its total, both copied
            // from the order onto each row, so 3 goods give 共3件商品 on every row of that order.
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
            case R.id.evaluateBtn:
                /*立即评价*/
                Log.e("评分", "评分");
                break;
        }
    }
}
