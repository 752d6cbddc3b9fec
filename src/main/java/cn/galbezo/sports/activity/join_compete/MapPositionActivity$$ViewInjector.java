/*
 * Binds MapPositionActivity's view fields to views looked up by id in the inflated layout, and
 * attaches the two click handlers that screen declares. inject finds each required view, casts it
 * to the field's widget type and stores it on the target; for the location button and the search
 * bar it also installs click listeners that call back into the activity. reset clears the same six
 * fields so the activity no longer holds references to its views.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

import com.baidu.mapapi.map.MapView;

public class MapPositionActivity$$ViewInjector<T extends MapPositionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the layout has no view
    // with this id, so a layout lacking any of these ids stops injection at that point.
    view = (View) finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = (View) finder.findRequiredView(source, R.id.listview_location, "field 'listviewLocation'");
    target.listviewLocation = (ListView) finder.castView(view, R.id.listview_location, "field 'listviewLocation'");
    view = (View) finder.findRequiredView(source, R.id.imageView_map_position, "field 'imageViewMapPosition' and method 'comeBack'");
    target.imageViewMapPosition = (ImageView) finder.castView(view, R.id.imageView_map_position, "field 'imageViewMapPosition'");
    // Butter Knife's debouncing listener drops a tap that arrives while a previous click is still
    // being dispatched, so a quick double tap recentres the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comeBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linearLayout_search, "field 'linearLayoutSearch' and method 'searchAddress'");
    target.linearLayoutSearch = (LinearLayout) finder.castView(view, R.id.linearLayout_search, "field 'linearLayoutSearch'");
    // The search bar opens the address search screen through searchAddress; debouncing keeps a
    // double tap from starting two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchAddress();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageView_upload, "field 'imageViewUpload'");
    target.imageViewUpload = (ImageView) finder.castView(view, R.id.imageView_upload, "field 'imageViewUpload'");
    view = (View) finder.findRequiredView(source, R.id.relativealayout_upload, "field 'relativealayoutUpload'");
    target.relativealayoutUpload = (RelativeLayout) finder.castView(view, R.id.relativealayout_upload, "field 'relativealayoutUpload'");
  }

  /**
   * Nulls every field that inject assigned; the activity must not touch these views after reset.
   */
  @Override public void reset(T target) {
    target.mMapView = null;
    target.listviewLocation = null;
    target.imageViewMapPosition = null;
    target.linearLayoutSearch = null;
    target.imageViewUpload = null;
    target.relativealayoutUpload = null;
  }
}
