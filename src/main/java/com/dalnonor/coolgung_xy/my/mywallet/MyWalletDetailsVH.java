/*
 * Draws one fund record. The time comes from create_time passed through DataUtil.getDateToTime,
 * the title comes from type_1, and count is shown as a signed amount. isin decides both sign and
 * colour: zero or above gives "+" in colorTheme, and a negative value gives "-" in colorBlack.
 */
package com.dalnonor.coolgung_xy.my.mywallet;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

/**
 * 功能: 我的钱包-资金明细-VH
 */

public class MyWalletDetailsVH extends RecyclerView.ViewHolder {

    private Context context;
    private TextView timeTT, titleTT, priceTT;
    private View view;

    public MyWalletDetailsVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        timeTT = (TextView) itemView.findViewById(R.id.timeTT);
        titleTT = (TextView) itemView.findViewById(R.id.titleTT);
        priceTT = (TextView) itemView.findViewById(R.id.priceTT);
        view = itemView;
    }

    public void bindHolder(final MyWalletDetailsDB data) {
        // create_time is parsed with Long.valueOf, so it must be a numeric string or binding
        // throws.
        timeTT.setText(DataUtil.getDateToTime(Long.valueOf(data.getCreate_time())));
        titleTT.setText(data.getType_1());
        // isin is parsed as an integer; for example "1" or "0" gives "+", and "-1" gives "-". The
        // sign comes only from isin, and count is shown as saveString formats it.
        if (Integer.valueOf(data.getIsin()) >= 0) {
            priceTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
            priceTT.setText("+" + DataUtil.saveString(data.getCount()));
        } else {
            priceTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            priceTT.setText("-" + DataUtil.saveString(data.getCount()));
        }


        // Tapping a record only writes a log entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击了条目", "商城");
            }
        });
    }
}
