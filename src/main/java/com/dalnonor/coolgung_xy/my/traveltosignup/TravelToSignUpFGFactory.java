package com.dalnonor.coolgung_xy.my.traveltosignup;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TravelToSignUpFGFactory {

    /**
     * Built once when the class loads, so every caller gets these same three instances.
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

    /**
     * Valid indices are 0 to 2. Anything else throws IndexOutOfBoundsException.
     */
    public static Fragment getFragments(int i){
        return fragments.get(i);
    }
}
