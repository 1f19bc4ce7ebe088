/*
 * Supplies the six order tabs to a ViewPager. The page count and titles come from mTitles, and
 * each page's fragment comes from MyOrderFragmentFactory by the same index.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyOrderTabLayoutAdp extends FragmentPagerAdapter {
    private String[] mTitles = {"全部","待付款","待发货","待收货","待评价", "已完成"};

    public MyOrderTabLayoutAdp(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        new MyOrderFragmentFactory();
        // The factory returns a shared instance, so a position always gets the same fragment
        // object.
        return MyOrderFragmentFactory.getFragment(position);
    }


    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
