/*
 * Holds the rows of a RecyclerView of ListBean items. Callers fill or empty datas through addList
 * and clearList, then call notifyDataSetChanged themselves. Each row is an item_news_item layout
 * wrapped in a ColloquiaVH, and bindHolder fills it.
 */
package com.dalnonor.coolgung_xy.colloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;

import java.util.ArrayList;
import java.util.List;

public class ColloquiaFGAdp extends RecyclerView.Adapter {
    public List<ColloquiaListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ColloquiaFGAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends after any rows already held and does not notify the view, so the caller must call
     * notifyDataSetChanged; passing null makes addAll throw.
     */
    public void addList(List<ColloquiaListDBJ.DataBean.ListBean> date) {
        datas.addAll(date);
    }

    public void clearList() {
        datas.clear();
    }

    public List<ColloquiaListDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColloquiaVH(inflater.inflate(R.layout.item_news_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ColloquiaVH.
        ColloquiaVH colloquiaVH = (ColloquiaVH) holder;
        colloquiaVH.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
