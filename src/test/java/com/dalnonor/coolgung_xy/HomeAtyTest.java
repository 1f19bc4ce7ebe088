/*
 * Builds the home screen under Robolectric, then taps each bottom tab in turn and checks that
 * HomeFragmentFactory's fragment for that tab's index is of the expected class and visible while
 * the other four are not. The base class replaces the factory's fragments before each test, so the
 * indices checked here belong to this screen. settle() after each tap lets pending requests and
 * fragment transactions finish before visibility is read.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.dalnonor.coolgung_xy.homefg.HcircleFG;
import com.dalnonor.coolgung_xy.homefg.HcolloquiaFG;
import com.dalnonor.coolgung_xy.homefg.HhomeFG;
import com.dalnonor.coolgung_xy.homefg.HmyFG;
import com.dalnonor.coolgung_xy.homefg.HnewsFG;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeAtyTest extends JobTestBase {

    @Test
    public void fiveTabsEachShowTheirFragment() {
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        settle();
        assertTrue(HomeFragmentFactory.getFragment(0) instanceof HhomeFG);
        assertTrue(HomeFragmentFactory.getFragment(0).isVisible());

        // The three arrays are read in step: for i = 0 the news tab is tapped, index 1 must be
        // shown and must be an HnewsFG. Ending on the home tab also checks the way back to index
        // 0.
        int[] tabs = {R.id.newsBottom, R.id.colloquiaBottom, R.id.circleBottom, R.id.myBottom, R.id.homeBottom};
        int[] shown = {1, 2, 3, 4, 0};
        Class<?>[] types = {HnewsFG.class, HcolloquiaFG.class, HcircleFG.class, HmyFG.class, HhomeFG.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            settle();
            Fragment fragment = HomeFragmentFactory.getFragment(shown[i]);
            assertEquals(types[i], fragment.getClass());
            assertTrue(fragment.isVisible());
            // Five fragments, indices 0 to 4, one per tab.
            for (int j = 0; j < 5; j++) {
                if (j != shown[i]) {
                    assertFalse("tab " + j + " hidden", HomeFragmentFactory.getFragment(j).isVisible());
                }
            }
        }
        controller.pause().stop().destroy();
    }
}
