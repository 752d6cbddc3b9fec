/*
 * Adds the single picture to the common post binding. The superclass binds the shared post views
 * first and then imageview_pic is bound. reset clears both in the same order.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdvAdapter$SingleViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.SingleViewHolder> extends IdeaListNewAdvAdapter$BaseIdeaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.imageviewPic = null;
  }
}
