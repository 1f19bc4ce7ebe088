/*
 * Drives the part-time job list, job search, job detail, applying and the resume screen under
 * Robolectric, seeding the backend Store before a screen opens and reading it back afterwards to
 * check what the screen sent. Each test builds an activity, acts on it with taps, typing and
 * dialogs, then uses next to follow the intent it started to the next screen. The private helpers
 * turn user gestures into view calls and idle the main looper after each one, so posted work has
 * run before the next assertion. Tests that apply for a job or edit a resume log in first, because
 * resumes and applications are tied to the logged-in user's id.
 */
package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import backend.Store;

import com.dalnonor.coolgung_xy.details.PartTimeJobDetailAty;
import com.dalnonor.coolgung_xy.home.HolidayPartTimeAty;
import com.dalnonor.coolgung_xy.home.HolidayPartTimeMoreAty;
import com.dalnonor.coolgung_xy.my.MyResumeAty;
import com.dalnonor.coolgung_xy.my.myparttimejob.MyPartTimeJobAty;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9.1–9.6: part-time jobs and the resume. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeJobsTest extends JobTestBase {

    @Test
    public void browseJobsWithAreaTypeAndSettlementFilters() {
        HolidayPartTimeAty jobs = Robolectric.buildActivity(HolidayPartTimeAty.class).setup().get();
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // The first page holds 10 jobs. Each row's text is the title, then the date and area, then
        // the pay, one per line, and the exact contains check depends on that layout.
        waitFor(() -> list.getChildCount() == 10);
        assertTrue(texts(list).contains("图书馆整理员\n2024-06-20 | 沙坪坝区\n15元/小时"));
        // Pulling up past the end fetches the next page. That brings the list to 12 rows and adds
        // a job that was not on the first page.
        loadMore(jobs);
        waitFor(() -> list.getChildCount() == 12);
        assertTrue(texts(list).contains("数据标注员"));

        // area: the panel lists the areas the server names, and a pick filters by the area's name
        click(jobs, R.id.oneCheckLL);
        // The area, type and settlement pickers all fill this one RecyclerView, so this single
        // panel reference serves all three filters below.
        RecyclerView panel = jobs.findViewById(R.id.twoRecyclerView);
        // The hint overlay shows while a picker is open and is hidden again once an entry is
        // picked.
        assertEquals(View.VISIBLE, jobs.findViewById(R.id.hintRL).getVisibility());
        tap(row(panel, "南岸区"));
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, jobs.findViewById(R.id.hintRL).getVisibility());
        assertTrue(texts(list).contains("奶茶店店员") && texts(list).contains("高中英语家教") && texts(list).contains("问卷调查员"));

        // type: 2 家教
        click(jobs, R.id.twoCheckLL);
        // The type pick does not keep the area filter: the search test shows 初中数学家教 in 沙坪坝区, yet
        // it appears here after 南岸区 was picked.
        tap(row(panel, "家教"));
        waitFor(() -> texts(list).contains("初中数学家教"));
        assertEquals(2, list.getChildCount());

        // settlement: 1 日结
        click(jobs, R.id.threeCheckLL);
        // The settlement choices are listed in the order 日结, 月结, 周结.
        assertTrue(texts(panel).contains("日结\n月结\n周结"));
        tap(row(panel, "日结"));
        // Waiting for 初中数学家教 to drop out shows that the settlement pick has replaced the type
        // result.
        waitFor(() -> !texts(list).contains("初中数学家教"));
        assertEquals(3, list.getChildCount());
        assertTrue(texts(list).contains("奶茶店店员") && texts(list).contains("展会礼仪") && texts(list).contains("问卷调查员"));

        // a shortcut opens the category's list, which filters the same way
        click(jobs, R.id.onlineStudentsLL);
        // next returns the activity that the list screen started from this shortcut.
        HolidayPartTimeMoreAty more = next(jobs, HolidayPartTimeMoreAty.class);
        assertTrue(texts(more).contains("靠谱兼职"));
        RecyclerView moreList = more.findViewById(R.id.recyclerView);
        waitFor(() -> texts(moreList).contains("校园推广大使"));
        // 奶茶店店员 is on the full list but missing here, so this list holds only the category's jobs.
        assertFalse(texts(moreList).contains("奶茶店店员"));
        click(more, R.id.twoCheckLL);
        tap(row(more.findViewById(R.id.twoRecyclerView), "服务"));
        waitFor(() -> !texts(moreList).contains("校园推广大使"));
        assertTrue(texts(moreList).contains("展会礼仪"));
        click(more, R.id.threeCheckLL);
        // The category screen offers the same settlement options in the same order.
        assertTrue(texts(more.findViewById(R.id.twoRecyclerView)).contains("日结\n月结\n周结"));

        // A row tap opens that job's detail, which shows the job's contact number.
        tap(row(moreList, "展会礼仪"));
        PartTimeJobDetailAty detail = next(more, PartTimeJobDetailAty.class);
        assertTrue(texts(detail).contains("13900000007"));
    }

    @Test
    public void searchJobs() {
        HolidayPartTimeAty jobs = Robolectric.buildActivity(HolidayPartTimeAty.class).setup().get();
        // The query typed on the list screen is carried over to the search screen, which runs the
        // search itself.
        type(jobs, R.id.searchInput, "家教");
        click(jobs, R.id.searchRL);
        SearchAllAty search = next(jobs, SearchAllAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Two jobs match the query, and each row has the same three-line form as on the list.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("初中数学家教\n2024-06-19 | 沙坪坝区\n80元/小时"));
        assertTrue(texts(list).contains("高中英语家教"));

        // A query with no match shows the blank background instead of results.
        type(search, R.id.searchInput, "没有的岗位");
        click(search, R.id.searchRL);
        waitFor(() -> search.findViewById(R.id.bgBlank).getVisibility() == View.VISIBLE);

        type(search, R.id.searchInput, "客服");
        click(search, R.id.searchRL);
        // After the empty result the list must be visible again and hold the single match.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        tap(row(list, "线上客服"));
        PartTimeJobDetailAty detail = next(search, PartTimeJobDetailAty.class);
        assertTrue(texts(detail).contains("13900000005"));
    }

    @Test
    public void viewAJobCallAndShare() {
        PartTimeJobDetailAty detail = openJob("图书馆整理员");
        assertTrue(texts(detail).contains("岗位详情"));
        assertTrue(texts(detail).contains("立即申请"));
        // The detail body is a web page whose URL is the backend base plus /page/job/ and the
        // job's id, which is 1 for this job.
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.endsWith("/page/job/1"));

        click(detail, R.id.callPhone);
        // The call button starts ACTION_DIAL with a tel: URI, which opens the dialer with the
        // number filled in rather than placing the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(detail, R.id.shareLL);
        PopupWindow share = popup();
        assertTrue(share.isShowing());
        assertTrue(texts(share.getContentView()).contains("朋友\n朋友圈"));
        // Choosing a share target dismisses the popup.
        tap(item(share, "朋友圈"));
        assertFalse(share.isShowing());
    }

    @Test
    public void applyForAJobOpensTheResumeFirst() {
        // Applying needs a logged-in user, whose id links the application to a resume.
        login();
        PartTimeJobDetailAty detail = openJob("奶茶店店员");
        // This user has no resume yet, so applying opens the resume screen instead and records
        // nothing.
        click(detail, R.id.signUpBtn);
        // The resume check waits on a backend reply, so the test waits for the started activity
        // before reading it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MyResumeAty.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store().jobApplies.isEmpty());

        // Adding a resume straight into the Store lets the second tap succeed without going
        // through the resume screen.
        Store.Resume resume = new Store.Resume();
        resume.id = "r1";
        resume.userId = user("13800000001").id;
        resume.name = "张三";
        store().resumes.add(resume);
        click(detail, R.id.signUpBtn);
        waitFor(() -> "申请成功".equals(toast()));
        assertEquals(1, store().jobApplies.size());
        // The application records the job's id, 3 for 奶茶店店员, together with the id of the user's
        // resume.
        assertEquals("3", store().jobApplies.get(0).job_id);
        assertEquals("r1", store().jobApplies.get(0).resume_id);
        // After success the button reads 已申请 and stops taking taps, so this screen cannot send a
        // second application.
        Button applied = detail.findViewById(R.id.signUpBtn);
        assertEquals("已申请", applied.getText().toString());
        assertFalse(applied.isClickable());

        // A fresh detail screen also shows the applied state, so that state comes from the
        // backend, not from the previous screen.
        PartTimeJobDetailAty again = openJob("奶茶店店员");
        Button signUp = again.findViewById(R.id.signUpBtn);
        assertEquals("已申请", signUp.getText().toString());
        assertFalse(signUp.isClickable());
    }

    @Test
    public void writeMyResumeWithoutAPhoto() {
        login();
        MyResumeAty resume = Robolectric.buildActivity(MyResumeAty.class).setup().get();
        // With no resume yet, the screen fills the name and phone number from the logged-in user's
        // account.
        waitFor(() -> "酷呱用户0001".equals(text(resume, R.id.nickNameText)));
        assertEquals("13800000001", text(resume, R.id.phoneNumText));
        // Settling and then checking that no 系统忙 toast appeared shows that a missing resume is not
        // handled as an error.
        settle();
        assertNotEquals("系统忙", toast());

        // Each row opens an input dialog that answer fills in, while sex and health are set with
        // check boxes.
        click(resume, R.id.nickNameRL);
        answer("李四");
        click(resume, R.id.checkWoman);
        click(resume, R.id.selectDate);
        // Only the year is set in the date picker, so the saved birthday is checked by its year
        // prefix alone.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.yearPicker)).setValue(2001);
        picker.findViewById(R.id.pickerSure).performClick();
        click(resume, R.id.lifeCityRL);
        answer("沙坪坝区");
        click(resume, R.id.phoneNumRL);
        answer("13911112222");
        click(resume, R.id.educationRL);
        // Index 2 of the education list is 本科 and index 0 of the experience list is 在校生, as the
        // saved values below show.
        choose(2);
        click(resume, R.id.workExperienceRL);
        choose(0);
        click(resume, R.id.bodyHeightRL);
        // The screen appends a unit when saving: 170 becomes 170CM and 55 becomes 55KG.
        answer("170");
        click(resume, R.id.weightRL);
        answer("55");
        click(resume, R.id.checkHave);
        type(resume, R.id.introduceByMySelfEditText, "认真负责，善于沟通");
        // The introduction is 9 characters and the counter shows 21 left, so the field allows 30.
        assertTrue(texts(resume).contains("剩余21"));
        click(resume, R.id.commitBtn);
        // Submitting closes the screen once the backend has taken the resume.
        waitFor(resume::isFinishing);

        Store.Resume saved = store().resumes.get(0);
        assertEquals(user("13800000001").id, saved.userId);
        assertEquals("李四", saved.name);
        // checkWoman saves sex as "1", and checkHave likewise saves ishealthy as "1".
        assertEquals("1", saved.sex);
        assertTrue(saved.birthday, saved.birthday.startsWith("2001-"));
        assertEquals("沙坪坝区", saved.address);
        assertEquals("13911112222", saved.phone);
        assertEquals("本科", saved.education);
        assertEquals("在校生", saved.work_life);
        assertEquals("170CM", saved.height);
        assertEquals("55KG", saved.weight);
        assertEquals("1", saved.ishealthy);
        assertEquals("认真负责，善于沟通", saved.introduce);
        // No photo was picked, so the head image is saved as an empty string.
        assertEquals("", saved.head_img);
    }

    @Test
    public void updateMyResumeWithAPhoto() throws Exception {
        login();
        Store.Resume old = new Store.Resume();
        old.id = "r1";
        old.userId = user("13800000001").id;
        old.name = "王五";
        old.sex = "0";
        old.birthday = "2000-03-04";
        old.address = "南岸区";
        old.phone = "13900001111";
        old.education = "大专";
        old.work_life = "1年以下";
        old.height = "180CM";
        old.weight = "70KG";
        old.ishealthy = "0";
        old.introduce = "吃苦耐劳";
        // A complete resume seeded for the user is what the screen loads on opening.
        store().resumes.add(old);

        MyResumeAty resume = Robolectric.buildActivity(MyResumeAty.class).setup().get();
        // Sex "0" ticks checkMan and ishealthy "0" ticks checkNo, as the assertions below check.
        waitFor(() -> "王五".equals(text(resume, R.id.nickNameText)));
        assertTrue(((CheckBox) resume.findViewById(R.id.checkMan)).isChecked());
        assertTrue(((CheckBox) resume.findViewById(R.id.checkNo)).isChecked());
        assertEquals("2000-03-04", text(resume, R.id.currentDate));
        assertEquals("大专", text(resume, R.id.educationText));
        assertEquals("吃苦耐劳", text(resume, R.id.introduceByMySelfEditText));

        // The head picture row opens a popup, and its 相册 entry leads to a gallery pick that
        // pickFromGallery answers.
        click(resume, R.id.headPicRL);
        tap(item(popup(), "相册"));
        pickFromGallery(resume);
        // Only the area changes, so the other fields are submitted as they were loaded.
        click(resume, R.id.lifeCityRL);
        answer("渝北区");
        click(resume, R.id.commitBtn);
        waitFor(resume::isFinishing);

        // There is still one resume, so submitting updated the seeded record instead of adding a
        // second one.
        assertEquals(1, store().resumes.size());
        Store.Resume saved = store().resumes.get(0);
        assertEquals("渝北区", saved.address);
        assertEquals("王五", saved.name);
        assertEquals("吃苦耐劳", saved.introduce);
        // The picked image is uploaded and its stored path, under /upload/, is saved as head_img.
        assertTrue(saved.head_img, saved.head_img.contains("/upload/"));
        assertTrue(store().files.size() > 0);
    }

    @Test
    public void myJobApplications() {
        login();
        // An application to job 4 seeded for this user makes the list show one row built from that
        // job's data.
        Store.JobApply apply = new Store.JobApply();
        apply.userId = user("13800000001").id;
        apply.job_id = "4";
        apply.resume_id = "r1";
        apply.time = Store.now();
        store().jobApplies.add(apply);

        MyPartTimeJobAty mine = Robolectric.buildActivity(MyPartTimeJobAty.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("校园推广大使"));
        assertTrue(texts(list).contains("渝北区"));
        assertTrue(texts(list).contains("200元/天"));

        // The row's contact button dials the job's number, the same way the detail screen does.
        list.getChildAt(0).findViewById(R.id.contactNowBtn).performClick();
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());

        tap(list.getChildAt(0));
        PartTimeJobDetailAty detail = next(mine, PartTimeJobDetailAty.class);
        // The detail opened from this list shows the job as already applied for.
        assertEquals("已申请", text(detail, R.id.signUpBtn));
    }

    /** The job's detail, opened from its row in the job list. */
    private static PartTimeJobDetailAty openJob(String title) {
        HolidayPartTimeAty jobs = Robolectric.buildActivity(HolidayPartTimeAty.class).setup().get();
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // Only the first page is loaded, so only titles among the first 10 jobs can be opened this
        // way.
        waitFor(() -> texts(list).contains(title));
        tap(row(list, title));
        return next(jobs, PartTimeJobDetailAty.class);
    }

    /** Types the text into the open input dialog and confirms it. */
    private static void answer(String text) {
        // The newest alert dialog is taken to be the one the last tap opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, so the screen shows the answer before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the open list dialog. */
    private static void choose(int index) {
        // clickOnItem picks the entry at this index, counting from 0, as a user's tap would.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that tests the view itself, then each child in order, and returns the
     * first instance of the type, or null when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list up at its end, as a user loads the next page. */
    private static void loadMore(Activity activity) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Content children are scrolled 100000 px down so the list sits at its end, while the
        // header and footer are left unscrolled.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if (!(child instanceof ClassicsHeader) && !(child instanceof BallPulseFooter)) {
                child.scrollBy(0, 100000);
            }
        }
        // The gesture presses 10 px above the bottom edge, drags up to y 10 and lifts, an upward
        // pull over almost the whole height that starts loading the next page.
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling lets the load started by the pull run before the caller waits for rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // Idling after the click makes the click handler's posted work finish before the caller
        // goes on.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
