package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import backend.Store;

import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.OrderDetailsAty;
import com.dalnonor.coolgung_xy.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung_xy.my.MyOrderForm;
import com.dalnonor.coolgung_xy.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cashier of JOBS.md 15.1 (PayChooseAty) and the WeChat pay result of 15.2, for the demo user
 * (500.00 yuan in the wallet, 800 points, an address and a mall coupon).
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends JobTestBase {
    private final List<ActivityController<PayChooseAty>> cashiers = new ArrayList<>();

    @Before
    public void logIn() {
        loginAs("13800138000", "123456");
    }

    /** 15.1: a mall order (buy now) paid from the wallet: the balance drops, the order turns paid, 确定 opens my orders. */
    @Test
    public void walletPaysAMallOrder() {
        Intent buy = new Intent(app(), ShoppingSureOrderAty.class).putExtra("buyModel", "0").putExtra("goods_id", "3")
                .putExtra("isRob", "").putExtra("attr", "").putExtra("spec", "");
        ShoppingSureOrderAty order = Robolectric.buildActivity(ShoppingSureOrderAty.class, buy).setup().get();
        waitFor(() -> order.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        click(order, R.id.commitOrderBtn);
        PayChooseAty cashier = cashierFrom(order);
        assertTrue(texts(cashier).contains("¥86.00")); // 99.00 - 5.00 coupon - 8.00 for 800 points

        pay(cashier, R.id.coolPayCheck);
        waitFor(() -> cashier.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        waitFor(() -> "支付成功".equals(toast()));
        Store.Order o = store().orders.get(0);
        assertEquals("1", o.status);
        assertEquals(8600, o.pay_money);
        Store.User demo = user("13800138000");
        assertEquals(50000 - 8600, demo.coin);
        assertEquals(86, demo.integral); // 800 spent, one a yuan earned
        assertEquals("29", Store.byId(store().goods, "3").get("stocks").getAsString());

        click(cashier, R.id.surePayTT);
        assertTrue(cashier.isFinishing());
        assertEquals(MyOrderForm.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
    }

    /** 15.1: Alipay answers unpaid here: the cashier says so and the order stays unpaid. */
    @Test
    public void alipayLeavesTheOrderUnpaid() {
        Store.Order o = unpaidOrder();
        PayChooseAty cashier = cashier(o);
        pay(cashier, R.id.aliPayCheck);
        waitFor(() -> toast() != null && toast().startsWith("授权失败"));
        settle();
        assertEquals(View.GONE, cashier.findViewById(R.id.paySuccess).getVisibility());
        assertEquals("0", o.status);
        assertEquals("zfb", o.payType);
        assertEquals(50000, user("13800138000").coin);
    }

    /** 15.1: the wallet short of money, paying from the order's details: the backend's refusal shows, nothing is taken. */
    @Test
    public void walletShortOfMoney() {
        user("13800138000").coin = 1000;
        Store.Order o = unpaidOrder();
        Intent intent = new Intent(app(), OrderDetailsAty.class).putExtra("orderNo", o.orderNo).putExtra("from", "waitPay");
        OrderDetailsAty details = Robolectric.buildActivity(OrderDetailsAty.class, intent).setup().get();
        waitFor(() -> details.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        String shown = texts(details);
        assertTrue(shown, shown.contains("等待买家付款") && shown.contains("暂无快递信息") && shown.contains("付款"));
        click(details, R.id.commitOrderBtn);
        PayChooseAty cashier = cashierFrom(details);
        assertTrue(texts(cashier).contains("¥129.00"));

        pay(cashier, R.id.coolPayCheck);
        waitFor(() -> "余额不足，请先充值".equals(toast()));
        settle();
        assertEquals(View.GONE, cashier.findViewById(R.id.paySuccess).getVisibility());
        assertEquals("0", o.status);
        assertEquals(1000, user("13800138000").coin);
    }

    /**
     * 15.2: WeChat Pay is asked (no WeChat app here: nothing is paid yet); WeChat's answer errCode 0
     * reaches WXPayEntryActivity, whose event shows the waiting cashier's success panel.
     */
    @Test
    public void weChatPayResultReachesTheCashier() {
        Store.Order o = unpaidOrder();
        PayChooseAty cashier = cashier(o);
        pay(cashier, R.id.wePayCheck);
        waitFor(() -> "正常调起支付".equals(toast()));
        assertEquals("0", o.status);
        assertEquals(View.GONE, cashier.findViewById(R.id.paySuccess).getVisibility());

        store().paid(o.orderNo); // WeChat's confirmation to the backend
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.paySuccess).getVisibility());
        assertEquals("1", o.status);
    }

    /** The cashier as 立即付款 of an unpaid order opens it. */
    private PayChooseAty cashier(Store.Order o) {
        Intent intent = new Intent(app(), PayChooseAty.class).putExtra("fromPay", "orderNow").putExtra("orderNo", o.orderNo)
                .putExtra("price", String.valueOf(o.pay_money));
        ActivityController<PayChooseAty> controller = Robolectric.buildActivity(PayChooseAty.class, intent).setup();
        cashiers.add(controller);
        return controller.get();
    }

    /** Ticks a payment method, taps 确认支付 and 确定 in the dialog. */
    private static void pay(PayChooseAty cashier, int method) {
        cashier.findViewById(method).performClick();
        click(cashier, R.id.payBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An unpaid order of the demo user for one 无线蓝牙耳机 (129.00 yuan). */
    private static Store.Order unpaidOrder() {
        Store.OrderItem i = new Store.OrderItem();
        i.id = store().nextId();
        i.goods_id = "1";
        i.name = "无线蓝牙耳机";
        i.img = "/img/goods1.png";
        i.count = 1;
        i.price = 12900;
        i.old_price = 19900;
        i.attr_code = "颜色:白色";
        i.spec_key = "标准版";
        Store.Order o = new Store.Order();
        o.orderNo = store().newOrderNo("S");
        o.userId = user("13800138000").id;
        o.orderType = "1";
        o.create_time = Store.now();
        o.items.add(i);
        o.total_money = 12900;
        o.pay_money = 12900;
        o.address = new JsonObject();
        o.address.addProperty("receiver", "张同学");
        o.address.addProperty("tel", "13800138000");
        o.address.addProperty("province", "重庆市");
        o.address.addProperty("city", "重庆市");
        o.address.addProperty("county", "沙坪坝区");
        o.address.addProperty("address", "沙正街174号重庆大学A区学生宿舍3栋");
        store().orders.add(o);
        return o;
    }

    /** The cashier the given screen opened, kept to be closed after the test: until destroyed it stays subscribed to EventBus. */
    private PayChooseAty cashierFrom(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PayChooseAty.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayChooseAty> controller = Robolectric.buildActivity(PayChooseAty.class, intent).setup();
        cashiers.add(controller);
        return controller.get();
    }

    @After
    public void closeCashiers() {
        for (ActivityController<PayChooseAty> controller : cashiers) {
            controller.pause().stop().destroy();
        }
    }
}
