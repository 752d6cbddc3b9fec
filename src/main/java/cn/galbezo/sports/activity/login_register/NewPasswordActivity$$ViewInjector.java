/*
 * Binds the new-password screen's four views into NewPasswordActivity's fields and wires the
 * confirm button to its signIn method; reset clears the same fields again. Each view is looked up
 * as required, so a layout that lacks any of these ids fails while inject runs, and the quoted
 * field description appears in the error.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class NewPasswordActivity$$ViewInjector<T extends NewPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword'");
    target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
    view = finder.findRequiredView(source, R.id.imageview_password, "field 'imageviewPassword'");
    target.imageviewPassword = finder.castView(view, R.id.imageview_password, "field 'imageviewPassword'");
    // The description names both a field and a method because this one view is the bound field and
    // also the click source.
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'signIn'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    // The listener goes on the view just cast into textviewNextBtn, and the debouncing wrapper
    // collapses rapid repeat taps into a single signIn call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.signIn();
        }
      });
  }

  /**
   * Nulls every field that inject set, which drops the view references.
   */
  @Override public void reset(T target) {
    target.relativelayoutBackground = null;
    target.edittextPassword = null;
    target.imageviewPassword = null;
    target.textviewNextBtn = null;
  }
}
