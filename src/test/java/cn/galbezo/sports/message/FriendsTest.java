/*
 * Drives the friend features of the messages tab through the real screens under Robolectric, using
 * member accounts the tests create and the server that RequestCentre talks to. Static helpers log
 * a member in, open the messages tab and its "+" menu, find and click views by their shown text,
 * and ask the server for a relation or to follow someone; MessagesTabTest and NoticesTest reuse
 * several of them. Each test first sets up members and relations through requests, then logs one
 * member in with loginAs. It then walks from the main screen through each screen taken with next,
 * waiting until the expected text shows. The nested Contacts provider answers the phone-contact
 * queries that the address book match makes.
 */
package cn.galbezo.sports.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.activity.message.AddFriendActivity;
import cn.galbezo.sports.activity.message.AddressBookActivity;
import cn.galbezo.sports.activity.message.MyAttentionActivity;
import cn.galbezo.sports.activity.message.SearchAddressBookActivity;
import cn.galbezo.sports.activity.message.AddNewFriendActivity;
import cn.galbezo.sports.activity.message.SearchFriendActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.IMHelper;

public class FriendsTest extends SportsTestBase {

    /** Makes the member the logged-in one, with the IM login the login screens do. */
    static void loginAs(MemberInfoBean bean) throws Exception {
        // The member is saved before the application's user info is cleared, and the IM login
        // below uses the same member's mid and push password.
        UserLoginController.getInstance().saveUseInfo(bean);
        SportApplication.getInstance().cleanUserInfo();
        // A one-element array lets the anonymous Handler set a flag that the lambda given to
        // waitFor can read, because both may only capture effectively final locals.
        final boolean[] done = new boolean[1];
        IMHelper.loginToIM(bean.getMemberInfo().getMid(), bean.getPushAccount().getPushPassWord(), false, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                // Any message sets the flag, whatever it carries; the helper only waits for the IM
                // login to answer.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** The main screen on its messages tab. */
    static MainActivity messagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab click posts work, so the main looper is idled before the activity is handed
        // back.
        main.findViewById(R.id.textview_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Picks an entry of the "+" menu of the messages tab. */
    static void plusMenu(MainActivity main, int position) {
        // Opens the popup of the top-right button; the latest popup window Robolectric recorded is
        // taken to be this one, and its list holds the menu entries.
        main.findViewById(R.id.imageview_rigth).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // getView builds a fresh row for the entry, and the position serves as both position and
        // id, as a tap on that row would report them; plusMenu(main, 1) picks the second entry,
        // which the first test expects to open AddNewFriendActivity.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static boolean shows(Activity activity, String text) {
        // Idling first lets pending UI updates reach the screen before the texts are read; when
        // used inside waitFor, every poll idles again.
        shadowOf(Looper.getMainLooper()).idle();
        return shownTexts(activity).contains(text);
    }

    /** Clicks the shown text's nearest view that takes a click. */
    static void clickText(Activity activity, String text) {
        // The search covers the whole window from the decor view, and the first match found depth
        // first is the one clicked.
        click(find(activity.getWindow().getDecorView(), text));
    }

    /** Clicks the view's nearest ancestor that takes a click, or the list row it is in. */
    static void click(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof ListView)) view = (View) view.getParent();
        // The loop above climbs from the given view to the first one that has a click listener or
        // sits directly in a ListView. A view in a list that has no listener of its own is treated
        // as a row and clicked through the list instead.
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            ListView list = (ListView) view.getParent();
            // The list computes the row's position itself, so header views are counted the way the
            // list counts them; the item id for that position is passed as a real tap would pass
            // it.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // Idling here means whatever the click started or posted has run before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // A match must be a TextView that is shown, with its whole text equal to the wanted one
        // (an EditText counts too). Partial text never matches, so looking for 通讯录 does not hit a
        // longer label that contains it.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched in order, depth first, and the first hit wins, so among
            // duplicates the one earliest in the tree is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The relation the server gives the logged-in member toward another, found by search. */
    static int relation(String nick) throws Exception {
        final RelationMemberListBean[] answer = new RelationMemberListBean[1];
        // Asks for page 1 with up to 10 results for the nick.
        RequestCentre.getInstance().searchMember(nick, 1, 10, new SportCallback<RelationMemberListBean>() {
            @Override
            public void getCallbackData(RelationMemberListBean data) {
                answer[0] = data;
            }
        });
        waitFor(() -> answer[0] != null);
        // Only the first result is read, so the nick must be the first hit. Each call sends a new
        // search, so a waitFor on this asks the server again on every poll.
        return answer[0].getRelationMembers().get(0).getRelationType();
    }

    /** Search a member and follow; match phone contacts and Weibo friends. */
    @Test
    public void addFriendsBySearchContactsAndWeibo() throws Exception {
        signUp("13900000501", "搜索乙");
        signUp("13900000502", "通讯录丙");
        signUp("13900000504", "微博丁");
        final boolean[] bound = new boolean[1];
        // The Weibo binding is requested right after the third sign-up, and its nickname is the
        // text the Weibo screen is later expected to list.
        RequestCentre.getInstance().bindThirdParty("2", "wb504", "", "丁的微博", new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean data) {
                // Only a successful result sets the flag; a failed one leaves waitFor waiting.
                bound[0] = data.getResult().isSuccess();
            }
        });
        waitFor(() -> bound[0]);
        MemberInfoBean a = signUp("13900000503", "搜索甲");
        loginAs(a);
        MainActivity main = messagesTab();
        plusMenu(main, 1);
        // Menu entry 1 opens the hub that holds the search, contacts and Weibo entries clicked
        // below; the hub is clicked again after each of its screens has opened.
        AddNewFriendActivity hub = next(main);
        hub.findViewById(R.id.linearLayout_search).performClick();
        SearchFriendActivity search = next(hub);
        ((EditText) search.findViewById(R.id.edittext_search_friend)).setText("搜索乙");
        // Setting the text starts the search, and the relation icon exists only once a result row
        // has been drawn.
        waitFor(() -> search.findViewById(R.id.imageView_relation) != null);
        assertEquals("搜索乙", ((TextView) search.findViewById(R.id.textView_name)).getText().toString());
        search.findViewById(R.id.imageView_relation).performClick();
        // Clicking the icon follows the member, and the server-side relation is polled through
        // relation until it reads 1.
        waitFor(() -> relation("搜索乙") == 1);

        // The provider is registered before the contacts entry is clicked, so the contact queries
        // the screen makes in this process reach Contacts. That provider's number belongs to the
        // second sign-up, whose nickname is then expected.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        hub.findViewById(R.id.linearLayout_address_book_friend).performClick();
        AddFriendActivity contacts = next(hub);
        waitFor(() -> shows(contacts, "通讯录丙"));

        // The property is set only while the Weibo screen opens and is cleared at the end, because
        // system properties last for the whole JVM and would otherwise reach later tests.
        System.setProperty("sports.signin.weibo", "wb503,甲的微博");
        hub.findViewById(R.id.linearLayout_sina_friend).performClick();
        AddFriendActivity weibo = next(hub);
        waitFor(() -> shows(weibo, "丁的微博"));
        System.clearProperty("sports.signin.weibo");
    }

    /** B follows back from the fans list; each sees the other in the address book, and finds them by its search. */
    @Test
    public void friendsShowInAddressBook() throws Exception {
        MemberInfoBean a = signUp("13900000511", "通讯甲");
        MemberInfoBean b = signUp("13900000512", "通讯乙");
        loginAs(a);
        // A follows B while logged in as A, so A shows up among B's fans.
        follow(b.getMemberInfo().getMid());
        loginAs(b);
        MainActivity main = messagesTab();
        clickText(main, "通讯录");
        AddressBookActivity book = next(main);
        clickText(book, "我的粉丝");
        MyAttentionActivity fans = next(book);
        waitFor(() -> shows(fans, "通讯甲"));
        // findViewById returns the first relation icon in the tree, which is meant to be A's row;
        // clicking it follows A back.
        fans.findViewById(R.id.imageView_relation).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // main is still the same MainActivity, and the address book is opened afresh so its list
        // loads again after the follow-back.
        clickText(main, "通讯录");
        AddressBookActivity again = next(main);
        waitFor(() -> shows(again, "通讯甲"));

        // Switching the login keeps the same MainActivity open, so the rows below come from that
        // screen.
        loginAs(a);
        clickText(main, "通讯录");
        AddressBookActivity aBook = next(main);
        waitFor(() -> shows(aBook, "通讯乙"));
        aBook.findViewById(R.id.linearLayout_search).performClick();
        SearchAddressBookActivity search = next(aBook);
        ((EditText) search.findViewById(R.id.edittext_search_friend)).setText("乙");
        // Searching for the single character must narrow the list to exactly one row, B's.
        waitFor(() -> ((ListView) search.findViewById(R.id.listView)).getAdapter().getCount() == 1);
        assertTrue(shows(search, "通讯乙"));
    }

    /** The following and fan lists from the address book, the blacklist from the settings. */
    @Test
    public void followingFansAndBlacklistShow() throws Exception {
        MemberInfoBean b = signUp("13900000521", "关注乙");
        MemberInfoBean d = signUp("13900000522", "拉黑丁");
        MemberInfoBean a = signUp("13900000523", "列表甲");
        signUp("13900000524", "粉丝丙");
        // This follow runs before loginAs(a), so it is made by whoever is logged in at that point;
        // the fans list checked later expects the fourth member.
        follow(a.getMemberInfo().getMid());
        loginAs(a);
        // From here on A is logged in, so A follows B and blacklists D.
        follow(b.getMemberInfo().getMid());
        final boolean[] done = new boolean[1];
        RequestCentre.getInstance().addBlacklist(d.getMemberInfo().getMid(), new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean data) {
                done[0] = data.getResult().isSuccess();
            }
        });
        waitFor(() -> done[0]);
        MainActivity main = messagesTab();
        clickText(main, "通讯录");
        AddressBookActivity book = next(main);
        clickText(book, "我的关注");
        MyAttentionActivity following = next(book);
        waitFor(() -> shows(following, "关注乙"));
        clickText(book, "我的粉丝");
        MyAttentionActivity fans = next(book);
        waitFor(() -> shows(fans, "粉丝丙"));
        // The blacklist is reached from the Me tab through the settings and safety screens, each
        // taken as the next started activity.
        main.findViewById(R.id.textview_tab_me).performClick();
        clickText(main, "设置");
        Activity settings = next(main);
        settings.findViewById(R.id.linearLayout_safe).performClick();
        Activity safe = next(settings);
        safe.findViewById(R.id.linearLayout_black_people).performClick();
        MyAttentionActivity blacklist = next(safe);
        waitFor(() -> shows(blacklist, "拉黑丁"));
        // Exactly one row is expected, because only D was blacklisted.
        assertEquals(1, ((ListView) blacklist.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** The logged-in member follows another through the app's request. */
    static void follow(String mid) throws Exception {
        final boolean[] done = new boolean[1];
        RequestCentre.getInstance().addFollow(mid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean data) {
                done[0] = data.getResult().isSuccess();
            }
        });
        waitFor(() -> done[0]);
    }

    /** The phone's contacts as the address book match reads them: one contact, 老丙, with C's number. */
    public static class Contacts extends ContentProvider {
        /**
         * The cursor's columns are the ones the caller asks for. A path under /phone_lookup/ gets
         * a five-value row only when its last segment is C's number, and any other query gets one
         * four-value row. MatrixCursor rejects a row whose length differs from the projection, so
         * callers must ask for five and four columns respectively. For example, a lookup for
         * another number returns an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean lookup = uri.getPath().startsWith("/phone_lookup/");
            if (!lookup || uri.getLastPathSegment().equals("13900000502")) {
                cursor.addRow(lookup ? new Object[]{1, "13900000502", "老丙", 2, ""} : new Object[]{"老丙", "+86 139 0000 0502", 0, 1});
            }
            return cursor;
        }

        /**
         * Writes are ignored and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
