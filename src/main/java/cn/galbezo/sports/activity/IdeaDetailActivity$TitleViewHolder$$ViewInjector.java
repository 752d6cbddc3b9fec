/*
 * Binds the seven toolbar views of IdeaDetailActivity.TitleViewHolder to the holder's fields: the
 * back area and icon, location text, title text and container, side label, and right-hand image.
 * TitleViewHolder's constructor calls ButterKnife.inject with the inflated toolbar as source, and
 * that call reaches inject here. Each id is found with findRequiredView and cast to the field's
 * declared type, so an absent or mistyped view ends binding with an error. reset clears the same
 * seven fields.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaDetailActivity$TitleViewHolder$$ViewInjector<T extends IdeaDetailActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Field names in the description strings must match the holder's field names exactly, including
   * imageviewRigth, because errors are reported under these names.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
    target.imageviewLocation = (ImageView) finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = (TextView) finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    target.linearlayoutLocation = (LinearLayout) finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = (TextView) finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    target.linearlayoutTitle = (LinearLayout) finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    view = finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
    target.textviewSift = (TextView) finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
    view = finder.findRequiredView(source, R.id.imageview_rigth, "field 'imageviewRigth'");
    target.imageviewRigth = (ImageView) finder.castView(view, R.id.imageview_rigth, "field 'imageviewRigth'");
  }

  /**
   * Nulls each field that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.imageviewLocation = null;
    target.textviewLocation = null;
    target.linearlayoutLocation = null;
    target.textviewTitle = null;
    target.linearlayoutTitle = null;
    target.textviewSift = null;
    target.imageviewRigth = null;
  }
}
