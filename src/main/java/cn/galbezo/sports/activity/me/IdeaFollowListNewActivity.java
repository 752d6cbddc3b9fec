/*
 * Shows a paged, pull-to-refresh list of PlayballInfo items fetched by RequestCentre's
 * following-list call. onCreate gives the injected layout an inner pull listener, builds the
 * RecyclerView adapter, then starts a refresh. The listener turns refresh and load-more gestures
 * into page requests. The activity's pageNum field is shared with the listener and holds the next
 * page to ask for; the server callback adds rows, advances pageNum, sets the empty-list background
 * and ends the gesture.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.IdeaListNewAdapter;
import cn.galbezo.sports.entity.response.bean.PlayballInfoListBean;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IdeaFollowListNewActivity extends BaseMeInfoActivity {
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout listview;
    private List<PlayballInfo> listData = new ArrayList<>();
    /**
     * Next page number to request; it stays 0 until onRefresh sets it to 1, and each non-empty
     * reply adds 1.
     */
    private int pageNum;
    private IdeaListNewAdapter listAdapter;
    PullableRecyclerView pullableRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.fragment_idea_list);
        setTitleName("我关注的动态");
        // The listener is set and the adapter built before refreshData, so the first refresh has a
        // handler and the callback finds listAdapter and pullableRecyclerView non-null.
        listview.setOnPullListener(new RefreshLinstener());
        createAdapter();
        refreshData();
    }

    public void createAdapter() {
        // The pullable view inside the layout is the RecyclerView that shows the rows; it is kept
        // in a field because the request callback changes its background.
        pullableRecyclerView = (PullableRecyclerView) listview.getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new IdeaListNewAdapter(mContext);
        pullableRecyclerView.setAdapter(listAdapter);
        listAdapter.addAllData(listData);
        listAdapter.notifyDataSetChanged();
    }


    public void refreshData() {
        ((PullableRecyclerView) listview.getPullableView())
                .smoothScrollToPosition(0);
        listview.autoRefresh();
    }

    class RefreshLinstener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A refresh restarts from page 1, while load-more keeps the current pageNum: after a
            // refresh that returned 10 rows pageNum is 2, so the next load-more asks for page 2.
            pageNum = 1;
            downLoad(true);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            downLoad(false);
        }

        public void downLoad(final boolean isRefresh) {

            // Each request asks for 10 rows of page pageNum; the callback gets the reply and uses
            // isRefresh to decide whether to clear rows and which gesture to finish.
            RequestCentre.getInstance(mContext)
                    .getFollowingPlayballInfoListOfPage(pageNum, 10,
                            new SportCallback<PlayballInfoListBean>() {
                                @Override
                                public void getCallbackData(
                                        PlayballInfoListBean playballInfoListBean) {
                                    List<PlayballInfo> list_data = playballInfoListBean
                                            .getPlayballInfos();
                                    // A refresh drops the old rows whatever it returns. A null or
                                    // empty page leaves pageNum, so the next load-more asks for
                                    // the same page again.
                                    if (isRefresh) {
                                        listAdapter.clearData();
                                        listAdapter.notifyDataSetChanged();
                                    }
                                    if (list_data != null
                                            && list_data.size() > 0) {
                                        listAdapter.addAllData(list_data);
                                        listAdapter.notifyDataSetChanged();
                                        pageNum++;
                                    }
                                    // The no-data background depends on the adapter's total count,
                                    // not on this page, so an empty load-more after earlier rows
                                    // keeps the plain background.
                                    if(listAdapter.getItemCount()>0) {
                                        pullableRecyclerView.setBackgroundDrawable(null);
                                    }else{
                                        pullableRecyclerView.setBackgroundResource(R.drawable.background_no_data);
                                    }

                                    if (isRefresh) {
                                        listview.refreshFinish(0);
                                    } else {
                                        listview.loadmoreFinish(0);
                                    }
                                }
                            });
        }
    }

}
