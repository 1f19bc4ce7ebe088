/*
 * View holder that only wraps the given item view and binds nothing.
 */
package com.dalnonor.coolgung_xy.campus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopDetailsSpecVH extends RecyclerView.ViewHolder {

    public ShopDetailsSpecVH(View itemView) {
        super(itemView);

    }
}
