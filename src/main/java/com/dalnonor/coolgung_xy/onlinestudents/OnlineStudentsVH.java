/*
 * Binds one driving-school row: the school name, a ¥-prefixed price and a picture loaded with
 * Picasso. A click on the whole row opens OnlineStudentsDetailsAty for that school's id and sign
 * flag. A missing image falls back to a local background, and default_bg1 shows while loading.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;
import com.dalnonor.coolgung_xy.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class OnlineStudentsVH extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView drivingSchoolPic;
    private TextView schoolName;
    private TextView schoolPrice;
    /**
     * Keeps the row's root view so bindHolder can attach the click listener to the whole row.
     */
    private View view;

    public OnlineStudentsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        schoolName = (TextView) itemView.findViewById(R.id.schoolName);
        schoolPrice = (TextView) itemView.findViewById(R.id.schoolPrice);
        drivingSchoolPic = (ImageView) itemView.findViewById(R.id.drivingSchoolPic);
        view = itemView;
    }

    public void bindHolder(final OnLineCarListDBJ.DataBean.ListBean data) {
        schoolName.setText(data.getDsname());

        schoolPrice.setText("¥"+ DataUtil.saveString(data.getPrice()));


        // The null test comes first so isEmpty never runs on null. Both branches use bg_reall_bg
        // as the error picture, so a failed URL load looks the same as a missing image.
        if (data.getImg() == null || data.getImg().isEmpty()) {
            Picasso.with(context)
                    .load(R.mipmap.bg_reall_bg).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1)
                    .into(drivingSchoolPic);
        } else {
            Picasso.with(context)
                    .load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1)
                    .into(drivingSchoolPic);
        }


        // Set on every bind, so a recycled row opens the school it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "驾校");
                IntentUtil.intentTwoStringNF(context, OnlineStudentsDetailsAty.class, "driverId", data.getId(),"isSign",String.valueOf(data.getIssign()));
            }
        });
    }
}
