/*
 * Binds the five title-bar views of SportsBaseActivity.ViewHolder by resource id, and unbinds them
 * again. inject fills each field; reset sets the same five fields back to null.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconTextView;

public class SportsBaseActivity$ViewHolder$$ViewInjector<T extends SportsBaseActivity.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView looks the id up in source, and castView converts the result
   * to the field's type. The quoted field name appears in the error raised when a view is missing
   * or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_left, "field 'imageviewLeft'");
    target.imageviewLeft = finder.castView(view, R.id.imageview_left, "field 'imageviewLeft'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.textview_rigth, "field 'textviewRigth'");
    target.textviewRigth = finder.castView(view, R.id.textview_rigth, "field 'textviewRigth'");
    view = finder.findRequiredView(source, R.id.layout_rigth, "field 'linearlayoutRigth'");
    target.linearlayoutRigth = finder.castView(view, R.id.layout_rigth, "field 'linearlayoutRigth'");
    view = finder.findRequiredView(source, R.id.imageview_rigth, "field 'imageviewRigth'");
    target.imageviewRigth = finder.castView(view, R.id.imageview_rigth, "field 'imageviewRigth'");
  }

  /**
   * Clears exactly the fields that inject sets, so the holder stops referring to the toolbar
   * views.
   */
  @Override public void reset(T target) {
    target.imageviewLeft = null;
    target.textviewTitle = null;
    target.textviewRigth = null;
    target.linearlayoutRigth = null;
    target.imageviewRigth = null;
  }
}
