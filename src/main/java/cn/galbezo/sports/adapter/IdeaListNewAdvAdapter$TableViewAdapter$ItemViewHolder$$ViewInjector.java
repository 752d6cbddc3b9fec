/*
 * Binds the picture and the delete badge of one tile in the multi-picture grid onto its
 * ItemViewHolder, which is a plain object and not a RecyclerView holder. Both lookups are
 * required, and reset nulls both fields.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdvAdapter$TableViewAdapter$ItemViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.TableViewAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
    view = finder.findRequiredView(source, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
    target.imageviewDeletePic = finder.castView(view, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
  }

  @Override public void reset(T target) {
    target.imageviewPic = null;
    target.imageviewDeletePic = null;
  }
}
