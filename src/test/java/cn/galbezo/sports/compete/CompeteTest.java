/*
 * End-to-end tests of the pick-up game features. Each test registers members with signUp and
 * publishes games straight through RequestCentre. It then starts the app from its splash and
 * drives screens, dialogs and lists by their ids and shown texts until the server's answers
 * appear. Members switch with as, which saves a stored MemberInfoBean again and logs it into IM,
 * so several members can act in turn within one test. The helpers share one pattern: fire a
 * request or a click, then poll with waitFor until a callback, toast, stored row or shown text
 * proves that the step has finished.
 */
package cn.galbezo.sports.compete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.join_compete.CompeteDetailActivity;
import cn.galbezo.sports.activity.join_compete.CompeteMemberActivity;
import cn.galbezo.sports.activity.join_compete.InviteFriendsActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.fragment.home.CompeteListFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.IMHelper;

/** The pick-up game jobs, from the app's start, against the API server replacement. */
public class CompeteTest extends SportsTestBase {

    /** The game page lists tomorrow's games nearest first; the ball filter keeps one type. */
    @Test
    public void gamesNearByDateAndBall() throws Exception {
        signUp("13500000101", "近处球友");
        // The foot game lies well east of the fixed device location set in the base class (39.983,
        // 116.316), while the basket game sits almost on it; the nearest-first order is checked
        // against that gap.
        publish("C1远处足球局", "FOOT", 39.9298, 116.4471, 3);
        publish("C1近处篮球局", "BASK", 39.9810, 116.3160, 3);
        MainActivity main = main();
        // Clicking the home content-type checkbox shows the game page, whose visible
        // CompeteListFragment competeList then looks for.
        main.findViewById(R.id.checkbox_home_content_type).performClick();
        final ListView list = competeList(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // titles reads adapter items rather than drawn rows, so a title counts even when
                // its row is off screen.
                return titles(list).contains("C1远处足球局");
            }
        });
        List<String> titles = titles(list);
        // Nearest first means the basket game, published at about the device's own position, must
        // come before the foot game.
        assertTrue(titles.indexOf("C1近处篮球局") < titles.indexOf("C1远处足球局"));

        main.findViewById(R.id.textview_sift).performClick();
        // The ball filter opens as a popup window, not a dialog, so its grid is reached through
        // the application shadow's latest popup.
        clickItem((AdapterView<?>) shadowOf(SportApplication.getInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.gridview_container), "足球");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The filtered list comes from a new load, so both conditions are polled together:
                // the basket game gone and the foot game still present.
                return !titles(list).contains("C1近处篮球局") && titles(list).contains("C1远处足球局");
            }
        });
    }

    /**
     * A game is published from the publish button's "约球" with all its fields (an end refused
     * for being under two hours leaves the accepted one), and its detail opens.
     */
    @Test
    public void publishGame() throws Exception {
        signUp("13500000201", "发起人");
        MainActivity main = main();
        // The publish button starts a chooser screen, and its '约球' entry leads to the game form.
        main.findViewById(R.id.imageview_publish).performClick();
        Activity select = next(main);
        click(select, "约球");
        Activity add = next(select);

        // Tapping the picture field opens a choice dialog; '相册' then starts a picker for a result,
        // which pickResult answers.
        click(add.findViewById(R.id.textview_upload_pic), null);
        click(dialog(), "相册");
        // Two answers are fed in order: first the picked picture's Uri, then a cropped file's path
        // under EXTRA_IMAGE_PATH. The second answer goes to the next activity the form started
        // after the first.
        pickResult(add, new Intent().setData(Uri.fromFile(picture("title.png"))));
        pickResult(add, new Intent().putExtra("EXTRA_IMAGE_PATH", picture("cropped.png").getPath()));
        ((EditText) add.findViewById(R.id.edittext_subject)).setText("C2周末篮球赛");
        click(add.findViewById(R.id.textview_begin_time), null);
        Dialog time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).setCurrentItem(9);
        click(time.findViewById(R.id.textview_finish), null);
        click(add.findViewById(R.id.textview_end_time), null);
        time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).setCurrentItem(12);
        click(time.findViewById(R.id.textview_finish), null);
        assertFalse(time.isShowing());
        click(add.findViewById(R.id.textview_end_time), null);
        time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).setCurrentItem(10);
        click(time.findViewById(R.id.textview_finish), null);
        assertTrue(time.isShowing());
        click(time.findViewById(R.id.textview_cancel), null);
        click(add.findViewById(R.id.relativelayout_venue), null);
        // edit fills the shared text dialog's editName field and confirms it.
        edit("中关村篮球公园");
        click(add.findViewById(R.id.relativelayout_venue_cost), null);
        // Choosing '自费' opens a further edit dialog for the amount, which is why the detail later
        // shows '自费 ¥20'.
        click(dialog(), "自费");
        edit("20");
        click(add.findViewById(R.id.relativelayout_ball_type), null);
        Dialog balls = dialog();
        clickItem((AdapterView<?>) balls.findViewById(R.id.gridview_container), "篮球");
        // Clicking a grid item only marks it; the finish button applies the choice.
        click(balls.findViewById(R.id.textview_finish), null);
        click(add.findViewById(R.id.relativelayout_address), null);
        Activity map = next(add);
        final ListView places = (ListView) map.findViewById(R.id.listview_location);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return places.getAdapter().getCount() > 1;
            }
        });
        clickItem(places, "中关村篮球公园");
        // The map screen sets its result, but nothing hands that result back here, so the test
        // passes it to the form by hand with the map's own intent, result code and data.
        shadowOf(add).receiveResult(map.getIntent(),
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The form shows the picked place's street address, not its name.
        assertEquals("北京市海淀区中关村大街27号", text(add, R.id.textview_address));
        click(add.findViewById(R.id.relativelayout_address), null);
        map = next(add);
        // On this second path through the search screen the test hands back no result, yet the
        // address still has to reach the form, and both the map and search screens must finish.
        click(map.findViewById(R.id.linearLayout_search), null);
        Activity search = next(map);
        ((EditText) search.findViewById(R.id.edittext_search_friend)).setText("海淀体育");
        final ListView found = (ListView) search.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.getAdapter().getCount() > 0;
            }
        });
        clickItem(found, "海淀体育馆");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "北京市海淀区中关村南大街".equals(text(add, R.id.textview_address));
            }
        });
        assertTrue(map.isFinishing() && search.isFinishing());
        click(add.findViewById(R.id.relativelayout_people_num), null);
        edit("10");
        ((EditText) add.findViewById(R.id.edittext_compete_content)).setText("友谊赛，欢迎参加");
        // The picture table shows no text to search for, so its first view with a click listener
        // is used to open the picture dialog.
        click(firstClickable(add.findViewById(R.id.tableview_pic_content)), null);
        click(dialog(), "相册");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("venue.png").getPath());
        // The multi-picture picker answers with a list of paths under RESULT_IMAGE_PATH.
        pickResult(add, new Intent().putStringArrayListExtra("RESULT_IMAGE_PATH", paths));
        click(add.getWindow().getDecorView(), "发布");

        // Publishing sends the form, and next waits for the detail screen the form starts once the
        // server answers.
        Activity detail = next(add);
        assertTrue(detail instanceof CompeteDetailActivity);
        waitFor(shows(detail, "C2周末篮球赛"));
        List<String> texts = shownTexts(detail);
        // The whole text list serves as the assertion message, so a failure shows what the detail
        // did show; the times are matched as substrings because their date part depends on the day
        // of the run.
        assertTrue(texts.toString(), texts.toString().contains(" 10:00 - ") && texts.toString().contains(" 13:00")
                && texts.contains("自费 ¥20") && texts.contains("北京市海淀区中关村南大街")
                && texts.contains("10人") && texts.contains("中关村篮球公园"));
    }


    /** A second member applies from the detail; the organiser agrees from the invitation notices. */
    @Test
    public void applyAndOrganiserAgrees() throws Exception {
        MemberInfoBean a = signUp("13500000301", "组局人");
        // The game is published while a is still logged in, at the device's own location, with
        // three places.
        AppointballInfo game = publish("C3申请加入局", "TENN", 39.9810, 116.3160, 3);
        MemberInfoBean b = signUp("13500000302", "申请人");
        // openGame starts the app again as b; on b's detail the right-hand button applies to join.
        Activity detail = openGame(main(), game.getTitle());
        click(detail.findViewById(R.id.relativelayout_right), null);
        waitFor(shows(detail, "申请正在审核中..."));

        as(a);
        // notices first waits until a NotifyMessage for this game and the current member is
        // stored, so the application notice is saved before the list opens.
        Activity notices = notices(main(), game.getAbId());
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) notices.findViewById(R.id.list_view)).getRefreshableView();
        // Rows are built straight from the adapter, and a match needs both the notice text and the
        // game title, which can load at different times.
        View row = noticeRow(list, "申请人申请加入", game.getTitle());
        click(row.findViewById(R.id.button_agree), null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Agreeing opens no new screen, so the success toast is the sign that the server
                // took the agreement.
                return "操作成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });

        as(b);
        // A fresh start as b shows the joined state; '2人/' counts the organiser and b.
        detail = openGame(main(), game.getTitle());
        waitFor(shows(detail, "进入讨论组"));
        assertTrue(shownTexts(detail).contains("2人/"));
        click(detail.findViewById(R.id.relativelayout_right), null);
        // For a member who has joined, the right-hand button now opens the game's group chat.
        final Activity chat = next(detail);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownTexts(chat).toString().contains("球局讨论组");
            }
        });
        ((EditText) chat.findViewById(R.id.edittext_message_text)).setText("我来了");
        click(chat.findViewById(R.id.textview_send_msg), null);
        // The game's gid is used as the IM group id, and the sent message's status is read from
        // the IM SDK's group conversation.
        final cn.jpush.im.android.api.model.Conversation group =
                cn.jpush.im.android.api.JMessageClient.getGroupConversation(Long.parseLong(game.getGid()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // send_success shows that the message left the device, not only that it was drawn
                // in the chat.
                return group.getLatestMessage() != null && group.getLatestMessage().getStatus()
                        == cn.jpush.im.android.api.enums.MessageStatus.send_success;
            }
        });
    }

    /** The organiser invites a friend from the detail; the invited member agrees there. */
    @Test
    public void inviteFriendAndAgree() throws Exception {
        // The member signed up last acts next, so a is the one who follows c and publishes the
        // game.
        MemberInfoBean c = signUp("13500000402", "被邀好友");
        MemberInfoBean a = signUp("13500000401", "邀请人");
        follow(c.getMemberInfo().getMid());
        AppointballInfo game = publish("C4邀请好友局", "PING", 39.9810, 116.3160, 4);
        as(c);
        follow(a.getMemberInfo().getMid());

        as(a);
        Activity detail = openGame(main(), game.getTitle());
        // On the organiser's detail the left-hand button opens the invite screen.
        click(detail.findViewById(R.id.relativelayout_left), null);
        Activity invite = next(detail);
        final ListView friends = (ListView) invite.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return friends.getAdapter().getCount() > 1;
            }
        });
        clickItem(friends, "被邀好友");
        // Confirming sends the invitation, and the invite screen finishing is the end the wait
        // looks for.
        click(invite.getWindow().getDecorView(), "确定");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return invite.isFinishing();
            }
        });

        as(c);
        Activity notices = notices(main(), game.getAbId());
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) notices.findViewById(R.id.list_view)).getRefreshableView();
        // Clicking the invitation row opens the game's detail in the invited state, where the
        // right-hand button reads '同意'.
        click(noticeRow(list, "邀请人邀请你加入", game.getTitle()), null);
        detail = next(notices);
        waitFor(shows(detail, "同意"));
        click(detail.findViewById(R.id.relativelayout_right), null);
        waitFor(shows(detail, "进入讨论组"));
        // After agreeing, the server reports joinStatus 1 for c; joinRules reads 0 after a refusal
        // and 3 after a fresh application.
        assertEquals(1, fetch(game.getAbId()).getAppointballInfo().getJoinStatus());
        click(detail.findViewById(R.id.linearlayout_member_info), null);
        assertTrue(next(detail) instanceof CompeteMemberActivity);
    }

    /** A search shows a friend who may be invited in the row a member of the game had: its checkbox is usable. */
    @Test
    public void invitableFriendInReusedRow() throws Exception {
        // Ann will become a member of the game and Ben stays only a friend; the search for 'Ben'
        // later hides Ann's row.
        MemberInfoBean ann = signUp("13500000405", "Ann队员");
        MemberInfoBean ben = signUp("13500000406", "Ben好友");
        MemberInfoBean a = signUp("13500000407", "组局人");
        follow(ann.getMemberInfo().getMid());
        follow(ben.getMemberInfo().getMid());
        AppointballInfo game = publish("C4复用行局", "PING", 39.9812, 116.3162, 4);
        for (MemberInfoBean friend : new MemberInfoBean[]{ann, ben}) {
            as(friend);
            follow(a.getMemberInfo().getMid());
        }
        // Ann applies and a agrees, so Ann is already a member when the invite list loads.
        joined(game, a, ann);

        Activity detail = openGame(main(), game.getTitle());
        click(detail.findViewById(R.id.relativelayout_left), null);
        Activity invite = next(detail);
        ListView friends = (ListView) invite.findViewById(R.id.list_view);
        // Ben's row showing means the friend rows and their member states have loaded.
        waitFor(() -> withText(friends, "Ben好友") != null);
        // A current member of the game gets a disabled checkbox.
        assertFalse(checkbox(friends, "Ann队员").isEnabled());
        ((EditText) invite.findViewById(R.id.edittext_search_friend)).setText("Ben");
        // With Ann filtered out, Ben's row is drawn in a view that held a member's row before, and
        // its checkbox must be enabled again.
        waitFor(() -> withText(friends, "Ann队员") == null);
        assertTrue(checkbox(friends, "Ben好友").isEnabled());
    }

    /**
     * The checkbox sits in the same row layout as the name text, so the name view's direct parent
     * is searched; a name that is not in the list throws NullPointerException.
     */
    static View checkbox(ListView list, String name) {
        return ((View) withText(list, name).getParent()).findViewById(R.id.checkbox_choose);
    }

    /**
     * The invite list is drawn on the main thread, so the friends stored on the device, sorted
     * into sections on another thread, reach it only when the main thread runs; one sent
     * without a spell name or photo shows too.
     */
    @Test
    public void inviteListFilledOnMainThread() throws Exception {
        MemberInfoBean c = signUp("13500000404", "存储好友");
        MemberInfoBean a = signUp("13500000403", "存储邀请人");
        follow(c.getMemberInfo().getMid());
        as(c);
        follow(a.getMemberInfo().getMid());
        as(a);
        // a is logged in again before storing, since storeFriends asks the server for the
        // logged-in member's friends and tags each one with a's mid.
        storeFriends(a);
        storeBareFriend(a, "无拼音");
        friendListFilledOnMainThread(InviteFriendsActivity.class, new Intent(), "存储好友", "无拼音");
    }

    /** The organiser lists all members of the game and follows one. */
    @Test
    public void allMembersWithFollow() throws Exception {
        MemberInfoBean b = signUp("13500000502", "队员乙");
        MemberInfoBean a = signUp("13500000501", "队长甲");
        AppointballInfo game = publish("C5全部成员局", "VOLL", 39.9810, 116.3160, 5);
        // joined makes b a member and leaves a logged in, so the detail below is the organiser's
        // view.
        joined(game, a, b);

        Activity detail = openGame(main(), game.getTitle());
        click(detail.findViewById(R.id.linearlayout_member_info), null);
        Activity members = next(detail);
        // '全部成员(2)' counts the organiser and b.
        assertTrue(shownTexts(members).contains("全部成员(2)"));
        ListView list = (ListView) members.findViewById(R.id.listView_compete_member);
        // Row 1 is built from the adapter with no convert view, and the name check confirms it is
        // b's row.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(withText(row, "队员乙") != null);
        // The relation icon on b's row sends a follow request.
        click(row.findViewById(R.id.imageView_relation), null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // relationTo fetches the game again and reads b's relation type; the wait ends
                // when the server reports 1.
                return relationTo(game.getAbId(), "队员乙") == 1;
            }
        });
    }

    /** The game's position shows on the map, and walking, driving and transit routes to it. */
    @Test
    public void positionAndRoute() throws Exception {
        signUp("13500000601", "看地图");
        // This game lies away from the device location (39.983, 116.316), so each route has two
        // distinct ends to check.
        AppointballInfo game = publish("C6工体足球局", "FOOT", 39.9298, 116.4471, 5);
        Activity detail = openGame(main(), game.getTitle());
        click(detail.findViewById(R.id.linearlayout_address), null);
        Activity position = next(detail);
        // The first overlay on the position screen's map is the game's marker.
        com.baidu.mapapi.map.Marker marker = (com.baidu.mapapi.map.Marker) map(position).getOverlays().get(0);
        assertEquals(39.9298, marker.getPosition().latitude, 1e-6);
        click(position, "导航");
        Activity route = next(position);
        // Walking is the route shown when the screen opens, so only the car and bus tabs are
        // clicked.
        for (int id : new int[] {R.id.linearlayout_walk, R.id.linearlayout_car, R.id.linearlayout_bus}) {
            if (id != R.id.linearlayout_walk) click(route.findViewById(id), null);
            final com.baidu.mapapi.map.BaiduMap map = map(route);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !map.getOverlays().isEmpty();
                }
            });
            // The last Polyline among the overlays is used; it must run from the device's
            // longitude 116.316 to the game's 116.4471, so its first point is the start and its
            // last point is the game.
            List<com.baidu.mapapi.model.LatLng> line = null;
            for (com.baidu.mapapi.map.Overlay o : map.getOverlays()) {
                if (o instanceof com.baidu.mapapi.map.Polyline) line = ((com.baidu.mapapi.map.Polyline) o).getPoints();
            }
            assertEquals(116.4471, line.get(line.size() - 1).longitude, 1e-6);
            assertEquals(116.316, line.get(0).longitude, 1e-6);
        }
    }

    /** The games of followed members, the games joined, and a member's games. */
    @Test
    public void followedJoinedAndMembersGames() throws Exception {
        MemberInfoBean a = signUp("13500000701", "被关注者");
        AppointballInfo game = publish("C7关注的局", "GOLF", 39.9810, 116.3160, 5);
        MemberInfoBean b = signUp("13500000702", "关注者");
        // b follows a, and joined then has b join a's game, so the game belongs in both the
        // followed-members list and the joined list.
        follow(a.getMemberInfo().getMid());
        joined(game, a, b);
        as(b);

        MainActivity main = main();
        // The 'me' tab holds the entries for followed games and joined games, and each click
        // starts a list screen that assertListed waits on.
        main.findViewById(R.id.textview_tab_me).performClick();
        click(main.findViewById(R.id.relativelayout_my_attention_compete), null);
        assertListed(next(main), game.getTitle());
        click(main.findViewById(R.id.relativelayout_my_join), null);
        assertListed(next(main), game.getTitle());

        Activity detail = openGame(main(), game.getTitle());
        // The user-info block on the detail opens the organiser's member page, whose '球局' tab
        // holds a MyCompeteFragment.
        click(detail.findViewById(R.id.linearlayout_user_info), null);
        Activity member = next(detail);
        click(member, "球局");
        final Fragment[] games = new Fragment[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : ((android.support.v4.app.FragmentActivity) member).getSupportFragmentManager().getFragments()) {
                    // The fragment is taken only once its view exists, because the list is looked
                    // up inside that view next.
                    if (f instanceof cn.galbezo.sports.fragment.me.MyCompeteFragment && f.getView() != null) games[0] = f;
                }
                return games[0] != null;
            }
        });
        final ListView list = (ListView) games[0].getView().findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).contains(game.getTitle());
            }
        });
    }

    /** A game is shared by SMS with its link, and reported. */
    @Test
    public void shareAndReport() throws Exception {
        signUp("13500000801", "分享者");
        AppointballInfo game = publish("C8分享举报局", "BILL", 39.9810, 116.3160, 5);
        Activity detail = openGame(main(), game.getTitle());
        click(detail.findViewById(R.id.imageview_more), null);
        // Each share cell carries its own click listener, so clickInRow clicks the cell's text
        // instead of performing an item click.
        clickInRow((AdapterView<?>) dialog().findViewById(R.id.gridView_share), "短信");
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent is caught as started, not sent, and its body must end with a slash and
        // the game's id.
        assertTrue(sms.getStringExtra("sms_body").endsWith("/" + game.getAbId()));

        click(detail.findViewById(R.id.imageview_more), null);
        clickInRow((AdapterView<?>) dialog().findViewById(R.id.gridView_other_operation), "举报");
        // The report reasons show in a ListButtomDialog, and the first reason is read from
        // resources so the test follows its text.
        clickItem(((cn.galbezo.sports.dialog.ListButtomDialog) dialog()).getListView(),
                SportApplication.getInstance().getString(R.string.report1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "已举报".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Publishing rules: the checks before sending, the head-count limit, 24时 and the two-hour end, back asks first. */
    @Test
    public void publishRules() throws Exception {
        signUp("13500000901", "规则一");
        MainActivity main = main();
        main.findViewById(R.id.imageview_publish).performClick();
        Activity select = next(main);
        // Here the chooser's content block, found by id, opens the game form.
        click(select.findViewById(R.id.linearlayout_content), null);
        Activity add = next(select);
        click(add, "发布");
        // An empty form stops at its first check, a title of 4 to 25 characters, shown as a toast.
        assertEquals("主题名称（4-25）字", toast());
        click(add.findViewById(R.id.textview_end_time), null);
        // An end time cannot be chosen before a start time exists.
        assertEquals("请先填写开始时间", toast());

        click(add.findViewById(R.id.relativelayout_people_num), null);
        edit("101");
        // 101 is over the limit, so a toast appears and the count stays empty; 100 is accepted and
        // shown with '人'.
        assertEquals("球局最多100个人", toast());
        assertEquals("", text(add, R.id.textview_people_num));
        click(add.findViewById(R.id.relativelayout_people_num), null);
        edit("100");
        assertEquals("100人", text(add, R.id.textview_people_num));

        click(add.findViewById(R.id.textview_begin_time), null);
        Dialog time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).setCurrentItem(23);
        click(time.findViewById(R.id.textview_finish), null);
        assertTrue(text(add, R.id.textview_begin_time).endsWith(" 00:00"));
        assertTrue(text(add, R.id.textview_end_time).endsWith(" 02:00"));
        click(add.findViewById(R.id.textview_begin_time), null);
        time = dialog();
        // Reopening the start dialog keeps the wheel on item 23, even though the shown time is
        // 00:00.
        assertEquals(23, ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).getCurrentItem());
        click(time.findViewById(R.id.textview_cancel), null);
        click(add.findViewById(R.id.textview_end_time), null);
        time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_hour)).setCurrentItem(0);
        click(time.findViewById(R.id.textview_finish), null);
        assertEquals("结束时间必须大于2个小时", toast());
        assertTrue(time.isShowing());
        assertTrue(text(add, R.id.textview_end_time).endsWith(" 02:00"));
        click(time.findViewById(R.id.textview_cancel), null);
        click(add.findViewById(R.id.textview_begin_time), null);
        time = dialog();
        ((cn.galbezo.sports.widget.WheelView) time.findViewById(R.id.wheel_day)).setCurrentItem(89);
        click(time.findViewById(R.id.textview_finish), null);
        click(add.findViewById(R.id.textview_end_time), null);
        time = dialog();
        click(time.findViewById(R.id.textview_finish), null);
        assertFalse(time.isShowing());

        // Back is sent as a key-down on the activity; with edits made, the form asks before
        // leaving, and only the dialog's right-hand button finishes it.
        add.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Dialog ask = dialog();
        assertTrue(withText(ask.getWindow().getDecorView(), "退出此次编辑？") != null);
        assertFalse(add.isFinishing());
        click(ask.findViewById(R.id.textView_right), null);
        assertTrue(add.isFinishing());
    }

    /** Joining rules: a full game refuses; a refused invitation leaves applying open; a second request within ten minutes is held back. */
    @Test
    public void joinRules() throws Exception {
        // a signs up last and stays logged in for both publishes.
        MemberInfoBean b = signUp("13500000912", "满员乙");
        final MemberInfoBean c = signUp("13500000913", "迟到丙");
        MemberInfoBean a = signUp("13500000911", "满员甲");
        // The full game has two places, and joined fills the second with b.
        AppointballInfo full = publish("R满员的局", "BADM", 39.9810, 116.3160, 2);
        final AppointballInfo open = publish("R还有空位的局", "BADM", 39.9810, 116.3160, 5);
        final boolean[] invited = new boolean[1];
        // c is invited through the request directly; the callback is checked only after joined,
        // whose waits run the main looper long enough for it to arrive.
        RequestCentre.getInstance().addFriends(open.getAbId(), new String[] {c.getMemberInfo().getMid()},
                new SportCallback<cn.galbezo.sports.entity.response.base.BaseResultBean>() {
                    @Override
                    public void getCallbackData(cn.galbezo.sports.entity.response.base.BaseResultBean data) {
                        invited[0] = true;
                    }
                });
        joined(full, a, b);
        assertTrue(invited[0]);

        as(c);
        Activity detail = openGame(main(), full.getTitle());
        click(detail.findViewById(R.id.relativelayout_right), null);
        waitFor(toastIs("球局人数已满"));
        // Two seconds of main-looper time pass so that a loading dialog left over from the refused
        // apply would still be seen, and no open window may show '请求中...'.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            assertTrue(withText(root, "请求中...") == null);
        }

        detail = openGame(main(), open.getTitle());
        // c's invitation shows '拒绝' on the left, and refusing turns the buttons back to '申请加入'.
        waitFor(shows(detail, "拒绝"));
        click(detail.findViewById(R.id.relativelayout_left), null);
        waitFor(shows(detail, "申请加入"));
        // The server reports joinStatus 0 after the invitation is refused.
        assertEquals(0, fetch(open.getAbId()).getAppointballInfo().getJoinStatus());
        click(detail.findViewById(R.id.relativelayout_right), null);
        waitFor(shows(detail, "申请正在审核中..."));
        // A second apply right after the first is held back in the app with a toast, and the
        // server still reports status 3 from the first application.
        click(detail.findViewById(R.id.relativelayout_right), null);
        assertEquals("申请太频繁了，等会儿再来吧", toast());
        assertEquals(3, fetch(open.getAbId()).getAppointballInfo().getJoinStatus());
    }

    /** The city wheels started from a place finish with that province and city, not the province's first city. */
    @Test
    public void cityWindowStartsAtPlace() throws Exception {
        MainActivity main = main();
        // More than ten areas means the sync has stored enough for the wheels to hold the place's
        // province and city.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<?> areas = SportApplication.getInstance().getDbHelper().findAll(
                        cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector.from(cn.galbezo.sports.entity.response.domain.Area.class));
                return areas != null && areas.size() > 10;
            }
        });
        // The place is given as province and district joined by '-'; finishing at once must return
        // '北京 海淀区' and the short form '北京海淀'.
        cn.galbezo.sports.dialog.ChooseCityWindow window = new cn.galbezo.sports.dialog.ChooseCityWindow(main, "北京-海淀区");
        final String[] chosen = new String[2];
        window.setOnChooseAddressListener(new cn.galbezo.sports.dialog.ChooseCityWindow.OnChooseAddressListener() {
            @Override
            public void getAddress(String address, String shortName) {
                chosen[0] = address;
                chosen[1] = shortName;
            }
        });
        window.show();
        click(window.findViewById(R.id.textview_finish), null);
        assertEquals("北京 海淀区", chosen[0]);
        assertEquals("北京海淀", chosen[1]);
    }

    // ---------------------------------------------------------------- helpers



    /** b applies to the game and its organiser a agrees, through the app's requests; a stays logged in. */
    static void joined(AppointballInfo game, MemberInfoBean a, MemberInfoBean b) throws Exception {
        // One counter serves both callbacks, so the first wait passes at 1 after the application
        // and the second at 2 after the agreement.
        as(b);
        final int[] done = new int[1];
        SportCallback<cn.galbezo.sports.entity.response.base.BaseResultBean> count =
                new SportCallback<cn.galbezo.sports.entity.response.base.BaseResultBean>() {
                    @Override
                    public void getCallbackData(cn.galbezo.sports.entity.response.base.BaseResultBean data) {
                        done[0]++;
                    }
                };
        RequestCentre.getInstance().applyJoin("", "", game.getAbId(), count);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0] == 1;
            }
        });
        as(a);
        RequestCentre.getInstance().agreeOrRefuseJoin(game.getAbId(), b.getMemberInfo().getMid(), 0, count);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0] == 2;
            }
        });
    }

    /** The game as the server answers it to the logged-in member. */
    static AppointballInfoBean fetch(String abId) throws Exception {
        final AppointballInfoBean[] answer = new AppointballInfoBean[1];
        RequestCentre.getInstance().getAppointballInfoByAbid(abId, new SportCallback<AppointballInfoBean>() {
            @Override
            public void getCallbackData(AppointballInfoBean data) {
                answer[0] = data;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0];
    }

    /** The logged-in member's relation to a member of the game. */
    static int relationTo(String abId, String nickName) throws Exception {
        // Returns -1 when no member has that nick name; with a duplicate nick name, the first
        // match's type is returned.
        for (cn.galbezo.sports.entity.response.domain.RelationMember m : fetch(abId).getRelationMembers()) {
            if (nickName.equals(m.getNickName())) return m.getRelationType();
        }
        return -1;
    }

    /**
     * The position and route screens both hold their map under map_view.
     */
    static com.baidu.mapapi.map.BaiduMap map(Activity activity) {
        return ((com.baidu.mapapi.map.MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    /** The list screen shows the game once its page has loaded. */
    static void assertListed(Activity screen, final String title) throws Exception {
        final ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).contains(title);
            }
        });
    }

    /**
     * Sends a follow from the logged-in member and blocks until the server answers.
     */
    static void follow(String toMid) throws Exception {
        final boolean[] done = new boolean[1];
        RequestCentre.getInstance().addFollow(toMid, new SportCallback<cn.galbezo.sports.entity.response.base.BaseResultBean>() {
            @Override
            public void getCallbackData(cn.galbezo.sports.entity.response.base.BaseResultBean data) {
                done[0] = true;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Opens the game's detail from the home tab's game page. */
    static Activity openGame(MainActivity main, final String title) throws Exception {
        // The checkbox click switches the newly started home tab to its game page before the list
        // is looked up.
        main.findViewById(R.id.checkbox_home_content_type).performClick();
        final ListView list = competeList(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).contains(title);
            }
        });
        // The item is clicked through a row built from the adapter, since the matching row may be
        // off screen; next then waits for the detail that click starts.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof AppointballInfo && title.equals(((AppointballInfo) item).getTitle())) {
                click(list.getAdapter().getView(i, null, list).findViewById(R.id.relativelayout_compete_item), null);
            }
        }
        Activity detail = next(main);
        waitFor(shows(detail, title));
        return detail;
    }

    /** The invitation notices from the messages tab, once the start has stored the game's notice. */
    static Activity notices(MainActivity main, final String abId) throws Exception {
        // The stored notices are matched on both the game id and the current member's mid, so a
        // notice meant for another member does not end the wait.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<?> stored = cn.galbezo.sports.util.DbHelper.getInstance(SportApplication.getInstance()).findAll(
                        cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector.from(cn.galbezo.sports.entity.response.domain.NotifyMessage.class)
                                .where("targetId", "=", abId).and("mid", "=", SportApplication.getInstance().getUserMid()));
                return stored != null && !stored.isEmpty();
            }
        });
        main.findViewById(R.id.textview_tab_message).performClick();
        // '邀请' on the messages tab opens the invitation notices list.
        click(main.getWindow().getDecorView(), "邀请");
        return next(main);
    }

    /** The notice row with the title, once its game has loaded. */
    static View noticeRow(final ListView list, final String title, final String game) throws Exception {
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Every row is checked, and the last match is kept.
                    View v = list.getAdapter().getView(i, null, list);
                    if (withText(v, title) != null && withText(v, game) != null) row[0] = v;
                }
                return row[0] != null;
            }
        });
        return row[0];
    }


    /**
     * Idles the main looper first so that a toast posted by the last click counts.
     */
    static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Unlike toast(), this does not idle the looper itself; waitFor does that between checks.
     */
    static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * Formats today plus offset days as yyyy-MM-dd in the default time zone; an offset of 1 gives
     * tomorrow, the day publish uses.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The logged-in member publishes a game tomorrow at 10:00 through the app's request. */
    static AppointballInfo publish(String title, String ball, double lat, double lng, int people) throws Exception {
        // Each game gets its own small PNG, named after its title, as its picture.
        RequestBody figure = RequestBody.create(MediaType.parse("image/*"), picture(title + ".png"));
        final AppointballInfoBean[] answer = new AppointballInfoBean[1];
        // A 10:00 start and a 12:00 end tomorrow keep the two-hour span the form requires; the
        // coordinates and head count go as strings.
        RequestCentre.getInstance().addAppointBall("北京市海淀区", "北京", "一起打球", title, ball, day(1) + " 10:00:00",
                day(1) + " 12:00:00", "" + lat, "" + lng, "" + people, "球场", "免费", figure, null, null, null, null,
                null, null, null, null, null, new SportCallback<AppointballInfoBean>() {
                    @Override
                    public void getCallbackData(AppointballInfoBean data) {
                        answer[0] = data;
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0].getAppointballInfo();
    }

    /** Logs the member in again as the login screens do (member data, token and IM). */
    static void as(MemberInfoBean bean) throws Exception {
        // saveUseInfo followed by cleanUserInfo and the IM login repeats the last steps of signUp,
        // which is how the test switches members.
        UserLoginController.getInstance().saveUseInfo(bean);
        SportApplication.getInstance().cleanUserInfo();
        final boolean[] done = new boolean[1];
        IMHelper.loginToIMWithRegister(bean.getMemberInfo().getMid(), bean.getPushAccount().getPushPassWord(),
                new android.os.Handler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        done[0] = true;
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** The app from its start: the splash, then the main screen. */
    static MainActivity main() throws Exception {
        while (shadowOf(SportApplication.getInstance()).getNextStartedActivity() != null) ;
        // The loop above drains every start still queued from earlier screens, so launchApp's next
        // only sees the new splash's start.
        return launchApp();
    }

    /** The list of the game page's current date. */
    static ListView competeList(MainActivity main) throws Exception {
        // The game page's fragments appear after the pager, so the wait lasts until a visible
        // CompeteListFragment has a view.
        final Fragment[] page = new Fragment[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                page[0] = find(main.getSupportFragmentManager().getFragments());
                return page[0] != null && page[0].getView() != null;
            }
        });
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) page[0].getView()
                .findViewById(R.id.list_view)).getRefreshableView();
    }

    private static Fragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Only the fragment marked user-visible counts, which picks the current date's page
            // among the pager's pages; each added fragment's child manager is searched as well.
            if (f instanceof CompeteListFragment && f.getUserVisibleHint()) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The game titles a list holds. */
    static List<String> titles(AdapterView<?> list) {
        // Items that are not games, such as headers, are skipped.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof AppointballInfo) titles.add(((AppointballInfo) item).getTitle());
        }
        return titles;
    }

    static File picture(String name) throws Exception {
        // Writes an 8 by 8 ARGB PNG under the name in the cache dir, replacing any file of the
        // same name.
        File file = new File(SportApplication.getInstance().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Answers the picture screen the activity started for a result, as the picker would. */
    static void pickResult(Activity activity, Intent data) {
        // The answer goes to the next activity still queued as started, so calls must come in the
        // same order the activity started its pickers.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // Idles first so that a dialog shown by the last click has been created.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the latest edit dialog and confirms. */
    static void edit(String value) throws Exception {
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.editName)).setText(value);
        click(d.findViewById(R.id.textView_confirm), null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shownTexts(activity).contains(text);
            }
        };
    }

    static void click(Dialog dialog, String text) throws Exception {
        click(dialog.getWindow().getDecorView(), text);
    }

    static void click(Activity activity, String text) throws Exception {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view, or the view below it showing the text once it shows, or its nearest clickable parent. */
    static void click(View root, String text) throws Exception {
        final View[] found = {root};
        // With a text, the search repeats until the text appears; with null, the root itself is
        // the view clicked.
        if (text != null) waitFor(() -> (found[0] = withText(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbing to the nearest parent with a listener lets a click on a label reach the row or
        // button that handles it; with no such parent, the top view reached gets the click.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View withText(View view, String text) {
        // Matches the whole text exactly, depth first, and includes views that are not shown,
        // unlike shownTexts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches depth first and returns the view itself when it has a listener, or null when
     * nothing below it has one.
     */
    static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the text in the row of an adapter view that shows it (rows with their own listeners). */
    static void clickInRow(AdapterView<?> list, String text) throws Exception {
        // Each row is built fresh from the adapter, so the click reaches the listeners the adapter
        // sets on the cell while building it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View found = withText(list.getAdapter().getView(i, null, list), text);
            if (found != null) {
                click(found, null);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Clicks the row of an adapter view whose view shows the text. */
    static void clickItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                // performItemClick passes the built row, its position and its id to the list's
                // item listener, as a tap would.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
