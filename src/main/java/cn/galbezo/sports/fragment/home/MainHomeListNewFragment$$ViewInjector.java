/*
 * Binds the pull-to-refresh layout with id refresh_view into the listview field during inject, and
 * nulls that field again in reset.
 */
package cn.galbezo.sports.fragment.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.galbezo.sports.R;

public class MainHomeListNewFragment$$ViewInjector<T extends MainHomeListNewFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.refresh_view, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
