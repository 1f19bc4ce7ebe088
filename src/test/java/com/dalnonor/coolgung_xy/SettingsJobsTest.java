/*
 * Drives the settings screens under Robolectric: the push switch, changing the phone number and
 * password, delivery addresses, feedback and the about page. Each test logs in as the demo user
 * through demo, opens a screen and acts on its views. It then checks both the screen and the
 * user's record in the backend Store, which the screens change through the backend. Local helpers
 * find shown TextViews by exact text and climb from one to its list row or to the nearest view
 * that takes taps. nextTap moves the system clock past DataUtil's double-tap guard before taps
 * that the guard would otherwise drop.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.my.MySettingAty;
import com.dalnonor.coolgung_xy.my.mysetting.AccountAndSecurityAty;
import com.dalnonor.coolgung_xy.my.mysetting.EditAddressAty;
import com.dalnonor.coolgung_xy.my.mysetting.FeedBackAty;
import com.dalnonor.coolgung_xy.my.mysetting.InRegardToCoolGungAty;
import com.dalnonor.coolgung_xy.my.mysetting.ManageTheReceivingAddressAty;
import com.dalnonor.coolgung_xy.my.mysetting.SelectTheAreaAty;
import com.dalnonor.coolgung_xy.my.mysetting.SetPassWordAty;
import com.dalnonor.coolgung_xy.my.mysetting.SetThePhoneNumberAty;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;

import backend.Store;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** Jobs 14.x: the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends JobTestBase {
    /**
     * The demo user's phone number, used both to log in and to look the user up in the Store.
     */
    private static final String TEL = "13800138000";

    /**
     * Logs in, then returns the user's Store record, whose fields the tests later read to see what
     * the screens changed.
     */
    private Store.User demo() {
        loginAs(TEL, "123456");
        return user(TEL);
    }

    @Test
    public void pushNotificationsOffAndOn() {
        Store.User u = demo();
        // Set before the screen opens, so the switch starts unchecked.
        u.isallowmsg = "0";
        MySettingAty setting = Robolectric.buildActivity(MySettingAty.class).setup().get();
        Switch bar = setting.findViewById(R.id.switchBar);
        assertFalse(bar.isChecked());
        // Turning the switch on sets the backend flag to "1" and stores the local push state as
        // on, and push is not marked stopped.
        click(setting, R.id.switchBar);
        waitFor(() -> SpUtil.getPushState(app()));
        assertEquals("1", u.isallowmsg);
        assertFalse(pushStopped());
        // Turning it off sets the flag back to "0", clears the local state and marks push as
        // stopped.
        click(setting, R.id.switchBar);
        waitFor(() -> "0".equals(u.isallowmsg));
        settle();
        assertFalse(SpUtil.getPushState(app()));
        assertTrue(pushStopped());
    }

    @Test
    public void changeThePhoneNumber() {
        Store.User u = demo();
        AccountAndSecurityAty account = Robolectric.buildActivity(AccountAndSecurityAty.class).setup().get();
        assertEquals(TEL, text(account, R.id.twoTT));
        click(account, R.id.twoRL);
        SetThePhoneNumberAty aty = next(account, SetThePhoneNumberAty.class);
        type(aty, R.id.twoET, "13900139000");
        // Asking for a code starts a 60 s countdown shown on the same button.
        click(aty, R.id.cutDownTT);
        waitFor(() -> text(aty, R.id.cutDownTT).equals("重新发送60s后"));
        type(aty, R.id.oneET, "123456");
        // The code is the one the backend issued for the new number.
        type(aty, R.id.threeET, backend.smsCode("13900139000", "103"));
        click(aty, R.id.overLL);
        waitFor(aty::isFinishing);
        assertEquals("13900139000", u.tel);
        // The new number is also saved locally under the "tel" key.
        assertEquals("13900139000", SpUtil.getNormalData(app(), "tel"));
    }

    @Test
    public void aRefusedNumberCanAskForACodeAgain() {
        demo();
        SetThePhoneNumberAty aty = Robolectric.buildActivity(SetThePhoneNumberAty.class).setup().get();
        // A 7-digit number is refused before any code is sent, and the button stays clickable so
        // the user can ask again.
        type(aty, R.id.twoET, "1562233");
        click(aty, R.id.cutDownTT);
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        settle();
        assertTrue(aty.findViewById(R.id.cutDownTT).isClickable());
    }

    @Test
    public void changeThePassword() {
        Store.User u = demo();
        AccountAndSecurityAty account = Robolectric.buildActivity(AccountAndSecurityAty.class).setup().get();
        click(account, R.id.threeRL);
        SetPassWordAty aty = next(account, SetPassWordAty.class);
        // The fields take the old password, the new password and its repeat, in that order.
        type(aty, R.id.oneET, "123456");
        type(aty, R.id.twoET, "654321");
        type(aty, R.id.threeET, "654321");
        click(aty, R.id.overLL);
        waitFor(aty::isFinishing);
        assertEquals("654321", u.password);
    }

    @Test
    public void newPasswordThatDiffersFromItsRepeatIsRefused() {
        Store.User u = demo();
        SetPassWordAty aty = Robolectric.buildActivity(SetPassWordAty.class).setup().get();
        type(aty, R.id.oneET, "123456");
        type(aty, R.id.twoET, "654321");
        // The repeat differs by its last digit, so the change is refused with a toast, the screen
        // stays open and the password is unchanged.
        type(aty, R.id.threeET, "654322");
        click(aty, R.id.overLL);
        waitFor(() -> "请检查确认密码输入".equals(toast()));
        settle();
        assertFalse(aty.isFinishing());
        assertEquals("123456", u.password);
    }

    @Test
    public void manageDeliveryAddresses() {
        Store.User u = demo();
        // The demo user's seeded address is first in the Store, and a second one is added before
        // the screen opens so both rows show.
        Store.Address first = store().addresses.get(0);
        Store.Address second = address(u, "李同学", "510107", "望江路29号");
        store().addresses.add(second);
        ManageTheReceivingAddressAty aty = Robolectric.buildActivity(ManageTheReceivingAddressAty.class).setup().get();
        waitFor(() -> texts(aty).contains("李同学"));
        settle();
        // Each row joins an area with the street. The second address holds only a code and a
        // street, so its area text is derived from the code.
        assertTrue(texts(aty).contains("四川省成都市武侯区望江路29号"));
        assertTrue(texts(aty).contains("重庆市重庆城区沙坪坝区沙正街174号重庆大学A区学生宿舍3栋"));

        // Making the second address the default clears the flag on the first, so only one address
        // stays default.
        row(aty, "李同学").findViewById(R.id.defaultCheck).performClick();
        waitFor(() -> "1".equals(second.isdefault));
        settle();
        assertEquals("0", first.isdefault);
        // The screen also sets result code 111 for whatever opened it.
        assertEquals(111, shadowOf(aty).getResultCode());

        // Deleting removes the address from the Store, and then the row leaves the list.
        row(aty, "张同学").findViewById(R.id.deleteLL).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(store().addresses.contains(first));
        waitFor(() -> !texts(aty).contains("张同学"));
        assertTrue(texts(aty).contains("李同学"));
    }

    @Test
    public void addAnAddressWithItsAreaThenEditOne() {
        Store.User u = demo();
        ManageTheReceivingAddressAty list = Robolectric.buildActivity(ManageTheReceivingAddressAty.class).setup().get();
        waitFor(() -> texts(list).contains("张同学"));
        settle();
        // overLL on the list opens an empty edit screen for a new address.
        click(list, R.id.overLL);
        EditAddressAty add = next(list, EditAddressAty.class);
        type(add, R.id.oneTT, "王同学");
        type(add, R.id.twoTT, "13700137000");
        click(add, R.id.threeRL);
        // The area picker is started for a result. Robolectric records started activities instead
        // of launching them, so the test builds the picker from that intent.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        SelectTheAreaAty area = Robolectric.buildActivity(SelectTheAreaAty.class, started.intent).setup().get();
        // The picker steps through province, city and district. Each name is tapped once it shows,
        // after nextTap has cleared the double-tap guard.
        for (String name : new String[]{"重庆市", "重庆城区", "南岸区"}) {
            waitFor(() -> find(area.getWindow().getDecorView(), name) != null);
            nextTap();
            clickText(area.getWindow().getDecorView(), name);
        }
        // Picking the district ends the picker, and the test hands its result back to the edit
        // screen itself.
        assertTrue(area.isFinishing());
        shadowOf(add).receiveResult(started.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The picked names are joined with spaces.
        assertEquals("重庆市 重庆城区 南岸区", text(add, R.id.threeTT));
        type(add, R.id.fourTT, "学府大道19号");
        click(add, R.id.overLL);
        waitFor(add::isFinishing);
        Store.Address added = store().addresses.get(store().addresses.size() - 1);
        assertEquals(u.id, added.userId);
        assertEquals("王同学", added.receiver);
        assertEquals("13700137000", added.tel);
        // The saved address keeps the picked district's code, not the names.
        assertEquals("500108", added.code);
        assertEquals("学府大道19号", added.address);

        row(list, "张同学").findViewById(R.id.editLL).performClick();
        EditAddressAty edit = next(list, EditAddressAty.class);
        waitFor(() -> text(edit, R.id.oneTT).equals("张同学"));
        // Names loaded from an existing address are joined without spaces, unlike the result of a
        // fresh pick.
        assertEquals("重庆市重庆城区沙坪坝区", text(edit, R.id.threeTT));
        type(edit, R.id.fourTT, "沙正街174号重庆大学B区");
        click(edit, R.id.overLL);
        waitFor(edit::isFinishing);
        Store.Address seed = store().addresses.get(0);
        assertEquals("沙正街174号重庆大学B区", seed.address);
        // The area was not picked again, so the code stays as it was.
        assertEquals("500106", seed.code);
    }

    @Test
    public void sendFeedback() {
        Store.User u = demo();
        MySettingAty setting = Robolectric.buildActivity(MySettingAty.class).setup().get();
        click(setting, R.id.feedBackRL);
        FeedBackAty aty = next(setting, FeedBackAty.class);
        // The feedback kinds appear only after loading, so the test waits for the one it wants to
        // show.
        waitFor(() -> find(aty.getWindow().getDecorView(), "支付问题") != null);
        clickText(aty.getWindow().getDecorView(), "支付问题");
        String words = "充值后余额没有马上刷新";
        type(aty, R.id.suggestET, words);
        // The counter shows what is left of 300 characters: this text is 11 characters long, so it
        // reads 289字以内.
        assertEquals((300 - words.length()) + "字以内", text(aty, R.id.overTT));
        click(aty, R.id.overLL);
        waitFor(() -> "反馈成功".equals(toast()));
        assertTrue(aty.isFinishing());
        // The Store holds one entry with the user's id, the picked kind as mark and the typed
        // text.
        assertEquals(1, store().feedback.size());
        assertEquals(u.id, store().feedback.get(0).userId);
        assertEquals("支付问题", store().feedback.get(0).mark);
        assertEquals(words, store().feedback.get(0).txt);
    }

    @Test
    public void aboutScreen() {
        demo();
        MySettingAty setting = Robolectric.buildActivity(MySettingAty.class).setup().get();
        click(setting, R.id.forCoolRL);
        InRegardToCoolGungAty about = next(setting, InRegardToCoolGungAty.class);
        String shown = texts(about);
        assertTrue(shown, shown.contains("关于酷呱") && shown.contains("酷呱校园") && shown.contains("当前版本 1.0"));
        click(about, R.id.backLL);
        assertTrue(about.isFinishing());
    }

    /**
     * DataUtil.isFastDoubleClick drops a tap within 500 ms of the last one, which it keeps across
     * tests: let the clock pass it.
     */
    private static void nextTap() {
        // The clock moves in 500 ms steps until the guard lets a call through, and the final 600
        // ms then puts the coming tap more than 500 ms after this check.
        while (DataUtil.isFastDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
    }

    private static boolean pushStopped() {
        // Reads the "stopped" flag from this preferences file, which is false when the flag was
        // never written.
        return app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    private static Store.Address address(Store.User u, String receiver, String code, String street) {
        // Builds an address with a fresh id and a fixed phone number. It is not added to the
        // Store, and its default flag is left unset.
        Store.Address a = new Store.Address();
        a.id = store().nextId();
        a.userId = u.id;
        a.receiver = receiver;
        a.tel = "13600136000";
        a.code = code;
        a.address = street;
        return a;
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text, view);
        // Climbs from the text to the view whose parent is the RecyclerView, which is the row that
        // holds the text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown TextView with exactly this text. */
    private static TextView find(View view, String text) {
        // Invisible and gone subtrees are skipped, so text on a closed panel never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown CharSequence character by character, so only an exact
        // match counts.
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
        // Climbs to the nearest ancestor with a click listener, stopping at the top when the
        // parent is no longer a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the click's posted work run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
