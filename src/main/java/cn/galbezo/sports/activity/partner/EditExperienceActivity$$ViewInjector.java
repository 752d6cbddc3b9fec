/*
 * Fills the four view fields of an EditExperienceActivity from its layout and clears them again.
 * inject finds each view by id in source with findRequiredView, then casts it to the field's type
 * through castView; reset nulls the same four fields, so it should run only once the activity has
 * stopped using its views.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class EditExperienceActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.EditExperienceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_content, "field 'editTextContent'");
    target.editTextContent = finder.castView(view, R.id.editText_content, "field 'editTextContent'");
    view = finder.findRequiredView(source, R.id.textView_control, "field 'textViewControl'");
    target.textViewControl = finder.castView(view, R.id.textView_control, "field 'textViewControl'");
    view = finder.findRequiredView(source, R.id.textView_confirm, "field 'textViewConfirm'");
    target.textViewConfirm = finder.castView(view, R.id.textView_confirm, "field 'textViewConfirm'");
    view = finder.findRequiredView(source, R.id.linearlayout_comment_content, "field 'linearlayoutCommentContent'");
    target.linearlayoutCommentContent = finder.castView(view, R.id.linearlayout_comment_content, "field 'linearlayoutCommentContent'");
  }

  /**
   * Mirrors inject field for field, releasing every reference it set.
   */
  @Override public void reset(T target) {
    target.editTextContent = null;
    target.textViewControl = null;
    target.textViewConfirm = null;
    target.linearlayoutCommentContent = null;
  }
}
