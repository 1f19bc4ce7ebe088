/*
 * Logs a student in through the login screen and adds a notice for them to the backend store, then
 * opens the home screen and checks what its first tab's dashboard shows and which screen or page
 * each tap starts. Setup order matters: login comes before the home screen is built, and the
 * dashboard view is read from factory fragment 0 only after setup has added it. Every tap goes
 * through tap(), which spaces taps over a second apart. tapOpens then takes the intent from the
 * home activity's queue of started activities.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.details.ShoppingDetailAty;
import com.dalnonor.coolgung_xy.home.CampusMallAty;
import com.dalnonor.coolgung_xy.home.CampusMallMoreAty;
import com.dalnonor.coolgung_xy.home.HolidayPartTimeAty;
import com.dalnonor.coolgung_xy.home.HomeNewsAty;
import com.dalnonor.coolgung_xy.home.OnlineStudentsAty;
import com.dalnonor.coolgung_xy.home.TrainingAndStudyAty;
import com.dalnonor.coolgung_xy.home.TravelPlanAty;
import com.dalnonor.coolgung_xy.homefg.HcolloquiaFG;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2.1 and 2.2: the home dashboard of a logged-in student and where its taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardJobsTest extends JobTestBase {
    /**
     * Closed in closeHome after each test.
     */
    private ActivityController<HomeAty> home;
    /**
     * Root view of the home tab's fragment, captured once per test.
     */
    private View dashboard;
    /**
     * Milliseconds of real time at the last tap; setup counts as one, so the first tap also waits.
     */
    private long lastTap;

    @Before
    public void openDashboard() {
        loginAs("13800138000", "123456");
        store().notify(user("13800138000"), "2", "支付成功", "您的订单已支付成功。");
        home = Robolectric.buildActivity(HomeAty.class).setup();
        // getView is only set once setup has attached the fragment, hence after the build.
        dashboard = HomeFragmentFactory.getFragment(0).getView();
        // More than one character in the scroll text is taken here as a sign that the dashboard's
        // request has come back.
        waitFor(() -> shown(R.id.scrollText).length() > 1);
        lastTap = System.currentTimeMillis();
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String shown(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view of the dashboard over a second after the last tap: HhomeFG drops quicker taps,
     * timed by System.currentTimeMillis, which keeps real time in app code (Robolectric's clock
     * doesn't reach it).
     */
    private void tap(View view) {
        // For example, lastTap 1000 and now 1500 give a 600 ms wait; the extra 100 ms keeps the
        // tap clear of the one-second limit.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        view.performClick();
        // Stamped after the click so the next wait counts from the end of this tap.
        lastTap = System.currentTimeMillis();
    }

    /** Taps the dashboard view and answers the intent it started, checking the screen's class. */
    private Intent tapOpens(int id, Class<? extends Activity> screen) {
        tap(dashboard.findViewById(id));
        // getNextStartedActivity takes the intent off the queue, so each tap is checked against
        // its own intent.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // On no intent the failure message shows the latest toast, which tells why nothing opened.
        assertEquals(screen.getName(), intent == null ? "nothing, toast " + toast() : intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void seeTheCampusDashboard() {
        assertEquals("沙坪坝区", shown(R.id.locationTT));
        assertEquals("重庆大学", shown(R.id.userSchoolTT));
        // The expected text ends with a space.
        assertEquals("重庆大学2024届毕业典礼隆重举行 ", shown(R.id.scrollText));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.hintImage).getVisibility());
        // The banner's first child is taken to be its ViewPager; three adverts are expected.
        ViewPager pager = (ViewPager) ((ViewGroup) dashboard.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());

        assertEquals("无线蓝牙耳机", shown(R.id.shopTitleOneText));
        assertEquals("129.00", shown(R.id.shopPriceOne));
        assertEquals("199.00", shown(R.id.oldPriceOne));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.hotShopThreeLL).getVisibility());
        assertEquals("数码配件", shown(R.id.firstPrefecture));
        assertEquals("生活用品", shown(R.id.secondPrefecture));

        assertEquals("图书馆整理员", shown(R.id.familyEducationTitle));
        // Two spaces on each side of the bar.
        assertEquals("2024-06-20  |  沙坪坝区", shown(R.id.timeAndAddressFamilyEducation));
        assertEquals("15元/小时", shown(R.id.familyEducationPrice));
        assertEquals("校园推广大使", shown(R.id.generalizeTitle));

        assertEquals("武隆天生三桥仙女山两日游", shown(R.id.travelHotLineTitleText));
        assertEquals("399.00元", shown(R.id.travelMoneyText));
        assertEquals("沙坪坝阳光驾校", shown(R.id.onLineDrivingSchoolText));
        assertEquals("大学英语四级冲刺班", shown(R.id.popularTrainingTitleText));
        assertEquals("199.00元", shown(R.id.trainingMoneyText));
    }

    @Test
    public void eachTapOpensItsScreen() {
        // Each call waits about 1.1 s, so these six alone take several seconds.
        tapOpens(R.id.holidayPartTimeLL, HolidayPartTimeAty.class);
        tapOpens(R.id.campusMallLL, CampusMallAty.class);
        tapOpens(R.id.onlineStudentsLL, OnlineStudentsAty.class);
        tapOpens(R.id.trainingStudyLL, TrainingAndStudyAty.class);
        tapOpens(R.id.travelPlanLL, TravelPlanAty.class);
        tapOpens(R.id.newsLL, HomeNewsAty.class);

        Intent news = tapOpens(R.id.scrollText, NewsDetailAty.class);
        assertEquals("1", news.getStringExtra("newId"));
        assertTrue(news.getStringExtra("new_url").endsWith("/page/news/1"));
        Intent more = tapOpens(R.id.moreShopText, CampusMallMoreAty.class);
        assertEquals("抢购商品", more.getStringExtra("title_name"));
        // The expected type ends with a space.
        assertEquals("goodsQg ", more.getStringExtra("type"));
        Intent goods = tapOpens(R.id.hotShopOneLL, ShoppingDetailAty.class);
        assertEquals("1", goods.getStringExtra("shopId"));
        assertEquals("1", goods.getStringExtra("isRob"));
        assertEquals("无线蓝牙耳机", goods.getStringExtra("shopTitle"));
        // The dashboard shows 129.00 but the extra carries 12900, the price without its decimal
        // point.
        assertEquals("12900", goods.getStringExtra("price"));
        assertTrue(goods.getStringExtra("shop_url").endsWith("/page/goods/1"));
        Intent category = tapOpens(R.id.lifeUseRL, CampusMallMoreAty.class);
        assertEquals("生活用品", category.getStringExtra("title_name"));
        assertEquals("2", category.getStringExtra("type"));
        Intent job = tapOpens(R.id.familyEducationRL, PartTimeJobDetailAty.class);
        assertEquals("1", job.getStringExtra("jobId"));
        assertEquals("13900000001", job.getStringExtra("tel"));
        assertEquals("图书馆整理员", job.getStringExtra("partTimeTitle"));
        Intent school = tapOpens(R.id.onLineDrivingSchoolLL, OnlineStudentsDetailsAty.class);
        assertEquals("1", school.getStringExtra("driverId"));
        assertEquals("0", school.getStringExtra("isSign"));

        // The banner's second advert switches to the forum tab (and opens the advert's page).
        ViewGroup pager = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.banner)).getChildAt(0);
        tap(pager.getChildAt(1));
        // Runs the posted tab switch so the fragment states below are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the forum tab's fragment.
        Fragment forum = HomeFragmentFactory.getFragment(2);
        assertTrue(forum instanceof HcolloquiaFG);
        assertTrue(forum.isAdded() && !forum.isHidden());
        assertTrue(HomeFragmentFactory.getFragment(0).isHidden());
        // The forum tab's label takes the theme colour once selected.
        assertEquals(ContextCompat.getColor(app(), R.color.colorTheme),
                ((TextView) home.get().findViewById(R.id.colloquiaText)).getCurrentTextColor());
        // The tab switch starts no activity of its own, so the next intent is the advert's page.
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/page/adv/2"));
    }

    @Test
    public void anAdvertWithoutAFixedScreenOpensItsPageOnce() {
        ViewGroup pager = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.banner)).getChildAt(0);
        tap(pager.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first advert opens its page.
        assertTrue(shadowOf(home.get()).getNextStartedActivity().getDataString().endsWith("/page/adv/1"));
        // An empty queue after that shows the page was started once, not twice.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
