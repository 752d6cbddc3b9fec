/*
 * Binds the MyJoinActivity list field to the view with id list_view through ButterKnife's
 * required-view lookup, which fails when that view is missing, and clears the field again on
 * reset.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyJoinActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.MyJoinActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'pullToRefreshListView'");
  }

  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
  }
}
