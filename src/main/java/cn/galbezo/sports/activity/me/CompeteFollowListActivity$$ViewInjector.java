/*
 * Binds the list screen's pull-to-refresh list and its empty-state layout to the target's fields
 * by id, requiring both to exist; reset nulls both.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class CompeteFollowListActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.CompeteFollowListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.list_view, "field 'listview'");
    view = finder.findRequiredView(source, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
    target.relativeLayoutNothing = finder.castView(view, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
  }

  /**
   * Clearing both references leaves the target holding no views.
   */
  @Override public void reset(T target) {
    target.listview = null;
    target.relativeLayoutNothing = null;
  }
}
