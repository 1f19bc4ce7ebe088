/*
 * Feeds fund-detail records to a RecyclerView. The activity fills datas through clearList and
 * addList, each holder is inflated from item_financial_details_item, and
 * MyWalletDetailsVH.bindHolder draws the record at the bound position. Neither list method
 * notifies the view, so the caller must call notifyDataSetChanged itself.
 */
package com.dalnonor.coolgung_xy.my.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 资金明细--adp
 */

public class MyWalletDetailsAdp extends RecyclerView.Adapter {
    /**
     * Exposed publicly, and getData returns this same list, so outside edits change the shown rows
     * once a notify call follows.
     */
    public List<MyWalletDetailsDB> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public MyWalletDetailsAdp(Context context) {
        this.context = context;
        // Looks up the inflater once and keeps the context to pass to each holder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void addList(List<MyWalletDetailsDB> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }


    public List<MyWalletDetailsDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyWalletDetailsVH(inflater.inflate(R.layout.item_financial_details_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyWalletDetailsVH vh = (MyWalletDetailsVH) holder;
        // Binds the record whose index in datas equals the adapter position.
        vh.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }


}
