/*
 * Pager adapter for the news tabs. Titles come from NewsTypeDBJ entries, and each page is the
 * fragment at the same index in NewsFragmenFactory's static list, so pages are shared and not
 * created here.
 */
package com.dalnonor.coolgung_xy.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalnonor.coolgung_xy.body.news.NewsTypeDBJ;

import java.util.ArrayList;
import java.util.List;

public class NewTabLayoutAdp extends FragmentPagerAdapter {
    private List<String> mTitles = new ArrayList<>();
    private NewsFragmenFactory factory = new NewsFragmenFactory();


    public NewTabLayoutAdp(FragmentManager fm) {
        super(fm);
    }

    public void clearTitle(){
        mTitles.clear();
    }

    public void addTitle(List<NewsTypeDBJ.DataBean> mDdata){

        if (mDdata != null){
            for (NewsTypeDBJ.DataBean data:mDdata){
                mTitles.add(data.getType());
            }
            // Passes the full accumulated title list, not just the new titles, on to the factory's
            // fragments.
            NewsFragmenFactory.setType(mTitles);
        }

    }



    public Fragment getItem(int position) {
        return NewsFragmenFactory.getFragment(position);
    }


    public int getCount() {
        // Capped at nine because the factory holds nine fragments; twelve titles give nine tabs.
        return mTitles.size() < 10? mTitles.size():9;
    }


    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
