/*
 * Backs a short topic list in one of two modes chosen by type. Type "1" shows hotDatas through
 * HotSubjectTalkVH, capped at ten rows. Type "2" shows bigDatas through BigSubjectTalkVH, capped
 * at six rows. The caps matter because each holder turns the last capped position into a "more"
 * entry. The add and clear methods only change the lists, so the caller must notify the
 * RecyclerView afterwards.
 */
package com.dalnonor.coolgung_xy.circle.hottalk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleHotTalkDBJ;

import java.util.ArrayList;
import java.util.List;

public class HotSubjectTalkAdp extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**话题类型："1"热门话题，最多显示10条；"2"最多显示6条*/
    private String type = "";
    public List<CircleHotTalkDBJ.DataBean> hotDatas = new ArrayList<>();
    public List<CircleHotTalkDBJ.DataBean> bigDatas = new ArrayList<>();

    public HotSubjectTalkAdp(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type=type;
    }

    public void addHotList(List<CircleHotTalkDBJ.DataBean> hotList) {
        this.hotDatas.addAll(hotList);
    }

    public void addBigList(List<CircleHotTalkDBJ.DataBean> circleHotTalkDBJList) {
        this.bigDatas.addAll(circleHotTalkDBJList);
    }

    public void clearHotList() {
        this.hotDatas.clear();
    }

    public void clearBigList() {
        this.bigDatas.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemCount returns 0 while type is "", so the empty-type case is not reached while
        // type stays empty.
        switch (type) {
            case "":
                viewHolder = new HotSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
            case "1":
                viewHolder = new HotSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
            case "2":
                viewHolder = new BigSubjectTalkVH(inflater.inflate(R.layout.item_theme_item_item, parent, false), context);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case "1":
                //热门话题的显示
                ((HotSubjectTalkVH) holder).bindHolder(hotDatas.get(position),position,hotDatas.size());
                break;
            case "2":
                //类型2的话题显示
                ((BigSubjectTalkVH) holder).bindHolder(bigDatas.get(position),position,bigDatas.size());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Examples: type "1" with 15 topics gives 10, with 7 gives 7, and with none gives 0. Type
        // "2" with 8 topics gives 6, and with 3 gives 3. Any other type gives 0.
        int itemCount =0;
        if("1".equals(type)){
            if(hotDatas.size()>0&&hotDatas.size()<10){
                itemCount= hotDatas.size();
            }else if(hotDatas.size()>9){
                itemCount=10;
            }else{
                itemCount=0;
            }
        }else if("2".equals(type)){
            if(bigDatas.size()>0&&bigDatas.size()<6){
                itemCount=bigDatas.size();
            }else if(bigDatas.size()>5){
                itemCount=6;
            }else{
                itemCount=0;
            }
        }
        return itemCount;
    }
}
