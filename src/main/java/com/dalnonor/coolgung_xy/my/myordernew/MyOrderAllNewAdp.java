/*
 * Flattens a list of orders, each holding several goods, into one RecyclerView row per goods, with
 * the row layout picked by the order's status. getItemCount sums the goods counts, getItemViewType
 * walks running totals to find the owning order and parses its status, and onBindViewHolder
 * repeats that walk to turn a position into an order plus an index within it. The wait-pay holder
 * gets the raw goods entry; the others get a row built by row. addList and clearList leave
 * notifying the view to the caller.
 */
package com.dalnonor.coolgung_xy.my.myordernew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;
import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAllNewAdp extends RecyclerView.Adapter {
    public List<MyOrderAllDBJ.DataBean.ListBeanX> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /*构造*/
    public MyOrderAllNewAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void addList(List<MyOrderAllDBJ.DataBean.ListBeanX> data) {
        datas.addAll(data);
    }

    public void clearList() {
        datas.clear();
    }

    public List<MyOrderAllDBJ.DataBean.ListBeanX> getData() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only statuses 0, 1, 4, 2 and 66 get a holder here; any other view type leaves holder
        // null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                /*等待付款*/
                View viewPay = inflater.inflate(R.layout.item_my_order_wait_pay_item, parent, false);
                holder = new MyOrderWaitPayNewVH(viewPay, this.context);
                break;

            // 1 and 4 fall through to share the shipment layout and holder.
            case 1:
                /*待卖家发货*/
            case 4:
                /*待发货*/
                View viewPayMent = inflater.inflate(R.layout.item_my_order_wait_shipment_item, parent, false);
                holder = new MyOrderWaitShipmentNewVH(viewPayMent, this.context);
                break;
            case 2:
                /*待收货*/
                View viewReceive = inflater.inflate(R.layout.item_my_order_wait_receiving_item, parent, false);
                holder = new MyOrderWaitReceivingNewVH(viewReceive, this.context);
                break;
            case 66:
                /*交易完成，待评价*/
                View viewEvaluate = inflater.inflate(R.layout.item_my_order_wait_evaluate_item, parent, false);
                holder = new MyOrderWaitEvaluateNewVH(viewEvaluate, this.context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("打印看看这个position对应的TYPE", "position：：：" + position + "----对应的tyoe:::" + getItemViewType(position) + "---");
        /*通解*/
        int currentTwo = 0;
        // currentThree keeps each order's first position and the inner loop moves currentTwo past
        // its last, so the order covers currentThree up to currentTwo exclusive; an order with no
        // goods skips the inner loop and covers nothing. Every order is visited, but only one
        // range holds the position.
        for (int i = 0; i < datas.size(); i++) {
            /*本组第一个商品的下标*/
            final int currentThree = currentTwo;
            int currentOne = 0;
            for (int j = 0; j < datas.get(i).getList().size(); j++) {
                currentOne = datas.get(i).getList().size();
                if (j == (datas.get(i).getList().size()) - 1) {
                    currentTwo = currentTwo + currentOne;
                }
            }
            // With orders of 2 and 3 goods, order 0 covers 0 to 1 and order 1 covers 2 to 4, so
            // position 4 falls in order 1.
            if (position >= currentThree && position < currentTwo) {
                // position - currentThree is the index inside the order, so position 3 in an
                // order starting at 2 gives goods index 1. The holders other than wait-pay take
                // the row as HttpUtils makes it for the order lists.
                switch (getItemViewType(position)) {
                    case 0:
                        ((MyOrderWaitPayNewVH) holder).bindHolder(datas.get(i).getList().get(position - currentThree));
                        /*待付款*/
                        break;
                    case 1:
                    case 4:
                        ((MyOrderWaitShipmentNewVH) holder).bindHolder(row(datas.get(i), position - currentThree));
                        break;
                    case 2:
                        ((MyOrderWaitReceivingNewVH) holder).bindHolder(row(datas.get(i), position - currentThree));
                        break;
                    case 66:
                        ((MyOrderWaitEvaluateNewVH) holder).bindHolder(row(datas.get(i), position - currentThree));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The row of the order's goods at index: itemPosition 0 on its first goods, overPosition 1 on
     * its last, as the order lists' rows.
     */
    private MyOrderAllDB row(MyOrderAllDBJ.DataBean.ListBeanX order, int index) {
        MyOrderAllDBJ.DataBean.ListBeanX.ListBean goods = order.getList().get(index);
        MyOrderAllDB row = new MyOrderAllDB();
        row.setListTotal_money(order.getTotal_money());
        // A single-goods order gets itemPosition 0 and overPosition 1 together, so its one row
        // carries both the first and the last flag.
        row.setItemPosition(index == 0 ? 0 : 1);
        row.setPositionSize(order.getList().size());
        row.setOverPosition(index + 1 == order.getList().size() ? 1 : 0);
        row.setId(goods.getId());
        row.setOrderNo(goods.getOrderNo());
        row.setName(goods.getName());
        row.setCount(goods.getCount());
        row.setPrice(goods.getPrice());
        row.setOld_price(goods.getOld_price());
        row.setNew_price(goods.getNew_price());
        return row;
    }

    @Override
    public int getItemCount() {
        // Counts every goods of every order: orders of 2 and 3 goods give 5 rows, and an empty
        // datas gives 0.
        int size = 0;           /*item大小*/
        if ((datas.size() != 0)) {
            for (int i = 0; i < datas.size(); i++) {
                for (int j = 0; j < datas.get(i).getList().size(); j++) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        /*从它的下标得到其类型*/
        if (datas != null) {
            int twoSize = 0;
            // With orders of 2 and 3 goods and statuses "0" and "2", position 1 is below 2 and
            // gives 0, while position 2 is below 5 and gives 2.
            for (int i = 0; i < datas.size(); i++) {
                int oneSize = datas.get(i).getList().size();
                twoSize = twoSize + oneSize;
                if (position < twoSize) {
                    // The status must be a numeric string, since Integer.valueOf throws
                    // NumberFormatException otherwise, and its number must be one
                    // onCreateViewHolder handles.
                    return Integer.valueOf(datas.get(i).getStatus());
                }
            }
        }
        // Reached only for a position past the last goods; RecyclerView's default type here is 0.
        return super.getItemViewType(position);
    }
}
