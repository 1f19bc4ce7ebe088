package com.dalnonor.coolgung_xy.my.parttimejob;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments are built once in a static block and shared by every adapter. The list order must
 * match the titles order in PartTimeJobTabAdp.
 */
public class PartTimeJobFGFactory {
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

    /**
     * Valid indices are 0 to 4. Any other value makes List.get throw IndexOutOfBoundsException.
     */
    public static Fragment getFragment(int i) {
        return fragments.get(i);
    }

}
