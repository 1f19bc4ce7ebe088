/*
 * Shows one product line of an order that is waiting for the buyer to receive it, as a row in a
 * RecyclerView. The constructor finds the row's views, strikes through the old price, hides the
 * header, bottom total and action bar, and registers the holder as click listener for the product
 * area and both buttons. bindHolder then uses the item's position flags to decide which of those
 * sections this row shows, and fills in the order number, fixed status text, image, prices,
 * quantity and totals. onClick tells the three clickable views apart by id and only writes log
 * lines.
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

/**
 * One listener instance serves every clickable view in the row, so onClick must branch on the
 * clicked view's id.
 */
public class MyOrderWaitReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView shopImage;
    private TextView formText, orderStatus, titleTT, shopPrice, oldPrice, shopNum, shopInfoTT, endMoneyTT;
    private Button watchBtn, sureReceiveBtn;
    private RelativeLayout titleRL, shopRL;
    private LinearLayout bottomLL, waitReceivingLL, hintLine;

    /**
     * Order item from the last bindHolder call with non-null data; onClick reads its id.
     */
    private MyOrderAllDB mData;

    private Context context;
    private View view;

    public MyOrderWaitReceivingVH(View itemView, Context mContext) {
        super(itemView);

        context = mContext;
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
        // Adds strike-through to the paint's other flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        waitReceivingLL = itemView.findViewById(R.id.waitReceivingLL);

        watchBtn = itemView.findViewById(R.id.watchBtn);
        sureReceiveBtn = itemView.findViewById(R.id.sureReceiveBtn);

        // Start with the optional sections hidden; bindHolder reveals them according to the item's
        // flags.
        bottomLL.setVisibility(View.GONE);
        titleRL.setVisibility(View.GONE);
        waitReceivingLL.setVisibility(View.GONE);

        shopRL.setOnClickListener(this);
        watchBtn.setOnClickListener(this);
        sureReceiveBtn.setOnClickListener(this);
        view = itemView;
    }

    public void bindHolder(MyOrderAllDB data) {
        // A null item leaves every view as it was, including text left over from a previous bind
        // of this recycled row.
        if (data != null) {
            this.mData = data;
            // Position 0 shows the order header and 1 hides it; any other value keeps the
            // visibility this recycled view had from its last bind.
            if (data.getItemPosition() == 0) {//是否是第一个位置
                titleRL.setVisibility(View.VISIBLE);
            } else if (1 == data.getItemPosition()) {
                titleRL.setVisibility(View.GONE);
            }
            // Over position 1 shows the action bar and bottom total and hides the divider; 0 does
            // the reverse. So an order whose three lines are flagged 0, 0, 1 gets one footer,
            // under the third row.
            if (1 == data.getOverPosition()) {//1是最后一个区域包含
                waitReceivingLL.setVisibility(View.VISIBLE);
                bottomLL.setVisibility(View.VISIBLE);
                hintLine.setVisibility(View.GONE);
            } else if (0 == data.getOverPosition()) {//0是中间区域
                waitReceivingLL.setVisibility(View.GONE);
                bottomLL.setVisibility(View.GONE);
                hintLine.setVisibility(View.VISIBLE);
            }
            formText.setText(data.getOrderNo());
            orderStatus.setText("等待买家收货");
            //图片的地址
            Picasso.with(context).load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)
                    .error(R.mipmap.user_no_head_pic)
                    .into(shopImage);
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            // Quantity of this line, e.g. count 2 shows "x2"; the summary below uses the separate
            // positionSize value instead.
            shopNum.setText("x" + data.getCount());
            shopInfoTT.setText("共" + data.getPositionSize() + "件商品");
            endMoneyTT.setText("¥" + DataUtil.saveString(data.getListTotal_money()));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopRL://点击商品
                // Relies on mData having been set by an earlier bindHolder call.
                Log.e("点击商品订单详情？", "waitPay，waitPay，waitPay：：id::" + mData.getId());
                break;
            case R.id.watchBtn://查看物流
                Log.e("查看物流", "查看物流");
                break;
            case R.id.sureReceiveBtn://确认收货
                Log.e("确认收货", "确认收货");
                break;
        }
    }
}
