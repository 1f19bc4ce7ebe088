/*
 * Holds a list of reply entries and feeds them to CircleMoreReplyVH rows, one row per entry with a
 * single view type. addList appends and clearList empties the list, but neither notifies the
 * RecyclerView, so the caller must trigger a refresh after changing the data.
 */
package com.dalnonor.coolgung_xy.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleReplyDBJ;

import java.util.ArrayList;
import java.util.List;

public class CircleMoreReplyAdp extends RecyclerView.Adapter{
    public List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> datas=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    public CircleMoreReplyAdp(Context context){
        this.context=context;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> listData){
        datas.addAll(listData);
    }

    public void clearList(){
        datas.clear();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it also change what the
     * adapter shows.
     */
    public List<CircleReplyDBJ.DataBean.ListBean.ReplyBean> getData() {
        return datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row root's layout params apply.
        return new CircleMoreReplyVH(inflater.inflate(R.layout.item_circle_talk_detail_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CircleReplyDBJ.DataBean.ListBean.ReplyBean dbjData=datas.get(position);
        ((CircleMoreReplyVH)holder).bindHolder(dbjData);
    }

    @Override
    public int getItemCount() {
        return  datas.size()==0?0:datas.size();
    }
}
