/*
 * Exercises the driving-school screens under Robolectric. It covers the hub's links and adverts,
 * the school list with its region filter and sorting, search, and a school's detail and packages.
 * It also covers enrolment with photos and an ID check, payment from the wallet or by a WeChat
 * answer, and the user's own enrolment page. Tests reach each screen by following the intent a
 * click starts, then check texts, intents and the Store records behind them. Money is kept in
 * hundredths, so 329900 shows as ¥3299.00. The local tap is performClick plus idling the main
 * looper, so it ignores a view's clickable state.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import backend.Store;

import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.CoolGuaLearnCarAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsBaseDetailsAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsBaseSignUpAty;
import com.dalnonor.coolgung_xy.details.OnlineStudentsDetailsAty;
import com.dalnonor.coolgung_xy.home.FAQCarAty;
import com.dalnonor.coolgung_xy.home.OnlineStudentsAty;
import com.dalnonor.coolgung_xy.home.OnlineStudentsMoreAty;
import com.dalnonor.coolgung_xy.my.DrivingApplyAty;
import com.dalnonor.coolgung_xy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 12.1–12.6: the driving school hub, schools, enrolment and payment, my enrolment. */
@RunWith(RobolectricTestRunner.class)
public class DrivingJobsTest extends JobTestBase {

    /**
     * The user whose wallet and enrolments the tests set through user(TEL).
     */
    private static final String TEL = "13800000001";
    /**
     * The ID number the form accepts, also written into seeded enrolments and expected on screen.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    public void useTheDrivingHub() {
        // The hub counts as loaded once it shows two adverts and a banner indicator of two dots
        // with the first one filled.
        OnlineStudentsAty hub = Robolectric.buildActivity(OnlineStudentsAty.class).setup().get();
        RecyclerView adverts = hub.findViewById(R.id.recyclerView);
        Banner banner = hub.findViewById(R.id.banner);
        waitFor(() -> adverts.getChildCount() == 2 && texts(banner).contains("● ○"));

        // The four link rows and the addresses they should open, paired by index.
        int[] links = {R.id.oneLL, R.id.twoLL, R.id.threeLL, R.id.fourLL};
        String[] urls = {"https://cq.122.gov.cn/m/login", "http://cqjj.ggjfw.com:9688/Veh/fapp/buzz/payorddrv/qryweb.do",
                "http://www.cqxpxt.com/", "https://m.jsyks.com/w_c03343"};
        for (int i = 0; i < links.length; i++) {
            click(hub, links[i]);
            // getNextStartedActivity removes the intent it returns, so each pass checks the intent
            // its own click started.
            Intent browser = shadowOf(hub).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(urls[i], browser.getDataString());
        }

        click(hub, R.id.faqPL);
        FAQCarAty faq = next(hub, FAQCarAty.class);
        assertEquals("常见问题", text(faq, R.id.titleText));
        // Only the path of the FAQ page is checked, so the check holds whatever host the backend
        // runs on.
        assertTrue(loadedUrl(faq).endsWith("/api.php/driver/driver/problem"));

        // The second advert also opens the school list; openSchools uses the first.
        tap(adverts.getChildAt(1).findViewById(R.id.showPic));
        OnlineStudentsMoreAty schools = next(hub, OnlineStudentsMoreAty.class);
        assertEquals("网上学车", text(schools, R.id.titleText));
    }

    @Test
    public void browseSchoolsByRegionAndSorted() {
        OnlineStudentsMoreAty schools = openSchools();
        RecyclerView list = schools.findViewById(R.id.recyclerView);
        // Four schools show before any filter is applied.
        waitFor(() -> list.getChildCount() == 4);
        assertContains(texts(list), "沙坪坝阳光驾校\n¥3299.00");

        // oneCheckLL opens the region list; picking a region reloads the list with the one school
        // in that region.
        click(schools, R.id.oneCheckLL);
        RecyclerView regions = schools.findViewById(R.id.twoRecyclerView);
        waitFor(() -> texts(regions).contains("武侯区"));
        tap(row(regions, "渝北区"));
        waitFor(() -> list.getChildCount() == 1);
        assertContains(texts(list), "渝北安驰驾校\n¥3499.00");

        // popularity, then price, up and down
        click(schools, R.id.threeCheckLL);
        waitFor(() -> list.getChildCount() == 4);
        assertOrder(texts(list), "南岸通达驾校", "成都蓉城驾校", "沙坪坝阳光驾校", "渝北安驰驾校");
        // The first price tap sorts ascending: 南岸 at 3099, then 沙坪坝 at 3299, then 渝北 at 3499. The
        // count stays 4, so the wait watches the order of two names instead.
        click(schools, R.id.twoCheckLL);
        waitFor(() -> texts(list).indexOf("成都") < texts(list).indexOf("南岸"));
        assertOrder(texts(list), "成都蓉城驾校", "南岸通达驾校", "沙坪坝阳光驾校", "渝北安驰驾校");
        // A second tap reverses the order to descending: 3499, 3299, 3099, and 成都 last.
        click(schools, R.id.twoCheckLL);
        waitFor(() -> texts(list).indexOf("渝北") < texts(list).indexOf("沙坪坝"));
        assertOrder(texts(list), "渝北安驰驾校", "沙坪坝阳光驾校", "南岸通达驾校", "成都蓉城驾校");

        tap(row(list, "南岸通达驾校"));
        OnlineStudentsDetailsAty detail = next(schools, OnlineStudentsDetailsAty.class);
        waitFor(() -> "南岸通达驾校".equals(text(detail, R.id.titleText)));
    }

    @Test
    public void searchSchools() {
        OnlineStudentsAty hub = Robolectric.buildActivity(OnlineStudentsAty.class).setup().get();
        // The text in the hub's search box is carried to the search screen, which finds the one
        // school priced at ¥3099.00.
        type(hub, R.id.searchInput, "南岸");
        click(hub, R.id.searchRL);
        SearchAllAty search = next(hub, SearchAllAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertContains(texts(list), "南岸通达驾校");
        assertContains(texts(list), "¥3099.00");
        tap(list.getChildAt(0));
        OnlineStudentsDetailsAty detail = next(search, OnlineStudentsDetailsAty.class);
        waitFor(() -> "南岸通达驾校".equals(text(detail, R.id.titleText)));
    }

    @Test
    public void viewASchoolAndItsPackages() {
        OnlineStudentsDetailsAty detail = openSchool("沙坪坝阳光驾校");
        // openSchool waits for the title, so the detail's fields are filled by now.
        assertEquals("每天8:00-18:00可约车，一人一车", text(detail, R.id.topText));
        assertEquals("地址:沙坪坝区大学城中路88号", text(detail, R.id.addressText));
        assertEquals("报名电话:023-65100001", text(detail, R.id.tellText));
        assertEquals("含报名费、培训费、考试费，无隐形消费", text(detail, R.id.someContent));
        // The banner indicator reads 1/2, meaning two pictures.
        assertContains(texts(detail.findViewById(R.id.banner)), "1/2");
        RecyclerView packages = detail.findViewById(R.id.recyclerView);
        // Two packages; each row shows its name and price on consecutive lines, followed by its
        // features.
        assertEquals(2, packages.getChildCount());
        assertContains(texts(packages), "C1普通班\n¥3299.00");
        assertContains(texts(packages), "一人一车");
        assertContains(texts(packages), "预约练车");
        assertContains(texts(packages), "约60天拿证");
        assertContains(texts(packages), "C2自动挡快班\n¥3999.00");
        // the flow chart is a picture
        ImageView flowChart = detail.findViewById(R.id.bottomPic);
        // Waits until the flow chart's drawable is of the class named PicassoDrawable, so the
        // picture was set through that loader.
        waitFor(() -> "PicassoDrawable".equals(flowChart.getDrawable().getClass().getSimpleName()));

        // seeLL of the second package opens its page, and callPhone there dials the number shown
        // in tellText.
        tap(row(packages, "C2自动挡快班").findViewById(R.id.seeLL));
        OnlineStudentsBaseDetailsAty page = next(detail, OnlineStudentsBaseDetailsAty.class);
        assertTrue(loadedUrl(page).contains("/page/"));
        click(page, R.id.callPhone);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:023-65100001", dial.getDataString());
    }

    @Test
    public void enrolInAPackageWithIdCardAndPhotosAndPay() throws Exception {
        login();
        // 400000 hundredths is ¥4000.00, which is more than the ¥3299.00 package.
        user(TEL).coin = 400000;
        OnlineStudentsDetailsAty detail = openSchool("沙坪坝阳光驾校");
        tap(row(detail.findViewById(R.id.recyclerView), "C1普通班").findViewById(R.id.signUpBtn));
        OnlineStudentsBaseSignUpAty signUp = next(detail, OnlineStudentsBaseSignUpAty.class);
        waitFor(() -> "沙坪坝阳光驾校".equals(text(signUp, R.id.drivingSchoolText)));
        // The sign-up page splits the chosen package into licence type C1 and training mode; the
        // name starts empty because no earlier enrolment exists.
        assertEquals("已选班型:C1普通班", text(signUp, R.id.pName));
        assertEquals("学费:3299.00", text(signUp, R.id.price));
        assertEquals("驾照类型:C1", text(signUp, R.id.driverType));
        assertEquals("训练车型:普通班", text(signUp, R.id.trainMode));
        assertEquals("", text(signUp, R.id.inputName));

        // needRead opens the agreement and also ticks the checkbox on the sign-up page.
        click(signUp, R.id.needRead);
        CoolGuaLearnCarAty agreement = next(signUp, CoolGuaLearnCarAty.class);
        assertEquals("学车协议", text(agreement, R.id.titleText));
        assertTrue(loadedUrl(agreement).endsWith("/page/agreement/driver"));
        assertTrue(((CheckBox) signUp.findViewById(R.id.checkBox)).isChecked());

        type(signUp, R.id.inputName, "王小明");
        // Each photo goes through the popup's gallery item. Each pick uploads one file to the
        // Store before the next pick starts, so the file count goes to 1 and then 2.
        click(signUp, R.id.userOneAddPic);
        tap(item(popup(), "相册"));
        pickFromGallery(signUp);
        waitFor(() -> store().files.size() == 1);
        settle();
        click(signUp, R.id.userTwoAddPic);
        tap(item(popup(), "相册"));
        pickFromGallery(signUp);
        waitFor(() -> store().files.size() == 2);
        settle();

        // an ID-card number of the wrong form is refused before anything is sent
        type(signUp, R.id.inputIdCard, "110105194912310021");
        // When the check fails, no enrolment record is stored.
        click(signUp, R.id.payBtn);
        waitFor(() -> "请检查身份证".equals(toast()));
        assertTrue(store().signUps.isEmpty());

        type(signUp, R.id.inputIdCard, ID_CARD);
        // A valid number sends the enrolment, stores it, and opens the cashier with the package
        // price.
        click(signUp, R.id.payBtn);
        PayChooseAty pay = nextWhenStarted(signUp, PayChooseAty.class);
        assertEquals("¥3299.00", text(pay, R.id.payMoneyNum));
        Store.SignUp order = store().signUps.get(0);
        assertEquals("driver", order.kind);
        assertEquals("1", order.item_id);
        assertEquals("王小明", order.name);
        assertEquals(ID_CARD, order.ID_number);
        // Both photos are upload paths and they differ, so each pick filled its own slot.
        assertTrue(order.just_IDphoto.contains("/upload/") && order.back_IDphoto.contains("/upload/"));
        assertNotEquals(order.just_IDphoto, order.back_IDphoto);

        // Paying from the wallet marks the order paid and takes 329900 from 400000, which leaves
        // 70100.
        payFromWallet(pay);
        assertEquals("1", order.status);
        assertEquals(400000 - 329900, user(TEL).coin);
        // surePayTT on the paid panel leads to the user's enrolment page.
        click(pay, R.id.surePayTT);
        next(pay, DrivingApplyAty.class);
    }

    @Test
    public void aWeChatErrorDoesNotShowPaidButASuccessDoes() {
        login();
        // An unpaid enrolment already exists, and the form is expected to reload it.
        enrolled("0");
        OnlineStudentsDetailsAty detail = openSchool("沙坪坝阳光驾校");
        tap(row(detail.findViewById(R.id.recyclerView), "C1普通班").findViewById(R.id.signUpBtn));
        OnlineStudentsBaseSignUpAty signUp = next(detail, OnlineStudentsBaseSignUpAty.class);
        // the earlier, unpaid enrolment fills the form
        waitFor(() -> ID_CARD.equals(text(signUp, R.id.inputIdCard)));
        assertEquals("王小明", text(signUp, R.id.inputName));
        click(signUp, R.id.payBtn);
        PayChooseAty pay = nextWhenStarted(signUp, PayChooseAty.class);
        // With the WeChat option chosen and confirmed, nothing shows as paid until an answer
        // arrives.
        click(pay, R.id.wePayCheck);
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(View.GONE, pay.findViewById(R.id.paySuccess).getVisibility());

        // WeChat answers an error: nothing shows paid
        weChatAnswers(-1);
        assertEquals("确认并支付", text(signUp, R.id.payBtn));
        assertEquals(View.GONE, pay.findViewById(R.id.paySuccess).getVisibility());

        // WeChat answers paid: the enrolment and the cashier show it
        weChatAnswers(0);
        // The paid answer reaches both screens that are still open: the sign-up page's button and
        // the cashier's panel.
        assertEquals("已支付", text(signUp, R.id.payBtn));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paySuccess).getVisibility());
    }

    @Test
    public void myEnrolmentAndReplacingAPhoto() throws Exception {
        login();
        // A paid enrolment is seeded, so the page shows it as the user's own.
        Store.SignUp mine = enrolled("1");
        DrivingApplyAty apply = Robolectric.buildActivity(DrivingApplyAty.class).setup().get();
        waitFor(() -> "沙坪坝阳光驾校".equals(text(apply, R.id.drivingSchoolText)));
        // This page formats its labels with a space after the colon, unlike the sign-up page.
        assertEquals("已选班型: C1普通班", text(apply, R.id.pname));
        assertEquals("学费: 3299.00", text(apply, R.id.price));
        assertEquals("驾照类型: C1", text(apply, R.id.driverType));
        assertEquals("训练车型: 普通班", text(apply, R.id.trainMode));
        assertEquals("王小明", text(apply, R.id.userName));
        assertEquals(ID_CARD, text(apply, R.id.mIDNum));

        // userThreeAddPic is the third photo, stored as bust; the two ID photos keep their seeded
        // paths.
        click(apply, R.id.userThreeAddPic);
        tap(item(popup(), "相册"));
        pickFromGallery(apply);
        waitFor(() -> "添加成功".equals(toast()));
        assertTrue(mine.bust, mine.bust.contains("/upload/"));
        assertEquals("/upload/front.jpg", mine.just_IDphoto);
        assertEquals("/upload/back.jpg", mine.back_IDphoto);
    }

    /** An enrolment of the logged-in user in package 1 (C1普通班), paid ("1") or not ("0"). */
    private static Store.SignUp enrolled(String status) {
        Store.SignUp s = new Store.SignUp();
        // newOrderNo gives an order number with prefix B. The price of 329900 hundredths and kind
        // driver match package 1.
        s.orderno = store().newOrderNo("B");
        s.kind = "driver";
        s.item_id = "1";
        s.userId = user(TEL).id;
        s.name = "王小明";
        s.ID_number = ID_CARD;
        s.just_IDphoto = "/upload/front.jpg";
        s.back_IDphoto = "/upload/back.jpg";
        s.price = 329900;
        s.status = status;
        s.create_time = Store.now();
        store().signUps.add(s);
        return s;
    }

    /** WeChat's pay result (errCode 0 paid, -1 error) arriving at the app's WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        // The entry activity is built directly and its onResp called with the given code, as the
        // SDK would call it. Idling runs what that posts, and the entry is expected to finish
        // itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    private static OnlineStudentsMoreAty openSchools() {
        // Taps the first advert on the hub, which opens the school list.
        OnlineStudentsAty hub = Robolectric.buildActivity(OnlineStudentsAty.class).setup().get();
        RecyclerView adverts = hub.findViewById(R.id.recyclerView);
        waitFor(() -> adverts.getChildCount() > 0);
        tap(adverts.getChildAt(0).findViewById(R.id.showPic));
        return next(hub, OnlineStudentsMoreAty.class);
    }

    private static OnlineStudentsDetailsAty openSchool(String name) {
        // Opens the list, waits until the named school shows, taps its row, and waits for the
        // detail's title to match.
        OnlineStudentsMoreAty schools = openSchools();
        RecyclerView list = schools.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains(name));
        tap(row(list, name));
        OnlineStudentsDetailsAty detail = next(schools, OnlineStudentsDetailsAty.class);
        waitFor(() -> name.equals(text(detail, R.id.titleText)));
        return detail;
    }

    /** Ticks the wallet, pays and confirms, and waits for the paid panel. */
    private static void payFromWallet(PayChooseAty pay) {
        // coolPayCheck is the wallet option; the confirm dialog's positive button starts the
        // payment.
        click(pay, R.id.coolPayCheck);
        click(pay, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> pay.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
    }

    private static void tap(View view) {
        // performClick runs the listener whether or not the view is clickable; idling then runs
        // the work it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
