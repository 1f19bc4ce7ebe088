/*
 * Shows one product line of an order in the wait-evaluate tab. The constructor looks up the views,
 * strikes through the old price, and hides the header, footer and button bar. It also routes
 * clicks on the product area and both buttons to onClick. bindHolder keeps the record for onClick,
 * sets the header and footer visibility from itemPosition and overPosition, and fills in the texts
 * and image.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.content.Context;
import android.graphics.Paint;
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

public class MyOrderWaitEvaluateVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView formText, orderStatus, titleTT, shopPrice, oldPrice, shopNum, shopInfoTT, endMoneyTT;
    private RelativeLayout titleRL, shopRL;
    private ImageView shopImage;
    private LinearLayout bottomLL, hintLine, waitEvaluateLL;
    private Button watchBtn, evaluateBtn;

    private Context context;

    public MyOrderWaitEvaluateVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        formText = itemView.findViewById(R.id.formText);
        orderStatus = itemView.findViewById(R.id.orderStatus);
        titleTT = itemView.findViewById(R.id.titleTT);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopNum = itemView.findViewById(R.id.shopNum);
        shopInfoTT = itemView.findViewById(R.id.shopInfoTT);
        endMoneyTT = itemView.findViewById(R.id.endMoneyTT);

        titleRL = itemView.findViewById(R.id.titleRL);
        shopRL = itemView.findViewById(R.id.shopRL);
        shopImage = itemView.findViewById(R.id.shopImage);
        bottomLL = itemView.findViewById(R.id.bottomLL);
        hintLine = itemView.findViewById(R.id.hintLine);
        // Adds strike-through to the existing paint flags, so any other flags already on the text
        // are kept.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        waitEvaluateLL = itemView.findViewById(R.id.waitEvaluateLL);
        watchBtn = itemView.findViewById(R.id.watchBtn);
        evaluateBtn = itemView.findViewById(R.id.evaluateBtn);

        // Header, footer and button bar start hidden until bindHolder decides to show them.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitEvaluateLL.setVisibility(View.GONE);
        shopRL.setOnClickListener(this);
        watchBtn.setOnClickListener(this);
        evaluateBtn.setOnClickListener(this);
        view = itemView;
    }

    private View view;

    /**
     * Record from the latest bind, read by onClick; it stays null until bindHolder receives a
     * non-null record.
     */
    private MyOrderAllDB mData;

    public void bindHolder(MyOrderAllDB data) {
        // A null record leaves every view as the previous bind set it.
        if (null != data) {

            mData = data;

            // itemPosition 0 shows the order header and 1 hides it; any other value keeps the
            // header as it was for the row this holder showed before.
            if (data.getItemPosition() == 0) {
                titleRL.setVisibility(View.VISIBLE);
            } else if (1 == data.getItemPosition()) {
                titleRL.setVisibility(View.GONE);
            }

            // overPosition 1 shows the button bar and footer and hides hintLine, 0 does the
            // reverse, and other values change none of the three.
            if (1 == data.getOverPosition()) {
                waitEvaluateLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            } else if (data.getOverPosition() == 0) {
                waitEvaluateLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }

            formText.setText(data.getOrderNo());
            orderStatus.setText("交易成功");
            // Picasso loads the image URL into shopImage, showing user_no_head_pic while loading
            // and if the load fails.
            Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(shopImage);
            titleTT.setText(data.getName());
            // Both prices are passed through DataUtil.saveString and prefixed with ¥.
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            shopNum.setText("x" + data.getCount());
            // The summary uses positionSize as the item count; e.g. 3 gives "共3件商品".
            shopInfoTT.setText("共" + data.getPositionSize() + "件商品");
            endMoneyTT.setText("¥" + DataUtil.saveString(data.getListTotal_money()));


        }
    }


    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; each branch only logs, and the shopRL branch includes
        // the bound record's id.
        switch (v.getId()) {
            case R.id.shopRL:
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;
            case R.id.watchBtn:
                Log.e("查看物流", "查看物流");
                break;
            case R.id.evaluateBtn:
                Log.e("评分", "评分");
                break;
            default:
                break;
        }
    }
}
