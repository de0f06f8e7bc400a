/*
 * Connects ChengJiJieGuoActivity's two annotated fields to views. The constructors look up the
 * list and the right-hand title text by id and throw if either is missing or has another type.
 * unbind clears both fields.
 */
package com.bradatia.www.newApp.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

public class ChengJiJieGuoActivity_ViewBinding implements Unbinder {
  private ChengJiJieGuoActivity target;

  @UiThread
  public ChengJiJieGuoActivity_ViewBinding(ChengJiJieGuoActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengJiJieGuoActivity_ViewBinding(ChengJiJieGuoActivity target, View source) {
    this.target = target;

    target.myZhengShuRecycler = Utils.findRequiredViewAsType(source, R.id.my_zheng_shu_recycler, "field 'myZhengShuRecycler'", ListView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengJiJieGuoActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZhengShuRecycler = null;
    target.tvCommonRight = null;
  }
}
