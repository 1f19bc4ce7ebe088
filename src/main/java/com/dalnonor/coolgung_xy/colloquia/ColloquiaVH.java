/*
 * Holds the views of one item_news_item row and fills them from a ListBean. The adapter calls
 * bindHolder on each bind. It sets the title, place, time and picture, and installs a click
 * handler that opens TalkingDetailAty with the item's fields.
 */
package com.dalnonor.coolgung_xy.colloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung_xy.details.TalkingDetailAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class ColloquiaVH extends RecyclerView.ViewHolder {
    private Context context;
    private TextView title;//标题
    private TextView fromHintText;//发表与
    private TextView fromText;//部门名
    private TextView momentText;//时间文本
    private TextView yearMonthText;//年月
    private ImageView showPic;
    private View view;

    public ColloquiaVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        title = (TextView) itemView.findViewById(R.id.title);
        fromHintText = (TextView) itemView.findViewById(R.id.fromHintText);
        fromText = (TextView) itemView.findViewById(R.id.fromText);
        momentText = (TextView) itemView.findViewById(R.id.momentText);
        yearMonthText = (TextView) itemView.findViewById(R.id.yearMonthText);
        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    //绑定数据
    public void bindHolder(final ColloquiaListDBJ.DataBean.ListBean data) {
        title.setText(data.getTitle());
        // Only some of the layout's text views are used for this list: the place goes into
        // fromHintText and the time into momentText, while fromText and yearMonthText are hidden.
        fromText.setVisibility(View.GONE);
        fromHintText.setText(data.getActivity_place());
        yearMonthText.setVisibility(View.GONE);
        momentText.setText(data.getActivity_time());
        // no_banner shows while the image loads and stays if loading fails.
        Picasso.with(context)
                .load(data.getImg())
                .error(R.drawable.no_banner)
                .placeholder(R.drawable.no_banner)
                .into(showPic);
        // The listener is replaced on every bind, so a recycled row opens the item it was last
        // bound to; data is final so the click handler can read it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes six key/value pairs as strings. issign goes through String.valueOf, and
                // the activity place is sent again as talkingContent.
                IntentUtil.intentSixStringNF(context, TalkingDetailAty.class,"talk_url",data.getHref(),"issign",String.valueOf(data.getIssign()),"status",data.getStatus(),
                        "collorId",data.getId(),"talkingTitle",data.getTitle(),"talkingContent",data.getActivity_place());

                Log.e("点击了条目","座谈会");
            }
        });

    }

}
