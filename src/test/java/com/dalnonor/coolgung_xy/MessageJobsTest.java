/*
 * Exercises the messages screen under Robolectric: the two message tabs paged ten at a time, an
 * empty page that reloads when tapped, and reading one message, which marks it read in the Store.
 * Tests seed notices through store().notify, build HomeAty, wait for the adapter count and then
 * check shown texts. The helpers read the list from the screen and fake the pull-up that asks for
 * the next page.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import backend.Store;

import com.dalnonor.coolgung_xy.details.HomeNewsDetailAty;
import com.dalnonor.coolgung_xy.home.HomeNewsAty;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3.1 and 3.2: my messages (the home dashboard's 消息 entry) and reading one. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobTestBase {

    private static RecyclerView list(HomeNewsAty news) {
        return (RecyclerView) news.findViewById(R.id.recyclerView);
    }

    /**
     * The adapter's count, which grows as pages are appended and is reset by a tab switch or a
     * reload.
     */
    private static int rows(HomeNewsAty news) {
        return list(news).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up there, as a user asks for the next page. */
    private static void pullUpAtTheEnd(HomeNewsAty news) {
        // Scrolls to the last row, then idles 100 ms so the list settles at its end before the
        // drag begins.
        list(news).scrollToPosition(rows(news) - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View layout = news.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // An upward drag from y 400 to 100 is read as a pull-up for more; waiting for its result
        // is left to the caller.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void browseMyMessagesInTwoTabsPageByPage() {
        login();
        Store.User me = user("13800000001");
        // Eleven order messages plus the user's welcome message make 12, so the first page of 10
        // shows the newest and leaves the older ones for page two.
        for (int i = 1; i <= 11; i++) {
            store().notify(me, "2", "订单消息" + i, "您的订单" + i + "已发货。");
        }
        HomeNewsAty news = Robolectric.buildActivity(HomeNewsAty.class).setup().get();
        waitFor(() -> rows(news) == 10);
        assertTrue(texts(news).contains("订单消息11"));
        assertFalse(texts(news).contains("欢迎加入酷呱校园"));

        pullUpAtTheEnd(news);
        waitFor(() -> rows(news) == 12);
        // The welcome message is only in the last rows, so the list scrolls there before the texts
        // are read.
        list(news).scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(news).contains("欢迎加入酷呱校园"));

        // The other tab lists one wallet recharge notice in place of the order messages.
        click(news, R.id.rechargeTT);
        waitFor(() -> rows(news) == 1);
        assertTrue(texts(news).contains("钱包充值说明"));
        assertTrue(texts(news).contains("酷呱钱包"));
    }

    /** An empty page reads "暂无消息，点击刷新": a tap loads what has come since. */
    @Test
    public void anEmptyPageRefreshesOnATap() {
        login();
        Store.User me = user("13800000001");
        // Removing all of this user's notices makes the first load come back empty.
        store().notices.removeIf(n -> me.id.equals(n.userId));
        HomeNewsAty news = Robolectric.buildActivity(HomeNewsAty.class).setup().get();
        waitFor(() -> news.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);
        store().notify(me, "2", "订单消息", "您的订单已发货。");
        // Tapping the blank page reloads, picking up the notice added after the screen opened.
        click(news, R.id.bgBlank);
        waitFor(() -> rows(news) == 1);
    }

    @Test
    public void readAMessage() {
        login();
        HomeNewsAty news = Robolectric.buildActivity(HomeNewsAty.class).setup().get();
        // A new user holds only the welcome notice, and hintImage marks it unread.
        waitFor(() -> rows(news) == 1);
        View row = list(news).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.hintImage).getVisibility());
        row.performClick();
        HomeNewsDetailAty detail = next(news, HomeNewsDetailAty.class);
        Store.Notice notice = store().notices.stream()
                .filter(n -> n.userId.equals(user("13800000001").id) && n.title.equals("欢迎加入酷呱校园")).findFirst().get();
        waitFor(() -> texts(detail).contains(notice.msg));
        assertTrue(texts(detail).contains("酷呱小助手"));
        // Opening the message has to mark it read in the Store, "1".
        assertEquals("1", notice.isread);
    }
}
