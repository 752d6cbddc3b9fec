/*
 * Fills the seven title-bar fields of IdeaDetailActivity.TitleViewHolder from an inflated toolbar
 * view, which the holder's constructor passes in through ButterKnife.inject. inject resolves each
 * id against that source view and casts the result to the field's type. reset sets the same fields
 * back to null.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaDetailActivity$TitleViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.home.IdeaDetailActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a toolbar layout without one of these ids throws during binding, and
   * the holder's fields are filled once its constructor returns. The quoted field names appear
   * only in those error messages.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
    target.imageviewLocation = finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    target.linearlayoutLocation = finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    target.linearlayoutTitle = finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    view = finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
    target.textviewSift = finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
    view = finder.findRequiredView(source, R.id.imageview_rigth, "field 'imageviewRigth'");
    target.imageviewRigth = finder.castView(view, R.id.imageview_rigth, "field 'imageviewRigth'");
  }

  /**
   * Clears every field that inject set, dropping the holder's references to the toolbar views.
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
