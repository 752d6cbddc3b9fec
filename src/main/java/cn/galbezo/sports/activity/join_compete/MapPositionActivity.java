/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. Location fixes from the
 * shared LocationHelper arrive in getLocation: it marks the position on the map, centres it,
 * derives a short city label and requests a reverse geocode. When a pan or zoom ends,
 * updateMapState reverse-geocodes the map centre instead. onGetReverseGeoCodeResult fills the list
 * with a "[位置]" row for the located address followed by nearby POIs. Tapping a row returns
 * address, coordinates, city and name through setResult. The search bar opens
 * SearchAddressActivity, which finishes this screen through the static instance field.
 */
package cn.galbezo.sports.activity.join_compete;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.PositionAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

public class MapPositionActivity extends SportsBaseActivity implements OnGetGeoCoderResultListener {
    /**
     * Holds the most recently created screen so SearchAddressActivity can finish it after a search
     * pick. It is set in onCreate and cleared in onDestroy.
     */
    public static MapPositionActivity instance;
    @InjectView(R.id.map_view)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in onCreate; every camera and location-layer call goes
     * through it.
     */
    private BaiduMap baiduMap;
    @InjectView(R.id.listview_location)
    ListView listviewLocation;
    /**
     * List data; row 0 is the located-position entry and the rest are POIs from the latest reverse
     * geocode.
     */
    private PositionAdapter adapter;
    /**
     * Created in onCreate after the first getBDLocation call and destroyed in onDestroy;
     * reverseGeoCode calls from the location callback and from map moves both go through it.
     */
    private GeoCoder mGeoCoder = null; // 搜索模块
    /**
     * Row-0 entry built from a reverse geocode of the device location; it is kept across map moves
     * so the first row keeps showing where the user is.
     */
    private PoiInfo loacPoi;
    /**
     * Intent extra keys for the picked place that the caller reads back in onActivityResult.
     */
    public static final String RESULT_ADDRESS = "result_address";
    public static final String RESULT_LAT = "result_lat";
    public static final String RESULT_LNG = "result_lng";
    public static final String RESULT_CITY = "result_city";
    public static final String RESULT_NAME = "result_name";
    /**
     * 等待动画
     */
    private AnimationDrawable animationDrawable;
    @InjectView(R.id.imageView_upload)
    ImageView imageViewUpload;
    @InjectView(R.id.relativealayout_upload)
    RelativeLayout relativealayoutUpload;
    /**
     * Set only when province, city and district are all non-null; otherwise it keeps its previous
     * value, null at first.
     */
    private String cityString; // 返回结果中的所在城市
    private LocationHelper locationHelper;
    private boolean isMove = false; // 获取逆地址解析的时候判断，没定位还是地图挪动区分
    private boolean hasZoomed = false; // 只在第一次移动时放大
    @InjectView(R.id.imageView_map_position)
    ImageView imageViewMapPosition;
    @InjectView(R.id.linearLayout_search)
    LinearLayout linearLayoutSearch;


    /**
     * Callback passed to LocationHelper.getBDLocation; each non-null fix updates the marker,
     * recentres the map and triggers a reverse geocode whose result rebuilds loacPoi unless a map
     * move set isMove.
     */
    LocationHelper.GetLocation getLocation = new LocationHelper.GetLocation() {

        @Override
        public void getLocationInTime(BDLocation location) {

            if (location != null) {
                //地图上显示我的位置
                setLocationToMap(location);
                //移动到
                moveToTargt(location);
                // String.replace removes every occurrence of the character, not just a suffix.
                // Example: province "广东省", city "深圳市" gives "广东 深圳"; for a municipality with
                // province and city both "北京市" and district "海淀区", the district is used instead,
                // giving "北京 海淀".
                if (location.getProvince() != null && location.getCity() != null
                        && location.getDistrict() != null) {
                    String province = location.getProvince();
                    String city = location.getCity();
                    if (province.equals(city)) {   // 北京 北京市  市辖区
                        cityString = location.getCity().replace("市", "") + " " + location.getDistrict().replace("区", "");
                    } else {    // 广东省 深圳市  罗湖区
                        cityString = location.getProvince().replace("省", "") + " " + location.getCity().replace("市", "");
                    }
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // 反Geo搜索
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = SportApplication.getInstance().getLocationHelper();
        setTitleContentView(R.layout.activity_map_position);
        setTitleName(getString(R.string.string_title_location_postion));
        instance = this;
        baiduMap = mMapView.getMap();
        adapter = new PositionAdapter(mContext);
        listviewLocation.setAdapter(adapter);
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        //显示等待动画
        imageViewUpload.setImageResource(R.drawable.animation_loading);
        animationDrawable = (AnimationDrawable) imageViewUpload.getDrawable();
        animationDrawable.start();
        listviewLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the located position and already checked; picking another row moves the
                // check mark from row 0 to it before the screen closes.
                if (position != 0) {  // 第一个定义为当前位置，不用更新，下面选中更新
                    adapter.getItem(0).ischeck = false;
                    adapter.getItem(position).ischeck = true;
                    adapter.notifyDataSetChanged();
                }
                String addressString = adapter.getItem(position).poiInfo.address;
                LatLng latlng = adapter.getItem(position).poiInfo.location;
                // A row whose POI has no coordinates is ignored, so the screen stays open.
                if (latlng != null) {
                    // The result reuses the launching intent, so any extras the caller passed in
                    // are returned along with the picked place.
                    Intent intent = getIntent();
                    intent.putExtra(RESULT_ADDRESS, addressString);
                    intent.putExtra(RESULT_LAT, latlng.latitude);
                    intent.putExtra(RESULT_LNG, latlng.longitude);
                    intent.putExtra(RESULT_CITY, cityString);
                    intent.putExtra(RESULT_NAME, adapter.getItem(position).poiInfo.name);
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }
        });
        // Centres on the last known fix right away, if there is one, so the map does not open on
        // its default view while a new fix is pending; getLocation handles later fixes.
        BDLocation lastLocation = locationHelper.getBDLocation(getLocation);
        // 让地图移动到最后的定位位置
        moveToTargt(lastLocation);
        // 初始化地址详情搜索功能
        mGeoCoder = GeoCoder.newInstance();
        //设置结果监听
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        initEvent();

    }

    /**
     * 搜索界面
     */
    @OnClick(R.id.linearLayout_search)
    void searchAddress() {
        Intent intent = new Intent(mContext, SearchAddressActivity.class);
        startActivity(intent);
    }

    /**
     * 监听地图事件
     */
    public void initEvent() {
        // Only the finish callback does work, so the map centre is reverse-geocoded once per
        // completed gesture rather than on every frame of a drag.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                updateMapState(mapStatus);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
    }

    @OnClick(R.id.imageView_map_position)
    void comeBack() {  //回到当前位置
        // Recentres on the last fix from the helper; because hasZoomed is already set, the zoom
        // level the user chose is kept.
        BDLocation lastLocation = locationHelper.getBDLocation(getLocation);
        moveToTargt(lastLocation);
    }

    /**
     * 对地图中心点进行反地址解析
     *
     * @param mapStatus
     */
    public void updateMapState(MapStatus mapStatus) {
        LatLng mCenterLatLng = mapStatus.target;
        //获取经纬度
        double lat = mCenterLatLng.latitude;
        double lng = mCenterLatLng.longitude;
        LatLng latLng = new LatLng(lat, lng);     //经纬度
        // 反Geo搜索
        isMove = true;
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));

    }

    /**
     * 移动地图到指定位置并放大
     *
     * @param location
     */
    public void moveToTargt(BDLocation location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            //让地图移动到当前的位置
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(mapStatusUpdate);
            // zoomBy is relative: it zooms in two more levels from the current one, for example
            // level 15 to 17. It is applied only on the first centring so repeats keep the zoom.
            if (!hasZoomed) {
                hasZoomed = true;
                mapStatusUpdate = MapStatusUpdateFactory.zoomBy(2);
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    /**
     * 地图上显示当前位置
     *
     * @param location
     */
    public void setLocationToMap(BDLocation location) {
        if (location != null) {
            // Accuracy comes from the fix's radius so the map can draw the accuracy circle around
            // the marker.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume to the MapView keeps its rendering in step with the activity
        // lifecycle, as the Baidu map SDK expects.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Releases the map resources and stops the shared location helper. instance is cleared only
     * when it still points at this screen, so a newer MapPositionActivity that has already
     * registered itself stays reachable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // 释放
        mGeoCoder.destroy();
        mMapView.onDestroy();
        mMapView = null;
        locationHelper.stop();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * 地址详情解析结果
     *
     * @param reverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        reverseGeoCodeResult.getLocation();
        reverseGeoCodeResult.getAddress();
        // The location row is rebuilt for results requested from a location fix, or on the first
        // result of any kind; the first such result also swaps the loading spinner for the list.
        if (!isMove || loacPoi == null) {   //first location set by default
            loacPoi = new PoiInfo();
            loacPoi.address = reverseGeoCodeResult.getAddress();
            loacPoi.location = reverseGeoCodeResult.getLocation();
            loacPoi.name = "[" + "位置" + "]";
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                relativealayoutUpload.setVisibility(View.GONE);
                //显示位置列表
                listviewLocation.setVisibility(View.VISIBLE);

            }
        }
        // When the result has no POI list the adapter keeps its previous rows. Otherwise the
        // location row is inserted at index 0 of the returned list and every row is rebuilt, with
        // only row 0 checked, so any earlier pick in the list is cleared.
        List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
        if (list != null) {
            adapter.clearAllData();
            list.add(0, loacPoi);
            for (int i = 0; i < list.size(); i++) {
                PositionAdapter.MyLocationVo myLocationVo = new PositionAdapter.MyLocationVo();
                myLocationVo.poiInfo = list.get(i);
                if (i == 0) {  // 默认选中第一个
                    myLocationVo.ischeck = true;
                } else {
                    myLocationVo.ischeck = false;
                }
                adapter.setData(i, myLocationVo);
            }
        }


    }
}
