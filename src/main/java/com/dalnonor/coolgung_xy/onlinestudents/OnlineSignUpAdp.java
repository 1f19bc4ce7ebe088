/*
 * Backs a RecyclerView of a school's packages. datas holds one PackageBean per row, and allData
 * holds the surrounding details response. Both are handed to OnlineSignUpVH on every bind. addList
 * needs a non-null details object, and callers must notify the RecyclerView after changing the
 * list.
 */
package com.dalnonor.coolgung_xy.onlinestudents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;

import java.util.ArrayList;
import java.util.List;

public class OnlineSignUpAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    public List<OnLineCarDetailsDBJ.DataBean.PackageBean> datas = new ArrayList<>();
    public OnLineCarDetailsDBJ allData = new OnLineCarDetailsDBJ();

    public OnlineSignUpAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<OnLineCarDetailsDBJ.DataBean.PackageBean> data,OnLineCarDetailsDBJ aData) {
        datas.addAll(data);
        // Only the data bean is taken from aData, and the last call wins. A row click later reads
        // it to find the school's phone number.
        allData.setData(aData.getData());
    }

    /**
     * Leaves allData untouched, so it keeps the data last set by addList.
     */
    public void clearList() {
        datas.clear();
    }


    public List<OnLineCarDetailsDBJ.DataBean.PackageBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineSignUpVH(inflater.inflate(R.layout.item_car_sign_up_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OnlineSignUpVH) holder).bindHolder(datas.get(position),allData);
    }

    @Override
    public int getItemCount() {
        return datas.size() == 0 ? 0 : datas.size();
    }
}
