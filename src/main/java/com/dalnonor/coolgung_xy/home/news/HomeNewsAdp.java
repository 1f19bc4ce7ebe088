/*
 * Feeds a RecyclerView from one growable list of home news items: callers append pages with
 * addList or empty the list with clearList. Each row is inflated from item_home_news_item into a
 * HomeNewsVH, and binding hands that holder the item at the row's position.
 */
package com.dalnonor.coolgung_xy.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdp extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private Context context;

    public HomeNewsAdp(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<HomeNewsDBJ.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addList(List<HomeNewsDBJ.DataBean.ListBean> datas){
        this.datas.addAll(datas);
    }

    public void clearList(){
        this.datas.clear();
    }

    public List<HomeNewsDBJ.DataBean.ListBean> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeNewsVH(inflater.inflate(R.layout.item_home_news_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeNewsVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() ==0?0:datas.size();
    }
}
