/*
 * Binds AboutActivity's three menu rows, version label and agreement link to its fields. It wires
 * the three rows to doAbout and the link to goNegotiate, and reset sets every bound field back to
 * null.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the message names both the field and the
    // click method, so a missing row is reported clearly.
    view = (View) finder.findRequiredView(source, R.id.linearlayout_function_introduce, "field 'linearlayoutFunctionIntroduce' and method 'doAbout'");
    target.linearlayoutFunctionIntroduce = (LinearLayout) finder.castView(view, R.id.linearlayout_function_introduce, "field 'linearlayoutFunctionIntroduce'");
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAbout(p0);
      }
    });
    // The help and grade rows share doAbout with the introduction row, which tells them apart by
    // the view id.
    view = (View) finder.findRequiredView(source, R.id.linearlayout_help, "field 'linearlayoutHelp' and method 'doAbout'");
    target.linearlayoutHelp = (LinearLayout) finder.castView(view, R.id.linearlayout_help, "field 'linearlayoutHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAbout(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linearlayout_grade, "field 'linearlayoutGrade' and method 'doAbout'");
    target.linearlayoutGrade = (LinearLayout) finder.castView(view, R.id.linearlayout_grade, "field 'linearlayoutGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doAbout(p0);
      }
    });
    // The version label is only bound to its field and has no click handler.
    view = (View) finder.findRequiredView(source, R.id.textView_versions, "field 'textViewVersions'");
    target.textViewVersions = (TextView) finder.castView(view, R.id.textView_versions, "field 'textViewVersions'");
    view = (View) finder.findRequiredView(source, R.id.textview_user_negotiate, "field 'textviewUserNegotiate' and method 'goNegotiate'");
    target.textviewUserNegotiate = (TextView) finder.castView(view, R.id.textview_user_negotiate, "field 'textviewUserNegotiate'");
    // goNegotiate takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goNegotiate();
      }
    });
  }

  /**
   * Only the fields are set back to null; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.linearlayoutFunctionIntroduce = null;
    target.linearlayoutHelp = null;
    target.linearlayoutGrade = null;
    target.textViewVersions = null;
    target.textviewUserNegotiate = null;
  }
}
