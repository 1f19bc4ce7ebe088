/*
 * Feeds training and study entries to a RecyclerView using the item_training_and_study_item row
 * layout, one row per entry in the shared datas list. Callers change the list through addList and
 * clearList, and each bind hands the entry at that position to TrainingAndStudyVH.
 */
package com.dalnonor.coolgung_xy.trainingandstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;

import java.util.ArrayList;
import java.util.List;

public class TrainingAndStudyAdp extends RecyclerView.Adapter {

    public List<TrainingStudyListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public TrainingAndStudyAdp(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }


            //加载数据
            public void addList(List<TrainingStudyListDBJ.DataBean.ListBean> data) {
                    // Appends without notifying the RecyclerView, so the caller has to refresh it
                    // afterwards.
                    this.datas.addAll(data);
            }

            //清空列表
            public void clearList() {
                    this.datas.clear();
            }

            //获取数据
            public List<TrainingStudyListDBJ.DataBean.ListBean> getData() {
                    // The live list, not a copy, so edits made through it change the rows.
                    return datas;
            }
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Not attached here, because the RecyclerView attaches the row itself.
                    View view = this.inflater.inflate(R.layout.item_training_and_study_item, parent, false);
                    TrainingAndStudyVH holder = new TrainingAndStudyVH(view, this.context);
                    return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TrainingAndStudyVH) holder).bindHolder(datas.get(position));
            }

            @Override
            public int getItemCount() {
                    // Both branches give the size: an empty list gives 0, six entries give 6.
                    return datas.size() == 0 ? 0 : datas.size();
            }
}
