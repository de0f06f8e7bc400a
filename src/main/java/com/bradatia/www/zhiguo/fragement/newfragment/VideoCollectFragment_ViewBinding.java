/*
 * Connects VideoCollectFragment's RecyclerView field to the view with id
 * new_on_line_learn_fragment_recy in a given root, and clears it again on unbind.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

public class VideoCollectFragment_ViewBinding implements Unbinder {
  private VideoCollectFragment target;

  @UiThread
  public VideoCollectFragment_ViewBinding(VideoCollectFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.newOnLineLearnFragmentRecy = Utils.findRequiredViewAsType(source, R.id.new_on_line_learn_fragment_recy, "field 'newOnLineLearnFragmentRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectFragment target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newOnLineLearnFragmentRecy = null;
  }
}
