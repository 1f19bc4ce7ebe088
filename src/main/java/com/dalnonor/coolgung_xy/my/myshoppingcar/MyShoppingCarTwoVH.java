/*
 * Binds a shopping cart row in its editing form: it loads the item picture and reports checkbox
 * changes through the CheckPositionCB registered with CheckPositionCallBack. The constructor looks
 * up the decrease and increase buttons, the amount field and the right-hand area alongside the
 * checkbox. The callback must be set before the box changes state. Unlike the other cart row, the
 * box is not reset on bind and its listener is not cleared first, so a reused row keeps the
 * checked state it had for its previous item.
 */
package com.dalnonor.coolgung_xy.my.myshoppingcar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.callback.AddNumPositionCB;
import com.dalnonor.coolgung_xy.callback.CheckPositionCB;
import com.squareup.picasso.Picasso;

public class MyShoppingCarTwoVH extends RecyclerView.ViewHolder {
    private Context context;
    private CheckBox checkBox;
    private ImageView shopImage;
    private Button btnDecrease;
    private EditText etAmount;
    private Button btnIncrease;
    private RelativeLayout rightRL;

    private CheckPositionCB checkPositionCB;

    public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
        this.checkPositionCB = checkPositionCB;
    }

    private AddNumPositionCB addNumPositionCB;
    public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
        this.addNumPositionCB = addNumPositionCB;
    }

    public MyShoppingCarTwoVH(View itemView, Context context) {
        super(itemView);
        this.context = context;

        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
        btnDecrease = (Button) itemView.findViewById(R.id.btnDecrease);
        btnIncrease = (Button) itemView.findViewById(R.id.btnIncrease);
        etAmount = (EditText) itemView.findViewById(R.id.etAmount);
        rightRL = (RelativeLayout) itemView.findViewById(R.id.rightRL);

    }

    /**
     * Binding null data leaves the row as it was.
     */
    public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data) {
        if (data != null) {
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(shopImage);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sends code 202 with the same boolean as the box state, so checking gives
                    // true. The item id and goods id go along as integers.
                    if (isChecked) {
                        checkPositionCB.sendCheck("202", true,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }else{
                        checkPositionCB.sendCheck("202", false,Integer.valueOf(data.getId()),Integer.valueOf(data.getGoods_id()));
                    }
                }
            });
            etAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
