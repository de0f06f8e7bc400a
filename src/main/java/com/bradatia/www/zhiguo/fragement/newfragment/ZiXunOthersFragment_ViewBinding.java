/*
 * Connects ZiXunOthersFragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * gank_recycler_view and gank_swipe_refresh_layout in a given root, and clears both on unbind.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

public class ZiXunOthersFragment_ViewBinding implements Unbinder {
  private ZiXunOthersFragment target;

  @UiThread
  public ZiXunOthersFragment_ViewBinding(ZiXunOthersFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is missing or of another
    // type.
    target.gankRecyclerView = Utils.findRequiredViewAsType(source, R.id.gank_recycler_view, "field 'gankRecyclerView'", RecyclerView.class);
    target.gankSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gank_swipe_refresh_layout, "field 'gankSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunOthersFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gankRecyclerView = null;
    target.gankSwipeRefreshLayout = null;
  }
}
