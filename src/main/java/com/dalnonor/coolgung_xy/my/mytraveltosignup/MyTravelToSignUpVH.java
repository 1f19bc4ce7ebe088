/*
 * Binds one signed-up trip to a row. It shows the title, the participant count followed by 人, the
 * type, the departure time followed by 出发, a cover image loaded with Picasso, and the price
 * prefixed with ¥. Tapping the row opens TravelDetailAty through IntentUtil, passing six named
 * string extras taken from the same entry.
 */
package com.dalnonor.coolgung_xy.my.mytraveltosignup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

/**
 * 功能: 我的-我的旅行-我报名的旅行-VH
 */

public class MyTravelToSignUpVH extends RecyclerView.ViewHolder {

    private Context context;
    private TextView timeGo, informationContent, firstText, payLabel, titleTT;
    private ImageView showPic;
    private View view;

    public MyTravelToSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        firstText = (TextView) itemView.findViewById(R.id.firstText);
        timeGo = (TextView) itemView.findViewById(R.id.timeGo);
        informationContent = (TextView) itemView.findViewById(R.id.informationContent);
        payLabel = (TextView) itemView.findViewById(R.id.payLabel);
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        // Keeps the whole row so that bindHolder can attach the click listener to it.
        view = itemView;
    }

    public void bindHolder(final MyTravelToSignUpDBJ.DataBean.ListBean data) {
        titleTT.setText(data.getTitle());
        informationContent.setText(data.getPeople_number() + "人");
        firstText.setText(data.getType());
        timeGo.setText(data.getDepart_time() + "出发");
        // Picasso shows user_no_head_pic while the image loads and again if loading fails.
        Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        // DataUtil.saveString formats the price before the currency sign is added in front.
        payLabel.setText("¥" + DataUtil.saveString(data.getPrice()));

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // entry it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "优惠券");
                // The extras use the keys travel_url, travelId, issign, status, travelContent and
                // travelTitle. issign is converted with String.valueOf, and travelContent is
                // always an empty string.
                IntentUtil.intentSixStringNF(context, TravelDetailAty.class, "travel_url", data.getHref(), "travelId", data.getId(),
                        "issign", String.valueOf(data.getIssign()),"status",data.getStatus(),"travelContent","","travelTitle",data.getTitle());
            }
        });
    }
}
