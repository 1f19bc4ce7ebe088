/*
 * Binds one shopping cart item row: name, new price and crossed-out old price with a ¥ prefix,
 * quantity and picture. It also sets up a checkbox whose changes go out through the
 * CheckPositionCB set by CheckPositionCallBack. Tapping the right-hand info area flips the
 * checkbox, which in turn fires the checked-change listener, so both taps and direct checkbox
 * clicks reach the callback. bindHolder resets the box to unchecked on every bind.
 */
package com.dalnonor.coolgung_xy.my.myshoppingcar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.callback.CheckPositionCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

/**
 * 购物车里面的组内视图
 */

public class MyShoppingCarOneVH extends RecyclerView.ViewHolder {
    private Context context;

    private TextView titleTT;
    private CheckBox checkBox;
    private TextView shopPrice;
    private TextView shopNum;
    private TextView oldPrice;
    private ImageView shopImage;
    private RelativeLayout rightInfoRL;
    private CheckPositionCB checkPositionCB;
    public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
        this.checkPositionCB = checkPositionCB;
    }

    public MyShoppingCarOneVH(final View itemView, Context context) {
        super(itemView);
        this.context = context;

        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
        shopNum = (TextView) itemView.findViewById(R.id.shopNum);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
        rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);
    }

    /**
     * When data is null nothing is set, so the views keep whatever an earlier bind put there.
     */
    public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data) {
        if (data != null) {
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            shopNum.setText("X" + data.getCount());
            // Adds the strike-through flag on top of the existing paint flags instead of replacing
            // them.
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(shopImage);
            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目", "商品详情--要有id");
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }else{
                        checkBox.setChecked(true);
                    }
                }
            });
            // The old listener is removed before unchecking, so resetting a reused row does not
            // send a callback for the item it showed before. The new listener is attached only
            // afterwards.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sends code 201 with the boolean opposite to the box state: checking sends
                    // false and unchecking sends true. The item id and goods id go along as
                    // integers.
                    if (isChecked) {
                        checkPositionCB.sendCheck("201", false,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }else{
                        checkPositionCB.sendCheck("201", true,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }
                }
            });


        }
    }
}
