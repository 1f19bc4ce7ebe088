/*
 * Holds the views of one news row and fills them from an HnewsDB. It sets the title, tag and
 * source texts and two time strings that DataUtil formats from getCurrentTime. Picasso loads the
 * picture, with a placeholder while loading and a fallback image on error. Tapping the row opens
 * NewsDetailAty through IntentUtil.
 */
package com.dalnonor.coolgung_xy.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.HnewsDB;
import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

/**
 * 新闻列表条目的ViewHolder
 */

public class NewsVH extends RecyclerView.ViewHolder {
    /**
     * Used both for the Picasso load and for the click intent.
     */
    private Context context;
    private View view;
    private TextView title,fromHintText,fromText,yearMonthText,momentText;
    private ImageView showPic;

    public NewsVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        title = (TextView) itemView.findViewById(R.id.title);
        fromHintText = (TextView) itemView.findViewById(R.id.fromHintText);
        fromText = (TextView) itemView.findViewById(R.id.fromText);
        yearMonthText = (TextView) itemView.findViewById(R.id.yearMonthText);
        momentText = (TextView) itemView.findViewById(R.id.momentText);
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        view = itemView;

    }

    /**
     * Runs on every bind and replaces the row's click listener each time. The listener passes a
     * fixed address under the key new_url, not a value taken from data.
     */
    public void bindHolder(final HnewsDB data){
        title.setText(data.getTitle());
        fromText.setText(data.getTagFrom());
        fromHintText.setText(data.getTag());
        // Both time fields are formatted from the same getCurrentTime value by two different
        // DataUtil helpers.
        yearMonthText.setText(DataUtil.getDateToTime(data.getCurrentTime()));
        momentText.setText(DataUtil.getDateToHMS(data.getCurrentTime()));
        Picasso.with(context).load(data.getImage())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1).into(showPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentStringNoF(context, NewsDetailAty.class, "new_url", "http://203.0.113.10:8020/site/views/training/detail.html?__hbt=1513129867882");
            }
        });
    }
}
