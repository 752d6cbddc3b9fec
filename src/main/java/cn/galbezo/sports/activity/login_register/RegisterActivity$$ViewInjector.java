/*
 * Binds RegisterActivity's view fields to the views of its layout and connects its two clickable
 * text views to handler methods. inject runs once the layout is set. It looks up each id in source
 * and casts the view to the field's declared type. For the next button and the agreement link it
 * also adds a click listener that forwards to goNextStep or getNegotiate. reset clears the five
 * fields again.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword'");
    target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'goNextStep'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // goNextStep once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goNextStep();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_user_negotiate, "field 'textviewUserNegotiate' and method 'getNegotiate'");
    target.textviewUserNegotiate = finder.castView(view, R.id.textview_user_negotiate, "field 'textviewUserNegotiate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getNegotiate();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on the views.
   */
  @Override public void reset(T target) {
    target.relativelayoutBackground = null;
    target.edittextUsername = null;
    target.edittextPassword = null;
    target.textviewNextBtn = null;
    target.textviewUserNegotiate = null;
  }
}
