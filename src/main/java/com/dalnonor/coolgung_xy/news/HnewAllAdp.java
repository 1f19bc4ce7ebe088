/*
 * Feeds HnewsDB items to a RecyclerView, one item_news_item row per entry, each bound through a
 * NewsVH holder. The list changes only through addList, clearList or the public datas field. None
 * of these notify the view, so callers must call notifyDataSetChanged afterwards.
 */
package com.dalnonor.coolgung_xy.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.HnewsDB;

import java.util.ArrayList;
import java.util.List;

public class HnewAllAdp extends RecyclerView.Adapter{

    public List<HnewsDB> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public HnewAllAdp(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<HnewsDB> data){
        datas.addAll(data);
    }

    public void clearList(){
        datas.clear();
    }

    public List<HnewsDB> getData(){
        return datas;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsVH(inflater.inflate(R.layout.item_news_item,parent,false),context);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NewsVH.
        NewsVH newsVH = (NewsVH)holder;

        newsVH.bindHolder(datas.get(position));
    }


    @Override
    public int getItemCount() {
        // Both branches yield datas.size(), so an empty list gives zero rows.
        return datas.size() == 0?0:datas.size();
    }
}
