/*
 * Feeds a list of MyCreditsDB records to a RecyclerView. Callers fill or empty the public datas
 * list through addList and clearList. Each row inflates R.layout.item_credits_item into a
 * MyCreditsVH, and binding hands that holder the record at the row's position.
 */
package com.dalnonor.coolgung_xy.my.mycredits;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyCreditsDB;

import java.util.ArrayList;
import java.util.List;

public class MyCreditsAdp extends RecyclerView.Adapter {

    public List<MyCreditsDB> datas = new ArrayList<>();


    /**
     * Appends without notifying the RecyclerView, so the caller must call notifyDataSetChanged
     * afterwards or the rows on screen lag behind datas.
     */
    public void addList(List<MyCreditsDB> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyCreditsDB> getData() {
        return datas;
    }

    public MyCreditsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private Context context;
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCreditsVH(inflater.inflate(R.layout.item_credits_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCreditsVH myCreditsVH = (MyCreditsVH) holder;
        myCreditsVH.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches return datas.size(), so an empty list shows no rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
