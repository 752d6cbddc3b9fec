/*
 * Binds the title indicator and view pager of the main compete fragment into its fields and nulls
 * them on reset, so the fragment holds no views after its view is destroyed.
 */
package cn.galbezo.sports.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.viewpagerindicator.TitlePageIndicator;

public class CompeteMainFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.home.CompeteMainFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required: a missing id or a view of another type throws instead of leaving
    // the field null.
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (TitlePageIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.mIndicator = null;
    target.mPager = null;
  }
}
