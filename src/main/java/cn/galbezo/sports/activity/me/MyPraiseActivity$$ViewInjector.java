/*
 * Binds the MyPraiseActivity refreshView field to the PullToRefreshLayout with id refresh_view
 * through ButterKnife's required-view lookup, and sets the field back to null on reset.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class MyPraiseActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.MyPraiseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void reset(T target) {
    target.refreshView = null;
  }
}
