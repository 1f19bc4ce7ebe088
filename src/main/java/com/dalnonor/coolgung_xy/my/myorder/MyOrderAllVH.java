/*
 * Binds a MyOrderAllDB record into a row, showing its price text and attaching a click listener.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;

public class MyOrderAllVH extends RecyclerView.ViewHolder {

    private TextView couponPrice, tagTT, timeTT;
    private Context context;

    public MyOrderAllVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        couponPrice = itemView.findViewById(R.id.couponPrice);
        tagTT = itemView.findViewById(R.id.tagTT);
        timeTT = itemView.findViewById(R.id.timeTT);
        view = itemView;
    }

    private View view;

    public void bindHolder(MyOrderAllDB data) {
        // getPrice is shown as returned, with no currency prefix or formatting.
        couponPrice.setText(data.getPrice());


        // The listener is replaced on each bind and only writes a log entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "优惠券");
            }
        });

    }
}
