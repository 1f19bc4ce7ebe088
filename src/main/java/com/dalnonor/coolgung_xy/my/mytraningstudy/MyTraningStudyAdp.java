/*
 * Lists training study entries in a RecyclerView, one inflated row per entry, each bound by
 * MyTraningStudyVH. Callers fill the public datas list through addList, empty it with clearList,
 * or read it through getData. getData returns the same list object the adapter shows.
 */
package com.dalnonor.coolgung_xy.my.mytraningstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyTraningStudyAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    public List<MyTraningStudyDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public MyTraningStudyAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    //添加到adp中
    public void addList(List<MyTraningStudyDBJ.DataBean.ListBean> datas) {
        // Appends to what is already shown, so a later page of results follows the earlier ones;
        // call clearList first to replace the contents.
        this.datas.addAll(datas);
    }
    //清除数据
    public void clearList() {
        this.datas.clear();
    }

    public List<MyTraningStudyDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_training_study_sign_up_item, parent, false);
        RecyclerView.ViewHolder rll = new MyTraningStudyVH(view, context);
        return rll;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyTraningStudyVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Equals the list size in every case, including 0.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
