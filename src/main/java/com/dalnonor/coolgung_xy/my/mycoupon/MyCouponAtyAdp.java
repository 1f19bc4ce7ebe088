/*
 * Shows a coupon list with three row layouts, chosen per item by MyCouponDB.getType(). Type 0 uses
 * the inner MyCouponAtyOneVH, which reports a tapped coupon through TwoStringCB. Type 1 uses
 * MyCouponAtyThreeVH and type 2 uses MyCouponAtyTwoVH. The caller sets the use flag with changeUse
 * and the callback with TwoStringCallBack; both are read by the inner holder. Like the other
 * adapters, addList and clearList do not notify.
 */
package com.dalnonor.coolgung_xy.my.mycoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCouponDB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAtyAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    public List<MyCouponDB> datas = new ArrayList<>();
    /**
     * Read only when an inner type-0 holder is constructed, to set its row's clickability.
     */
    private boolean use = false;

    public MyCouponAtyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must be set before a type-0 row is tapped, because the click handler calls it without a null
     * check.
     */
    private TwoStringCB twoStringCB;

    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public void changeUse(boolean isUse) {
        this.use = isUse;
    }

    public void addList(List<MyCouponDB> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyCouponDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0, 1 and 2 get a holder; any other type returns null.
        RecyclerView.ViewHolder holder = null;
        View inflate;
        switch (viewType) {
            case 0:
                inflate = inflater.inflate(R.layout.item_coupon_item_one, parent, false);
                holder = new MyCouponAtyOneVH(inflate, context);
                break;
            case 1:
                // Type 1 pairs the "three" layout with MyCouponAtyThreeVH, and type 2 pairs the
                // "two" layout with MyCouponAtyTwoVH.
                inflate = inflater.inflate(R.layout.item_coupon_item_three, parent, false);
                holder = new MyCouponAtyThreeVH(inflate, context);
                break;
            case 2:
                inflate = inflater.inflate(R.layout.item_coupon_item_two, parent, false);
                holder = new MyCouponAtyTwoVH(inflate, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the same type used in onCreateViewHolder, so each cast matches the holder
        // class built for that type.
        switch (getItemViewType(position)) {
            case 0:
                ((MyCouponAtyOneVH) holder).bindHolder(datas.get(position));
                break;

            case 1:
                ((MyCouponAtyThreeVH) holder).bindHolder(datas.get(position));
                break;

            case 2:
                ((MyCouponAtyTwoVH) holder).bindHolder(datas.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the default RecyclerView view type, 0.
        if (datas != null && position < datas.size()) {
            return datas.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Inside this adapter, this inner class takes precedence over the top-level MyCouponAtyOneVH
     * of the same package, so type-0 rows use it and can read use and twoStringCB.
     */
    class MyCouponAtyOneVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView couponPrice, tagTT, timeTT;
        private View view;

        public MyCouponAtyOneVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            couponPrice = (TextView) itemView.findViewById(R.id.couponPrice);
            tagTT = (TextView) itemView.findViewById(R.id.tagTT);
            timeTT = (TextView) itemView.findViewById(R.id.timeTT);
            view = itemView;
            // Clickability is fixed from use when the holder is created.
            if (use) {
                view.setClickable(true);
            } else {
                view.setClickable(false);
            }
        }

        public void bindHolder(final MyCouponDB data) {
            // The price goes through DataUtil.saveString and then DataUtil.clearString before
            // display.
            couponPrice.setText(DataUtil.clearString(DataUtil.saveString(data.getPrice())));
            tagTT.setText(data.getInfo());
            // Shows the validity range as "start ~ end", each end formatted by
            // DataUtil.getDateToCoupon.
            timeTT.setText(DataUtil.getDateToCoupon(data.getTimeStart()) + " ~ " + DataUtil.getDateToCoupon(data.getTimeEnd()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("点击了条目", "优惠券");
                    // Reports the tapped coupon as "222" with its id, price and info.
                    twoStringCB.send("222", data.getId(), data.getPrice(),data.getInfo());
                }
            });
        }
    }
}
