/*
 * Binds one row of a topic list built from MoreCirleTalkDBJ list entries. Each row shows a rank of
 * position+1 and the topic title, with no "more" entry and no cap on rank. The top two positions
 * get the theme background with a white number, and the rest get white with black. A click passes
 * the entry's id under "themeId" to ClassifiedTopicAty through IntentUtil.
 */
package com.dalnonor.coolgung_xy.circle.hottalk;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung_xy.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;

public class HotMoreSubjectTalkVH extends RecyclerView.ViewHolder {
    private Context context;
    private LinearLayout numLL;
    private TextView numTT;
    private TextView contentTT;
    private View view;
    public HotMoreSubjectTalkVH(){
        super(null);
    }

    public HotMoreSubjectTalkVH(View itemView,Context context){
        super(itemView);
        this.context=context;
        numLL = (LinearLayout) itemView.findViewById(R.id.numLL);
        numTT = (TextView) itemView.findViewById(R.id.numTT);
        contentTT=(TextView) itemView.findViewById(R.id.contentTT);
        view=itemView;
    }

    public void bindHolder(MoreCirleTalkDBJ.DataBean.ListBean beanData,final int position){
        Log.e("打印这个position",""+position);
        // Every branch sets both background and text colour, because a recycled holder keeps the
        // colours of its last row.
        if(position==0){
            numLL.setBackgroundResource(R.color.colorTheme);
            numTT.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }else if(1==position){
            numLL.setBackgroundResource(R.color.colorTheme);
            numTT.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
        }else{
            numLL.setBackgroundResource(R.color.colorWhite);
            numTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        }
        // Visibility and title colour are reset on every bind, so a row looks the same whichever
        // holder is reused.
        numTT.setVisibility(View.VISIBLE);
        numTT.setText(position+1+"");
        contentTT.setText(beanData.getTitle());
        contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));

            // The listener captures position and beanData and is replaced on each bind, so a
            // recycled holder opens the current row's topic.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","话题position"+position);
                    IntentUtil.intentStringNoF(context, ClassifiedTopicAty.class,"themeId",beanData.getId());
                }
            });

    }

}
