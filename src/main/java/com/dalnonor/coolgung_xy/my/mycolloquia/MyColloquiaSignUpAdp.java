/*
 * Holds the sign-up rows and inflates one row layout per item, delegating binding to
 * MyColloquiaSignUpVH. addList and clearList change the data without notifying, so callers must
 * call notifyDataSetChanged themselves, as the activity does.
 */
package com.dalnonor.coolgung_xy.my.mycolloquia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyColloquiaSignUpAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and returned by getData as the same list, so outside changes alter the displayed rows
     * directly.
     */
    public List<MyColloquiaSignUpDBJ.DataBean.ListBean> datas = new ArrayList<>();
    public MyColloquiaSignUpAdp(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyColloquiaSignUpDBJ.DataBean.ListBean> data){
        // Appends without deduplication; adding the same page twice shows its rows twice.
        datas.addAll(data);
    }

    public void clearList(){
        datas.clear();
    }
    public List<MyColloquiaSignUpDBJ.DataBean.ListBean> getData(){
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        inflate = inflater.inflate(R.layout.item_colloquia_sign_up_item, parent, false);
        return new MyColloquiaSignUpVH(inflate, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyColloquiaSignUpVH)holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches yield datas.size(), so an empty list gives 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }
}
