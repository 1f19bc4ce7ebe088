/*
 * Shows reply entries in a RecyclerView, one row per reply with the author's avatar, name, time
 * and text, plus up to two nested sub-replies. Callers fill the shared datas list through addList
 * or clearList and then refresh the view themselves. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the entry at each position to the row holder. The holder's bindHolder
 * fills the views and wires taps that open CircleTalkDetailsAty with the entry's id.
 */
package com.dalnonor.coolgung_xy.circle.mycircle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleGetReplyDBJ;
import com.dalnonor.coolgung_xy.details.CircleTalkDetailsAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyCircleDetailAdp extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list for every row. It is public and also returned by getData, so changes made
     * outside go straight into what the adapter shows.
     */
    public List<CircleGetReplyDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public MyCircleDetailAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for new rows to appear.
     */
    public void addList(List<CircleGetReplyDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<CircleGetReplyDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_circle_detail_item,parent,false);
        return new MyCircleDetailReplyVH(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyCircleDetailReplyVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches yield datas.size(), so the count is just the list size, and 0 when the
        // list is empty.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Holds the views of one reply row. Holders are recycled, so bindHolder must set each view's
     * state again for every entry it receives.
     */
    class MyCircleDetailReplyVH extends RecyclerView.ViewHolder {

        private View view;
        private Context context;
        private ImageView showHead;
        private TextView userName;
        private TextView oneTT;
        private TextView twoTT;
        private TextView threeTT;
        private LinearLayout replyLL;
        private TextView sendTime;
        private TextView tv_content;
        private LinearLayout showMoreLL;

        public MyCircleDetailReplyVH(View itemView,Context context) {
            super(itemView);
            this.context = context;
            showHead = itemView.findViewById(R.id.showHead);
            userName = itemView.findViewById(R.id.userName);
            oneTT = itemView.findViewById(R.id.oneTT);
            twoTT = itemView.findViewById(R.id.twoTT);
            threeTT = itemView.findViewById(R.id.threeTT);
            replyLL = itemView.findViewById(R.id.replyLL);
            sendTime = itemView.findViewById(R.id.sendTime);
            tv_content = itemView.findViewById(R.id.tv_content);
            showMoreLL = itemView.findViewById(R.id.showMoreLL);
            view = itemView;
        }

        /**
         * Picks how many nested replies to show from the size of the reply list. With 0 the block
         * is hidden, and with 1 or 2 that many lines appear as "name:  content". With 3 or more,
         * the first two replies appear plus a third line with the total count; for example, 5
         * replies gives two reply lines and a count line reading 5.
         */
        public void bindHolder(final CircleGetReplyDBJ.DataBean.ListBean data) {
            int replySize = data.getReply().size();
            if(replySize > 0){
                replyLL.setVisibility(View.VISIBLE);
                if(1 == replySize){
                    oneTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setVisibility(View.GONE);
                    threeTT.setVisibility(View.GONE);
                }else if(2 == replySize){
                    oneTT.setVisibility(View.VISIBLE);
                    twoTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setText(data.getReply().get(1).getReply_name() + ":  " + data.getReply().get(1).getFcontent());
                    threeTT.setVisibility(View.GONE);
                }else if(replySize > 2){
                    oneTT.setVisibility(View.VISIBLE);
                    twoTT.setVisibility(View.VISIBLE);
                    threeTT.setVisibility(View.VISIBLE);
                    oneTT.setText(data.getReply().get(0).getReply_name() + ":  " + data.getReply().get(0).getFcontent());
                    twoTT.setText(data.getReply().get(1).getReply_name() + ":  " + data.getReply().get(1).getFcontent());
                    // The third slot does not show a third reply; it becomes a link-style line
                    // giving the total number of replies.
                    threeTT.setText("共" + replySize + "条回复 >");
                }
            }else{
                replyLL.setVisibility(View.GONE);
            }
            // Only the count line is made tappable here, and it opens the detail screen for this
            // entry.
            if(replySize > 2){
                threeTT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtil.intentStringNoF(context, CircleTalkDetailsAty.class,"contentId",data.getId());
                    }
                });
            }
            userName.setText(data.getNickname());
            sendTime.setText(data.getReply_time());
            tv_content.setText(data.getReply_content());
            // Loads the avatar through Picasso, which shows the default head picture while loading
            // and when the load fails.
            Picasso.with(context).load(data.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);
            // Tapping the "more" area opens the same detail screen, with contentId set to the
            // entry id.
            showMoreLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("点击了条目","评论详情");
                    IntentUtil.intentStringNoF(context, CircleTalkDetailsAty.class,"contentId",data.getId());
                }
            });
        }
    }
}
