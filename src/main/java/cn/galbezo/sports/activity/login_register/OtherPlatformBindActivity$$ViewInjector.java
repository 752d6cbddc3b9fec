/*
 * Binds the SMS-code screen's five views into OtherPlatformBindActivity and wires two click
 * handlers: the code text view calls startGetCode and the next button calls clickSmsCodeNext.
 * Every lookup is required, so a layout that lacks one of these ids fails during inject. reset
 * nulls all five fields again.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class OtherPlatformBindActivity$$ViewInjector<T extends OtherPlatformBindActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.textview_sms_code, "field 'textviewSmsCode' and method 'startGetCode'");
    target.textviewSmsCode = finder.castView(view, R.id.textview_sms_code, "field 'textviewSmsCode'");
    // This listener belongs to the sms-code view. It also runs when performClick is called, and
    // the activity's onCreate uses that to request the first code.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'clickSmsCodeNext'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Unlike the other handler, this one forwards the clicked view, because clickSmsCodeNext
          // declares a View parameter.
          target.clickSmsCodeNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edittext_sms_code, "field 'edittextSmsCode'");
    target.edittextSmsCode = finder.castView(view, R.id.edittext_sms_code, "field 'edittextSmsCode'");
  }

  @Override public void reset(T target) {
    target.relativelayoutBackground = null;
    target.textviewUserName = null;
    target.textviewSmsCode = null;
    target.textviewNextBtn = null;
    target.edittextSmsCode = null;
  }
}
