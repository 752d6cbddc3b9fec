/*
 * Drives the app's home screens under Robolectric against live requests through RequestCentre,
 * checking the feed, the post detail, publishing, sharing, the city picker and the private-letter
 * list. Static helpers sit above the tests they serve: await turns a SportCallback request into a
 * blocking call, post and fetch build on it, and the view helpers (feed, row, find, tap, dialog,
 * back, pullUp) reach into activities, flush the main looper and hand results from one activity to
 * another. Requests run as whichever member signed up or logged in last, so each test signs up or
 * calls login before posting or acting, and follow leaves its first argument logged in.
 * Media.paths is static and shared by every test, so publishWithTwoPictures clears it before
 * filling it.
 */
package cn.galbezo.sports.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.home.IdeaDetailNewActivity;
import cn.galbezo.sports.activity.home.SelectGalbezoFriendActivity;
import cn.galbezo.sports.adapter.IdeaListNewAdvAdapter;
import cn.galbezo.sports.entity.response.bean.PlayballCommentListBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.bean.RecommendMemberListBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.entity.response.domain.RecommendMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

/**
 * signUp, next, waitFor, settle and the friend-list helpers come from SportsTestBase; each test
 * signs up its own phone numbers, so the members of one test differ from those of another.
 */
public class HomeTest extends SportsTestBase {

    /**
     * Shape of a request for await: it is handed the callback to pass on, raw so one interface
     * fits callbacks of any answer type.
     */
    @SuppressWarnings("rawtypes")
    interface Call {
        void run(SportCallback callback);
    }

    /** Sends one of the app's requests and waits for its answer. */
    @SuppressWarnings("unchecked")
    static <T> T await(Call call) throws Exception {
        // A list serves as the holder the anonymous callback can fill, since inner classes capture
        // only effectively final locals; only the first answer is returned and later ones are
        // ignored.
        final List<T> answer = new ArrayList<>();
        call.run(new SportCallback<T>() {
            @Override
            public void getCallbackData(T data) {
                answer.add(data);
            }
        });
        // Polls until the callback has run, so the answer exists before get(0) reads it.
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** A post of the logged-in member with the given pictures, sent as SendIdeaActivity sends it. */
    static PlayballInfo post(String text, String city, File... pics) throws Exception {
        // Nine slots for the request's picture parts; slots with no picture stay null.
        RequestBody[] f = new RequestBody[9];
        // Pictures fill from the last slot backwards: with two pictures, pics[0] goes to f[8],
        // pics[1] to f[7], and f[0] to f[6] stay null.
        for (int i = 0; i < pics.length; i++) f[8 - i] = RequestBody.create(MediaType.parse("image/*"), pics[i]);
        // Coordinates and place label are fixed for every post; only text and city vary, and the
        // returned PlayballInfo carries the pbId tests later search for.
        return HomeTest.<PlayballInfoBean>await(c -> RequestCentre.getInstance().addPlayballInfo("39.9", "116.4", "某地", city,
                text, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], c)).getPlayBallInfo();
    }

    /**
     * Reads the post again from the server; tests poll it to see praise and favourite land, and
     * expect null once the post is deleted.
     */
    static PlayballInfo fetch(String pbId) throws Exception {
        return HomeTest.<PlayballInfoBean>await(c -> RequestCentre.getInstance().getPlayballInfoByPbId(pbId, c)).getPlayBallInfo();
    }

    /** A picture file on the device. */
    static File picture(String name) throws Exception {
        // The file lives under the emulated external storage; mkdirs creates folders such as DCIM
        // so the write does not fail on a missing parent.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        // A blank 40 by 30 PNG is enough to upload and to list in the picture library.
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A view of the title bar the shown tab put up. */
    static View title(Activity main, int id) {
        // Searches only inside titlePanel, the bar the shown tab fills, rather than the whole
        // window.
        return main.findViewById(R.id.titlePanel).findViewById(id);
    }

    static MainActivity home() {
        // setup takes the activity through create, start and resume, so its fragments exist once
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static PullToRefreshLayout feed(MainActivity main) {
        // Home is the activity's first fragment and the feed is home's first child fragment; both
        // indexes rest on the order the fragments were added.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        return (PullToRefreshLayout) home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refresh_view);
    }

    /** The posts the feed holds, once its refresh or load ends. */
    static List<PlayballInfo> posts(PullToRefreshLayout feed) throws Exception {
        // Waits out any refresh or load so the adapter is not read mid-update.
        waitFor(() -> !feed.isRefreshing() && !feed.isLoading());
        IdeaListNewAdvAdapter adapter = (IdeaListNewAdvAdapter) ((RecyclerView) feed.getPullableView()).getAdapter();
        List<PlayballInfo> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only PlayballInfo items count; other adapter items, such as RecommendMember cards,
            // are skipped.
            if (adapter.getItem(i) instanceof PlayballInfo) list.add((PlayballInfo) adapter.getItem(i));
        }
        return list;
    }

    /** The row the feed shows for a post. */
    static View row(PullToRefreshLayout feed, PlayballInfo post) throws Exception {
        // Called only for its wait, so the adapter is settled before the search.
        posts(feed);
        RecyclerView list = (RecyclerView) feed.getPullableView();
        IdeaListNewAdvAdapter adapter = (IdeaListNewAdvAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Matched by pbId, not by object, since the feed's items come from its own request and
            // not from the object post returned.
            if (item instanceof PlayballInfo && ((PlayballInfo) item).getPbId().equals(post.getPbId())) {
                // Scrolling lets the row be bound; its view holder exists only after a layout
                // pass, hence the wait.
                list.scrollToPosition(i);
                final int at = i;
                waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
                return list.findViewHolderForAdapterPosition(at).itemView;
            }
        }
        throw new AssertionError("post not in feed");
    }

    static View find(View root, String text) {
        // Depth-first search in child order: the first TextView whose whole text equals the given
        // text wins, so a partial match or a later duplicate is never returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null when nothing under root shows the text.
        return null;
    }

    /** Taps the view showing the text, as a finger would: its clickable box or its list row. */
    static void tap(View root, String text) {
        // Runs pending main-thread work first so lists and dialogs have laid out their rows before
        // the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // A list row with no listener of its own is clicked through its list, which calls the
        // OnItemClickListener with the row's position and id.
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        // Runs what the click posted, such as a started activity or a dialog shown afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View dialog() {
        // The dialog Robolectric recorded last, so a test must open the dialog it means just
        // before calling this.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The result an activity finished with, handed back to the one that started it. */
    static void back(Activity to, Activity from) {
        // The assertion fails unless the finishing activity has already called finish.
        assertTrue(from.isFinishing());
        // Delivers the result code and data to the starter's onActivityResult, matched by the
        // intent that launched the finishing activity.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger dragging the list up past its end. */
    static void pullUp(PullToRefreshLayout feed) throws Exception {
        RecyclerView list = (RecyclerView) feed.getPullableView();
        // Brings the last item on screen; the wait then confirms the list can move no further
        // down.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        // One second of main-thread time lets the scroll and any posted work end before the drag
        // begins.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 400, moves at 390, 360 and on to 0, fourteen in all, then up at 0: a 400 pixel
        // upward drag, every event stamped with the same time.
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 390; y >= 0; y -= 30) feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** The feed pages through the server's posts and filters them by city and ball type. */
    @Test
    public void feedPagesAndFilters() throws Exception {
        // Twelve posts in one city give a full page of ten plus two more for the next page.
        signUp("13400000001", "拉萨球友");
        for (int i = 1; i <= 12; i++) post("拉萨动态" + i, "拉萨 城关");
        signUp("13400000002", "看客");
        MainActivity main = home();
        PullToRefreshLayout feed = feed(main);
        // Before any city is chosen, the first page holds ten posts.
        assertEquals(10, posts(feed).size());

        // The picker's answer is made by hand: the city goes in the extra native, the picker
        // finishes, and back hands the result to main.
        title(main, R.id.linearlayout_location).performClick();
        Activity picker = next(main);
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("native", "拉萨"));
        picker.finish();
        back(main, picker);
        assertEquals("拉萨", ((TextView) title(main, R.id.textview_location)).getText().toString());
        // Newest first, so the last post made, number 12, heads the page.
        List<PlayballInfo> page = posts(feed);
        assertEquals(10, page.size());
        assertEquals("拉萨动态12", page.get(0).getDescribe());
        // Dragging past the end loads the next page, the two oldest posts, so number 1 ends up at
        // index 11.
        pullUp(feed);
        assertEquals(12, posts(feed).size());
        assertEquals("拉萨动态1", posts(feed).get(11).getDescribe());

        // The filter popup is reached through the application shadow; choosing 足球 leaves no posts,
        // and choosing 篮球 fills a page of ten again.
        title(main, R.id.textview_sift).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "足球");
        assertEquals(0, posts(feed).size());
        title(main, R.id.textview_sift).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "篮球");
        assertEquals(10, posts(feed).size());
    }

    /** A post is praised and favourited from its feed row; a member is followed from a card. */
    @Test
    public void praiseFavouriteAndFollow() throws Exception {
        signUp("13400000011", "被赞者");
        PlayballInfo p = null;
        // p keeps the last of the three posts.
        for (int i = 0; i < 3; i++) p = post("求赞" + i, "北京 海淀");
        signUp("13400000012", "点赞者");
        MainActivity main = home();
        PullToRefreshLayout feed = feed(main);
        // The row is looked up again for each step, so each click and read goes to the view
        // currently bound to the post.
        row(feed, p).findViewById(R.id.linearlayout_praise).performClick();
        row(feed, p).findViewById(R.id.linearLayout_collect).performClick();
        View row = row(feed, p);
        // The row's counts read 1 at once; the wait below checks that the server has recorded both
        // acts.
        assertEquals("1", ((TextView) row.findViewById(R.id.textview_praise)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.textview_collect)).getText().toString());
        final String pbId = p.getPbId();
        waitFor(() -> fetch(pbId).isPraise() && fetch(pbId).isFavorite());

        IdeaListNewAdvAdapter adapter = (IdeaListNewAdvAdapter) ((RecyclerView) feed.getPullableView()).getAdapter();
        RecommendMember card = null;
        int at = 0;
        // at is incremented once more after the card is found, so the card sits at at - 1: a card
        // at index 3 leaves at at 4.
        for (; at < adapter.getItemCount() && card == null; at++) {
            if (adapter.getItem(at) instanceof RecommendMember) card = (RecommendMember) adapter.getItem(at);
        }
        // The card's first member is the one its follow button is expected to follow.
        RecommendMember.MemberChoose first = card.getBasicMembers().get(0);
        RecyclerView list = (RecyclerView) feed.getPullableView();
        list.scrollToPosition(at - 1);
        final int cardAt = at - 1;
        waitFor(() -> list.findViewHolderForAdapterPosition(cardAt) != null);
        list.findViewHolderForAdapterPosition(cardAt).itemView.findViewById(R.id.imageview_follow).performClick();
        // isChoose is read on the card object itself, so the adapter must mark it in place.
        waitFor(first::isChoose);
        // A fresh recommendation list must no longer offer the followed member on any card.
        RecommendMemberListBean again = await(c -> RequestCentre.getInstance().getRecommendByMember("", "", c));
        for (RecommendMember m : again.getRecommendMembers()) {
            for (RecommendMember.MemberChoose c : m.getBasicMembers()) assertFalse(c.getMid().equals(first.getMid()));
        }

        // A card hidden from its menu stays hidden when the feed is refreshed.
        list.findViewHolderForAdapterPosition(cardAt).itemView.findViewById(R.id.imageview_off_recommend).performClick();
        // 屏蔽 in the card's menu dialog hides it; the refresh broadcast reloads the feed, and no
        // card of the hidden card's type may come back.
        tap(dialog(), "屏蔽");
        cn.galbezo.sports.receiver.ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, null);
        posts(feed);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            assertFalse(item instanceof RecommendMember && ((RecommendMember) item).getType().equals(card.getType()));
        }
    }

    /** The picture library of the device, as the media provider answers ImageSelectorActivity. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Shared by every test and every query; a test fills it before registering the provider.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Nothing to open; true marks the provider as loaded.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            // Each path becomes a row of one value, so the query must ask for exactly one column:
            // MatrixCursor rejects a row whose length differs from its column count. uri, where,
            // args and order are ignored.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Type, insert, delete and update answer null or zero; only query serves data.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** The detail screen of a post, opened from its feed row. */
    static IdeaDetailNewActivity detail(MainActivity main, PlayballInfo post) throws Exception {
        // Tapping the row starts the detail screen from main.
        row(feed(main), post).performClick();
        IdeaDetailNewActivity detail = next(main);
        settle(); // the post, then its comments
        return detail;
    }

    /** The comment rows the detail screen shows, after its header. */
    static List<View> comments(IdeaDetailNewActivity detail) throws Exception {
        // settle first so the comment request has filled the list.
        settle();
        RecyclerView list = (RecyclerView) ((PullToRefreshLayout) detail.findViewById(R.id.refresh_view)).getPullableView();
        List<View> rows = new ArrayList<>();
        // Starts at 1 because position 0 is the post's header; each row is scrolled in and waited
        // for, since a RecyclerView binds only rows near the screen.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            final int at = i;
            waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
            // The views are rows as bound now; a later scroll can recycle them, so callers ask for
            // the list anew after each change.
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void comment(IdeaDetailNewActivity detail, String text) throws Exception {
        ((EditText) detail.findViewById(R.id.edittext_comment)).setText(text);
        // The test goes on only once the send button is enabled, which comment relies on to mark
        // the end of a send.
        detail.findViewById(R.id.textview_send_comment).performClick();
        waitFor(() -> detail.findViewById(R.id.textview_send_comment).isEnabled());
    }

    /** On a post's page a comment is added, replied to and deleted; the praise list opens. */
    @Test
    public void detailCommentsAndPraiseList() throws Exception {
        // The post belongs to 楼主; the comments are made as 评论者, who signed up last.
        signUp("13400000021", "楼主");
        PlayballInfo p = post("来评论", "北京 海淀");
        signUp("13400000022", "评论者");
        IdeaDetailNewActivity detail = detail(home(), p);
        comment(detail, "好球");
        // The newest comment shows at index 0.
        assertEquals("好球", text(comments(detail).get(0), R.id.textview_comment_content));
        // Tapping a comment turns the box into a reply, shown in its hint.
        comments(detail).get(0).performClick();
        assertEquals("回复 评论者:", ((EditText) detail.findViewById(R.id.edittext_comment)).getHint().toString());
        comment(detail, "再来");
        // The reply is newest, so it sits at index 0 and the first comment moves to 1; its text
        // carries the reply prefix with the exact spacing the adapter writes.
        assertEquals("回复  评论者 : 再来", text(comments(detail).get(0), R.id.textview_comment_content));

        // Long-pressing the first comment, now at index 1, offers 删除; one row is left, and the
        // wait checks that the server's first page of ten agrees.
        comments(detail).get(1).performLongClick();
        tap(dialog(), "删除");
        assertEquals(1, comments(detail).size());
        final String pbId = p.getPbId();
        waitFor(() -> HomeTest.<PlayballCommentListBean>await(c -> RequestCentre.getInstance().getPlayballCommentList(1, 10, pbId, c))
                .getPlayballComments().size() == 1);

        View header = ((RecyclerView) ((PullToRefreshLayout) detail.findViewById(R.id.refresh_view)).getPullableView())
                .findViewHolderForAdapterPosition(0).itemView;
        // The header's praise count reads 1 at once, before the server is asked.
        header.findViewById(R.id.linearlayout_praise).performClick();
        assertEquals("1", text(header, R.id.textview_praise));
        waitFor(() -> fetch(pbId).isPraise()); // the praise list shows the praises the server holds
        header.findViewById(R.id.lineatlayout_praise_main).performClick();
        // The praise list screen is started from the detail screen and must come to show the
        // member who praised.
        Activity praisers = next(detail);
        waitFor(() -> shownTexts(praisers).contains("评论者"));
    }

    /** The first tap on 表情 opens the emoji panel; a post with text and two pictures from the device's library is published and heads the feed. */
    @Test
    public void publishWithTwoPictures() throws Exception {
        // The static list may still hold paths from an earlier test, so it is cleared before the
        // two pictures are added.
        Media.paths.clear();
        Media.paths.add(picture("DCIM/a.png").getPath());
        Media.paths.add(picture("DCIM/b.png").getPath());
        // Registers Media under the MediaStore authority, so the selector's query of the library
        // reaches it.
        Robolectric.setupContentProvider(Media.class, android.provider.MediaStore.AUTHORITY);
        signUp("13400000031", "发布者");
        MainActivity main = home();
        // Publish first opens a chooser of post types; linearlayout_issue_idea leads on to the
        // send screen.
        main.findViewById(R.id.imageview_publish).performClick();
        Activity types = next(main);
        types.findViewById(R.id.linearlayout_issue_idea).performClick();
        Activity send = next(types);
        ((EditText) send.findViewById(R.id.textview_idea_content)).setText("两张图");
        send.findViewById(R.id.checkbox_emotion).performClick();
        // The emoji panel counts as open only once shown and laid out with some height.
        waitFor(() -> send.findViewById(R.id.viewPage_emojicon).isShown() && send.findViewById(R.id.viewPage_emojicon).getHeight() > 0);
        ((ViewGroup) send.findViewById(R.id.tableview_pic_content)).getChildAt(0).findViewById(R.id.imageview_pic).performClick();
        tap(dialog(), "相册");
        Activity selector = next(send);
        android.widget.GridView grid = (android.widget.GridView) selector.findViewById(R.id.gridView_image_selector);
        // Three cells appear for two library pictures; the picks at positions 1 and 2 are the two
        // pictures.
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // The done button counts the picks against nine, so after two picks it reads 完成(2/9).
        tap(selector.getWindow().getDecorView(), "完成(2/9)");
        back(send, selector);
        // Three cells on the send screen after two pictures come back.
        assertEquals(3, ((ViewGroup) send.findViewById(R.id.tableview_pic_content)).getChildCount());
        tap(send.getWindow().getDecorView(), "发布");
        waitFor(send::isFinishing);
        // The new post must head the feed with its text and both pictures.
        PlayballInfo top = posts(feed(main)).get(0);
        assertEquals("两张图", top.getDescribe());
        assertEquals(2, top.getJuqiuPictures().size());
    }

    /** Opens the share sheet from a post's row in the feed. */
    static View shareSheet(MainActivity main, PlayballInfo post) throws Exception {
        // The row's more button opens the share sheet as a dialog; idle lets it show before
        // dialog() reads it.
        row(feed(main), post).findViewById(R.id.imageview_more).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog();
    }

    /** A post is shared to WeChat (stand-in) and by private letter, reported, and deleted by its author. */
    @Test
    public void shareReportAndDelete() throws Exception {
        // Two members who follow each other, so 好友 appears in the author's private-letter list;
        // author follows last, so the post and the screens are the author's.
        MemberInfoBean friend = signUp("13400000041", "好友");
        MemberInfoBean author = signUp("13400000042", "作者");
        follow(friend, author);
        follow(author, friend);
        PlayballInfo p = post("分享我", "北京 海淀");
        MainActivity main = home();

        // The WeChat helper keeps the application it first met, and each test has an application of its own.
        java.lang.reflect.Field helper = cn.galbezo.sports.util.ShareWeixinHelper.class.getDeclaredField("shareWeixinHelper");
        // Setting the static field to null makes the next share build the helper again.
        helper.setAccessible(true);
        helper.set(null, null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue of started activities was drained just before, so the next one read is the one
        // the WeChat share started.
        tap(shareSheet(main, p), "微信");
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.galbezo.sports.wxapi.WXEntryActivity", wx.getComponent().getClassName());
        // -1 as the default makes the check fail when the error code extra is missing.
        assertEquals(0, wx.getIntExtra("_wxapi_baseresp_errcode", -1));

        // SMS puts the share link, ending in the post's pbId, in sms_body.
        tap(shareSheet(main, p), "短信");
        assertEquals("http://www.sharehost.example/playball/share/" + p.getPbId(),
                shadowOf(main).getNextStartedActivity().getStringExtra("sms_body"));

        // 聚球私信 opens the friend picker; the wait lets the friend list load first.
        tap(shareSheet(main, p), "聚球私信");
        Activity friends = next(main);
        waitFor(() -> find(friends.findViewById(R.id.list_view), "好友") != null);
        tap(friends.findViewById(R.id.list_view), "#"); // a section letter opens no chat
        assertEquals(null, shadowOf(friends).getNextStartedActivity());
        // Tapping the friend starts a chat keyed by the friend's mid, carrying a fixed message.
        tap(friends.findViewById(R.id.list_view), "好友");
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(friend.getMemberInfo().getMid(), chat.getStringExtra("conversation_id"));
        assertEquals("我刚刚发布一条动态,快去看看吧", chat.getStringExtra("conversation_send_content"));

        // Reporting takes a reason, report2, from a second dialog; a toast confirms.
        tap(shareSheet(main, p), "举报");
        tap(dialog(), main.getString(R.string.report2));
        waitFor(() -> "已举报".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting asks for confirmation through textView_right; afterwards neither the feed nor
        // the server holds the post.
        tap(shareSheet(main, p), "删除");
        dialog().findViewById(R.id.textView_right).performClick();
        waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        for (PlayballInfo left : posts(feed(main))) assertFalse(left.getPbId().equals(p.getPbId()));
        assertEquals(null, fetch(p.getPbId()));
    }

    /**
     * The private-letter list is drawn on the main thread, so the friends stored on the device,
     * sorted into sections on another thread, reach it only when the main thread runs;
     * one sent without a spell name or photo shows too.
     */
    @Test
    public void privateLetterListFilledOnMainThread() throws Exception {
        // Mutual follows make 信友 a friend of 写信, who stays logged in; the stored friends then
        // include a bare one named 无拼音.
        MemberInfoBean friend = signUp("13400000043", "信友");
        MemberInfoBean writer = signUp("13400000044", "写信");
        follow(friend, writer);
        follow(writer, friend);
        storeFriends(writer);
        storeBareFriend(writer, "无拼音");
        // Opens the private-letter screen with share content and expects both names listed.
        friendListFilledOnMainThread(SelectGalbezoFriendActivity.class,
                new Intent().putExtra(SelectGalbezoFriendActivity.SHARD_CONTENT, "看看"), "信友", "无拼音");
    }

    /** The member's login, kept as the login screens keep it. */
    static void login(MemberInfoBean who) {
        // Order matters: the login is saved first, then the user info the application holds is
        // cleared.
        cn.galbezo.sports.activity.login_register.UserLoginController.getInstance().saveUseInfo(who);
        cn.galbezo.sports.application.SportApplication.getInstance().cleanUserInfo();
    }

    /** The member follows the other, logged in as the app keeps a login; the last one stays logged in. */
    static void follow(MemberInfoBean who, MemberInfoBean whom) throws Exception {
        // The request goes out as who; whom is named by its mid.
        login(who);
        HomeTest.await(
                c -> RequestCentre.getInstance().addFollow(whom.getMemberInfo().getMid(), c));
    }

    /** The picture viewer opens on the tapped picture of a post and saves it. */
    @Test
    public void viewerOpensOnTappedPicture() throws Exception {
        signUp("13400000051", "摄影");
        // Two pictures, so the viewer has two pages.
        PlayballInfo p = post("看图", "北京 海淀", picture("v1.png"), picture("v2.png"));
        IdeaDetailNewActivity detail = detail(home(), p);
        View header = ((RecyclerView) ((PullToRefreshLayout) detail.findViewById(R.id.refresh_view)).getPullableView())
                .findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) header.findViewById(R.id.tableview_pics)).getChildAt(1).findViewById(R.id.imageview_pic).performClick();
        // Child index 1 is the second picture, so the viewer opens on page 2 of 2.
        Activity viewer = next(detail);
        assertEquals("2", text(viewer.getWindow().getDecorView(), R.id.textView_page_index));
        assertEquals("2", text(viewer.getWindow().getDecorView(), R.id.textView_page_size));
        // The download button saves the shown picture, and a toast reports success.
        viewer.findViewById(R.id.imageview_download_img).performClick();
        waitFor(() -> "保存完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the city row of the picker's A-Z list. */
    static void tapCity(android.widget.ListView list, String city) throws Exception {
        // Each adapter position after the headers is brought to the top in turn; idle lays it out
        // so child 0 is that row.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View first = list.getChildAt(0);
            if (find(first, city) != null) {
                // Clicked with position i, the adapter position of the row just found.
                list.performItemClick(first, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // Fails once every row has been tried.
        throw new AssertionError("no row " + city);
    }

    static Activity picker(MainActivity main) throws Exception {
        title(main, R.id.linearlayout_location).performClick();
        Activity picker = next(main);
        // No row can be tapped until the list's adapter is set.
        waitFor(() -> ((android.widget.ListView) picker.findViewById(R.id.list_view)).getAdapter() != null);
        return picker;
    }

    /** The city picker gives the feed a hot city, a listed city, a searched one, and all the country. */
    @Test
    public void cityPicker() throws Exception {
        signUp("13400000061", "选城市");
        MainActivity main = home();
        Activity located = picker(main);
        // The current location row must show 北京 before it is picked.
        waitFor(() -> "北京".equals(text(located.findViewById(R.id.list_view), R.id.textview_location_address)));
        tap(located.findViewById(R.id.list_view), "当前定位");
        back(main, located);
        // Each choice returns to main, whose title shows the chosen city.
        assertEquals("北京", text(title(main, R.id.linearlayout_location), R.id.textview_location));

        Activity picker = picker(main);
        tap(picker.findViewById(R.id.list_view), "深圳");
        back(main, picker);
        assertEquals("深圳", text(title(main, R.id.linearlayout_location), R.id.textview_location));

        picker = picker(main);
        // S in the index bar brings its section to the top; 成都 is then found by scanning the list.
        touchLetter(picker, "S", "上海");
        tapCity((android.widget.ListView) picker.findViewById(R.id.list_view), "成都");
        back(main, picker);
        assertEquals("成都", text(title(main, R.id.linearlayout_location), R.id.textview_location));

        picker = picker(main);
        // The search screen finds 杭州 from hz; its result passes back through the picker and then
        // to main.
        picker.findViewById(R.id.linearLayout_search_city).performClick();
        Activity search = next(picker);
        ((EditText) search.findViewById(R.id.editText_location_search)).setText("hz");
        tap(search.findViewById(R.id.listView_location_search), "杭州");
        back(picker, search);
        back(main, picker);
        assertEquals("杭州", text(title(main, R.id.linearlayout_location), R.id.textview_location));

        picker = picker(main);
        // 全国 is a row of the list too and shows in the title as written.
        tap(picker.findViewById(R.id.list_view), "全国");
        back(main, picker);
        assertEquals("全国", text(title(main, R.id.linearlayout_location), R.id.textview_location));
    }

    /** Publishing asks for a picture; back asks before leaving and stays; a failed Weibo sign-in unticks Weibo only. */
    @Test
    public void publishScreenRules() throws Exception {
        signUp("13400000071", "草稿");
        MainActivity main = home();
        main.findViewById(R.id.imageview_publish).performClick();
        Activity types = next(main);
        types.findViewById(R.id.linearlayout_issue_idea).performClick();
        Activity send = next(types);
        // Publishing without any picture is refused with a toast.
        tap(send.getWindow().getDecorView(), "发布");
        assertEquals("至少要上传一张图片哦", ShadowToast.getTextOfLatestToast());

        android.widget.CheckBox weibo = (android.widget.CheckBox) send.findViewById(R.id.checkbox_tp_sina);
        android.widget.CheckBox weixin = (android.widget.CheckBox) send.findViewById(R.id.checkbox_tp_weixin);
        // Weixin is ticked first so the check can show the Weibo failure leaves it ticked.
        weixin.performClick();
        weibo.performClick();
        waitFor(() -> !weibo.isChecked());
        assertTrue(weixin.isChecked());

        // Back goes through onKeyDown; a confirm dialog shows and the screen stays until its right
        // button is pressed.
        send.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(find(dialog(), "退出此次编辑？") != null);
        assertFalse(send.isFinishing());
        dialog().findViewById(R.id.textView_right).performClick();
        assertTrue(send.isFinishing());
    }

    /** Comments: an empty one is refused; another's comment can only be copied; each act notifies the author; praise toggles back. */
    @Test
    public void commentAndPraiseRules() throws Exception {
        MemberInfoBean author = signUp("13400000081", "作者乙");
        PlayballInfo p = post("规则", "北京 海淀");
        MemberInfoBean reader = signUp("13400000082", "读者");
        IdeaDetailNewActivity detail = detail(home(), p);
        // Text of spaces only counts as empty.
        comment(detail, "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        login(author);
        // The author's comment goes in by request; follow then logs reader back in.
        await(c -> RequestCentre.getInstance().addPlayballComment(p.getPbId(), "作者的话", 0, c));
        follow(reader, author);
        // The detail screen is opened again to load the new comment; the wait ensures a comment
        // row beyond the header.
        detail = detail(home(), p);
        final IdeaDetailNewActivity withComment = detail;
        waitFor(() -> ((RecyclerView) ((PullToRefreshLayout) withComment.findViewById(R.id.refresh_view)).getPullableView())
                .getAdapter().getItemCount() > 1);
        comments(detail).get(0).performLongClick();
        // Another member's comment offers no delete, only copy, which puts its text on the
        // clipboard.
        assertEquals(null, find(dialog(), "删除"));
        tap(dialog(), "复制");
        assertEquals("作者的话", ((android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        // Replies to the author's comment.
        comments(detail).get(0).performClick();
        comment(detail, "回作者");

        View header = ((RecyclerView) ((PullToRefreshLayout) detail.findViewById(R.id.refresh_view)).getPullableView())
                .findViewHolderForAdapterPosition(0).itemView;
        // Praise, then praise again: the second tap takes it back, on screen and on the server.
        header.findViewById(R.id.linearlayout_praise).performClick();
        waitFor(() -> fetch(p.getPbId()).isPraise());
        header.findViewById(R.id.linearlayout_praise).performClick();
        assertEquals("0", text(header, R.id.textview_praise));
        waitFor(() -> !fetch(p.getPbId()).isPraise());

        // As the author, the notify list must hold exactly three types in the order 104, 101, 301.
        login(author);
        List<Integer> types = new ArrayList<>();
        for (cn.galbezo.sports.entity.response.domain.NotifyMessage n : HomeTest.<cn.galbezo.sports.entity.response.bean.NotifyMessageListBean>await(
                c -> RequestCentre.getInstance().getNotifyMessageList(c)).getNotifyMessages()) types.add(n.getNotifyType());
        assertEquals(java.util.Arrays.asList(104, 101, 301), types);
    }

    /** A letter of the index bar brings its section to the top of the picker's list, with hot cities and without. */
    static void touchLetter(Activity picker, String letter, String firstCity) {
        // The bar is read as 27 equal slots in textArray order, and y is the middle of the
        // letter's slot.
        View bar = picker.findViewById(R.id.sidebar_index);
        // For a letter at index 2 on a bar 270 high, y = (2 + 0.5) * 270 / 27 = 25.
        float y = (java.util.Arrays.asList(((cn.galbezo.sports.activity.LocationActivity) picker).textArray).indexOf(letter) + 0.5f)
                * bar.getHeight() / 27;
        // A press and release at the same point picks the letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.list_view);
        // Out of touch mode the list skips the section row itself, to the section's first city.
        assertTrue(java.util.Arrays.asList(letter, firstCity).contains(text(list.getChildAt(0), R.id.row_title)));
    }

    /** Without hot cities the picker's list starts one row earlier: the index bar and a tapped city still find the right row. */
    @Test
    public void pickerWithoutHotCities() throws Exception {
        signUp("13400000091", "无热门");
        MainActivity main = home();
        // Waits until the hot cities are stored, then drops their table so the picker finds none.
        waitFor(() -> cn.galbezo.sports.application.SportApplication.getInstance().getDbHelper()
                .findAll(cn.galbezo.sports.entity.response.domain.HotCitiy.class) != null);
        cn.galbezo.sports.application.SportApplication.getInstance().getDbHelper().dropTable(cn.galbezo.sports.entity.response.domain.HotCitiy.class);
        Activity picker = picker(main);
        android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.list_view);
        // With no hot cities, the list holds a single header view.
        assertEquals(1, list.getHeaderViewsCount());
        touchLetter(picker, "S", "上海");
        tapCity(list, "成都");
        back(main, picker);
        assertEquals("成都", text(title(main, R.id.linearlayout_location), R.id.textview_location));
    }
}
