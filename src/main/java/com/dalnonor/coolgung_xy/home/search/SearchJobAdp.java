/*
 * One adapter serves six kinds of search results, chosen once by the from string given to the
 * constructor: job, shop, car, travel, study or news. Each kind keeps its own list, filled by its
 * add method and emptied by its clear method. In all three overrides, the same from value selects
 * which list is counted, which holder class and layout are created, and which list item is bound.
 * Only the list matching from is displayed; the other five may be filled but are never read by the
 * overrides.
 */
package com.dalnonor.coolgung_xy.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;
import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;
import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;
import com.dalnonor.coolgung_xy.body.news.NewsSearchDBJ;
import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;
import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;

import java.util.ArrayList;
import java.util.List;

public class SearchJobAdp extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private String from;
    /**
     * from must not be null, because switching on a null String throws NullPointerException in
     * each override. It must also match one of the six case labels, or nothing is shown.
     */
    public SearchJobAdp(Context context,String from){
        this.context = context;
        this.from = from;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<JobSearchDBJ.DataBean.ListBean> jobDatas = new ArrayList<>();//兼职
    public List<CampusMallListDBJ.DataBean.ListBean> shopDatas = new ArrayList<>();//商城
    public List<OnlineCarSearchDBJ.DataBean.ListBean> carDatas = new ArrayList<>();//驾校
    public List<TravelPlanSearchDBJ.DataBean.ListBean> travelDatas = new ArrayList<>();//旅游
    public List<TrainingStudySearchDBJ.DataBean.ListBean> studyDatas = new ArrayList<>();//培训
    public List<NewsSearchDBJ.DataBean.ListBean> newsDatas = new ArrayList<>();//资讯

    /**
     * Like the other add methods, this only appends and does not notify. Clearing first replaces
     * the results instead of adding to them, and the caller must call a notify method so the
     * RecyclerView picks up the change.
     */
    public void addJobList(List<JobSearchDBJ.DataBean.ListBean> datas){
        this.jobDatas.addAll(datas);
    }
    public void addShopList(List<CampusMallListDBJ.DataBean.ListBean> datas){
        this.shopDatas.addAll(datas);
    }
    public void addCarList(List<OnlineCarSearchDBJ.DataBean.ListBean> datas){
        this.carDatas.addAll(datas);
    }
    public void addTravelList(List<TravelPlanSearchDBJ.DataBean.ListBean> datas){
        this.travelDatas.addAll(datas);
    }
    public void addStudyList(List<TrainingStudySearchDBJ.DataBean.ListBean> datas){
        this.studyDatas.addAll(datas);
    }
    public void addNewslList(List<NewsSearchDBJ.DataBean.ListBean> datas){
        this.newsDatas.addAll(datas);
    }

    public void clearJobList(){
        this.jobDatas.clear();
    }
    public void clearShopList(){
        this.shopDatas.clear();
    }
    public void clearCarList(){
        this.carDatas.clear();
    }
    public void clearTravelList(){
        this.travelDatas.clear();
    }
    public void clearStudyList(){
        this.studyDatas.clear();
    }
    public void clearNewsList(){
        this.newsDatas.clear();
    }


    /**
     * viewType is ignored because every row in one adapter is of the same kind. An unknown from
     * leaves viewHolder null, but getItemCount then returns 0, so the RecyclerView never asks for
     * a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (from){
            case "job":
                viewHolder = new SearchJobVH(inflater.inflate(R.layout.item_part_time_holiday_item,parent,false),context);
                break;
            case "shop":
                viewHolder = new SearchShopVH(inflater.inflate(R.layout.item_campus_mall_item,parent,false),context);
                break;
            case "car":
                viewHolder = new SearchCarVH(inflater.inflate(R.layout.item_online_students_item,parent,false),context);
                break;
            // Travel and study share item_training_and_study_item, so SearchTravelVH and
            // SearchStudyVH look up the same view ids.
            case "travel":
                viewHolder =  new SearchTravelVH(inflater.inflate(R.layout.item_training_and_study_item,parent,false),context);
                break;
            case "study":
                viewHolder =  new SearchStudyVH(inflater.inflate(R.layout.item_training_and_study_item,parent,false),context);
                break;
            case "news":
                viewHolder =  new SearchNewsVH(inflater.inflate(R.layout.item_news_item,parent,false),context);
                break;
        }
        return viewHolder;
    }

    /**
     * The holder is cast to the class that onCreateViewHolder made for the same from, so the two
     * switches must stay in step. A mismatch throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (from){
            case "job":
                ((SearchJobVH)holder).bindHolder(jobDatas.get(position));
                break;
            case "shop":
                ((SearchShopVH)holder).bindHolder(shopDatas.get(position));
                break;
            case "car":
                ((SearchCarVH)holder).bindHolder(carDatas.get(position));
                break;
            case "travel":
                ((SearchTravelVH)holder).bindHolder(travelDatas.get(position));
                break;
            case "study":
                ((SearchStudyVH)holder).bindHolder(studyDatas.get(position));
                break;
            case "news":
                ((SearchNewsVH)holder).bindHolder(newsDatas.get(position));
                break;
        }
    }

    /**
     * Returns the size of the list matching from, whatever the other lists hold. For example, when
     * from is car, adding three items with addCarList gives 3. An unknown from gives 0.
     */
    @Override
    public int getItemCount() {
        int num=0;
        switch (from){
            case "job":
                num= jobDatas.size() ==0?0:jobDatas.size();
                break;
            case "shop":
                num= shopDatas.size() ==0?0:shopDatas.size();
                break;
            case "car":
                num= carDatas.size() ==0?0:carDatas.size();
                break;
            case "travel":
                num= travelDatas.size() ==0?0:travelDatas.size();
                break;
            case "study":
                num= studyDatas.size() ==0?0:studyDatas.size();
                break;
            case "news":
                num= newsDatas.size() ==0?0:newsDatas.size();
                break;
        }
        return num;
    }
}
