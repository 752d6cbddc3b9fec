/*
 * Shows a paged list of AppointballInfo items from getFollowingAppointballListOfPage, ten per
 * page, in a pull-to-refresh list. refreshData restarts at page 1, and the old rows are cleared
 * when its answer arrives. Reaching the last row loads the next page through downloadData. Each
 * response sets the footer text, decides from the page size whether more pages exist, and shows an
 * empty-state header when the adapter has no rows. footRequestStart and loadFinish gate next-page
 * requests.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class CompeteFollowListActivity extends BaseMeInfoActivity {


    @InjectView(R.id.list_view)
    PullToRefreshListView listview;
    @InjectView(R.id.relativeLayout_nothing)
    RelativeLayout relativeLayoutNothing;

    private TextView footView;
    private ProgressView footProgress;
    private CompeteBallListAdapter listAdapter;
    /**
     * The 1-based page to request next. A response to any other page (a next-page request sent
     * before a refresh) is dropped; an accepted response sets it to one past the page it answered,
     * so a refresh, which resets it to 1, leaves 2.
     */
    private int pageNum = 1;
    private boolean isPrepared;
    boolean isRefresh = false;
    /**
     * True while a next-page request from the last-row listener is pending. A handled response
     * clears it, so scrolling to the end again sends no duplicate.
     */
    boolean footRequestStart = false;
    private View nothingView = null;
    //控制是否不加载尾部（数据是否加载完）
    private boolean loadFinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_list_view);
        setTitleName("我关注的约球");
        ButterKnife.inject(this);
        listAdapter = new CompeteBallListAdapter(mContext, false);
        listview.setAdapter(listAdapter);
        listview.addFootView(createFootView());
        // The progress view shown here is replaced by the content in the response callback.
        showProgressView();
        refreshData();
        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background, null);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }
        });
        listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // A new page is requested only when none is pending and the last response was a
                // full page.
                if (!footRequestStart && !loadFinish) {
                    footRequestStart = true;
                    if (footView != null) {
                        footProgress.setVisibility(View.VISIBLE);
                        footView.setVisibility(View.VISIBLE);
                        footView.setText("正在加载");
                    }
                    downloadData(pageNum);
                }
            }
        });
    }

    /**
     * 添加尾部的视图
     */
    public View createFootView() {
        //创建自定义的脚部视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_view, null);
        footView = (TextView) view.findViewById(R.id.textview_refresh);
        footProgress = (ProgressView) view.findViewById(R.id.progress_refresh);
        return view;
    }


    private void refreshData() {
        // loadFinish is cleared so paging works again after an earlier short page, and isRefresh
        // tells the callback to clear the old rows.
        pageNum = 1;
        isRefresh = true;
        loadFinish = false;
        downloadData(pageNum);
    }

    private void downloadData(final int pageNum) {

        RequestCentre.getInstance(mContext).getFollowingAppointballListOfPage(pageNum, 10, new SportCallback<AppointballInfoListBean>() {
            @Override
            public void getCallbackData(AppointballInfoListBean appointballInfoListBean) {
                if (pageNum != CompeteFollowListActivity.this.pageNum) {
                    return;
                }
                List<AppointballInfo> list_data = appointballInfoListBean.getAppointballInfos();
                // Old rows are cleared on every refresh response, even an empty one.
                if (isRefresh) {
                    listAdapter.clearAllData();
                    isRefresh = false;
                }
                if (list_data != null && list_data.size() > 0) {
                    listAdapter.setAllData(list_data);
                }
                if (listview != null) {
                    listview.onRefreshComplete();
                }

                // A full page of 10 means more may follow, and anything shorter ends paging. With
                // 23 rows the pages hold 10, 10 and 3, so the third answer sets loadFinish. With
                // exactly 20 rows, a third request returns nothing before paging stops.
                if (list_data != null && list_data.size() == 10) {
                    footView.setText(" 加载更多");
                    loadFinish = false;
                } else {
                    footView.setText("加载完毕");
                    loadFinish = true;
                }

                footProgress.setVisibility(View.GONE);
                showContentView();//去掉对话框
                footRequestStart = false;
                // The empty-state view is removed before it is added again, so it never shows
                // twice as a header. With rows present it is only removed, and the footer shows.
                if (listAdapter.getCount() == 0) {
                    footView.setVisibility(View.GONE);
                    listview.removeHeaderView(nothingView);
                    listview.addHeaderView(nothingView);
                } else {
                    footView.setVisibility(View.VISIBLE);
                    listview.removeHeaderView(nothingView);
                }
                // Built from the parameter, not the field, so the next page follows the page that
                // answered.
                CompeteFollowListActivity.this.pageNum = pageNum + 1;
            }
        });
    }
}
