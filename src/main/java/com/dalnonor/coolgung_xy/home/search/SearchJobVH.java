/*
 * Shows one part-time job search result. The constructor caches the title, time-and-area line,
 * salary and picture views. bindHolder fills them from a result item and wires the row to open
 * PartTimeJobDetailAty, passing the item's link, id, sign flag, phone, title and work area as six
 * string extras.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class SearchJobVH extends RecyclerView.ViewHolder{
    private Context context;
    private TextView familyEducationTitle;
    private TextView timeAndAddressFamilyEducation;
    private TextView familyEducationPrice;
    private ImageView familyEducationImage;
    private View view;

    public SearchJobVH(View itemView,Context context) {
        super(itemView);
        this.context = context;
        familyEducationTitle = (TextView) itemView.findViewById(R.id.familyEducationTitle);
        timeAndAddressFamilyEducation = (TextView) itemView.findViewById(R.id.timeAndAddressFamilyEducation);
        familyEducationPrice = (TextView) itemView.findViewById(R.id.familyEducationPrice);
        familyEducationImage = (ImageView) itemView.findViewById(R.id.familyEducationImage);
        view = itemView;
    }
    public void bindHolder(final JobSearchDBJ.DataBean.ListBean data){
        familyEducationTitle.setText(data.getTitle());
        // Joins the release time and the work area with a bar, so a time T and an area A show as
        // "T | A".
        timeAndAddressFamilyEducation.setText(data.getRele_time()+" | "+ data.getWork_area());
        familyEducationPrice.setText(data.getSalary());
        String icon = data.getIcon();
        // When DataUtil.notNull rejects the icon, null is passed and Picasso keeps the default_bg1
        // placeholder instead of loading anything. A failed load shows bg_reall_bg.
        Picasso.with(context).load(DataUtil.notNull(icon) ? icon : null).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(familyEducationImage);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目","兼职");

                // The sign flag goes through String.valueOf because every extra in this call is a
                // string.
                IntentUtil.intentSixStringNF(context, PartTimeJobDetailAty.class,"job_url",data.getHref(),"jobId",data.getId(),"isSign",
                        String.valueOf(data.getIssign()),"tel",data.getTel(),"partTimeTitle",data.getTitle(),"partTimeContent",data.getWork_area());
            }
        });
    }

}
