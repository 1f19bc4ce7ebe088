/*
 * Drives the circle screens under Robolectric. Each test builds an activity, waits on its lists
 * through the base class's waitFor, and checks rows, started intents and the records in the
 * backing Store. The tests that open home keep its ActivityController in a field so that closeHome
 * can shut the activity down after each test. JUnit makes a new instance per test, so that field
 * starts null each time. Rows are fetched through row, which scrolls and lets layout run first.
 * Taps that must respect a view's clickable state go through tap, which sends real touch events
 * instead of calling performClick.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.dalnonor.coolgung_xy.circle.CircleHFragmentFactory;
import com.dalnonor.coolgung_xy.circle.ClassifiedTopicAty;
import com.dalnonor.coolgung_xy.circle.MoreCircleAty;
import com.dalnonor.coolgung_xy.details.CircleDetailAty;
import com.dalnonor.coolgung_xy.details.CircleTalkDetailsAty;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 6.1–6.6: topics, posts and the feed of the circle tab, likes, comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest extends JobTestBase {
    /**
     * Phone number of the seeded user that loginAs signs in with and user() looks up; the comment
     * test checks the stored comment's userId against that user's id.
     */
    private static final String TEL = "13800000001";
    /**
     * Set only by openCircleTab; tests that open other activities leave it null, and closeHome
     * checks for that.
     */
    private ActivityController<HomeAty> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            // Takes the home activity through the rest of its lifecycle so it is not left resumed
            // after the test.
            controller.pause().stop().destroy();
        }
    }

    /** 6.1: the circle tab's hot and 大家说 topics; a topic opens its posts, the last row all topics. */
    @Test
    public void hotTopics() {
        // Fragment 1 of the factory is the one behind this sub-tab, as the two lists found in its
        // view show.
        HomeAty home = openCircleTab(R.id.circleTabTwoLL);
        View hot = CircleHFragmentFactory.getFragment(1).getView();
        RecyclerView hotList = hot.findViewById(R.id.recyclerViewHot);
        RecyclerView bigList = hot.findViewById(R.id.recyclerViewBig);
        // Both lists load asynchronously: 10 hot rows and 6 大家说 rows. The last row of each (index
        // 9 and index 5) is the more link, not a topic.
        waitFor(() -> hotList.getAdapter().getItemCount() == 10 && bigList.getAdapter().getItemCount() == 6);
        assertEquals("期末复习打卡", text(row(hotList, 0), R.id.contentTT));
        assertEquals("更多热搜>", text(row(hotList, 9), R.id.contentTT));
        assertEquals("宿舍趣事", text(row(bigList, 0), R.id.contentTT));
        assertEquals("更多热搜>", text(row(bigList, 5), R.id.contentTT));

        // The first hot topic carries themeId 1, while the last row of the 大家说 list opens the
        // all-topics screen with type 2 instead of a topic.
        row(hotList, 0).performClick();
        assertEquals("1", next(home, ClassifiedTopicAty.class).getIntent().getStringExtra("themeId"));
        row(bigList, 5).performClick();
        assertEquals("2", next(home, MoreCircleAty.class).getIntent().getStringExtra("type"));
    }

    /** 6.2: all topics of a kind, ten a page; a topic opens its posts. */
    @Test
    public void allTopicsOfAKind() {
        // Type 1 is passed as an extra, the way a more link passes it; the first page holds 10
        // topics.
        Intent intent = new Intent(app(), MoreCircleAty.class).putExtra("type", "1");
        MoreCircleAty more = Robolectric.buildActivity(MoreCircleAty.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(more).contains("更多话题"));
        // Pulling up at the list's end loads the next page, which here adds one topic: 10 + 1 = 11
        // rows, so the new topic sits at index 10.
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("军训日记", text(row(list, 10), R.id.contentTT));
        row(list, 10).performClick();
        // That eleventh topic hands on themeId 15 when tapped.
        assertEquals("15", next(more, ClassifiedTopicAty.class).getIntent().getStringExtra("themeId"));
    }

    /** 6.3: a topic's posts, a forwarded one too; sharing a post finds no WeChat and closes the panel. */
    @Test
    public void postsOfATopicAndSharing() {
        ClassifiedTopicAty topic = openTopic("4");
        // The row's whole text is searched instead of single views, so the check holds however the
        // forwarded content is laid out.
        View post = row(topic.findViewById(R.id.recyclerView), 0);
        String shown = texts(post);
        assertTrue(shown, shown.contains("#考研上岸经验#【考研全年复习规划】三月到六月打基础") && shown.contains("上岸的鱼")
                && shown.contains("2024-06-18 09:00"));
        // Counts are read from their own views: 41 likes and 1 comment for this post.
        assertEquals("41", text(post, R.id.likeNum));
        assertEquals("1", text(post, R.id.commentNum));

        post.findViewById(R.id.shareLL).performClick();
        // The click's effects may be posted to the main looper, so it is idled before the panel's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, topic.findViewById(R.id.shareRL).getVisibility());
        // shareOneRL is the first share target. The test expects the panel to close while the
        // topic screen stays open, which isFinishing being false confirms.
        click(topic, R.id.shareOneRL);
        assertEquals(View.GONE, topic.findViewById(R.id.shareRL).getVisibility());
        assertFalse(topic.isFinishing());
    }

    /** 6.3: the circle feed on the circle tab: its banner and every post, newest first. */
    @Test
    public void circleFeed() {
        // Sub-tab one shows the feed, which fragment 0 of the factory holds.
        openCircleTab(R.id.circleTabOneLL);
        View feed = CircleHFragmentFactory.getFragment(0).getView();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // Seven seeded posts: row 0 is the newest and row 6 the oldest.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(texts(row(list, 0)).contains("#期末复习打卡#图书馆三楼自习第十天"));
        assertTrue(texts(row(list, 6)).contains("#二手闲置#九成新自行车出售"));
        // The banner view's first child is its ViewPager; an adapter count of 2 means two banner
        // pages loaded.
        ViewPager banner = (ViewPager) ((ViewGroup) feed.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 2);

        // The post is added straight to the Store with the next free id and topic 1; the list does
        // not change until the reload event is posted.
        Store.Post post = new Store.Post();
        post.id = store().nextId();
        post.theme_id = "1";
        post.content = "刚发的新动态";
        post.rele_time = "2024-06-20 08:00";
        store().posts.add(post);
        EventBus.getDefault().post("11"); // the reload a screen posts after a new post
        // After the reload the list grows from 7 rows to 8, and the new post is expected at row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(texts(row(list, 0)).contains("刚发的新动态"));
    }

    /** 6.4: a like counts once: the icon is then spent, and a second tap sends nothing. */
    @Test
    public void likeAPost() {
        loginAs(TEL, "secret1");
        ClassifiedTopicAty topic = openTopic("2");
        View post = row(topic.findViewById(R.id.recyclerView), 0);
        View like = post.findViewById(R.id.likeLL);
        // tap is used instead of performClick so that the second tap below is ignored once likeLL
        // is no longer clickable.
        tap(like);
        waitFor(() -> "点赞成功！".equals(toast()));
        // The shown count and the stored zan_number both go from 30, the value the detail test
        // reads first, to 31.
        assertEquals("31", text(post, R.id.likeNum));
        assertEquals(31, post("2").zan_number);

        // The second tap is swallowed because likeLL is no longer clickable; settle lets any
        // pending work finish, and both counts stay 31.
        tap(like);
        settle();
        assertFalse(like.isClickable());
        assertEquals("31", text(post, R.id.likeNum));
        assertEquals(31, post("2").zan_number);
    }

    /** 6.4 in a post's detail: after a like the button is spent, as in the list. */
    @Test
    public void likeAPostInItsDetail() {
        loginAs(TEL, "secret1");
        CircleDetailAty detail = openPost("2");
        // The detail fills its counts asynchronously; it shows 30 before the like.
        waitFor(() -> "30".equals(text(detail, R.id.likeNum)));
        click(detail, R.id.likeLL);
        waitFor(() -> "点赞成功！".equals(toast()));
        assertEquals("31", text(detail, R.id.likeNum));
        assertEquals(31, post("2").zan_number);
        // The detail disables its like button the same way the list row does.
        assertFalse(detail.findViewById(R.id.likeLL).isClickable());
    }

    /** 6.5: a post's comments with their replies; a new comment is stored and shown. */
    @Test
    public void commentOnAPost() {
        loginAs(TEL, "secret1");
        // Topic 1's first post has one comment, and that comment has one reply.
        CircleDetailAty detail = openPost("1");
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(texts(detail), texts(detail).contains("#期末复习打卡#图书馆三楼自习第十天"));
        String shown = texts(row(comments, 0));
        // The reply shows inside the comment row as the author name, a colon and two spaces, then
        // its text.
        assertTrue(shown, shown.contains("同桌") && shown.contains("一起加油！") && shown.contains("小明:  冲冲冲！"));

        // The comment is sent from the detail; the list grows to 2 once the answer comes back.
        type(detail, R.id.commentET, "明天一起去占座");
        click(detail, R.id.sendNews);
        waitFor(() -> "回复成功".equals(toast()) && comments.getAdapter().getItemCount() == 2);
        assertTrue(texts(comments).contains("明天一起去占座"));
        // The newest comment is the last entry of the Store's list; its key 1:1 and the logged-in
        // user's id are what the detail sent.
        Store.Comment c = store().comments.get(store().comments.size() - 1);
        assertEquals("1:1", c.key);
        assertEquals(user(TEL).id, c.userId);
    }

    /** 6.6: one comment with its replies; a reply is stored and shown. */
    @Test
    public void replyToAComment() {
        loginAs(TEL, "secret1");
        CircleDetailAty detail = openPost("1");
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // showMoreLL opens the comment's thread screen.
        row(comments, 0).findViewById(R.id.showMoreLL).performClick();
        CircleTalkDetailsAty thread = next(detail, CircleTalkDetailsAty.class);
        RecyclerView replies = thread.findViewById(R.id.recyclerView);
        // The thread lists the comment's one reply, and the comment's own text is shown in
        // tv_content.
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("一起加油！", ((TextView) thread.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(texts(thread), texts(thread).contains("同桌") && texts(thread).contains("冲冲冲！"));

        type(thread, R.id.commentET, "算我一个");
        click(thread, R.id.sendNews);
        // The toast and a second row mark the stored reply; shown then lays out the new row before
        // its text is read.
        waitFor(() -> "评论成功！".equals(toast()) && replies.getAdapter().getItemCount() == 2);
        shown();
        assertTrue(texts(replies).contains("算我一个"));
        // The reply is the last entry in the Store; commentId 1 ties it to the comment opened
        // above.
        Store.Reply r = store().replies.get(store().replies.size() - 1);
        assertEquals("1", r.commentId);
        assertEquals("算我一个", r.fcontent);
    }

    /**
     * Opens home, switches to the circle bottom tab and then to the given sub-tab; the controller
     * is kept so closeHome can close it.
     */
    private HomeAty openCircleTab(int page) {
        controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        click(home, R.id.circleBottom);
        click(home, page);
        return home;
    }

    /** A topic's posts, opened as a topic row opens them. */
    private static ClassifiedTopicAty openTopic(String themeId) {
        // Built with the same themeId extra a topic row sends; it waits only until at least one
        // post is listed.
        Intent intent = new Intent(app(), ClassifiedTopicAty.class).putExtra("themeId", themeId);
        ClassifiedTopicAty topic = Robolectric.buildActivity(ClassifiedTopicAty.class, intent).setup().get();
        RecyclerView list = topic.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return topic;
    }

    /** The detail of a topic's first post, opened by its comment icon. */
    private static CircleDetailAty openPost(String themeId) {
        ClassifiedTopicAty topic = openTopic(themeId);
        // commentLL on the first post's row opens that post's detail.
        row(topic.findViewById(R.id.recyclerView), 0).findViewById(R.id.commentLL).performClick();
        return next(topic, CircleDetailAty.class);
    }

    /**
     * Linear search of the Store's posts by id. It returns null when nothing matches, and a caller
     * reading a field of that result then throws NullPointerException.
     */
    private static Store.Post post(String id) {
        for (Store.Post p : store().posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The row at a position of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has holders only for rows it has laid out, so the list is scrolled and
        // laid out first; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shown();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger's tap: it clicks only a view that takes clicks. */
    private static void tap(View view) {
        // Both events share one down time, and the up comes 50 ms later at the same point (1,1)
        // inside the view. A clickable view turns that into a click; a non-clickable one does
        // nothing.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets layout run so lists show their rows. */
    private static void shown() {
        // Advances the main looper by 50 ms so that posted layout and tasks due in that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the list to its end and, once an earlier pull has closed, pulls up there as a finger would. */
    private static void pullUp(RecyclerView list) {
        // Scrolls to the last position so the pull starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The gesture goes to the list's parent, the layout that handles pulling.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move to 300, then up at 100: a drag of 300 px upward over 100 ms, with
        // x fixed at 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Runs the load that the release started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
