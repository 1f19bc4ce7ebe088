/*
 * Fills one training row in the longer list with price, title, sign-up count and picture, and
 * opens the training detail screen on tap. The constructor looks up the views once. bindHolder
 * replaces all of them, the click listener included, whenever the recycled row shows another
 * entry.
 */
package com.dalnonor.coolgung_xy.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;
import com.dalnonor.coolgung_xy.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.squareup.picasso.Picasso;

public class TrainingAndStudyMoreVH extends RecyclerView.ViewHolder {
    private Context context;
    private View view;
    private TextView titleTxt;
    private TextView peopleNums;
    private ImageView showPic;
    private TextView price;


    public TrainingAndStudyMoreVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleTxt=itemView.findViewById(R.id.titleTxt);
        peopleNums=itemView.findViewById(R.id.peopleNums);
        price=itemView.findViewById(R.id.price);
        showPic=itemView.findViewById(R.id.showPic);
        view = itemView;
    }

    public void bindHolder(final TrainingStudyListDBJ.DataBean.ListBean data) {
        // The price goes through DataUtil.saveString before display, while the title is set as
        // received.
        price.setText(DataUtil.saveString(data.getPrice()));
        titleTxt.setText(data.getTitle());
        // The count is joined with a fixed suffix, so a count of 12 shows as 12 followed by that
        // text.
        peopleNums.setText(data.getCount()+"人报名");
        // One drawable serves as both placeholder and error image, so a slow load and a failed one
        // look the same.
        Picasso.with(context).load(data.getImg()).error(R.drawable.no_banner).placeholder(R.drawable.no_banner).into(showPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","培训");
                // Uses the same keys and values as TrainingAndStudyVH, so both lists open the
                // detail screen with identical extras.
                IntentUtil.intentSixStringNF(context,TrainingAndStudyDetailAty.class,"training_url",data.getHref(),"trainingId",data.getId(),
                        "issign",data.getIssign(),"status",data.getStatus(),"trainingContent","","trainingTitle",data.getTitle());
            }
        });
    }

}
