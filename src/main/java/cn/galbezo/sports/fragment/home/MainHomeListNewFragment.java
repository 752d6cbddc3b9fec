/*
 * Shows the home list of play-ball entries in a pull-to-refresh recycler view and reloads it when
 * filters change. onCreate inflates the layout once and attaches an IdeaListNewAdvAdapter, which
 * is also the pull listener, so pulls are handled by the adapter. onCreateView and onSift both end
 * in refreshData, which scrolls to the top and starts an automatic refresh.
 */
package cn.galbezo.sports.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.home.OnShareSinaListener;
import cn.galbezo.sports.adapter.IdeaListNewAdvAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.fragment.BaseFragment;

import com.bumptech.glide.Glide;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainHomeListNewFragment extends BaseFragment implements MainHomeContentFragment.SetContentSift {

    private List<PlayballInfo> listData = new ArrayList<>();
    private View rootView;
    private MainActivity mActivity;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout listview;
    private IdeaListNewAdvAdapter listAdapter;
    PullableRecyclerView pullableRecyclerView;
    private OnShareSinaListener onShareSinaListener;

    @Override
    public String setFragmentTag() {
        return MainHomeListNewFragment.class.getSimpleName();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // The host must be a MainActivity that implements OnShareSinaListener; the share
            // listener is passed to the adapter in onCreate.
            mActivity = (MainActivity) activity;
            onShareSinaListener = (OnShareSinaListener) activity;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate so the adapter and recycler view are ready before any view is
        // requested; onCreateView returns this same root.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_idea_list, null);
        ButterKnife.inject(this, rootView);
        listAdapter = new IdeaListNewAdvAdapter(mActivity);
        listAdapter.setOnShareSinaListener(onShareSinaListener);
        listview.setOnPullListener(listAdapter);
        createAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.inject(this, rootView);
        // Each time the view is created, the list scrolls to the top and a fresh auto refresh
        // starts.
        refreshData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void createAdapter() {
        // The pullable child of refresh_view must be a PullableRecyclerView, or this cast fails.
        pullableRecyclerView = (PullableRecyclerView) listview.getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        pullableRecyclerView.setAdapter(listAdapter);
        // listData starts as an empty list here.
        listAdapter.addAllData(listData);
        listAdapter.notifyDataSetChanged();
    }


    public void refreshData() {
        // After onDestroyView has reset listview to null, refresh requests are ignored until the
        // view is injected again.
        if (listview == null) {
            return;
        }
        ((PullableRecyclerView) listview.getPullableView()).scrollToPosition(0);
        listview.autoRefresh();
    }

    public static final int CHECK_HEADER_SHOW = 111;

    @Override
    public void onSift(int siftType, Object obj) {
        // Before onCreate the adapter is null and the filter is dropped. Both known kinds store
        // the String value in the adapter and then reload; any other siftType is ignored.
        if (listAdapter!=null){
            switch (siftType){
                case  MainHomeContentFragment.SIFT_BALL_TYPE:
                    listAdapter.setBallType((String)obj);
                    refreshData();
                    break;
                case MainHomeContentFragment.SIFT_LOCATION:
                    listAdapter.setChooseCity((String)obj);
                    refreshData();
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page clears Glide's in-memory image cache for the whole application, not
        // just this list.
        if (!isVisibleToUser) {
            Glide.get(SportApplication.getInstance()).clearMemory();
        }
    }
}
