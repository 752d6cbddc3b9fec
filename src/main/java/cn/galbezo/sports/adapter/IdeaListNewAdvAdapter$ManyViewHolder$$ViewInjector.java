/*
 * Adds the picture grid to the common post binding. inject lets the superclass bind the shared
 * post views first and then binds tableview_pics. reset clears them in the same order.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdvAdapter$ManyViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.ManyViewHolder> extends IdeaListNewAdvAdapter$BaseIdeaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tableview_pics, "field 'tableviewPics'");
    target.tableviewPics = finder.castView(view, R.id.tableview_pics, "field 'tableviewPics'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tableviewPics = null;
  }
}
