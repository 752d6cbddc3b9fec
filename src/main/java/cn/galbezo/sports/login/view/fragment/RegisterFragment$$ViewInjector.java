/*
 * Binds the registration screen's views into a RegisterFragment, wires their events to its
 * methods, and can unbind them again. inject looks up each view in source through the finder and
 * stores it in the matching field. The finder fails with the quoted description if a view is
 * missing or has the wrong type. It also attaches listeners that call back into the target. Both
 * text fields feed one target method, and three clickable views route to goNextStep, getNegotiate
 * and back. reset clears the same twelve fields inject assigns, while the listeners stay attached
 * to the views.
 */
package cn.galbezo.sports.login.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class RegisterFragment$$ViewInjector<T extends cn.galbezo.sports.login.view.fragment.RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup reuses the single view local. The quoted string only names the field in the
    // error thrown when the id is absent from source.
    view = finder.findRequiredView(source, R.id.imageview_username, "field 'imageviewUsername'");
    target.imageviewUsername = finder.castView(view, R.id.imageview_username, "field 'imageviewUsername'");
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = finder.castView(view, R.id.textview_username, "field 'textviewUsername'");
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername' and method 'afterTextChanged'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // The target's afterTextChanged runs from onTextChanged, once per edit. castParam casts the
      // CharSequence to Editable and throws if the text is not editable.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(
          finder.<android.text.Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      // This is left empty because forwarding already happens in onTextChanged, so the target
      // hears of each change only once.
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_password, "field 'imageviewPassword'");
    target.imageviewPassword = finder.castView(view, R.id.imageview_password, "field 'imageviewPassword'");
    // The password field gets its own watcher that forwards to the same afterTextChanged, so an
    // edit in either field re-evaluates both.
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword' and method 'afterTextChanged'");
    target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(
          finder.<android.text.Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'goNextStep'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable is posted
    // back to the main thread. As a result, a quick double tap calls goNextStep once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goNextStep();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_user_negotiate, "field 'textviewUserNegotiate' and method 'getNegotiate'");
    target.textviewUserNegotiate = finder.castView(view, R.id.textview_user_negotiate, "field 'textviewUserNegotiate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getNegotiate();
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_user_negotiate, "field 'linearLayoutUserNegotiate'");
    target.linearLayoutUserNegotiate = finder.castView(view, R.id.linearLayout_user_negotiate, "field 'linearLayoutUserNegotiate'");
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    // The back arrow is bound both as a field and as a click that calls target.back.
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
   * Only the view fields are nulled; the text watchers and click listeners set in inject still
   * hold references to the target.
   */
  @Override public void reset(T target) {
    target.imageviewUsername = null;
    target.textviewUsername = null;
    target.edittextUsername = null;
    target.imageviewPassword = null;
    target.edittextPassword = null;
    target.textviewNextBtn = null;
    target.textviewUserNegotiate = null;
    target.linearLayoutUserNegotiate = null;
    target.relativelayoutBackground = null;
    target.imageviewBack = null;
    target.textviewTitle = null;
    target.imageviewQuit = null;
  }
}
