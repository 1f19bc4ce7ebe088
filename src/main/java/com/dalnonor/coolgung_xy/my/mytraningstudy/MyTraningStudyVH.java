/*
 * Fills a training study row with title, creation time, ¥-prefixed price and picture, and opens
 * TravelDetailAty for that entry when the row is tapped.
 */
package com.dalnonor.coolgung_xy.my.mytraningstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyTraningStudyVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView titleTT;
    private TextView signUpTimeTT;
    private TextView price;
    private ImageView showPic;
    private View view;

    public MyTraningStudyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        signUpTimeTT = (TextView) itemView.findViewById(R.id.signUpTimeTT);
        price = (TextView) itemView.findViewById(R.id.price);
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    public void bindHolder(final MyTraningStudyDBJ.DataBean.ListBean data) {
        titleTT.setText(data.getTitle());
        signUpTimeTT.setText(data.getCreate_time());
        price.setText("¥"+ DataUtil.saveString(data.getPrice()));
        // The same default image is shown while loading and when loading fails.
        Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes six key and value pairs to the detail screen: the link, the id, the
                // sign-up flag converted to a string, the status, an empty travelContent and the
                // title.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId(),"issign",String.valueOf(data.getIssign()),"status",data.getStatus(),"travelContent",""
                ,"travelTitle",data.getTitle());
            }
        });
    }
}
