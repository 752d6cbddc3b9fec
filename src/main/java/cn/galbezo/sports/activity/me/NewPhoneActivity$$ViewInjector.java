/*
 * Binds NewPhoneActivity's two input fields and two buttons from a layout source and clears them
 * again. inject looks up each required id and casts it to the field's type. It attaches debounced
 * click listeners so that the get-code button calls getGetCode and the next button calls getNext,
 * neither of which receives the view. reset nulls all four fields, and the activity's countdown
 * handler checks buttonGetcode for null before touching it.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class NewPhoneActivity$$ViewInjector<T extends NewPhoneActivity> implements ButterKnife.Injector<T> {
  /**
   * When an id is missing, findRequiredView throws with the quoted field description, so a layout
   * lacking one of these ids fails here rather than leaving that field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.editText_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.editText_sms_code, "field 'editTextSmsCode'");
    target.editTextSmsCode = finder.castView(view, R.id.editText_sms_code, "field 'editTextSmsCode'");
    view = finder.findRequiredView(source, R.id.button_getcode, "field 'buttonGetcode' and method 'getGetCode'");
    target.buttonGetcode = finder.castView(view, R.id.button_getcode, "field 'buttonGetcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'getNext'");
    target.buttonNext = finder.castView(view, R.id.button_next, "field 'buttonNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getNext();
        }
      });
  }

  @Override public void reset(T target) {
    target.editTextPhone = null;
    target.editTextSmsCode = null;
    target.buttonGetcode = null;
    target.buttonNext = null;
  }
}
