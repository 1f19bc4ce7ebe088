/*
 * Lists the user's shipping addresses; each row shows the receiver, phone and joined address, has
 * edit and delete controls, and has a checkbox marking the default. Tapping edit opens
 * EditAddressAty with from=updata and the row's id. Delete hands the id to the OneStringCB, and
 * checking the box hands it to the CheckPositionAddressCB. The host must register both callbacks
 * before rows are used. The adapter itself never changes datas in response to these events.
 */
package com.dalnonor.coolgung_xy.my.myaddressreceiving;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.my.CheckPositionAddressCB;
import com.dalnonor.coolgung_xy.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung_xy.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAddressReceivingAdp extends RecyclerView.Adapter {
    public List<MyAddressReceivingDBJ.DataBean.ListBean> datas = new ArrayList<MyAddressReceivingDBJ.DataBean.ListBean>();
    private LayoutInflater inflater;
    private Context context;

    //接口
    private OneStringCB oneStringCB;
    /**
     * Called only when the user checks a row's box, never when it is unchecked.
     */
    private CheckPositionAddressCB checkPositionAddressCB;

    public void OneStringCallBack(OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }
    public void CheckPositionAddressCB(CheckPositionAddressCB checkPositionAddressCB) {
        this.checkPositionAddressCB = checkPositionAddressCB;
    }

    public MyAddressReceivingAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying the RecyclerView; the caller pairs this with clearList and a
     * notify call to reload.
     */
    public void addList(List<MyAddressReceivingDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyAddressReceivingDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's context goes to each holder for resolving colours and starting the edit
        // screen.
        return new MyAddressReceivingVH(inflater.inflate(R.layout.item_my_address_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyAddressReceivingVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Equal to datas.size() in both branches, e.g. 0 for an empty list.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Handles the clicks on edit and delete and the checkbox changes for one row, using the
     * addressId saved by the latest bind.
     */
    class MyAddressReceivingVH extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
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
            defaultCheck = itemView.findViewById(R.id.defaultCheck);
            // The listener is attached once here; bindHolder detaches it while it sets the
            // box's state, so only user changes run onCheckedChanged.
            defaultCheck.setOnCheckedChangeListener(this);//监听，选择修改默认收货地址

            editLL = itemView.findViewById(R.id.editLL);
            deleteLL = itemView.findViewById(R.id.deleteLL);

            editLL.setOnClickListener(this);
            deleteLL.setOnClickListener(this);

            //holder父布局
            view = itemView;
        }

        public void bindHolder(MyAddressReceivingDBJ.DataBean.ListBean data) {
            // Stored for the click and check handlers, so a recycled holder always acts on the row
            // it currently shows.
            addressId = data.getId();
            addressName.setText(data.getReceiver());
            addressTell.setText(data.getTel());
            // The four parts are joined with no separator; a null part shows up as the text
            // "null".
            addressWhere.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());
            defaultCheck.setOnCheckedChangeListener(null);
            // Only the exact string "1" counts as default; null or any other value leaves the box
            // unchecked and the label black.
            if ("1".equals(data.getIsdefault())) {//是否默认
                defaultCheck.setChecked(true);
                setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

            } else {
                defaultCheck.setChecked(false);
                setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

            }
            defaultCheck.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.editLL://编辑（修改）

                    // Opens the edit screen with two extras, from=updata and the row's addressId.
                    IntentUtil.intentTwoStringNF(context, EditAddressAty.class, "from", "updata", "addressId", addressId);

                    break;
                case R.id.deleteLL://删除

                    // Deletion is left to the OneStringCB holder; the row and datas are unchanged
                    // here.
                    oneStringCB.send("addressId", addressId);

                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            switch (compoundButton.getId()) {
                case R.id.defaultCheck://切换默认选择
                    // This branch runs only for user taps, because bindHolder detaches the
                    // listener while it sets the state.
                    if (checked) {
                        setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));

                        // The adapter does not uncheck other rows itself; their boxes change only
                        // when they are bound again from new data.
                        checkPositionAddressCB.send("checkAddressId", addressId);

                    } else {
                        // Unchecking only recolours the label; no callback is sent, so nothing
                        // changes outside this row.
                        setNorText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    }

                    break;
            }
        }
    }
}
