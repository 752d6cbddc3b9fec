/*
 * Shows nearby players or coaches both as markers on a Baidu map and as swipeable cards in a
 * ViewPager, and keeps the two in step. Location fixes feed lastLocation and mLatitude/mLongitude.
 * getData pages through the server list ten at a time and appends the results to listData, which
 * drives the pager, while addOverlay puts one marker per result and records its point in
 * latLngList. Selecting a card recenters the map on that player, tapping a marker tries to turn
 * the pager to its card, and reaching the last card loads the next page. Switching between players
 * and coaches, or picking a ball type, sets hasRefresh so the next successful reply first clears
 * the list, points and markers.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.BallTypeAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoListBean;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.DistanceUtil;
import cn.galbezo.sports.util.GlideCircleTransform;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlayerMapActivity extends SportsBaseActivity {
    @InjectView(R.id.map_view)
    MapView mMapView;
    @InjectView(R.id.viewpage_detial)
    ViewPager viewpageDetial;
    @InjectView(R.id.pullableRecylerView)
    PullableRecyclerView pullableRecylerView;

    /**
     * frameLayout and imageViewBall live inside overLayView, the single template view that every
     * marker icon and info window is drawn from. Changing them changes the next marker or window
     * built from it.
     */
    private FrameLayout frameLayout;
    private BaiduMap baiduMap;
    private LocationHelper locationHelper;
    /**
     * Created in initViewPage, which initView runs before its own getData call. The getData reply
     * and onPageSelected both use it.
     */
    ViewPageAdapter adapter;
    private BallTypeAdapter ballTypeAdapter;
    private ImageView imageViewBall;
    private TitleViewHolder titleViewHolder;
    public static final String CAPACITY = "capacity"; //用户能力资料；
    /**
     * true lists players (siftType 1); false lists coaches and shows the ball-type strip. It also
     * decides how cards, markers and prices are drawn.
     */
    boolean isPlayer = true;//当前是否是球员资料
    List<View> list = new ArrayList<View>();
    //---------------数据
    ArrayList<SimplePlayer> listData = new ArrayList<SimplePlayer>();
    /**
     * Sent unchanged by getData. onPageSelected raises it on the last card, and a ball choice or a
     * mode switch sets it back to 1.
     */
    private int pageIndex = 1;  //数据集页数
    private String chooseBall = "";   //选择球类
    private String siftType = "1"; //1代表球员，2代表教练

    /**
     * Set before a ball choice or a mode switch. Cleared by the first successful reply after that
     * reply has wiped the old data.
     */
    private boolean hasRefresh = false;   //添加是否需要刷新list列表，数据集；
    /**
     * Becomes false once a page returns fewer than ten entries. From then on getData sends nothing
     * until a ball choice or a mode switch sets it back to true.
     */
    private boolean hasAddData = true;  //是否还有额外数据，
    /**
     * Assigned in initMapView, or by the first location callback when it is still missing. getData
     * needs it non-null and with a city, or it requests nothing.
     */
    private BDLocation lastLocation ;
    /**
     * Stay 0.0 until a cached location or the first location callback. Card distances are measured
     * from these values.
     */
    private double mLatitude;
    private double mLongitude;
    //----------地图
    private View overLayView;

    /**
     * One point per addOverlay call. The marker listener searches this list to find a player's
     * index in listData.
     */
    private List<LatLng> latLngList = new ArrayList<>();


    /**
     * 获取当前位置
     */
    LocationHelper.GetLocation getLocation = new LocationHelper.GetLocation() {
        @Override
        public void getLocationInTime(BDLocation location) {
            // Every fix updates the my-location dot and recenters the map, so the camera follows
            // each position LocationHelper reports.
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                setLocationToMap(location);
                moveToTargt(location);
                // Only the first fix that carries a city starts loading. Later fixes leave
                // lastLocation alone, so paging keeps querying around the position first used.
                if ((lastLocation == null || lastLocation.getCity() == null) && location.getCity() != null) {
                    lastLocation = location;
                    getData();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = SportApplication.getInstance().getLocationHelper();
        // Must come before ButterKnife.inject so that the map, pager and strip are in the view
        // tree when the required lookups run.
        setTitleContentView(R.layout.fragment_player_map);
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {

        // CAPACITY defaults to true, so an intent without it opens the player list.
        isPlayer = getIntent().getBooleanExtra(CAPACITY, true);

        // The ball-type strip is only shown in coach mode.
        if (isPlayer) {
            pullableRecylerView.setVisibility(View.GONE);
        } else {
            pullableRecylerView.setVisibility(View.VISIBLE);
        }
        // Inflated with no parent, because the map takes this view as a marker image or as
        // info-window content rather than placing it in the layout.
        overLayView = LayoutInflater.from(mContext).inflate(R.layout.item_player_overlay, null);
        imageViewBall = (ImageView) overLayView.findViewById(R.id.imageView_ball);
        frameLayout = (FrameLayout) overLayView.findViewById(R.id.frameLayout_map_bg);
        // May load a stored location. Without one, the getData call at the end of initView
        // requests nothing, and the first fix with a city starts loading instead.
        initMapView();
        // Dereferences titleViewHolder, which only setTitleBar assigns, so setTitleBar must
        // already have been called by this point.
        createrTitle();

        //设置球类选择列表
        ballTypeAdapter = new BallTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pullableRecylerView.setLayoutManager(linearLayoutManager);
        pullableRecylerView.setAdapter(ballTypeAdapter);
        //点击监听
        ballTypeAdapter.setOnItemClickLitener(new BallTypeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String ball) {
                // A ball choice starts again from page 1, filtered by that ball. hasRefresh makes
                // the reply replace the current cards and markers instead of extending them.
                chooseBall = ball;
                hasRefresh = true;
                pageIndex = 1;
                hasAddData = true;
                getData();
            }
        });

        //初始化表单
        initViewPage();

        // Requests page 1 now if a location with a city is already known; otherwise the
        // getLocation callback makes this call later.
        getData();
    }


    /**
     * Loads page pageIndex of ten results around lastLocation and appends them. It does nothing,
     * and shows no loading dialog, when lastLocation or its city is missing or when hasAddData is
     * false.
     */
    public void getData() {
        if (lastLocation != null && hasAddData && lastLocation.getCity() != null) {
            LoadingDialog.show(mContext, "加载中...");
            if (isPlayer) {
                siftType = "1";
            } else {
                siftType = "2";
            }
            // Coordinates are sent as strings, and the city is sent with every 市 character
            // removed. chooseBall is sent as it is and stays empty until a ball is picked.
            RequestCentre.getInstance(mContext).getPlayerInfoListOfPage(pageIndex, 10,
                    "" + lastLocation.getLatitude(), "" + lastLocation.getLongitude(), lastLocation.getCity().replace("市", ""), siftType, "1", chooseBall, "", "", new SportCallback<PlayerInfoListBean>() {
                        @Override
                        public void getCallbackData(PlayerInfoListBean baseResultBean) {
                            if (baseResultBean.getResult().isSuccess()) {
                                // Old data is cleared only here, after a successful reply, so a
                                // failed reload leaves the previous cards and markers on screen.
                                // The pager is turned back to card 0 before the clear.
                                if (hasRefresh) {
                                    viewpageDetial.setCurrentItem(0);
                                    listData.clear();
                                    latLngList.clear();
                                    baiduMap.clear();
                                    adapter.notifyDataSetChanged();
                                    hasRefresh = false;
                                }
                                List<SimplePlayer> list = baseResultBean.getSimplePlayers();
                                if (list != null && list.size() > 0) {
                                    // A short page marks the end. For example, with 23 matches,
                                    // pages 1 and 2 bring 10 each and page 3 brings 3; that sets
                                    // hasAddData to false, so later swipes to the last card
                                    // request nothing.
                                    if (list.size() < 10) {
                                        hasAddData = false;
                                    }
                                    listData.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    //根据数据列表，添加图层
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each new player also gets a marker, in the same order
                                        // they were appended to listData.
                                        addOverlay(list.get(i), false);
                                    }

                                    viewpageDetial.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty reply hides the card pager.
                                    viewpageDetial.setVisibility(View.GONE);
                                }
                                LoadingDialog.dissmis(true);
                            } else {
                                // On failure the dialog closes with false and the server's error
                                // message appears as a toast. listData is left unchanged.
                                LoadingDialog.dissmis(false);
                                PlayerMapActivity.this.showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                            }

                        }
                    });
        }

    }

    public void initMapView() {
        locationHelper = SportApplication.getInstance().getLocationHelper();
        baiduMap = mMapView.getMap();
        // Turns on the my-location layer that setLocationToMap later feeds.
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);  //隐藏缩放控件
        // The result may be null. In that case mLatitude and mLongitude stay 0.0 and moveToTargt
        // does nothing.
        lastLocation = locationHelper.getBDLocation(getLocation);
        if (lastLocation != null) {
            mLatitude = lastLocation.getLatitude();
            mLongitude = lastLocation.getLongitude();
        }
        moveToTargt(lastLocation);   //切换到设置当前位置
        baiduMap.setOnMarkerClickListener(markerClickListener);   //设置点击事件

    }

    /**
     * 向地图添加覆盖物
     */
    public void addOverlay(SimplePlayer simplePlayer, boolean select) {

        // Coordinates arrive as strings and are parsed here. A value that is not a number throws
        // NumberFormatException, which also stops the rest of the page from getting markers.
        final LatLng point = new LatLng(Double.parseDouble(simplePlayer.getLatitude()), Double.parseDouble(simplePlayer.getLongitude()));
        // Kept in list order, so a marker's point finds its player at the same index in listData.
        latLngList.add(point);
        // select only chooses the frame background. getData always passes false, so new markers
        // use the normal background.
        if (select) {
            frameLayout.setBackgroundResource(R.mipmap.background_map_select);
        } else {
            frameLayout.setBackgroundResource(R.mipmap.background_map_normal);
        }

        if (!isPlayer) {
            // Coach markers show the icon of the first ball in the pipe-separated list. The
            // pattern is an escaped pipe, because an unescaped one matches the empty string and
            // would split between characters.
            int imgId = LoveBallsConfig.getLoveBallResId(simplePlayer.getPlayBallKinds().split("\\" + "|")[0]);
            //动态加载球类图标到布局
            imageViewBall.setImageResource(imgId);
            // The marker bitmap is taken from overLayView right after the icon is set, so the icon
            // must be in place before addMaker runs.
            addMaker(point);

        } else {
            // Player markers wait for the circular avatar, so addMaker runs only from the load
            // callbacks. When loading fails, the default head image is used, so every player still
            // gets a marker.
            Glide.with(mContext).load(URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgSmall()))
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.icon_default_head_portrait)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imageViewBall.setImageDrawable(glideDrawable);
                            addMaker(point);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            imageViewBall.setImageResource(R.mipmap.icon_default_head_portrait);
                            addMaker(point);
                        }
                    });
        }
    }

    //---------添加标注；
    public void addMaker(LatLng point) {
        // fromView renders overLayView as it looks at this moment. Each marker therefore keeps the
        // image that was set just before the call, even after the shared view changes.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(overLayView);
        // Anchor (0.5, 1) puts the bottom centre of the icon on the point, so the tip of the pin
        // marks the location.
        OverlayOptions option = new MarkerOptions().position(point).anchor(0.5f, 1f).icon(bitmap);
        baiduMap.addOverlay(option);
    }


    public void moveToTargt(BDLocation location) {
        // A null location is ignored, which covers the case where no stored location exists at
        // start-up.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(mapStatusUpdate);
        }

    }

    /**
     * 设置当前位置到地图上
     */
    public void setLocationToMap(BDLocation location) {
        if (location != null) {
            // The dot takes the fix's radius as its accuracy, uses a fixed direction value, and
            // takes the fix's coordinates.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
        }

    }

    /**
     * 点击图钉监听；
     */
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            LatLng lat = marker.getPosition();
            SimplePlayer simplePlayer = null;
            //在数据列表中查找当前覆盖物的内容
            for (int i = 0; i < latLngList.size(); i++) {
                if (latLngList.get(i) != null && latLngList.get(i) == lat) {
                    simplePlayer = listData.get(i);
                    viewpageDetial.setCurrentItem(i);  //同步viewpage位置；
                    break;
                }
            }
            frameLayout.setBackgroundResource(R.mipmap.background_map_select);
            // As in addOverlay, coaches show their first ball's icon. The map then recenters on
            // the marker and opens overLayView above it as an info window with no vertical offset.
            if (!isPlayer) {
                int imgId = LoveBallsConfig.getLoveBallResId(simplePlayer.getPlayBallKinds().split("\\" + "|")[0]);
                //动态加载球类图标到布局
                imageViewBall.setImageResource(imgId);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(lat);
                baiduMap.animateMapStatus(mapStatusUpdate);
                InfoWindow infoWindow = new InfoWindow(overLayView, lat, 0);
                baiduMap.showInfoWindow(infoWindow);

            } else {
                // Players use the thumbnail image here instead of the small one used for markers,
                // and the window opens only once the image load has finished.
                Glide.with(mContext).load(URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgThumb()))
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.mipmap.icon_default_head_portrait)
                        .bitmapTransform(new GlideCircleTransform(mContext))
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                imageViewBall.setImageDrawable(glideDrawable);
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(lat);
                                baiduMap.animateMapStatus(mapStatusUpdate);
                                InfoWindow infoWindow = new InfoWindow(overLayView, lat, 0);
                                baiduMap.showInfoWindow(infoWindow);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                imageViewBall.setImageDrawable(errorDrawable);
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(lat);
                                baiduMap.animateMapStatus(mapStatusUpdate);
                                InfoWindow infoWindow = new InfoWindow(overLayView, lat, 0);
                                baiduMap.showInfoWindow(infoWindow);
                            }
                        });
            }
            return false;
        }
    };

    /**
     * 修改部分图标，动画变换
     */
    public void upDateMapSelect(SimplePlayer simplePlayer) {

        // Called for every selected card. It recenters at once and then shows the overlay, with
        // the selected background, as an info window at that player.
        double lat = Double.parseDouble(simplePlayer.getLatitude());
        double lon = Double.parseDouble(simplePlayer.getLongitude());
        final LatLng latLng = new LatLng(lat, lon);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(mapStatusUpdate);

        frameLayout.setBackgroundResource(R.mipmap.background_map_select);

        if (!isPlayer) {
            int imgId = LoveBallsConfig.getLoveBallResId(simplePlayer.getPlayBallKinds().split("\\" + "|")[0]);
            //动态加载球类图标到布局
            imageViewBall.setImageResource(imgId);
            Log.e("", "upDateMapSelect ------------>" + imgId);
            InfoWindow infoWindow = new InfoWindow(overLayView, latLng, 0);
            baiduMap.showInfoWindow(infoWindow);

        } else {
            // In player mode the info window waits for the thumbnail. The failure branch recenters
            // again; the success branch relies on the move already made above.
            Glide.with(mContext).load(URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgThumb()))
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.mipmap.icon_default_head_portrait)
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            imageViewBall.setImageDrawable(glideDrawable);
                            InfoWindow infoWindow = new InfoWindow(overLayView, latLng, 0);
                            baiduMap.showInfoWindow(infoWindow);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            imageViewBall.setImageDrawable(errorDrawable);
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                            baiduMap.animateMapStatus(mapStatusUpdate);
                            InfoWindow infoWindow = new InfoWindow(overLayView, latLng, 0);
                            baiduMap.showInfoWindow(infoWindow);
                        }
                    });
        }
    }


    //----------------------表单：

    class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The card count follows listData, so notifyDataSetChanged must be called after each
            // change to it, as getData does.
            return listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the inflated card views themselves, as returned by instantiateItem.
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_player_map, null);
            ViewHolder holder = new ViewHolder(tabView);
            tabView.setTag(holder);
            // The player is captured per card, so both click handlers below act on the player this
            // card was built for.
            final SimplePlayer player = listData.get(position);
            //---设置头像，数据
            holder.textViewNikeName.setText(player.getRealName());
            GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(player.getUserPhoto().getImgSmall()), holder.imageviewHeadPortrait);

            // playBallKinds is split on pipes. Each part becomes a ball name through
            // LoveBallsConfig, and the names are joined with no separator.
            String[] balls = player.getPlayBallKinds().split("\\" + "|");
            StringBuffer hobby = new StringBuffer();
            //判断是球员还是教练
            if (isPlayer) {
                hobby.append("擅长");
            }
            for (int i = 0; i < balls.length; i++) {
                hobby.append(LoveBallsConfig.getLoveBallName(balls[i]).toString());
            }
            // Coaches get their coaching years, skipped when the value is 0, and then their level
            // if there is one. Players instead get the leading label added above.
            if (!isPlayer) {
                if (!player.getPlayerYear().equals("0")) {
                    hobby.append("执教" + player.getPlayerYear() + "年 ");
                }
                if (!TextUtils.isEmpty(player.getLevel())) {
                    hobby.append(player.getLevel());
                }
            }

            holder.textViewFeature.setText(hobby.toString());
            holder.textViewAddress.setText(player.getAddress());
            // Distance is measured from mLatitude/mLongitude as they were when the card was built.
            // With no fix yet, both are 0.0.
            holder.textViewDistance.setText("距离" + DistanceUtil.getDistance(mLatitude, mLongitude, Double.parseDouble(player.getLatitude()), Double.parseDouble(player.getLongitude())));

            if (isPlayer) {
                // Players are priced per four hours; coaches show only the amount.
                holder.textViewPrice.setText(player.getUnitPrice() + "元/4小时");
            } else {
                holder.textViewPrice.setText(player.getUnitPrice() + "元");
            }
            //点击卡片，跳转到详情界面
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SportApplication.getInstance().getUserInfo() == null) {
                        CheckLoginUtil.checkUserLoginStatus(true, mContext);
                    } else {
                        Intent intent = new Intent(mContext, PlayerInfoActivity.class);
                        intent.putExtra("info_for_mid", player.getMid());
                        startActivity(intent);
                    }
                }
            });

            // The booking button is visible only to a signed-in user whose grade is 0. Everyone
            // else, including signed-out visitors, does not see it.
            if (SportApplication.getInstance().getUserInfo() != null && SportApplication.getInstance().getUserInfo().getGrade() == 0) {
                holder.textViewAppointment.setVisibility(View.VISIBLE);
            } else {
                holder.textViewAppointment.setVisibility(View.GONE);
            }

            //直接预约
            holder.textViewAppointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SportApplication.getInstance().getUserInfo() == null) {
                        CheckLoginUtil.checkUserLoginStatus(true, mContext);
                    } else {
                        // Opens AppointmentActivity with the player's mid passed as player_id.
                        Intent intent = new Intent(mContext, AppointmentActivity.class);
                        intent.putExtra("player_id", player.getMid());
                        startActivity(intent);
                    }
                }
            });


            // instantiateItem must add the view to the container itself and return that same view,
            // to match isViewFromObject.
            container.addView(tabView);
            return tabView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the card view that instantiateItem added.
            container.removeView((View) object);
        }


        class ViewHolder {
            @InjectView(R.id.imageview_head_portrait)
            ImageView imageviewHeadPortrait;
            @InjectView(R.id.textView_nikeName)
            TextView textViewNikeName;
            @InjectView(R.id.imageView_sex)
            ImageView imageViewSex;
            @InjectView(R.id.imageView_student)
            ImageView imageViewStudent;
            @InjectView(R.id.textView_price)
            TextView textViewPrice;
            @InjectView(R.id.textView_feature)
            TextView textViewFeature;
            @InjectView(R.id.textView_appointment)
            TextView textViewAppointment;
            @InjectView(R.id.textView_distance)
            TextView textViewDistance;
            @InjectView(R.id.textView_address)
            TextView textViewAddress;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        //----------------   更新后添加；在viewpage刷新后的效果处理；
        private int mChildCount = 0;

        /**
         * Records how many cards exist just before the pager re-queries the positions of its
         * pages.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            int i;
            // After a data change, ViewPager asks getItemPosition about each live page. Answering
            // POSITION_NONE for the next mChildCount calls makes it destroy and rebuild those
            // pages, so cards on screen are redrawn from listData. For example, with 10 cards the
            // next 10 calls answer POSITION_NONE, and later calls get the default, which is
            // unchanged.
            if (mChildCount > 0) {
                mChildCount--;
                i = POSITION_NONE;
            } else {
                i = super.getItemPosition(object);
            }
            return i;
        }
    }

    /**
     * 初始化表单与地图相对应
     */
    public void initViewPage() {
        adapter = new ViewPageAdapter();
        // The adapter must be in place before any getData reply calls notifyDataSetChanged.
        viewpageDetial.setAdapter(adapter);
        viewpageDetial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Reaching the last card asks for the next page. pageIndex rises even when
                // hasAddData is false and getData then does nothing.
                if (position == listData.size() - 1) {
                    pageIndex++;
                    getData();
                }
                // Runs after the page request with the position just selected, so the map follows
                // the card.
                upDateMapSelect(listData.get(position));   //选中后更新地图覆盖物相对应
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Written only by onPageSelected in this class.
     */
    private int currentPosition;

    @Override
    public Toolbar setTitleBar() {
        // Builds the custom toolbar and its holder. createrTitle depends on titleViewHolder having
        // been set here first.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_idea_list, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        return toolbar;
    }


    private void createrTitle() {

        //设置自定义toolBar

        titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_normal_back);
        ((TextView) titleViewHolder.linearlayoutLocation.findViewById(R.id.textview_location_word)).setText("返回");
        titleViewHolder.textviewLocation.setText("");
        titleViewHolder.checkboxHomeContentType.setImageResource(R.drawable.selector_title_player_content_type);
        // The initial toggle state mirrors isPlayer: unselected for players and selected for
        // coaches. changeHomeContent flips it afterwards.
        if (isPlayer) {
            titleViewHolder.checkboxHomeContentType.setSelected(false);
            titleViewHolder.textviewHomeContentType.setText("私教");
        } else {
            titleViewHolder.checkboxHomeContentType.setSelected(true);
            titleViewHolder.textviewHomeContentType.setText("陪练");
        }
        titleViewHolder.textviewSift.setText("关闭");
        titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerMapActivity.this.finish();
            }
        });
        titleViewHolder.textviewSift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerMapActivity.this.finish();
            }
        });

    }

    class TitleViewHolder {
        @InjectView(R.id.imageview_location)
        ImageView imageviewLocation;
        @InjectView(R.id.textview_location)
        TextView textviewLocation;
        @InjectView(R.id.linearlayout_location)
        LinearLayout linearlayoutLocation;
        @InjectView(R.id.checkbox_home_content_type)
        ImageView checkboxHomeContentType;
        @InjectView(R.id.textview_sift)
        TextView textviewSift;
        @InjectView(R.id.textview_home_content_type)
        TextView textviewHomeContentType;

        @OnClick(R.id.checkbox_home_content_type)
        void changeHomeContent(View view) {
            // The mode is read from the strip's visibility, not from isPlayer, so the two must
            // stay in step: a visible strip means coach mode.
            if (pullableRecylerView.getVisibility() == View.GONE) {
                pullableRecylerView.setVisibility(View.VISIBLE);
                isPlayer = false;
            } else {
                pullableRecylerView.setVisibility(View.GONE);
                isPlayer = true;
            }
            // Resets paging and marks a refresh, so the first reply in the new mode replaces the
            // old cards and markers. chooseBall is kept.
            hasRefresh = true;
            pageIndex = 1;
            hasAddData = true;
            getData();
            // The button's selected state is flipped on its own, without reading isPlayer, so it
            // relies on createrTitle having started it in the matching state.
            view.setSelected(!view.isSelected());
            textviewHomeContentType.setText(isPlayer ? "私教" : "陪练");
        }

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Baidu's MapView needs the activity's lifecycle passed on to it. onDestroy, onResume and
        // onPause each forward the event after calling the base class.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

}
