/*
 * Shows one travel search result in the training row layout, reusing its view ids. The constructor
 * caches the price, title and picture views, and bindHolder fills them. It also sets a click that
 * opens TravelDetailAty with six string extras.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchTravelVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView trainingPrice;
    private TextView showTitle;
    private ImageView trainingPreview;
    private View view;
    public SearchTravelVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        trainingPrice = (TextView) itemView.findViewById(R.id.trainingPrice);
        showTitle = (TextView) itemView.findViewById(R.id.showTitle);
        trainingPreview = (ImageView) itemView.findViewById(R.id.trainingPreview);
        view = itemView;
    }

    public void bindHolder(final TravelPlanSearchDBJ.DataBean.ListBean data){
        // Appends 元 after the price text, so a saveString result of 99 shows as 99元.
        trainingPrice.setText(DataUtil.saveString(data.getPrice())+"元");
        showTitle.setText(data.getTitle());
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(trainingPreview);
        // The listener is replaced on each bind so the click carries the item now shown.
        // travelContent is always sent as an empty string, and the sign flag goes through
        // String.valueOf.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","旅游详情");
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class,"travel_url",
                        data.getHref(),"travelId",data.getId(),"issign",String.valueOf(data.getIssign()),"status",data.getStatus(),"travelContent","","travelTitle",data.getTitle());

            }
        });
    }
}
