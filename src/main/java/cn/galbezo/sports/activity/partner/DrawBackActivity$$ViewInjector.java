/*
 * Fills the seven view fields of a DrawBackActivity from its layout and clears them again. inject
 * looks up each view by its id in source through the finder's findRequiredView, then casts it to
 * the field's type with castView; reset sets the same seven fields back to null, so it belongs
 * after the activity stops using its views.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class DrawBackActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.DrawBackActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is paired with a cast of the same id, and the quoted field name is the label the
   * finder reports when the view is absent or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.radioButton_other, "field 'radioButtonOther'");
    target.radioButtonOther = finder.castView(view, R.id.radioButton_other, "field 'radioButtonOther'");
    view = finder.findRequiredView(source, R.id.editText_other_reason, "field 'editTextOtherReason'");
    target.editTextOtherReason = finder.castView(view, R.id.editText_other_reason, "field 'editTextOtherReason'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.textView_send, "field 'textViewSend'");
    target.textViewSend = finder.castView(view, R.id.textView_send, "field 'textViewSend'");
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds any of these views.
   */
  @Override public void reset(T target) {
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButtonOther = null;
    target.editTextOtherReason = null;
    target.radioGroup = null;
    target.textViewSend = null;
  }
}
