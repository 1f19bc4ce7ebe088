/*
 * Adapter for the items of an order's detail view. It uses the same row layout as the confirmation
 * list but binds OrderlistBean entries through OrderDetailsVH. addList appends and clearList
 * empties the public datas list, and neither notifies the RecyclerView, so callers call
 * notifyDataSetChanged themselves.
 */
package com.dalnonor.coolgung_xy.campusmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdp extends RecyclerView.Adapter {
    // 保存 Data 中的数据
    public List<OrderDetailsDBJ.DataBean.OrderlistBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public OrderDetailsAdp(Context context) {
        datas = new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // getData() 方法和 addList() 方法用来存取 datas 数据集合

    public void addList(List<OrderDetailsDBJ.DataBean.OrderlistBean> data) {
        // New items are added after any that are already present.
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<OrderDetailsDBJ.DataBean.OrderlistBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailsVH myViewHolder = new OrderDetailsVH(inflater.inflate(R.layout.item_my_order_make_sure_item, parent, false), context);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailsVH orderListViewHolder = (OrderDetailsVH) holder;
        // The cast holds because onCreateViewHolder only returns OrderDetailsVH.
        orderListViewHolder.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows; otherwise the row count equals the list size.
        return datas.size() == 0 ? 0 : datas.size();
    }

}
