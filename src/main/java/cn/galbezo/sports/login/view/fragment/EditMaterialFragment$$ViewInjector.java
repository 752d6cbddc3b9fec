/*
 * Binds each widget of the profile-editing layout to the matching field of an EditMaterialFragment
 * and attaches click handlers to its methods, then undoes the field bindings. inject looks up
 * every id in source through the Finder, casts the view into the target's field and, for clickable
 * ids, attaches a debouncing listener that forwards to a target method. reset nulls the same
 * fields. inject must run before the fragment touches any bound field. reset belongs after the
 * view hierarchy is gone, so the fragment keeps no widget references.
 */
package cn.galbezo.sports.login.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * The type parameter lets one injector serve EditMaterialFragment and any subclass, since every
 * field and method is reached through T.
 */
public class EditMaterialFragment$$ViewInjector<T extends EditMaterialFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root searched for ids, and finder decides how ids are looked up in it. A single
   * local view is reused for each lookup, so every listener must be attached right after its own
   * findRequiredView and before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source. The description names the field
    // and method, so the failure message points at the binding that broke.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait' and method 'setHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
    // setHeadPortrait twice. The anonymous listener captures target, which is why the parameter is
    // final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setHeadPortrait(p0);
        }
      });
    // The portrait image and its caption both call setHeadPortrait, so tapping either one opens
    // the picture chooser.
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
    // The nickname and sex widgets get fields only. The fragment adds its own text-change and
    // checked-change listeners to edittextNickname and radiogroupSex after inject returns.
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.edittext_nickname, "field 'edittextNickname'");
    target.edittextNickname = finder.castView(view, R.id.edittext_nickname, "field 'edittextNickname'");
    view = finder.findRequiredView(source, R.id.relativelayout_nickname, "field 'relativelayoutNickname'");
    target.relativelayoutNickname = finder.castView(view, R.id.relativelayout_nickname, "field 'relativelayoutNickname'");
    view = finder.findRequiredView(source, R.id.textview_sex, "field 'textviewSex'");
    target.textviewSex = finder.castView(view, R.id.textview_sex, "field 'textviewSex'");
    view = finder.findRequiredView(source, R.id.radiogroup_man, "field 'radiogroupMan'");
    target.radiogroupMan = finder.castView(view, R.id.radiogroup_man, "field 'radiogroupMan'");
    view = finder.findRequiredView(source, R.id.radiogroup_weman, "field 'radiogroupWeman'");
    target.radiogroupWeman = finder.castView(view, R.id.radiogroup_weman, "field 'radiogroupWeman'");
    view = finder.findRequiredView(source, R.id.radiogroup_sex, "field 'radiogroupSex'");
    target.radiogroupSex = finder.castView(view, R.id.radiogroup_sex, "field 'radiogroupSex'");
    view = finder.findRequiredView(source, R.id.relativelayout_sex, "field 'relativelayoutSex'");
    target.relativelayoutSex = finder.castView(view, R.id.relativelayout_sex, "field 'relativelayoutSex'");
    view = finder.findRequiredView(source, R.id.textview_address, "field 'textviewAddress'");
    target.textviewAddress = finder.castView(view, R.id.textview_address, "field 'textviewAddress'");
    // Only the address value text is clickable. The row around it, relativelayout_address, is
    // bound below without a listener.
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
    view = finder.findRequiredView(source, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    target.relativelayoutAddress = finder.castView(view, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    view = finder.findRequiredView(source, R.id.textview_ball_type, "field 'textviewBallType'");
    target.textviewBallType = finder.castView(view, R.id.textview_ball_type, "field 'textviewBallType'");
    // The ball-type icon container and the row holding it both route to setBallType.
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
    // The next button starts validation and registration through submitData.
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
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    // back() takes no argument, so the clicked view p0 is dropped here.
    view = finder.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack' and method 'back'");
    target.imageviewBack = finder.castView(view, R.id.imageview_back, "field 'imageviewBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    // The quit icon gets a field but no listener. The fragment hides it right after injection.
    view = finder.findRequiredView(source, R.id.imageview_quit, "field 'imageviewQuit'");
    target.imageviewQuit = finder.castView(view, R.id.imageview_quit, "field 'imageviewQuit'");
  }

  /**
   * Nulls exactly the fields assigned in inject, so nothing refers to destroyed widgets. Click
   * listeners stay attached to the views and are not removed here.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textviewHeadPortrait = null;
    target.textviewNickname = null;
    target.edittextNickname = null;
    target.relativelayoutNickname = null;
    target.textviewSex = null;
    target.radiogroupMan = null;
    target.radiogroupWeman = null;
    target.radiogroupSex = null;
    target.relativelayoutSex = null;
    target.textviewAddress = null;
    target.textviewContextAddress = null;
    target.relativelayoutAddress = null;
    target.textviewBallType = null;
    target.layoutBallType = null;
    target.relativelayoutBallType = null;
    target.textviewNextBtn = null;
    target.relativelayoutBackground = null;
    target.imageviewBack = null;
    target.textviewTitle = null;
    target.imageviewQuit = null;
  }
}
