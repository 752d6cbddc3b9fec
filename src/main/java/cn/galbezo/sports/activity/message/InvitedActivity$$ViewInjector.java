/*
 * Binds the layout's list_view view to the activity's listview field when injecting, failing
 * through findRequiredView if the id is absent, and sets the field back to null on reset.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InvitedActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.InvitedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.list_view, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
