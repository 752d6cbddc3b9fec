/*
 * Changes the current member's own profile through the UI and checks the result on the page and on
 * the server. myPage opens the page from the me tab header. pickAndCrop plays the photo flow by
 * hand: it writes a PNG to the cache dir, returns it as the album result, runs the cropper
 * activity on the crop intent the screen starts, and hands the cropper's result back before
 * saving. The tests change the avatar and the background, edit the name and profession, and open
 * the edit screen for a member signed up with empty ball types.
 */
package cn.galbezo.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.ImageCropperActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;

public class ProfileTest extends MeBase {

    /** The member's own page, from the me tab's header. */
    static MyInfoNewActivity myPage() throws Exception {
        Activity main = meTab();
        main.findViewById(R.id.relativelayout_my_info).performClick();
        MyInfoNewActivity page = next(main);
        // Callers click 编辑 on the returned page, so it is waited for here.
        waitFor(() -> shownTexts(page).contains("编辑"));
        return page;
    }

    /** Picks a picture from the album on the change-photo screen, crops it and saves. */
    static void pickAndCrop(Activity photo) throws Exception {
        photo.findViewById(R.id.button_change_photo).performClick();
        clickInDialog("相册");
        // Robolectric records the album intent instead of opening an album, so the test can answer
        // it with its own result.
        Intent album = shadowOf(photo).getNextStartedActivity();
        File file = new File(photo.getCacheDir(), "pick.png");
        // A 200 by 100 bitmap is written as the picked file; PNG is lossless and ignores the
        // quality argument.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        shadowOf(photo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Receiving the album result makes the screen start the crop activity, whose intent is
        // taken next.
        Intent crop = shadowOf(photo).getNextStartedActivity();
        // The cropper is built from that intent so that it sees the picked picture, and 确定 sets
        // its result.
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, crop).setup().get();
        click(cropper, "确定");
        // The cropper's result code and intent are delivered to the photo screen as if the crop
        // had returned.
        shadowOf(photo).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        click(photo, "保存");
    }

    /** A new avatar and a new background reach the server and show again on the member's page. */
    @Test
    public void avatarAndBackgroundChanged() throws Exception {
        signUp("13800000301", "换图");
        MyInfoNewActivity page = myPage();
        page.findViewById(R.id.imageview_head_portrait).performClick();
        Activity photo = next(page);
        // The same screen serves both images; when opened from the avatar its button reads 更换头像.
        assertEquals("更换头像", ((android.widget.TextView) photo.findViewById(R.id.button_change_photo)).getText().toString());
        pickAndCrop(photo);
        waitFor(photo::isFinishing);
        // The finished photo screen's result is delivered to the page by hand, keyed by the intent
        // that started it, so the page can show the new avatar.
        shadowOf(page).receiveResult(photo.getIntent(), shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor(() -> ((ImageView) page.findViewById(R.id.imageview_head_portrait)).getDrawable() != null);

        page.findViewById(R.id.framelayout_background).performClick();
        Activity bg = next(page);
        pickAndCrop(bg);
        waitFor(bg::isFinishing);

        // The member is fetched again from the server, and both images must now be set.
        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(null, cb));
        assertNotNull(fresh.getMemberInfo().getUserPhoto());
        assertNotNull(fresh.getMemberInfo().getBgPhoto());
        // The locally stored MemberInfo must hold the same large background image as the server,
        // which shows the change was also written to shared preferences.
        MemberInfo stored = SportApplication.getInstance().getSharedPreferencesUtils().readObjectToSharedPreferences(MemberInfo.class);
        assertEquals(fresh.getMemberInfo().getBgPhoto().getImgLarge(), stored.getBgPhoto().getImgLarge());
    }

    /** The profile is edited on its screen and shown on the member's page. */
    @Test
    public void profileEditedAndShown() throws Exception {
        signUp("13800000311", "旧名");
        MyInfoNewActivity page = myPage();
        click(page, "编辑");
        Activity edit = next(page);
        // The name and the profession are both edited in a dialog that has an editName field.
        edit.findViewById(R.id.relativeLayout_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName)).setText("新名");
        clickInDialog("确定");
        edit.findViewById(R.id.relativeLayout_profession).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName)).setText("教师");
        clickInDialog("确定");
        // 保存 sends both changes together, and the edit screen finishes when it is done.
        click(edit, "保存");
        waitFor(edit::isFinishing);
        waitFor(() -> shownTexts(page).contains("新名") && shownTexts(page).contains("教师"));
        MemberInfoBean fresh = answer(cb -> RequestCentre.getInstance().getMemberInfo(null, cb));
        assertEquals("新名", fresh.getMemberInfo().getNickName());
        // 北京 still shows after the save, so editing two fields leaves the rest of the profile
        // intact.
        assertTrue(shownTexts(page).contains("北京"));
    }

    /** A member with no ball types (the server's default) opens the edit screen and sees the profile. */
    @Test
    public void profileWithoutBallTypesOpensForEditing() throws Exception {
        // The extra empty argument signs the member up with no ball types.
        signUp("13800000321", "无球", "");
        MyInfoNewActivity page = myPage();
        click(page, "编辑");
        Activity edit = next(page);
        // The edit screen must show the name and city instead of failing on the empty ball types.
        assertTrue(shownTexts(edit).contains("无球"));
        assertTrue(shownTexts(edit).contains("北京"));
    }
}
