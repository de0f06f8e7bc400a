/*
 * Robolectric tests of login, the online-learning tab, favourites, the my-learning list, the video
 * player, and the checks made when a video is tapped. Login state is the user_token and
 * user_userName entries of SPreferencesmyy, which logIn writes directly. The network type is set
 * on Robolectric's ConnectivityManager shadow. learnPage selects a pager page and waits for its
 * two-video grid. tap, dialog and sure click a row, read the latest alert message, and press its
 * positive button, each followed by a looper turn.
 */
package com.bradatia.www.zhiguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradatia.www.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.bradatia.www.zhiguo.activity.video.OnlineLearnActivity;
import com.bradatia.www.zhiguo.activity.video.VideoActivity;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;
import com.bradatia.www.zhiguo.model.OnlineModel;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.cjj.MaterialRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Writing settings through the application context reaches the same preferences file the
     * activities read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * logIn("", "") clears both entries to empty strings, which the favourites test uses to log
     * out.
     */
    private void logIn(String userName, String token) {
        SPreferencesmyy.setData(app, "user_token", token);
        SPreferencesmyy.setData(app, "user_userName", userName);
    }

    private void wifi(boolean on) {
        // Marks the active network as connected Wi-Fi or connected mobile data, which the tap
        // checks read.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new java.util.ArrayList<>();
        // Reads titles only from rows currently laid out as children, not from every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_video_title)).getText().toString());
        }
        return titles;
    }

    private static void tap(RecyclerView grid, int position) throws Exception {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        StandIn.waitFor(() -> true);
    }

    private static String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void sure() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
    }

    private static Activity tab(int index) {
        return Robolectric.buildActivity(MainActicityBottomMenu.class, new Intent().putExtra("chioceitem", index)).setup().get();
    }

    private static RecyclerView learnPage(Activity menu, int page) throws Exception {
        ViewPager pager = menu.findViewById(R.id.learn_pager);
        StandIn.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        StandIn.waitFor(() -> true);
        // Gets the fragment for that page from the adapter so its grid can be searched.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView grid = fragment.getView().findViewById(R.id.new_on_line_learn_fragment_recy);
        // Each group page holds two videos in this data.
        StandIn.waitFor(() -> grid.getChildCount() == 2);
        return grid;
    }

    @Test
    public void logInKeepsTheTokenAndCloses() throws Exception {
        Activity login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        EditText name = login.findViewById(R.id.login_user);
        EditText password = login.findViewById(R.id.login_password);
        name.setText("zhang");
        login.findViewById(R.id.login_submit).performClick();
        // An empty password fails at once with a toast and no server call. A wrong password needs
        // the server's reply, so that case waits.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        login.findViewById(R.id.login_submit).performClick();
        StandIn.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("123456");
        login.findViewById(R.id.login_submit).performClick();
        // A successful login finishes the activity and stores the server's token and the user
        // name.
        StandIn.waitFor(login::isFinishing);
        assertEquals("token-zhang", SPreferencesmyy.getData(app, "user_token", ""));
        assertEquals("zhang", SPreferencesmyy.getData(app, "user_userName", ""));
    }

    @Test
    public void onlineLearningShowsAPagePerGroup() throws Exception {
        Activity menu = tab(1);
        RecyclerView grid = learnPage(menu, 0);
        ViewPager pager = menu.findViewById(R.id.learn_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("安全生产", pager.getAdapter().getPageTitle(1));
        assertEquals("[内审员第一讲, 内审员第二讲]", titles(grid).toString());
        // Equal tops mean the two videos sit side by side in one grid row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
    }

    @Test
    public void favouritesLoadTheUsersVideosWhenShown() throws Exception {
        logIn("zhang", "token-zhang");
        Activity menu = tab(3);
        RecyclerView grid = menu.findViewById(R.id.new_on_line_learn_fragment_recy);
        StandIn.waitFor(() -> grid.getChildCount() == 2);
        // The tab loads the logged-in user's favourites. After logging out, leaving and showing
        // the tab again must empty the grid.
        assertEquals("[内审员第二讲, 安全生产实务]", titles(grid).toString());

        logIn("", "");
        menu.findViewById(R.id.tab_my).performClick();
        menu.findViewById(R.id.tab_collect).performClick();
        StandIn.waitFor(() -> grid.getChildCount() == 0);
    }

    @Test
    public void myLearningShowsThePlayableOnesAndPlaysTheTappedOne() throws Exception {
        logIn("zhang", "token-zhang");
        wifi(true);
        Activity learn = Robolectric.buildActivity(OnlineLearnActivity.class).setup().get();
        RecyclerView grid = learn.findViewById(R.id.online_listview);
        StandIn.waitFor(() -> grid.getChildCount() == 2);
        assertEquals("[内审员第一讲, 内审员第二讲]", titles(grid).toString());
        MaterialRefreshLayout refresh = learn.findViewById(R.id.materialrefreshlayout);
        // Refreshing must replace the list rather than append to it, so the count stays at 2.
        StandIn.pull(refresh);
        StandIn.waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(grid, 0);
        Intent intent = shadowOf(learn).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("内审员第一讲", ((TextView) player.findViewById(R.id.tvCommonTitle)).getText().toString());
        VideoView video = player.findViewById(R.id.video_view);
        // The player must be given the tapped video's address and must already be playing.
        assertEquals("https://app.example:8443/video/v1.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        player.findViewById(R.id.ivCommonTitleBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void myLearningWithoutCoursesOffersTheCourseTab() throws Exception {
        logIn("li", "token-li");
        Activity learn = Robolectric.buildActivity(OnlineLearnActivity.class).setup().get();
        // A user with no courses gets a dialog. Confirming it opens the menu on the course tab
        // through chioceitem 2.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您没有此类型的课程", dialog());
        sure();
        Intent intent = shadowOf(learn).getNextStartedActivity();
        assertEquals(MainActicityBottomMenu.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("chioceitem", 0));
    }

    @Test
    public void tapRulesLoginPermissionMobileDataAndWifi() throws Exception {
        Activity menu = tab(1);
        RecyclerView grid = learnPage(menu, 0);
        // Taps are checked in order. A logged-out tap gives a prompt whose button opens login. A
        // video without permission gives a dialog and opens nothing. Mobile data asks before
        // playing. On Wi-Fi, playback starts with no dialog.
        tap(grid, 0);
        assertEquals("您没有登陆会员哦~暂时不能查看", dialog());
        sure();
        assertEquals(LoginAndRegisterActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        logIn("zhang", "token-zhang");
        // Page 1's first video is one this user has no permission for.
        tap(learnPage(menu, 1), 0);
        assertEquals("你没有权限,请联系客服", dialog());
        assertNull(shadowOf(menu).getNextStartedActivity());

        wifi(false);
        // grid still refers to page 0's list.
        tap(grid, 1);
        assertEquals("您当前使用的是数据流量是否继续?", dialog());
        assertNull(shadowOf(menu).getNextStartedActivity());
        sure();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The player receives the whole video list and the tapped index, here 1.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("内审员第二讲", ((List<OnlineModel.DataBean>) intent.getSerializableExtra("video")).get(1).getTitle());

        wifi(true);
        // Resetting lets the null check prove that this tap showed no dialog.
        ShadowAlertDialog.reset();
        tap(grid, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(VideoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
