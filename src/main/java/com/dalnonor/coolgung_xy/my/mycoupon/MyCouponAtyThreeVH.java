/*
 * Binds a coupon's price, run through DataUtil.saveString and then DataUtil.clearString, and its
 * date range to the type-1 row. It shows no info text and sets no click handler.
 */
package com.dalnonor.coolgung_xy.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

public class MyCouponAtyThreeVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice, timeTT;
    private View view;

    public MyCouponAtyThreeVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
        timeTT = (TextView) itemView.findViewById(R.id.timeTT);
        view = itemView;
    }

    public void bindHolder(final MyCouponDB data) {
        couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
        // Both ends of the range are formatted by DataUtil.getDateToCoupon and joined with " ~ ".
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart()) + " ~ " + DataUtil.getDateToCoupon(data.getTimeEnd()));
    }
}
