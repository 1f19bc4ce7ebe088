/*
 * Binds a list of MoreCirleTalkDBJ topic entries to a RecyclerView, creating one
 * HotMoreSubjectTalkVH per row from item_theme_item_item. The owner fills it with clearHotList and
 * addHotList and then calls notifyDataSetChanged itself. Because addHotList appends, calling it
 * without a clear accumulates pages.
 */
package com.dalnonor.coolgung_xy.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.MoreCirleTalkDBJ;
import com.dalnonor.coolgung_xy.circle.hottalk.HotMoreSubjectTalkVH;

import java.util.ArrayList;
import java.util.List;

public class MoreCircleAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private String type = "1";
    public List<MoreCirleTalkDBJ.DataBean.ListBean> hotDatas = new ArrayList<MoreCirleTalkDBJ.DataBean.ListBean>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MoreCircleAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addHotList(List<MoreCirleTalkDBJ.DataBean.ListBean> data) {
        this.hotDatas.addAll(data);
    }

    public void clearHotList() {
        this.hotDatas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout whatever viewType is, which is why
        // onBindViewHolder can cast unconditionally.
        RecyclerView.ViewHolder viewHolder = new HotMoreSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotMoreSubjectTalkVH) holder).bindHolder(hotDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return hotDatas.size() > 0 ? hotDatas.size() : 0;
    }
}
