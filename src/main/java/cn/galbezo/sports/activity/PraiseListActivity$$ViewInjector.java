/*
 * Connects the layout's refresh_view to the activity's refreshView field during inject, and sets
 * that field back to null on reset; findRequiredView throws if the view is absent, naming the
 * field in its message.
 */
package cn.galbezo.sports.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class PraiseListActivity$$ViewInjector<T extends PraiseListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void reset(T target) {
    target.refreshView = null;
  }
}
