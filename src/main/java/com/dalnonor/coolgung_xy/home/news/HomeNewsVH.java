package com.dalnonor.coolgung_xy.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung_xy.details.HomeNewsDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class HomeNewsVH extends RecyclerView.ViewHolder{
    private Context context;
    private ImageView familyEducationImage;
    private ImageView hintImage;
    private TextView familyEducationTitle;
    private TextView someContent;
    private TextView familyEducationPrice;//时间
    private View view;
    public HomeNewsVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        familyEducationImage = (ImageView) itemView.findViewById(R.id.familyEducationImage);
        hintImage = (ImageView) itemView.findViewById(R.id.hintImage);
        familyEducationTitle = (TextView) itemView.findViewById(R.id.familyEducationTitle);
        someContent = (TextView) itemView.findViewById(R.id.someContent);
        familyEducationPrice = (TextView) itemView.findViewById(R.id.familyEducationPrice);
        view = itemView;
    }

    /**
     * Binds one news row and its click handler. This runs again each time the holder is reused for
     * another position.
     */
    public void bindHolder(final HomeNewsDBJ.DataBean.ListBean data){
        // Only an isread of exactly "1" changes the dot. Any other value, null included, leaves
        // the visibility the view already has.
        if("1".equals(data.getIsread())){
            hintImage.setVisibility(View.GONE);
        }
        Picasso.with(context).load(data.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(familyEducationImage);
        familyEducationTitle.setText(data.getNickname());
        someContent.setText(data.getTitle());
        // time must be a decimal integer string; null or any other text makes Long.valueOf throw
        // NumberFormatException.
        familyEducationPrice.setText(DataUtil.getDataToMDString(Long.valueOf(data.getTime())));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","消息或通知 详情");
                // Hides the dot on this view only; data's isread is not changed here.
                hintImage.setVisibility(View.GONE);
                IntentUtil.intentStringNoF(context, HomeNewsDetailAty.class,"newsId",data.getId());
            }
        });
    }



}
