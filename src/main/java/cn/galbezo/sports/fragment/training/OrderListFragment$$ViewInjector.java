/*
 * Binds the fragment's pull-to-refresh layout and swipe-menu list from an inflated view by
 * resource id, and reset clears both fields so the fragment no longer holds them.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.swipemenulistview.SwipeMenuListView;

public class OrderListFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.training.OrderListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's type; the quoted text
        // names the field in any error the finder raises.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.listview_content, "field 'listviewContent'");
        target.listviewContent = finder.castView(view, R.id.listview_content, "field 'listviewContent'");
    }

    @Override
    public void reset(T target) {
        target.refreshView = null;
        target.listviewContent = null;
    }
}
