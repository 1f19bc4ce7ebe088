/*
 * Drives the campus mall screens end to end under Robolectric against the in-process backend whose
 * Store each test seeds and then inspects: it browses, sorts, searches and pages goods, picks a
 * product's spec and attributes, fills and edits the cart and favourites, and checks an order out
 * to the cashier. Each test builds the screen with the intent extras its caller would send, then
 * clicks views, waits for the loads to land and asserts on shown texts, started intents, toasts
 * and Store contents. The helpers seed coupons, cart lines and favourites straight into the Store,
 * and open the detail and order screens. Every cashier opened through cashierFrom is remembered in
 * cashiers so that the @After hook can destroy it.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Store;

import com.dalnonor.coolgung_xy.commonaty.PayChooseAty;
import com.dalnonor.coolgung_xy.details.ShoppingDetailAty;
import com.dalnonor.coolgung_xy.details.ShoppingSureOrderAty;
import com.dalnonor.coolgung_xy.home.CampusMallAty;
import com.dalnonor.coolgung_xy.home.CampusMallMoreAty;
import com.dalnonor.coolgung_xy.my.MyCollectAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.MyShoppingCarAty;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The campus mall jobs of JOBS.md (7.x): browse, categories, search, a product, cart, favourites, check-out. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest extends JobTestBase {
    /**
     * Controllers of the cashiers opened in this test, filled by cashierFrom and run through
     * pause, stop and destroy by closeCashiers after each test.
     */
    private final List<ActivityController<PayChooseAty>> cashiers = new ArrayList<>();


    /** 7.1: the mall shows its banner, the four categories and the first page; sort tabs and pulling up page on. */
    @Test
    public void browseTheMall() {
        // setup() runs the activity through create, start and resume, so the first page is
        // requested here and waitFor below only has to wait for the answer.
        CampusMallAty mall = Robolectric.buildActivity(CampusMallAty.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        // A first page holds 10 goods; the later wait for 12 shows that the second page brings the
        // remaining 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Lets the list lay out its rows, and the banner and category texts, before texts() reads
        // the screen.
        frame();
        String shown = texts(mall);
        // "● ○" is the banner's page indicator, so its presence shows the banner bound its
        // pictures.
        assertTrue(shown, shown.contains("数码配件") && shown.contains("学习文具") && shown.contains("● ○"));
        assertTrue(shown, shown.contains("无线蓝牙耳机") && shown.contains("¥129.00"));

        // After sorting by sales the first row must be the best seller; row() returns null until
        // the list has laid that position out, hence the null check inside the wait.
        click(mall, R.id.twoRL); // 销量: best sellers first
        waitFor(() -> row(list, 0) != null && texts(row(list, 0)).contains("中性笔20支"));
        // The appended page is the only way the count grows from 10 to 12, so the wait proves that
        // the pull-up loaded page two under the current sort.
        pullUp(mall);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        frame();
        assertTrue(texts(mall).contains("机械键盘"));

        // The first category tile has to pass type "1" to the category screen;
        // getNextStartedActivity consumes that intent, so the row click below is checked on its
        // own.
        click(mall, R.id.oneShopLL);
        Intent category = shadowOf(mall).getNextStartedActivity();
        assertEquals(CampusMallMoreAty.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("type"));
        row(list, 0).performClick();
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(ShoppingDetailAty.class.getName(), detail.getComponent().getClassName());
        // Under the sales sort the first row is goods 9 (中性笔20支), so its detail has to open with
        // shopId "9".
        assertEquals("9", detail.getStringExtra("shopId"));
    }

    /** 7.2: a category from the mall's tile, sorted by price; then the flash-sale list, whose goods open as flash sales. */
    @Test
    public void browseACategoryAndTheFlashSale() {
        // The extras are the ones the mall's 数码配件 tile sends; type "1" limits the list to the 3
        // goods of that category.
        Intent tile = new Intent(app(), CampusMallMoreAty.class).putExtra("title_name", "数码配件").putExtra("type", "1");
        CampusMallMoreAty category = Robolectric.buildActivity(CampusMallMoreAty.class, tile).setup().get();
        RecyclerView list = category.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A price sort puts the dearest first, so row 0 turns to 机械键盘 once the sorted page has
        // replaced the first one.
        click(category, R.id.fourRL); // 价格: dearest first
        waitFor(() -> row(list, 0) != null && texts(row(list, 0)).contains("机械键盘"));
        String shown = texts(category);
        // The category title, another category's good (护眼台灯) absent, and the other digital goods
        // present together show that the filter and the sort both hold.
        assertTrue(shown, shown.contains("数码配件选择") && shown.contains("¥199.00") && shown.contains("20000毫安充电宝")
                && !shown.contains("护眼台灯"));

        // These extras open the flash-sale list, which has to show 护眼台灯 and no 机械键盘.
        Intent more = new Intent(app(), CampusMallMoreAty.class).putExtra("title_name", "抢购商品").putExtra("type", "goodsQg ");
        CampusMallMoreAty sale = Robolectric.buildActivity(CampusMallMoreAty.class, more).setup().get();
        RecyclerView saleList = sale.findViewById(R.id.recyclerView);
        waitFor(() -> saleList.getAdapter().getItemCount() == 3);
        shown = texts(sale);
        assertTrue(shown, shown.contains("护眼台灯") && !shown.contains("机械键盘"));
        row(saleList, 2).performClick();
        Intent detail = shadowOf(sale).getNextStartedActivity();
        // Goods opened from the flash-sale list must carry isRob "1" so that the detail page
        // treats them as flash sales.
        assertEquals("1", detail.getStringExtra("isRob"));
    }

    /** 7.3: a keyword in the mall's search box lists the matching goods, which open their detail. */
    @Test
    public void searchGoods() {
        CampusMallAty mall = Robolectric.buildActivity(CampusMallAty.class).setup().get();
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() == 10); // the mall's own list answers first
        // The keyword goes into the mall's own search box; tapping searchRL hands it to the search
        // screen opened next.
        type(mall, R.id.searchInput, "充电");
        click(mall, R.id.searchRL);
        SearchAllAty search = next(mall, SearchAllAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only one good matches 充电, so the single row must be the power bank, goods 2.
        assertTrue(texts(row(list, 0)).contains("20000毫安充电宝"));
        row(list, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ShoppingDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("shopId"));
    }

    /** 7.4: a product's spec and attribute popup; the price follows the spec; buy now carries the choice. */
    @Test
    public void chooseAProductsSpecAndAttributes() {
        // Buy now needs a logged-in user, because the detail page only opens the order screen for
        // one.
        login();
        // Prices in the intent are in hundredths of a yuan: "12900" is ¥129.00. An empty isRob
        // means an ordinary product.
        ShoppingDetailAty detail = detail("1", "无线蓝牙耳机", "12900", "");
        RecyclerView specs = detail.findViewById(R.id.specRecycleView);
        RecyclerView attrs = detail.findViewById(R.id.attrRecyclerView);
        // The spec and attribute lists load on their own; both must be filled (2 specs, 3
        // attribute rows) before the popup can show all choices.
        waitFor(() -> specs.getAdapter().getItemCount() == 2 && attrs.getAdapter().getItemCount() == 3);
        click(detail, R.id.goBuy);
        // Buy now on a product with specs does not go straight to the order; it first shows the
        // hintThreeRL popup.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hintThreeRL).getVisibility());
        String popup = texts(detail.findViewById(R.id.hintThreeRL));
        assertTrue(popup, popup.contains("¥129.00") && popup.contains("标准版") && popup.contains("降噪版")
                && popup.contains("颜色") && popup.contains("黑色"));

        // Picking the second spec has to redraw the popup's price from ¥129.00 to that spec's
        // ¥169.00 at once, with no wait.
        row(specs, 1).findViewById(R.id.shopContentRL).performClick(); // 降噪版
        assertTrue(texts(detail.findViewById(R.id.hintThreeRL)).contains("¥169.00"));
        row(attrs, 2).findViewById(R.id.shopContentRL).performClick(); // 黑色
        // Confirming has to start the order screen with the spec name and the attribute as
        // "name:value", then hide the popup.
        click(detail, R.id.shopSureRL);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShoppingSureOrderAty.class.getName(), order.getComponent().getClassName());
        assertEquals("降噪版", order.getStringExtra("spec"));
        assertEquals("颜色:黑色", order.getStringExtra("attr"));
        assertEquals(View.GONE, detail.findViewById(R.id.hintThreeRL).getVisibility());
    }

    /** 7.5: a product without specs goes to the cart at once. */
    @Test
    public void addAProductToTheCart() {
        login();
        // isRob "1" opens the lamp as the flash-sale item it is in the flash-sale list; it has no
        // specs, so addCart adds it with no popup.
        ShoppingDetailAty detail = detail("3", "护眼台灯", "9900", "1");
        // Lets the detail page's loads finish first, so the tap works on a page that knows the
        // product has no specs.
        settle();
        click(detail, R.id.addCart);
        waitFor(() -> "加入购物车成功！".equals(toast()));
        // The new cart line must belong to the logged-in user 13800000001 and name goods 3.
        assertEquals(1, store().cart.size());
        assertEquals("3", store().cart.get(0).goods_id);
        assertEquals(user("13800000001").id, store().cart.get(0).userId);
    }

    /** 7.6: a product with an attribute is favourited with the chosen value. */
    @Test
    public void addAProductToFavourites() {
        login();
        ShoppingDetailAty detail = detail("4", "宿舍收纳箱三件套", "5900", "");
        RecyclerView attrs = detail.findViewById(R.id.attrRecyclerView);
        waitFor(() -> attrs.getAdapter().getItemCount() == 3);
        // A product with an attribute opens the choice popup on 收藏 first; the favourite is only
        // written once shopSureRL confirms the choice.
        click(detail, R.id.collectShop);
        row(attrs, 1).findViewById(R.id.shopContentRL).performClick(); // 灰色
        click(detail, R.id.shopSureRL);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, store().favourites.size());
        assertEquals("4", store().favourites.get(0).goods_id);
        // The chosen attribute is stored as "name:value", the same format the order screen
        // receives.
        assertEquals("颜色:灰色", store().favourites.get(0).attr_code);
    }

    /**
     * 7.7: buy now: the order shows the address, the goods, the first coupon, the points and the
     * total; another coupon from the coupon list, a second piece and then no points change the total;
     * submitting opens the cashier with what the backend will charge.
     */
    @Test
    public void buyNowAndSubmitTheOrder() {
        loginAs("13800138000", "123456");
        // The coupon takes 20 yuan off orders of at least 100 yuan, stored in hundredths as 2000
        // and 10000, so a 169 yuan order qualifies.
        Store.Coupon twenty = mallCoupon("13800138000", "满100减20", 2000, 10000);
        // Buy now with goods 1 in the 降噪版 spec, which costs ¥169.00.
        ShoppingSureOrderAty order = buyNow("1", "颜色:黑色", "降噪版");
        String shown = texts(order);
        assertTrue(shown, shown.contains("张同学") && shown.contains("沙正街174号") && shown.contains("无线蓝牙耳机")
                && shown.contains("新人购物券") && shown.contains("800分") && shown.contains("¥156.00")); // 169 - 5 - 8

        // The coupon list is opened with the goods price in hundredths ("16900") so that it can
        // tell which coupons the order reaches.
        click(order, R.id.chooseCouponRL);
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals("16900", pick.getStringExtra("price"));
        MyCouponAty coupons = Robolectric.buildActivity(MyCouponAty.class, pick).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        // Two coupons are listed: the new-user one and the 满100减20 one seeded above.
        waitFor(() -> couponList.getAdapter().getItemCount() == 2);
        View row = row(couponList, "满100减20");
        row.performClick();
        // Picking a coupon finishes the list with a result; receiveResult hands that result to the
        // order screen by hand, since no real activity stack passes it on.
        assertTrue(coupons.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // 169 - 20 - 8 = 141: the picked coupon replaces the new-user coupon's 5 yuan, and the 800
        // points still take 8 yuan.
        assertTrue(texts(order).contains("满100减20") && texts(order).contains("¥141.00"));

        click(order, R.id.btnIncrease);
        // Raising the count writes the buy-now count to the Store under the key "userId|goodsId",
        // and the wait holds until that write has happened.
        waitFor(() -> Integer.valueOf(2).equals(store().buyNowCounts.get(user("13800138000").id + "|1")));
        settle();
        // 2 × 169 - 20 - 8 = 310: the coupon and the points stay as they were while the goods
        // double.
        assertTrue(texts(order).contains("¥310.00"));
        click(order, R.id.integralRL);
        // Item 1 of the points dialog is 不使用积分, which drops the 8 yuan deduction: 338 - 20 = 318.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 不使用积分
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(order).contains("¥318.00"));
        assertEquals("2", ((EditText) order.findViewById(R.id.etAmount)).getText().toString());

        // A referral code and a delivery choice are set so that the cashier intent can be checked
        // to carry them.
        type(order, R.id.inputRcode, "XY2026");
        click(order, R.id.deliverRL);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 酷呱校园快递
        shadowOf(Looper.getMainLooper()).idle();
        click(order, R.id.commitOrderBtn);
        PayChooseAty cashier = cashierFrom(order);
        Intent sent = cashier.getIntent();
        assertEquals("shop", sent.getStringExtra("fromPay"));
        assertEquals("1", sent.getStringExtra("orderType"));
        assertEquals("1", sent.getStringExtra("addressId"));
        assertEquals(twenty.id, sent.getStringExtra("coupon_id"));
        // The amount to pay goes in hundredths, matching the ¥318.00 on screen, with the second
        // coupon's id, the address, the referral code and the delivery type.
        assertEquals("31800", sent.getStringExtra("pay_money"));
        assertEquals("XY2026", sent.getStringExtra("recode"));
        assertEquals("酷呱校园快递", sent.getStringExtra("logisticsType"));
        assertTrue(texts(cashier).contains("¥318.00"));
    }

    /**
     * 7.8: the cart: ticking rows keeps a running total and 结算 checks them out; in 编辑 mode +
     * raises a count, 移入收藏 favourites the ticked goods and 删除 removes them.
     */
    @Test
    public void manageTheCart() {
        login();
        // Towels cost 25 yuan each and tea 45 each, so the ticked totals below read 25 and then 25
        // + 2 × 45 = 115.
        Store.CartItem towels = cartLine("5", 1);
        Store.CartItem tea = cartLine("7", 2);
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String shown = texts(cart);
        // The cart title counts lines, not pieces, so 2 lines read 购物车(2) while the tea line shows
        // X2.
        assertTrue(shown, shown.contains("购物车(2)") && shown.contains("速干毛巾两条装") && shown.contains("X2"));
        // Outside 编辑 mode a tap on a row's info area ticks the row, and the total refreshes at
        // once.
        row(list, 0).findViewById(R.id.rightInfoRL).performClick();
        assertTrue(texts(cart).contains("¥25.00"));
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        assertTrue(texts(cart).contains("¥115.00"));
        click(cart, R.id.closeAccount);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShoppingSureOrderAty.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1", checkout.getStringExtra("buyModel"));
        // cartIdStr is the ticked lines' ids joined by commas; both sides go into sets because the
        // order of the ids is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(towels.id, tea.id)),
                new HashSet<>(Arrays.asList(checkout.getStringExtra("cartIdStr").split(","))));

        // 编辑 mode changes the bottom bar to 移入收藏 and 删除 and shows each row's count controls.
        click(cart, R.id.compileRL);
        row(list, 1).findViewById(R.id.btnIncrease).performClick();
        // The + is written to the Store, so the seeded tea line's own count goes from 2 to 3.
        waitFor(() -> tea.count == 3);
        click(cart, R.id.removeCollect);
        waitFor(() -> "加入收藏夹成功".equals(toast()));
        // Both ticked goods are favourited, so there are 2 favourites.
        assertEquals(2, store().favourites.size());
        click(cart, R.id.remove);
        // 删除 finishes the cart screen and starts a new one, which the intent checked below shows.
        waitFor(cart::isFinishing); // and opens afresh
        waitFor(() -> "删除成功".equals(toast()));
        assertTrue(store().cart.isEmpty());
        Intent again = shadowOf(cart).getNextStartedActivity();
        assertEquals(MyShoppingCarAty.class.getName(), again.getComponent().getClassName());
    }

    /** The wrong input: + on a cart line that already holds the whole stock. */
    @Test
    public void cartRefusesMoreThanTheStock() {
        login();
        // The line already holds all 40 in stock, so any + must be refused.
        Store.CartItem tea = cartLine("7", 40); // all 40 in stock
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(cart, R.id.compileRL);
        row(list, 0).findViewById(R.id.btnIncrease).performClick();
        waitFor(() -> "库存不足".equals(toast()));
        // Settles the screen so that a refused + cannot still change the shown count after the
        // toast.
        settle();
        // Both the shown amount and the Store line must stay at 40.
        assertEquals("40", ((EditText) row(list, 0).findViewById(R.id.etAmount)).getText().toString());
        assertEquals(40, tea.count);
    }

    /** 7.9: favourites: a row opens its product; in 编辑 mode the ticked one goes to the cart, then is removed. */
    @Test
    public void manageFavourites() {
        login();
        // Goods 8 gets an attribute and goods 11 none, so the cart line made from goods 8 can be
        // checked to carry its attribute.
        favourite("8", "款式:方格");
        favourite("11", "");
        MyCollectAty favourites = Robolectric.buildActivity(MyCollectAty.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String shown = texts(favourites);
        assertTrue(shown, shown.contains("保温杯") && shown.contains("考研笔记本套装") && shown.contains("款式:方格"));
        // Row 1 holds goods 8, as the shopId assertion below shows; outside 编辑 mode a tap opens
        // its detail instead of ticking it.
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShoppingDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("shopId"));

        click(favourites, R.id.compileRL);
        // In 编辑 mode the same tap ticks the row instead of opening it.
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        click(favourites, R.id.removeShoppingCar);
        waitFor(() -> "加入购物车成功".equals(toast()));
        assertEquals(1, store().cart.size());
        assertEquals("8", store().cart.get(0).goods_id);
        // A favourite moved to the cart keeps its attribute code in the cart line.
        assertEquals("款式:方格", store().cart.get(0).attr_code);
        click(favourites, R.id.remove);
        // 删除 finishes the favourites screen and starts a new one, like the cart's 删除.
        waitFor(favourites::isFinishing); // and opens afresh
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(MyCollectAty.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, store().favourites.size());
        // Only the ticked favourite is removed, so goods 11 remains.
        assertEquals("11", store().favourites.get(0).goods_id);
    }

    /** 7.7 from the cart: a picked coupon comes off the whole cart's total, as the backend charges it. */
    @Test
    public void checkOutTheCartWithAPickedCoupon() {
        login();
        // 300 points make a 3 yuan deduction at check-out, as the 64 - 5 - 3 total below shows.
        user("13800000001").integral = 300;
        mallCoupon("13800000001", "满50减10", 1000, 5000);
        // Goods 6 in the 15袋装 spec costs 39 yuan; with the 25 yuan towels the two lines come to
        // 64.
        cartLine("6", 1).spec_key = "15袋装";
        cartLine("5", 1);
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.rightInfoRL).performClick();
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        click(cart, R.id.closeAccount);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        ShoppingSureOrderAty order = Robolectric.buildActivity(ShoppingSureOrderAty.class, checkout).setup().get();
        // showLL turns visible once the order preview has loaded, and only then are the totals
        // worth reading.
        waitFor(() -> order.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        assertTrue(texts(order), texts(order).contains("¥56.00")); // 64 - 5 - 3

        click(order, R.id.chooseCouponRL);
        Intent pick = shadowOf(order).getNextStartedActivity();
        MyCouponAty coupons = Robolectric.buildActivity(MyCouponAty.class, pick).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> couponList.getAdapter().getItemCount() == 2);
        row(couponList, "满50减10").performClick();
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // 64 - 10 - 3 = 51: the picked 满50减10 coupon replaces the new-user coupon's 5 yuan over
        // the whole cart's total.
        assertTrue(texts(order), texts(order).contains("¥51.00")); // 64 - 10 - 3
        click(order, R.id.commitOrderBtn);
        // The cashier has to receive the same 51 yuan as the screen, in hundredths.
        assertEquals("5100", cashierFrom(order).getIntent().getStringExtra("pay_money"));
    }

    /** 7.8: unticking a row right after the list loads takes it off the total and out of what 移入收藏 sends. */
    @Test
    public void untickingACartRowDropsIt() {
        login();
        cartLine("6", 1).spec_key = "15袋装";
        cartLine("5", 1);
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The towels row is found by its text because the rows' order is not asserted; the same
        // view is tapped again below to untick it.
        View towels = row(list, "速干毛巾");
        row(list, 0).findViewById(R.id.rightInfoRL).performClick();
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        // Both lines ticked: 39 + 25 = 64.
        assertEquals("¥64.00", text(cart, R.id.priceAllText));
        towels.findViewById(R.id.rightInfoRL).performClick();
        // Unticking the towels leaves only the 39 yuan line.
        assertEquals("¥39.00", text(cart, R.id.priceAllText));

        click(cart, R.id.compileRL);
        // Only the still-ticked goods 6 may be favourited, so one favourite is expected.
        click(cart, R.id.removeCollect);
        waitFor(() -> "加入收藏夹成功".equals(toast()));
        assertEquals(1, store().favourites.size());
        assertEquals("6", store().favourites.get(0).goods_id);
    }

    /** 7.8 with 全选: unticking one row keeps the others ticked, and 全选 again counts each row once. */
    @Test
    public void untickingOneRowAfterSelectAllKeepsTheOthers() {
        login();
        Store.CartItem towels = cartLine("5", 1);
        cartLine("7", 2);
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 全选 ticks both rows; frame lets the list redraw the ticks before the total is read.
        click(cart, R.id.allCheckRL);
        frame();
        // 25 + 2 × 45 = 115 for both rows ticked.
        assertEquals("¥115.00", text(cart, R.id.priceAllText));
        row(list, "柠檬茶").findViewById(R.id.rightInfoRL).performClick();
        // Unticking tea after 全选 keeps the towels ticked: 115 - 90 = 25.
        assertEquals("¥25.00", text(cart, R.id.priceAllText));
        click(cart, R.id.allCheckRL);
        frame();
        // A second 全选 must give 115 again and not 140, which would count the towels twice.
        assertEquals("¥115.00", text(cart, R.id.priceAllText));
        row(list, "柠檬茶").findViewById(R.id.rightInfoRL).performClick();
        click(cart, R.id.closeAccount);
        // With tea unticked once more, cartIdStr holds the towels' id alone, with no comma.
        assertEquals(towels.id, shadowOf(cart).getNextStartedActivity().getStringExtra("cartIdStr"));
    }

    /** 7.8: leaving 编辑 reloads the cart with its rows unticked, so nothing ticked before is checked out. */
    @Test
    public void aReloadedCartHasNothingTicked() {
        login();
        cartLine("5", 1);
        MyShoppingCarAty cart = Robolectric.buildActivity(MyShoppingCarAty.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.rightInfoRL).performClick();
        assertEquals("¥25.00", text(cart, R.id.priceAllText));
        // Entering 编辑 and leaving it by backLL reloads the list; the tick set before must not
        // survive the reload.
        click(cart, R.id.compileRL);
        click(cart, R.id.backLL);
        // The reset total is formatted with a space, "¥ 0.00", unlike the ticked totals.
        waitFor(() -> "¥ 0.00".equals(text(cart, R.id.priceAllText)));
        click(cart, R.id.closeAccount);
        waitFor(() -> "请选择商品".equals(toast()));
        // With nothing ticked, 结算 only toasts and starts no activity.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** 7.9: a favourite ticked and unticked again in 编辑 mode stays out of what 加入购物车 sends. */
    @Test
    public void untickingAFavouriteDropsIt() {
        login();
        favourite("11", "");
        favourite("7", "");
        MyCollectAty favourites = Robolectric.buildActivity(MyCollectAty.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(favourites, R.id.compileRL);
        View tea = row(list, "柠檬茶");
        row(list, 0).findViewById(R.id.rightInfoRL).performClick();
        row(list, 1).findViewById(R.id.rightInfoRL).performClick();
        tea.findViewById(R.id.rightInfoRL).performClick();
        click(favourites, R.id.removeShoppingCar);
        waitFor(() -> "加入购物车成功".equals(toast()));
        assertEquals(1, store().cart.size());
        assertEquals("11", store().cart.get(0).goods_id);
    }

    /** A mall coupon of the given user, older than the new-user coupon, so listed after it. */
    private static Store.Coupon mallCoupon(String tel, String title, int price, int min) {
        // ids come from the Store's nextId, so they do not clash with seeded records.
        Store.Coupon c = new Store.Coupon();
        c.id = store().nextId();
        c.userId = user(tel).id;
        c.title = title;
        // sname and type "1" mark this as a mall coupon, which the mall's order screen lists.
        c.sname = "校园商城";
        c.type = "1";
        // price is the discount and min the order floor, both in hundredths of a yuan.
        c.price = price;
        c.min = min;
        // create_time lies before now, so the coupon lists after the newer new-user coupon;
        // end_time lies after now, so it has not expired.
        c.create_time = Store.now() - 86400;
        c.end_time = Store.now() + 86400;
        store().coupons.add(c);
        return c;
    }

    /** A line in the cart of the logged-in user 13800000001. */
    private static Store.CartItem cartLine(String goodsId, int count) {
        Store.CartItem c = new Store.CartItem();
        // The line is not ticked here; the tests tick it on screen.
        c.id = store().nextId();
        // Tests that use cartLine log in as 13800000001, so the cart screen lists these lines.
        c.userId = user("13800000001").id;
        c.goods_id = goodsId;
        c.count = count;
        store().cart.add(c);
        return c;
    }

    /** A favourite of the logged-in user 13800000001. */
    private static void favourite(String goodsId, String attr) {
        Store.Favourite f = new Store.Favourite();
        f.collectionId = store().nextId();
        f.userId = user("13800000001").id;
        f.goods_id = goodsId;
        // attr is stored as given, in the "name:value" format or empty for goods without
        // attributes.
        f.attr_code = attr;
        store().favourites.add(f);
    }

    /** The detail page as a mall row opens it. */
    private static ShoppingDetailAty detail(String id, String name, String price, String isRob) {
        // shop_url and pic point at the test backend's base URL; price is in hundredths, as the
        // mall's rows send it.
        Intent intent = new Intent(app(), ShoppingDetailAty.class).putExtra("shop_url", backend.baseUrl() + "/page/goods/" + id)
                .putExtra("shopId", id).putExtra("shopTitle", name).putExtra("isRob", isRob)
                .putExtra("pic", backend.baseUrl() + "/img/goods" + id + ".png").putExtra("price", price);
        return Robolectric.buildActivity(ShoppingDetailAty.class, intent).setup().get();
    }

    /** The order screen as the detail page's 立即购买 opens it, with its preview loaded. */
    private static ShoppingSureOrderAty buyNow(String goodsId, String attr, String spec) {
        // buyModel "0" is a buy-now order of one good, as against "1" from the cart with
        // cartIdStr.
        Intent intent = new Intent(app(), ShoppingSureOrderAty.class).putExtra("buyModel", "0").putExtra("goods_id", goodsId)
                .putExtra("isRob", "").putExtra("attr", attr).putExtra("spec", spec);
        ShoppingSureOrderAty order = Robolectric.buildActivity(ShoppingSureOrderAty.class, intent).setup().get();
        // showLL appears once the order preview has loaded; settle then lets the totals' follow-up
        // work finish.
        waitFor(() -> order.findViewById(R.id.showLL).getVisibility() == View.VISIBLE);
        settle();
        return order;
    }

    /**
     * Returns the row view at the position, or null if the list has not laid that position out
     * yet.
     */
    private static View row(RecyclerView list, int position) {
        // A frame first, so rows for freshly loaded data exist before the layout manager is asked
        // for them.
        frame();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lets a frame pass so that the screen lays out what changed. */
    private static void frame() {
        // idleFor runs every main-looper task due within the next 20 ms, which covers the layout
        // passes posted after a change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The user scrolls the list to its end and pulls it up (the refresh layout's load more). */
    private static void pullUp(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        // Each child of the refresh layout is scrolled by far more than its content height, so the
        // list sits at its end before the drag.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).scrollBy(0, 100000);
        }
        frame();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, move to 300 and up at 100 make an upward drag of 300 pixels, which the
        // refresh layout reads as a pull-up for the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        // idle() runs what the gesture posted, including the page request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cashier the given screen opened, kept to be closed after the test: until destroyed it stays subscribed to EventBus. */
    private PayChooseAty cashierFrom(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PayChooseAty.class.getName(), intent.getComponent().getClassName());
        // setup() brings the cashier to resumed, so its screen and its subscriptions are live
        // until closeCashiers destroys it.
        ActivityController<PayChooseAty> controller = Robolectric.buildActivity(PayChooseAty.class, intent).setup();
        cashiers.add(controller);
        return controller.get();
    }

    /**
     * Destroys each cashier controller this test opened, so that no live cashier is left over for
     * later tests.
     */
    @After
    public void closeCashiers() {
        for (ActivityController<PayChooseAty> controller : cashiers) {
            controller.pause().stop().destroy();
        }
    }
}
