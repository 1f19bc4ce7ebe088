/*
 * Robolectric tests that walk the training screens (10.x) and trip screens (11.x) end to end. Each
 * test builds a hub or list activity, waits for the backend's answers to fill its RecyclerView,
 * taps through to the activity that was started, and checks the texts shown, the detail page URL
 * and the records in the backend's Store. Tests that need a starting state edit that Store
 * directly before opening a screen: removing a training type, setting a wallet balance, or adding
 * a paid sign-up with signedUp. Payments go through PayChooseAty via payFromWallet. Afterwards the
 * test reads the same Store.SignUp object, whose status and price the backend has changed.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import backend.Store;

import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.TrainingAndStudyDetailAty;
import com.dalnonor.coolgung_xy.details.TrainingAndStudySignUpAty;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;
import com.dalnonor.coolgung_xy.details.TravelPlanSignUpAty;
import com.dalnonor.coolgung_xy.home.TrainingAndStudyAty;
import com.dalnonor.coolgung_xy.home.TrainingAndStudyMoreAty;
import com.dalnonor.coolgung_xy.home.TravelPlanAty;
import com.dalnonor.coolgung_xy.home.TravelPlanMoreAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.MyTraningStudyAty;
import com.dalnonor.coolgung_xy.my.mytraveltosignup.MyTravelToSignUpAty;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10.1–10.5 (trainings) and 11.1–11.5 (trips). */
@RunWith(RobolectricTestRunner.class)
public class TrainingTravelJobsTest extends JobTestBase {

    /**
     * The account whose wallet balance and sign-ups the tests set and check through user(TEL).
     */
    private static final String TEL = "13800000001";

    @Test
    public void browseTrainingsOnlineOfflineByTypeAndSorted() {
        TrainingAndStudyAty hub = Robolectric.buildActivity(TrainingAndStudyAty.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // The list and the type tiles both fill from network answers, so wait for the seventh row
        // and the first tile label before asserting. Matching a label with its trailing newline
        // keeps it from matching inside a longer text.
        waitFor(() -> list.getChildCount() == 7 && texts(hub).contains("英语提升\n"));
        assertTrue(texts(hub).contains("计算机\n") && texts(hub).contains("考研辅导\n") && texts(hub).contains("职业资格\n"));
        assertContains(texts(list), "大学英语四级冲刺班\n199.00");
        Banner banner = hub.findViewById(R.id.banner);
        // The banner has two pages. Page 0 leads to online study and is tapped below; offline
        // study is reached through bottomLineLL instead.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // banner page 0 = online study, sorted by sign-ups, then by price down and up
        tap(((ViewPager) banner.getChildAt(0)).getChildAt(0));
        TrainingAndStudyMoreAty online = next(hub, TrainingAndStudyMoreAty.class);
        assertContains(texts(online), "线上学习选择");
        RecyclerView onlineList = online.findViewById(R.id.recyclerView);
        // Four online courses arrive in their default order, by sign-up count with the most first.
        // The offline 雅思 course must not appear here.
        waitFor(() -> onlineList.getChildCount() == 4);
        assertOrder(texts(onlineList), "计算机二级Python", "大学英语四级冲刺班", "教师资格证笔试课", "考研数学全程班");
        assertContains(texts(onlineList), "512人报名");
        assertFalse(texts(onlineList).contains("雅思"));
        // thirdLL toggles the price sort. The first tap orders by price from high to low (考研数学
        // first), and the second from low to high, which exactly reverses the list. The new order
        // arrives asynchronously, so the wait compares the positions of two titles.
        click(online, R.id.thirdLL);
        waitFor(() -> texts(onlineList).indexOf("考研数学") < texts(onlineList).indexOf("教师资格证"));
        assertOrder(texts(onlineList), "考研数学全程班", "教师资格证笔试课", "计算机二级Python", "大学英语四级冲刺班");
        click(online, R.id.thirdLL);
        waitFor(() -> texts(onlineList).indexOf("大学英语") < texts(onlineList).indexOf("计算机二级"));
        assertOrder(texts(onlineList), "大学英语四级冲刺班", "计算机二级Python", "教师资格证笔试课", "考研数学全程班");

        // The other category entries live on the hub, not on the online screen, so the following
        // clicks go back to hub and take the activity that each click starts.
        click(hub, R.id.bottomLineLL);
        TrainingAndStudyMoreAty offline = next(hub, TrainingAndStudyMoreAty.class);
        RecyclerView offlineList = offline.findViewById(R.id.recyclerView);
        waitFor(() -> offlineList.getChildCount() == 3);
        assertTrue(texts(offlineList).contains("雅思7分精品小班") && texts(offlineList).contains("Java开发就业班"));

        // twoStudyLL is the 计算机 type tile. Its list mixes modes: the Python course was in the
        // online list and Java开发就业班 in the offline one.
        click(hub, R.id.twoStudyLL);
        TrainingAndStudyMoreAty computing = next(hub, TrainingAndStudyMoreAty.class);
        assertContains(texts(computing), "计算机选择");
        RecyclerView computingList = computing.findViewById(R.id.recyclerView);
        waitFor(() -> computingList.getChildCount() == 2);
        assertTrue(texts(computingList).contains("计算机二级Python") && texts(computingList).contains("Java开发就业班"));

        tap(row(computingList, "Java开发就业班"));
        TrainingAndStudyDetailAty detail = next(computing, TrainingAndStudyDetailAty.class);
        // Detail pages are backend web pages addressed by item id; this Java course is train 4.
        assertTrue(loadedUrl(detail).endsWith("/page/train/4"));
    }

    /** 10.1 with three training types: the fourth tile reads 无数据. */
    @Test
    public void aTrainingHubWithThreeTypes() {
        // Drops the fourth seeded training type (index 3) before the hub asks for the types. Its
        // fourth tile then has nothing to show and falls back to 无数据.
        store().trainTypes.remove(3);
        TrainingAndStudyAty hub = Robolectric.buildActivity(TrainingAndStudyAty.class).setup().get();
        waitFor(() -> "无数据".equals(text(hub, R.id.fourText)));
        assertTrue(texts(hub).contains("英语提升\n"));
    }

    @Test
    public void searchTrainings() {
        TrainingAndStudyAty hub = Robolectric.buildActivity(TrainingAndStudyAty.class).setup().get();
        // The typed keyword is carried into SearchAllAty. 考研 matches two trainings, and the 政治 one
        // opens train 6.
        type(hub, R.id.searchInput, "考研");
        click(hub, R.id.searchRL);
        SearchAllAty search = next(hub, SearchAllAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertContains(texts(list), "考研数学全程班\n1599.00");
        assertContains(texts(list), "考研政治暑期集训营");
        tap(row(list, "考研政治暑期集训营"));
        TrainingAndStudyDetailAty detail = next(search, TrainingAndStudyDetailAty.class);
        assertTrue(loadedUrl(detail).endsWith("/page/train/6"));
    }

    @Test
    public void viewATrainingShareAndAskByQQ() {
        TrainingAndStudyDetailAty detail = openTraining("计算机二级Python");
        String url = loadedUrl(detail);
        // The page must come from this test backend's base URL. With nobody logged in, the button
        // offers 立即报名.
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.endsWith("/page/train/3"));
        assertEquals("立即报名", text(detail, R.id.signUpBtn));

        click(detail, R.id.shareLL);
        PopupWindow share = popup();
        assertTrue(texts(share.getContentView()).contains("朋友\n朋友圈"));
        // Picking any share target must close the popup.
        tap(item(share, "朋友"));
        assertFalse(share.isShowing());

        click(detail, R.id.qqSendBtn);
        // The Robolectric device has no QQ app, so asking by QQ ends in the 本机未安装QQ应用 toast.
        waitFor(() -> "本机未安装QQ应用".equals(toast()));

        // signing up needs a login first
        click(detail, R.id.signUpBtn);
        // Without a login, signing up starts LoginAty and toasts the reason.
        next(detail, LoginAty.class);
        waitFor(() -> "请先登录后进行报名操作".equals(toast()));
    }

    @Test
    public void signUpForATrainingAndPayFromTheWallet() {
        login();
        // Balances are in fen: 50000 is 500.00 yuan, enough for the 199.00 course.
        user(TEL).coin = 50000;
        TrainingAndStudyDetailAty detail = openTraining("大学英语四级冲刺班");
        click(detail, R.id.signUpBtn);
        TrainingAndStudySignUpAty signUp = next(detail, TrainingAndStudySignUpAty.class);
        waitFor(() -> "大学英语四级冲刺班".equals(text(signUp, R.id.titleTT)));
        assertEquals("¥199.00", text(signUp, R.id.price));
        type(signUp, R.id.inputName, "张三");
        type(signUp, R.id.inputPhone, "13911112222");
        click(signUp, R.id.sureAndPay);
        PayChooseAty pay = nextWhenStarted(signUp, PayChooseAty.class);
        // The new sign-up is the Store's first record. It points at training 1 and stays at status
        // "0" (unpaid) until the wallet payment below.
        Store.SignUp order = store().signUps.get(0);
        assertEquals("train", order.kind);
        assertEquals("1", order.item_id);
        assertEquals("张三", order.name);
        assertEquals("13911112222", order.phone);
        assertEquals("0", order.status);
        assertEquals("¥199.00", text(pay, R.id.payMoneyNum));

        payFromWallet(pay);
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals("1", order.status);
        // Paying takes 19900 fen off 50000 and flips this same order object to status "1".
        assertEquals(50000 - 19900, user(TEL).coin);
        // Confirming on the paid panel leads to the user's own training list.
        click(pay, R.id.surePayTT);
        next(pay, MyTraningStudyAty.class);

        TrainingAndStudyDetailAty again = openTraining("大学英语四级冲刺班");
        // A second visit sees the paid sign-up. The button reads 已报名, and tapping it only toasts
        // that text.
        assertEquals("已报名", text(again, R.id.signUpBtn));
        click(again, R.id.signUpBtn);
        waitFor(() -> "已报名".equals(toast()));
    }

    @Test
    public void myTrainings() {
        login();
        // Seeds a paid sign-up for train 3 at 29900 fen for one person, which the row shows as
        // ¥299.00.
        signedUp("train", "3", 29900, 1);
        MyTraningStudyAty mine = Robolectric.buildActivity(MyTraningStudyAty.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertContains(texts(list), "计算机二级Python");
        assertContains(texts(list), "¥299.00");
        tap(list.getChildAt(0));
        // the row opens the travel detail screen with the training's page
        TravelDetailAty detail = next(mine, TravelDetailAty.class);
        // The row opens the same train 3 page as the training detail, and the paid sign-up turns
        // the button into 已报名.
        assertTrue(loadedUrl(detail).endsWith("/page/train/3"));
        assertEquals("已报名", text(detail, R.id.signUpBtn));
    }

    @Test
    public void browseTripsByTypeAndSorted() {
        TravelPlanAty hub = Robolectric.buildActivity(TravelPlanAty.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // Six trips and the four trip type tiles are expected. Trip rows end their prices with 元
        // rather than using a ¥ prefix.
        waitFor(() -> list.getChildCount() == 6 && texts(hub).contains("周边游\n"));
        assertTrue(texts(hub).contains("省内游\n") && texts(hub).contains("国内游\n") && texts(hub).contains("毕业旅行\n"));
        assertContains(texts(list), "武隆天生三桥仙女山两日游");
        assertContains(texts(list), "399.00元");
        Banner banner = hub.findViewById(R.id.banner);
        // Unlike the training banner, the trip banner is only checked to have at least one page
        // once it has loaded.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() > 0);

        // twoTraingLL is the 省内游 type tile, which has two trips.
        click(hub, R.id.twoTraingLL);
        TravelPlanMoreAty more = next(hub, TravelPlanMoreAty.class);
        assertContains(texts(more), "省内游选择");
        RecyclerView moreList = more.findViewById(R.id.recyclerView);
        waitFor(() -> moreList.getChildCount() == 2);
        // by clicks, most first; then by price, down and up
        assertOrder(texts(moreList), "峨眉山乐山大佛三日游", "九寨沟黄龙四日游");
        assertTrue(texts(moreList).contains("省内游") && texts(moreList).contains("2024-07-20"));
        // As in the training list, one tap sorts by price down and the next by price up, so the
        // two trips swap and then swap back.
        click(more, R.id.thirdLL);
        waitFor(() -> texts(moreList).indexOf("九寨沟") < texts(moreList).indexOf("峨眉山"));
        click(more, R.id.thirdLL);
        waitFor(() -> texts(moreList).indexOf("峨眉山") < texts(moreList).indexOf("九寨沟"));

        tap(row(moreList, "九寨沟黄龙四日游"));
        TravelDetailAty detail = next(more, TravelDetailAty.class);
        // 九寨沟黄龙四日游 is trip 3.
        assertTrue(loadedUrl(detail).endsWith("/page/trip/3"));
    }

    @Test
    public void searchTrips() {
        TravelPlanAty hub = Robolectric.buildActivity(TravelPlanAty.class).setup().get();
        // 一日游 matches a single trip, trip 2, listed with its 99.00元 price.
        type(hub, R.id.searchInput, "一日游");
        click(hub, R.id.searchRL);
        SearchAllAty search = next(hub, SearchAllAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertContains(texts(list), "磁器口洪崖洞一日游\n99.00元");
        tap(list.getChildAt(0));
        TravelDetailAty detail = next(search, TravelDetailAty.class);
        assertTrue(loadedUrl(detail).endsWith("/page/trip/2"));
    }

    @Test
    public void viewATripAndShare() {
        TravelDetailAty detail = openTrip("西安古城五日游");
        String url = loadedUrl(detail);
        // The page must come from this backend; 西安古城五日游 is trip 4.
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.endsWith("/page/trip/4"));

        click(detail, R.id.shareLL);
        PopupWindow share = popup();
        tap(item(share, "朋友圈"));
        assertFalse(share.isShowing());

        click(detail, R.id.signUpBtn);
        next(detail, LoginAty.class);
        waitFor(() -> ShadowToast.showedToast("请先登录")); // ToastUtil re-shows toasts from timer threads
    }

    @Test
    public void signUpTwoPeopleForATripWithACouponAndPay() {
        login();
        user(TEL).coin = 50000;
        TravelDetailAty detail = openTrip("磁器口洪崖洞一日游");
        click(detail, R.id.signUpBtn);
        TravelPlanSignUpAty signUp = next(detail, TravelPlanSignUpAty.class);
        waitFor(() -> "磁器口洪崖洞一日游".equals(text(signUp, R.id.titleTT)));
        // The header joins the trip type, the departure date and the meeting place with two
        // spaces.
        assertEquals("周边游  2024-07-06  重庆大学正门", text(signUp, R.id.showType));
        assertEquals("¥99.00", text(signUp, R.id.price));
        type(signUp, R.id.inputNum, "2");

        // the coupon list for trips, for 2 × 99 yuan
        click(signUp, R.id.chooseCouponRL);
        // The coupon picker is started for a result, with the order total in fen passed as a
        // string: 2 × 9900 = "19800".
        ShadowActivity.IntentForResult forCoupon = shadowOf(signUp).getNextStartedActivityForResult();
        assertEquals("19800", forCoupon.intent.getStringExtra("price"));
        // The same start is also queued as a plain started activity. Taking it out here keeps
        // later lookups of the next started activity from returning the coupon picker instead of
        // the pay screen.
        shadowOf(signUp).getNextStartedActivity();
        // Robolectric does not launch started activities, so the picker is built from the captured
        // intent.
        MyCouponAty coupons = Robolectric.buildActivity(MyCouponAty.class, forCoupon.intent).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        // Only one coupon applies to a trip order of this total, the 旅游出行券.
        waitFor(() -> couponList.getChildCount() == 1);
        assertContains(texts(couponList), "旅游出行券");
        // Tapping a coupon finishes the picker with a result. receiveResult hands that result back
        // to the sign-up screen, as Android would, so the coupon's name appears there.
        tap(couponList.getChildAt(0));
        assertTrue(coupons.isFinishing());
        shadowOf(signUp).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("旅游出行券", text(signUp, R.id.couponText));

        type(signUp, R.id.inputName, "李四");
        type(signUp, R.id.inputPhone, "13911112222");
        click(signUp, R.id.sureAndPay);
        PayChooseAty pay = nextWhenStarted(signUp, PayChooseAty.class);
        // The coupon is worth 2000 fen: 19800 − 2000 = 17800 fen, shown as ¥178.00. The order
        // stores this discounted price.
        assertEquals("¥178.00", text(pay, R.id.payMoneyNum));
        Store.SignUp order = store().signUps.get(0);
        assertEquals("tourism", order.kind);
        assertEquals(2, order.people_number);
        assertEquals(19800 - 2000, order.price);

        payFromWallet(pay);
        assertEquals("1", order.status);
        // The wallet pays 17800 of 50000.
        assertEquals(50000 - 17800, user(TEL).coin);
        Store.Coupon used = null;
        // Finds the coupon the order names by coupon_id. If none matches, used stays null and the
        // status check throws.
        for (Store.Coupon c : store().coupons) {
            used = c.id.equals(order.coupon_id) ? c : used;
        }
        assertEquals("1", used.status);
        click(pay, R.id.surePayTT);
        // Confirming leads to the user's trip sign-up list.
        next(pay, MyTravelToSignUpAty.class);
    }

    @Test
    public void myTrips() {
        login();
        // A paid tourism sign-up for trip 2, two people at 19800 fen in total, so the row shows 2人
        // and ¥198.00.
        signedUp("tourism", "2", 19800, 2);
        MyTravelToSignUpAty mine = Robolectric.buildActivity(MyTravelToSignUpAty.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        String row = texts(list);
        assertTrue(row, row.contains("磁器口洪崖洞一日游") && row.contains("2人") && row.contains("周边游")
                && row.contains("2024-07-06出发") && row.contains("¥198.00"));
        tap(list.getChildAt(0));
        TravelDetailAty detail = next(mine, TravelDetailAty.class);
        assertTrue(loadedUrl(detail).endsWith("/page/trip/2"));
        assertEquals("已报名", text(detail, R.id.signUpBtn));
    }

    /** A paid sign-up of the logged-in user, as the backend keeps one. */
    private static void signedUp(String kind, String itemId, int price, int people) {
        // Sets the fields the list and detail answers read. userId ties the sign-up to the TEL
        // account, so login() must have run first, and status "1" makes the screens show it as
        // 已报名.
        Store.SignUp s = new Store.SignUp();
        s.orderno = store().newOrderNo("B");
        s.kind = kind;
        s.item_id = itemId;
        s.userId = user(TEL).id;
        s.name = "张三";
        s.phone = "13911112222";
        s.price = price;
        s.people_number = people;
        s.status = "1";
        s.create_time = Store.now();
        store().signUps.add(s);
    }

    /**
     * Opens the training hub, waits until the title appears among the list's texts, taps that row
     * and returns the detail it started. Only titles the hub's list shows can be opened this way.
     */
    private static TrainingAndStudyDetailAty openTraining(String title) {
        TrainingAndStudyAty hub = Robolectric.buildActivity(TrainingAndStudyAty.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains(title));
        tap(row(list, title));
        return next(hub, TrainingAndStudyDetailAty.class);
    }

    /**
     * The same path for trips, through the trip hub.
     */
    private static TravelDetailAty openTrip(String title) {
        TravelPlanAty hub = Robolectric.buildActivity(TravelPlanAty.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains(title));
        tap(row(list, title));
        return next(hub, TravelDetailAty.class);
    }

    /** Ticks the wallet, pays and confirms, and waits for the paid panel. */
    private static void payFromWallet(PayChooseAty pay) {
        // coolPayCheck selects the wallet. payBtn asks for confirmation in an AlertDialog, which
        // is reached through ShadowDialog and confirmed with its positive button. The wait for
        // paySuccess covers the asynchronous payment answer.
        click(pay, R.id.coolPayCheck);
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
    }

    private static void tap(View view) {
        // performClick may only post follow-up work to the main looper. Idling the looper runs
        // that work, so the activity start or popup dismissal is in place before the next assert.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
