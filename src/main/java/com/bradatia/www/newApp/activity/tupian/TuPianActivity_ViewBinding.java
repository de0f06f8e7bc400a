/*
 * Connects TuPianActivity's annotated view fields to views in its layout and sends back-button
 * taps to onViewClicked. The constructor finds each required view by id under the given root,
 * which is the window's decor view when only the activity is passed. Each lookup carries a text
 * naming the field, so a missing id is reported by field. unbind reverses all of this: it clears
 * every field and detaches the click listener, and it can run only once.
 */
package com.bradatia.www.newApp.activity.tupian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

public class TuPianActivity_ViewBinding implements Unbinder {
  private TuPianActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivCommonTitleBackView;

  @UiThread
  public TuPianActivity_ViewBinding(TuPianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuPianActivity_ViewBinding(final TuPianActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    ivCommonTitleBackView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    target.tuPianLayout = Utils.findRequiredViewAsType(source, R.id.tu_pian_layout, "field 'tuPianLayout'", AutoRelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuPianActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.tuPianLayout = null;
    target.title = null;

    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
  }
}
