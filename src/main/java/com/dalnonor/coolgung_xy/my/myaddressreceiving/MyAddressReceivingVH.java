/*
 * A standalone holder for the same address row layout. It fills the receiver, phone and joined
 * address, ticks the checkbox when isdefault is "1", and opens EditAddressAty with from=updata and
 * the row id when edit is tapped. No listener is attached to the checkbox. A deleteLL click
 * reaches onClick but matches no case, so it does nothing.
 */
package com.dalnonor.coolgung_xy.my.myaddressreceiving;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung_xy.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;

public class MyAddressReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener{
    private View view;
    private Context context;

    //定义View
    private TextView addressName;//收件人姓名
    private TextView addressTell;//收件人电话
    private TextView addressWhere;//收件人地址
    //修改LL
    private LinearLayout editLL;
    //删除LL
    private LinearLayout deleteLL;
    //更改
    private TextView setNorText;
    //更改文字的原始颜色
    private ColorStateList norTextColors;
    //默认地址切换
    private CheckBox defaultCheck;
    //当前条目收货地址id
    private String addressId;

    public MyAddressReceivingVH(View itemView, Context context) {
        super(itemView);

        this.context = context;

        addressName = itemView.findViewById(R.id.addressName);
        addressTell = itemView.findViewById(R.id.addressTell);
        addressWhere = itemView.findViewById(R.id.addressWhere);
        setNorText = itemView.findViewById(R.id.setNorText);
        // The label's colours are saved before any bind recolours it, so a non-default row gets
        // the layout's own colour list back, with its state colours, instead of a fixed colour.
        norTextColors = setNorText.getTextColors();
        defaultCheck = itemView.findViewById(R.id.defaultCheck);

        editLL = itemView.findViewById(R.id.editLL);
        deleteLL = itemView.findViewById(R.id.deleteLL);

        // deleteLL is wired to the same listener as editLL, but onClick has a case only for
        // editLL.
        editLL.setOnClickListener(this);
        deleteLL.setOnClickListener(this);
        //holder父布局
        view = itemView;
    }

    public void bindHolder(MyAddressReceivingDBJ.DataBean.ListBean data) {
        // Replaced on every bind, so an edit tap opens the address the holder shows now.
        addressId = data.getId();
        addressName.setText(data.getReceiver());
        addressTell.setText(data.getTel());
        // Parts are joined directly with no separator; a null part becomes the text "null".
        addressWhere.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());
        // Only a "1" flag checks the box and sets the theme colour; any other value, or null,
        // unchecks it and restores the original colour.
        if ("1".equals(data.getIsdefault())) {//是否默认
            defaultCheck.setChecked(true);
            setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

        } else {
            defaultCheck.setChecked(false);
            setNorText.setTextColor(norTextColors);
        }
    }

    @Override
    public void onClick(View view) {
        // Only editLL has a case; any other view id, including deleteLL, is ignored.
        switch (view.getId()) {
            case R.id.editLL://编辑（修改）

                IntentUtil.intentTwoStringNF(context, EditAddressAty.class, "from", "updata", "addressId", addressId);

                break;
        }
    }

}
