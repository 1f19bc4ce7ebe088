/*
 * Binds one sign-up entry to its row: title, start, end and creation times, place, a "¥"-prefixed
 * price, and an image loaded with Picasso. Tapping the row opens TalkingDetailAty with six string
 * extras taken from the same entry.
 */
package com.dalnonor.coolgung_xy.my.mycolloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.details.TalkingDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class MyColloquiaSignUpVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView titleTT, addressTT, priceTT, sendTimeTT, startTT, endTT;
    private ImageView showPic;
    private View view;

    /**
     * Looks up the child views once per holder, so each bind only sets their values.
     */
    public MyColloquiaSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        addressTT = (TextView) itemView.findViewById(R.id.addressTT);
        priceTT = (TextView) itemView.findViewById(R.id.priceTT);
        sendTimeTT = (TextView) itemView.findViewById(R.id.sendTimeTT);
        startTT = (TextView) itemView.findViewById(R.id.startTT);
        endTT = (TextView) itemView.findViewById(R.id.endTT);
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    public void bindHolder(final MyColloquiaSignUpDBJ.DataBean.ListBean data) {
        titleTT.setText(data.getTitle());
        startTT.setText(data.getStart_time());
        endTT.setText(data.getEnd_time());
        sendTimeTT.setText(data.getCreate_time());
        addressTT.setText(data.getActivity_place());
        // The price passes through DataUtil.saveString before the currency sign is prefixed.
        priceTT.setText("¥" + DataUtil.saveString(data.getPrice()));
        // The same drawable shows while the image loads and when loading fails.
        Picasso.with(context).load(data.getImg()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        // The listener is replaced on every bind and captures the final data, so a recycled row
        // opens the entry it last showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras go in key/value pairs; issign goes through String.valueOf, and the place
                // is passed under "talkingContent".
                IntentUtil.intentSixStringNF(context, TalkingDetailAty.class,
                        "talk_url", data.getHref(),
                        "issign", String.valueOf(data.getIssign()),
                        "status", data.getStatus(),
                        "collorId", data.getId(),
                        "talkingTitle", data.getTitle(),
                        "talkingContent", data.getActivity_place());
            }
        });
    }
}
