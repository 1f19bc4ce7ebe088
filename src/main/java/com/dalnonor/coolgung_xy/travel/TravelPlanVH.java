/*
 * Shows one travel plan row with a fixed sign-up label, the price, the title and a remote preview
 * image, and opens TravelDetailAty when tapped. The constructor finds the views once. bindHolder
 * refills them from a list entry on every bind by TravelPlanAdp.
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

public class TravelPlanVH extends RecyclerView.ViewHolder {
    private TextView trainingPrice, ljUseTT, showTitle;
    private ImageView trainingPreview;
    private Context context;
    private View view;

    public TravelPlanVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        trainingPrice = itemView.findViewById(R.id.trainingPrice);
        ljUseTT = itemView.findViewById(R.id.ljUseTT);
        showTitle = itemView.findViewById(R.id.showTitle);
        trainingPreview = itemView.findViewById(R.id.trainingPreview);
        this.view = itemView;
    }


    public void bindHolder(final TravelPlanListDBJ.DataBean.ListBean data) {
        // The label is the same constant text for every entry, whatever the data.
        ljUseTT.setText("立即报名");
        // The row shows DataUtil.saveString's result followed by 元; a result of "80" gives "80元".
        trainingPrice.setText(DataUtil.saveString(data.getPrice()) + "元");
        showTitle.setText(data.getTitle());
        // Picasso shows default_bg1 while the image loads and bg_reall_bg if loading fails.
        Picasso.with(context)
                .load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(trainingPreview);
        // Rebinding replaces the listener, so a reused row always opens the entry bound most
        // recently.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "旅游详情");
                // travelContent is sent as an empty string here, so the detail screen receives no
                // type text from this list.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId()
                        , "issign", data.getIssign(), "status", data.getStatus(), "travelContent", "", "travelTitle", data.getTitle());
            }
        });


    }
}
