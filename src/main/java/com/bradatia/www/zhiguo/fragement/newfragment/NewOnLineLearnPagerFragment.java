/*
 * Inflates a ViewPager as the whole view and requests the movie group list through MyOkHttp. When
 * a reply with status 1 arrives, it installs a state pager adapter with one page per group, titled
 * by the group name. Each page gets the raw reply text and its index as arguments. Replies are
 * delivered on the main thread, so the adapter is set there; on failure only a toast appears and
 * the pager stays empty.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatia.www.newApp.activity.bean.NewOnLineLearnBean;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseFragement;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * The online learning tab: one NewOnLineLearnFragment page per learn group, titled by its name.
 */
public class NewOnLineLearnPagerFragment extends BaseFragement {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewPager pager = (ViewPager) inflater.inflate(R.layout.new_on_line_learn_pager, container, false);
        MyOkHttp.getInstance().getData(mContext, "https://app.example:8443/online/getMovieGroup", new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(final String s) {
                NewOnLineLearnBean bean = new Gson().fromJson(s, NewOnLineLearnBean.class);
                // isAdded guards against a reply that arrives after the fragment was detached,
                // when there is no host to add child pages to.
                if (bean.getStatus() != 1 || !isAdded()) {
                    return;
                }
                final List<NewOnLineLearnBean.DataBean> groups = bean.getData();
                pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        Bundle arguments = new Bundle();
                        // The full reply text goes to every page, so each page's arguments carry
                        // all groups, not just its own; the index says which one is meant.
                        arguments.putString("data", s);
                        arguments.putInt("position", i);
                        Fragment fragment = new NewOnLineLearnFragment();
                        fragment.setArguments(arguments);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return groups.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int i) {
                        return groups.get(i).getName();
                    }
                });
            }

            @Override
            public void seterr(Throwable throwable) {
                showToast("加载失败");
            }
        });
        return pager;
    }
}
