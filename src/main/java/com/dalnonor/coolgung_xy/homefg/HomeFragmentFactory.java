/*
 * Holds the five home-screen fragments, built once when the class loads, and hands out the same
 * instance for each index.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentFactory {
    static List<Fragment> fragments = new ArrayList<>();
    public static Fragment getFragment(int i){
        // Valid indexes are 0 to 4: for example, 1 always returns the same HnewsFG, and 5 throws
        // IndexOutOfBoundsException.
        return fragments.get(i);
    }
    //首页各页面的Fragment只创建一次
    static {
        HhomeFG hhf = new HhomeFG();
        HnewsFG hnf = new HnewsFG();
        HcolloquiaFG hcf = new HcolloquiaFG();
        HcircleFG hcc = new HcircleFG();
        HmyFG hmf = new HmyFG();

        fragments.add(0,hhf);
        fragments.add(1,hnf);
        fragments.add(2,hcf);
        fragments.add(3,hcc);
        fragments.add(4,hmf);
    }

}
