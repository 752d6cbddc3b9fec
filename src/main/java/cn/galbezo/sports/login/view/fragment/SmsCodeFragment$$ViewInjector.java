/*
 * Binds the SMS-code screen's views into an SmsCodeFragment and connects their events. Edits in
 * the code field go to afterTextChanged. Taps on the send-code text, the next button and the back
 * arrow go to startGetCode, clickSmsCodeNext and back. Every view is required, so a missing id or
 * wrong type makes inject fail with the quoted description. reset nulls the seven fields set here
 * and leaves the listeners in place.
 */
package cn.galbezo.sports.login.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class SmsCodeFragment$$ViewInjector<T extends cn.galbezo.sports.login.view.fragment.SmsCodeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.textview_sms_code, "field 'textviewSmsCode' and method 'startGetCode'");
    target.textviewSmsCode = finder.castView(view, R.id.textview_sms_code, "field 'textviewSmsCode'");
    // A programmatic performClick on this view also arrives here through the debouncing listener
    // and starts the code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.edittext_sms_code, "field 'edittextSmsCode' and method 'afterTextChanged'");
    target.edittextSmsCode = finder.castView(view, R.id.edittext_sms_code, "field 'edittextSmsCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // Forwarding from onTextChanged means the target's afterTextChanged runs during each edit;
      // castParam casts the CharSequence to Editable.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(
          finder.<android.text.Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'clickSmsCodeNext'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This is the only binding that passes the clicked view through, because
          // clickSmsCodeNext takes a View parameter.
          target.clickSmsCodeNext(p0);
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
   * Once these are null, the fragment's null checks on textviewSmsCode and textviewNextBtn matter,
   * because timer messages and server callbacks can arrive after reset.
   */
  @Override public void reset(T target) {
    target.textviewUserName = null;
    target.textviewSmsCode = null;
    target.edittextSmsCode = null;
    target.textviewNextBtn = null;
    target.imageviewBack = null;
    target.textviewTitle = null;
    target.imageviewQuit = null;
  }
}
