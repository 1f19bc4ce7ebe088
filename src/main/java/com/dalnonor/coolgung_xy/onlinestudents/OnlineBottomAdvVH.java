/*
 * Binds one bottom advert row. It loads the entry's picture into showPic with Picasso, falling
 * back to a local picture, and makes the picture open OnlineStudentsMoreAty.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung_xy.home.OnlineStudentsMoreAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class OnlineBottomAdvVH extends RecyclerView.ViewHolder {

    private ImageView showPic;
    private Context context;


    public OnlineBottomAdvVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
    }

    /**
     * Runs on every bind, so a recycled holder gets a new picture request and a fresh click
     * listener each time.
     */
    public void bindHolder(OnLineCarBottomAdvDBJ.DataBean data) {

        // Only null or a blank value takes the local picture directly. Any other value goes to Picasso,
        // which shows the same picture while loading and on failure.
        if (DataUtil.notNull(data.getImg())) {
            Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        } else {
            // Picasso drops any earlier request for the same ImageView when into() is called.
            // Loading the local resource through Picasso stops an older URL load from a previous
            // bind overwriting this picture.
            Picasso.with(context).load(R.mipmap.user_no_head_pic).into(showPic);

        }

        // The click ignores data, so every advert opens OnlineStudentsMoreAty with the same
        // title_name extra.
        showPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intentStringNoF(context,OnlineStudentsMoreAty.class,"title_name","网上学车");
            }
        });
    }


}
