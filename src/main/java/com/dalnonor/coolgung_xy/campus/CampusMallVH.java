/*
 * View holder for one mall item row. It looks up the title, price and image views once in the
 * constructor. bindHolder then fills them for each item and installs a click handler that opens
 * ShoppingDetailAty with that item's fields.
 */
package com.dalnonor.coolgung_xy.campus;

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

public class CampusMallVH extends RecyclerView.ViewHolder {

    private TextView campusTitle;
    private TextView newPrice;
    private TextView oldPrice;
    private ImageView previewPic;
    private Context context;
    private View view;

    public CampusMallVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        campusTitle = (TextView) itemView.findViewById(R.id.campusTitle);
        newPrice = (TextView) itemView.findViewById(R.id.newPrice);
        oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
        previewPic = (ImageView) itemView.findViewById(R.id.previewPic);
        // The whole row view is kept so that the click handler covers the entire item rather than
        // a single child view.
        view =itemView;
    }

    public void bindHolder(final CampusMallListDBJ.DataBean.ListBean data, final String isRob) {
        campusTitle.setText(data.getName());
        // Both prices pass through DataUtil.saveString and are then prefixed with the yuan sign.
        newPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
        oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
        // Adds the strike-through flag to the existing paint flags with a bitwise OR, so any other
        // flags already set on the old price stay set.
        oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso shows default_bg1 while the image loads and bg_reall_bg if the load fails.
        Picasso.with(context)
                .load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(previewPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","商城");
                // Passes six string extras as key/value pairs: the link, id, title, the adapter's
                // isRob value, the image and the new price. Each key must stay directly before its
                // value.
                IntentUtil.intentSixStringNF(context, ShoppingDetailAty.class
                        ,"shop_url",data.getHref(),"shopId",data.getId(),"shopTitle",data.getName(),"isRob",isRob,"pic",data.getImg(),"price",data.getNew_price());
            }
        });

    }
}
