/*
 * Hands out one of three fragment types by index 0, 1 or 2, building a new instance on each call
 * and recording it in a static list that starts filled with one of each type.
 */
package com.dalnonor.coolgung_xy.my.traveltosignup;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TravelToSignUpFGFactory {

    /**
     * Built when the class loads; each call to getFragments replaces its entry with a new instance.
     */
    static List<Fragment> fragments = new ArrayList<>();

    static {
        TravelToSignUpAllFG taf = new TravelToSignUpAllFG();
        TravelToSignUpWaitPayFG twf = new TravelToSignUpWaitPayFG();
        TravelToSignUpWaitGoFG teg = new TravelToSignUpWaitGoFG();

        fragments.add(0,taf);
        fragments.add(1,twf);
        fragments.add(2,teg);
    }

    public static Fragment getFragments(int i){
        Fragment f;
        switch (i) {
            case 0: f = new TravelToSignUpAllFG(); break;
            case 1: f = new TravelToSignUpWaitPayFG(); break;
            case 2: f = new TravelToSignUpWaitGoFG(); break;
            // Only indexes other than 0–2 reach this branch; the list holds three entries, so any
            // such index throws IndexOutOfBoundsException.
            default: return fragments.get(i);
        }
        fragments.set(i, f);
        return f;
    }
}
