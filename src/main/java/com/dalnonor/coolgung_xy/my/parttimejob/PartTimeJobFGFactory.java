/*
 * Maps a tab position to a part-time job fragment. Positions 0 to 4 return a new instance of one
 * of the five fragment classes, in a fixed order, on each call. Any other position falls through
 * to a static list that is built once when the class loads and holds one instance of each of the
 * same five types.
 */
package com.dalnonor.coolgung_xy.my.parttimejob;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call to getFragment builds a new fragment, so adapters do not share instances. The list order must
 * match the titles order in PartTimeJobTabAdp.
 */
public class PartTimeJobFGFactory {
    /**
     * Filled once by the static block at indices 0 to 4, in the same order as the switch in
     * getFragment.
     */
    static List<Fragment> fragments = new ArrayList<>();

    static {
        PartTimeJobAllFG pafg = new PartTimeJobAllFG();
        PartTimeJobOverRegisterFG parfg = new PartTimeJobOverRegisterFG();
        PartTimeJobOverAcceptedFG paafg = new PartTimeJobOverAcceptedFG();
        PartTimeJobOverDutyFG padfg = new PartTimeJobOverDutyFG();
        PartTimeJobOverCloseAccountFG paocag = new PartTimeJobOverCloseAccountFG();

        fragments.add(0, pafg);
        fragments.add(1,parfg);
        fragments.add(2,paafg);
        fragments.add(3,padfg);
        fragments.add(4,paocag);

    }

    public static Fragment getFragment(int i) {
        switch (i) {
            case 0:
                return new PartTimeJobAllFG();
            case 1:
                return new PartTimeJobOverRegisterFG();
            case 2:
                return new PartTimeJobOverAcceptedFG();
            case 3:
                return new PartTimeJobOverDutyFG();
            case 4:
                return new PartTimeJobOverCloseAccountFG();
            default:
                return fragments.get(i);
        }
    }

}
