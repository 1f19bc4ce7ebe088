/*
 * Fills a collection row for the plain mode with the name, size code, spec, new price,
 * struck-through old price and item image, and hides the checkbox. A tap on the info area opens
 * ShoppingDetailAty through IntentUtil with five fields of the row. bindHolder re-sets every view
 * and the click listener on each call, since a recycled holder still carries the previous row's
 * content.
 */
package com.dalnonor.coolgung_xy.my.mycollect;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung_xy.details.ShoppingDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyCollectAtyOneVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView titleTT, sizeTT, specTT, shopPrice, oldPrice;
    private CheckBox checkBox;
    private ImageView shopImage;
    private RelativeLayout rightInfoRL;

    public MyCollectAtyOneVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        sizeTT = (TextView) itemView.findViewById(R.id.sizeTT);
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
        specTT = (TextView) itemView.findViewById(R.id.specTT);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
        rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);
    }

    public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data) {
        // Hidden because this mode has no selection; the status 2 and 3 holders show theirs.
        checkBox.setVisibility(View.GONE);
        sizeTT.setText(data.getAttr_code());
        specTT.setText(data.getSpec_key());
        titleTT.setText(data.getName());
        shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // Adds strike-through to the paint's other flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Picasso shows default_bg1 while loading and bg_reall_bg if the load fails.
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(shopImage);
        // Set anew on each bind, so the click sends this row's data and not the data of a row the
        // holder showed earlier.
        rightInfoRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "收藏");
                // Keys and values go in pairs: shop_url with the link, shopId with the id,
                // shopTitle with the name, pic with the image and price with the new price.
                IntentUtil.intentFiveStringNF(context, ShoppingDetailAty.class, "shop_url", data.getHref(), "shopId", data.getId(), "shopTitle", data.getName(), "pic", data.getImg(), "price", data.getNew_price());
            }
        });
    }
}
