/*
 * Binds the list fragment's pull-to-refresh list and empty-state layout from an inflated view into
 * its fields, and clears them again on reset; ButterKnife.inject calls inject and
 * ButterKnife.reset calls reset.
 */
package cn.galbezo.sports.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CompeteListFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.home.CompeteListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain both ids.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
    target.relativeLayoutNothing = (RelativeLayout) finder.castView(view, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.relativeLayoutNothing = null;
  }
}
