/*
 * Shows one campus-mall search result. The constructor caches the title, the two price views and
 * the picture. bindHolder shows the name, the new price and a struck-through old price, each with
 * a ¥ prefix. It also loads the picture with Picasso and makes the row open ShoppingDetailAty.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.details.ShoppingDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchShopVH extends RecyclerView.ViewHolder{
    private Context context;

    private TextView campusTitle;
    private TextView newPrice;
    private TextView oldPrice;
    private ImageView previewPic;
    private View view;
    public SearchShopVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        campusTitle = (TextView) itemView.findViewById(R.id.campusTitle);
        newPrice = (TextView) itemView.findViewById(R.id.newPrice);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        previewPic = (ImageView) itemView.findViewById(R.id.previewPic);
        view = itemView;
    }

    public void bindHolder(final CampusMallListDBJ.DataBean.ListBean data){
        campusTitle.setText(data.getName());
        // Both prices pass through DataUtil.saveString before the ¥ sign is prepended, so the text
        // is ¥ followed by whatever that call returns.
        newPrice.setText("¥"+ DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥"+ DataUtil.saveString(data.getOld_price()));
        // Adds strike-through to the paint's other flags. Repeating this on each bind gives the
        // same result.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(previewPic);

        // The click sends five string extras: the link, the id, the name, the image address and
        // the new price. The image and price are the same ones shown in this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","商城");
                IntentUtil.intentFiveStringNF(context, ShoppingDetailAty.class,"shop_url",data.getHref(),"shopId",data.getId(),"shopTitle",data.getName(),"pic",data.getImg(),"price",data.getNew_price());

            }
        });

    }
}
