/*
 * Lists addresses as one-line rows, each showing a MyAddressDB's name. Tapping a row sends that
 * entry's code and name to the TwoStringCB registered through TwoStringCallBack. The caller fills
 * datas with addList and empties it with clearList; neither calls a notify method, so the
 * RecyclerView shows changes only after the caller notifies it.
 */
package com.dalnonor.coolgung_xy.my.myaddress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyAddressDB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdp extends RecyclerView.Adapter {
    public List<MyAddressDB> datas = new ArrayList<MyAddressDB>();
    private LayoutInflater inflater;
    public Context context;

    //接口
    private TwoStringCB twoStringCB;

    /**
     * Register this before any row can be tapped, because the row click handler calls twoStringCB
     * without a null check.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public MyAddressAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the list and does not replace it; calling clearList first gives a fresh list.
     */
    public void addList(List<MyAddressDB> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyAddressDB> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAddressVH(inflater.inflate(R.layout.item_one_string_item, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MyAddressVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyAddressVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches yield datas.size(): an empty list gives 0 and three entries give 3.
        return datas.size() == 0 ? 0 : datas.size();
    }

    class MyAddressVH extends RecyclerView.ViewHolder {
        /*--------------------------------------------------------声明-------------------------------------------*/
        private View view;
        private TextView textView;
        //储存id
        private String codeId;
        private long time = System.currentTimeMillis();

        public MyAddressVH(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            //声明父布局对象
            view = itemView;
        }

        private void bindHolder(MyAddressDB data) {

            textView.setText(data.getName());
            // codeId is overwritten on every bind, so a recycled holder sends the code of the row
            // it shows now.
            codeId = data.getCode();

            /*---------------------------------------------holder点击------------------------------------------*/
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DataUtil.isFastDoubleClick decides whether this tap counts; a tap it flags
                    // as a quick repeat is dropped without a callback.
                    if (!DataUtil.isFastDoubleClick()) {

                        // The value sent under the "position" key is the entry's name, not a row
                        // index.
                        twoStringCB.send("code", codeId, "position", data.getName());

                        Log.e("点击了222222222222地址", "codeId = ：：" + codeId);
                    }
                }
            });

        }
    }
}
