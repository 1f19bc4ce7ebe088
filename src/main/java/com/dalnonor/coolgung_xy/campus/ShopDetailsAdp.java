/*
 * RecyclerView adapter that holds one ShopSizeDBJ and reports one row for every attribute and
 * every spec in it.
 */
package com.dalnonor.coolgung_xy.campus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;

public class ShopDetailsAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * addData replaces this object's data bean with the incoming one instead of appending to it.
     */
    private ShopSizeDBJ allData = new ShopSizeDBJ();

    public void addData(ShopSizeDBJ data){
        allData.setData(data.getData());
    }

    public ShopDetailsAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // getItemCount reads the stored data bean, so addData has to run before the list is laid
        // out. For example, 2 attributes and 3 specs give 5 rows.
        int attrSize = allData.getData().getAttr().size();
        int specSize = allData.getData().getSpec().size();

        return attrSize + specSize;
    }
}
