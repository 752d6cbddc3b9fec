/*
 * Binds the six views a ForgetPasswordFragment uses, found under a source view, and wires its two
 * click handlers. inject looks up each id with findRequiredView, which raises an error quoting the
 * description string if the id is missing, then casts the view into the matching field. The next
 * button and the back image each get a DebouncingOnClickListener that calls getSmsCode or back.
 * reset nulls the same six fields; the fragment calls it through ButterKnife.reset in
 * onDestroyView.
 */
package cn.galbezo.sports.login.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class ForgetPasswordFragment$$ViewInjector<T extends ForgetPasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    // The description names both the field and the click method, because this view feeds both and
    // the text appears in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'getSmsCode'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    // view still holds the next button here, so the listener is attached to it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getSmsCode();
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack' and method 'back'");
    target.imageviewBack = finder.castView(view, R.id.imageview_back, "field 'imageviewBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.imageview_quit, "field 'imageviewQuit'");
    target.imageviewQuit = finder.castView(view, R.id.imageview_quit, "field 'imageviewQuit'");
  }

  /**
   * Clears only the fields set in inject; the two click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.textviewUserName = null;
    target.edittextUsername = null;
    target.textviewNextBtn = null;
    target.imageviewBack = null;
    target.textviewTitle = null;
    target.imageviewQuit = null;
  }
}
