/*
 * Adapter that lists the goods of an order being confirmed. It inflates
 * item_my_order_make_sure_item for each row and hands that row's bean to MakeSureOrderListVH for
 * binding. Callers fill it through addList or clearList. These change the list but do not notify
 * the RecyclerView, so callers must call notifyDataSetChanged afterwards.
 */
package com.dalnonor.coolgung_xy.campusmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;

import java.util.ArrayList;
import java.util.List;

public class MakeSureOrderListAdp extends RecyclerView.Adapter {
    // 保存 Data 中的数据
    public List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public MakeSureOrderListAdp(Context context) {
        datas = new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // getData() 方法和 addList() 方法用来存取 datas 数据集合

    public void addList(List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> data) {
        // Appends to the current items rather than replacing them; call clearList first for a full
        // reload.
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<CampusMallMakeOrderDBJ.DataBean.OrderGoodsListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MakeSureOrderListVH myViewHolder = new MakeSureOrderListVH(inflater.inflate(R.layout.item_my_order_make_sure_item, parent, false), context);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MakeSureOrderListVH makeSureOrderListViewHolder = (MakeSureOrderListVH) holder;
        // The cast holds because onCreateViewHolder only ever creates MakeSureOrderListVH.
        makeSureOrderListViewHolder.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

}
