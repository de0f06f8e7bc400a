/*
 * Binds the views of a new_f2_secondf to its fields from a source view, and wires four clickable
 * views to the target's handlers through DebouncingOnClickListener, which ignores further clicks
 * until the main thread has re-enabled it after the first. The constructor does all binding at
 * once and keeps the four clickable views so unbind can detach their listeners. unbind is meant to
 * run once: it nulls every bound field on the target and the kept views, and a second call throws
 * IllegalStateException.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.view.BadgeView;
import com.cjj.MaterialRefreshLayout;

/**
 * Binds the course list's views; the three header layouts go to onViewClicked(View), the service
 * button to onViewClicked().
 */
public class new_f2_secondf_ViewBinding implements Unbinder {
  private new_f2_secondf target;

  private View headPopLayout1View;
  private View headPopLayout2View;
  private View headPopLayout3View;
  private View kefulayoutView;

  @UiThread
  public new_f2_secondf_ViewBinding(final new_f2_secondf target, View source) {
    this.target = target;

    // view is reused for each clickable view: found, cast into the target field, kept in its own
    // field here, then given a listener.
    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.headPopText1 = Utils.findRequiredViewAsType(source, R.id.head_pop_text1, "field 'headPopText1'", TextView.class);
    target.headPopText2 = Utils.findRequiredViewAsType(source, R.id.head_pop_text2, "field 'headPopText2'", TextView.class);
    target.headPopText3 = Utils.findRequiredViewAsType(source, R.id.head_pop_text3, "field 'headPopText3'", TextView.class);
    target.newF2SecondfRv = Utils.findRequiredViewAsType(source, R.id.new_f2_secondf_rv, "field 'newF2SecondfRv'", ListView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialrefreshlayout, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    // Finding and casting are split so the uncast view can be kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.head_pop_layout1, "field 'headPopLayout1' and method 'onViewClicked'");
    target.headPopLayout1 = Utils.castView(view, R.id.head_pop_layout1, "field 'headPopLayout1'", PercentRelativeLayout.class);
    headPopLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pop_layout2, "field 'headPopLayout2' and method 'onViewClicked'");
    target.headPopLayout2 = Utils.castView(view, R.id.head_pop_layout2, "field 'headPopLayout2'", PercentRelativeLayout.class);
    headPopLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pop_layout3, "field 'headPopLayout3' and method 'onViewClicked'");
    target.headPopLayout3 = Utils.castView(view, R.id.head_pop_layout3, "field 'headPopLayout3'", PercentRelativeLayout.class);
    headPopLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is bound as a plain View with no cast, so any view type works under that id.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The badge is looked up under the ivRight id, so the layout must put a BadgeView there.
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'badgeView'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.layout_kefu, "field 'kefulayout' and method 'onViewClicked'");
    target.kefulayout = Utils.castView(view, R.id.layout_kefu, "field 'kefulayout'", ImageView.class);
    kefulayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no view argument, unlike the one the header layouts share.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    new_f2_secondf target = this.target;
    // Clearing target first makes a second unbind stop here instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPopText1 = null;
    target.headPopText2 = null;
    target.headPopText3 = null;
    target.newF2SecondfRv = null;
    target.materialRefreshLayout = null;
    target.headPopLayout1 = null;
    target.headPopLayout2 = null;
    target.headPopLayout3 = null;
    target.line1 = null;
    target.badgeView = null;
    target.kefulayout = null;

    // Listeners are removed through the kept views, not the target's fields, which were just
    // nulled; this drops the references from the views back to the target.
    headPopLayout1View.setOnClickListener(null);
    headPopLayout1View = null;
    headPopLayout2View.setOnClickListener(null);
    headPopLayout2View = null;
    headPopLayout3View.setOnClickListener(null);
    headPopLayout3View = null;
    kefulayoutView.setOnClickListener(null);
    kefulayoutView = null;
  }
}
