/*
 * Adapts a list of collected goods to a RecyclerView in one of three modes held in status: plain
 * rows, rows with individually togglable checkboxes, and rows that all start checked.
 * getItemViewType returns status for every position. onCreateViewHolder picks the layout and
 * holder class from that value, and onBindViewHolder casts the holder by the same value. Tick
 * changes leave through oneStringCB and twoStringCB as "check" or "noCheck" with the row's
 * collection id; the second callback also carries the goods id. The row list and the
 * checked-position list are plain fields, and none of the mutators here call any notify method.
 */
package com.dalnonor.coolgung_xy.my.mycollect;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.collection.MyCollectionDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAtyAdp extends RecyclerView.Adapter {
    private Context context;
    /**
     * The status 2 and 3 holders call both callbacks without a null check, so each must be
     * registered through TwoStringCallBack and OneStringCallBack before those modes bind a row.
     */
    private TwoStringCB twoStringCB;
    private OneStringCB oneStringCB;
    //1 = normal ; 2 = each ; 3 = all
    private int status = 1, no = 1;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list, but it is public and getData returns it as-is, so outside
     * changes alter what the next bind shows.
     */
    public List<MyCollectionDBJ.DataBean.ListBean> datas;
    /**
     * When true, status 2 binding leaves each checkbox as the recycled view last had it instead of
     * restoring it from checkPositionlist.
     */
    private boolean isClear = false;
    /**
     * Holds the adapter positions the user has ticked in status 2. It outlives binds, so a row
     * scrolled back into view is restored. clearList and changeStatus leave it untouched, and
     * entries are kept by position, not by item.
     */
    private List<Integer> checkPositionlist;

    public MyCollectAtyAdp(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkPositionlist = new ArrayList<>();
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void OneStringCallBack(OneStringCB oneStringCB) {
        this.oneStringCB = oneStringCB;
    }

    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    /**
     * Appends after any existing rows; the RecyclerView only learns of the change when the caller
     * notifies it.
     */
    public void addList(List<MyCollectionDBJ.DataBean.ListBean> data) {
        datas.addAll(data);
    }

    /**
     * Returns the same value as datas.size(); the log line is the only extra effect.
     */
    public int getDataSize() {
        Log.e("打印这个Size", "我怀疑他重复出现了" + datas.size());
        return datas.size();
    }

    public void clearList() {
        datas.clear();
    }

    /**
     * Only stores the mode. Rows already created keep their holder type until the RecyclerView
     * recreates them for the new view type.
     */
    public void changeStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<MyCollectionDBJ.DataBean.ListBean> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType outside 1 to 3, which happens when status holds another
        // value.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        Log.e("打印现在的 onCreateViewHolder status:", "" + status);
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_my_collect_item, parent, false);
                viewHolder = new MyCollectAtyOneVH(view, context);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_my_collect_check_nor_item, parent, false);
                viewHolder = new MyCollectAtyTwoVH(view, context);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_my_collect_check_per_item, parent, false);
                viewHolder = new MyCollectAtyAllVH(view, context);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        Log.e("打印现在的onBindViewHolder  status:", "" + status);
        // Each cast relies on the holder having been created under the same status, since both
        // getItemViewType and this switch read it.
        switch (status) {
            case 1:
                ((MyCollectAtyOneVH) holder).bindHolder(datas.get(position));
                break;
            case 2:
                ((MyCollectAtyTwoVH) holder).bindHolder(datas.get(position), position);
                break;
            case 3:
                ((MyCollectAtyAllVH) holder).bindHolder(datas.get(position), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return status;
    }

    @Override
    public int getItemCount() {
        // Both branches yield datas.size(), so an empty list gives 0 rows.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Holder for status 3. Every row bound here is shown and reported as checked.
     */
    class MyCollectAtyAllVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView titleTT, sizeTT, specTT, shopPrice, oldPrice;
        private CheckBox checkBox;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;

        public MyCollectAtyAllVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            titleTT = (TextView) itemView.findViewById(R.id.titleTT);
            sizeTT = (TextView) itemView.findViewById(R.id.sizeTT);
            specTT = (TextView) itemView.findViewById(R.id.specTT);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
            oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);
        }

        /**
         * Re-sets every view on each call because a reused holder may have shown another row
         * before.
         */
        public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data, final int position) {
            checkBox.setVisibility(View.VISIBLE);
            sizeTT.setText(data.getAttr_code());
            specTT.setText(data.getSpec_key());
            titleTT.setText(data.getName());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            // ORs the strike-through flag into the existing paint flags, so any other flags
            // already set on the text survive.
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(shopImage);
            // A tap on the info area only flips the checkbox; the report comes from the checkbox
            // listener installed further down.
            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked())
                        checkBox.setChecked(false);
                    else
                        checkBox.setChecked(true);
                }
            });
            // Sent on every bind, including rebinds while scrolling. Receivers get repeated
            // "check" for the same id, and both callbacks must be set before any row binds. The box
            // is ticked first, with the listener detached, so a reused holder never shows unticked.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(true);
            oneStringCB.send("check", data.getCollectionId());
            twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());
            //checkBox 的点击
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Later user toggles report both ways. A row unticked here sends "noCheck" to
                    // both callbacks, and ticking it again sends "check".
                    if (isChecked) {
                        oneStringCB.send("check", data.getCollectionId());
                        twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());
                    } else {
                        oneStringCB.send("noCheck", data.getCollectionId());
                        twoStringCB.send("noCheck", data.getCollectionId(), "goodsId", data.getId());
                    }
                }
            });
        }

    }

    class MyCollectAtyTwoVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView titleTT, sizeTT, specTT, shopPrice, oldPrice;
        private CheckBox checkBox;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;

        public MyCollectAtyTwoVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            titleTT = (TextView) itemView.findViewById(R.id.titleTT);
            sizeTT = (TextView) itemView.findViewById(R.id.sizeTT);
            specTT = (TextView) itemView.findViewById(R.id.specTT);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
            oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);
        }

        public void bindHolder(final MyCollectionDBJ.DataBean.ListBean data, final int position) {
            // Stores the boxed position as the tag so the listener can test checkPositionlist with
            // it; Integer equality makes contains match by value.
            checkBox.setTag(new Integer(position));
            // While isClear is set, the checked state stays as the recycled view last had it.
            if (isClear != true) {
                // Restores the tick from checkPositionlist. With positions 0 and 3 listed, binding
                // position 3 ticks the box and binding position 1 unticks it.
                if (checkPositionlist != null) {
                    checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
                } else {
                    checkBox.setChecked(false);
                }
            }

            checkBox.setVisibility(View.VISIBLE);
            titleTT.setText(data.getName());
            sizeTT.setText(data.getAttr_code());
            specTT.setText(data.getSpec_key());
            shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
            oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            Picasso.with(context).load(data.getImg()).error(R.mipmap.bg_reall_bg).placeholder(R.drawable.default_bg1).into(shopImage);
            // A tap on the info area flips the checkbox, which then runs the listener below for
            // this row.
            rightInfoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("给我打印这个position", position + "---");
                    if (checkBox.isChecked())
                        checkBox.setChecked(false);
                    else
                        checkBox.setChecked(true);
                }
            });

            //checkBox 的点击
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The contains guard keeps each position listed at most once and sends a
                    // callback only on a real change. Ticking position 4 when 4 is already listed
                    // adds nothing and sends nothing.
                    if (isChecked) {
                        Log.e("fcccc 1", "" + checkBox.getTag());
                        if (!checkPositionlist.contains(checkBox.getTag())) {
                            checkPositionlist.add(new Integer(position));
                            oneStringCB.send("check", data.getCollectionId());
                            twoStringCB.send("check", data.getCollectionId(), "goodsId", data.getId());
                        }
                    } else {
                        Log.e("fcccc 2", "" + checkBox.getTag());
                        if (checkPositionlist.contains(checkBox.getTag())) {
                            // remove is given an Integer, so it removes the matching value rather
                            // than the element at that index. With [5, 2] listed, unticking
                            // position 2 leaves [5].
                            checkPositionlist.remove(new Integer(position));
                            oneStringCB.send("noCheck", data.getCollectionId());
                            twoStringCB.send("noCheck", data.getCollectionId(), "goodsId", data.getId());
                        }
                    }
                }
            });
        }
    }

}
