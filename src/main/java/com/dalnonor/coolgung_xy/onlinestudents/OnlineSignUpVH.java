/*
 * Binds one sign-up package row: it shows the package name, price and three descriptive fields,
 * and wires two clicks. The sign-up button checks the saved login state first. It then either
 * opens OnlineStudentsBaseSignUpAty with the package id, sign flag and status, or shows a toast
 * and opens LoginAty. The details area opens OnlineStudentsBaseDetailsAty with the package link,
 * the school's phone number, and the same id, flag and status.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;
import com.dalnonor.coolgung_xy.details.OnlineStudentsBaseDetailsAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class OnlineSignUpVH extends RecyclerView.ViewHolder {

    private TextView className;
    private TextView price;
    private TextView oneTT;
    private TextView twoTT;
    private TextView threeTT;
    private Button signUpBtn;
    private LinearLayout seeLL;
    private Context context;

    public OnlineSignUpVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        className = (TextView) itemView.findViewById(R.id.className);
        price = (TextView) itemView.findViewById(R.id.price);
        oneTT = (TextView) itemView.findViewById(R.id.oneTT);
        twoTT = (TextView) itemView.findViewById(R.id.twoTT);
        threeTT = (TextView) itemView.findViewById(R.id.threeTT);
        signUpBtn = (Button) itemView.findViewById(R.id.signUpBtn);
        seeLL = (LinearLayout) itemView.findViewById(R.id.seeLL);
    }

    /**
     * Both parameters are final because the click listeners capture them. The listeners read the
     * values at click time, not at bind time.
     */
    public void bindHolder(final OnLineCarDetailsDBJ.DataBean.PackageBean data,final OnLineCarDetailsDBJ allData) {

        className.setText(data.getName());
        price.setText("¥"+ DataUtil.saveString(data.getPrice()));
        oneTT.setText(data.getPattern());
        twoTT.setText(data.getTran_mode());
        threeTT.setText(data.getTrain_time());
        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read on each click, so logging in after the row was bound takes
                // effect without a rebind.
                if (SpUtil.getLoginState(context)) {
                    // Issign and status are passed as strings through String.valueOf, so a status
                    // of 1 is sent as "1".
                    IntentUtil.intentThreeStringNF(context, OnlineStudentsBaseSignUpAty.class, "driverId", data.getId(),"isSign",String.valueOf(data.getIssign()),"status",String.valueOf(data.getStatus()));
                } else {
                    ToastUtil.toastInfor(context, "请先登录");
                    IntentUtil.intentJust(context, LoginAty.class);
                }
            }
        });
        seeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number comes from allData, not from the package, so it is whatever the
                // adapter's last addList stored. A null data or school there throws on click.
                IntentUtil.intentFiveStringNF(context, OnlineStudentsBaseDetailsAty.class, "driverUrl", data.getHref(),"tel",allData.getData().getSchool().getTel(),"isSign",String.valueOf(data.getIssign()),"status",String.valueOf(data.getStatus()),"driverId",data.getId());
            }
        });

    }


}
