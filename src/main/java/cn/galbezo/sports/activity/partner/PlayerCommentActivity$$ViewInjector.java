/*
 * Binds the pull-to-refresh layout with id refresh_view into PlayerCommentActivity.refreshView,
 * and clears that field again on reset.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class PlayerCommentActivity$$ViewInjector<T extends PlayerCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // PullToRefreshLayout.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void reset(T target) {
    target.refreshView = null;
  }
}
