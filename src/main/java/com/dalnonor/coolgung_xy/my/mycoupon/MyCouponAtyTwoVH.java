/*
 * Binds the type-2 coupon row: the price, run through DataUtil.saveString and then
 * DataUtil.clearString, the info text, and the "start ~ end" date range. It sets no click handler,
 * so tapping these rows does nothing here.
 */
package com.dalnonor.coolgung_xy.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

public class MyCouponAtyTwoVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice, tagTT, timeTT;
    private View view;

    /**
     * Looks up the three text views once per holder, so each bind only sets their text.
     */
    public MyCouponAtyTwoVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
        tagTT = (TextView) itemView.findViewById(R.id.tagTT);
        timeTT = (TextView) itemView.findViewById(R.id.timeTT);
        view = itemView;
    }

    public void bindHolder(final MyCouponDB data) {
        couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
        tagTT.setText(data.getInfo());
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart()) + " ~ " + DataUtil.getDateToCoupon(data.getTimeEnd()));
    }
}
