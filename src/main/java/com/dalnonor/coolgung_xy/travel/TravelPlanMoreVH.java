/*
 * Shows one travel plan row with price, title, type, departure time and a remote image, and opens
 * TravelDetailAty when the row is tapped. The constructor looks up the row's views once and keeps
 * them. bindHolder fills those views from a list entry each time the adapter binds this holder to
 * a position.
 */
package com.dalnonor.coolgung_xy.travel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TravelPlanMoreVH extends RecyclerView.ViewHolder {
    private TextView titleTxt, firstText, timeGo, price;
    private ImageView showPic;
    private Context context;
    private View view;

    public TravelPlanMoreVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTxt = itemView.findViewById(R.id.titleTxt);
        firstText = itemView.findViewById(R.id.firstText);
        timeGo = itemView.findViewById(R.id.timeGo);
        price = itemView.findViewById(R.id.price);
        showPic = itemView.findViewById(R.id.showPic);
        this.view = itemView;
    }


    public void bindHolder(final TravelPlanListDBJ.DataBean.ListBean data) {
        // The price text is whatever DataUtil.saveString returns, followed by 元; if it returns
        // "199", the row shows "199元".
        price.setText(DataUtil.saveString(data.getPrice()) + "元");
        titleTxt.setText(data.getTitle());
        firstText.setText(data.getType());
        timeGo.setText(data.getDepart_time());
        // Picasso shows default_bg1 while the image loads and bg_reall_bg if the load fails.
        Picasso.with(context)
                .load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(showPic);
        // Each bind sets a new listener that replaces the previous one, so a recycled row opens
        // the entry it was bound to last, reached through the final parameter.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "旅游详情");
                // Sends six string extras to the detail screen. This row sends the entry's type as
                // travelContent, whereas TravelPlanVH sends an empty string under that key.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId()
                        , "issign", data.getIssign(), "status", data.getStatus(), "travelTitle", data.getTitle(), "travelContent", data.getType());
            }
        });


    }
}
