/*
 * Shows one member's AppointballInfo items, page by page, in a ListView that sits under a shared
 * scrolling header. setMid clears the adapter and requests page 1. When scrolling stops with the
 * last row in view, onScrollStateChanged asks for the next page. Each page of 10 comes back
 * through downloadData's callback, which clears the loading flag and sets loadfinish when the page
 * is short. It also shows an empty-state header while the adapter is empty. Scroll events go to
 * scrollTabHolder, and adjustScroll lines the list up with that header.
 */
package cn.galbezo.sports.fragment.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.CompeteBallListAdapter;
import cn.galbezo.sports.entity.response.bean.AppointballInfoListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.view.ProgressView;

import java.util.List;

public class MyCompeteFragment extends BaseScrollFragment implements AbsListView.OnScrollListener {
    String mid;

    public static Fragment newInstance(int position) {
        MyCompeteFragment fragment = new MyCompeteFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setFragmentTag() {
        return MyCompeteFragment.class.getSimpleName();
    }

    @InjectView(R.id.list_view)
    ListView listview;
    private CompeteBallListAdapter listAdapter;
    private int pageNum = 1;
    private TextView footTextView;
    private ProgressView footProgress;
    private View nothingView;
    private boolean loadfinish = false;
    private boolean loading = false;

    /**
     * The adapter and the empty-state view are made once per fragment, so they outlive view
     * re-creation; onCreateView reattaches the same adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listAdapter = new CompeteBallListAdapter(getActivity(), false);
        nothingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_background, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_nomal_list, null);
        ButterKnife.inject(this, view);

        pageNum = 1;
        View placeHolderView = new View(getActivity());
        // The placeholder row is as tall as the shared header, so the first real item starts below
        // it. It takes list position 0, which is why adjustScroll selects position 1.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, scrollTabHolder.getHeaderHigth());

        placeHolderView.setLayoutParams(layoutParams);
        listview.addHeaderView(placeHolderView);
        listview.setOnScrollListener(this);
        listview.setAdapter(listAdapter);
        // Each new view starts from an empty adapter and page 1; setMid then fills it.
        listAdapter.clearAllData();
        // The footer is not selectable; its text and progress views are kept in fields so the load
        // callbacks can update them.
        listview.addFooterView(createFootView(), null, false);
        return view;
    }

    /**
     * Clears the list and loads page 1 once mid is known. downloadData returns at once while mid is
     * null or empty.
     */
    public void setMid(String mid) {
        this.mid = mid;
        if (listAdapter != null) {
            listAdapter.clearAllData();
        }
        pageNum = 1;
        downloadData(pageNum);
    }


    public View createFootView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view, null);
        footTextView = (TextView) view.findViewById(R.id.textview_refresh);
        footProgress = (ProgressView) view.findViewById(R.id.progress_refresh);
        return view;
    }

    /**
     * An empty or null mid skips the request, so nothing loads until setMid gives a real id. Pages
     * are requested 10 items at a time.
     */
    private void downloadData(int pageIndex) {
        if (mid == null || mid.equals("")) {
            return;
        }
        RequestCentre.getInstance().getAppointballListByMidOfPage(pageIndex, 10, mid, new SportCallback<AppointballInfoListBean>() {
            @Override
            public void onFailure() {
                loading = false;
                // This undoes the increment made in onScrollStateChanged, so the next scroll
                // retries the same page; it never goes below 1.
                if (pageNum > 1) pageNum--;
            }

            @Override
            public void getCallbackData(AppointballInfoListBean appointballInfoListBean) {
                loading = false;
                if (appointballInfoListBean == null) {
                    return;
                }
                List<AppointballInfo> list_data = appointballInfoListBean.getAppointballInfos();
                if (list_data != null && list_data.size() > 0) {
                    listAdapter.setAllData(list_data);
                }

                // A full page of exactly 10 means more may follow. For example, 10 items keep
                // load-more open, while 7 items, an empty list or a null list set loadfinish.
                if (list_data != null && list_data.size() == 10) {
                    footTextView.setText(" 加载更多");
                    loadfinish = false;
                } else {
                    footTextView.setText("加载完毕");
                    loadfinish = true;
                }
                footProgress.setVisibility(View.GONE);

                // When nothing is loaded, the footer text is blanked and nothingView is shown as a
                // non-selectable header. Removing it first keeps it from being added twice.
                if (listAdapter.getCount() == 0) {
                    footTextView.setText("");
                    listview.removeHeaderView(nothingView);
                    listview.addHeaderView(nothingView, null, false);
                } else {
                    listview.removeHeaderView(nothingView);
                }

            }
        });
    }


    @Override
    public void adjustScroll(int scrollHeight) {
        // With a scroll height of 0, a list already scrolled past the placeholder row (first
        // visible ≥ 1) keeps its position.
        if (scrollHeight == 0 && listview.getFirstVisiblePosition() >= 1) {
            return;
        }

        // Puts the first real row (position 1, after the placeholder) scrollHeight pixels from the
        // top.
        listview.setSelectionFromTop(1, scrollHeight);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Check if end of the list is reached
            boolean loadMore = view.getLastVisiblePosition() == view.getCount() - 1;
            // These checks stop a load when the last page was short, while a request is in flight,
            // or when the list is empty. pageNum is raised before the request, and onFailure
            // lowers it again.
            if (loadMore && !loadfinish && !loading && listAdapter.getCount() != 0) {
                if (footTextView != null) {
                    footProgress.setVisibility(View.VISIBLE);
                    footTextView.setVisibility(View.VISIBLE);
                    footTextView.setText("正在加载");
                }

                // Load more data
                loading = true;
                pageNum++;
                downloadData(pageNum);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Every scroll is passed on with this fragment's mPosition so the holder can move the
        // shared header.
        if (scrollTabHolder != null)
            scrollTabHolder.onScroll(view, mPosition);
    }
}
