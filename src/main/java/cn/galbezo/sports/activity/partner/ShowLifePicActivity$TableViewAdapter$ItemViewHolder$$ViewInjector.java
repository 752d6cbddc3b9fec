/*
 * Binds the picture and delete-icon image views of one grid cell into an ItemViewHolder, whose
 * constructor triggers this through ButterKnife.inject with the cell's root view.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ShowLifePicActivity$TableViewAdapter$ItemViewHolder$$ViewInjector<T extends ShowLifePicActivity.TableViewAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = (ImageView) finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
    // Both views are required, so the inflated item layout must contain both ids as ImageViews or
    // inject throws.
    view = finder.findRequiredView(source, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
    target.imageviewDeletePic = (ImageView) finder.castView(view, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
  }

  @Override public void reset(T target) {
    target.imageviewPic = null;
    target.imageviewDeletePic = null;
  }
}
