package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;

public class BookingProfileTest extends BookingTestBase {

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** Opens the profile's more menu and taps an item of it. */
    static void menu(PlayerInfoActivity info, String item) throws Exception {
        info.findViewById(R.id.imageview_more).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.getWindow().getDecorView(), item);
    }

    /** P2: a partner's profile opens from the list with its reviews; follow, blacklist, report, share. */
    @Test
    public void profileFollowBlacklistReportShare() throws Exception {
        player("13600000201", "陪练丙", "1", "TENN", "false", "120");
        signUp("13600000202", "看主页");
        final PlayerInfoActivity info = profileOf("陪练丙");
        waitShown(info, "0条评论");
        assertTrue(shownTexts(info).contains("陪练详情"));

        menu(info, "关注");
        waitFor(toast("已关注"));
        menu(info, "加入黑名单");
        waitFor(toast("已拉黑"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                info.findViewById(R.id.imageview_more).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消黑名单");
            }
        });
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "色情低俗");
        waitFor(toast("已举报"));

        menu(info, "短信");
        Intent sms = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("/member/share/"));
    }
}
