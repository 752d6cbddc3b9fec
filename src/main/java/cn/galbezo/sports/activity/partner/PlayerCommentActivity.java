/*
 * Shows a paged list of reviews for one player, with a header rating bar set from the star value
 * passed in the intent. initView builds the list and its header, then registers a pull listener:
 * refresh goes back to page 1, load-more moves to the next page, and both go through getData.
 * getData asks for ten reviews per page. Depending on hasRefresh and the outcome, it replaces or
 * extends the shared list, or rolls pageIndex back.
 */
package cn.galbezo.sports.activity.partner;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.PlayerCommentAdapter;
import cn.galbezo.sports.entity.response.bean.PlayerReviewListBean;
import cn.galbezo.sports.entity.response.domain.PlayerReview;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.demo.SportRefreshCallback;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlayerCommentActivity extends SportsBaseActivity {
    public static final String STARTS = "starts";
    public static final String PLAYER_MID = "player_mid";
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    String playerMid;
    String starts;
    PlayerCommentAdapter adapter;

    List<PlayerReview> list = new ArrayList<PlayerReview>();
    /**
     * Page currently requested; the server is asked for 10 items per page.
     */
    int pageIndex = 1;
    /**
     * Set on pull-to-refresh so the next successful response replaces the list instead of
     * appending; a failed refresh keeps the old items, and a load-more clears it.
     */
    boolean hasRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_player_comment);
        setTitleName("学员评价");
        initView();

    }

    public void initView() {
        playerMid = getIntentStringValue(PLAYER_MID);
        starts = getIntentStringValue(STARTS);
        adapter = new PlayerCommentAdapter(list);
        PullableRecyclerView pullableRecyclerView = ((PullableRecyclerView) refreshView.getPullableView());
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_player_comment, null);
        // Stays hidden until a successful response carries a non-null review list.
        headView.setVisibility(View.GONE);
        RatingBar roomRatingbar = (RatingBar) headView.findViewById(R.id.room_ratingbar);
        // The STARTS extra must parse as a float, otherwise parseFloat throws and the screen is
        // never built.
        roomRatingbar.setRating(Float.parseFloat(starts));
        pullableRecyclerView.addHeaderView(headView);
        pullableRecyclerView.setAdapter(adapter);
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                hasRefresh = true;
                pageIndex = 1;
                getData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pages start at 1 and advance by one per load-more that succeeds; refresh
                // resets to 1.
                hasRefresh = false;
                ++pageIndex;
                getData(pullToRefreshLayout);
            }
        });
        // Requests an initial refresh so the first page loads without the user pulling.
        refreshView.autoRefresh();
    }

    View headView;

    /**
     * Example: after two load-mores pageIndex is 3; if that request fails or returns an
     * unsuccessful result it drops back to 2. A failed refresh leaves pageIndex at 1 and the list
     * untouched.
     */
    public void getData(PullToRefreshLayout pullToRefreshLayout) {
        RequestCentre.getInstance().getPlayerReviewListOfPage(pageIndex, 10, playerMid, new SportRefreshCallback<PlayerReviewListBean>(new SportCallback<PlayerReviewListBean>() {
            @Override
            public void onFailure() {
                // A failed load-more asks for the same page again next time.
                if (!hasRefresh) pageIndex--;
            }

            @Override
            public void getCallbackData(PlayerReviewListBean playerReviewListBean) {
                if (playerReviewListBean.getResult().isSuccess()) {
                    if (hasRefresh) {
                        // Clearing happens only here, after success, so the old reviews stay
                        // visible until new ones arrive.
                        list.clear();
                        hasRefresh = false;
                    }
                    // The adapter is bound to this same list object, so adding to it and notifying
                    // is enough to redraw.
                    if (playerReviewListBean.getPlayerReviews() != null) {
                        headView.setVisibility(View.VISIBLE);
                        list.addAll(playerReviewListBean.getPlayerReviews());
                        adapter.notifyDataSetChanged();
                    }
                } else if (!hasRefresh) {
                    pageIndex--;
                }
            }
        }, pullToRefreshLayout));
    }
}
