/*
 * Holds the three text views of one credits row and fills them from a MyCreditsDB record. The
 * creation time is parsed as a long and formatted by DataUtil.getDateToTime, type_1 is shown as
 * is, and the count is signed and coloured according to isin.
 */
package com.dalnonor.coolgung_xy.my.mycredits;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

public class MyCreditsVH extends RecyclerView.ViewHolder {

    private TextView timeTT, fromTT, sizeTT;
    private Context context;

    public MyCreditsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        timeTT = itemView.findViewById(R.id.timeTT);
        fromTT = itemView.findViewById(R.id.fromTT);
        sizeTT = itemView.findViewById(R.id.sizeTT);
        view = itemView;
    }

    private View view;

    public void bindHolder(MyCreditsDB data) {
        // create_time must be a decimal string, or Long.valueOf throws NumberFormatException; the
        // same holds for Integer.valueOf on isin and count below.
        timeTT.setText(DataUtil.getDateToTime(Long.valueOf(data.getCreate_time())));
        fromTT.setText(data.getType_1());

        // An isin of zero or above is shown in the theme colour with a plus sign, and a negative
        // one in red with a minus sign; e.g. isin "1" with count "20" shows "+20", and isin "-1"
        // shows "-20".
        if (Integer.valueOf(data.getIsin()) >= 0) {
            sizeTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            sizeTT.setText("+" + Integer.valueOf(data.getCount()));
        } else {
            sizeTT.setTextColor(ContextCompat.getColor(context, R.color.red));
            sizeTT.setText("-" + Integer.valueOf(data.getCount()));
        }

        // A new listener replaces the previous one on every bind; it only writes a log entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "商城");
            }
        });
    }
}
