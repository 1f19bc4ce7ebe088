/*
 * Feeds a RecyclerView with travel plan entries from an adapter-owned list, using the
 * item_travel_plan_more_item row layout. Callers change the list through addList and clearList.
 * onCreateViewHolder builds a TravelPlanMoreVH for each row, and onBindViewHolder passes that
 * holder the entry at its position.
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

public class TravelPlanMoreAdp extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Public, and returned as-is by getData, so any holder of the reference can change the rows;
     * the adapter must be notified afterwards for the RecyclerView to redraw.
     */
    public List<TravelPlanListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public TravelPlanMoreAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after the existing entries and does not notify the adapter.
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
        return new TravelPlanMoreVH(inflater.inflate(R.layout.item_travel_plan_more_item, parent, false), context);
    }

    /**
     * The cast cannot fail, because TravelPlanMoreVH is the only holder type this adapter creates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TravelPlanMoreVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list shows 0 rows.
        if (datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

}
