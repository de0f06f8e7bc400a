/*
 * Stand-in for MaterialRefreshLayout (no registry serves that library): pull to refresh on the
 * support SwipeRefreshLayout. Loading more at the bottom is not offered; the app turns it off.
 */
package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MaterialRefreshLayout extends SwipeRefreshLayout {

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(MaterialRefreshLayout.this);
            }
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void setLoadMore(boolean loadMore) {
    }

    public void enableAutoRefreshLoadMore() {
    }
}
