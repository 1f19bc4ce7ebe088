/*
 * RecyclerView adapter that shows product attribute choices as one flat list. Title rows use view
 * type 1 and selectable value rows use view type 2. addList stores attribute beans in mData, and
 * addMap stores selected positions in mapAttr. Both methods then append the flattened rows to
 * datas, which getItemViewType and onBindViewHolder read. A value row is highlighted when its
 * adapter position appears among mapAttr's values, and a tap reports the choice through the
 * TwoStringCB set with TwoStringCallBack. Neither addList nor addMap notifies the RecyclerView, so
 * callers must refresh it themselves.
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
import com.dalnonor.coolgung_xy.body.ShopDetailsDB;
import com.dalnonor.coolgung_xy.body.shopsize.ShopSizeDBJ;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopDetailsAttrAdp extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Reference reused while notifateData runs; each row it points to is a newly created
     * ShopDetailsDB.
     */
    private ShopDetailsDB smallData;
    /**
     * Read and written only through its getter and setter; binding checks mapAttr instead.
     */
    private String clickPosition = "";
    /**
     * Shared by all content holders. Each bindHolder resets it to false before scanning mapAttr,
     * so its value only matters during one bind.
     */
    private boolean isChoose = false;
    /**
     * Values are adapter positions stored as decimal strings and compared with
     * String.valueOf(position) when a row is bound. The keys are never read here.
     */
    private HashMap<String, String> mapAttr = new HashMap<>();
    /**
     * Source attribute beans. getItemCount is computed from this list, not from datas.
     */
    private List<ShopSizeDBJ.DataBean.AttrBean> mData = new ArrayList<>();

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


    public ShopDetailsAttrAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Flattened rows indexed by adapter position; notifateData fills this list.
     */
    private List<ShopDetailsDB> datas = new ArrayList<>();

    private List<ShopDetailsDB> getDatas(){
        return datas;
    }

    public void addList(List<ShopSizeDBJ.DataBean.AttrBean> data){
        mData.addAll(data);
        notifateData();
    }

    public void addMap(HashMap<String,String> map){
        mapAttr.putAll(map);
        notifateData();
    }

    // Flattens each attribute into a title row followed by its value rows
    private void notifateData(){
        // Rows are appended to datas without clearing it first; only clearList empties it.
        // Example: attribute A with values x and y, and attribute B with value z, give A, x, y, B,
        // z at positions 0 to 4.
        for (int i = 0; i < mData.size(); i++) {
            smallData = new ShopDetailsDB();
            smallData.setKey(mData.get(i).getKey());
            smallData.setType(1);//第一类是title
            smallData.setAffiliation(mData.get(i).getKey());//第一类是title
            datas.add(smallData);
            Log.e("打印这个值与对应的类型","值："+smallData.getAffiliation()+"类型"+smallData.getType()+"key"+smallData.getKey()+"此时的i:"+i);
            for (int j = 0; j < mData.get(i).getVal().size(); j++) {
                smallData = new ShopDetailsDB();
                // Each value is cast to String, so every val entry must be a string or a
                // ClassCastException is thrown.
                smallData.setKey((String) mData.get(i).getVal().get(j));
                smallData.setType(2);//第二类是content
                // Affiliation stores the owning title's key, so a click can report which attribute
                // the value belongs to.
                smallData.setAffiliation(mData.get(i).getKey());//所归属的title
                datas.add(smallData);
                Log.e("打印这个值J:","值："+smallData.getAffiliation()+"类型"+smallData.getType()+"key"+smallData.getKey()+"此时的j:"+j);
            }
        }
    }

    /**
     * Empties both the source beans and the flattened rows, but leaves mapAttr unchanged.
     */
    public void clearList(){
        mData.clear();
        datas.clear();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types 1 and 2 match the types that notifateData assigns to title and value rows.
        if(viewType == 1){
            View view  = inflater.inflate(R.layout.item_shop_size_title,parent,false);
            holder = new ShopDetailsAttrTitelVH(view);
        }else if(viewType == 2){
            View view = inflater.inflate(R.layout.item_shop_size_content,parent,false);
            holder = new ShopDetailsAttrContentVH(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from datas, so the cast matches the holder that was created for
        // this position.
        int type = getItemViewType(position);
        if(type == 1){
            ((ShopDetailsAttrTitelVH)holder).bindHolder(datas.get(position));
        }else if(type == 2){
            ((ShopDetailsAttrContentVH)holder).bindHolder(context,datas.get(position),position);
        }

    }

    @Override
    public int getItemCount() {
        // The count is the number of attributes plus all their values. For example, two attributes
        // with 2 and 3 values give 5 + 2 = 7, one title row per attribute.
        int allSize =0;
        if(mData.size()>0){
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                allSize+=mData.get(i).getVal().size();
            }
        }else{
            allSize=0;
        }

        return allSize + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int totleItem = getItemCount();
        Log.e("打印这个集合总数",""+totleItem);
        Log.e("打印这个集合position",""+position);
        // When attributes exist, the type comes from the flattened row at this position, so datas
        // must hold at least getItemCount rows. With no attributes it falls back to the default
        // type.
        return mData.size() > 0 ? datas.get(position).getType() : super.getItemViewType(position);
    }



    class ShopDetailsAttrTitelVH extends RecyclerView.ViewHolder{

        private TextView shopAttribute;
        private Context context;

        public ShopDetailsAttrTitelVH(View itemView) {
            super(itemView);
            shopAttribute = (TextView) itemView.findViewById(R.id.shopAttribute);
        }

        public void bindHolder(ShopDetailsDB data){
            shopAttribute.setText(data.getKey());
            Log.e("打印这title个值"+data.getKey(),"类型："+data.getType()+"+对应值"+data.getAffiliation());
        }

    }

    class ShopDetailsAttrContentVH extends RecyclerView.ViewHolder{

        private TextView shopContentTT;
        private RelativeLayout shopContentRL;

        public ShopDetailsAttrContentVH(View itemView) {
            super(itemView);
            shopContentRL = (RelativeLayout) itemView.findViewById(R.id.shopContentRL);
            shopContentTT = (TextView) itemView.findViewById(R.id.shopContentTT);
        }

        public void bindHolder(final Context context, final ShopDetailsDB data, final int position){
            // Reset first, because isChoose belongs to the adapter and still holds the result of
            // the previous bind.
            isChoose = false;
            Iterator iter = mapAttr.entrySet().iterator();
            while (iter.hasNext()){
                Map.Entry entry = (Map.Entry) iter.next();
                String clickPosition = (String) entry.getValue();
                // A row counts as selected when any stored position string equals this row's
                // position. For example, mapAttr holding "3" highlights the row at position 3.
                if(String.valueOf(position).equals(clickPosition)){
                    isChoose = true;
                }
            }

            if(isChoose){
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
            }else{
                shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_hint);
                shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            }

            Log.e("打印这content的值"+data.getKey(),"类型："+data.getType()+"+对应值"+data.getAffiliation());
            shopContentTT.setText(data.getKey());
            shopContentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is highlighted at once. Other rows change only when they are
                    // bound again against an updated mapAttr.
                    shopContentRL.setBackgroundResource(R.drawable.shap_shop_content_theme);
                    shopContentTT.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                    // Sends the tag "attr", the owning attribute key, the position as a string and
                    // the value text. twoStringCB must be set through TwoStringCallBack before any
                    // tap.
                    twoStringCB.send("attr",data.getAffiliation(),String.valueOf(position),data.getKey());
                }
            });
        }
    }
}
