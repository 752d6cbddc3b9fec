/*
 * Shows pages of ball appointments in a pull-to-refresh list, fetched 10 at a time for the device
 * location, a date and a ball type. onActivityCreated wires the list, footer and listeners, then
 * lazyLoad starts the first fetch once the fragment is prepared and the inherited visibility flag
 * is set. Pull-down refresh and filter changes go through refreshData, which restarts at page one,
 * while reaching the last row requests the next page. downloadData's callback adds rows, updates
 * the footer and shows an empty-state header when the adapter is empty. The flags dataLoadOver,
 * loadFinish and isReset are shared between these paths.
 */
package cn.galbezo.sports.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.CompeteBallListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.AppointballInfoListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.fragment.LazyFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.view.ProgressView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CompeteListFragment extends LazyFragment {

	/**
	 * Set by refreshData so the next successful response clears the adapter before adding rows; it
	 * is then set back to false.
	 */
	private boolean isReset = false;
	@InjectView(R.id.list_view)
	PullToRefreshListView listview;
	@InjectView(R.id.relativeLayout_nothing)
	RelativeLayout relativeLayoutNothing;
	/**
	 * Rows from each successful page are appended here.
	 */
	private List<AppointballInfo> data = new ArrayList<AppointballInfo>();
    /**
     * True while a next-page request is in flight, which blocks another last-row request until the
     * callback sets it back to false.
     */
    private boolean dataLoadOver = false;
	private CompeteBallListAdapter listAdapter;
	private TextView footTextView;
    private ProgressView footProgress;
	private String searchDate;
	private String searchBallType;
    /**
     * One-based page index; it is advanced before a next-page request and rolled back if that
     * request fails.
     */
    private int pageNum = 1;
	/**
	 * Set when a page returns fewer than 10 rows, which stops next-page requests until a full page
	 * arrives again.
	 */
	private boolean loadFinish = false;
	private View nothingView;
    /**
     * Set at the end of onActivityCreated; lazyLoad does nothing before then because the views and
     * location are not ready.
     */
    private boolean isPrepared;
    private LocationHelper locationHelper;
	private BDLocation bdLocation;

	@Override
	public String setFragmentTag() {
		return CompeteListFragment.class.getSimpleName();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application here so the helper exists before onActivityCreated reads the
        // location.
        locationHelper = SportApplication.getInstance().getLocationHelper();
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.activity_list_view);
		ButterKnife.inject(this, getContentView());
		listAdapter = new CompeteBallListAdapter(getActivity(), false);
        // The location is read only once; while it is null no request is sent and the content
        // stays in its not-shown state.
        bdLocation = locationHelper.getBDLocation();
		listview.setAdapter(listAdapter);
		listAdapter.setAllData(data);
		// createFootView also stores the footer's text and progress views in fields that the
		// callbacks use, so it must run before any response arrives.
		listview.addFootView(createFootView());
		// Inflated without a parent so it can be added and removed as a list header for the empty
		// state.
		nothingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_background, null);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                refreshData();
			}
		});
		listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener(){
			@Override
			public void onLastItemVisible() {
				// Loads the next page only when no request is running and the last page was full.
				if (!dataLoadOver
                        && !loadFinish) {
					if (footTextView != null) {
						footProgress.setVisibility(View.VISIBLE);
						footTextView.setVisibility(View.VISIBLE);
						footTextView.setText("正在加载");
					}
                    if (bdLocation != null) {
                        // The counter is advanced before the request so the failure branch of the
                        // callback can step it back.
                        pageNum++;
                        dataLoadOver = true;
                        downloadData(pageNum, searchDate, bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", searchBallType);
                    }
				}
			}
		});
        // Content stays hidden until the first successful response calls setContentShown(true).
        setContentShown(false);
		isPrepared = true;
		lazyLoad();
	}
	public View createFootView()
	{
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view, null);
		footTextView = (TextView) view.findViewById(R.id.textview_refresh);
		footProgress = (ProgressView) view.findViewById(R.id.progress_refresh);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	/**
	 * Only stores the date; CompeteMainFragment sets it right after creating the fragment, and it
	 * is used by every later fetch.
	 */
	public void setChooseDate(String date)
	{
		this.searchDate = date;
	}

	/**
	 * Before onActivityCreated the adapter is null, so only the filter is stored and the first
	 * lazy load uses it; afterwards the list is cleared and refetched from page one.
	 */
	public void setChooseBallType(String ballType)
	{
		this.searchBallType = ballType;
        if (listAdapter != null) {
            listAdapter.clearAllData();
            refreshData();
        }
	}

	public String getChooseDate()
	{
		return searchBallType;
	}

    private void refreshData()
    {
        pageNum = 1;
        isReset = true;
        dataLoadOver = false;
        if (bdLocation != null) {
            downloadData(pageNum, searchDate, bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", searchBallType);
        }
    }

	private void downloadData(int pageNum, String date, String latitude, String longitude, String ballType) {

        // Asks for a page size of 10, the same number the callback compares against to decide
        // whether more pages exist.
        RequestCentre.getInstance(getActivity()).getAppointballInfoListOfPage(pageNum, 10, ballType, date, latitude, longitude, 0, new SportCallback<AppointballInfoListBean>() {
            @Override
            public void getCallbackData(AppointballInfoListBean object) {
                // The response can arrive after the view was destroyed and its bound fields were
                // nulled; returning here avoids touching them.
                if (checkFragmentIsFinish()) {
                    return;
                }
                if (object.getResult().isSuccess()) {
                    setContentShown(true);
                    List<AppointballInfo> list_data = object.getAppointballInfos();
                    if (list_data != null) {
                        // The first successful page after refreshData clears the old rows, so a
                        // refresh replaces the list instead of extending it.
                        if (isReset) {
                            listAdapter.clearAllData();
                            isReset = false;
                        }
                        data.addAll(list_data);
                        listAdapter.setAllData(list_data);
                    }
                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                    dataLoadOver = true;
                    // A full page means more rows may follow: 10 rows keeps loading enabled, while
                    // 7 rows sets loadFinish so reaching the end fetches nothing more.
                    if (list_data != null && list_data.size() == 10) {
                        footTextView.setText(" 加载更多");
                        loadFinish = false;
                    } else {
                        footTextView.setText("加载完毕");
                        loadFinish = true;
                    }
                    footProgress.setVisibility(View.GONE);
                    dataLoadOver = false;
                    // The header is removed before it is re-added so it never appears twice; a
                    // non-empty list only removes it.
                    if (listAdapter.getCount() == 0) {
                        footTextView.setVisibility(View.GONE);
                        listview.removeHeaderView(nothingView);
                        listview.setState(PullToRefreshBase.State.RESET, true);
                        listview.addHeaderView(nothingView);
                    } else {
                        listview.removeHeaderView(nothingView);
                    }
                } else {
                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                    // Here pageNum is the method parameter, which shadows the field, so the field
                    // is decremented explicitly; a failed page 3 request leaves the counter at 2
                    // and the next scroll retries page 3.
                    if (pageNum > 1) {
                        CompeteListFragment.this.pageNum--;
                        footProgress.setVisibility(View.GONE);
                        footTextView.setText(" 加载更多");
                    }
                    dataLoadOver = false;
                }
            }
        });
	}

	/**
	 * getView returns null once the view is destroyed, and the callback treats that as finished.
	 */
	public boolean checkFragmentIsFinish()
	{
		View view = getView();
		return view == null;
	}

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyFragment; both it and isPrepared must be true before any
        // fetch starts.
        if (!isPrepared || !isVisible) {
            return;
        }
        refreshData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

}
