/*
 * Binds the list_view view of the activity's layout to its listView field as a
 * PullToRefreshListView when ButterKnife.inject runs, and sets that field back to null on reset.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InteractionMessageActivity$$ViewInjector<T extends InteractionMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
