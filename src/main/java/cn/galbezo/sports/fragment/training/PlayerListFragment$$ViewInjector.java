/*
 * Binds the player-list fragment's view fields to views found by id in a source, and sends clicks
 * on the three filter bars to siftType. inject looks up each view, casts it to the field's type
 * and stores it on the target. reset sets the same twelve fields back to null. Calling
 * ButterKnife.inject and ButterKnife.reset on the fragment reaches these two methods.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class PlayerListFragment$$ViewInjector<T extends PlayerListFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.textview_ball_type, "field 'textviewBallType'");
		target.textviewBallType = finder.castView(view, R.id.textview_ball_type, "field 'textviewBallType'");
		view = finder.findRequiredView(source, R.id.imageview_ball_type, "field 'imageviewBallType'");
		target.imageviewBallType = finder.castView(view, R.id.imageview_ball_type, "field 'imageviewBallType'");
		// The description names both the field and siftType because this one view backs the field
		// and also carries the click binding.
		view = finder.findRequiredView(source, R.id.linearlayout_ball_type, "field 'linearlayoutBallType' and method 'siftType'");
		target.linearlayoutBallType = finder.castView(view, R.id.linearlayout_ball_type, "field 'linearlayoutBallType'");
		// The debouncing listener collapses a rapid double tap into one call, so a single tap
		// cannot open and then close a filter window at once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.siftType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.textview_job, "field 'textviewJob'");
		target.textviewJob = finder.castView(view, R.id.textview_job, "field 'textviewJob'");
		view = finder.findRequiredView(source, R.id.imageView_job, "field 'imageViewJob'");
		target.imageViewJob = finder.castView(view, R.id.imageView_job, "field 'imageViewJob'");
		view = finder.findRequiredView(source, R.id.linearlayout_job, "field 'linearlayoutJob' and method 'siftType'");
		target.linearlayoutJob = finder.castView(view, R.id.linearlayout_job, "field 'linearlayoutJob'");
		// All three filter bars call the same siftType, which branches on the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.siftType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.textview_sex, "field 'textviewSex'");
		target.textviewSex = finder.castView(view, R.id.textview_sex, "field 'textviewSex'");
		view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
		target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
		view = finder.findRequiredView(source, R.id.linearlayout_sex, "field 'linearlayoutSex' and method 'siftType'");
		target.linearlayoutSex = finder.castView(view, R.id.linearlayout_sex, "field 'linearlayoutSex'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.siftType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
		target.linearlayoutTitle = finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
		view = finder.findRequiredView(source, R.id.imageView31, "field 'imageView31'");
		target.imageView31 = finder.castView(view, R.id.imageView31, "field 'imageView31'");
		view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
		target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
	}

	@Override
	public void reset(T target) {

		target.textviewBallType = null;
		target.imageviewBallType = null;
		target.linearlayoutBallType = null;
		target.textviewJob = null;
		target.imageViewJob = null;
		target.linearlayoutJob = null;
		target.textviewSex = null;
		target.imageViewSex = null;
		target.linearlayoutSex = null;
		target.linearlayoutTitle = null;
		target.imageView31 = null;
		target.refreshView = null;

	}

}
