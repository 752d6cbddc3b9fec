/*
 * Binds the two image views of one cell in the picture table: the picture itself and a delete
 * icon. Unlike the row injectors, it extends no other injector. ItemViewHolder's constructor
 * triggers it, and TableViewAdapter.getView uses the fields it sets.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdapter$TableViewAdapter$ItemViewHolder$$ViewInjector<T extends cn.galbezo.sports.adapter.IdeaListNewAdapter.TableViewAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Uses the same id name as the single-picture row, but here the lookup runs inside an
    // item_send_idea cell, not inside a feed row.
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
    // The delete icon must be present for the required lookup to succeed, even though getView
    // always hides it.
    view = finder.findRequiredView(source, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
    target.imageviewDeletePic = finder.castView(view, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
  }

  @Override public void reset(T target) {
    target.imageviewPic = null;
    target.imageviewDeletePic = null;
  }
}
