/*
 * Robolectric tests of the news list on the main menu's opening tab. They cover the first page,
 * paging on scroll, pull to refresh, reloading when the tab is shown again, a page whose view is
 * detached, and the picture gallery a row opens. setUp starts the server, builds the menu and
 * waits until the RecyclerView holds ten rows, so every test begins from the first page. With this
 * server data, pages come as ten rows, ten more, three, and then an empty page.
 */
package com.bradatia.www.zhiguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradatia.www.newApp.activity.bean.ClassListBean;
import com.bradatia.www.newApp.activity.bean.XinZiXunBean;
import com.bradatia.www.newApp.activity.tupian.TuPianActivity;
import com.bradatia.www.newApp.adapter.ClassListAdapter;
import com.bradatia.www.zhiguo.fragement.newfragment.ZiXunOthersFragment;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Typed as Activity; page() casts it to FragmentActivity to reach the support fragment
     * manager.
     */
    private Activity menu;
    /**
     * The news RecyclerView. The detach test points it at its own page's list instead.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        menu = Robolectric.buildActivity(MainActicityBottomMenu.class).setup().get();
        list = menu.findViewById(R.id.gank_recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * Scrolls so the row gets bound, waits for its view holder, then reads the row's text. The
     * row's item view is expected to be a TextView.
     */
    private String title(int position) throws Exception {
        list.scrollToPosition(position);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Scrolling to the last row is what the paging tests rely on to request the next page. One
     * looper turn lets that request start.
     */
    private void scrollToEnd() throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> true);
    }

    @Test
    public void newsTabShowsPageOneAndAPictureArticleOpensItsGallery() throws Exception {
        assertEquals("内审员考试报名开始", title(0));
        // Row 1 must open nothing. Row 0, a picture article, must start TuPianActivity with its
        // image bean in the image extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(TuPianActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("结业典礼", ((XinZiXunBean.DataBean.ImagesBean) intent.getSerializableExtra("image")).getTitle());
    }

    @Test
    public void scrollingAppendsTheNextPagesAndAnEmptyPageChangesNothing() throws Exception {
        scrollToEnd();
        // 10 + 10 = 20 rows after the first scroll, then 20 + 3 = 23 after the second.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("第二页第一篇", title(10));
        scrollToEnd();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 23);
        // The latest dialog is taken to be the loading dialog. The show listener proves a third
        // request really ran, so the wait below cannot pass before it was made.
        Dialog progress = ShadowDialog.getLatestDialog();
        boolean[] shown = {false};
        progress.setOnShowListener(dialog -> shown[0] = true);
        scrollToEnd();
        StandIn.waitFor(() -> shown[0] && !progress.isShowing());
        // The empty fourth page must leave the count at 23.
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void pagingStartsAgainAfterARefreshAndShowingTheTabAgainReloadsPageOne() throws Exception {
        scrollToEnd();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 23);
        SwipeRefreshLayout refresh = menu.findViewById(R.id.gank_swipe_refresh_layout);
        // Refreshing must drop the appended pages and start again from page one: 23 rows back to
        // 10, then scrolling gives 20 again.
        StandIn.pull(refresh);
        StandIn.waitFor(() -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("内审员考试报名开始", title(0));
        scrollToEnd();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 20);
        Dialog progress = ShadowDialog.getLatestDialog();
        boolean[] shown = {false};
        progress.setOnShowListener(dialog -> shown[0] = true);
        // Leaving for the my tab and coming back must load page one again, and the loading dialog
        // must show and close.
        menu.findViewById(R.id.tab_my).performClick();
        menu.findViewById(R.id.tab_news).performClick();
        StandIn.waitFor(() -> shown[0] && !progress.isShowing());
        // Reads the adapter's private list by reflection and fails on any repeated title. The
        // reload must therefore replace the rows rather than add page one on top of them.
        Field rows = ClassListAdapter.class.getDeclaredField("list");
        rows.setAccessible(true);
        Set<String> titles = new HashSet<>();
        for (ClassListBean.DataBean row : (List<ClassListBean.DataBean>) rows.get(list.getAdapter())) {
            assertTrue("each article once", titles.add(row.getTitle()));
        }
        assertTrue(titles.contains("内审员考试报名开始"));
    }

    /** A news list as a pager page, in the news tab's frame: its view can be destroyed and made again from the kept one. */
    private ZiXunOthersFragment page(String category) {
        // Adding the page with commitNow means its view exists on return; setUserVisibleHint(true)
        // then marks it as the page in view.
        ZiXunOthersFragment page = new ZiXunOthersFragment(category);
        ((FragmentActivity) menu).getSupportFragmentManager().beginTransaction().add(R.id.main_content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    @Test
    public void aPageWithoutItsViewKeepsItsReplyAndLoadsEachPageOnceWhenTheViewIsBack() throws Exception {
        ZiXunOthersFragment page = page(MainActicityBottomMenu.NEWS_ID);
        list = page.getView().findViewById(R.id.gank_recycler_view);
        FragmentManager manager = page.getFragmentManager();
        // Detaching destroys the page's view but keeps the fragment. The hint set while detached
        // must still start a load whose reply fills the adapter that the old list reference holds.
        manager.beginTransaction().detach(page).commitNow();
        page.setUserVisibleHint(true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // After reattaching, scrolling must add exactly one page. 50 more looper turns of 10 ms
        // each must leave the count at 20, so each page loads only once.
        manager.beginTransaction().attach(page).commitNow();
        scrollToEnd();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 20);
        int[] turns = {0};
        StandIn.waitFor(() -> ++turns[0] == 50);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshingAnEmptyCategoryStopsTheSpinner() throws Exception {
        // Category 1003 has no rows; pulling to refresh must still end the refreshing state.
        SwipeRefreshLayout refresh = page("1003").getView().findViewById(R.id.gank_swipe_refresh_layout);
        StandIn.pull(refresh);
        StandIn.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void galleryShowsTheWellFormedEntriesWithTheirTitles() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent that row 0 started is used to build a real gallery activity.
        Activity gallery = Robolectric.buildActivity(TuPianActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TextView title = gallery.findViewById(R.id.title);
        ViewPager pages = (ViewPager) ((Banner) gallery.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("结业典礼", ((TextView) gallery.findViewById(R.id.tvCommonTitle)).getText().toString());
        // Three pages: only the article's well-formed image entries become banner pages.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("合影", title.getText().toString());
        // The title text follows the current banner page.
        pages.setCurrentItem(2);
        assertEquals("讲台", title.getText().toString());
        gallery.findViewById(R.id.ivCommonTitleBack).performClick();
        StandIn.waitFor(gallery::isFinishing);
    }

    @Test
    public void galleryWithoutItsExtraCloses() {
        // Without the image extra, the gallery finishes during onCreate.
        Activity gallery = Robolectric.buildActivity(TuPianActivity.class).create().get();
        assertTrue(gallery.isFinishing());
    }
}
