/*
 * Shows the user's joined ball appointments ten per page in a pull-to-refresh list, with a footer
 * that reports the loading state. Both onCreate and a pull-down go through refreshData, which
 * resets paging and bumps requestGeneration before it calls downloadData. Reaching the last row
 * requests the next page unless a request is already pending or the list is finished. The callback
 * drops responses from an older generation. It replaces rows on the first accepted refresh
 * response and appends them otherwise, then updates the footer, the empty-state header and the
 * refresh indicator.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.CompeteBallListAdapter;
import cn.galbezo.sports.entity.response.bean.AppointballInfoListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.view.ProgressView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * @describe 我参与的约球
 */
public class MyJoinActivity extends BaseMeInfoActivity {


    @InjectView(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    private TextView footTextView;
    private ProgressView footProgress;
    private CompeteBallListAdapter listAdapter;
    private View nothingView;

    /**
     * Next page to request; starts at 1 and advances only when a response carries a list.
     */
    private int pageNum = 1;

    /**
     * Tells the next accepted response to clear the existing rows before adding its own.
     */
    private boolean isRefresh = false;
    /**
     * Incremented by refreshData so responses to requests sent before the refresh are ignored.
     */
    private int requestGeneration = 0;
    /**
     * True while a load-more request is pending, so repeated last-row events send only one
     * request; any accepted response clears it.
     */
    private boolean footRequestStart = false;

    /**
     * Set when a response brings fewer than 10 rows, which stops load-more requests until a later
     * response brings a full page.
     */
    private boolean loadFinish;

    public View createFootView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_foot_view, null);
        footTextView = (TextView) v.findViewById(R.id.textview_refresh);
        footProgress = (ProgressView) v.findViewById(R.id.progress_refresh);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitleContentView(R.layout.activity_pull_list);
        this.setTitleName("我参与的约球");

        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background,null);

        pullToRefreshListView.addFootView(createFootView());
        // The footer starts with no text and a visible spinner for the first load.
        footTextView.setText("");
        footProgress.setVisibility(View.VISIBLE);
        pullToRefreshListView.getRefreshableView().setDivider(getResources().getDrawable(R.color.gray_d3));
        pullToRefreshListView.getRefreshableView().setDividerHeight(1);
        listAdapter = new CompeteBallListAdapter(mContext, true);
        pullToRefreshListView.setAdapter(listAdapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }
        });
        refreshData();

        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!footRequestStart && !loadFinish) {
                    footRequestStart = true;
                    if (footTextView != null) {
                        footProgress.setVisibility(View.VISIBLE);
                        footTextView.setVisibility(View.VISIBLE);
                        footTextView.setText("正在加载");
                    }
                    downloadData(pageNum);
                }
            }
        });

        // The progress view stays until an accepted response calls showContentView.
        showProgressView();

    }





    private void refreshData() {
        pageNum = 1;
        isRefresh = true;
        requestGeneration++;
        downloadData(pageNum);
    }

    public void downloadData(int pageIndex) {
        // Captures the generation at send time; the callback compares it with the current field.
        final int generation = requestGeneration;

        RequestCentre.getInstance(mContext)
                .getJoinAppointballInfoOfPage(pageIndex, 10, new SportCallback<AppointballInfoListBean>() {
                    @Override
                    public void getCallbackData(AppointballInfoListBean appointballInfoListBean) {
                        // Example: a page-3 load-more is sent under generation 1, then the user
                        // pulls to refresh and the generation becomes 2; the late page-3 response
                        // fails this check, so it neither appends rows nor advances pageNum.
                        if (generation != requestGeneration) {
                            return;
                        }

                        List<AppointballInfo> list_data = appointballInfoListBean.getAppointballInfos();
                        if (list_data != null) {
                            // Clearing waits until a response actually has a list, so a refresh
                            // that returns null leaves the old rows and isRefresh set for the next
                            // response.
                            if (isRefresh) {
                                listAdapter.clearAllData();
                                isRefresh = false;
                            }
                            listAdapter.setAllData(list_data);
                            pageNum++;
                        }
                        // A full page of 10 means more may follow, while 7 rows or a null list
                        // mark the end; when the total is a multiple of 10, the next, shorter page
                        // ends it.
                        if (list_data != null && list_data.size() == 10) {
                            footTextView.setText(" 加载更多");
                            loadFinish = false;
                        } else {
                            footTextView.setText("加载完成");
                            loadFinish = true;
                        }
                        footProgress.setVisibility(View.GONE);
                        footRequestStart = false;
                        if (pullToRefreshListView != null) {
                            pullToRefreshListView.onRefreshComplete();
                        }

                        pullToRefreshListView.setState(PullToRefreshBase.State.RESET, true);
                        // An empty list hides the footer text and shows nothingView as a header;
                        // removing it first keeps it from being added twice.
                        if (listAdapter.getCount() == 0) {
                            footTextView.setVisibility(View.GONE);
                            pullToRefreshListView.removeHeaderView(nothingView);
                            pullToRefreshListView.addHeaderView(nothingView);
                        } else {
                            footTextView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.removeHeaderView(nothingView);
                        }
                        showContentView();
                    }
                });

    }

}
