/*
 * Adapter for news list entries: it holds NewsListDBJ.DataBean.ListBean items and shows each in a
 * NewsNewVH built from the same item_news_item layout. The holder fills the row and opens the
 * detail screen on tap. addList appends and clearList empties without notifying, so the caller
 * must refresh the view.
 */
package com.dalnonor.coolgung_xy.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.news.NewsListDBJ;

import java.util.ArrayList;
import java.util.List;

public class HnewNewsAdp extends RecyclerView.Adapter{

    public List<NewsListDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public HnewNewsAdp(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<NewsListDBJ.DataBean.ListBean> data){
        datas.addAll(data);
    }

    public void clearList(){
        datas.clear();
    }

    public List<NewsListDBJ.DataBean.ListBean> getData(){
        return datas;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is handed to each holder, which uses it for image loading and for starting
        // the detail screen.
        return new NewsNewVH(inflater.inflate(R.layout.item_news_item,parent,false),context);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsNewVH newsVH = (NewsNewVH)holder;

        newsVH.bindHolder(datas.get(position));
    }


    @Override
    public int getItemCount() {
        return datas.size() == 0?0:datas.size();
    }
}
