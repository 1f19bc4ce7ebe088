/*
 * View holder for one order-detail row. The constructor caches the image and text views of
 * item_my_order_make_sure_item, and bindHolder copies an OrderlistBean into them. Picasso loads
 * the bean's image, prices get a ¥ prefix with the old price struck through, and the quantity
 * shows as X plus the count. Clicking a row only logs.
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
import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class OrderDetailsVH extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView shopImage;
    private TextView titleTT;
    private TextView sizeTT;
    private TextView specTT;
    private TextView shopPrice;
    private TextView oldPrice;
    private TextView shopNum;
    private View view;

    /**
     * The context is stored for Picasso. Every lookup expects the ids of the row layout the
     * adapter inflates; a missing id leaves its field null, and bindHolder then fails when it
     * touches that view.
     */
    public OrderDetailsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        shopImage = itemView.findViewById(R.id.shopImage);
        titleTT = itemView.findViewById(R.id.titleTT);
        sizeTT = itemView.findViewById(R.id.sizeTT);
        specTT = itemView.findViewById(R.id.specTT);
        shopPrice = itemView.findViewById(R.id.shopPrice);
        oldPrice = itemView.findViewById(R.id.oldPrice);
        shopNum = itemView.findViewById(R.id.shopNum);

    }


    /**
     * Rebinds every field, because a reused holder still shows the previous item's text and image.
     * The strike-through flag is added to the paint's existing flags.
     */
    public void bindHolder(OrderDetailsDBJ.DataBean.OrderlistBean data) {
        // 设置TextView字体中间划线
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 加载图片
        Picasso.with(context).load(data.getImg()).placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(shopImage);

        // 加载标题
        titleTT.setText(data.getName());

        // 尺寸
        sizeTT.setText(data.getAttr_code());

        // 规格
        specTT.setText(data.getSpec_key());

        // 新价格
        shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        // 旧价格
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // 商品数量
        shopNum.setText("X" + data.getCount());
        // 整个Item 的 点击方法
        view.setOnClickListener(new View.OnClickListener() {
            // A fresh listener is created on every bind and replaces the previous one, so a
            // recycled row never keeps the listener of an earlier item.
            @Override
            public void onClick(View v) {
                Log.e("点击了 商品", "5555");


            }
        });
    }


}
