/*
 * Shows one training search result. The constructor caches the price, title and picture views and
 * a LinearLayout. bindHolder fills the price, title and picture and sets a click that opens
 * TrainingAndStudyDetailAty. Its row layout is the one SearchTravelVH also uses, so both look up
 * the same view ids.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung_xy.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class SearchStudyVH extends RecyclerView.ViewHolder{
    private Context context;

    private TextView trainingPrice;
    private TextView showTitle;
    private ImageView trainingPreview;
    private LinearLayout immediateUseLL;
    private View view;
    public SearchStudyVH(View itemView,Context context) {
        super(itemView);
        this.context = context;

        trainingPrice = (TextView) itemView.findViewById(R.id.trainingPrice);
        showTitle = (TextView) itemView.findViewById(R.id.showTitle);
        trainingPreview = (ImageView) itemView.findViewById(R.id.trainingPreview);
        immediateUseLL = (LinearLayout) itemView.findViewById(R.id.immediateUseLL);
        view = itemView;
    }

    public void bindHolder(final TrainingStudySearchDBJ.DataBean.ListBean data){
        // Unlike the travel row, no currency text is added to the price; it shows whatever
        // DataUtil.saveString returns.
        trainingPrice.setText(DataUtil.saveString(data.getPrice()));
        showTitle.setText(data.getTitle());
        Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(trainingPreview);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","培训详情");
                // Passes six string extras as key and value pairs: the link, the id, the sign flag
                // as text, the status, an empty trainingContent and the title.
                IntentUtil.intentSixStringNF(context, TrainingAndStudyDetailAty.class,"training_url",
                        data.getHref(),"trainingId",data.getId(),"issign",String.valueOf(data.getIssign()),"status",data.getStatus(),"trainingContent","","trainingTitle",data.getTitle());

            }
        });
    }
}
