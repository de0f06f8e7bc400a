/*
 * Drives the launcher activity opened on its courses tab under Robolectric and checks what the
 * course list shows: the folder title, course ids in display order, the footer tap, the
 * customer-service button, the four sorts, the price and content filters, saved folder choices and
 * the course details screen. Each test first calls StandIn.start(). open() then builds the
 * activity with chioceitem 2 and waits for the list adapter to fill. The helpers read ids, open a
 * header popup and return Robolectric's latest popup window, or tap a row; every tap is followed
 * by a StandIn.waitFor call before the next assertion.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.StandIn;
import com.bradatia.www.zhiguo.activity.F2.CourseDetailsActivity;
import com.bradatia.www.zhiguo.bean.CourseFragmentBottomBean;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;
import com.bradatia.www.zhiguo.util.SPUtils;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.cjj.MaterialRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * Kept so a test can drive later lifecycle steps such as stop and destroy; each open() call
     * replaces it, along with menu and list.
     */
    private ActivityController<MainActicityBottomMenu> controller;
    private MainActicityBottomMenu menu;
    /**
     * The courses ListView; footer views come after the course rows, which is why ids() stops
     * short of them.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** Opens the launcher on the courses tab and waits for the courses. */
    private void open() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // findViewById works right after.
        controller = Robolectric.buildActivity(MainActicityBottomMenu.class, new Intent().putExtra("chioceitem", 2)).setup();
        menu = controller.get();
        list = menu.findViewById(R.id.new_f2_secondf_rv);
        // Returns once the adapter reports rows; the expected ids in every test assume this first
        // load has arrived.
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    /**
     * Joins the ids of the data rows with single spaces, so rows c1 and c2 give "c1 c2" and no
     * rows gives "". The loop ends at getCount() minus getFooterViewsCount() and casts each item
     * to DataBean, so the list must have no header views.
     */
    private String ids() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((CourseFragmentBottomBean.DataBean) list.getItemAtPosition(i)).getId());
        }
        return String.join(" ", ids);
    }

    /**
     * Casts the view to TextView, so an id naming any other view type throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recent PopupWindow the application shadow recorded; if the click showed
     * none, an earlier popup or null comes back.
     */
    private PopupWindow popup(int header) throws Exception {
        menu.findViewById(header).performClick();
        StandIn.waitFor(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void tapRow(ListView rows, int position) throws Exception {
        // A null view and an id equal to the position still fire the list's OnItemClickListener as
        // a tap would.
        rows.performItemClick(null, position, position);
        StandIn.waitFor(() -> true);
    }

    @Test
    public void courseTabListsTheDefaultFolderWithFooterBadgeAndService() throws Exception {
        // Stored before open() so the activity sees the token from its first load.
        SPreferencesmyy.setData(RuntimeEnvironment.getApplication(), "user_token", "token-zhang");
        open();
        assertEquals("内审员课程", text(R.id.head_pop_text1));
        assertEquals("c1 c2 c3 c4 c5 c6 c7", ids());
        // The ivRight badge is filled after the list, so it is polled until it reads 2 rather than
        // checked once.
        StandIn.waitFor(() -> text(R.id.ivRight).equals("2"));
        // Seven courses take positions 0 to 6, so position 7 is the footer row, whose tap shows
        // the end-of-list toast.
        list.performItemClick(null, 7, 7);
        assertEquals("已经到最后了，没有更多了", ShadowToast.getTextOfLatestToast());

        // With no package of that name installed the button only toasts; once the shadow package
        // manager installs it, the same click must start an activity with the chat URI.
        menu.findViewById(R.id.layout_kefu).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(menu.getPackageManager()).installPackage(qq);
        menu.findViewById(R.id.layout_kefu).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getData().toString().startsWith("mqqwpa://im/chat"));

        // A pull to refresh must leave the same seven ids, with no rows added or reordered.
        MaterialRefreshLayout refresh = menu.findViewById(R.id.materialrefreshlayout);
        StandIn.pull(refresh);
        StandIn.waitFor(() -> !refresh.isRefreshing());
        assertEquals("c1 c2 c3 c4 c5 c6 c7", ids());
    }

    @Test
    public void leavingBeforeTheCoursesArriveOnlyClosesTheDialog() throws Exception {
        // create().start() without resume leaves the loading dialog showing while the courses
        // load; stop and destroy must then dismiss it.
        controller = Robolectric.buildActivity(MainActicityBottomMenu.class, new Intent().putExtra("chioceitem", 2)).create().start();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        controller.stop().destroy();
        StandIn.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void tappedCourseOpensItsDetails() throws Exception {
        open();
        // Row 2 is the third course, c3, so the started intent must name CourseDetailsActivity and
        // carry id c3.
        tapRow(list, 2);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c3", intent.getStringExtra("id"));
        // Built from that same intent, so the title, price and hits shown belong to c3.
        Activity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        assertEquals("内审员实务", ((TextView) details.findViewById(R.id.tvCommonTitle)).getText().toString());
        assertEquals("内审员实务", ((TextView) details.findViewById(R.id.course_title)).getText().toString());
        assertEquals("会员价 ￥4500", ((TextView) details.findViewById(R.id.course_price)).getText().toString());
        assertEquals("人气 50", ((TextView) details.findViewById(R.id.course_hits)).getText().toString());
        // The back arrow must finish the details activity.
        details.findViewById(R.id.ivCommonTitleBack).performClick();
        assertTrue(details.isFinishing());
    }

    /**
     * Row index in the second header's popup: 1 is the popularity sort, 3 the highest-price sort.
     */
    private void sort(int position) throws Exception {
        tapRow((ListView) popup(R.id.head_pop_layout2).getContentView(), position);
    }

    @Test
    public void theFourSortsReorderAndSurviveARefresh() throws Exception {
        open();
        sort(1);
        assertEquals("人气排序", text(R.id.head_pop_text2));
        // Popularity order for the seven courses.
        assertEquals("c6 c2 c4 c1 c5 c3 c7", ids());
        sort(0);
        // Row 0 keeps the order left by the popularity sort rather than bringing back c1 to c7.
        assertEquals("c6 c2 c4 c1 c5 c3 c7", ids());
        sort(2);
        assertEquals("c6 c7 c1 c2 c3 c4 c5", ids());
        sort(3);
        assertEquals("价格最高", text(R.id.head_pop_text2));
        // Highest price first puts c5 ahead and c7, c6 last.
        assertEquals("c5 c4 c3 c2 c1 c7 c6", ids());
        // The last chosen sort must still apply after a pull to refresh.
        MaterialRefreshLayout refresh = menu.findViewById(R.id.materialrefreshlayout);
        StandIn.pull(refresh);
        StandIn.waitFor(() -> !refresh.isRefreshing());
        assertEquals("c5 c4 c3 c2 c1 c7 c6", ids());
    }

    /** Filters with price band (1-6, 0 none) and content options (1-6). */
    private void filter(int price, int... contents) throws Exception {
        android.view.View view = popup(R.id.head_pop_layout3).getContentView();
        // Price 0 leaves the radio group untouched; price n checks child n-1, so 2 checks the
        // second band.
        if (price > 0) {
            ((CompoundButton) ((RadioGroup) view.findViewById(R.id.select_price)).getChildAt(price - 1)).setChecked(true);
        }
        // Content numbers are 1-based too, and this helper only checks options, never unchecks
        // them.
        for (int content : contents) {
            ((CompoundButton) ((LinearLayout) view.findViewById(R.id.select_content)).getChildAt(content - 1)).setChecked(true);
        }
        view.findViewById(R.id.select_sure).performClick();
        StandIn.waitFor(() -> true);
    }

    private void reset() throws Exception {
        popup(R.id.head_pop_layout3).getContentView().findViewById(R.id.select_reset).performClick();
        StandIn.waitFor(() -> true);
    }

    @Test
    public void filterByPriceContentBothResetAndNone() throws Exception {
        open();
        // Price band 2 alone keeps c1 and c7.
        filter(2);
        assertEquals("c1 c7", ids());
        android.view.View reopened = popup(R.id.head_pop_layout3).getContentView();
        // The reopened popup still shows band 2, child index 1, checked.
        assertTrue(((CompoundButton) ((RadioGroup) reopened.findViewById(R.id.select_price)).getChildAt(1)).isChecked());
        reset();
        assertEquals("c1 c2 c3 c4 c5 c6 c7", ids());
        filter(0, 1, 6);
        assertEquals("c1 c3 c5 c4", ids());
        // Runs with no reset after filter(0, 1, 6), and the result must be c5 alone.
        filter(6, 2);
        assertEquals("c5", ids());
        reset();
        // Band 5 with content 1 matches no course: ids() gives "" and an alert says there is no
        // course of that type.
        filter(5, 1);
        assertEquals("", ids());
        assertEquals("没有该类型的课程", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After pause, stop and destroy, the course_list_jia entry read back through
        // SPreferencesmyy must be empty.
        controller.pause().stop().destroy();
        assertTrue(SPreferencesmyy.getCourseListData(RuntimeEnvironment.getApplication(), "course_list_jia").isEmpty());
    }

    @Test
    public void initKaoShiLoadsTheDeepestSavedFolder() throws Exception {
        // With only the first and second levels saved, the list opens on the second folder: title
        // 安全生产, course c9.
        SPUtils.putInt("first_course", 0);
        SPUtils.putString("first_id_course", "1");
        SPUtils.putInt("second_course", 0);
        SPUtils.putString("second_id_course", "2");
        SPUtils.putString("second_title_course", "安全生产");
        open();
        assertEquals("安全生产", text(R.id.head_pop_text1));
        assertEquals("c9", ids());
        // Once a third level is saved as well it takes over, giving 初级质量工程师 and c8 on the next
        // open().
        SPUtils.putInt("third_course", 0);
        SPUtils.putString("third_id_course", "121");
        SPUtils.putString("third_title_course", "初级质量工程师");
        open();
        assertEquals("初级质量工程师", text(R.id.head_pop_text1));
        assertEquals("c8", ids());
    }

    @Test
    public void folderPickerGoesDownChoosesALeafAndSavesItButNotAnUnfinishedChoice() throws Exception {
        open();
        ListView folders = (ListView) popup(R.id.head_pop_layout1).getContentView();
        // The root level lists two folders.
        StandIn.waitFor(() -> folders.getCount() == 2);
        // Row 0 goes down a level, row 1 (质量工程师) goes down again, and row 0 at the third level
        // picks the leaf 初级质量工程师.
        tapRow(folders, 0);
        StandIn.waitFor(() -> "质量工程师".equals(folders.getItemAtPosition(1)));
        tapRow(folders, 1);
        StandIn.waitFor(() -> "中级质量工程师".equals(folders.getItemAtPosition(1)));
        tapRow(folders, 0);
        StandIn.waitFor(() -> ids().equals("c8"));
        assertEquals("初级质量工程师", text(R.id.head_pop_text1));
        // The pick is saved: second-level index 1 and third-level id 121.
        assertEquals(1, SPUtils.getInt("second_course", -1));
        assertEquals("121", SPUtils.getString("third_id_course"));
        PopupWindow picker = popup(R.id.head_pop_layout1);
        ListView roots = (ListView) picker.getContentView();
        StandIn.waitFor(() -> roots.getCount() == 2);
        // Going down one level and then dismissing without picking a leaf must leave the saved
        // folder as it was, so a fresh open() still shows 初级质量工程师 and c8.
        tapRow(roots, 0);
        StandIn.waitFor(() -> "质量工程师".equals(roots.getItemAtPosition(1)));
        picker.dismiss();
        open();
        assertEquals("初级质量工程师", text(R.id.head_pop_text1));
        assertEquals("c8", ids());
    }
}
