package cn.galbezo.sports.partner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.activity.partner.EditPartnerInfoActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

/** Helpers of the partner-side tests: pictures on the device, answers of requests, clicks by text. */
public abstract class PartnerApplyTestBase extends SportsTestBase {

    /** The loading overlay is one static instance: one left showing by an earlier test belongs to its window. */
    @Before
    public void forgetLoadingOverlay() {
        LoadingDialog.alert = null;
    }

    /** Stores a login the server no longer knows, and returns the one it replaced. */
    static JuQiuToken expireLogin() {
        SharedPreferencesUtils prefs = SportApplication.getInstance().getSharedPreferencesUtils();
        JuQiuToken token = prefs.readObjectToSharedPreferences("use_token", JuQiuToken.class), expired = new JuQiuToken();
        expired.setToken("expired");
        prefs.saveObjectToSharedPreferences("use_token", expired);
        return token;
    }

    static void restoreLogin(JuQiuToken token) {
        SportApplication.getInstance().getSharedPreferencesUtils().saveObjectToSharedPreferences("use_token", token);
    }

    /** Whether the loading overlay covers the screen. */
    static boolean loadingShown() throws Exception {
        Field showing = LoadingDialog.class.getDeclaredField("isShowing");
        showing.setAccessible(true);
        return LoadingDialog.alert != null && showing.getBoolean(LoadingDialog.alert);
    }

    /** A PNG of the given size in the app's cache folder. */
    static File image(String name, int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    static RequestBody body(File f) {
        return RequestBody.create(MediaType.parse("image/*"), f);
    }

    /** Sends a request through the given call and waits for its answer. */
    interface Call<T> {
        void send(SportCallback<T> callback);
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseResultBean> T answer(Call<T> call) throws Exception {
        final Object[] box = new Object[1];
        call.send(new SportCallback<T>() {
            @Override
            public void getCallbackData(T data) {
                box[0] = data;
            }
        });
        waitFor(() -> box[0] != null);
        return (T) box[0];
    }

    /** Logs in again with the app's login request, as the login screen stores it. */
    static MemberInfoBean logIn(String mobile) throws Exception {
        MemberInfoBean bean = answer(cb -> RequestCentre.getInstance().apply(
                RequestCentre.getInstance().getDeviceTokenString(), mobile, "123456", cb));
        assertTrue(bean.getResult().getErrorMsg(), bean.getResult().isSuccess());
        UserLoginController.getInstance().saveUseInfo(bean);
        SportApplication.getInstance().cleanUserInfo();
        return bean;
    }

    /** A new member whose application (ID, three life photos) the server approved; logged in again. */
    static MemberInfoBean partner(String mobile, String grade) throws Exception {
        signUp(mobile, "陪" + mobile.substring(7));
        RequestBody life = body(image("life.png", 8, 8)), id = body(image("id.png", 8, 8));
        BaseResultBean applied = answer(cb -> RequestCentre.getInstance().apply(life, life, life, null, null, null,
                null, null, null, "2".equals(grade) ? id : null, null, id, id, grade, "王五", "180", "70", "1990-01-01",
                "教练", "false", "110101199001011234", "中关村体育场", "39.984", "116.317", "BASK", "5", "一级", "98",
                "000D", "", "简介", "", mobile, "", "", "", "", (SportCallback) cb));
        assertTrue(applied.getResult().isSuccess());
        return logIn(mobile);
    }

    /**
     * The application form's pickers take a choice once its education list has come: the answer
     * that builds that picker sets the listeners of them all.
     */
    static void waitForPickers(EditPartnerInfoActivity form) throws Exception {
        Field education = EditPartnerInfoActivity.class.getDeclaredField("educationDialog");
        education.setAccessible(true);
        waitFor(() -> education.get(form) != null);
    }

    /** The shown text view with exactly this text under root, or null. */
    static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the item with this text in the dialog shown last. */
    static void clickInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = withText(dialog.getWindow().getDecorView(), text);
        assertTrue(text + " not in the dialog", v != null);
        v.performClick();
        waitFor(() -> true);
    }

    /** Hands the activity's result to the one that started it, as the system does. */
    static void returnTo(Activity from, Activity caller) throws Exception {
        waitFor(from::isFinishing);
        shadowOf(caller).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        waitFor(() -> true);
    }
}
