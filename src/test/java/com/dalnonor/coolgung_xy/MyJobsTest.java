/*
 * Walks the My tab screens under Robolectric as the demo user 13800138000: the summary on the home
 * screen, the profile edits, the wallet and its top-up, the points history and the coupon list as
 * browsed and as a picker. Tests log in through demo(), change the user's Store record where a
 * screen should show it, drive dialogs, popups and results by hand, and then check the screen,
 * SpUtil's saved values and the Store. Payment answers are simulated: Alipay reports a failed
 * authorisation, and WeChat answers through WXPayEntryActivity.onResp. The view-search helpers
 * find a shown text and tap its nearest clickable ancestor, and nextTap steps the clock past
 * DataUtil's double-tap guard before each row is tapped.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.details.ColloquiaSignUpAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.MyCreditsAty;
import com.dalnonor.coolgung_xy.my.MyPersonalDataAty;
import com.dalnonor.coolgung_xy.my.MyWallet;
import com.dalnonor.coolgung_xy.my.mysetting.SelectTheSchoolAty;
import com.dalnonor.coolgung_xy.my.mywallet.MyWalletDetailsAty;
import com.dalnonor.coolgung_xy.my.mywallet.MyWalletTopUpRechargeAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Jobs 13.x: the My tab, profile, wallet, points and coupons. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest extends JobTestBase {
    private static final String TEL = "13800138000";

    /**
     * Logs the demo user in and returns its Store record, which the test can change before it
     * opens a screen.
     */
    private Store.User demo() {
        loginAs(TEL, "123456");
        return user(TEL);
    }

    @Test
    public void myTabShowsMySummary() {
        Store.User u = demo();
        u.integral = 900;
        // cartLine does not add the line to the Store itself, so the test adds it here.
        store().cart.add(cartLine(u));
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        settle();
        click(home, R.id.myBottom);
        // Switching to the My tab loads the summary; the wait covers that load, and the other
        // counts are read only once it has landed.
        waitFor(() -> text(home, R.id.creditsText).equals("积分900"));
        assertEquals("酷呱同学", text(home, R.id.nickName));
        assertEquals("1", text(home, R.id.shoppingCarText));
        // The demo user is seeded with 5 coupons and no favourites.
        assertEquals("5", text(home, R.id.couponText));
        assertEquals("0", text(home, R.id.collectText));
        assertEquals(View.GONE, home.findViewById(R.id.loginBtn).getVisibility());
        click(home, R.id.userHeadPic);
        assertEquals(MyPersonalDataAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the tab fragments outlive this HomeAty: leave the home tab shown, as the app starts
        click(home, R.id.homeBottom);
        settle();
        // Destroying the controller stops this home screen from staying live into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void changeAvatarFromTheGallery() throws Exception {
        Store.User u = demo();
        MyPersonalDataAty aty = Robolectric.buildActivity(MyPersonalDataAty.class).setup().get();
        click(aty, R.id.headPicRL);
        // The avatar popup offers 相册, which starts a picker for a result.
        clickText(latestPopup().getContentView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked content URI has to yield real PNG bytes, since the screen reads and uploads
        // the picture from it.
        shadowOf(aty.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        shadowOf(aty).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The uploaded file's path is written to the user record under /upload/, and the bytes are
        // kept in the Store's files.
        waitFor(() -> u.head_img.startsWith("/upload/"));
        assertTrue(store().files.get(u.head_img).length > 0);
        waitFor(() -> SpUtil.getNormalData(app(), "head_img").endsWith(u.head_img));
        // The path is saved locally prefixed with the backend's base URL.
        assertEquals(backend.baseUrl() + u.head_img, SpUtil.getNormalData(app(), "head_img"));
    }

    @Test
    public void changeNickname() {
        Store.User u = demo();
        MyPersonalDataAty aty = Robolectric.buildActivity(MyPersonalDataAty.class).setup().get();
        assertEquals("酷呱同学", text(aty, R.id.nickName));
        click(aty, R.id.nickNameRL);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("小酷");
        // The positive button saves the nickname; idle runs the screen's update before it is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("小酷", text(aty, R.id.nickName));
        waitFor(() -> "小酷".equals(SpUtil.getNormalData(app(), "nickname")));
        assertEquals("小酷", u.nickname);
    }

    @Test
    public void changeSex() {
        Store.User u = demo();
        MyPersonalDataAty aty = Robolectric.buildActivity(MyPersonalDataAty.class).setup().get();
        assertEquals("男", text(aty, R.id.sex));
        click(aty, R.id.sexRL);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is 女, stored on the user as sex "0".
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("女", text(aty, R.id.sex));
        waitFor(() -> "女".equals(SpUtil.getNormalData(app(), "sex")));
        assertEquals("0", u.sex);
    }

    @Test
    public void chooseMySchool() {
        Store.User u = demo();
        MyPersonalDataAty aty = Robolectric.buildActivity(MyPersonalDataAty.class).setup().get();
        assertEquals("重庆大学", text(aty, R.id.school));
        click(aty, R.id.schoolRL);
        ShadowActivity.IntentForResult started = shadowOf(aty).getNextStartedActivityForResult();
        ActivityController<SelectTheSchoolAty> picker = Robolectric.buildActivity(SelectTheSchoolAty.class, started.intent).setup();
        SelectTheSchoolAty school = picker.get();
        // The picker goes province, city, district, school, and each level's list loads before its
        // row can be tapped.
        for (String row : new String[]{"四川省", "成都市", "武侯区", "四川大学"}) {
            waitFor(() -> find(school.getWindow().getDecorView(), row) != null);
            // Each tap has to fall outside DataUtil's double-tap window, or it would be dropped.
            nextTap();
            clickText(school.getWindow().getDecorView(), row);
        }
        assertTrue(school.isFinishing());
        // The picker's result is passed back by hand, since Robolectric does not deliver it.
        shadowOf(aty).receiveResult(started.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("四川大学", text(aty, R.id.school));
        waitFor(() -> "四川大学".equals(SpUtil.getNormalData(app(), "sname")));
        // The school's id and region code are written to the user record.
        assertEquals("8", u.school_id);
        assertEquals("510107", u.rgn_code);
    }

    @Test
    public void walletShowsBalanceAndPicksTheChannel() {
        Store.User u = demo();
        // coin is kept in hundredths, so 12345 shows as 123.45.
        u.coin = 12345;
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class).setup().get();
        waitFor(() -> text(wallet, R.id.accountNum).equals("123.45"));
        click(wallet, R.id.weChatCheck);
        // The two channel boxes exclude each other, so ticking WeChat unticks Alipay.
        assertFalse(((android.widget.CheckBox) wallet.findViewById(R.id.aliPayCheck)).isChecked());
        click(wallet, R.id.topUpRechargeText);
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletTopUpRechargeAty.class.getName(), intent.getComponent().getClassName());
        // The top-up screen is told the channel as payWay, "wx" for WeChat.
        assertEquals("wx", intent.getStringExtra("payWay"));
        click(wallet, R.id.watchDetails);
        assertEquals(MyWalletDetailsAty.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpChecksTheLimitAndAlipayAnswersUnpaid() {
        Store.User u = demo();
        MyWalletTopUpRechargeAty aty = Robolectric.buildActivity(MyWalletTopUpRechargeAty.class,
                new Intent(app(), MyWalletTopUpRechargeAty.class).putExtra("payWay", "zfb")).setup().get();
        // The limit text names the channel, so it shows that the screen read payWay "zfb".
        waitFor(() -> text(aty, R.id.hintText).equals("支付宝充值单笔最高5000元"));
        type(aty, R.id.priceNum, "6000");
        click(aty, R.id.sureBtn);
        // 6000 is over the 5000 limit, so no recharge order may be created.
        waitFor(() -> "超出每日限额,请重新输入！".equals(toast()));
        settle();
        assertTrue(store().recharges.isEmpty());

        type(aty, R.id.priceNum, "100");
        click(aty, R.id.sureBtn);
        // 100 yuan creates an unpaid recharge of 10000 in hundredths; Alipay's authorisation fails
        // here, so no success panel shows and the balance is unchanged.
        waitFor(() -> String.valueOf(toast()).startsWith("授权失败"));
        assertEquals(1, store().recharges.size());
        assertEquals(10000, store().recharges.get(0).coin);
        assertEquals("0", store().recharges.get(0).status);
        assertEquals(View.GONE, aty.findViewById(R.id.paySuccess).getVisibility());
        assertEquals(50000, u.coin);
    }

    @Test
    public void weChatTopUpShowsPaidOnlyForAPaidResult() {
        demo();
        MyWalletTopUpRechargeAty aty = Robolectric.buildActivity(MyWalletTopUpRechargeAty.class,
                new Intent(app(), MyWalletTopUpRechargeAty.class).putExtra("payWay", "wx")).setup().get();
        waitFor(() -> text(aty, R.id.hintText).equals("微信充值单笔最高5000元"));
        type(aty, R.id.priceNum, "50");
        click(aty, R.id.sureBtn);
        waitFor(() -> "正常调起支付".equals(toast()));
        assertEquals("wx", store().recharges.get(0).payType);
        // 50 yuan is recorded as 5000 in hundredths, still unpaid while the panel is hidden.
        assertEquals(5000, store().recharges.get(0).coin);
        View panel = aty.findViewById(R.id.paySuccess);
        assertEquals(View.GONE, panel.getVisibility());

        // An errCode of -1 is not a payment, so the panel stays hidden; only 0 shows it.
        weChatAnswers(-1);
        assertEquals(View.GONE, panel.getVisibility());
        weChatAnswers(0);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void walletStatementInTwoTabs() {
        Store.User u = demo();
        // Amounts are in hundredths: -2000 shows as -20.00 under the expense type "1", and 10000
        // as +100.00 under the recharge type "2".
        store().coin(u, -2000, "1", "商城购物", "yeb");
        store().coin(u, 10000, "2", "微信充值", "wx");
        MyWalletDetailsAty aty = Robolectric.buildActivity(MyWalletDetailsAty.class).setup().get();
        waitFor(() -> texts(aty).contains("商城购物"));
        assertTrue(texts(aty).contains("-20.00"));
        assertFalse(texts(aty).contains("微信充值"));
        // The second tab lists recharges only, with no expenses.
        click(aty, R.id.rechargeTT);
        waitFor(() -> texts(aty).contains("微信充值"));
        assertTrue(texts(aty).contains("+100.00"));
        assertFalse(texts(aty).contains("商城购物"));
    }

    @Test
    public void pointsHistory() {
        Store.User u = demo();
        store().points(u, 20, "消费赠送积分");
        store().points(u, -5, "积分抵扣");
        MyCreditsAty aty = Robolectric.buildActivity(MyCreditsAty.class).setup().get();
        // The header shows the user's points at once, before the history list has loaded.
        assertEquals("800", text(aty, R.id.userIntegral));
        waitFor(() -> texts(aty).contains("积分抵扣"));
        String shown = texts(aty);
        assertTrue(shown, shown.contains("消费赠送积分") && shown.contains("+20") && shown.contains("-5"));
    }

    @Test
    public void browseCouponsThenPickOneForASignUp() {
        Store.User u = demo();
        MyCouponAty browse = Robolectric.buildActivity(MyCouponAty.class).setup().get();
        waitFor(() -> texts(browse).contains("新人购物券"));
        assertTrue(texts(browse).contains("学车报名立减"));
        // Outside a picker, tapping a shopping coupon only toasts and leaves the list open.
        clickText(browse.getWindow().getDecorView(), "新人购物券");
        waitFor(() -> "购买商品才能使用哦".equals(toast()));
        assertFalse(browse.isFinishing());

        // From a sign-up the list becomes a picker, showing only the coupons that fit it and given
        // the 30.00 price.
        Intent fromSignUp = new Intent(app(), MyCouponAty.class).putExtra("from", "talkSign").putExtra("price", "30.00");
        MyCouponAty pick = Robolectric.buildActivity(MyCouponAty.class, fromSignUp).setup().get();
        waitFor(() -> texts(pick).contains("座谈会门票券"));
        assertFalse(texts(pick).contains("新人购物券"));
        clickText(pick.getWindow().getDecorView(), "座谈会门票券");
        assertTrue(pick.isFinishing());
        // The picker finishes with result code 222 and a result intent aimed at the sign-up
        // screen.
        assertEquals(222, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        Store.Coupon coupon = null;
        // Takes the user's type "5" coupon, the last such if there are several, to compare with
        // the returned id.
        for (Store.Coupon c : store().coupons) {
            if (c.userId.equals(u.id) && "5".equals(c.type)) {
                coupon = c;
            }
        }
        assertEquals(coupon.id, result.getStringExtra("couponId"));
        assertEquals("座谈会门票券", result.getStringExtra("couponTitle"));
        assertEquals(ColloquiaSignUpAty.class.getName(), result.getComponent().getClassName());
    }

    /** WeChat calls the app's WXPayEntryActivity back with its pay result. */
    private static void weChatAnswers(int errCode) {
        // onResp is called directly with the result, as WeChat would deliver it, and the entry
        // screen then has to finish.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
        assertTrue(entry.isFinishing());
    }

    private static Store.CartItem cartLine(Store.User u) {
        // The caller adds the line to the Store itself.
        Store.CartItem c = new Store.CartItem();
        c.id = store().nextId();
        c.userId = u.id;
        c.goods_id = "1";
        c.count = 1;
        return c;
    }

    /**
     * Builds a 300 × 200 picture of a single colour, encoded as a PNG, so that decoding and upload
     * have a real image.
     */
    private static byte[] png() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static PopupWindow latestPopup() {
        // The newest popup the application has shown, which has to be on screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * DataUtil.isFastDoubleClick drops a tap within 500 ms of the last one, which it keeps across
     * tests: let the clock pass it.
     */
    private static void nextTap() {
        // Moves the clock forward until the guard stops reporting a double tap, then 600 ms more,
        // so the next real tap lands outside the 500 ms window.
        while (DataUtil.isFastDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    }

    /** The shown TextView with exactly this text. */
    private static TextView find(View view, String text) {
        // An invisible view hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first and returns the first match in child order; contentEquals
        // compares the shown CharSequence exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row that shows this text: the text itself or the nearest parent that takes taps. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("shown: " + text, view);
        // Climbs to the nearest ancestor with a click listener, stopping at the root, whose parent
        // is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // idle runs the work the tap posted before the caller checks the result.
        view.performClick();
        idle();
    }
}
