/*
 * Fills the title-bar fields of a ChatActivity.TitleViewHolder from a root view. inject finds each
 * of eight required views by id in source, casts it into the holder's field and fails at the first
 * id that is absent. reset sets the same eight fields back to null. No listeners are attached
 * here, so the holder only exposes the views for the activity to change.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ChatActivity$TitleViewHolder$$ViewInjector<T extends ChatActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order, and any error from findRequiredView names the field whose id was
   * missing.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.textview_badge, "field 'textviewBadge'");
    target.textviewBadge = finder.castView(view, R.id.textview_badge, "field 'textviewBadge'");
  }

  /**
   * Only drops the references; the views keep whatever state the activity gave them.
   */
  public void reset(T target) {
    target.imageviewLocation = null;
    target.textviewLocation = null;
    target.linearlayoutLocation = null;
    target.textviewTitle = null;
    target.linearlayoutTitle = null;
    target.textviewSift = null;
    target.imageviewRigth = null;
    target.textviewBadge = null;
  }
}
