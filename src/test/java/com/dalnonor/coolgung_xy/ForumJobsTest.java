/*
 * Covers the forum tab and its event screens under Robolectric: browsing events and types, an
 * event's page, and signing up with a coupon. It also covers paying from the wallet or by the
 * other two methods, the user's own sign-ups, and the name check. The tests that open home keep
 * its controller in a field so that closeHome shuts it down after each test. Results passed
 * between activities, such as a chosen coupon, are handed back by hand through receiveResult.
 * Prices are in hundredths, so 500 shows as ¥5.00.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Store;

import com.dalnonor.coolgung_xy.colloquia.ColloquiaMoreAty;
import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.ColloquiaSignUpAty;
import com.dalnonor.coolgung_xy.details.TalkingDetailAty;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.mycolloquia.MyColloquiaSignUPAty;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5.1–5.4: the forum tab, an event, signing up and paying, and the user's sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest extends JobTestBase {
    private static final String TEL = "13800000001";
    /**
     * Set by openForumTab and by mySignUps; closeHome skips it when it is null.
     */
    private ActivityController<HomeAty> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** 5.1: banner, the four types and the events; a type opens its own list. */
    @Test
    public void browseForum() {
        HomeAty home = openForumTab();
        // The forum tab's view is fragment 2 of the home factory.
        View tab = HomeFragmentFactory.getFragment(2).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The tab is ready once six events are listed, the fourth type label is filled, and the
        // banner has two pages.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && "校友分享".contentEquals(((TextView) tab.findViewById(R.id.fourText)).getText())
                && banner.getAdapter().getCount() == 2);
        shown();
        String shown = texts(tab);
        assertTrue(shown, shown.contains("就业指导") && shown.contains("创业沙龙") && shown.contains("学术讲座"));
        assertTrue(shown, shown.contains("简历制作与面试技巧") && shown.contains("重庆大学A区报告厅") && shown.contains("2024-07-06 14:00"));
        // A banner page opens a backend address in the browser.
        banner.getChildAt(0).performClick();
        Intent advert = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, advert.getAction());
        assertTrue(advert.getDataString(), advert.getDataString().startsWith(backend.baseUrl()));

        // fourSpeakLL is the fourth type; its list holds one event.
        click(home, R.id.fourSpeakLL);
        ColloquiaMoreAty more = next(home, ColloquiaMoreAty.class);
        RecyclerView typed = more.findViewById(R.id.recyclerView);
        waitFor(() -> typed.getAdapter().getItemCount() == 1);
        shown();
        assertTrue(texts(more), texts(more).contains("校友分享") && texts(more).contains("校友职场分享会"));
    }

    /** 5.2: an event's page; signing up asks a visitor to log in first. */
    @Test
    public void viewEvent() {
        HomeAty home = openForumTab();
        // No user is logged in here, so pressing the sign-up button toasts and opens the login
        // screen.
        TalkingDetailAty talk = signUpForFirstEvent(home);
        // The WebView's last loaded address names the forum page of event 1.
        String url = shadowOf((android.webkit.WebView) talk.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.contains("/page/forum/1"));
        assertEquals("立即报名", ((Button) talk.findViewById(R.id.signUpBtn)).getText().toString());
        waitFor(() -> "请先登录后进行报名操作".equals(toast()));
        next(talk, LoginAty.class);
    }

    /** 5.3: sign-up page, a coupon, the sign-up, and the wallet pays the rest at the cashier. */
    @Test
    public void signUpAndPayWithWallet() {
        loginAs(TEL, "secret1");
        // 10000 hundredths is ¥100.00 in the wallet.
        user(TEL).coin = 10000;
        HomeAty home = openForumTab();
        ColloquiaSignUpAty signUp = next(signUpForFirstEvent(home), ColloquiaSignUpAty.class);
        waitFor(() -> texts(signUp).contains("简历制作与面试技巧"));
        assertTrue(texts(signUp), texts(signUp).contains("重庆大学A区报告厅") && texts(signUp).contains("¥10.00"));

        // Choosing a coupon starts MyCouponAty for a result. Robolectric does not launch it, so it
        // is built from the captured intent.
        click(signUp, R.id.chooseCouponRL);
        Intent pick = shadowOf(signUp).getNextStartedActivity();
        MyCouponAty coupons = Robolectric.buildActivity(MyCouponAty.class, pick).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> couponList.getAdapter().getItemCount() == 1);
        shown();
        assertTrue(texts(couponList), texts(couponList).contains("座谈会门票券"));
        // Tapping the coupon finishes that screen with a result, which receiveResult then delivers
        // to the sign-up page.
        couponList.getChildAt(0).performClick();
        assertTrue(coupons.isFinishing());
        shadowOf(signUp).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("座谈会门票券", ((TextView) signUp.findViewById(R.id.couponText)).getText().toString());

        type(signUp, R.id.inputName, "张三");
        type(signUp, R.id.inputPhone, TEL);
        // Sending waits until the page starts the cashier, which shows ¥5.00: the ¥10.00 fee less
        // the coupon.
        click(signUp, R.id.sureAndPay);
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        PayChooseAty pay = next(signUp, PayChooseAty.class);
        assertTrue(texts(pay), texts(pay).contains("¥5.00"));

        ((CheckBox) pay.findViewById(R.id.coolPayCheck)).performClick();
        // The wallet option is ticked, then the confirm dialog's positive button pays.
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        waitFor(() -> "支付成功".equals(toast()));
        // The newest sign-up is paid at 500, and the wallet goes from 10000 to 9500.
        Store.SignUp s = store().signUps.get(store().signUps.size() - 1);
        assertEquals("1", s.status);
        assertEquals("张三", s.name);
        assertEquals(500, s.price);
        assertEquals(9500, user(TEL).coin);

        // surePayTT leads to the list of the user's sign-ups.
        click(pay, R.id.surePayTT);
        next(pay, MyColloquiaSignUPAty.class);
    }

    /** 5.3: Alipay and WeChat answer unpaid here: the cashier shows no success and the sign-up stays unpaid. */
    @Test
    public void alipayAndWechatLeaveTheSignUpUnpaid() {
        loginAs(TEL, "secret1");
        HomeAty home = openForumTab();
        ColloquiaSignUpAty signUp = next(signUpForFirstEvent(home), ColloquiaSignUpAty.class);
        waitFor(() -> texts(signUp).contains("¥10.00"));
        type(signUp, R.id.inputName, "张三");
        type(signUp, R.id.inputPhone, TEL);
        click(signUp, R.id.sureAndPay);
        waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        PayChooseAty pay = next(signUp, PayChooseAty.class);

        ((CheckBox) pay.findViewById(R.id.aliPayCheck)).performClick();
        // The aliPayCheck method fails at authorisation, as its toast shows. The wePayCheck method
        // is then only launched, so no success panel appears.
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> toast() != null && toast().startsWith("授权失败"));
        ((CheckBox) pay.findViewById(R.id.wePayCheck)).performClick();
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "正常调起支付".equals(toast()));
        settle();
        assertEquals(View.GONE, pay.findViewById(R.id.paySuccess).getVisibility());
        // The sign-up stays unpaid and records wx, the last method chosen.
        Store.SignUp s = store().signUps.get(store().signUps.size() - 1);
        assertEquals("0", s.status);
        assertEquals("wx", s.payType);
    }

    /** 5.4: My → 我的座谈会 lists the user's sign-ups; a paid one shows 已报名 on its page. */
    @Test
    public void mySignUps() {
        loginAs(TEL, "secret1");
        // A paid forum sign-up for event 3 at 2000 hundredths (¥20.00) is seeded before home
        // opens.
        Store.SignUp s = new Store.SignUp();
        s.orderno = store().newOrderNo("B");
        s.kind = "forum";
        s.item_id = "3";
        s.userId = user(TEL).id;
        s.price = 2000;
        s.status = "1";
        s.create_time = Store.now();
        store().signUps.add(s);
        controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        click(home, R.id.myBottom);
        click(home, R.id.myColloquia);
        MyColloquiaSignUPAty mine = next(home, MyColloquiaSignUPAty.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        shown();
        String shown = texts(list);
        assertTrue(shown, shown.contains("大学生创业项目路演") && shown.contains("创新创业中心") && shown.contains("2024-07-10 14:30")
                && shown.contains("2024-07-10 18:00") && shown.contains("¥20.00"));

        // A paid sign-up's page shows 已报名, and pressing its button only toasts; no activity
        // starts.
        list.getChildAt(0).performClick();
        TalkingDetailAty talk = next(mine, TalkingDetailAty.class);
        assertEquals("已报名", ((Button) talk.findViewById(R.id.signUpBtn)).getText().toString());
        click(talk, R.id.signUpBtn);
        waitFor(() -> "已报名".equals(toast()));
        assertNull(shadowOf(talk).getNextStartedActivity());
    }

    /** The sign-up form checks the name is Chinese before anything is sent. */
    @Test
    public void signUpRefusesNameThatIsNotChinese() {
        loginAs(TEL, "secret1");
        // Opened directly with the event id in the collorId extra.
        Intent intent = new Intent(app(), ColloquiaSignUpAty.class).putExtra("collorId", "1");
        ColloquiaSignUpAty signUp = Robolectric.buildActivity(ColloquiaSignUpAty.class, intent).setup().get();
        waitFor(() -> texts(signUp).contains("¥10.00"));
        // A Latin name fails the check: the toast shows, nothing starts, and no sign-up is stored.
        type(signUp, R.id.inputName, "Tom");
        type(signUp, R.id.inputPhone, TEL);
        click(signUp, R.id.sureAndPay);
        settle();
        waitFor(() -> "请检查输入姓名".equals(toast()));
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertTrue(store().signUps.isEmpty());
    }

    /**
     * Opens home on the forum bottom tab; the controller is kept so closeHome can close it.
     */
    private HomeAty openForumTab() {
        controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        click(home, R.id.colloquiaBottom);
        return home;
    }

    /** Taps the first event of the forum tab, then 报名 on its page. */
    private static TalkingDetailAty signUpForFirstEvent(HomeAty home) {
        // Waits for events and lays out rows so that child 0 exists, then opens the first event
        // and presses its sign-up button; what follows depends on whether a user is logged in.
        RecyclerView list = HomeFragmentFactory.getFragment(2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shown();
        list.getChildAt(0).performClick();
        TalkingDetailAty talk = next(home, TalkingDetailAty.class);
        click(talk, R.id.signUpBtn);
        return talk;
    }

    /** Lets layout run so lists show their rows. */
    private static void shown() {
        // Advances the main looper by 50 ms so that posted layout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
