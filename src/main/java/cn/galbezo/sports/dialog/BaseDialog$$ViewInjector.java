/*
 * Binds a BaseDialog's four layout views from their resource ids and clears them again. inject
 * looks up each required view in the given source, casts it to the field's type and stores it on
 * the target. reset drops the same fields.
 */
package cn.galbezo.sports.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class BaseDialog$$ViewInjector<T extends BaseDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView reports when the id is absent from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    target.linearlayoutTitle = (LinearLayout) finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_content, "field 'relativelayoutContent'");
    target.relativelayoutContent = (RelativeLayout) finder.castView(view, R.id.relativelayout_content, "field 'relativelayoutContent'");
    view = (View) finder.findRequiredView(source, R.id.linearLayout7, "field 'linearLayout7'");
    // No cast here, because the linearLayout7 field is declared as a plain View.
    target.linearLayout7 = view;
    view = (View) finder.findRequiredView(source, R.id.linearLayout_button, "field 'linearLayoutButton'");
    target.linearLayoutButton = (LinearLayout) finder.castView(view, R.id.linearLayout_button, "field 'linearLayoutButton'");
  }

  @Override public void reset(T target) {
    target.linearlayoutTitle = null;
    target.relativelayoutContent = null;
    target.linearLayout7 = null;
    target.linearLayoutButton = null;
  }
}
