/*
 * Binds the forgot-password screen's views to ForgetPasswordActivity's fields and sends clicks on
 * the next button to getSmsCode. reset clears those fields again.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops injection with an error that quotes the description if the id is
    // absent from the layout. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'getSmsCode'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so one tap
    // starts one getSmsCode call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getSmsCode();
        }
      });
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.relativelayoutBackground = null;
    target.edittextUsername = null;
    target.textviewNextBtn = null;
  }
}
