/*
 * Binds the three views of EditSignActivity's layout to its fields and clears them again. inject
 * looks up each view by resource id through the finder, which fails with the quoted field name if
 * the id is absent, then casts it to the field's type; reset sets the same three fields back to
 * null.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class EditSignActivity$$ViewInjector<T extends EditSignActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.editText_content, "field 'editTextContent'");
    target.editTextContent = (EditText) finder.castView(view, R.id.editText_content, "field 'editTextContent'");
    view = (View) finder.findRequiredView(source, R.id.textView_control, "field 'textViewControl'");
    target.textViewControl = (TextView) finder.castView(view, R.id.textView_control, "field 'textViewControl'");
    view = (View) finder.findRequiredView(source, R.id.textView_confirm, "field 'textViewConfirm'");
    target.textViewConfirm = (TextView) finder.castView(view, R.id.textView_confirm, "field 'textViewConfirm'");
  }

  /**
   * Called once the views are no longer needed, so the activity stops holding references to them.
   */
  @Override public void reset(T target) {
    target.editTextContent = null;
    target.textViewControl = null;
    target.textViewConfirm = null;
  }
}
