/*
 * RecyclerView adapter for product spec choices that shows one row per SpecBean in mData, using
 * the shared item_shop_size_content layout. One selection is tracked in clickPosition as a
 * position string. Binding highlights the matching row. A tap updates clickPosition, highlights
 * the tapped row and reports the spec through the TwoStringCB given to TwoStringCallBack. addList
 * and clearList change mData without notifying the RecyclerView.
 */
package com.dalnonor.coolgung_xy.campus;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsSpecAdp extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;
    private List<ShopSizeDBJ.DataBean.SpecBean> mData = new ArrayList<>();
    /**
     * Position of the selected row as a decimal string. The initial empty value matches no row,
     * because no position converts to an empty string.
     */
    public String clickPosition = "";

    private TwoStringCB twoStringCB;

    public String getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Appends to the existing rows, so callers clear first for a fresh list and notify the view
     * afterwards.
     */
    public void addList(List<ShopSizeDBJ.DataBean.SpecBean> data) {
        mData.addAll(data);
    }

    public void clearList() {
        mData.clear();
    }

    public ShopDetailsSpecAdp(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDetailsSpecVH(inflater.inflate(R.layout.item_shop_size_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopDetailsSpecVH) holder).bindHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ShopDetailsSpecVH extends RecyclerView.ViewHolder {

        private TextView shopContentTT;
        private RelativeLayout shopContentRL;

        public ShopDetailsSpecVH(View itemView) {
            super(itemView);
            shopContentRL = (RelativeLayout) itemView.findViewById(R.id.shopContentRL);
            shopContentTT = (TextView) itemView.findViewById(R.id.shopContentTT);
        }

        public void bindHolder(final ShopSizeDBJ.DataBean.SpecBean data, final int position) {
            // Each bind sets either the highlighted or the plain look, so a recycled holder never
            // keeps the look of its previous row.
            if(String.valueOf(position).equals(clickPosition)){
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            }else{
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_hint);
                shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            }
            shopContentTT.setText(data.getKey());
            shopContentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped row is redrawn here. The previously selected row keeps its
                    // highlight until it is bound again and compared with the new clickPosition.
                    clickPosition = String.valueOf(position);
                    shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                    shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                    // Reports the tag "spec", the spec's val converted with String.valueOf, the
                    // new position and the spec key. twoStringCB must be set before any tap.
                    twoStringCB.send("spec",String.valueOf(data.getVal()),clickPosition,data.getKey());
                    Log.e("点击？？？",String.valueOf(data.getVal()));
                }
            });
        }
    }

}
