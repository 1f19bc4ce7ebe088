package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.details.TravelDetailAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 16.x: share to WeChat, ask via QQ, phone a contact, from the home tab's detail pages. */
@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest extends JobTestBase {

    @Test
    public void shareAJobToWeChatFriendOrMoments() throws InterruptedException {
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        PartTimeJobDetailAty job = firstJob(controller.get());
        for (String target : new String[]{"朋友", "朋友圈"}) {
            click(job, R.id.shareLL);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertNotNull(find(popup.getContentView(), "朋友圈"));
            clickText(popup.getContentView(), target);
            assertFalse(popup.isShowing());
            // no WeChat here: the served SDK sends nothing and opens nothing
            assertNull(shadowOf(job).getNextStartedActivity());
            assertFalse(job.isFinishing());
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void askViaQQWithoutQQ() throws InterruptedException {
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        waitFor(() -> texts(home).contains("武隆天生三桥仙女山两日游"));
        TravelDetailAty trip = open(home, R.id.travelHotLineLL, TravelDetailAty.class);
        click(trip, R.id.qqSendBtn);
        waitFor(() -> "本机未安装QQ应用".equals(toast()));
        assertNull(shadowOf(trip).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void phoneAJobContact() throws InterruptedException {
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        PartTimeJobDetailAty job = firstJob(controller.get());
        assertEquals("13900000001", ((TextView) job.findViewById(R.id.tellPhone)).getText().toString());
        click(job, R.id.callPhone);
        Intent dial = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
        controller.pause().stop().destroy();
    }

    /** The newest job on the home tab, opened as the user taps it. */
    private static PartTimeJobDetailAty firstJob(HomeAty home) throws InterruptedException {
        waitFor(() -> texts(home).contains("图书馆整理员"));
        PartTimeJobDetailAty job = open(home, R.id.familyEducationRL, PartTimeJobDetailAty.class);
        assertEquals("岗位详情", ((TextView) job.findViewById(R.id.titleText)).getText().toString());
        return job;
    }

    /**
     * Taps a row of the home tab and builds the screen it opens. HhomeFG drops a tap less than a
     * second (by System.currentTimeMillis, which Robolectric doesn't hold) after it was made or
     * took the last one: if the tap was dropped, wait that second and tap again.
     */
    private static <T extends Activity> T open(HomeAty home, int id, Class<T> type) throws InterruptedException {
        click(home, id);
        if (shadowOf(home).peekNextStartedActivity() == null) {
            Thread.sleep(1000);
            click(home, id);
        }
        return next(home, type);
    }

    /** The shown TextView with exactly this text. */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("shown: " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
