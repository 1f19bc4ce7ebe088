/*
 * Backs the part-time job list. The activity fills datas through clearList and addList, and each
 * position is bound to its ListBean in a holder inflated from item_part_job_travel_item. addList
 * and clearList do not notify the RecyclerView, so the caller calls notifyDataSetChanged
 * afterwards.
 */
package com.dalnonor.coolgung_xy.my.myparttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyPartTimeJobSignUpAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and also returned by getData, so code outside the adapter can change the rows
     * directly.
     */
    public List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public MyPartTimeJobSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyPartTimeJobSignUpDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_part_job_travel_item, parent, false);
        RecyclerView.ViewHolder holder = new MyPartTimeJobSignUpVH(view, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyPartTimeJobSignUpVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Equals datas.size() in every case, including 0 for an empty list.
        return (datas.size() == 0) ? 0 : datas.size();
    }
}
