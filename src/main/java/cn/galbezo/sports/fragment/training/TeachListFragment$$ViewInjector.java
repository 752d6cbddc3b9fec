/*
 * Binds and releases the refreshView field of a TeachListFragment. inject looks up the required
 * view with id refresh_view in the source and casts it to PullToRefreshLayout, and reset sets the
 * field back to null.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class TeachListFragment$$ViewInjector<T extends TeachListFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    @Override
    public void reset(T target) {
        target.refreshView = null;
    }
}
