/*
 * Binds the view with id refresh_view to the target fragment's refreshLayout field on inject, and
 * nulls that field on reset, which MyIdeaFragment reaches through ButterKnife.reset in
 * onDestroyView.
 */
package cn.galbezo.sports.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class MyIdeaFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.me.MyIdeaFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.refreshLayout = null;
  }
}
