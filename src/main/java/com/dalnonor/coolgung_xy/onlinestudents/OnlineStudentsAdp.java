/*
 * Backs the driving-school list. datas holds one ListBean per school row, and rows are inflated
 * from item_online_students_item and bound by OnlineStudentsVH. addList appends, so paged loads
 * pile up until clearList empties the list. Neither call notifies the RecyclerView.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineStudentsAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, and getData returns this same list, so outside code shares the exact list behind
     * getItemCount and binding.
     */
    public List<OnLineCarListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public OnlineStudentsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<OnLineCarListDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }


    public List<OnLineCarListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineStudentsVH(inflater.inflate(R.layout.item_online_students_item, parent, false), context);
    }

    /**
     * The cast holds because onCreateViewHolder only makes OnlineStudentsVH holders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OnlineStudentsVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
