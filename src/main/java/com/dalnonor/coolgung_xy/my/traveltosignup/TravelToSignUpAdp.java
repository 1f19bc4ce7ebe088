/*
 * Feeds a pager with three pages; the count comes from the titles array, so the factory must
 * answer for positions 0 to 2.
 */
package com.dalnonor.coolgung_xy.my.traveltosignup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 我的旅行的分页：标题与 TravelToSignUpFGFactory 中的页面一一对应（全部、待付款、待出行）。
 */
public class TravelToSignUpAdp extends FragmentPagerAdapter {

    private String[] mTitles = {"全部", "待付款", "待出行"};

    public TravelToSignUpAdp(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no page for the position yet, then
        // keeps the fragment it got.
        return TravelToSignUpFGFactory.getFragments(position);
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
