/*
 * Binds the location screen's views for ButterKnife. inject finds each required view in source by
 * its id and casts it into the matching field of the target activity. It also wires the search
 * row's click to searchCity through a debouncing listener. reset sets every bound field back to
 * null, so it belongs after inject, once the views are no longer used.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.SideBar;

public class LocationActivity$$ViewInjector<T extends LocationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.textview_city_name, "field 'textviewCityName'");
    target.textviewCityName = finder.castView(view, R.id.textview_city_name, "field 'textviewCityName'");
    view = finder.findRequiredView(source, R.id.linearLayout_search_city, "field 'linearLayoutSearchCity' and method 'searchCity'");
    target.linearLayoutSearchCity = finder.castView(view, R.id.linearLayout_search_city, "field 'linearLayoutSearchCity'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls searchCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.searchCity();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.toast_text, "field 'toastText'");
    target.toastText = finder.castView(view, R.id.toast_text, "field 'toastText'");
    view = finder.findRequiredView(source, R.id.sidebar_index, "field 'sidebarIndex'");
    target.sidebarIndex = finder.castView(view, R.id.sidebar_index, "field 'sidebarIndex'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.textviewCityName = null;
    target.linearLayoutSearchCity = null;
    target.imageView4 = null;
    target.toastText = null;
    target.sidebarIndex = null;
  }
}
