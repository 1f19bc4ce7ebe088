/*
 * Supplies the rows for the signed-up travel list. It keeps the entries in a list, inflates one
 * item_travel_cool row for each holder and passes each entry to MyTravelToSignUpVH.bindHolder. The
 * owning activity fills it with clearList and addList. Neither method notifies the RecyclerView,
 * so the caller must call notifyDataSetChanged itself.
 */
package com.dalnonor.coolgung_xy.my.mytraveltosignup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 我的-我的旅行-我报名的旅行-适配器
 */

public class MyTravelToSignUpAdp extends RecyclerView.Adapter {
    /**
     * Public, and getData returns this same list, so outside code can change the rows directly;
     * such changes only appear after a notify call.
     */
    public List<MyTravelToSignUpDBJ.DataBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    /**
     * Gets the inflater once from the context's system service and keeps the context to hand to
     * every holder it creates.
     */
    public MyTravelToSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void addList(List<MyTravelToSignUpDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }


    public List<MyTravelToSignUpDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_travel_cool, parent, false);
        return new MyTravelToSignUpVH(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTravelToSignUpVH vh = (MyTravelToSignUpVH) holder;
        // The holder receives the entry at the same index in datas, so datas must still match the
        // count the view was last notified with.
        vh.bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }


}
