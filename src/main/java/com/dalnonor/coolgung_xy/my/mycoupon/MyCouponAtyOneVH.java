/*
 * Binds a coupon's price, info and "start ~ end" date range to a row whose click only logs. Within
 * MyCouponAtyAdp the same name resolves to that adapter's inner class, so that adapter does not
 * create this one.
 */
package com.dalnonor.coolgung_xy.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

public class MyCouponAtyOneVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView couponPrice, tagTT, timeTT;
    private View view;

    public MyCouponAtyOneVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
        tagTT = (TextView) itemView.findViewById(R.id.tagTT);
        timeTT = (TextView)itemView.findViewById(R.id.timeTT);
        view = itemView;
    }

    public void bindHolder(final MyCouponDB data) {
        // The price is shown exactly as returned, without the DataUtil formatting the other coupon
        // holders apply.
        couponPrice.setText(data.getPrice());
        tagTT.setText(data.getInfo());
        timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart())+" ~ "+DataUtil.getDateToCoupon(data.getTimeEnd()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs the tap; nothing is reported to a caller.
                Log.e("点击了条目", "优惠券");
            }
        });
    }
}
