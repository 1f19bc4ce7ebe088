/*
 * Binds one news list entry to a row: its title, source, release time and an image loaded with
 * Picasso. A tap on the row opens NewsDetailAty with the entry's link, id, title and source. The
 * child views are looked up once in the constructor and reused on each bind as the holder is
 * recycled.
 */
package com.dalnonor.coolgung_xy.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;
import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class NewsNewVH extends RecyclerView.ViewHolder {
    private TextView title,fromText,fromHintText,yearMonthText,momentText;
    private ImageView showPic;
    private View view;
    private Context context;

    public NewsNewVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        title = (TextView)itemView.findViewById(R.id.title);
        fromHintText = (TextView)itemView.findViewById(R.id.fromHintText);
        fromText = (TextView)itemView.findViewById(R.id.fromText);
        yearMonthText = (TextView)itemView.findViewById(R.id.yearMonthText);
        momentText = (TextView)itemView.findViewById(R.id.momentText);
        showPic = (ImageView)itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    public void bindHolder(final NewsListDBJ.DataBean.ListBean data){
        title.setText(data.getTitle());
        fromText.setText(data.getSource());
        fromHintText.setText("来源：");
        // The shared item layout's date field is hidden for these entries; only the release time
        // is shown.
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getRele_time());
        // If DataUtil.notNull accepts the image value, the URL is loaded with default_bg1 while
        // loading and bg_reall_bg on failure. Otherwise no_banner fills all three roles.
        if (DataUtil.notNull(data.getImg())){
            Picasso.with(context)
                    .load(data.getImg())
                    .error(R.mipmap.bg_reall_bg)
                    .placeholder(R.drawable.default_bg1)
                    .into(showPic);
        } else {
            Picasso.with(context)
                    .load(R.drawable.no_banner)
                    .error(R.drawable.no_banner)
                    .placeholder(R.drawable.no_banner)
                    .into(showPic);
        }


        // A new listener is set on every bind, so a recycled row opens the entry it now shows and
        // not an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is sent under the newsContent key.
                IntentUtil.intentFourStringNF(context, NewsDetailAty.class,
                        "new_url",data.getHref(),
                        "newsId",data.getId(),
                        "newTitle",data.getTitle(),
                        "newsContent",data.getSource()
                        );
            }
        });
    }

}
