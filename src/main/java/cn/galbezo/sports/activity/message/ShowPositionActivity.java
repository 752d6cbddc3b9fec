/*
 * Shows a target position on a Baidu map with a marker, taking it from the "result_lat" and
 * "result_lng" extras. It also shows the device's own location when a fix arrives. The shared map
 * layout is reused with its icon, search bar and upload panel hidden. A title-bar button opens the
 * navigation screen with the same coordinates, and the position button recenters the map on the
 * target. The activity forwards its resume, pause and destroy calls to the MapView.
 */
package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.NevigationActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

public class ShowPositionActivity extends SportsBaseActivity {

    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.imageView_map_position)
    ImageView imageViewMapPosition;
    @InjectView(R.id.imageView_icon)
    ImageView imageViewIcon;
    @InjectView(R.id.linearLayout_search)
    LinearLayout linearLayoutSearch;
    @InjectView(R.id.relativealayout_upload)
    RelativeLayout relativealayoutUpload;
    @InjectView(R.id.textView_map_position)
    TextView textViewMapPosition;

    private BaiduMap baiduMap;
    private LocationHelper locationHelper;
    private double latitude;
    private double longitude;
    LatLng endLaLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_map_position);
        setTitleName("地图");
        setRightButtonLable("导航");

        imageViewIcon.setVisibility(View.GONE);
        linearLayoutSearch.setVisibility(View.GONE);
        relativealayoutUpload.setVisibility(View.GONE);

        // The listener reads latitude and longitude when clicked, so reading the extras after
        // registering it still sends the right values.
        setRightButtnListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NevigationActivity.class);
                        intent.putExtra("result_lat", latitude);
                        intent.putExtra("result_lng", longitude);
                        startActivity(intent);
                    }
                }
        );
        // Missing extras default to 0, which places the target at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("result_lat", 0);
        longitude = getIntent().getDoubleExtra("result_lng", 0);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        locationHelper = LocationHelper.getInstance(mContext);
        locationHelper.getBDLocation(new LocationHelper.GetLocation() {
            @Override
            public void getLocationInTime(BDLocation bdLocation) {
                // A null fix is ignored. Otherwise the map moves to the device location and shows
                // the location dot.
                if (bdLocation != null) {
                    LatLng cenpt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    moveToTargt(cenpt);
                    setLocationToMap(bdLocation);
                }
            }
        });
        // Enabling the location layer lets setMyLocationData draw the device's position.
        baiduMap.setMyLocationEnabled(true);

        LatLng cenpt = new LatLng(latitude, longitude);
        moveToTargt(cenpt);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map);
        // Anchor (0.5, 1) puts the icon's bottom center on the point, so the pin's tip marks the
        // target.
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .anchor(0.5f, 1)
                .icon(bitmap);
        baiduMap.addOverlay(option);

        textViewMapPosition.setText("地点");
        imageViewMapPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Recenters on the target without zooming, unlike moveToTargt.
                endLaLng = new LatLng(latitude, longitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(endLaLng);
                baiduMap.animateMapStatus(u);
            }
        });
    }

    /**
     * Animates the center to latLng, then zooms in 2 more levels from the current zoom, so each
     * call zooms in again. A null latLng does nothing.
     */
    public void moveToTargt(LatLng latLng) {
        if (latLng != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(mapStatusUpdate);
            MapStatusUpdate mapStatusUpdateZ = MapStatusUpdateFactory.zoomBy(2f);
            baiduMap.animateMapStatus(mapStatusUpdateZ);
        }
    }

    public void setLocationToMap(BDLocation bdLocation) {
        // The heading is fixed at 100 instead of coming from the fix, and only latitude and
        // longitude come from bdLocation.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(100).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity's own handlers run, and resumed
        // after them.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
