/*
 * Shows hint entries as single text rows in a RecyclerView and passes a tapped entry to a
 * registered callback. Callers fill the shared datas list through addList and clearList, the
 * RecyclerView builds and fills inner HintVH rows, and each row's click handler reads the
 * adapter's twoStringCB only at tap time. TwoStringCallBack therefore has to be called before the
 * first tap, but it may come after the rows are bound.
 */
package com.dalnonor.coolgung_xy.parttimejob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.List;

public class HintAdapter extends RecyclerView.Adapter {

    public List<HintTitleDBJ.DataBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Read when a row is clicked, not when it is bound, so a callback set later also reaches rows
     * already on screen.
     */
    private TwoStringCB twoStringCB;

    //回调方法
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public HintAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }


            //加载数据
            public void addList(List<HintTitleDBJ.DataBean> data) {
                    // Appends after existing entries without notifying the RecyclerView, so the
                    // caller has to refresh it before new rows appear.
                    this.datas.addAll(data);
            }

            //清空列表
            public void clearList() {
                    this.datas.clear();
            }

            //获取数据
            public List<HintTitleDBJ.DataBean> getData() {
                    // Returns the live list, not a copy, so edits made through it change the rows.
                    return datas;
            }
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = this.inflater.inflate(R.layout.item_text_item, parent, false);
                    HintVH holder = new HintVH(view, this.context);
                    return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((HintVH) holder).bindHolder(datas.get(position));
            }

            @Override
            public int getItemCount() {
                    return datas.size() == 0 ? 0 : datas.size();
            }

            /**
             * Inner and non-static, so its click handler can reach the adapter's callback field.
             */
            class HintVH extends RecyclerView.ViewHolder {
                    private Context context;
                    private View view;
                    private TextView text;

                    public HintVH(View itemView, Context context) {
                            super(itemView);
                            this.context = context;
                            text=itemView.findViewById(R.id.text);
                            view = itemView;
                            }

                            public void bindHolder(final HintTitleDBJ.DataBean data) {
                                    text.setText(data.getName());
                                    // Set again on every bind, so a recycled row reports the entry
                                    // it now shows rather than the one it held before.
                                    view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                            Log.e("点击了条目", "兼职");
                            // Passes the entry's name and code, each paired with a fixed string.
                            twoStringCB.send("777", data.getName(),"id",data.getCode());
                            }
                            });
                            }
                            }
}
