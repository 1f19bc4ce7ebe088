/*
 * Robolectric tests drive the app's real activities through account flows by typing into fields
 * and clicking views by id. The results are checked in three places: what the screens show, values
 * saved through SpUtil, and user records in the backend store. Each test arranges the store first,
 * starts an activity, and uses waitFor where the outcome arrives asynchronously. Any HomeAty a
 * test starts is kept in home for teardown.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalnonor.coolgung_xy.homefg.HhomeFG;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung_xy.my.MySettingAty;
import com.dalnonor.coolgung_xy.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1.1 to 1.6: the app's start, the account screens and the push registration id. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestBase {
    private ActivityController<HomeAty> home;

    /**
     * Runs after every test; tests that never start HomeAty leave home null and skip the teardown.
     */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private HomeAty startHome() {
        home = Robolectric.buildActivity(HomeAty.class).setup();
        return home.get();
    }

    /** The My tab of a started HomeAty, after its profile request came back. */
    private View myTab(HomeAty activity) {
        click(activity, R.id.myBottom);
        settle();
        // Index 4 of HomeFragmentFactory is the My tab fragment; its view is returned so that
        // tests can read its fields directly.
        return HomeFragmentFactory.getFragment(4).getView();
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openTheAppOnTheDashboardStoresTheQQNumber() {
        store().qq = "424242";
        startHome();
        // This is awaited because the number reaches SpUtil only later. Fragment 0, an HhomeFG,
        // must be the visible one at start.
        waitFor(() -> "424242".equals(SpUtil.getSendQQ(app())));
        assertTrue(HomeFragmentFactory.getFragment(0) instanceof HhomeFG);
        assertTrue(HomeFragmentFactory.getFragment(0).isVisible());
    }

    @Test
    public void registerFromTheLoginScreen() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.register_login);
        RegisterAty reg = next(login, RegisterAty.class);
        click(reg, R.id.registration_protocol);
        RegisiterXYAty agreement = next(reg, RegisiterXYAty.class);
        assertTrue(texts(agreement).contains("注册协议"));

        type(reg, R.id.input_phone, "13900000002");
        click(reg, R.id.auth_code_RL);
        // Waits until the send-code label shows 重新发送 before reading the issued code from
        // backend.smsCode.
        waitFor(() -> shown(reg.getWindow().getDecorView(), R.id.send_code).startsWith("重新发送"));
        type(reg, R.id.auth_code, backend.smsCode("13900000002", "100"));
        type(reg, R.id.pass_word, "secret22");
        type(reg, R.id.input_again_pass, "secret22");
        type(reg, R.id.recomment, "KG0001");
        click(reg, R.id.registerBtn);
        // Success is checked through the closed screen and the toast. The stored record must hold
        // the typed password, the referral code and the push id saved in SpUtil.
        waitFor(() -> reg.isFinishing() && "注册成功".equals(toast()));
        assertEquals("secret22", user("13900000002").password);
        assertEquals("KG0001", user("13900000002").refcode);
        assertEquals(SpUtil.getPushId(app()), user("13900000002").deviceId);
    }

    @Test
    public void registerWithAWrongSmsCodeIsRefused() {
        RegisterAty reg = Robolectric.buildActivity(RegisterAty.class).setup().get();
        type(reg, R.id.input_phone, "13900000003");
        click(reg, R.id.auth_code_RL);
        // Waits only until a code has been issued, so the typed 0000 is checked against it. After
        // a refusal the screen must stay open, the button clickable and no account created.
        waitFor(() -> backend.smsCode("13900000003", "100") != null);
        type(reg, R.id.auth_code, "0000");
        type(reg, R.id.pass_word, "secret33");
        type(reg, R.id.input_again_pass, "secret33");
        click(reg, R.id.registerBtn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertTrue(reg.findViewById(R.id.registerBtn).isClickable());
        assertNull(user("13900000003"));
    }

    @Test
    public void logInFromTheMyTab() {
        store().addUser("13900000004", "secret44", "");
        HomeAty activity = startHome();
        View my = myTab(activity);
        assertEquals("未登录用户", shown(my, R.id.nickName));
        my.findViewById(R.id.loginBtn).performClick();
        LoginAty login = next(activity, LoginAty.class);
        type(login, R.id.input_phone, "13900000004");
        type(login, R.id.pass_word, "secret44");
        click(login, R.id.loginBtn);
        waitFor(() -> login.isFinishing() && "登录成功".equals(toast()));
        assertTrue(SpUtil.getLoginState(app()));
        // The token saved in SpUtil must be one that the store maps back to this phone number.
        assertEquals("13900000004", store().userByToken(SpUtil.getNormalData(app(), "token")).tel);

        // HomeAty is paused and resumed, as returning from the login screen would do, and the test
        // then waits for the nickname ending in the phone's last four digits.
        home.pause().resume();
        waitFor(() -> "酷呱用户0004".equals(shown(my, R.id.nickName)));
        assertEquals(View.GONE, my.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void resetAForgottenPassword() {
        store().addUser("13900000005", "oldpass5", "");
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.forget_pass_word);
        ForgetPassWordAty forget = next(login, ForgetPassWordAty.class);
        type(forget, R.id.input_phone, "13900000005");
        click(forget, R.id.auth_code_RL);
        waitFor(() -> shown(forget.getWindow().getDecorView(), R.id.send_code).startsWith("重新发送"));
        type(forget, R.id.auth_code, backend.smsCode("13900000005", "101"));
        type(forget, R.id.pass_word, "newpass5");
        type(forget, R.id.input_again_pass, "newpass5");
        click(forget, R.id.registerBtn);
        waitFor(forget::isFinishing);
        assertEquals("newpass5", user("13900000005").password);
    }

    @Test
    public void logOutInTheSettings() {
        login();
        HomeAty activity = startHome();
        View my = myTab(activity);
        waitFor(() -> "酷呱用户0001".equals(shown(my, R.id.nickName)));
        my.findViewById(R.id.settingRL).performClick();
        MySettingAty settings = next(activity, MySettingAty.class);
        click(settings, R.id.exitAccountBtn);
        // The exit button closes settings at once, leaving the login flag false and the token
        // empty, with no waiting.
        assertTrue(settings.isFinishing());
        assertFalse(SpUtil.getLoginState(app()));
        assertEquals("", SpUtil.getNormalData(app(), "token"));

        home.pause().resume();
        settle();
        assertEquals("未登录用户", shown(my, R.id.nickName));
        assertEquals(View.VISIBLE, my.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsLogsOutOnTheMyTab() {
        login();
        // Clearing every token leaves the saved token unknown to the store; the My tab must then
        // clear the login locally and show 请先登录.
        store().tokens.clear();
        HomeAty activity = startHome();
        View my = myTab(activity);
        waitFor(() -> !SpUtil.getLoginState(app()) && ShadowToast.showedToast("请先登录"));
        assertEquals("", SpUtil.getNormalData(app(), "token"));
        assertEquals("未登录用户", shown(my, R.id.nickName));
        assertEquals(View.VISIBLE, my.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void thePushRegistrationIdIsSentWithLogin() {
        // Runs pending main-looper tasks first, so that the JPush registration id already exists
        // and is saved in SpUtil.
        shadowOf(Looper.getMainLooper()).idle();
        String rid = JPushInterface.getRegistrationID(app());
        assertFalse(rid.isEmpty());
        assertEquals(rid, SpUtil.getPushId(app()));
        login();
        // login() is expected to sign in 13800000001, whose record must then carry this id as its
        // device id.
        assertEquals(rid, user("13800000001").deviceId);
    }
}
