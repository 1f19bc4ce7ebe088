/*
 * Feeds a RecyclerView with travel plan entries from a list that the adapter owns. Callers fill or
 * empty the list through addList and clearList. onCreateViewHolder inflates one row layout into a
 * TravelPlanVH, and onBindViewHolder hands the entry at each position to that holder.
 */
package com.dalnonor.coolgung_xy.travel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;

import java.util.ArrayList;
import java.util.List;

public class TravelPlanAdp extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Public, and returned as-is by getData, so outside code can change the rows directly; after
     * any change, the RecyclerView shows the new rows only once a notify method on the adapter is
     * called.
     */
    public List<TravelPlanListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public TravelPlanAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends the new entries after the existing rows and does not notify the adapter.
     */
    public void addList(List<TravelPlanListDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<TravelPlanListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TravelPlanVH(inflater.inflate(R.layout.item_training_and_study_item, parent, false), context);
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever creates TravelPlanVH holders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TravelPlanVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

}
