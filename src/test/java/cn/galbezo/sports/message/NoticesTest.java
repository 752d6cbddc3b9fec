/*
 * Checks notices end to end. Other members' actions are sent straight to the API server over HTTP,
 * then the logged-in member's app stores the resulting notices, lists them on their screens, marks
 * them read, clears them and agrees to an invitation. Push and IM notifications are driven by
 * sending the push broadcasts and firing a posted notification's intent, and the start-up service
 * is run to see the member's position reach the server. api builds every server request,
 * applyAsPartner chains two of them, and unread counts the unread NotifyMessage rows in the app
 * database.
 */
package cn.galbezo.sports.message;

import static cn.galbezo.sports.message.ChatTest.dialogText;
import static cn.galbezo.sports.message.ChatTest.tap;
import static cn.galbezo.sports.message.FriendsTest.clickText;
import static cn.galbezo.sports.message.FriendsTest.loginAs;
import static cn.galbezo.sports.message.FriendsTest.messagesTab;
import static cn.galbezo.sports.message.FriendsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.InteractionMessageActivity;
import cn.galbezo.sports.service.RTLSService;
import cn.jpush.android.api.JPushInterface;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

public class NoticesTest extends SportsTestBase {

    /** Another member's action, asked of the API server as the app would ask it: path, then name and value pairs. */
    static JsonObject api(MemberInfoBean who, String path, String... pairs) throws Exception {
        // The URL is the sports.api.root property, then the path, then the member's mid and
        // URL-encoded token, with the pairs appended as further query parameters. For example,
        // api(b, "memberRelation/addFollow.json", "toMid", m) asks for root +
        // "memberRelation/addFollow.json?mid=" + B's mid + "&memberToken=" + token + "&toMid=" +
        // m.
        StringBuilder url = new StringBuilder(System.getProperty("sports.api.root") + path + "?mid=" + who.getMemberInfo().getMid()
                + "&memberToken=" + URLEncoder.encode(who.getMemberToken().getToken(), "UTF-8"));
        // Pairs are read two at a time, so an odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            url.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // No method is set, so the request is a GET; getInputStream throws when the server answers
        // with an HTTP error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            // The whole answer is the failure message, so a refused action shows the server's
            // reply; inside waitFor the same assertion runs on every poll.
            assertTrue(answer.toString(), answer.getAsJsonObject("result").get("success").getAsBoolean());
            return answer;
        }
    }

    /** The member applies as a partner; the server approves it at the member's next login, which follows. */
    static void applyAsPartner(MemberInfoBean who) throws Exception {
        api(who, "memberplayer/apply.json", "grade", "1", "playBallKinds", "BASK");
        // The second call signs the member in again; per the helper's rule, the approval comes
        // with that login, so it must follow the application.
        api(who, "signIn/signIn.json", "mobile", who.getMemberInfo().getMobile(), "password", CharsetUtils.getStringBy32vBitMD5("123456"));
    }

    static int unread(String mid) {
        // Counts the rows stored for this mid whose isRead is false; a null list from findAll
        // counts as zero.
        List<NotifyMessage> list = SportApplication.getInstance().getDbHelper().findAll(Selector.from(NotifyMessage.class)
                .where("mid", "=", mid).and("isRead", "=", false));
        return list == null ? 0 : list.size();
    }

    /** System, interaction, invitation and new-friend notices list and are read; one is cleared; the invitation is agreed. */
    @Test
    public void noticesListReadClearAndAgree() throws Exception {
        MemberInfoBean b = signUp("13900000561", "通知乙");
        MemberInfoBean a = signUp("13900000562", "通知甲");
        // A's post supplies the pbId that B comments on.
        String pbId = api(a, "playball/add.json", "describe", "今天打球了").getAsJsonObject("playBallInfo").get("pbId").getAsString();
        applyAsPartner(a);
        api(b, "playballComment/add.json", "pbId", pbId, "content", "厉害");
        api(b, "memberRelation/addFollow.json", "toMid", a.getMemberInfo().getMid());
        // B creates a game and invites A; its abId is kept so A's join status can be read at the
        // end.
        String abId = api(b, "appointball/add.json", "title", "周六篮球", "beginTime", "2030-06-01 09:00", "endTime", "2030-06-01 11:00",
                "ballType", "BASK", "peopleCount", "10", "address", "北京市海淀区").getAsJsonObject("appointballInfo").get("abId").getAsString();
        api(b, "appointballParticipant/add.json", "abId", abId, "inviteMids", a.getMemberInfo().getMid());

        loginAs(a);
        String mid = a.getMemberInfo().getMid();
        // The welcome screen is started after the login, and the four unread notices are awaited
        // only after it.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> unread(mid) == 4);
        MainActivity main = messagesTab();
        // Some view on the tab shows exactly the text 1.
        assertTrue(shows(main, "1"));

        clickText(main, "系统消息");
        Activity system = next(main);
        assertTrue(shows(system, "你的陪练申请已通过"));
        // The top-right button opens the menu whose entries are then chosen with dialogText.
        tap(system, R.id.layout_rigth);
        dialogText("清空消息");
        dialogText("确定");
        // Once cleared, the notice text is no longer shown.
        assertTrue(!shows(system, "你的陪练申请已通过"));

        clickText(main, "互动消息");
        Activity interaction = next(main);
        assertTrue(shows(interaction, "厉害"));
        tap(interaction, R.id.layout_rigth);
        dialogText("设为已读");

        clickText(main, "邀请");
        Activity invited = next(main);
        waitFor(() -> shows(invited, "周六篮球"));
        // Before A agrees, both choices are offered.
        assertTrue(shows(invited, "拒绝"));
        clickText(invited, "同意");
        waitFor(() -> shows(invited, "已同意"));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's join status for A, read through A's own request, must be 1 after agreeing.
        assertEquals(1, api(a, "appointball/getAppointballInfoByAbid.json", "abId", abId).getAsJsonObject("appointballInfo").get("joinStatus").getAsInt());

        clickText(main, "通讯录");
        Activity book = next(main);
        clickText(book, "新的好友");
        Activity friends = next(book);
        assertTrue(shows(friends, "通知乙"));
        // At the end, no notice of A is left unread in the database.
        assertEquals(0, unread(mid));
    }

    /** A pushed notice is fetched and stored when received and opens its list when tapped; an IM notification's tap opens the chat. */
    @Test
    public void pushAndImNotificationsReachTheirScreens() throws Exception {
        MemberInfoBean a = signUp("13900000571", "推送甲");
        MemberInfoBean b = signUp("13900000572", "推送乙");
        String pbId = api(a, "playball/add.json", "describe", "晨跑").getAsJsonObject("playBallInfo").get("pbId").getAsString();
        api(b, "playballComment/add.json", "pbId", pbId, "content", "加油");
        // This screen opens before loginAs(a), so the chat message to A comes from whoever is
        // logged in then; the final check expects B's mid.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra(ChatActivity.CONVERSATION_ID, a.getMemberInfo().getMid())
                .putExtra(ChatActivity.CONVERSATION_TYPE, "single")).setup();
        waitFor(() -> shows(screen.get(), "推送甲"));
        ChatTest.send(screen.get(), "早");
        screen.pause().stop().destroy();

        loginAs(a);
        String mid = a.getMemberInfo().getMid();
        // The newest notice in A's server list, at index 0, supplies the msgId.
        JsonObject notice = api(a, "notifyMessage/getNotifyMessageList.json").getAsJsonArray("notifyMessages").get(0).getAsJsonObject();
        // The push extra is JSON carrying that msgId, the post as targetId and a notifyType, and
        // the same string is sent with both broadcasts.
        String extra = "{\"msgId\":\"" + notice.get("msgId").getAsString() + "\",\"targetId\":\"" + pbId + "\",\"notifyType\":\"101\"}";
        Application app = RuntimeEnvironment.getApplication();
        // Package and category are both the app's own, so only receivers inside the app that
        // declare that category match it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Receiving alone must store the notice as unread.
        waitFor(() -> unread(mid) == 1);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Idling lets the receiver's work, including the activity start, run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InteractionMessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one posted notification is expected, from the IM message, and its contentIntent
        // is fired as a tap would fire it.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The opened chat must be the conversation with B.
        assertEquals(b.getMemberInfo().getMid(), chat.getStringExtra(ChatActivity.CONVERSATION_ID));
    }

    /** The service the start opens sends the member's position. */
    @Test
    public void serviceSendsPosition() throws Exception {
        MemberInfoBean a = signUp("13900000581", "位置甲");
        applyAsPartner(a);
        loginAs(a);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Robolectric records a started service without running it, so the intent the welcome
        // screen used is taken and the service is run by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service runs with flags 0 and start id 1.
        Robolectric.buildService(RTLSService.class, started).create().startCommand(0, 1);
        // Each poll asks for the first 100 players and checks A's entry. Returning false when A is
        // absent keeps waitFor polling, and the latitude is compared as the string the server
        // returns.
        waitFor(() -> {
            for (JsonElement player : api(a, "playerInfo/getPlayerInfoListOfPage.json", "pageIndex", "1", "pageSize", "100")
                    .getAsJsonArray("simplePlayers")) {
                JsonObject p = player.getAsJsonObject();
                if (p.get("mid").getAsString().equals(a.getMemberInfo().getMid())) return "39.983".equals(p.get("latitude").getAsString());
            }
            return false;
        });
    }
}
