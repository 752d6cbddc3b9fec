/*
 * Binds SystemMessageActivity's listview field to the view with id list_view when ButterKnife
 * injects the activity, and sets it back to null on reset; findRequiredView fails when that view
 * is absent.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SystemMessageActivity$$ViewInjector<T extends SystemMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
