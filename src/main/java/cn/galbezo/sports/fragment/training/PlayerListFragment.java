/*
 * Shows a paged, pull-to-refresh list of players near the device's location, narrowed by three
 * popup filters and by a city supplied from outside. A pull reaches the pull listener, which sets
 * pageIndex and hasRefresh and calls initData. initData resolves a location, and getData then
 * sends the request with the current filter values; its callback fills the shared list and
 * finishes the indicator. siftType toggles the popup windows, whose choose listener stores the
 * picked value and starts a refresh. The view, bindings and windows are all built in onCreate, so
 * onAttach must have set mActivity first.
 */
package cn.galbezo.sports.fragment.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;
import cn.galbezo.sports.adapter.PlayerListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoListBean;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.window.SiftListWindow;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.baidu.location.BDLocation;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;

public class PlayerListFragment extends BaseFragment {

    /**
     * Kept across view destruction, and onCreateView returns this same instance every time.
     */
    private View view;
    @InjectView(R.id.textview_ball_type)
    TextView textviewBallType;
    @InjectView(R.id.imageview_ball_type)
    ImageView imageviewBallType;
    @InjectView(R.id.linearlayout_ball_type)
    LinearLayout linearlayoutBallType;
    @InjectView(R.id.textview_job)
    TextView textviewJob;
    @InjectView(R.id.imageView_job)
    ImageView imageViewJob;
    @InjectView(R.id.linearlayout_job)
    LinearLayout linearlayoutJob;
    @InjectView(R.id.textview_sex)
    TextView textviewSex;
    @InjectView(R.id.imageView_sex)
    ImageView imageViewSex;
    @InjectView(R.id.linearlayout_sex)
    LinearLayout linearlayoutSex;
    @InjectView(R.id.linearlayout_title)
    LinearLayout linearlayoutTitle;
    @InjectView(R.id.imageView31)
    ImageView imageView31;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * Set in onAttach. The cast throws if the host activity is not a MainActivity.
     */
    private MainActivity mActivity;
    private SiftListWindow ballWindow, jobWindow, sexWindow;
    /**
     * Each label array is paired with a request value (chooseX) and a shown label (chooseXString).
     * resetTitle treats entry 0 as no selection and shows the category title in its place.
     */
    private String[] balls = {"不限", "篮球", "足球", "排球", "网球", "桌球", "乒乓球", "羽毛球", "高尔夫"};
    /**
     * The request value starts empty, the same value the job and sex filters get for their first
     * entry, while the label starts at entry 0.
     */
    private String chooseBall = "", chooseBallString = balls[0];
    private String[] jobs = {"不限", "学生", "社会人士"};
    private String chooseJob = "", chooseJobString = jobs[0];
    private String[] sexs = {"不限", "男", "女"};
    private String chooseSex = "", chooseSexString = sexs[0];

    @Override
    public String setFragmentTag() {
        return PlayerListFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The view is inflated once in onCreate, not in onCreateView, and injected here.
        // onCreateView injects it again, wires the adapter and returns this same view, so the
        // fields below are usable before any view is attached.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_player, null);
        ButterKnife.inject(this, view);

        // Restores the last saved location so initData can skip a fresh location lookup.
        location = SharedPreferencesUtils.getInstance(getActivity()).readObjectToSharedPreferences(BDLocation.class);
        ballWindow = new SiftListWindow(mActivity, balls);
        jobWindow = new SiftListWindow(mActivity, jobs);
        sexWindow = new SiftListWindow(mActivity, sexs);

        refreshView.autoRefresh();

        initEvent();

        // The adapter shares list, so getData's changes appear once notifyDataSetChanged is
        // called.
        adapter = new PlayerListAdapter(mActivity, list);
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts at page 1. hasRefresh makes the callbacks clear list and end
                // with refreshFinish rather than loadmoreFinish.
                pageIndex = 1;
                hasRefresh = true;
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more asks for the next page. onFailure rolls the number back if that
                // request fails.
                pageIndex++;
                hasRefresh = false;
                initData(pullToRefreshLayout);
            }
        });
    }

    /**
     * One-based page number for the next request. The page size is fixed at 10 in getData.
     */
    private int pageIndex = 1;
    private PlayerListAdapter adapter;
    private ArrayList<SimplePlayer> list = new ArrayList<>();
    /**
     * Records whether the request in flight is a refresh or a load-more. The async callbacks read
     * it when they run, not when the request was sent.
     */
    private boolean hasRefresh = true;
    private BDLocation location;
    /**
     * Stays null until setCity or onSift sets it, and is sent as is.
     */
    private String city;

    public void initData(final PullToRefreshLayout pullToRefreshLayout) {
        // Uses the cached location unless it lacks a city. Otherwise it asks for a fresh fix. With
        // no usable fix, the settings dialog is shown, the indicator is finished and no player
        // request is sent.
        if (location == null || location.getCity() == null) {
            SportApplication.getInstance().getLocationHelper().getBDLocation(new LocationHelper.GetLocation() {
                @Override
                public void getLocationInTime(BDLocation bdLocation) {
                    if (bdLocation == null || bdLocation.getCity() == null) {
                        setLocationSetting();
                        if (pullToRefreshLayout != null) {
                            if (hasRefresh) {
                                pullToRefreshLayout.refreshFinish(0);
                            } else {
                                pullToRefreshLayout.loadmoreFinish(0);
                            }
                        }
                    } else {
                        // Caching the new location here and in preferences lets later pulls, and
                        // the next onCreate, skip the lookup.
                        location = bdLocation;
                        SharedPreferencesUtils.getInstance(getActivity()).saveObjectToSharedPreferences(bdLocation);
                        getData(bdLocation, pullToRefreshLayout);
                    }
                }
            });
        } else {
            getData(location, pullToRefreshLayout);
        }
    }

    public void getData(BDLocation bdLocation, final PullToRefreshLayout pullToRefreshLayout) {
        // Latitude and longitude become strings by joining them with "". The filter values are
        // read at call time, so a filter change during a request affects only the next one.
        RequestCentre.getInstance().getPlayerInfoListOfPage(pageIndex, 10,
                bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", city, "1", "0",
                chooseBall, chooseJob, chooseSex, new SportCallback<PlayerInfoListBean>() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // Example: a load-more of page 3 fails, pageIndex drops back to 2, and the
                        // next load-more asks for page 3 again. A failed refresh leaves the value
                        // at 1.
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
                    public void getCallbackData(PlayerInfoListBean playerInfoListBean) {
                        // An unsuccessful result leaves list unchanged, but the background is
                        // still updated and the indicator still finished.
                        if (playerInfoListBean.getResult().isSuccess()) {
                            // Only a refresh replaces the list contents. A load-more appends to
                            // them.
                            if (hasRefresh)
                                list.clear();

                            if (playerInfoListBean.getSimplePlayers() != null) {
                                list.addAll(playerInfoListBean.getSimplePlayers());
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // An empty adapter shows the no-data drawable behind the list. Resource 0
                        // removes it once items exist.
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

    public void setLocationSetting() {
        final SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setTitle("请打开定位权限");
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int tag) {
                // Only tag 2 opens the system location settings. Any other tag does nothing here.
                if (tag == 2) {
                    Intent setting = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(setting);
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs on every onCreateView. The recycler gets a vertical layout manager and the shared
     * adapter.
     */
    public void createAdapter() {
        PullableRecyclerView recyclerView = (PullableRecyclerView) refreshView.getPullableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new PlayerListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, PlayerInfoActivity.class);
                // position indexes list directly because the adapter was built on the same list.
                // The player's mid is passed under the "info_for_mid" extra.
                intent.putExtra("info_for_mid", list.get(position).getMid());
                startActivity(intent);
            }
        });
    }

    public void initEvent() {
        // One shared listener restores all three title bars, whichever window closed.
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetTitle();
            }
        };
        ballWindow.setOnDismissListener(dismissListener);
        jobWindow.setOnDismissListener(dismissListener);
        sexWindow.setOnDismissListener(dismissListener);

        SiftListWindow.OnSingleChooseListener chooseListener = new SiftListWindow.OnSingleChooseListener() {
            @Override
            public void onChoose(SiftListWindow listWindow, String string) {
                // The windows are told apart by identity, which lets one listener serve all three.
                if (listWindow == ballWindow) {
                    chooseBallString = string;
                    // The ball request value is looked up from the chosen label in
                    // LoveBallsConfig.
                    chooseBall = LoveBallsConfig.getLoveBallTag(chooseBallString);
                } else if (listWindow == jobWindow) {
                    chooseJobString = string;
                    // Example: choosing the third job entry sets chooseJob to "false". A label
                    // matching no case leaves the previous value in place.
                    switch (chooseJobString) {
                        case "不限":
                            chooseJob = "";
                            break;
                        case "学生":
                            chooseJob = "true";
                            break;
                        case "社会人士":
                            chooseJob = "false";
                            break;
                    }
                } else if (listWindow == sexWindow) {
                    chooseSexString = string;
                    switch (chooseSexString) {
                        case "不限":
                            chooseSex = "";
                            break;
                        case "男":
                            chooseSex = "1";
                            break;
                        case "女":
                            chooseSex = "2";
                            break;
                    }
                }
                // Reloads from the top with the new filter, then redraws the bars with the new
                // label.
                autoRefresh();
                resetTitle();
            }
        };
        ballWindow.setOnSingleChooseListener(chooseListener);
        jobWindow.setOnSingleChooseListener(chooseListener);
        sexWindow.setOnSingleChooseListener(chooseListener);
    }

    /**
     * Scrolls the list to its first item before starting the layout's refresh.
     */
    public void autoRefresh() {
        ((PullableRecyclerView) refreshView.getPullableView()).scrollToPosition(0);
        refreshView.autoRefresh();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injecting again is needed because onDestroyView's reset nulls the fields while view
        // itself is kept.
        ButterKnife.inject(this, view);
        createAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All bound fields become null here, but view and the windows stay. refreshData therefore
        // checks refreshView for null.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.linearlayout_ball_type, R.id.linearlayout_job, R.id.linearlayout_sex})
    void siftType(View v) {
        // Resetting every bar first leaves only the bar being opened highlighted. Tapping the bar
        // of an open window closes it. Tapping any other bar closes the other two windows and
        // opens its own below imageView31, with the current label marked.
        resetTitle();
        switch (v.getId()) {
            case R.id.linearlayout_ball_type:
                if (ballWindow.isShowing()) {
                    ballWindow.dismiss();
                    resetTitle();
                } else {
                    jobWindow.dismiss();
                    sexWindow.dismiss();
                    ballWindow.showPopupWindow(imageView31, chooseBallString);
                    setChooseView(textviewBallType, imageviewBallType, chooseBallString);
                }
                break;
            case R.id.linearlayout_job:
                if (jobWindow.isShowing()) {
                    jobWindow.dismiss();
                    resetTitle();
                } else {
                    ballWindow.dismiss();
                    sexWindow.dismiss();
                    jobWindow.showPopupWindow(imageView31, chooseJobString);
                    setChooseView(textviewJob, imageViewJob, chooseJobString);
                }
                break;
            case R.id.linearlayout_sex:
                if (sexWindow.isShowing()) {
                    sexWindow.dismiss();
                    resetTitle();
                } else {
                    jobWindow.dismiss();
                    ballWindow.dismiss();
                    sexWindow.showPopupWindow(imageView31, chooseSexString);
                    setChooseView(textviewSex, imageViewSex, chooseSexString);
                }
                break;
        }
    }

    /**
     * Marks a bar as active with orange text, an up arrow and the current label.
     */
    void setChooseView(TextView textView, ImageView imageView, String string) {
        textView.setTextColor(getResources().getColor(R.color.orange_important));
        imageView.setImageResource(R.mipmap.icon_up);
        textView.setText(string);
    }

    /**
     * Returns all three bars to gray with down arrows. A bar whose label is entry 0 of its array
     * shows the category title instead.
     */
    void resetTitle() {
        textviewBallType.setTextColor(getResources().getColor(R.color.gray_23));
        textviewJob.setTextColor(getResources().getColor(R.color.gray_23));
        textviewSex.setTextColor(getResources().getColor(R.color.gray_23));

        if (chooseBallString.equals(balls[0])) {
            textviewBallType.setText("球类");
        } else {
            textviewBallType.setText(chooseBallString);
        }
        if (chooseJobString.equals(jobs[0])) {
            textviewJob.setText("职业");
        } else {
            textviewJob.setText(chooseJobString);
        }
        if (chooseSexString.equals(sexs[0])) {
            textviewSex.setText("性别");
        } else {
            textviewSex.setText(chooseSexString);
        }
        imageviewBallType.setImageResource(R.mipmap.icon_player_down);
        imageViewJob.setImageResource(R.mipmap.icon_player_down);
        imageViewSex.setImageResource(R.mipmap.icon_player_down);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void onSift(int type, Object object) {
        // Ignored until onCreate has created the adapter.
        if (adapter == null)
            return;
        switch (type) {
            // city filter changed
            case 113:
                // For type 113 the object must be a String, or the cast throws. Other types are
                // ignored.
                city = (String) object;
                refreshData();
                break;
        }
    }

    public void refreshData() {
        // Skips the call while the bindings are reset, between onDestroyView and the next
        // onCreateView.
        if (refreshView == null) {
            return;
        }
        ((PullableRecyclerView) refreshView.getPullableView()).scrollToPosition(0);
        refreshView.autoRefresh();
    }
}
