/*
 * When ButterKnife injects, finds the required view with id refresh_view in the source, casts it
 * to PullToRefreshLayout and stores it in refreshView; reset sets that field back to null.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class MyCollectActivity$$ViewInjector<T extends MyCollectActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void reset(T target) {
		target.refreshView = null;

	}

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;

		view = (View) finder.findRequiredView(source, R.id.refresh_view,
				"field 'refreshView'");
		target.refreshView = (PullToRefreshLayout) finder.castView(view,
				R.id.refresh_view, "field 'refreshView'");

	}
}
