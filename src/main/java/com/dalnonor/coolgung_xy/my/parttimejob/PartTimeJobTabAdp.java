/*
 * Pager adapter for the five part-time job tabs: the titles array sets both the page count and the
 * tab labels, and each page asks PartTimeJobFGFactory for the fragment at the same position.
 */
package com.dalnonor.coolgung_xy.my.parttimejob;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PartTimeJobTabAdp extends FragmentPagerAdapter {

    /**
     * Titles are indexed by position, so their order must match the fragment order in
     * PartTimeJobFGFactory.
     */
    static String[] titles = {"全部","已报名","已录用","已到岗","已结算"};

    public PartTimeJobTabAdp(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PartTimeJobFGFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
