/*
 * Shows the user's liked posts ten per page in a RecyclerView inside a pull-to-refresh layout. The
 * activity registers itself as the layout's pull listener, and onCreate calls refreshData, which
 * scrolls to the top and asks the layout to start a refresh. onRefresh resets pageNum and calls
 * downloadData with true, while onLoadMore calls it with false. The callback replaces or appends
 * rows, sets an empty-state background and ends the matching pull indicator.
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

/**
 * @describe 我的赞
 */
public class MyPraiseActivity extends BaseMeInfoActivity implements PullToRefreshLayout.OnPullListener {


    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;


    public PullableRecyclerView pullableRecyclerView;
    private IdeaListNewAdapter listAdapter;
    /**
     * Next page to request; downloadData reads it and advances it only after a non-empty response.
     */
    private int pageNum = 1;

    private AuthInfo mAuthInfo;

    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitleContentView(R.layout.fragment_idea_list);
        this.setTitleName("我的赞");

        refreshView.setOnPullListener(this);

        pullableRecyclerView = (PullableRecyclerView) refreshView.getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new IdeaListNewAdapter(mContext);
        pullableRecyclerView.setAdapter(listAdapter);


        refreshData();
    }


    private void refreshData() {
        pullableRecyclerView.smoothScrollToPosition(0);
        refreshView.autoRefresh();
    }

    /**
     * isRefresh picks whether the response replaces or extends the rows, and which indicator is
     * finished.
     */
    public void downloadData(final boolean isRefresh) {

        RequestCentre.getInstance(mContext)
                .getMemberPariseListOfPage(pageNum, 10, new SportCallback<PlayballInfoListBean>() {
                    @Override
                    public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                        List<PlayballInfo> list = playballInfoListBean.getPlayballInfos();
                        // A refresh clears the rows already shown, even when it returns none.
                        if (isRefresh) {
                            listAdapter.clearData();
                            listAdapter.notifyDataSetChanged();
                        }
                        // An empty or null page leaves pageNum unchanged, so the next load-more
                        // asks for the same page again.
                        if (list != null && list.size() > 0) {
                            listAdapter.addAllData(list);
                            listAdapter.notifyDataSetChanged();
                            pageNum++;
                        }
                        // With no rows left, the list shows the no-data drawable as its background
                        // instead.
                        if(listAdapter.getItemCount() > 0){
                            pullableRecyclerView.setBackgroundDrawable(null);
                        }else {
                            pullableRecyclerView.setBackgroundResource(R.drawable.background_no_data);
                        }
                        // Ends whichever indicator started this request, refresh or load-more.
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
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // pageNum must be reset before the call because downloadData reads the field rather than a
        // parameter.
        pageNum = 1;
        downloadData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Example: after two non-empty pages pageNum is 3, so this requests page 3 and appends its
        // rows.
        downloadData(false);
    }
}
