/*
 * Looks up the four views of a reply row once, in the constructor. On each bind it fills them from
 * a reply entry: the avatar image through Picasso, then the reply name, reply time and content
 * text.
 */
package com.dalnonor.coolgung_xy.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyDBJ;
import com.squareup.picasso.Picasso;

public class CircleMoreReplyVH extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView showHead;
    private TextView userName;
    private TextView sendTime;
    private TextView tvContent;

    public CircleMoreReplyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        showHead=(ImageView)itemView.findViewById(R.id.showHead);
        userName=(TextView)itemView.findViewById(R.id.userName);
        sendTime=(TextView)itemView.findViewById(R.id.sendTime);
        tvContent=(TextView)itemView.findViewById(R.id.tv_content);
    }

    public void bindHolder(final CircleReplyDBJ.DataBean.ListBean.ReplyBean dbjData){
        // Picasso loads the image asynchronously. A new load into the same ImageView replaces any
        // pending one, so a recycled row does not end up showing the previous row's avatar.
        Picasso.with(context).load(dbjData.getHead_img()).into(showHead);
        userName.setText(dbjData.getReply_name());
        sendTime.setText(dbjData.getReply_time());
        tvContent.setText(dbjData.getFcontent());
    }
}
