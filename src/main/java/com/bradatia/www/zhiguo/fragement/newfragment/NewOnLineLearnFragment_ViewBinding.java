/*
 * Binds the grid RecyclerView of NewOnLineLearnFragment by id from the given root view and clears
 * that field again on unbind.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

public class NewOnLineLearnFragment_ViewBinding implements Unbinder {
  private NewOnLineLearnFragment target;

  @UiThread
  public NewOnLineLearnFragment_ViewBinding(NewOnLineLearnFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.newOnLineLearnFragmentRecy = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_fragment_recy, "field 'newOnLineLearnFragmentRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOnLineLearnFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newOnLineLearnFragmentRecy = null;
  }
}
