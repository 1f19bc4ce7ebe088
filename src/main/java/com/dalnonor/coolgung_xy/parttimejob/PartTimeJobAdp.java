/*
 * Feeds part-time job entries to a RecyclerView, one row per entry in the shared datas list.
 * Callers change the list through addList and clearList, and each bind hands the entry at that
 * position to PartTimeJobVH, which fills the row and handles its taps.
 */
package com.dalnonor.coolgung_xy.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;

import java.util.ArrayList;
import java.util.List;

public class PartTimeJobAdp extends RecyclerView.Adapter {

    public List<JobListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PartTimeJobAdp(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }


            //加载数据
            public void addList(List<JobListDBJ.DataBean.ListBean> data) {
                    // Appends without notifying the RecyclerView, so the caller has to refresh it
                    // afterwards.
                    this.datas.addAll(data);
            }

            //清空列表
            public void clearList() {
                    this.datas.clear();
            }

            //获取数据
            public List<JobListDBJ.DataBean.ListBean> getData() {
                    // The live list, not a copy.
                    return datas;
            }
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Not attached here, because the RecyclerView attaches the row itself.
                    View view = this.inflater.inflate(R.layout.item_part_time_holiday_item, parent, false);
                    PartTimeJobVH holder = new PartTimeJobVH(view, this.context);
                    return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((PartTimeJobVH) holder).bindHolder(datas.get(position));
            }

            @Override
            public int getItemCount() {
                    // Both branches give the size: 0 for an empty list, 4 for four entries.
                    return datas.size() == 0 ? 0 : datas.size();
            }
}
