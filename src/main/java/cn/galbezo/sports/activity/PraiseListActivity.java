/*
 * Shows a paged list of members for the pbid passed in the intent, loaded through RequestCentre
 * into a recycler inside a pull-to-refresh layout. onCreate wires the list and listeners, then
 * starts a refresh. A pull-down resets to page 1 and flags the list for clearing, while a pull-up
 * asks for the page after the last one loaded. Both go through initData, whose callback is wrapped
 * with the layout in SportRefreshCallback and appends results and swaps an empty-state background.
 * Tapping a row opens that member's profile.
 */
package cn.galbezo.sports.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.SearchFriendRecyclerAdapter;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.demo.SportRefreshCallback;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PraiseListActivity extends SportsBaseActivity {
    /**
     * Passed to the adapter and indexed by row position in the click handler; successful results
     * are appended here.
     */
    List<RelationMember> mList = new ArrayList<>();
    SearchFriendRecyclerAdapter adapter;

    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    PullableRecyclerView pullableRecyclerView;

    /**
     * Page asked for by the next initData call, counted from 1; both pull listeners set it before
     * each request.
     */
    int pageIndex = 1;
    int pageSize = 10;
    public static final String PBID = "pbid";
    String pbId;
    /**
     * Set by a pull-down refresh so the next successful response clears old rows before appending;
     * it is reset once the rows are cleared.
     */
    private boolean hasRefresh = false;
    /**
     * Last page that came back successfully; it is 0 before any load, so a load-more before the
     * first success asks for page 1.
     */
    private int loadedPage = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.fragment_idea_list);
        setTitleName("\u8d5e");
        adapter = new SearchFriendRecyclerAdapter(mList);
        // refreshView must already be bound here; its pullable child is cast to
        // PullableRecyclerView, so the layout must use that view type.
        pullableRecyclerView = (PullableRecyclerView) refreshView.getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        pullableRecyclerView.setAdapter(adapter);
        pbId = getIntentStringValue(PBID);
        initEvent();
        // Called after initEvent so the pull listener is already in place when the automatic
        // refresh starts.
        refreshView.autoRefresh();
    }

    public void initEvent() {
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageIndex = 1;
                hasRefresh = true;
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Based on the last successful page rather than on pageIndex, so a failed
                // load-more retries the same page: with loadedPage 2 this asks for 3, and if page
                // 3 fails the next pull asks for 3 again.
                pageIndex = loadedPage + 1;
                initData(pullToRefreshLayout);
            }
        });
        adapter.setOnItemClickLitener(new SearchFriendRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mContext, MyInfoNewActivity.class);
                // position indexes mList directly, so it relies on the adapter showing mList rows
                // in the same order.
                intent.putExtra("info_for_mid", mList.get(position).getMid());
                startActivity(intent);
            }
        });
    }

    public void initData(final PullToRefreshLayout pullToRefreshLayout) {
        // Captured now because another pull can change pageIndex before this response arrives.
        final int requestedPage = pageIndex;
        RequestCentre.getInstance().getPlayballPariseListOfPage(pbId, pageIndex, pageSize, new SportRefreshCallback<>(new SportCallback<RelationMemberListBean>() {
            @Override
            public void getCallbackData(RelationMemberListBean getWalletQureyResult) {
                if (getWalletQureyResult.getResult() != null) {
                    if (getWalletQureyResult.getResult().isSuccess()) {
                        loadedPage = requestedPage;
                        // Clearing waits for a successful response, so a failed refresh keeps the
                        // old rows on screen.
                        if (hasRefresh) {
                            mList.clear();
                            hasRefresh = false;
                        }
                        List<RelationMember> list = getWalletQureyResult.getRelationMembers();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On failure loadedPage is left as it was and nothing is cleared.
                        showShortToastMessage(getWalletQureyResult.getResult().getErrorMsg());
                    }
                    // Shows the no-data background whenever the adapter has no items after any
                    // non-null result, success or failure; a null result changes nothing.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        pullableRecyclerView.setBackgroundResource(0);
                    } else {
                        pullableRecyclerView.setBackgroundResource(R.drawable.background_no_data);
                    }
                }
            }
        }, pullToRefreshLayout));
    }
}
