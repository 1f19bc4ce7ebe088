/*
 * Binds a list of shopping-cart items to a RecyclerView in one of four row layouts, chosen by the
 * adapter-wide status field, which getItemViewType returns for every position so all rows share
 * one layout. Rows for status 1 and 2 restore their checkbox from the shared checkPositionlist of
 * ticked positions and report each tick or untick. Rows for status 3 and 4 tick themselves and
 * report "check" on every bind. Rows for status 2 and 4 also carry an amount stepper whose text
 * changes send the holder's count to the server through HttpUtils and step back by one on a
 * failure reply. Check events go out through the TwoStringCB and ThreeStringCB listeners, which
 * must be registered before any row reports; changeStatus, addList and clearList only change
 * state, so the caller has to refresh the adapter afterwards.
 */
package com.dalnonor.coolgung_xy.my.myshoppingcar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.shopcar.ShopCarListDBJ;
import com.dalnonor.coolgung_xy.callback.AddNumPositionCB;
import com.dalnonor.coolgung_xy.callback.CheckPositionCB;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.ThreeStringCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderEditTextCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的Adapter
 */


public class MyShoppingCarAtyAdp extends RecyclerView.Adapter {

    /**
     * Passed to every holder, where it is used for image loading, toasts and the HttpUtils
     * requests.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Positions (list indices, not item ids) of ticked rows in the status 1 and 2 layouts, shared
     * by every holder. Entries are Integer objects, so contains and remove compare them by value.
     */
    private List<Integer> checkPositionlist;
    /**
     * Selects the layout and holder class for every row at once; valid values are 1 to 4, and it
     * starts at 1.
     */
    private int status = 1;
    /**
     * While true, binding a status 1 or 2 row leaves the checkbox in whatever state the recycled
     * view already had, instead of restoring it from checkPositionlist.
     */
    private boolean isClear = false;
    /**
     * Replaced on each amount text change in any holder, so it only ever holds the instance made
     * by the latest change.
     */
    private HttpUtils hu;

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    private TwoStringCB twoStringCB;

    /**
     * Must be set before any row reports; status 3 and 4 rows call it during every bind, so
     * binding them while it is null throws NullPointerException.
     */
    public void TwoStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    private ThreeStringCB threeStringCB;

    /**
     * Receives the same events as TwoStringCB, plus the item's goods id, and has the same
     * registration requirement.
     */
    public void ThreeStringCallBack(ThreeStringCB threeStringCB) {
        this.threeStringCB = threeStringCB;
    }

    /**
     * Empties the ticked positions without sending any noCheck events; rows already on screen keep
     * their ticks until they are bound again.
     */
    public void clearTag() {
        checkPositionlist.clear();
    }

    private MyOrderEditTextCB myOrderEditTextCB;

    public void MyOrderEditTextCallBack(MyOrderEditTextCB myOrderEditTextCB) {
        this.myOrderEditTextCB = myOrderEditTextCB;
    }

    //返回Item的个数
    public int getDataSize() {
        return datas.size();
    }

    //添加Item---增加数据
    public void addList(List<ShopCarListDBJ.DataBean.ListBean> data) {
        // Appends without notifying the RecyclerView, so the new rows appear only after the caller
        // notifies the adapter.
        datas.addAll(data);
    }

    //清除数据列表
    public void clearList() {
        // Leaves checkPositionlist as it is, so unless clearTag is also called, earlier ticked
        // positions mark whichever items later take those indices.
        datas.clear();
    }

    //传出本地的数据
    public List<ShopCarListDBJ.DataBean.ListBean> getData() {
        // Returns the adapter's own list, not a copy, so changes made by the caller alter the rows
        // directly.
        return datas;
    }

    //传进状态
    public void changeStatus(int status) {

        // Takes effect on the next layout pass; the caller has to refresh the adapter so that rows
        // are recreated with holders of the new type.
        this.status = status;

    }


    public List<ShopCarListDBJ.DataBean.ListBean> datas = new ArrayList<>();

    public MyShoppingCarAtyAdp(Context context) {
        this.context = context;
        // Fetched once from the context and reused for every row that is inflated.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkPositionlist = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same type, equal to status, so this switch picks one holder class for
        // the whole list; a type outside 1 to 4 leaves viewHolder null.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        Log.e("打印这个ViewType::", viewType + "--");

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_shopping_car_compile, parent, false);
                viewHolder = new MyShoppingCarOneVH(view, context);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_shopping_car_over, parent, false);
                viewHolder = new MyShoppingCarTwoVH(view, context);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_shopping_car_per_compile, parent, false);
                viewHolder = new MyShoppingCarThreeVH(view, context);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_shopping_car_per_over, parent, false);
                viewHolder = new MyShoppingCarFourVH(view, context);
                break;

        }
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast fits because getItemViewType returned this same status when the holder was
        // created, which holds as long as every status change is followed by a refresh.
        switch (status) {
            case 1:
                ((MyShoppingCarOneVH) holder).bindHolder(datas.get(position), position);
                break;
            case 2:
                ((MyShoppingCarTwoVH) holder).bindHolder(datas.get(position), position);
                break;
            case 3:
                ((MyShoppingCarThreeVH) holder).bindHolder(datas.get(position), position);
                break;
            case 4:
                ((MyShoppingCarFourVH) holder).bindHolder(datas.get(position), position);
                break;
        }

    }

    @Override
    public int getItemCount() {

        // Gives datas.size() in both branches, so an empty list yields 0 rows.
        return datas.size() == 0 ? 0 : datas.size();

    }

    @Override
    public int getItemViewType(int position) {

        // The position is ignored, because all rows share the one layout chosen by status.
        return status;
    }

    /**
     * Status 1 row: shows item details and a checkbox whose state is kept in checkPositionlist by
     * position.
     */
    class MyShoppingCarOneVH extends RecyclerView.ViewHolder {

        private TextView sizeTT;
        private TextView specTT;
        private TextView titleTT;
        private CheckBox checkBox;
        private TextView shopPrice;
        private TextView shopNum;
        private TextView oldPrice;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;
        private Context context;

        public MyShoppingCarOneVH(View itemView, Context context) {
            super(itemView);
            this.context = context;

            sizeTT = (TextView) itemView.findViewById(R.id.sizeTT);
            specTT = (TextView) itemView.findViewById(R.id.specTT);
            titleTT = (TextView) itemView.findViewById(R.id.titleTT);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
            shopNum = (TextView) itemView.findViewById(R.id.shopNum);
            oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);


        }

        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data, final int position) {
            if (data != null) {
                //滤重用得
                checkBox.setTag(new Integer(position));
                // Before this, the tag is set to the new position, because the recycled box still
                // carries the previous bind's listener.
                if (!isClear) {
                    if (checkPositionlist != null) {
                        // This can fire the listener left over from the previous bind, which
                        // captured the old position and item. Its guard compares against the tag
                        // just set, so ticking the box for position 4 finds 4 already listed and
                        // sends nothing.
                        checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                sizeTT.setText(data.getAttr_code());
                specTT.setText(data.getSpec_key());
                titleTT.setText(data.getName());
                shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
                shopNum.setText("X" + data.getCount());

                // Adds strike-through to the paint's other flags.
                oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Picasso shows default_bg1 while the image loads and bg_reall_bg if the load
                // fails.
                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1)
                        .into(shopImage);

                // Tapping the info area toggles the box, which runs the check listener below just
                // as a direct tap on the box would.
                rightInfoRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("点击了条目", "商品详情--要有id");
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    }
                });


                // Replaces the previous bind's listener; position and data are captured for this
                // bind only.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            Log.e("fcccc 1", checkBox.getTag() + "");
                            // Checking against the tag keeps a position from being added or
                            // reported twice, for example when setChecked(true) restores a box
                            // whose position is already listed.
                            if (!checkPositionlist.contains(checkBox.getTag())) {

                                checkPositionlist.add(new Integer(position));
                                // The price is new_price times count, e.g. "25.50" and "3" give
                                // "76.5". count must be an integer string; null throws
                                // NumberFormatException.
                                twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                                // Sends the same check event again, with the goods id appended.
                                threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                            }

                        } else {
                            Log.e("fcccc 2", checkBox.getTag() + "");
                            // Only a listed position is removed and reported, so unticking a box
                            // that was never recorded sends nothing.
                            if (checkPositionlist.contains(checkBox.getTag())) {
                                // Passing an Integer object selects List.remove(Object), which
                                // removes the value. For [3, 0, 1, 5, 9] and position 3 this
                                // leaves [0, 1, 5, 9], while remove(int) would drop the 5 at index
                                // 3.
                                checkPositionlist.remove(new Integer(position));
                                twoStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                                threeStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Status 3 row: the same details as status 1, but not tracked in checkPositionlist; it counts
     * as checked from the moment it binds.
     */
    class MyShoppingCarThreeVH extends RecyclerView.ViewHolder {

        private TextView sizeTT;
        private TextView specTT;
        private TextView titleTT;
        private CheckBox checkBox;
        private TextView shopPrice;
        private TextView shopNum;
        private TextView oldPrice;
        private ImageView shopImage;
        private RelativeLayout rightInfoRL;
        private Context context;

        public MyShoppingCarThreeVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            sizeTT = (TextView) itemView.findViewById(R.id.sizeTT);
            specTT = (TextView) itemView.findViewById(R.id.specTT);
            titleTT = (TextView) itemView.findViewById(R.id.titleTT);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopPrice = (TextView) itemView.findViewById(R.id.shopPrice);
            shopNum = (TextView) itemView.findViewById(R.id.shopNum);
            oldPrice = (TextView) itemView.findViewById(R.id.oldPrice);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            rightInfoRL = (RelativeLayout) itemView.findViewById(R.id.rightInfoRL);
        }


        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data, int position) {
            if (data != null) {

                sizeTT.setText(data.getAttr_code());
                specTT.setText(data.getSpec_key());
                titleTT.setText(data.getName());
                shopPrice.setText("¥" + DataUtil.saveString(data.getNew_price()));
                oldPrice.setText("¥" + DataUtil.saveString(data.getOld_price()));
                shopNum.setText("X" + data.getCount());

                oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1)
                        .into(shopImage);

                // Toggles the box, which fires the listener attached below.
                rightInfoRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("点击了条目", "商品详情--要有id");
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    }
                });

                // Every bind reports this row as checked with its total price, before any tap and
                // again each time the row scrolls back into view. The box is ticked first, with the
                // listener detached, so a reused holder never shows unticked.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(true);
                twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());

                // From here on, each toggle sends check or noCheck, with no position list to
                // suppress a repeat.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                            threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());

                        } else {
                            twoStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                            threeStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                        }
                    }
                });
            }
        }

    }


    /**
     * Status 2 row: a checkbox tracked in checkPositionlist as in status 1, plus an amount stepper
     * whose changes are sent to the server.
     */
    class MyShoppingCarTwoVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView shopImage;
        //减少按钮
        private Button btnDecrease;
        //增加按钮
        private Button btnIncrease;
        //商品数量输入框
        private EditText etAmount;
        //购物数量
        private int count = 1;
        //复选框
        private CheckBox checkBox;

        /**
         * Watcher from the latest bind, kept so that the next bind can detach it before resetting
         * the text.
         */
        private TextWatcher amountWatcher;

        private RelativeLayout rightRL;

        private AddNumPositionCB addNumPositionCB;

        private CheckPositionCB checkPositionCB;

        private Context context;

        /**
         * Item from the latest bind, read by onClick for the stock limit; it is an empty bean
         * until the first bind.
         */
        private ShopCarListDBJ.DataBean.ListBean mData = new ShopCarListDBJ.DataBean.ListBean();


        public MyShoppingCarTwoVH(View itemView, Context context) {

            super(itemView);

            this.context = context;

            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            btnDecrease = (Button) itemView.findViewById(R.id.btnDecrease);
            btnIncrease = (Button) itemView.findViewById(R.id.btnIncrease);
            etAmount = (EditText) itemView.findViewById(R.id.etAmount);
            // TYPE_NULL blocks keyboard input, so the amount text changes only through the buttons
            // and through code.
            etAmount.setInputType(InputType.TYPE_NULL);
            rightRL = (RelativeLayout) itemView.findViewById(R.id.rightRL);


        }


        public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
            this.checkPositionCB = checkPositionCB;
        }

        public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
            this.addNumPositionCB = addNumPositionCB;
        }

        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data, final int position) {

            if (data != null) {
                this.mData = data;
                // The old watcher captured the previous item, so it is detached first; otherwise
                // setting the text below would send a count update for that earlier item.
                etAmount.removeTextChangedListener(amountWatcher);
                // getCount must parse as an integer. Zero or a negative value shows 1, so "0" sets
                // count to 1 and the text to "1".
                if (Integer.valueOf(data.getCount()) > 0) {
                    count = Integer.valueOf(data.getCount());
                    etAmount.setText(data.getCount());
                } else {
                    count = 1;
                    etAmount.setText("1");
                }

                //滤重用得
                checkBox.setTag(new Integer(position));
                // Uses the same tag-then-restore order as the status 1 row, so the listener left
                // from the previous bind finds the list already in agreement.
                if (!isClear) {
                    if (checkPositionlist != null) {
                        checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
                    } else {
                        checkBox.setChecked(false);
                    }
                }

                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1)
                        .into(shopImage);

                // The holder itself handles both buttons, in onClick.
                btnDecrease.setOnClickListener(this);
                btnIncrease.setOnClickListener(this);

                // Prices here use the count stored in data, which the stepper buttons do not
                // change; the holder's count field is separate.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            Log.e("fcccc 1", checkBox.getTag() + "");
                            if (!checkPositionlist.contains(checkBox.getTag())) {

                                checkPositionlist.add(new Integer(position));
                                twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                                threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());

                            }

                        } else {
                            Log.e("fcccc 2", checkBox.getTag() + "");
                            if (checkPositionlist.contains(checkBox.getTag())) {
                                checkPositionlist.remove(new Integer(position));
                                twoStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                                threeStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                            }
                        }
                    }
                });


                amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            // Any change to the amount text after binding, including one set by
                            // the buttons, sends the holder's current count for this cart item.
                            hu = new HttpUtils(context);
                            hu.okHttpGetGoodsGetCartGoodsNum(context, data.getId(), String.valueOf(count));
                            // The reply listener is registered on the new HttpUtils under "231";
                            // each text change creates a new instance and a new listener.
                            hu.regCallBack("231", new RegListenerCB() {
                                @Override
                                public void receive(String msg) {
                                    // Only the reply "2310" is acted on: it shows a failure toast
                                    // and lowers count by one while it is above 1. Setting the text
                                    // again runs this watcher once more, so the lowered count goes
                                    // out as a new request.
                                    if (!"231".equals(msg)) {
                                        if ("2310".equals(msg)) {
                                            ToastUtil.toastInfor(context, "修改失败");
                                            if (count > 1) {
                                                count--;
                                                etAmount.setText(String.valueOf(count));
                                            }
                                        }
                                    }
                                }
                            });
                        }


                    }
                };
                // Attached only after the text is set above, so binding itself sends no request.
                etAmount.addTextChangedListener(amountWatcher);
            }
        }


        @Override
        public void onClick(View v) {

            // Both branches set the text, which makes the watcher send the new count.
            switch (v.getId()) {
                case R.id.btnDecrease:
                    // Keeps count at 1 or more; at 1 a toast is shown instead.
                    if (count > 1) {
                        count--;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context, "商品不能再少了");
                    }
                    break;
                case R.id.btnIncrease:
                    // stocks must parse as an integer. With stocks "5", count can rise to 5, and a
                    // tap at 5 only shows the stock toast.
                    if (count < Integer.valueOf(mData.getStocks())) {
                        count++;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context, "库存不足");
                    }
                    break;
            }

        }
    }

    /**
     * Status 4 row: the amount stepper of status 2 combined with the always-checked behavior of
     * status 3, with no position tracking.
     */
    class MyShoppingCarFourVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView shopImage;
        private RelativeLayout rightRL;
        private Button btnDecrease;
        private Button btnIncrease;
        private EditText etAmount;
        private CheckBox checkBox;


        private AddNumPositionCB addNumPositionCB;
        private CheckPositionCB checkPositionCB;

        private Context context;


        //商品数量
        private int count = 1;

        private TextWatcher amountWatcher;

        private ShopCarListDBJ.DataBean.ListBean mData = new ShopCarListDBJ.DataBean.ListBean();

        public MyShoppingCarFourVH(View itemView, Context context) {
            super(itemView);

            this.context = context;
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            btnDecrease = (Button) itemView.findViewById(R.id.btnDecrease);
            btnIncrease = (Button) itemView.findViewById(R.id.btnIncrease);
            etAmount = (EditText) itemView.findViewById(R.id.etAmount);
            etAmount.setInputType(InputType.TYPE_NULL);

            rightRL = (RelativeLayout) itemView.findViewById(R.id.rightRL);
        }

        public void CheckPositionCallBack(CheckPositionCB checkPositionCB) {
            this.checkPositionCB = checkPositionCB;
        }

        public void AddNumPositionCallBack(AddNumPositionCB addNumPositionCB) {
            this.addNumPositionCB = addNumPositionCB;
        }

        public void bindHolder(final ShopCarListDBJ.DataBean.ListBean data, int position) {
            if (data != null) {
                this.mData = data;
                // Detaching the previous watcher keeps the text reset below from sending a request
                // for the old item.
                etAmount.removeTextChangedListener(amountWatcher);


                count = Integer.valueOf(data.getCount());

                // A zero or negative count shows 1, as in the status 2 row.
                if (Integer.valueOf(data.getCount()) > 0) {
                    count = Integer.valueOf(data.getCount());
                    etAmount.setText(data.getCount());
                } else {
                    count = 1;
                    etAmount.setText("1");
                }
                Picasso.with(context).load(data.getImg())
                        .error(R.mipmap.bg_reall_bg)
                        .placeholder(R.drawable.default_bg1)
                        .into(shopImage);

                // Every bind reports this row as checked with new_price times count, e.g. "10" and
                // "2" give "20.0". The box is ticked first, with the listener detached, so a reused
                // holder never shows unticked.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(true);
                twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());

                // Later toggles send check or noCheck each time, priced from data's count rather
                // than the holder's stepper count.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            Log.e("fcccc 1", checkBox.getTag() + "");
                            twoStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                            threeStringCB.send("check", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                        } else {
                            twoStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())));
                            threeStringCB.send("noCheck", data.getId(), "price", String.valueOf(Double.valueOf(data.getNew_price()) * Integer.valueOf(data.getCount())), "GoodsId", data.getGoods_id());
                        }
                    }
                });

                // Both buttons route to onClick below.
                btnIncrease.setOnClickListener(this);
                btnDecrease.setOnClickListener(this);


                //在这里设置了编辑框的变动
                amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Works as in the status 2 row: it sends count for this item, and on a
                        // "2310" reply it steps back by one, which fires this watcher again.
                        if (s != null) {
                            hu = new HttpUtils(context);
                            hu.okHttpGetGoodsGetCartGoodsNum(context, data.getId(), String.valueOf(count));
                            hu.regCallBack("231", new RegListenerCB() {
                                @Override
                                public void receive(String msg) {
                                    if (!"231".equals(msg)) {
                                        if ("2310".equals(msg)) {
                                            ToastUtil.toastInfor(context, "修改失败");
                                            if (count > 1) {
                                                count--;
                                                etAmount.setText(String.valueOf(count));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                // Added after the text is set, so binding sends no request.
                etAmount.addTextChangedListener(amountWatcher);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDecrease:
                    // Same limits as the status 2 row: the count stays at least 1 and can rise
                    // only while it is below the parsed stock.
                    if (count > 1) {
                        count--;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context, "商品不能再少了");
                    }
                    break;
                case R.id.btnIncrease:
                    if (count < Integer.valueOf(mData.getStocks())) {
                        count++;
                        etAmount.setText(String.valueOf(count));
                    } else {
                        ToastUtil.toastInfor(context, "库存不足");
                    }
                    break;
            }
        }
    }
}
