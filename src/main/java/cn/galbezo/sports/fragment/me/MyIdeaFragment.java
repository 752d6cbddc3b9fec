/*
 * Shows one member's PlayballInfo items in a pull-to-refresh RecyclerView that sits under a shared
 * scrolling header. setMid clears the adapter and calls downloadData for page 1, which replaces
 * the content and sets pageNum to the page after it. Pulling up runs onLoadMore, which appends the
 * page at pageNum and advances pageNum. Pulling down does nothing but end the refresh. Scroll
 * events go to scrollTabHolder, and adjustScroll scrolls the list to match the header.
 */
package cn.galbezo.sports.fragment.me;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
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

import java.util.ArrayList;
import java.util.List;

public class MyIdeaFragment extends BaseScrollFragment {
    String mid;

    public static Fragment newInstance(int position) {
        MyIdeaFragment fragment = new MyIdeaFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setFragmentTag() {
        return MyIdeaFragment.class.getSimpleName();
    }


    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;

    IdeaListNewAdapter listAdapter;

    private AuthInfo mAuthInfo;
    /**
     * 微博 api
     */
    private SsoHandler mSsoHandler;
    List<PlayballInfo> listData = new ArrayList<PlayballInfo>();

    /**
     * Builds Weibo SDK auth info and an SSO handler tied to the hosting activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建授权认证信息
        mAuthInfo = new AuthInfo(getActivity(), "WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(getActivity(), mAuthInfo);

    }

    /**
     * Resets paging to 1 and reloads. When no view exists yet, listAdapter is null and only the
     * clearing of the adapter is skipped.
     */
    public void setMid(String mid) {
        this.mid = mid;
        listData.clear();
        if (listAdapter != null) {
            listAdapter.clearData();
            listAdapter.notifyDataSetChanged();
        }
        pageNum = 1;
        downloadData(pageNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idea_list, null);
        ButterKnife.inject(this, view);
        createAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through the injector's reset, this nulls refreshLayout, so createAdapter can only run
        // after a new inject.
        ButterKnife.reset(this);
    }

    public void createAdapter() {
        // Only pull-up loading is enabled; onRefresh just ends the refresh state with result 0.
        refreshLayout.setPullDownEnable(false);
        refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                if (mid == null || mid.equals("")) {
                    return;
                }

                // Requests the page at pageNum, 10 items per page; after downloadData loads page
                // 1, this asks for page 2.
                RequestCentre.getInstance().getPlayballInfoListByMidOfPage(mid, pageNum, 10, new SportCallback<PlayballInfoListBean>() {
                    @Override
                    public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                        if (playballInfoListBean != null) {
                            List<PlayballInfo> list = playballInfoListBean.getPlayballInfos();
                            // The received page is added to the list. pageNum advances only when
                            // that page is non-empty, so an empty reply asks for the same page on
                            // the next pull.
                            if (list != null && list.size() > 0) {
                                listAdapter.addAllData(playballInfoListBean.getPlayballInfos());
                                listAdapter.notifyDataSetChanged();
                                pageNum++;
                            }

                        }

                        pullToRefreshLayout.loadmoreFinish(0);
                    }

                    @Override
                    public void onFailure() {
                        // Failure ends the load-more state too, so the layout can be pulled again
                        // and the same page is asked for.
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                });
            }
        });
        pullableRecyclerView = (PullableRecyclerView) refreshLayout.getPullableView();
        pullableRecyclerView.setBackgroundDrawable(new ColorDrawable());
        // 设置线性布局管理器
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullableRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollTabHolder != null)
                    scrollTabHolder.onScroll(recyclerView, mPosition);
            }
        });
        // Top padding equal to the header height keeps item 0 below the shared header, in place of
        // a placeholder row.
        pullableRecyclerView.setPadding(0, scrollTabHolder.getHeaderHigth(), 0, 0);
        // A new adapter is made on each view creation, so items shown before the view was
        // destroyed are not carried over.
        listAdapter = new IdeaListNewAdapter(getActivity());
        pullableRecyclerView.setAdapter(listAdapter);
    }

    PullableRecyclerView pullableRecyclerView;

    /**
     * 刷新，默认刷新第一页
     */
    private void downloadData(int pageNumber) {
        // An empty or null mid sends no request.
        if (mid == null || mid.equals("")) {
            return;
        }


        // Replaces the adapter content with the requested page; load-more goes on from the next.
        RequestCentre.getInstance().getPlayballInfoListByMidOfPage(mid, pageNumber, 10, new SportCallback<PlayballInfoListBean>() {
            @Override
            public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                if (playballInfoListBean != null) {
                    List<PlayballInfo> list = playballInfoListBean.getPlayballInfos();
                    if (list != null && list.size() > 0) {
                        listAdapter.clearData();
                        listAdapter.addAllData(playballInfoListBean.getPlayballInfos());
                        listAdapter.notifyDataSetChanged();
                        // For example, loading page 1 sets pageNum to 2 for the next pull. An
                        // empty page leaves both the shown items and pageNum unchanged.
                        pageNum = pageNumber + 1;
                    }
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private int pageNum = 1;

    @Override
    public void adjustScroll(int scrollHeight) {
        // With a scroll height of 0, a list whose first visible item is past position 0 keeps its
        // place.
        if (scrollHeight == 0 && pullableRecyclerView.getFirstVisibleItemPosition() >= 1) {
            return;
        }

        int height = pullableRecyclerView.getPaddingTop();

        LinearLayoutManager layoutManager = (LinearLayoutManager) pullableRecyclerView.getLayoutManager();
        // The offset is the scroll height minus the top padding. For example, a scrollHeight of
        // 120 with 300 px padding gives −180, so item 0 moves up with the header.
        layoutManager.scrollToPositionWithOffset(0, scrollHeight - height);
    }
}
