/*
 * Drives the partner settings screens against the server. Each test makes an approved member
 * through partner(), opens the settings from the main screen's me tab, changes values through the
 * real views and dialogs, then reads the member back with getMemberInfo to check what the server
 * stored. Child screens hand their results back with returnTo, so every edit reaches the screen
 * that started it, as it would on a device. Each test uses its own mobile number.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.AssignAddressActivity;
import cn.galbezo.sports.adapter.AddImageTableAdapter;
import cn.galbezo.sports.activity.partner.ChooseAreaActivity;
import cn.galbezo.sports.activity.partner.EditExperienceActivity;
import cn.galbezo.sports.activity.partner.EditSignActivity;
import cn.galbezo.sports.activity.partner.ModifyInfoActivity;
import cn.galbezo.sports.activity.partner.PartnerSetActivity;
import cn.galbezo.sports.activity.partner.PlayerAddressActivity;
import cn.galbezo.sports.activity.partner.PlayerAreaActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.view.ShSwitchView;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.widget.WheelView;

public class PartnerSetTest extends PartnerApplyTestBase {

    /**
     * Defaults to grade "1". partner() adds the extra ID picture only when the grade is "2", which
     * is the case coachSetsYearsAndVenue uses.
     */
    static PartnerSetActivity openSettings(String mobile) throws Exception {
        return openSettings(mobile, "1");
    }

    static PartnerSetActivity openSettings(String mobile, String grade) throws Exception {
        // partner() runs first, so the member is approved and logged in when MainActivity is set
        // up.
        partner(mobile, grade);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_me).performClick();
        // Lets the tab switch settle before the coach row inside that tab is clicked.
        waitFor(() -> true);
        main.findViewById(R.id.relativelayout_coach).performClick();
        return next(main);
    }

    /**
     * Picks by position, not by label, in the wheel of the dialog shown last, then confirms with
     * that dialog's 完成 button.
     */
    static void chooseInWheel(int index) throws Exception {
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_choose)).setCurrentItem(index);
        clickInDialog("完成");
    }

    /**
     * Waits until the newest toast shows exactly this text; a newer toast with other text keeps it
     * waiting.
     */
    static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Price, vacation, auto-confirm; partner info with sign and experience; service area and provisions. */
    @Test
    public void partnerSettings() throws Exception {
        PartnerSetActivity set = openSettings("13700000711");
        set.findViewById(R.id.linearlayout_price).performClick();
        // Index 2 of the price wheel is stored as a unit price of 298, which the check at the end
        // expects.
        chooseInWheel(2);
        toast("价格设置成功");
        // Each switch asks first, and the change is sent only after 确定. Waiting for each success
        // toast means the next switch starts from a settled screen.
        set.findViewById(R.id.switch_holiday).performClick();
        clickInDialog("确定");
        toast("休假设置成功");
        set.findViewById(R.id.switch_autoConfirm_order).performClick();
        clickInDialog("确定");
        toast("自动确认设置成功");

        set.findViewById(R.id.linearlayout_edit_info).performClick();
        ModifyInfoActivity modify = next(set);
        // Waits for the empty-sign placeholder, since this new member has never set a sign.
        waitFor(() -> shownTexts(modify).contains("您还没有编辑个性签名"));
        // its save sends the life photos again: all three downloaded
        List<String> photos = ((AddImageTableAdapter) ((TableView) modify.findViewById(R.id.tableview_pic_content)).getAdapter()).getList();
        waitFor(() -> {
            synchronized (photos) { // the downloads add to it on their own threads
                // Three entries alone are not enough: each path must already name a file on disk.
                return photos.size() == 3 && photos.stream().allMatch(path -> new File(path).isFile());
            }
        });
        modify.findViewById(R.id.relativelayout_sign).performClick();
        EditSignActivity sign = next(modify);
        ((EditText) sign.findViewById(R.id.editText_content)).setText("打球就找我");
        // The right title button finishes the screen. returnTo waits for that and hands the result
        // to modify; the final shortIntro check shows the sign was carried over.
        sign.findViewById(R.id.layout_rigth).performClick();
        returnTo(sign, modify);
        modify.findViewById(R.id.relativelayout_experience).performClick();
        EditExperienceActivity experience = next(modify);
        ((EditText) experience.findViewById(R.id.editText_content)).setText("校队五年");
        experience.findViewById(R.id.layout_rigth).performClick();
        returnTo(experience, modify);
        modify.findViewById(R.id.layout_rigth).performClick();
        returnTo(modify, set);

        set.findViewById(R.id.linearlayout_player_address).performClick();
        PlayerAddressActivity address = next(set);
        // Index 0 of the equipment wheel turns on provideDevice. providePlace is never touched and
        // stays false.
        address.findViewById(R.id.linearlayout_sport_equipment).performClick();
        chooseInWheel(0); // 提供
        address.findViewById(R.id.linearlayout_address).performClick();
        PlayerAreaActivity cities = next(address);
        ListView list = (ListView) cities.findViewById(R.id.list_view);
        // Waits for the city list to reach past its first row, which the next step treats as the
        // location header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        list.performItemClick(null, 0, 0); // the location header opens nothing
        assertNull(shadowOf(cities).getNextStartedActivity());
        // Starts at 1 to skip the header, and clicks the row named 北京; its districts are what the
        // next screen offers.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if ("北京".equals(((Area) list.getAdapter().getItem(i)).getName())) list.performItemClick(null, i, 0);
        }
        ChooseAreaActivity areas = next(cities);
        ViewGroup grid = (ViewGroup) areas.findViewById(R.id.gridlayout_hot_city);
        waitFor(() -> grid.getChildCount() > 2);
        // The first and third hot districts are chosen, and they come back with a bar after each,
        // as 东城区|朝阳区| at the end.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        areas.findViewById(R.id.layout_rigth).performClick();
        // Saving the districts also finishes the city list, so both screens close before the
        // address screen is left.
        waitFor(cities::isFinishing);
        // The address screen is left with the back key, sent straight to onKeyDown; returnTo then
        // waits for it to finish.
        address.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(address, set);

        // Reads the member from the server rather than from the screens, so each check shows what
        // was stored.
        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(
                RequestCentre.getInstance().getMid(), cb));
        MemberPlayer p = fresh.getMemberPlayer();
        assertEquals("298", String.valueOf(p.getUnitPrice()));
        assertTrue(p.getVacation() && p.isAutoOrder() && p.getProvideDevice());
        assertFalse(p.getProvidePlace());
        assertEquals("打球就找我", p.getShortIntro());
        assertEquals("校队五年", p.getProfile());
        assertEquals("东城区|朝阳区|", p.getPlayArea());
        assertEquals(3, p.getLifePhotos().size());
    }

    /** Cancelling the confirm dialog puts a switch back as it was, and sends nothing. */
    @Test
    public void cancelKeepsSwitch() throws Exception {
        // Vacation is first turned on and confirmed, so cancelling the second click must keep it
        // on, not off.
        PartnerSetActivity set = openSettings("13700000712");
        ShSwitchView holiday = (ShSwitchView) set.findViewById(R.id.switch_holiday);
        holiday.performClick();
        clickInDialog("确定");
        toast("休假设置成功");
        holiday.performClick();
        clickInDialog("取消");
        // isOn reads the switch itself; the server read below shows vacation is still true there
        // as well.
        assertTrue(holiday.isOn());
        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(
                RequestCentre.getInstance().getMid(), cb));
        assertTrue(fresh.getMemberPlayer().getVacation());
    }
    /** As a coach: teaching years and a photo fewer in the partner info, saved again after a refused and a failed save; the venue picked on the map. */
    @Test
    public void coachSetsYearsAndVenue() throws Exception {
        // With grade "2", partner() sends the extra ID picture, and the settings then show the
        // coach label checked next.
        PartnerSetActivity set = openSettings("13700000713", "2");
        assertTrue(shownTexts(set).contains("我是私教"));
        set.findViewById(R.id.linearlayout_edit_info).performClick();
        // Built by hand from the started intent and only created. This lets the drawn list be
        // swapped before start(), so every later change to it is recorded.
        ActivityController<ModifyInfoActivity> controller = Robolectric.buildActivity(ModifyInfoActivity.class,
                shadowOf(set).getNextStartedActivity()).create();
        // the photos download on other threads, but the list the photo table draws is changed on the main thread only
        List<Thread> changedOn = Collections.synchronizedList(new ArrayList<>());
        Field drawn = ModifyInfoActivity.class.getDeclaredField("list");
        drawn.setAccessible(true);
        // This list notes the thread of each add and clear before doing it.
        drawn.set(controller.get(), new ArrayList<String>() {
            @Override
            public boolean add(String path) {
                changedOn.add(Thread.currentThread());
                return super.add(path);
            }

            @Override
            public void clear() {
                changedOn.add(Thread.currentThread());
                super.clear();
            }
        });
        ModifyInfoActivity modify = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> shownTexts(modify).contains("5年"));
        // 5年 comes from the "5" teaching years sent with the application. Index 9 of the wheel is
        // stored as 10, which the check at the end expects.
        modify.findViewById(R.id.relativeLayout_teach_years).performClick();
        chooseInWheel(9);
        TableView table = (TableView) modify.findViewById(R.id.tableview_pic_content);
        List<String> photos = ((AddImageTableAdapter) table.getAdapter()).getList();
        waitFor(() -> photos.size() == 3 && photos.stream().allMatch(path -> new File(path).isFile()));
        // Robolectric runs the main looper on the test's own thread, so every recorded change must
        // come from this thread.
        assertTrue(changedOn.stream().allMatch(thread -> thread == Thread.currentThread()));
        // refused (the login has expired): the overlay closes, the reason shows and the screen stays
        JuQiuToken token = expireLogin();
        // expireLogin stores the token "expired" and returns the real one, so this save is refused
        // by the server.
        modify.findViewById(R.id.layout_rigth).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The real login is put back at once, so the later saves and reads go out as the member.
        restoreLogin(token);
        // loadingShown reads the overlay's private showing flag, which the refusal must have
        // cleared.
        assertFalse(loadingShown());
        assertFalse(modify.isFinishing());
        // The same save with the server cut off. The screen stays open, since later saves are
        // still made from it.
        withoutServer(() -> {
            modify.findViewById(R.id.layout_rigth).performClick();
            settle(); // the save has failed
            return null;
        });
        // Deleting the first of the three photos leaves two, the count the server holds at the
        // end.
        table.getChildAt(0).findViewById(R.id.imageview_delete_pic).performClick();
        modify.findViewById(R.id.layout_rigth).performClick();
        returnTo(modify, set);

        set.findViewById(R.id.linearlayout_player_address).performClick();
        // A coach's venue screen is AssignAddressActivity, not the player address screen that
        // partnerSettings uses.
        AssignAddressActivity venue = next(set);
        venue.findViewById(R.id.linearlayout_address).performClick();
        // The map screen is never run: its result is handed back directly, with the venue name and
        // coordinates.
        Intent map = shadowOf(venue).getNextStartedActivityForResult().intent;
        shadowOf(venue).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("result_name", "五棵松体育馆")
                .putExtra("result_lat", 39.907).putExtra("result_lng", 116.274));
        // The venue is saved as soon as the map result arrives, before the screen is left.
        toast("设置成功");
        venue.findViewById(R.id.imageview_left).performClick();
        returnTo(venue, set);

        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(
                RequestCentre.getInstance().getMid(), cb));
        MemberPlayer p = fresh.getMemberPlayer();
        assertEquals(10, p.getPlayYears());
        assertEquals(2, p.getLifePhotos().size());
        assertEquals("五棵松体育馆", p.getPlayPlace());
        // Compared within 1e-6 because the latitude comes back as a double.
        assertEquals(39.907, p.getPlaceLatitude(), 1e-6);
    }
}
