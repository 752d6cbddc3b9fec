/*
 * Shows a Baidu map with a route from the device's current location to a destination given as
 * latitude and longitude extras. onCreate reads the destination, centres the map on the location
 * returned by the helper and creates the route search. When the location callback delivers a fix,
 * it builds start and end nodes and simulates a tap on the walking row. Each row tap clears the
 * map, highlights that row, records the chosen kind in lineType and starts a search. The shared
 * listener draws only a result whose kind matches lineType.
 */
package cn.galbezo.sports.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

public class NevigationActivity extends SportsBaseActivity {
    @InjectView(R.id.map_view)
    MapView mapView;
    private LatLng startLanLng;
    private LatLng endLanLng;
    private BaiduMap baiduMap;
    private LocationHelper locationHelper;
    private RoutePlanSearch mSearch;
    private String cityString;
    /**
     * Holds the view id of the last tapped row (car, bus or walk); a late result for a kind that
     * is no longer selected is discarded by the listener.
     */
    private int lineType;
    PlanNode startNode;
    PlanNode endNode;
    public static final String ENDLANLNG = "endLanLng";
    @InjectView(R.id.linearlayout_car)
    LinearLayout linearlayoutCar;
    @InjectView(R.id.linearlayout_bus)
    LinearLayout linearlayoutBus;
    @InjectView(R.id.linearlayout_walk)
    LinearLayout linearlayoutWalk;

    /**
     * Ignores null fixes. Otherwise it stores the city, which the transit search needs, and builds
     * both plan nodes from the fix and the destination. Because chooseLineType returns while
     * startNode is null, no search can run before this callback has fired.
     */
    LocationHelper.GetLocation getLocation = new LocationHelper.GetLocation() {
        @Override
        public void getLocationInTime(BDLocation location) {
            if (location != null) {
                cityString = location.getCity();
                startLanLng = new LatLng(location.getLatitude(), location.getLongitude());
                startNode = PlanNode.withLocation(startLanLng);
                endNode = PlanNode.withLocation(endLanLng);
                // performClick runs the walking row's click listener, so walking becomes the
                // default route once a fix arrives.
                linearlayoutWalk.performClick();
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_nevigation);
        setTitleName("地图");
        // A missing extra defaults to 0, so with no extras the destination is latitude 0,
        // longitude 0.
        double latitude = getIntent().getDoubleExtra("result_lat", 0);
        double longitude = getIntent().getDoubleExtra("result_lng", 0);
        endLanLng=new LatLng(latitude,longitude);
        baiduMap = mapView.getMap();
        locationHelper = SportApplication.getInstance().getLocationHelper();
        // The returned location only moves the camera; the route's start point comes from the
        // getLocation callback instead.
        BDLocation location = locationHelper.getBDLocation(getLocation);
        LatLng loc=new LatLng(location.getLatitude(),location.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(loc);
        baiduMap.animateMapStatus(u);

        // Every search in chooseLineType goes through this instance, and its results arrive at
        // listener.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Each callback first drops results whose kind differs from lineType. It then shows a "sorry,
     * no result found" toast for a null result or any error code. Otherwise it draws the first
     * route line as an overlay, makes that overlay the map's marker-click listener and zooms to
     * fit it.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (lineType != R.id.linearlayout_walk) {
                return;
            }
            if (
                    result == null ||
                            result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mContext, "抱歉，未找到结果",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR
                    && result.error == SearchResult.ERRORNO.NO_ERROR) {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                // Only the first of the returned route lines is drawn; any alternatives are not
                // shown.
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public void onGetTransitRouteResult(final TransitRouteResult result) {
            // Transit results are accepted only while the bus row is selected.
            if (lineType != R.id.linearlayout_bus) {
                return;
            }
            if (
                    result == null ||
                            result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mContext, "抱歉，未找到结果",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR
                    && result.error == SearchResult.ERRORNO.NO_ERROR) {
                TransitRouteOverlay overlay = new TransitRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();


            }

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (lineType != R.id.linearlayout_car) {
                return;
            }
            if (
                    result == null ||
                            result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(mContext, "抱歉，未找到结果",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR
                    && result.error == SearchResult.ERRORNO.NO_ERROR) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

    };


    /**
     * Taps are ignored until the first location fix has set startNode. For example, tapping the
     * bus row clears old overlays, sets lineType to R.id.linearlayout_bus, tints that row and
     * issues a transit search limited to cityString. A walking result arriving after that is then
     * dropped by its own lineType check.
     */
    @OnClick({R.id.linearlayout_car, R.id.linearlayout_bus, R.id.linearlayout_walk})
    void chooseLineType(View view) {
        if (startNode == null) {
            return;
        }
        reset();
        // lineType is set before the search starts, so the callback's check already sees the new
        // choice.
        lineType = view.getId();
        switch (view.getId()) {
            case R.id.linearlayout_car:
                linearlayoutCar.setBackgroundColor(getResources().getColor(R.color.translucent_30));
                mSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(startNode)
                        .to(endNode));
                break;
            case R.id.linearlayout_bus:
                linearlayoutBus.setBackgroundColor(getResources().getColor(R.color.translucent_30));
                mSearch.transitSearch(new TransitRoutePlanOption()
                        .from(startNode)
                        .city(cityString)
                        .to(endNode));
                break;
            case R.id.linearlayout_walk:
                linearlayoutWalk.setBackgroundColor(getResources().getColor(R.color.translucent_30));
                mSearch.walkingSearch(new WalkingRoutePlanOption()
                        .from(startNode)
                        .to(endNode));
                break;
        }
    }
    /**
     * Removes all overlays and markers from the map and sets the three rows' backgrounds to colour
     * 0, fully transparent, which undoes the highlight.
     */
    public void reset(){
        baiduMap.clear();
        linearlayoutCar.setBackgroundColor(0);
        linearlayoutBus.setBackgroundColor(0);
        linearlayoutWalk.setBackgroundColor(0);
    }
    /**
     * Releases the map view's resources and the route search instance when the screen closes.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        mSearch.destroy();
    }
}
