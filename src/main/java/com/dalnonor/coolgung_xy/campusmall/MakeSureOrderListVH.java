/*
 * View holder for one row of the order-confirmation goods list. The constructor looks up the image
 * and text views once, and bindHolder fills them from an order-goods bean on every bind. Prices
 * get a ¥ prefix, the old price is struck through, and the quantity shows as X followed by the
 * count.
 */
package com.dalnonor.coolgung_xy.campusmall;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class MakeSureOrderListVH extends RecyclerView.ViewHolder {
    private Context context;
    private View view;
    private ImageView shopImage;
    private TextView titleTT;
    private TextView sizeTT;
    private TextView specTT;
    private TextView shopPrice;
    private TextView oldPrice;
    private TextView shopNum;

    /**
     * The context is kept for Picasso in bindHolder, and the view lookups expect the ids of the
     * item_my_order_make_sure_item layout that the adapter inflates.
     */
    public MakeSureOrderListVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        shopImage = itemView.findViewById(R.id.shopImage);
        sizeTT = itemView.findViewById(R.id.sizeTT);
        specTT = itemView.findViewById(R.id.specTT);
        titleTT = itemView.findViewById(R.id.titleTT);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopNum = itemView.findViewById(R.id.shopNum);
    }

    public void bindHolder(CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean data) {
        // 设置TextView字体中间划线
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The no_banner drawable shows while the image loads and also when loading fails.
        Picasso.with(context).load(data.getImg()).placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(shopImage);
        sizeTT.setText(data.getAttr_code());
        specTT.setText(data.getSpec_key());
        titleTT.setText(data.getName());
        shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // For example, a count of 3 displays as X3.
        shopNum.setText("X" + data.getCount());
        // A new listener replaces the previous one on each bind, and clicking the row only writes
        // a log entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了 商品", "5555");

            }
        });
    }
}
