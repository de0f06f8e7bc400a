/*
 * Robolectric tests of the bottom-menu activity. They check which fragment each tab shows, that
 * the checked tab and its fragment survive an activity recreate, and that the chioceitem extra
 * picks the opening tab. Each test starts the shared server through StandIn. StandIn.waitFor
 * drives the main looper, because tab switches and data loads finish only after queued main-thread
 * work runs.
 */
package com.bradatia.www.zhiguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bradatia.www.zhiguo.fragement.newfragment.NewMyFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.NewOnLineLearnPagerFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.VideoCollectFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.ZiXunOthersFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.new_f2_secondf;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /**
     * Returns the single visible fragment in the activity's support fragment manager, or null if
     * none is visible. The test fails if two fragments are visible at once.
     */
    private static Fragment shown(MainActicityBottomMenu menu) {
        Fragment visible = null;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertTrue("one tab at a time", visible == null);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsOwnScreen() throws Exception {
        MainActicityBottomMenu menu = Robolectric.buildActivity(MainActicityBottomMenu.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue(shown(menu) instanceof ZiXunOthersFragment);
        // Each tabs[i] must show screens[i]. The list ends on the news tab, so the loop also
        // checks switching back to the screen shown at launch.
        int[] tabs = {R.id.tab_learn, R.id.tab_course, R.id.tab_collect, R.id.tab_my, R.id.tab_news};
        Class<?>[] screens = {NewOnLineLearnPagerFragment.class, new_f2_secondf.class, VideoCollectFragment.class,
                NewMyFragment.class, ZiXunOthersFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            menu.findViewById(tabs[i]).performClick();
            // One looper turn lets the click's queued fragment transaction apply before shown()
            // looks.
            StandIn.waitFor(() -> true);
            assertEquals(screens[i], shown(menu).getClass());
            // The visible fragment must also carry the user-visible hint, not just be on screen.
            assertTrue(shown(menu).getUserVisibleHint());
        }
    }

    @Test
    public void aRecreateKeepsTheCheckedTabAndLoadsItAgain() throws Exception {
        ActivityController<MainActicityBottomMenu> controller = Robolectric.buildActivity(MainActicityBottomMenu.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        controller.get().findViewById(R.id.tab_learn).performClick();
        StandIn.waitFor(() -> true);
        // recreate destroys the activity and builds a new one from its saved state. The checked
        // radio button and the shown fragment must come back from that state alone.
        MainActicityBottomMenu menu = controller.recreate().get();
        assertTrue(((RadioButton) menu.findViewById(R.id.tab_learn)).isChecked());
        assertTrue(shown(menu) instanceof NewOnLineLearnPagerFragment);
        ViewPager pager = menu.findViewById(R.id.learn_pager);
        // The pager's adapter can appear only after later looper turns, so the test waits for it
        // before reading page 0's title.
        StandIn.waitFor(() -> pager.getAdapter() != null);
        assertEquals("质量管理", pager.getAdapter().getPageTitle(0));
        menu.findViewById(R.id.tab_course).performClick();
        StandIn.waitFor(() -> true);
        menu = controller.recreate().get();
        assertTrue(((RadioButton) menu.findViewById(R.id.tab_course)).isChecked());
        assertTrue(shown(menu) instanceof new_f2_secondf);
        ListView courses = menu.findViewById(R.id.new_f2_secondf_rv);
        // More rows than footer views means the course list loaded real rows again after the
        // second recreate.
        StandIn.waitFor(() -> courses.getCount() > courses.getFooterViewsCount());
    }

    @Test
    public void chioceitemTwoOpensOnTheCourseList() {
        // An extra of 2 selects the course tab at launch, with no click.
        MainActicityBottomMenu menu = Robolectric.buildActivity(MainActicityBottomMenu.class,
                new Intent().putExtra("chioceitem", 2)).setup().get();
        assertTrue(shown(menu) instanceof new_f2_secondf);
        assertTrue(((RadioButton) menu.findViewById(R.id.tab_course)).isChecked());
    }
}
