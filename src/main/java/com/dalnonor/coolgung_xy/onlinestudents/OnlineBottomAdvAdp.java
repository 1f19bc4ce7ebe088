/*
 * Backs a RecyclerView list of bottom advert rows. Each entry of datas becomes one row, inflated
 * from item_car_school_item and bound by OnlineBottomAdvVH. Callers fill or empty the list through
 * addList and clearList, then notify the RecyclerView themselves.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineBottomAdvAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, and getData returns this same list, so outside code edits the list the adapter
     * counts and binds.
     */
    public List<OnLineCarBottomAdvDBJ.DataBean> datas = new ArrayList<>();
    public OnLineCarDetailsDBJ allData = new OnLineCarDetailsDBJ();

    public OnlineBottomAdvAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying the adapter. A null list throws from addAll.
     */
    public void addList(List<OnLineCarBottomAdvDBJ.DataBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }


    public List<OnLineCarBottomAdvDBJ.DataBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is handed to each holder so it can load images and start activities.
        return new OnlineBottomAdvVH(inflater.inflate(R.layout.item_car_school_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OnlineBottomAdvVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
