/*
 * Holds a static two-entry list of circle fragments, built once when the class loads: index 0 is a
 * MyDynamicFGC and index 1 a HotDynamicFGC.
 */
package com.dalnonor.coolgung_xy.circle;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CircleHFragmentFactory {

    static List<Fragment> list = new ArrayList<>();

    static {
        // 大类
        MyDynamicFGC myDynamicFragment = new MyDynamicFGC();
        HotDynamicFGC hotDynamicFragment = new HotDynamicFGC();

        list.add(0, myDynamicFragment);
        list.add(1, hotDynamicFragment);
    }

    /**
     * Returns the same instance for a given index every time; any index other than 0 or 1 throws
     * IndexOutOfBoundsException.
     */
    public static Fragment getFragment(int i) {
        return list.get(i);
    }
}
