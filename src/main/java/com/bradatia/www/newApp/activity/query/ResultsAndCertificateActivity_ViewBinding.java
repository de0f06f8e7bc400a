/*
 * Binds ResultsAndCertificateActivity's six annotated fields to views under a root and routes
 * clicks on the back icon, the right-hand title text and the query button to its onViewClicked.
 * The constructor looks up each id and throws if the view is absent or has another type. It keeps
 * the three clickable views in its own fields so unbind can detach their listeners after clearing
 * the activity's references.
 */
package com.bradatia.www.newApp.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

public class ResultsAndCertificateActivity_ViewBinding implements Unbinder {
  private ResultsAndCertificateActivity target;

  /**
   * Held only so that unbind can remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View ivCommonTitleBackView;
  private View tvCommonRightView;
  private View chaxunView;

  @UiThread
  public ResultsAndCertificateActivity_ViewBinding(ResultsAndCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsAndCertificateActivity_ViewBinding(final ResultsAndCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message, naming both the field and the
    // method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    ivCommonTitleBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap on the query button does not start two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it only needs a typed lookup.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommonRight, "field 'tvCommonRight' and method 'onViewClicked'");
    target.tvCommonRight = Utils.castView(view, R.id.tvCommonRight, "field 'tvCommonRight'", TextView.class);
    tvCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputNameCard = Utils.findRequiredViewAsType(source, R.id.input_name_card, "field 'inputNameCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chaxun, "field 'chaxun' and method 'onViewClicked'");
    target.chaxun = Utils.castView(view, R.id.chaxun, "field 'chaxun'", Button.class);
    chaxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsAndCertificateActivity target = this.target;
    // Repeated unbinding throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonTitleBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.inputName = null;
    target.inputNameCard = null;
    target.chaxun = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
    chaxunView.setOnClickListener(null);
    chaxunView = null;
  }
}
