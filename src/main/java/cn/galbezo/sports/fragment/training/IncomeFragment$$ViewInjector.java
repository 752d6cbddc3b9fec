/*
 * Binds the income list's swipe-menu list and pull-to-refresh layout into IncomeFragment. Both ids
 * are required, and reset nulls the two fields after the view is destroyed.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.swipemenulistview.SwipeMenuListView;

public class IncomeFragment$$ViewInjector<T extends IncomeFragment> implements ButterKnife.Injector<T> {
    /**
     * Each view is cast to the field's declared type, so a layout with a different widget class
     * for either id fails at castView.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listview_content, "field 'listviewContent'");
        target.listviewContent = (SwipeMenuListView) finder.castView(view, R.id.listview_content, "field 'listviewContent'");
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    @Override public void reset(T target) {
        target.listviewContent = null;
        target.refreshView = null;
    }
}
