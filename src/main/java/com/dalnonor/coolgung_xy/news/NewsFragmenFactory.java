/*
 * Keeps nine NewsRecommendFG instances in a static list, indexed 0–8, that live for the whole
 * process. NewTabLayoutAdp hands its tab titles to setType, which gives each fragment the title at
 * its index. getItem then takes the same instances back through getFragment.
 */
package com.dalnonor.coolgung_xy.news;

import android.support.v4.app.Fragment;

import com.dalnonor.coolgung_xy.utils.MyFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmenFactory {
    static List<MyFragment> list = new ArrayList<>();

    static {
        NewsRecommendFG one = new NewsRecommendFG();
        // Each fragment gets its own list index through setTagInt, 0 for the first up to 8 for the
        // ninth.
        one.setTagInt(0);
        NewsRecommendFG two = new NewsRecommendFG();
        two.setTagInt(1);
        NewsRecommendFG three = new NewsRecommendFG();
        three.setTagInt(2);
        NewsRecommendFG four = new NewsRecommendFG();
        four.setTagInt(3);
        NewsRecommendFG five = new NewsRecommendFG();
        five.setTagInt(4);
        NewsRecommendFG six = new NewsRecommendFG();
        six.setTagInt(5);
        NewsRecommendFG seven = new NewsRecommendFG();
        seven.setTagInt(6);
        NewsRecommendFG eight = new NewsRecommendFG();
        eight.setTagInt(7);
        NewsRecommendFG nine = new NewsRecommendFG();
        nine.setTagInt(8);

        list.add(0,one);
        list.add(1,two);
        list.add(2,three);
        list.add(3,four);
        list.add(4,five);
        list.add(5,six);
        list.add(6,seven);
        list.add(7,eight);
        list.add(8,nine);
    }

    /**
     * Title i goes to fragment i. With more than nine titles, list.get(9) throws
     * IndexOutOfBoundsException, which is caught and printed, so the first nine are applied and
     * the rest are dropped; an empty list does nothing.
     */
    public static void setType(List<String> mTitles){
        try {
            if (mTitles.size() > 0){
                for (int i = 0;i<mTitles.size();i++){
                    MyFragment fg = (MyFragment) list.get(i);
                    fg.addList(mTitles.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Fragment getFragment(int i){
        // The same instance comes back on every call for a given index, shared across all callers;
        // any index outside 0–8 throws.
        return list.get(i);
    }
}
