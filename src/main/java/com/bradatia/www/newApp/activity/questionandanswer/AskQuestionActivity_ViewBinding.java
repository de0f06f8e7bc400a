/*
 * Fills AskQuestionActivity's view fields and routes clicks from four of them to its single
 * onViewClicked. The constructor looks up each view under the source root, the window's decor view
 * by default. Utils raises an error naming the field when an id is missing or has the wrong type.
 * Clickable views are also kept in this object so unbind can detach their listeners. unbind nulls
 * the activity's fields and those listeners, and it can run only once per binding.
 */
package com.bradatia.www.newApp.activity.questionandanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradatia.www.zhiguo.R;

/**
 * Binds AskQuestionActivity's views and sends clicks on the type, the reward, submit and the back
 * icon to onViewClicked.
 */
public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private AskQuestionActivity target;

  private View askQuestionTypeView;
  private View askQuestionXuanshangView;
  private View askQuestionTijiaoView;
  private View ivCommonTitleBackView;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    // The description text is used only in the error raised when the id is not found under the
    // source.
    view = Utils.findRequiredView(source, R.id.ask_question_type, "field 'askQuestionType' and method 'onViewClicked'");
    target.askQuestionType = Utils.castView(view, R.id.ask_question_type, "field 'askQuestionType'", TextView.class);
    askQuestionTypeView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession. All four
    // views call the same onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, content and the character-count label get no listener, so they are bound as fields
    // only and not kept for unbind.
    target.askQuestionTitle = Utils.findRequiredViewAsType(source, R.id.ask_question_title, "field 'askQuestionTitle'", EditText.class);
    target.askQuestionContent = Utils.findRequiredViewAsType(source, R.id.ask_question_content, "field 'askQuestionContent'", EditText.class);
    target.askQuestionContentZishu = Utils.findRequiredViewAsType(source, R.id.ask_question_content_zishu, "field 'askQuestionContentZishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_question_xuanshang, "field 'askQuestionXuanshang' and method 'onViewClicked'");
    target.askQuestionXuanshang = Utils.castView(view, R.id.ask_question_xuanshang, "field 'askQuestionXuanshang'", TextView.class);
    askQuestionXuanshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_question_tijiao, "field 'askQuestionTijiao' and method 'onViewClicked'");
    target.askQuestionTijiao = Utils.castView(view, R.id.ask_question_tijiao, "field 'askQuestionTijiao'", TextView.class);
    askQuestionTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack' and method 'onViewClicked'");
    target.ivCommonTitleBack = Utils.castView(view, R.id.ivCommonTitleBack, "field 'ivCommonTitleBack'", ImageView.class);
    ivCommonTitleBackView = view;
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
    // Copied to a local before the field is cleared, so the activity's views can still be nulled
    // below.
    AskQuestionActivity target = this.target;
    // A second call fails here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.askQuestionType = null;
    target.askQuestionTitle = null;
    target.askQuestionContent = null;
    target.askQuestionContentZishu = null;
    target.askQuestionXuanshang = null;
    target.askQuestionTijiao = null;
    target.ivCommonTitleBack = null;

    // Each listener closes over the activity, so removing it stops the views from keeping the
    // activity reachable.
    askQuestionTypeView.setOnClickListener(null);
    askQuestionTypeView = null;
    askQuestionXuanshangView.setOnClickListener(null);
    askQuestionXuanshangView = null;
    askQuestionTijiaoView.setOnClickListener(null);
    askQuestionTijiaoView = null;
    ivCommonTitleBackView.setOnClickListener(null);
    ivCommonTitleBackView = null;
  }
}
