/*
 * Lists articles of one category, given as an id to the constructor, in a vertical RecyclerView
 * with pull-to-refresh and endless paging. getdata posts type 3, the id and a page number, parses
 * the JSON with Gson and, on status 1, replaces the list for page 1 or appends later pages. The
 * counter mPage is shared: pull-to-refresh and becoming visible reset it to 1, and the endless
 * listener increments it before each further request. Pull-to-refresh is enabled only while the
 * first row is not scrolled above the list top.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.bean.ClassListBean;
import com.bradatia.www.newApp.adapter.ClassListAdapter;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseFragement;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 其它--文章碎片
 */

@SuppressLint("ValidFragment")
public class ZiXunOthersFragment extends BaseFragement {

    Unbinder unbinder;
    @BindView(R.id.gank_recycler_view)
    RecyclerView gankRecyclerView;
    @BindView(R.id.gank_swipe_refresh_layout)
    SwipeRefreshLayout gankSwipeRefreshLayout;
    private View mView;
    /**
     * Page last requested; while it is 1, the next non-empty reply replaces data and resets the
     * paging listener.
     */
    private int mPage = 1;
    private ClassListAdapter adapter;
    /**
     * Shared with the adapter built in onCreateView; the reply handler changes it and then
     * notifies the adapter.
     */
    private ArrayList<ClassListBean.DataBean> data = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private EndLessOnScrollListener endLessOnScrollListener;
    /**
     * Set while the views are bound. A visibility change calls getdata, and a reply touches
     * gankSwipeRefreshLayout, only while that view exists.
     */
    private boolean isCreat = false;
    private String id;

    /**
     * The id is kept and sent as the ID parameter with every page request.
     */
    @SuppressLint("ValidFragment")
    public ZiXunOthersFragment(String id) {
        this.id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused when the fragment's view is recreated; binding, adapter and
        // listeners are set up again each time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.zi_xun_other_fragment, container, false);
        }
        unbinder = ButterKnife.bind(this, mView);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        gankRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new ClassListAdapter(mContext, data);
        gankRecyclerView.setAdapter(adapter);

        gankRecyclerView.setNestedScrollingEnabled(false);
        isCreat = true;
        gankSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page 1, whose reply replaces the list.
                mPage = 1;
                getdata(mPage + "");
            }
        });
        gankRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first attached child, or 0 for an empty list; refresh is allowed only
                // at 0 or below. Example: a first row scrolled up by 30 pixels gives -30 and
                // disables the pull.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                gankSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // Kept in a field so the reply handler can reset its counters and onDestroyView can remove
        // it.
        gankRecyclerView.addOnScrollListener(endLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getdata(currentPage + "");
            }
        });
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreat) {
                // Reloads page 1, which replaces the list.
                mPage = 1;
                getdata(mPage + "");
            }
        }
    }

    public void getdata(String page) {
        // During a pull the swipe spinner already shows progress, so the dialog is skipped.
        if (!gankSwipeRefreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "3");
        hashMap.put("ID", id);
        hashMap.put("page", page);
        // A reply is applied only when status is 1 and its data is non-empty; other replies just
        // end the progress indicators.
        MyOkHttp.getInstance().postData(mContext, "https://app.example:8443//home/getClassList", hashMap, new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                // isCreat guards the swipe layout, which unbind sets to null in onDestroyView.
                if (isCreat && gankSwipeRefreshLayout.isRefreshing()) {
                    gankSwipeRefreshLayout.setRefreshing(false);
                }
                Gson gson = new Gson();
                ClassListBean classListBean = gson.fromJson(s, ClassListBean.class);
                if (classListBean.getStatus() == 1) {
                    List<ClassListBean.DataBean> classListBeanData = classListBean.getData();
                    if (classListBeanData != null && classListBeanData.size() > 0) {
                        // Only page 1 replaces the list, and paging counts again from it; later pages
                        // append. An empty page changes nothing.
                        if (mPage == 1) {
                            data.clear();
                            endLessOnScrollListener.previousTotal = 0;
                            endLessOnScrollListener.loading = true;
                        }
                        for (int i = 0; i < classListBeanData.size(); i++) {
                            data.add(classListBeanData.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void seterr(Throwable ex) {
                dismissProgressDialog();
                if (isCreat) {
                    gankSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Requests the next page when the last item comes into view, then waits until the item count
     * grows before it can request again.
     */
    public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Item count seen when the last load completed; reset to 0 with each page-1 reply.
         */
        private int previousTotal = 0;
        // 是否正在加载
        private boolean loading = true;
        private int visibleItemCount;
        private int totalItemCount;
        private int firstVisibleItem;
        private LinearLayoutManager mLinearLayoutManager;

        public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
            this.mLinearLayoutManager = linearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            // A load counts as finished once the item count rises above previousTotal. An empty or
            // failed page leaves the count unchanged, so loading stays true and no further page is
            // requested until a non-empty page-1 reply resets the counters.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: 20 items, 6 attached, first visible 14: 20 - 6 = 14 <= 14, so the next page
            // is requested.
            if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                // 到达最后一个item，去获取分页加载的数据
                mPage++;
                // mPage is the fragment's own counter, so numbering continues from wherever
                // refresh or a visibility change last reset it.
                onLoadMore(mPage);

                // Set right after the request so further scroll events do not ask for the same
                // page again.
                loading = true;
            }
        }

        public abstract void onLoadMore(int currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so late replies and visibility changes stop touching the views that unbind
        // is about to clear.
        isCreat = false;
        // The kept view's list gets a new paging listener with the next view.
        gankRecyclerView.removeOnScrollListener(endLessOnScrollListener);
        unbinder.unbind();
    }
}
