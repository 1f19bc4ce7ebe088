/*
 * Drives the home screen's news tab under Robolectric by clicking views and idling the main
 * looper, then checking the texts, toasts and loaded URLs that result. Each test gets a fresh
 * HomeAty from the @Before method, with the news bottom tab clicked and five category tabs
 * present, and the @After method destroys it. The helpers fetch a category's list from the
 * fragment factory, let layout run, and simulate a pull-up gesture that loads the next page.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalnonor.coolgung_xy.details.NewsDetailAty;
import com.dalnonor.coolgung_xy.news.NewsFragmenFactory;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4.1–4.3: the news tab, an article with its WeChat share, and the news search. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends JobTestBase {
    private ActivityController<HomeAty> controller;
    private HomeAty home;

    @Before
    public void openNewsTab() {
        controller = Robolectric.buildActivity(HomeAty.class).setup();
        home = controller.get();
        click(home, R.id.newsBottom);
        // The tabs are built from the category data, so tests wait for all five tabs before
        // reading any of them.
        waitFor(() -> ((TabLayout) home.findViewById(R.id.mNewsTab)).getTabCount() == 5);
    }

    @After
    public void closeHome() {
        // Running the full lifecycle to destroy lets the next test build its own HomeAty from
        // scratch.
        controller.pause().stop().destroy();
    }

    /** 4.1: tabs from the categories; each tab lists its category's articles, ten a page. */
    @Test
    public void newsByCategory() {
        TabLayout tabs = home.findViewById(R.id.mNewsTab);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("校园", tabs.getTabAt(1).getText());
        RecyclerView list = list(0);
        // The first page holds ten rows, and shown() must run before texts() can read the laid-out
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shown();
        String first = texts(list);
        assertTrue(first, first.contains("重庆大学2024届毕业典礼隆重举行") && first.contains("校园新闻网"));

        pullUp(list);
        // The second page adds the remaining two articles (10 + 2 = 12), and the next pull finds
        // no more and shows the toast instead.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        pullUp(list);
        waitFor(() -> "没有更多了~~".equals(toast()));

        // Selecting tab 1 creates or shows its own fragment, so its list is fetched separately
        // from tab 0's.
        tabs.getTabAt(1).select();
        RecyclerView campus = list(1);
        waitFor(() -> campus.getAdapter().getItemCount() == 2);
        shown();
        String second = texts(campus);
        assertTrue(second, second.contains("校园歌手大赛决赛今晚开唱") && !second.contains("毕业典礼"));
    }

    /** 4.2: an article opens its page; sharing it to WeChat finds no WeChat and leaves the page as it is. */
    @Test
    public void readArticleAndShareIt() {
        RecyclerView list = list(0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shown();
        // The first row of the 推荐 list is article 1, which is why the WebView's URL must end in
        // /page/news/1.
        list.getChildAt(0).performClick();
        NewsDetailAty detail = next(home, NewsDetailAty.class);
        assertTrue(texts(detail).contains("文章详情"));
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.contains("/page/news/1"));

        click(detail, R.id.shareLL);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup items = popup.getContentView().findViewById(R.id.popupItemsLL);
        assertTrue(texts(items).contains("朋友圈"));
        // This taps the first share target. The test expects the popup to close and the article
        // page neither to finish nor to change.
        items.getChildAt(0).performClick();
        // Idling runs the work the click posted, so the popup state is read only after it settles.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(detail.isFinishing());
        assertTrue(texts(detail).contains("文章详情"));
    }

    /** 4.3: the search box lists the matching articles; a result opens the article. */
    @Test
    public void searchNews() {
        ((EditText) home.findViewById(R.id.searchInput)).setText("毕业");
        click(home, R.id.searchRL);
        SearchAllAty search = next(home, SearchAllAty.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        shown();
        String shown = texts(results);
        assertTrue(shown, shown.contains("重庆大学2024届毕业典礼隆重举行") && shown.contains("高校毕业生就业政策解读"));
        results.getChildAt(0).performClick();
        NewsDetailAty detail = next(search, NewsDetailAty.class);
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/page/news/1"));
    }

    /** The list of the news tab's i-th category. */
    private static RecyclerView list(int i) {
        // The factory's fragment has no view until it is attached, so the wait guards against a
        // null view.
        waitFor(() -> NewsFragmenFactory.getFragment(i).getView() != null);
        return NewsFragmenFactory.getFragment(i).getView().findViewById(R.id.recyclerView);
    }

    /** Lets layout run so lists show their rows. */
    private static void shown() {
        // A 50 ms idle lets the posted layout pass run, so getChildAt returns real rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the list to its end and, once an earlier pull has closed, pulls up there as a finger would. */
    private static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Three seconds of idle give an earlier load's animation time to close, so the new gesture
        // is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The touches go to the list's parent, the refresh layout, because that layout owns the
        // pull gesture.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=400, moves to 300 after 50 ms and lifts at 100 after 100 ms, a
        // 300 px upward drag that starts at the end of the list.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
