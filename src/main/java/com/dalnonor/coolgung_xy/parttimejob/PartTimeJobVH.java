/*
 * Fills one part-time job row with title, time and area, salary and an icon, and opens the job's
 * detail screen when the row is tapped. The constructor looks up the row's views once. bindHolder
 * runs again for each entry the recycled row shows, and each time it replaces the texts, the image
 * and the click listener.
 */
package com.dalnonor.coolgung_xy.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;
import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class PartTimeJobVH extends RecyclerView.ViewHolder {
    private Context context;
    private View view;
    private TextView familyEducationTitle;
    private TextView timeAndAddressFamilyEducation;
    private TextView familyEducationPrice;
    private ImageView familyEducationImage;

    public PartTimeJobVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        familyEducationTitle=itemView.findViewById(R.id.familyEducationTitle);
        timeAndAddressFamilyEducation=itemView.findViewById(R.id.timeAndAddressFamilyEducation);
        familyEducationPrice=itemView.findViewById(R.id.familyEducationPrice);
        familyEducationImage=itemView.findViewById(R.id.familyEducationImage);
        view = itemView;
    }

    public void bindHolder(final JobListDBJ.DataBean.ListBean data) {
        familyEducationTitle.setText(data.getTitle());
        // Joins time and area with a bar: a time of 9:00 and an area of Eastside give "9:00 |
        // Eastside".
        timeAndAddressFamilyEducation.setText(data.getRele_time()+" | "+data.getWork_area());
        familyEducationPrice.setText(data.getSalary());

        // The placeholder shows while loading and the error image if loading fails. A new load
        // into the same ImageView replaces any pending one left by a recycled row.
        // A missing or blank icon path leaves the placeholder in place.
        String icon = data.getIcon();
        // The icon path is passed only when DataUtil.notNull accepts it; otherwise Picasso is
        // given null.
        Picasso.with(context).load(DataUtil.notNull(icon) ? icon : null)
                .error(R.mipmap.bg_reall_bg)
                .placeholder(R.drawable.default_bg1)
                .into(familyEducationImage);
        // Replaced on every bind, so a recycled row opens the job it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","兼职");
                // Hands the detail activity class and six key/value pairs to IntentUtil; the sign
                // flag becomes text through string concatenation, the others are passed as
                // received.
                IntentUtil.intentSixStringNF(context,PartTimeJobDetailAty.class,"job_url",
                        data.getHref(),"jobId",data.getId(),"isSign",data.getIssign()+"","tel",
                        data.getTel(),"partTimeTitle",data.getTitle(),"partTimeContent",data.getWork_area());
            }
        });
    }
}
