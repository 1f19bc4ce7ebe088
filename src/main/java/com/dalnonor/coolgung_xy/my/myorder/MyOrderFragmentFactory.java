/*
 * Creates the six order-tab fragments once, when the class is first used, and returns the same
 * instance for a given tab index on every request.
 */
package com.dalnonor.coolgung_xy.my.myorder;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragmentFactory {

    /**
     * Index order matches the title order in MyOrderTabLayoutAdp, from 0 for AllOrderFG to 5 for
     * OverOrderFG; the list is static and lives as long as the class does.
     */
    static List<Fragment> fragments = new ArrayList<>();
    static {
        AllOrderFG allOrderFg = new AllOrderFG();
        WaitPayFG waitPayFg = new WaitPayFG();
        WaitShipmentFG waitShipmentFg = new WaitShipmentFG();
        WaitReceivingFG waitReceivingFg = new WaitReceivingFG();
        WaitEvaluateFG waitEvaluateFg = new WaitEvaluateFG();
        OverOrderFG overOrderFg = new OverOrderFG();

        fragments.add(0,allOrderFg);
        fragments.add(1,waitPayFg);
        fragments.add(2,waitShipmentFg);
        fragments.add(3,waitReceivingFg);
        fragments.add(4,waitEvaluateFg);
        fragments.add(5,overOrderFg);
    }

    public static Fragment getFragment(int position){
        // Positions outside 0 to 5 throw IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        return fragment;
    }
}
