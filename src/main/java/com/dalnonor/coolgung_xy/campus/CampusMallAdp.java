/*
 * RecyclerView adapter that shows a growing list of mall items. It inflates an
 * item_campus_mall_item row for each item and binds the row through CampusMallVH. Callers fill or
 * empty the public datas list with addList and clearList. Neither method notifies the view, so
 * callers must call a notify method themselves afterwards. The isRob string set on the adapter is
 * passed unchanged to every row bind.
 */
package com.dalnonor.coolgung_xy.campus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;

import java.util.ArrayList;
import java.util.List;

public class CampusMallAdp extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty string, so rows bound before setIsRob is called still receive a non-null
     * value.
     */
    private String isRob ="";
    private LayoutInflater inflater;

    public CampusMallAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getIsRob() {
        return isRob;
    }

    public void setIsRob(String isRob) {
        this.isRob = isRob;
    }

    public List<CampusMallListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public void addList(List<CampusMallListDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }


    public void clearList() {
        datas.clear();
    }

    public List<CampusMallListDBJ.DataBean.ListBean> getData() {
        return datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusMallVH(inflater.inflate(R.layout.item_campus_mall_item,parent,false),context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CampusMallVH)holder).bindHolder(datas.get(position), isRob);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list gives zero rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
