/*
 * Fills one training row with price, title and preview image, and opens the training detail screen
 * on tap. The constructor looks up the views once. bindHolder replaces the texts, the image and
 * the click listener each time the recycled row shows another entry.
 */
package com.dalnonor.coolgung_xy.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TrainingAndStudyVH extends RecyclerView.ViewHolder {
    private Context context;
    private View view;
    private TextView trainingPrice;
    private TextView showTitle;
    private ImageView trainingPreview;
    private LinearLayout immediateUseLL;

    public TrainingAndStudyVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        trainingPrice=itemView.findViewById(R.id.trainingPrice);
        showTitle=itemView.findViewById(R.id.showTitle);
        trainingPreview=itemView.findViewById(R.id.trainingPreview);
        immediateUseLL=itemView.findViewById(R.id.immediateUseLL);
        view = itemView;
    }

    public void bindHolder(final TrainingStudyListDBJ.DataBean.ListBean data) {
        // The price passes through DataUtil.saveString first, while the title is shown as
        // received.
        trainingPrice.setText(DataUtil.saveString(data.getPrice()));
        showTitle.setText(data.getTitle());
        // Shows default_bg1 while loading and bg_reall_bg if loading fails, and this load replaces
        // any pending one the recycled row still had.
        Picasso.with(context).load(data.getImg())
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(trainingPreview);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","培训详情");
                // Hands the detail activity class and six key/value pairs to IntentUtil, with
                // issign and status passed as received from the entry.
                IntentUtil.intentSixStringNF(context,TrainingAndStudyDetailAty.class,"training_url",data.getHref(),"trainingId",data.getId(),
                        "issign",data.getIssign(),"status",data.getStatus(),"trainingContent","","trainingTitle",data.getTitle());
                }

        });
    }
}
