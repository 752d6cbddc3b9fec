/*
 * Wires the EditMaterialActivity form to its layout. inject looks up each required view by id,
 * stores it in the activity field, and for clickable views attaches a click listener that calls
 * the named activity method. reset clears the fields again.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class EditMaterialActivity$$ViewInjector<T extends EditMaterialActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous listeners capture it and call its methods when clicked.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    // The description names both the field and the method, because this one view supplies the
    // field and triggers setHeadPortrait.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait' and method 'setHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    // DebouncingOnClickListener swallows rapid repeated clicks, so a double tap opens the picker
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setHeadPortrait(p0);
        }
      });
    // The avatar image and its caption share one handler, so tapping either one opens the same
    // picture chooser.
    view = finder.findRequiredView(source, R.id.textview_head_portrait, "field 'textviewHeadPortrait' and method 'setHeadPortrait'");
    target.textviewHeadPortrait = finder.castView(view, R.id.textview_head_portrait, "field 'textviewHeadPortrait'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setHeadPortrait(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edittext_nickname, "field 'edittextNickname'");
    target.edittextNickname = finder.castView(view, R.id.edittext_nickname, "field 'edittextNickname'");
    view = finder.findRequiredView(source, R.id.radiogroup_sex, "field 'radiogroupSex'");
    target.radiogroupSex = finder.castView(view, R.id.radiogroup_sex, "field 'radiogroupSex'");
    // The address text is both the city display and the trigger for the city picker.
    view = finder.findRequiredView(source, R.id.textview_context_address, "field 'textviewContextAddress' and method 'setCityInfo'");
    target.textviewContextAddress = finder.castView(view, R.id.textview_context_address, "field 'textviewContextAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setCityInfo(p0);
        }
      });
    // Two containers route to setBallType: this icon row and the relativelayout_ball_type wrapper
    // bound below.
    view = finder.findRequiredView(source, R.id.layout_ball_type, "field 'layoutBallType' and method 'setBallType'");
    target.layoutBallType = finder.castView(view, R.id.layout_ball_type, "field 'layoutBallType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBallType(p0);
        }
      });
    // The next button is the only way submitData is reached.
    view = finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'submitData'");
    target.textviewNextBtn = finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitData(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativelayout_ball_type, "field 'relativelayoutBallType' and method 'setBallType'");
    target.relativelayoutBallType = finder.castView(view, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBallType(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners set in inject stay attached to the views and
   * still hold the target.
   */
  @Override public void reset(T target) {
    target.relativelayoutBackground = null;
    target.imageviewHeadPortrait = null;
    target.textviewHeadPortrait = null;
    target.edittextNickname = null;
    target.radiogroupSex = null;
    target.textviewContextAddress = null;
    target.layoutBallType = null;
    target.textviewNextBtn = null;
    target.relativelayoutBallType = null;
  }
}
