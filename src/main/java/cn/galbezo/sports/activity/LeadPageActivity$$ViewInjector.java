/*
 * Binds LeadPageActivity's view fields for ButterKnife: inject looks up the pager and indicator by
 * id and casts them onto the target, and reset sets both fields back to null.
 */
package cn.galbezo.sports.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.viewpagerindicator.CirclePageIndicator;

public class LeadPageActivity$$ViewInjector<T extends LeadPageActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the layout lacks this id, so the layout must contain both views.
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
