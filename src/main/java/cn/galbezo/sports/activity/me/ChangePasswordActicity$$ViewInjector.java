/*
 * Binds the four password-screen views onto a ChangePasswordActicity and wires the commit button
 * to resetPwd; reset nulls the same four fields.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class ChangePasswordActicity$$ViewInjector<T extends ChangePasswordActicity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of the four ids fails here, with the field
   * name in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_old_pwd, "field 'editTextOldPwd'");
    target.editTextOldPwd = finder.castView(view, R.id.editText_old_pwd, "field 'editTextOldPwd'");
    view = finder.findRequiredView(source, R.id.editText_reset_pwd, "field 'editTextResetPwd'");
    target.editTextResetPwd = finder.castView(view, R.id.editText_reset_pwd, "field 'editTextResetPwd'");
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'resetPwd'");
    target.buttonCommit = finder.castView(view, R.id.button_commit, "field 'buttonCommit'");
    // Clicks on the commit button are debounced before calling resetPwd, which takes no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.resetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.editText_new_pwd, "field 'editTextNewPwd'");
    target.editTextNewPwd = finder.castView(view, R.id.editText_new_pwd, "field 'editTextNewPwd'");
  }

  @Override public void reset(T target) {
    target.editTextOldPwd = null;
    target.editTextResetPwd = null;
    target.buttonCommit = null;
    target.editTextNewPwd = null;
  }
}
