/*
 * Shows one row per item awaiting a review, each with a name, a Picasso-loaded picture and a text
 * box, and reports every edit of that box through MyOrderEditTextCB. Callers fill the list with
 * addList and empty it with clearList, then must notify the RecyclerView themselves, since neither
 * method does. The callback must be registered with MyOrderEditTextCallBack before the user types,
 * because the text watcher calls it directly. Each holder keeps one watcher and replaces it on
 * every bind.
 */
package com.dalnonor.coolgung_xy.my.myorderappraise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung_xy.callback.my.MyOrderEditTextCB;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAppraiseAdp extends RecyclerView.Adapter {
    /**
     * Public and returned as-is by getData, so outside changes to this list change what the rows
     * show.
     */
    public List<MyOrderGoodsCommentDBJ.DataBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by every holder: each bindHolder overwrites it, so it holds the item bound most
     * recently, not the one being edited.
     */
    private MyOrderGoodsCommentDBJ.DataBean mData;
    private MyOrderEditTextCB myOrderEditTextCB;

    public void MyOrderEditTextCallBack(MyOrderEditTextCB myOrderEditTextCB) {
        this.myOrderEditTextCB = myOrderEditTextCB;
    }

    /*构造*/
    public MyOrderAppraiseAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyOrderGoodsCommentDBJ.DataBean> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyOrderGoodsCommentDBJ.DataBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are read against it.
        View view = inflater.inflate(R.layout.item_appraise_shop_item, parent, false);
        return new MyOrderAppraiseVH(view, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyOrderAppraiseVH) holder).bindHolder(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches give datas.size(), so an empty list simply shows no rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /*正文布局*/
    class MyOrderAppraiseVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView showTT;
        private EditText EditTT;
        private ImageView showPic;
        private TextWatcher textWatcher;

        public MyOrderAppraiseVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            showTT = (TextView) itemView.findViewById(R.id.showTT);
            EditTT = (EditText) itemView.findViewById(R.id.EditTT);
            showPic = (ImageView) itemView.findViewById(R.id.showPic);
        }

        public void bindHolder(final MyOrderGoodsCommentDBJ.DataBean data) {
            mData = data;
            showTT.setText(data.getName());
            Picasso.with(context)
                    .load(data.getImg())
                    .placeholder(R.mipmap.user_no_head_pic)   //有图之前的等待时候显示的图片
                    .error(R.mipmap.user_no_head_pic)         //加载失败时显示的图片
                    .into(showPic);
            /*监听*/
            if (textWatcher != null) {
                // Rows are recycled, so the watcher left from the item this row showed before is
                // removed first; otherwise typing would also report under the old item's id.
                EditTT.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable != null) {
                        /*返回ID*/
                        mData.getId();
                        // data is the parameter captured at bind time, so the id sent belongs to
                        // the item this watcher was made for; it runs after every change,
                        // keystroke by keystroke, with the whole current text.
                        myOrderEditTextCB.send("111", data.getId(), editable.toString());
                    }
                }
            };
            EditTT.addTextChangedListener(textWatcher);
        }
    }
}
