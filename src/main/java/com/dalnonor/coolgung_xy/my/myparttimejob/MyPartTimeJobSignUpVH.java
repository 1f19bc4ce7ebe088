/*
 * Holds one part-time job row. bindHolder writes the title, area, release time and salary, loads
 * the icon, and sets two click listeners for the bound item. Tapping the row opens
 * PartTimeJobDetailAty with six string extras taken from the item. Tapping the contact button
 * opens the dialer with the item's phone number. Both listeners are set again on every bind, so a
 * recycled row acts on its current item.
 */
package com.dalnonor.coolgung_xy.my.myparttimejob;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;
import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

public class MyPartTimeJobSignUpVH extends RecyclerView.ViewHolder {
    private View view;

    private TextView informationText;
    private TextView area;
    private TextView sendTime;
    private TextView price;
    private Button contactNowBtn;
    private ImageView showPic;

    /**
     * Phone number of the bound item; the contact button's listener reads it at click time.
     */
    private String tel;



    private Context context;

    public MyPartTimeJobSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        informationText = (TextView) itemView.findViewById(R.id.informationText);
        area = (TextView) itemView.findViewById(R.id.area);
        sendTime = (TextView) itemView.findViewById(R.id.sendTime);
        price = (TextView) itemView.findViewById(R.id.price);

        contactNowBtn = (Button) itemView.findViewById(R.id.contactNowBtn);

        showPic = (ImageView) itemView.findViewById(R.id.showPic);
        view = itemView;
    }


    public void bindHolder(final MyPartTimeJobSignUpDBJ.DataBean.ListBean data) {
        informationText.setText(data.getTitle());
        area.setText(data.getWork_area());
        sendTime.setText(data.getRele_time());
        price.setText(data.getSalary());
        tel = data.getTel();
        String icon = data.getIcon();
        // When DataUtil.notNull rejects the icon, Picasso gets null, which starts no request and
        // shows the placeholder.
        Picasso.with(context).load(DataUtil.notNull(icon) ? icon : null).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "假日兼职");
                // Six key-value pairs go out as string extras: issign passes through
                // String.valueOf, and partTimeContent carries the work area.
                IntentUtil.intentSixStringNF(context, PartTimeJobDetailAty.class, "job_url", data.getHref(), "jobId", data.getId(), "isSign", String.valueOf(data.getIssign()), "tel", data.getTel(), "partTimeTitle", data.getTitle(), "partTimeContent", data.getWork_area());
            }
        });

        contactNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and the user still
                // places the call, so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+tel));
                context.startActivity(intent);

            }
        });

    }


}
