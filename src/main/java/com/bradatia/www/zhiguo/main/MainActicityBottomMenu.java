package com.bradatia.www.zhiguo.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.fragement.newfragment.NewMyFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.NewOnLineLearnPagerFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.VideoCollectFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.ZiXunOthersFragment;
import com.bradatia.www.zhiguo.fragement.newfragment.new_f2_secondf;

/**
 * The start: five tabs, 0 news, 1 online learning, 2 courses, 3 favourites, 4 my page. The int
 * extra "chioceitem" picks the first tab.
 */
public class MainActicityBottomMenu extends BaseActivity {
    /**
     * The news category of the news tab.
     */
    public static final String NEWS_ID = "1001";
    private static final int[] TABS = {R.id.tab_news, R.id.tab_learn, R.id.tab_course, R.id.tab_collect, R.id.tab_my};
    private final Fragment[] fragments = {new ZiXunOthersFragment(NEWS_ID), new NewOnLineLearnPagerFragment(),
            new new_f2_secondf(), new VideoCollectFragment(), new NewMyFragment()};
    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored after a recreate: the fields hold a new set, and the
        // checked tab, restored with the views, shows its own again.
        super.onCreate(null);
        setContentView(R.layout.activity_main_bottom_menu);
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        select(i);
                    }
                }
            }
        });
        ((RadioButton) findViewById(TABS[getIntent().getIntExtra("chioceitem", 0)])).setChecked(true);
    }

    /**
     * Shows the fragment of the tab and hides the others; once the shown one has its view, it is
     * told it is visible and the others that they are not.
     */
    private void select(final int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.main_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
        tabs.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < fragments.length; i++) {
                    if (fragments[i].isAdded()) {
                        fragments[i].setUserVisibleHint(i == index);
                    }
                }
            }
        });
    }
}
