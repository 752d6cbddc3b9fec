/*
 * Shows a two-column grid of players near the user, loaded page by page through a pull-to-refresh
 * layout. The view is inflated and injected in onCreate, so the pull listener and the first
 * refresh request are set up before onCreateView. onCreateView only re-injects that same view and
 * attaches the grid and its click handling. Each pull sets pageIndex and hasRefresh; initData then
 * finds a location with a city, and getData requests ten records for that page. The callback reads
 * those two fields to decide whether to replace or append to list and which indicator to finish,
 * while city from setCity or onSift goes into the next request.
 */
package cn.galbezo.sports.fragment.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;
import cn.galbezo.sports.adapter.TeachListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoListBean;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.baidu.location.BDLocation;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;

public class TeachListFragment extends BaseFragment {

    /**
     * Set in onAttach by casting the host activity, so the fragment can only attach to a
     * MainActivity; it is the context for inflation, the adapter and the click intent.
     */
    private MainActivity mActivity;
    private TeachListAdapter adapter;
    /**
     * Handed to the TeachListAdapter constructor and filled only by getData's callback; the item
     * click handler reads entries from it by position.
     */
    private ArrayList<SimplePlayer> list = new ArrayList<>();
    //为true时刷新，否则加载更多
    private boolean hasRefresh = true;
    /**
     * Page to request next: it starts at 1, is reset on refresh, is incremented before a load-more
     * request and is stepped back when that request fails or returns an unsuccessful result.
     */
    private int pageIndex = 1;
    /**
     * City argument of the request; it stays null until setCity or onSift supplies one.
     */
    private String city;
    private View view;
    /**
     * Last location known to have a city. It is first read from SharedPreferences in onCreate and
     * replaced when LocationHelper delivers a usable one.
     */
    private BDLocation location;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    public TeachListFragment() {
    }

    @Override
    public String setFragmentTag() {
        return TeachListFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here with no parent rather than in onCreateView, because refreshView must exist
        // before the pull listener and the refresh request below; onCreateView returns this same
        // view.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_teach, null);
        ButterKnife.inject(this, view);
        location = SharedPreferencesUtils.getInstance(mActivity).readObjectToSharedPreferences(BDLocation.class);

        adapter = new TeachListAdapter(mActivity, list);
        //创建下拉刷新
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //从第一页开始下拉加载
                pageIndex = 1;
                //置为true表示刷新
                hasRefresh = true;
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //hasRefresh为false时加载更多，否则为刷新
                hasRefresh = false;
                //当前页+1表示加载下一页
                pageIndex++;
                initData(pullToRefreshLayout);
            }
        });
        // Requests the first refresh from the layout while pageIndex and hasRefresh still hold
        // their initial 1 and true.
        refreshView.autoRefresh();
    }

    /**
     * Uses the cached location when it carries a city, and otherwise waits for LocationHelper. If
     * no city is known either way, the location-permission dialog is shown and the indicator is
     * finished instead of a request.
     */
    public void initData(final PullToRefreshLayout pullToRefreshLayout) {
        if (location == null || location.getCity() == null) {
            SportApplication.getInstance().getLocationHelper().getBDLocation(new LocationHelper.GetLocation() {
                @Override
                public void getLocationInTime(BDLocation mLocation) {
                    if (mLocation == null || mLocation.getCity() == null) {
                        setLocationSetting();
                        if (pullToRefreshLayout != null) {
                            if (hasRefresh) {
                                pullToRefreshLayout.refreshFinish(0);
                            } else {
                                pullToRefreshLayout.loadmoreFinish(0);
                            }
                        }
                    } else {
                        // Keeps the fresh location in memory and in SharedPreferences, so later
                        // pulls and the next onCreate use it without waiting for LocationHelper.
                        location = mLocation;
                        SharedPreferencesUtils.getInstance(getActivity()).saveObjectToSharedPreferences(mLocation);
                        getData(mLocation, pullToRefreshLayout);
                    }

                }
            });
        } else {
            getData(location, pullToRefreshLayout);
        }

    }

    /**
     * Requests page pageIndex with ten records, passing the coordinates as strings and the current
     * city. The callbacks read pageIndex and hasRefresh when they run, not the values they had
     * when the request was sent.
     */
    public void getData(BDLocation mLocation, final PullToRefreshLayout pullToRefreshLayout) {
        if (mLocation == null || mLocation.getCity() == null) {
            setLocationSetting();
        } else {

            RequestCentre.getInstance().getPlayerInfoListOfPage(
                    pageIndex, 10, mLocation.getLatitude() + "", mLocation.getLongitude() + "",
                    city, "2", "0", "", "", "",
                    new SportCallback<PlayerInfoListBean>() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                            // Only a load more rolls back the page it advanced, so the next pull
                            // asks for the same page again; for example a failed load of page 3
                            // leaves pageIndex at 2, and the next load more requests 3.
                            if (!hasRefresh) {
                                pageIndex--;
                            }
                            if (pullToRefreshLayout != null) {
                                if (hasRefresh) {
                                    pullToRefreshLayout.refreshFinish(0);
                                } else {
                                    pullToRefreshLayout.loadmoreFinish(0);
                                }
                            }
                        }

                        @Override
                        public void getCallbackData(PlayerInfoListBean bean) {
                            if (bean.getResult().isSuccess()) {

                                // A refresh replaces the contents and a load more appends; a
                                // successful result with a null player list adds nothing, though a
                                // refresh has already cleared the list.
                                if (hasRefresh) {
                                    list.clear();
                                }
                                if (bean.getSimplePlayers() != null) {
                                    list.addAll(bean.getSimplePlayers());
                                }
                                adapter.notifyDataSetChanged();
                            } else if (!hasRefresh) {
                                pageIndex--;
                            }
                            // The no-data background is shown on the pullable view whenever the
                            // adapter reports no items; resource 0 removes it once there is data.
                            if (adapter.getItemCount() <= 0) {
                                pullToRefreshLayout.getPullableView().setBackgroundResource(R.drawable.background_no_data);
                            } else {
                                pullToRefreshLayout.getPullableView().setBackgroundResource(0);
                            }

                            if (pullToRefreshLayout != null) {
                                if (hasRefresh) {
                                    pullToRefreshLayout.refreshFinish(0);
                                } else {
                                    pullToRefreshLayout.loadmoreFinish(0);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shows a dialog asking the user to enable location. Click tag 2 opens the system location
     * settings, and any other tag does nothing here.
     */
    public void setLocationSetting() {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setTitle("请打开定位权限");
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                switch (clickTag) {
                    case 2:
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                        break;
                }
            }
        });
        dialog.show();

    }

    /**
     * Attaches the adapter to the pullable RecyclerView in a two-column grid. A click opens
     * PlayerInfoActivity with the player's mid under info_for_mid, using the clicked position as
     * an index into list.
     */
    public void createAdapter() {
        PullableRecyclerView recyclerView = (PullableRecyclerView) refreshView.getPullableView();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // 添加 item 点击实现
        adapter.setOnItemClickLitener(new TeachListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, PlayerInfoActivity.class);
                intent.putExtra("info_for_mid", list.get(position).getMid());
                startActivity(intent);

            }

        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-injects because onDestroyView reset refreshView to null; the view built in onCreate
        // is reused each time the view is created again.
        ButterKnife.inject(this, view);
        createAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears refreshView, which is why refreshData checks it for null.
        ButterKnife.reset(this);
    }

    /**
     * Only stores the city: no reload starts, and the next request uses it.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Handles only type 113, which casts the object to a city String and reloads. Calls made
     * before onCreate has built the adapter are ignored.
     */
    public void onSift(int type, Object object) {
        if (adapter != null) {
            switch (type) {
                // 按城市筛选
                case 113:
                    city = (String) object;
                    refreshData();
                    break;
            }
        }
    }

    /**
     * Does nothing while the view is destroyed; otherwise it scrolls the grid back to the first
     * item and asks the layout for a refresh.
     */
    public void refreshData() {
        if (refreshView == null) {
            return;
        }
        PullableRecyclerView pullableRecyclerView = (PullableRecyclerView) refreshView.getPullableView();
        pullableRecyclerView.scrollToPosition(0);
        refreshView.autoRefresh();
    }
}
