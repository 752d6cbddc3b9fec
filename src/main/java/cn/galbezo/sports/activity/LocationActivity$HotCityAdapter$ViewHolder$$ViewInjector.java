/*
 * Binds the hot-city row holder's single text view by id from the row view, and reset clears it
 * again; ViewHolder's constructor reaches this through ButterKnife.inject.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class LocationActivity$HotCityAdapter$ViewHolder$$ViewInjector<T extends LocationActivity.HotCityAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_location_address, "field 'textviewLocationAddress'");
    target.textviewLocationAddress = finder.castView(view, R.id.textview_location_address, "field 'textviewLocationAddress'");
  }

  @Override public void reset(T target) {
    target.textviewLocationAddress = null;
  }
}
