/*
 * Shows one driving-school search result. The constructor caches the row's name, price and picture
 * views once. bindHolder fills them from a result item and makes the whole row open
 * OnlineStudentsDetailsAty, passing the item's id under the key driverId.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung_xy.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchCarVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView schoolName;
    private TextView schoolPrice;
    private ImageView drivingSchoolPic;
    private View view;
    public SearchCarVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        schoolName = (TextView) itemView.findViewById(R.id.schoolName);
        schoolPrice = (TextView) itemView.findViewById(R.id.schoolPrice);
        drivingSchoolPic = (ImageView) itemView.findViewById(R.id.drivingSchoolPic);
        view = itemView;
    }

    public void bindHolder(final OnlineCarSearchDBJ.DataBean.ListBean data){
        schoolName.setText(data.getDsname());
        schoolPrice.setText("¥"+ DataUtil.saveString(data.getPrice()));
        // Picasso shows default_bg1 while the image loads and bg_reall_bg if the load fails.
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(drivingSchoolPic);
        // The listener is replaced on every bind because recycled holders move between items. The
        // final data captured here keeps each click tied to the item currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","驾校");
                IntentUtil.intentStringNoF(context, OnlineStudentsDetailsAty.class,"driverId",data.getId());
            }
        });
    }
}
