/*
 * Binds the change-phone screen's views to the target's fields and wires two of them to click
 * handlers. inject looks up each id with findRequiredView, casts it to the field's type with
 * castView and stores it on the target. The SMS-code and next buttons also get a debouncing
 * listener that calls getGetCode or getNext. reset nulls the same four fields so the target keeps
 * no view references.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class ChangePhoneActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.ChangePhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_sms_code, "field 'editTextSmsCode'");
    target.editTextSmsCode = finder.castView(view, R.id.editText_sms_code, "field 'editTextSmsCode'");
    view = finder.findRequiredView(source, R.id.button_getcode, "field 'buttonGetcode' and method 'getGetCode'");
    target.buttonGetcode = finder.castView(view, R.id.button_getcode, "field 'buttonGetcode'");
    // The listener goes on the view just stored in buttonGetcode, before the view variable is
    // reused for the next lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'getNext'");
    target.buttonNext = finder.castView(view, R.id.button_next, "field 'buttonNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getNext();
        }
      });
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textView_phone, "field 'textViewPhone'");
  }

  @Override public void reset(T target) {
    target.editTextSmsCode = null;
    target.buttonGetcode = null;
    target.buttonNext = null;
    target.textViewPhone = null;
  }
}
