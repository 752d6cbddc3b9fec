/*
 * Shows the member's favorites as a paged pull-to-refresh list, built with the same adapter type
 * as the follow list. The activity is its own pull listener: a refresh resets pageNum to 1 and
 * reloads, and a load-more requests the current pageNum. The shared callback clears or appends
 * rows, advances pageNum, sets the empty background and ends the matching gesture. The activity
 * also builds a Weibo SsoHandler and passes every activity result to it.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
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
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.List;

public class MyCollectActivity extends BaseMeInfoActivity implements
        PullToRefreshLayout.OnPullListener {

    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private PullableRecyclerView pullableRecyclerView;
    private IdeaListNewAdapter listAdapter;
    /**
     * Next page to request; it starts at 1, is set back to 1 by each refresh and rises by 1 after
     * each non-empty reply.
     */
    private int pageNum = 1;
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.fragment_idea_list);
        setTitleName("我的收藏");
        // Weibo auth settings: an app key, a redirect page and a comma-separated scope list;
        // onActivityResult feeds the SsoHandler made from them.
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        // The listener is registered and the adapter attached before refreshData, so the refresh
        // it starts is handled and its callback has a list to fill.
        refreshView.setOnPullListener(this);
        pullableRecyclerView = (PullableRecyclerView) refreshView
                .getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new IdeaListNewAdapter(mContext);
        pullableRecyclerView.setAdapter(listAdapter);
        refreshData();

    }

    private void refreshData() {
        pullableRecyclerView.smoothScrollToPosition(0);
        refreshView.autoRefresh();
    }

    public void downloadData(final boolean isRefresh) {
        // Asks for 10 rows per page; after a refresh that returned 10 rows pageNum is 2, so the
        // next load-more requests page 2.
        RequestCentre.getInstance(mContext).getMemberFavoriteListOfPage(
                pageNum, 10, new SportCallback<PlayballInfoListBean>() {

                    @Override
                    public void getCallbackData(
                            PlayballInfoListBean playballInfoListBean) {
                        List<PlayballInfo> list = playballInfoListBean
                                .getPlayballInfos();
                        // A refresh clears the adapter, even when its reply is empty. An empty
                        // reply keeps pageNum.
                        if (isRefresh) {
                            listAdapter.clearData();
                            listAdapter.notifyDataSetChanged();
                        }
                        if (list != null && list.size() > 0) {
                            listAdapter.addAllData(list);
                            listAdapter.notifyDataSetChanged();
                            pageNum++;
                        }

                        // The background depends on the adapter's total rows, so only a list with
                        // no rows at all shows the no-data image.
                        if(listAdapter.getItemCount()>0){
                            pullableRecyclerView.setBackgroundDrawable(null);
                        }else{
                            pullableRecyclerView.setBackgroundResource(R.drawable.background_no_data);
                        }
                        // isRefresh picks which gesture to end, so each request closes the gesture
                        // that started it.
                        if (isRefresh) {
                            refreshView.refreshFinish(0);
                        } else {
                            refreshView.loadmoreFinish(0);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageNum = 1;
        downloadData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        downloadData(false);
    }
}
