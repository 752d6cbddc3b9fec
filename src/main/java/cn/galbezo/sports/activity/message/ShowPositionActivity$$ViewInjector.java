/*
 * Binds the map, the position button and label, the icon, the search bar and the upload panel of
 * the shared map layout into ShowPositionActivity's fields. reset nulls the same six fields. No
 * click handlers are wired here, so target does not need to be final.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.baidu.mapapi.map.MapView;

public class ShowPositionActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.ShowPositionActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id and cast to its field type. The description string names the field,
   * so a missing id or a wrong type can be reported against it.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.imageView_map_position, "field 'imageViewMapPosition'");
    target.imageViewMapPosition = finder.castView(view, R.id.imageView_map_position, "field 'imageViewMapPosition'");
    view = finder.findRequiredView(source, R.id.imageView_icon, "field 'imageViewIcon'");
    target.imageViewIcon = finder.castView(view, R.id.imageView_icon, "field 'imageViewIcon'");
    view = finder.findRequiredView(source, R.id.linearLayout_search, "field 'linearLayoutSearch'");
    target.linearLayoutSearch = finder.castView(view, R.id.linearLayout_search, "field 'linearLayoutSearch'");
    view = finder.findRequiredView(source, R.id.relativealayout_upload, "field 'relativealayoutUpload'");
    target.relativealayoutUpload = finder.castView(view, R.id.relativealayout_upload, "field 'relativealayoutUpload'");
    view = finder.findRequiredView(source, R.id.textView_map_position, "field 'textViewMapPosition'");
    target.textViewMapPosition = finder.castView(view, R.id.textView_map_position, "field 'textViewMapPosition'");
  }

  /**
   * Nulling the fields lets the activity drop its references to the view tree.
   */
  @Override public void reset(T target) {
    target.mapView = null;
    target.imageViewMapPosition = null;
    target.imageViewIcon = null;
    target.linearLayoutSearch = null;
    target.relativealayoutUpload = null;
    target.textViewMapPosition = null;
  }
}
