/*
 * Covers a member's partner application and a partner's coach application, driven through the real
 * screens. applyAsSocialPartner fills the form and its pickers, adds both ID card sides and three
 * life photos through results handed in by hand, and leaves and reopens the draft. It then submits
 * and checks the application on screen and on the server, and again after a fresh login.
 * partnerAppliesAsCoach starts from the partner settings, reuses the earlier pictures, adds a
 * required certificate, and submits once with an expired login before sending again. The helpers
 * tell stored pictures apart by their pixel widths and count approval notices; both tests depend
 * on them.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.Arrays;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.AddPersonalPhotoActivity;
import cn.galbezo.sports.activity.partner.AuthenticationIDActivity;
import cn.galbezo.sports.activity.partner.AuthenticationTeachActivity;
import cn.galbezo.sports.activity.partner.ChoosePartnerTypeActivity;
import cn.galbezo.sports.activity.partner.EditPartnerInfoActivity;
import cn.galbezo.sports.activity.partner.PartnerInfoActivity;
import cn.galbezo.sports.activity.partner.PartnerSetActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageListBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.URLHelper;

public class PartnerApplyTest extends PartnerApplyTestBase {

    /** From the me tab a member applies as a social partner; the draft survives leaving the form. */
    @Test
    public void applyAsSocialPartner() throws Exception {
        // The returned member's mid is used at the end to read the stored application.
        MemberInfoBean me = signUp("13700000701", "申请陪练人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_me).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.relativelayout_coach).performClick();
        ChoosePartnerTypeActivity choose = next(main);
        choose.findViewById(R.id.linearlayout_partner_social).performClick();
        EditPartnerInfoActivity form = next(choose);

        ((EditText) form.findViewById(R.id.edittext_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.edittext_id_card_number)).setText("110101199001011234");
        // The picker rows are only clicked once their choices have loaded; each dialog is then
        // closed with "完成", which keeps its preset value.
        waitForPickers(form);
        for (int row : new int[]{R.id.relativeLayout_height, R.id.relativeLayout_weight, R.id.relativeLayout_education}) {
            form.findViewById(row).performClick();
            clickInDialog("完成");
        }
        form.findViewById(R.id.relativelayout_ball_type).performClick();
        GridView balls = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview_container);
        // Clicking the item at position 0 selects the first ball type; the coach test selects
        // position 1.
        balls.performItemClick(balls.getAdapter().getView(0, null, balls), 0, 0);
        clickInDialog("完成");

        // ID card: front and back picked from the album (the system picker answers a file uri)
        File front = image("front.png", 30, 20), back = image("back.png", 40, 20);
        form.findViewById(R.id.relativeLayout_id_card_photo).performClick();
        AuthenticationIDActivity id = next(form);
        for (File side : new File[]{front, back}) {
            // The front is picked first and the back second, the order the width check below
            // expects.
            id.findViewById(side == front ? R.id.linearlayout_front : R.id.linearlayout_back).performClick();
            clickInDialog("相册");
            Intent pick = shadowOf(id).getNextStartedActivityForResult().intent;
            // The album's answer is a file uri, the same form a system picker returns.
            shadowOf(id).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(side)));
        }
        // Leaving is safe only after both picked images have been copied, since the copies are
        // what get sent.
        waitFor(() -> copied("front") && copied("back"));
        id.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(id, form);

        // three life photos chosen in the picture selector
        form.findViewById(R.id.relativelayout_photo).performClick();
        AddPersonalPhotoActivity photos = next(form);
        ViewGroup table = (ViewGroup) photos.findViewById(R.id.tableview_pic_content);
        // The last cell of the table is the one that adds pictures.
        table.getChildAt(table.getChildCount() - 1).findViewById(R.id.imageview_pic).performClick();
        clickInDialog("相册");
        Intent select = shadowOf(photos).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) paths.add(image("life" + i + ".png", 10, 10).getAbsolutePath());
        // The selector hands back its choices as a string list under "RESULT_IMAGE_PATH".
        shadowOf(photos).receiveResult(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_IMAGE_PATH", paths));
        photos.findViewById(R.id.layout_rigth).performClick();
        returnTo(photos, form);
        assertTrue(shownTexts(form).contains("已添加"));

        // leaving the form keeps the draft
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickInDialog("确定");
        assertTrue(form.isFinishing());
        choose.findViewById(R.id.linearlayout_partner_social).performClick();
        EditPartnerInfoActivity again = next(choose);
        assertEquals("王小明", ((EditText) again.findViewById(R.id.edittext_name)).getText().toString());
        ((EditText) again.findViewById(R.id.editText)).setText("周末有空，陪打篮球");
        // Lets the text change be handled before the submit click.
        waitFor(() -> true);
        again.findViewById(R.id.textView_commit_apply).performClick();
        returnTo(again, choose);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // under review until the next login: the me tab's row shows the application, no notice yet
        main.findViewById(R.id.relativelayout_coach).performClick();
        ChoosePartnerTypeActivity choosing = next(main);
        // While an application is under review, the type chooser opens it and finishes itself.
        waitFor(choosing::isFinishing); // it opens the application and closes
        PartnerInfoActivity review = next(choosing);
        assertTrue(shownTexts(review).contains("王小明"));
        // No approval notice may exist before the next login.
        assertEquals(0, approvals());

        // the application, with both ID sides in order and the three photos
        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(me.getMemberInfo().getMid(), cb));
        MemberPlayer player = fresh.getMemberPlayer();
        // The stored grade, the three life photos and the ID widths 30 then 40 show that all parts
        // reached the server in order.
        assertEquals(1, fresh.getMemberInfo().getGrade());
        assertEquals(3, player.getLifePhotos().size());
        assertEquals(Arrays.asList(30, 40), Arrays.asList(width(player.getIdentityCardImg().get(0)),
                width(player.getIdentityCardImg().get(1))));
        // After logging in again, the me tab reads "我是陪练", the row leads to the partner settings,
        // and exactly one approval notice is present.
        logIn("13700000701");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_me).performClick();
        waitFor(() -> true);
        assertTrue(shownTexts(main).contains("我是陪练"));
        main.findViewById(R.id.relativelayout_coach).performClick();
        assertTrue(next(main) instanceof PartnerSetActivity);
        assertEquals(1, approvals());
    }

    /** The logged-in member's notices that the partner application was approved. */
    static long approvals() throws Exception {
        NotifyMessageListBean notices = answer(cb -> RequestCentre.getInstance().getNotifyMessageList(cb));
        // Notices are matched on their content text, and the count may be 0.
        return notices.getNotifyMessages().stream().filter(n -> "你的陪练申请已通过".equals(n.getNotifyContent())).count();
    }

    /** As a coach: from the partner settings; the earlier application's pictures are kept, a certificate is needed; after a refused submit only the life photos chosen since are sent. */
    @Test
    public void partnerAppliesAsCoach() throws Exception {
        // openSettings in PartnerSetTest gives the settings screen of a partner who applied
        // earlier, so the form starts from that application.
        PartnerSetActivity set = PartnerSetTest.openSettings("13700000702");
        set.findViewById(R.id.linearlayout_apply_teach).performClick();
        EditPartnerInfoActivity form = next(set);
        settle(); // the earlier application's pictures are downloaded, to be sent again
        // The ID card row and the life photos row both show "已添加" because the earlier pictures
        // were reloaded.
        assertEquals(2, shownTexts(form).stream().filter("已添加"::equals).count()); // ID card, life photos
        waitForPickers(form);
        form.findViewById(R.id.relativelayout_ball_type).performClick();
        GridView balls = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview_container);
        balls.performItemClick(balls.getAdapter().getView(1, null, balls), 1, 0);
        clickInDialog("完成");
        form.findViewById(R.id.textView_commit_apply).performClick();
        // Submitting without a certificate is stopped by this toast.
        assertEquals("请上传教练证书", ShadowToast.getTextOfLatestToast());

        waitFor(() -> shadowOf(form).getNextStartedActivity() == null); // the splash's late start of the guide
        form.findViewById(R.id.relativelayout_coach_certificate).performClick();
        AuthenticationTeachActivity certificate = next(form);
        certificate.findViewById(R.id.linearlayout_front).performClick();
        clickInDialog("相册");
        Intent pick = shadowOf(certificate).getNextStartedActivityForResult().intent;
        shadowOf(certificate).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("certificate", 50, 20)))); // a file name without a dot
        waitFor(() -> copied("certificate"));
        // The top-left image closes the certificate screen and returns to the form.
        certificate.findViewById(R.id.imageview_left).performClick();
        returnTo(certificate, form);
        // refused once (the login has expired) with four life photos, then sent with three
        String[] life = new String[4];
        for (int i = 0; i < 4; i++) life[i] = image("life" + i + ".png", 10, 10).getAbsolutePath();
        lifePhotos(form, life);
        // expireLogin returns the current token so that restoreLogin can put it back after the
        // refused submit.
        JuQiuToken token = expireLogin();
        form.findViewById(R.id.textView_commit_apply).performClick();
        // The commit button is enabled again only when the refused request has come back.
        waitFor(() -> form.findViewById(R.id.textView_commit_apply).isEnabled());
        restoreLogin(token);
        // The second set of three photos replaces the four, and the server must end up with three.
        lifePhotos(form, Arrays.copyOf(life, 3));
        form.findViewById(R.id.textView_commit_apply).performClick();
        waitFor(form::isFinishing);

        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(
                RequestCentre.getInstance().getMid(), cb));
        MemberPlayer player = fresh.getMemberPlayer();
        assertEquals(3, player.getLifePhotos().size());
        assertEquals(2, player.getIdentityCardImg().size());
        // A width of 50 shows the stored certificate is the image picked above.
        assertEquals(50, width(player.getCredentialsImg().get(0)));
        assertEquals("一级", player.getLevel());
    }

    /** The life photos screen, opened from the form, answers these paths. */
    static void lifePhotos(EditPartnerInfoActivity form, String[] paths) throws Exception {
        form.findViewById(R.id.relativelayout_photo).performClick();
        // The form's started intent is answered directly, without the photo screen running.
        Intent add = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(add, EditPartnerInfoActivity.ADD_PERSONAL_PHOTO,
                new Intent().putExtra(EditPartnerInfoActivity.PERSONAL_PHOTO, new Gson().toJson(paths)));
        waitFor(() -> true);
    }

    /** The screen's copy of a picked picture, named without its extension, is written. */
    static boolean copied(String name) {
        // File.length gives 0 for a file that does not exist, so this is true only once a
        // non-empty copy is in place.
        return new File(FileHelper.getFilePath("Image_player"), name).length() > 0;
    }

    static int width(UserPhoto photo) throws Exception {
        // The stored original is fetched over its URL and decoded with ImageIO; its width
        // identifies which test image it was.
        return ImageIO.read(new URL(URLHelper.getPicUrl(photo.getImgOriginal()))).getWidth();
    }
}
