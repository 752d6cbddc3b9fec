/*
 * Binds the single-picture row holder: super.inject first fills the shared row fields, then the
 * one picture view is bound. reset clears it in the same order.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdapter$SingleViewHolder$$ViewInjector<T extends cn.galbezo.sports.adapter.IdeaListNewAdapter.SingleViewHolder> extends IdeaListNewAdapter$BaseViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // imageview_pic must be in item_idea_list_single, which is inflated for rows with zero or one
    // picture.
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.imageviewPic = null;
  }
}
