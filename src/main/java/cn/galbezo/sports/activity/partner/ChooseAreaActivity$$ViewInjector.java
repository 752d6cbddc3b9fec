/*
 * Binds the activity's hot-area grid field to its view by id when the activity is injected, and
 * clears it on reset. findRequiredView throws if the view is absent, and castView fails on a type
 * mismatch.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.TableView;

public class ChooseAreaActivity$$ViewInjector<T extends ChooseAreaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gridlayout_hot_city, "field 'gridlayoutHotCity'");
    target.gridlayoutHotCity = (TableView) finder.castView(view, R.id.gridlayout_hot_city, "field 'gridlayoutHotCity'");
  }

  @Override public void reset(T target) {
    target.gridlayoutHotCity = null;
  }
}
