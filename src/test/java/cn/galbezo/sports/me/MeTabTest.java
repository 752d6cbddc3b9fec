/*
 * Drives the me tab and the favourite, praise and followed-post lists it opens, using posts and
 * follows made through RequestCentre. followerOfAPost builds the fixture: the poster signs up and
 * adds a post, then the viewer signs up, and the follow, praise and favourite requests go out
 * after that second sign-up. Each test then opens the me tab as the viewer. The tests check the
 * header and counts, toggle a praise inside a list row, or undo all three relations on the server
 * and expect each list to be empty after a pull-down refresh.
 */
package cn.galbezo.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.adapter.IdeaListNewAdapter;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.request.RequestCentre;
import com.pulltorefresh.lib.PullToRefreshLayout;

public class MeTabTest extends MeBase {

    /** B posts; A (logged in after) follows B, praises and keeps the post. Returns A. */
    static MemberInfoBean followerOfAPost(String mobileB, String mobileA, String text) throws Exception {
        // substring(9) keeps the characters from index 9 on. For an 11-digit mobile such as
        // 13800000102 that is "02", so the nickname becomes 甲02, which meTabShowsMemberAndCounts
        // looks for.
        MemberInfoBean b = signUp(mobileB, "乙" + mobileB.substring(9));
        // The post is added before the second sign-up, so B is its writer. Only the location, text
        // and callback are given; the other arguments are null.
        PlayballInfoBean post = answer(cb -> RequestCentre.getInstance().addPlayballInfo("39.98", "116.31", "中关村", "北京",
                text, null, null, null, null, null, null, null, null, null, cb));
        // The id is read here because the praise and favourite requests below take the post id,
        // not the bean.
        String pbId = post.getPlayBallInfo().getPbId();
        MemberInfoBean a = signUp(mobileA, "甲" + mobileA.substring(9));
        // The explicit <BaseResultBean> witness is needed because the result is discarded, so Java
        // has no assignment target from which to infer answer's type parameter.
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addFollow(b.getMemberInfo().getMid(), cb));
        // "1" adds the praise or favourite; emptiedListsShowNoRowsAfterRefresh sends "0" to take
        // them back.
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addOrCancelPlayballPraise(pbId, "1", cb));
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addOrCancelMemberFavorite(pbId, "1", cb));
        return a;
    }

    /** The me tab shows the member and the counts from the server. */
    @Test
    public void meTabShowsMemberAndCounts() throws Exception {
        // me is the viewer, whose JuqiuID is the second header value expected.
        MemberInfoBean me = followerOfAPost("13800000101", "13800000102", "周末打球");
        MainActivity main = meTab();
        // the counts come in one answer
        waitFor(() -> ((TextView) main.findViewById(R.id.textView_collect_count)).length() > 0);
        assertTrue(shownTexts(main).contains("甲02"));
        assertTrue(shownTexts(main).contains(me.getMemberInfo().getJuqiuID()));
        // after reads the text that follows a row label. The fixture made one favourite, one
        // praise and one followed post, and no game was joined, so the last count is 0.
        assertEquals("1", after(main, "我的收藏"));
        assertEquals("1", after(main, "我的赞"));
        assertEquals("1", after(main, "关注的帖子"));
        assertEquals("0", after(main, "我参加的约球"));
    }

    /** My favourites, my praises and the posts I follow list the post; a praise taken back there keeps its count when the row is drawn again. */
    @Test
    public void favouritesPraisesAndFollowedPostsList() throws Exception {
        followerOfAPost("13800000111", "13800000112", "周日篮球");
        MainActivity main = meTab();
        // list keeps the last screen opened, the followed-posts list, for the praise check after
        // the loop.
        Activity list = null;
        for (String row : new String[]{"我的收藏", "我的赞", "关注的帖子"}) {
            click(main, row);
            // shown is a separate local because the lambda below may only capture effectively
            // final variables, and list is reassigned on every round.
            Activity shown = list = next(main);
            waitFor(() -> shownTexts(shown).contains("周日篮球"));
        }
        RecyclerView posts = (RecyclerView) ((PullToRefreshLayout) list.findViewById(R.id.refresh_view)).getPullableView();
        // The fixture had praised this post, so clicking the first row's praise area takes the
        // praise back.
        posts.getChildAt(0).findViewById(R.id.linearlayout_praise).performClick();
        // Forcing the adapter to bind the row again makes the assertion read the count held in the
        // adapter's data, not just what the click drew.
        posts.getAdapter().notifyDataSetChanged();
        settle();
        // One praise minus the one taken back leaves 0.
        assertEquals("0", ((TextView) posts.getChildAt(0).findViewById(R.id.textview_praise)).getText().toString());
    }

    /** After the post is unkept and unpraised and its writer unfollowed, a pull-down empties each list. */
    @Test
    public void emptiedListsShowNoRowsAfterRefresh() throws Exception {
        followerOfAPost("13800000121", "13800000122", "周一羽毛球");
        MainActivity main = meTab();
        // The layouts are kept so that each list can be refreshed after the server changes below.
        List<PullToRefreshLayout> layouts = new ArrayList<>();
        for (String row : new String[]{"我的收藏", "我的赞", "关注的帖子"}) {
            PullToRefreshLayout layout = (PullToRefreshLayout) next(click(main, row)).findViewById(R.id.refresh_view);
            // Each list starts out holding only the fixture post.
            waitFor(() -> MeRulesTest.rows(layout) == 1);
            layouts.add(layout);
        }
        // The first item of the favourites adapter supplies both the post id and its writer's
        // member id.
        PlayballInfo post = ((IdeaListNewAdapter) ((RecyclerView) layouts.get(0).getPullableView()).getAdapter()).getItem(0);
        // "0" removes the favourite and the praise, and cancelFollow drops the follow of the
        // writer, so none of the three lists should still hold the post.
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addOrCancelMemberFavorite(post.getPbId(), "0", cb));
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addOrCancelPlayballPraise(post.getPbId(), "0", cb));
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().cancelFollow(post.getBasicMember().getMid(), cb));
        for (PullToRefreshLayout layout : layouts) {
            // The pull starts a refresh; the wait after it lets the reload finish before the rows
            // are counted.
            MeRulesTest.pull(layout, 600);
            waitFor(() -> !layout.isRefreshing());
            assertEquals(0, MeRulesTest.rows(layout));
        }
    }
}
