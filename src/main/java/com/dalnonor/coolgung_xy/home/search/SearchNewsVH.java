/*
 * Shows one news search result. The constructor caches the row's views, and bindHolder fills the
 * title, source and release time and loads the picture with Picasso. It also makes the row open
 * NewsDetailAty with four string extras: the link, the id, the title and the source, with the
 * source under the key newsContent.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchNewsVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView title;
    private TextView fromHintText;
    private TextView fromText;
    private TextView yearMonthText;
    private TextView momentText;
    private ImageView showPic;
    private View view;

    public SearchNewsVH(View itemView,Context context) {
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

    public void bindHolder(final NewsSearchDBJ.DataBean.ListBean data){
        title.setText(data.getTitle());
        fromText.setText(data.getSource());
        // The label text and the hidden year-month view are set on each bind, so every row,
        // whether new or recycled, ends in the same state. Only momentText carries the release
        // time.
        fromHintText.setText("来源：");
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getRele_time());
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(showPic);

        // The listener is set on each bind so that a recycled row's click uses the item now bound
        // to it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtil.intentFourStringNF(context, NewsDetailAty.class,"new_url",data.getHref(),"newsId",data.getId(),"newTitle",data.getTitle(),"newsContent",data.getSource());
            }
        });
    }
}
