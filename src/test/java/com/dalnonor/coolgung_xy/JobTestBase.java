package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.circle.CircleHFragmentFactory;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung_xy.my.myorder.MyOrderFragmentFactory;
import com.dalnonor.coolgung_xy.my.parttimejob.PartTimeJobFGFactory;
import com.dalnonor.coolgung_xy.my.traveltosignup.TravelToSignUpFGFactory;
import com.dalnonor.coolgung_xy.news.NewsFragmenFactory;
import com.dalnonor.coolgung_xy.news.NewsRecommendFG;

import backend.CampusBackend;
import backend.Store;

import org.greenrobot.eventbus.EventBus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the jobs' tests share: the backend stand-in on a free port (the app reaches it through the
 * campus.api setting), waiting for a request to come back, and reading what a screen shows.
 */
public abstract class JobTestBase {
    protected static CampusBackend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = CampusBackend.start(0);
        }
        System.setProperty("campus.api", backend.baseUrl());
    }

    @Before
    public void resetBackend() throws Exception {
        backend.reset();
        freshFragments();
        // Bugly (started by MyApplication) ends the process on an uncaught exception on any thread,
        // e.g. a request of the last test coming back late; here it is only printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /**
     * The factories keep their fragments in static lists, and EventBus its subscribers, made once a
     * process; each test starts with new ones, as a new process of the app would (screens that an
     * earlier test left open would else take the payment events).
     */
    @SuppressWarnings("unchecked")
    private static void freshFragments() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Class<?>[] factories = {HomeFragmentFactory.class, NewsFragmenFactory.class, CircleHFragmentFactory.class,
                MyOrderFragmentFactory.class, TravelToSignUpFGFactory.class, PartTimeJobFGFactory.class};
        for (Class<?> factory : factories) {
            for (Field field : factory.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    List<Object> list = (List<Object>) field.get(null);
                    for (int i = 0; i < list.size(); i++) {
                        Object fresh = list.get(i).getClass().getDeclaredConstructor().newInstance();
                        if (fresh instanceof NewsRecommendFG) {
                            ((NewsRecommendFG) fresh).setTagInt(i);
                        }
                        list.set(i, fresh);
                    }
                }
            }
        }
    }

    protected static Store store() {
        return backend.store();
    }

    /** Runs the main looper until the condition holds (requests run on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the requests started so far come back. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, once the list shows it (it may come from a request). */
    protected static View row(RecyclerView list, String text) {
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts a view tree shows, one string. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, built and shown as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the gallery the screen opened with a picture, as the gallery app would. */
    protected static void pickFromGallery(Activity activity) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        File picture = new File(app().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start the next one (after a request), then builds it. */
    protected static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    protected static void assertContains(String text, String part) {
        assertTrue(part + " in " + text, text.contains(part));
    }

    protected static void assertOrder(String text, String... parts) {
        for (int i = 1; i < parts.length; i++) {
            assertTrue(parts[i - 1] + " before " + parts[i] + " in " + text,
                    text.indexOf(parts[i - 1]) >= 0 && text.indexOf(parts[i - 1]) < text.indexOf(parts[i]));
        }
    }

    protected static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static PopupWindow popup() {
        return shadowOf((Application) app()).getLatestPopupWindow();
    }

    /** The popup's option with the text. */
    protected static View item(PopupWindow popup, String text) {
        ViewGroup items = popup.getContentView().findViewById(R.id.popupItemsLL);
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** A user in the backend, logged in through the app's login screen. */
    protected static void loginAs(String tel, String password) {
        if (store().userByTel(tel) == null) {
            store().addUser(tel, password, "");
        }
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        type(login, R.id.input_phone, tel);
        type(login, R.id.pass_word, password);
        click(login, R.id.loginBtn);
        waitFor(login::isFinishing);
    }

    protected static void login() {
        loginAs("13800000001", "secret1");
    }

    protected static Store.User user(String tel) {
        return store().userByTel(tel);
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
