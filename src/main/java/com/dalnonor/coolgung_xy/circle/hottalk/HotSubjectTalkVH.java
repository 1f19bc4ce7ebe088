/*
 * Binds one row of the type "1" hot topic list, which HotSubjectTalkAdp caps at ten rows. Position
 * 9, the tenth and last row, becomes a "more" entry whose click hands IntentUtil the MoreCircleAty
 * class with key "type" and value "1". Other rows show their rank and title and pass their id to
 * ClassifiedTopicAty. Colours, texts, visibility and the listener are all set on each bind,
 * because holders are recycled.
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
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung_xy.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung_xy.circle.MoreCircleAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;

public class HotSubjectTalkVH extends RecyclerView.ViewHolder {
    private Context context;
    private LinearLayout numLL;
    private TextView numTT;
    private TextView contentTT;
    private View view;

    public HotSubjectTalkVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        numLL = (LinearLayout) itemView.findViewById(R.id.numLL);
        numTT = (TextView) itemView.findViewById(R.id.numTT);
        contentTT=(TextView) itemView.findViewById(R.id.contentTT);
        view=itemView;
    }

    /**
     * i is the list size and is only logged. Rows 0 and 1 get the theme background and a white
     * number, and all others get white with black.
     */
    public void bindHolder(CircleHotTalkDBJ.DataBean beanData,final int position,int i){
        Log.e("打印这个position",""+position);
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
        // Example: with 12 topics the adapter shows 10 rows, so position 9 shows the "more" label
        // instead of the tenth title. With 9 topics no row reaches 9, so no "more" row appears.
        if(position==9){
            //调整一下显示样式
            numTT.setText(position+"");
            // INVISIBLE keeps the number's space so the label lines up with the titles. The else
            // branch restores VISIBLE for a holder reused from this row.
            numTT.setVisibility(View.INVISIBLE);
            contentTT.setText("更多热搜>");
            contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
        }else {
            numTT.setVisibility(View.VISIBLE);
            numTT.setText(position+1+"");
            contentTT.setText(beanData.getTitle());
            contentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        }
        /**---------------------------------------处理点击*/
        if(position==9){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了更多。。。","----热搜类型----");
                    IntentUtil.intentStringNoF(context, MoreCircleAty.class,"type","1");
                }
            });
        }else{
            // The listener is replaced on each bind, so a holder that last showed the "more" row
            // now opens this row's topic.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目","话题position"+position);
                    IntentUtil.intentStringNoF(context, ClassifiedTopicAty.class,"themeId",beanData.getId());
                }
            });
        }
    }

}
