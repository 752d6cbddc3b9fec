/*
 * Binds three views of PlayerMapActivity's layout to its fields. inject looks up each id in source
 * and casts the view to the field's type, and reset clears the same fields again. The activity's
 * ButterKnife.inject(this) call is what runs inject, once its layout has been set.
 */
package cn.galbezo.sports.activity.partner;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.baidu.mapapi.map.MapView;
import com.pulltorefresh.lib.PullableRecyclerView;

public class PlayerMapActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.PlayerMapActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id here must exist in the
    // layout. The quoted text only names the field in the error raised when a view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.viewpage_detial, "field 'viewpageDetial'");
    target.viewpageDetial = finder.castView(view, R.id.viewpage_detial, "field 'viewpageDetial'");
    view = finder.findRequiredView(source, R.id.pullableRecylerView, "field 'pullableRecylerView'");
    target.pullableRecylerView = finder.castView(view, R.id.pullableRecylerView, "field 'pullableRecylerView'");
  }

  @Override public void reset(T target) {
    target.mMapView = null;
    target.viewpageDetial = null;
    target.pullableRecylerView = null;
  }
}
