/*
 * Tests the order screens against the backend's in-memory Store for the logged-in demo user. Each
 * test puts orders straight into the Store with order(status, goodsId) and opens MyOrderForm with
 * open(). It waits until the chosen tab's list holds the expected number of rows, then taps row or
 * detail buttons. It checks both the screen and the Store objects the app's requests changed. The
 * status codes used are "0" (待付款), "1" (待发货), "2" (待收货) and "66" (待评价); paying moves "0" to "1",
 * confirming receipt moves "2" to "66", and a review moves "66" to "3". open() must come before
 * tab(), row() or pullDown() on its lists, and both @After methods destroy what a test opened.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import backend.Store;

import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.OrderDetailsAty;
import com.dalnonor.coolgung_xy.my.MyOrderForm;
import com.dalnonor.coolgung_xy.my.OrderAppraiseAty;
import com.dalnonor.coolgung_xy.my.OrderLogisticsInformationAty;
import com.dalnonor.coolgung_xy.my.myorder.MyOrderFragmentFactory;
import com.google.gson.JsonObject;

import java.time.Duration;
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

/** The order jobs of JOBS.md (8.x), from 我的订单 (MyOrderForm) of the demo user, who has an address and a wallet. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends JobTestBase {
    /**
     * Holds every cashier that cashierFrom built, so that closeCashiers can destroy each one.
     */
    private final List<ActivityController<PayChooseAty>> cashiers = new ArrayList<>();

    /**
     * These indexes match both the TabLayout positions of MyOrderForm and the indexes of
     * MyOrderFragmentFactory.
     */
    private static final int ALL = 0, TO_PAY = 1, TO_SHIP = 2, TO_RECEIVE = 3, TO_REVIEW = 4;

    private ActivityController<MyOrderForm> controller;
    private MyOrderForm orders;

    @Before
    public void openMyOrders() {
        // Logs in as the demo user, whose id order() stamps on every order it creates.
        loginAs("13800138000", "123456");
    }

    /** The tab fragments are kept in static fields (MyOrderFragmentFactory): the screen must go for the next test to add them. */
    @After
    public void closeMyOrders() {
        // The controller stays null for a test that never called open().
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** 8.1: 全部 lists every order, each status tab only its own; rows are laid out by status. */
    @Test
    public void myOrdersByStatus() {
        // There is one order per status, each with a different goods id, so the rows can be told
        // apart. That gives 全部 five rows.
        order("0", "1");
        order("1", "2");
        order("2", "3");
        order("66", "4");
        order("3", "5");
        RecyclerView all = open(ALL, 5);
        String shown = rows(all);
        assertTrue(shown, shown.contains("无线蓝牙耳机") && shown.contains("速干毛巾两条装") && shown.contains("等待买家付款")
                && shown.contains("立即付款") && shown.contains("提醒发货") && shown.contains("确认收货") && shown.contains("评价"));
        assertTrue(shown, shown.contains("等待卖家发货") && shown.contains("等待买家收货"));
        // tab() reuses the activity already open and only selects another tab.
        shown = rows(tab(TO_PAY, 1));
        assertTrue(shown, shown.contains("无线蓝牙耳机") && shown.contains("¥129.00") && !shown.contains("护眼台灯"));
        shown = rows(tab(TO_REVIEW, 1));
        assertTrue(shown, shown.contains("宿舍收纳箱三件套") && shown.contains("评价") && !shown.contains("速干毛巾两条装"));
    }

    /** 8.2: a shipped order's details: address, status, goods, amounts, tracking number (copied on request). */
    @Test
    public void anOrdersDetails() {
        Store.Order o = order("2", "3");
        RecyclerView list = open(TO_RECEIVE, 1);
        row(list, 0).findViewById(R.id.shopRL).performClick();
        OrderDetailsAty details = next(orders, OrderDetailsAty.class);
        // Rows opened from the 待收货 tab pass "waitReceiving" as the from extra, along with the
        // order number.
        assertEquals("waitReceiving", details.getIntent().getStringExtra("from"));
        assertEquals(o.orderNo, details.getIntent().getStringExtra("orderNo"));
        // showLL turns visible once the details have loaded, and settle() then lets the filled
        // views lay out.
        waitFor(() -> details.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        String shown = texts(details);
        assertTrue(shown, shown.contains("张同学") && shown.contains("沙正街174号") && shown.contains("交易成功")
                && shown.contains("护眼台灯") && shown.contains("¥99.00") && shown.contains("顺丰速运")
                && shown.contains("SF1029384756") && shown.contains("确认收货"));
        click(details, R.id.copyBtn);
        waitFor(() -> "复制成功".equals(toast()));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the tracking number that order() gives every shipped order.
        assertEquals("SF1029384756", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** 8.3: 立即付款 on an unpaid order opens the cashier with its amount; the wallet pays it. */
    @Test
    public void payAnUnpaidOrder() {
        Store.Order o = order("0", "1");
        RecyclerView list = open(TO_PAY, 1);
        row(list, 0).findViewById(R.id.surePayBtn).performClick();
        // Robolectric records the started intent but does not launch it, so cashierFrom builds the
        // cashier from that intent.
        PayChooseAty cashier = cashierFrom(orders);
        assertTrue(texts(cashier).contains("¥129.00"));
        // Choosing the wallet option before 付款 leads to the confirmation dialog that confirm()
        // accepts.
        cashier.findViewById(R.id.coolPayCheck).performClick();
        click(cashier, R.id.payBtn);
        confirm();
        waitFor(() -> cashier.findViewById(R.id.paySuccess).getVisibility() == View.VISIBLE);
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals("1", o.status);
        // ¥129.00 is held as 12900, so the wallet goes from 50000 to 37100.
        assertEquals(50000 - 12900, user("13800138000").coin);
        click(cashier, R.id.surePayTT);
        assertTrue(cashier.isFinishing());
        // Closing the success view only finishes the cashier and starts no other screen.
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    /** 8.4: 提醒发货 on the details of a paid order. */
    @Test
    public void remindTheSellerToShip() {
        Store.Order o = order("1", "2");
        RecyclerView list = open(TO_SHIP, 1);
        row(list, 0).findViewById(R.id.shopRL).performClick();
        OrderDetailsAty details = next(orders, OrderDetailsAty.class);
        waitFor(() -> details.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        assertEquals("提醒发货", ((Button) details.findViewById(R.id.commitOrderBtn)).getText().toString());
        click(details, R.id.commitOrderBtn);
        waitFor(() -> "提醒成功，请稍后".equals(toast()));
        // The Store order's remind flag turns from unset to "1" once the request reaches the
        // backend.
        assertEquals("1", o.remind);
    }

    /** 8.5: 申请退款 on a paid order's row. */
    @Test
    public void requestARefund() {
        Store.Order o = order("1", "2");
        RecyclerView list = open(TO_SHIP, 1);
        row(list, 0).findViewById(R.id.applyRefundBtn).performClick();
        waitFor(() -> "申请成功，请稍后".equals(toast()));
        // The refund request sets the Store order's refund flag to "1".
        assertEquals("1", o.refund);
    }

    /** 8.6: 确认收货 on a shipped order's row. */
    @Test
    public void confirmReceipt() {
        Store.Order o = order("2", "3");
        RecyclerView list = open(TO_RECEIVE, 1);
        Button receive = row(list, 0).findViewById(R.id.sureReceiveBtn);
        receive.performClick();
        // The wait is on the Store's status rather than the button, because the row only changes
        // after the response, and settle() then lays out the new text.
        waitFor(() -> "66".equals(o.status));
        settle();
        assertEquals("已收货", receive.getText().toString());
    }

    /** 8.7: 查看物流 on a shipped order's row shows the carrier and the tracking number. */
    @Test
    public void trackAParcel() {
        Store.Order o = order("2", "3");
        RecyclerView list = open(TO_RECEIVE, 1);
        row(list, 0).findViewById(R.id.watchBtn).performClick();
        OrderLogisticsInformationAty tracking = next(orders, OrderLogisticsInformationAty.class);
        assertEquals(o.orderNo, tracking.getIntent().getStringExtra("orderNo"));
        // The carrier and number come from the logistics object that order() adds for status "2".
        waitFor(() -> texts(tracking).contains("SF1029384756"));
        assertTrue(texts(tracking).contains("顺丰速运"));
    }

    /** 8.7: an order not yet shipped has no parcel: 查看物流 on its details says so and opens nothing. */
    @Test
    public void anUnshippedOrderHasNoParcelToTrack() {
        // Status "1" gets no logistics object in order(), so the details have no parcel to show.
        order("1", "2");
        RecyclerView list = open(TO_SHIP, 1);
        row(list, 0).findViewById(R.id.shopRL).performClick();
        OrderDetailsAty details = next(orders, OrderDetailsAty.class);
        waitFor(() -> details.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        click(details, R.id.goWatchRL);
        waitFor(() -> "暂无快递信息".equals(toast()));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** 8.8: 评价 on a received order: one text per item, sent; the order then leaves 待评价. */
    @Test
    public void reviewTheGoods() {
        Store.Order o = order("66", "4");
        RecyclerView list = open(TO_REVIEW, 1);
        row(list, 0).findViewById(R.id.evaluateBtn).performClick();
        OrderAppraiseAty review = next(orders, OrderAppraiseAty.class);
        RecyclerView goods = review.findViewById(R.id.recyclerView);
        // order() puts exactly one item in the order, so the review list has one row.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(goods, 0)).contains("宿舍收纳箱三件套"));
        ((EditText) row(goods, 0).findViewById(R.id.EditTT)).setText("很结实，装得多");
        click(review, R.id.sendInfoBtn);
        // After sending, the review screen finishes itself, and only then is the Store checked.
        waitFor(review::isFinishing);
        assertEquals("3", o.status);
        assertEquals("很结实，装得多", o.items.get(0).comment);

        // The pull goes to the 待评价 list of the orders screen, which is still open underneath the
        // review screen.
        pullDown(list);
        // The refreshed list has no 待评价 order left, because the reviewed order now has status "3",
        // so the list hides and empties.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** An order of the demo user with one piece of the goods; shipped ones carry a tracking number. */
    private static Store.Order order(String status, String goodsId) {
        // Name, image and both prices come from the Store's goods record with that id. The prices
        // are read as integers in hundredths, so 12900 is ¥129.00.
        JsonObject g = Store.byId(store().goods, goodsId);
        Store.OrderItem i = new Store.OrderItem();
        i.id = store().nextId();
        i.goods_id = goodsId;
        i.name = g.get("name").getAsString();
        i.img = g.get("img").getAsString();
        i.count = 1;
        i.price = g.get("new_price").getAsInt();
        i.old_price = g.get("old_price").getAsInt();
        i.attr_code = "";
        i.spec_key = "";
        Store.Order o = new Store.Order();
        // Each call draws a fresh order number with the "S" prefix from the Store.
        o.orderNo = store().newOrderNo("S");
        o.userId = user("13800138000").id;
        o.orderType = "1";
        o.status = status;
        // An unpaid order has no pay type, and any other order is marked as paid from the wallet,
        // "yeb".
        o.payType = "0".equals(status) ? "" : "yeb";
        o.create_time = Store.now();
        o.items.add(i);
        // With a count of 1, the total and the paid amount both equal the single item's price.
        o.total_money = i.price;
        o.pay_money = i.price;
        o.address = new JsonObject();
        o.address.addProperty("id", "1");
        o.address.addProperty("receiver", "张同学");
        o.address.addProperty("tel", "13800138000");
        o.address.addProperty("province", "重庆市");
        o.address.addProperty("city", "重庆市");
        o.address.addProperty("county", "沙坪坝区");
        o.address.addProperty("address", "沙正街174号重庆大学A区学生宿舍3栋");
        // Only statuses other than "0" and "1" get a carrier and tracking number, so "2" and "66"
        // have a parcel while unpaid and paid orders have none.
        if (!"0".equals(status) && !"1".equals(status)) {
            o.logistics = new JsonObject();
            o.logistics.addProperty("key", "顺丰速运");
            o.logistics.addProperty("value", "SF1029384756");
        }
        // Adding the order to the Store makes it part of what the backend returns when a list or
        // detail screen loads.
        store().orders.add(o);
        return o;
    }

    /** 我的订单 as 我的 opens it, on the given tab once its list holds the rows. */
    private RecyclerView open(int index, int rows) {
        // Builds a fresh MyOrderForm through the full setup lifecycle and stores it where tab(),
        // row() and the @After method find it.
        controller = Robolectric.buildActivity(MyOrderForm.class).setup();
        orders = controller.get();
        return tab(index, rows);
    }

    private RecyclerView tab(int index, int rows) {
        ((TabLayout) orders.findViewById(R.id.mMyOrderTab)).getTabAt(index).select();
        // The tab switch creates or shows the page, so one frame must pass before the factory's
        // fragment is asked for.
        frame();
        Fragment page = MyOrderFragmentFactory.getFragment(index);
        // The wait needs both a view and exactly the expected row count, since an empty adapter
        // exists before the data arrives.
        waitFor(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == rows);
        // One more frame lays out the rows, so row() can find them by position.
        frame();
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the row only if it is attached. findViewByPosition gives null for a position not
     * laid out, hence the frame first.
     */
    private static View row(RecyclerView list, int position) {
        frame();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of every row, scrolling the list to each. */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling each position into view first lets row() find rows beyond the first
            // screen.
            list.scrollToPosition(i);
            sb.append(texts(row(list, i)));
        }
        return sb.toString();
    }

    /** Lets a frame pass so that the screen lays out what changed. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps 确定 in the dialog just shown. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user pulls the list down at its top (the refresh layout's refresh). */
    private static void pullDown(View list) {
        // The touches go to the list's parent, the refresh layout, which handles the pull itself.
        ViewGroup layout = (ViewGroup) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=100, moves to 200 after 10 ms and lifts at 400 after 20 ms, a
        // 300 px downward drag at the top that triggers a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cashier the given screen opened, kept to be closed after the test: until destroyed it stays subscribed to EventBus. */
    private PayChooseAty cashierFrom(Activity from) {
        // getNextStartedActivity hands back the intent recorded for the screen the given activity
        // started, and it must target the cashier.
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
