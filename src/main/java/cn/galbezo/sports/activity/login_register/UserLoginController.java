/*
 * Keeps login-flow activities in per-category lists on a lazily created singleton so each group
 * can be finished together, starts the login, registration and password-recovery screens, and
 * stores or clears the logged-in member's data. pushActivity files an activity under its enum
 * category, and the close methods finish every activity in a list and then empty it. saveUseInfo
 * wipes the stored login info and then writes each non-null part of a login response to
 * SharedPreferences. loginOut logs out of the IM client, clears local login state, asks Weibo to
 * log out any stored token, and broadcasts a LOGOUT bundle to the main screen and profile screens.
 */
package cn.galbezo.sports.activity.login_register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.me.BaseMeInfoActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.login.view.activity.LoginMainActivity;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.util.ShareWeiboHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.jpush.im.android.api.JMessageClient;

import com.blur.BlurBehind;
import com.blur.OnBlurCompleteListener;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 被抛弃的类
 */
@Deprecated
public class UserLoginController {
    public static final int USER_CLOSE = 0;
    public static final int ACTOIN_FINISH = 1;

    /**
     * Chooses which list pushActivity adds to; other shares the register list, so
     * closeRegisterAcyivities also finishes activities pushed as other.
     */
    enum LOGIN_ACTION_STATIC {
        login, forget, register, main, other
    }

    /**
     * The lists hold strong references to their activities until the matching close method clears
     * them.
     */
    private List<Activity> loginActivityList = new ArrayList<>();
    private List<Activity> forgetActivityList = new ArrayList<>();
    private List<Activity> registerActivityList = new ArrayList<>();
    /**
     * Only one main activity is held, and each push with main replaces the previous one.
     */
    Activity mainActivity;
    private static UserLoginController userLoginController;

    private UserLoginController() {
    }

    /**
     * Synchronized so that two threads making the first call at once still share a single
     * instance.
     */
    public static synchronized UserLoginController getInstance() {
        if (userLoginController == null) {
            userLoginController = new UserLoginController();
        }
        return userLoginController;
    }

    /**
     * Nothing checks for duplicates, so an activity pushed twice is stored twice and finished
     * twice; a null action throws NullPointerException at the enum switch.
     */
    public void pushActivity(Activity activity, UserLoginController.LOGIN_ACTION_STATIC action_static) {
        switch (action_static) {
            case forget:
                forgetActivityList.add(activity);
                break;
            case login:
                loginActivityList.add(activity);
                break;
            case register:
                registerActivityList.add(activity);
                break;
            case main:
                this.mainActivity = activity;
                break;
            case other:
                registerActivityList.add(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the login, forget and register lists in that order, then the main activity; the
     * mainActivity reference is not cleared afterwards.
     */
    private void closeAll() {
        closeLoginAcyivities();
        closeForgetAcyivities();
        closeRegisterAcyivities();
        if (mainActivity != null) {
            mainActivity.finish();
        }
    }

    public void closeLoginAcyivities() {
        closeActivities(loginActivityList);
    }

    public void closeForgetAcyivities() {
        closeActivities(forgetActivityList);
    }

    public void closeRegisterAcyivities() {
        closeActivities(registerActivityList);
    }

    /**
     * Finishes every activity and only then clears the list, so a second call finds nothing to
     * finish and the list stops holding the finished activities.
     */
    private void closeActivities(List<Activity> acyivities) {
        for (Activity activity : acyivities) {
            activity.finish();
        }
        acyivities.clear();
    }

    /**
     * 去注册
     *
     * @param context
     */
    public void gotoRegisterAcyivities(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去登陆
     *
     * @param context
     */
    public void gotoLoginAcyivities(Context context) {
        // Delegates to the two-argument overload with an empty string, so the user_name extra is
        // always present.
        gotoLoginAcyivities(context, "");
    }

    /**
     * 去找回密码
     *
     * @param context
     */
    public void gotoForgetAcyivities(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Blurs the current screen first and starts LoginMainActivity only in the blur callback, so
     * the login screen opens over the blurred image with an alpha fade in and out.
     */
    public void gotoSignMainAcyivities(Activity context, String picPath) {
        BlurBehind.getInstance().execute(context, new OnBlurCompleteListener() {
            @Override
            public void onBlurComplete() {
                Intent intent = new Intent(context, LoginMainActivity.class);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.anim_dialog_alpha_show, R.anim.anim_dialog_alpha_hidden);
            }
        });
    }

    /**
     * 去登陆
     *
     * @param forgetPhone 预填到登录界面的用户名
     */
    public void gotoLoginAcyivities(Context context, String forgetPhone) {
        Intent intent = new Intent();
        intent.setClass(context, LoginMainActivity.class);
        // The name is passed as the user_name extra for the login screen to read.
        intent.putExtra("user_name", forgetPhone);
        context.startActivity(intent);
    }

    /**
     * 保存登陆用户的信息到本地
     *
     * @param responseLoginBean
     */
    public void saveUseInfo(MemberInfoBean responseLoginBean) {
        // Old login data is cleared before saving, so parts missing from this response cannot
        // linger from an earlier login.
        SportApplication.getInstance().cleanLoginInfo();

        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(SportApplication.getInstance());
        // Each part is saved only when non-null; the token is stored under the explicit key
        // use_token, while the other parts use the overload that takes no key.
        if (responseLoginBean.getMemberInfo() != null)
            sharedPreferencesUtils.saveObjectToSharedPreferences(responseLoginBean.getMemberInfo());
        if (responseLoginBean.getPushAccount() != null)
            sharedPreferencesUtils.saveObjectToSharedPreferences(responseLoginBean.getPushAccount());
        if (responseLoginBean.getMemberToken() != null)
            sharedPreferencesUtils.saveObjectToSharedPreferences("use_token", responseLoginBean.getMemberToken());
        if (responseLoginBean.getMemberPlayer() != null)
            sharedPreferencesUtils.saveObjectToSharedPreferences(responseLoginBean.getMemberPlayer());
    }

    /**
     * 退出登陆 删除本地缓存
     */
    public void loginOut() {
        //解绑推送以及IM注销
        JMessageClient.logout();
        SportApplication.getInstance().bindJPush("");
        SportApplication.getInstance().cleanLoginInfo();
        // Declared final so the asynchronous logout callback can clear the same helper's token.
        final ShareWeiboHelper shareWeiboHelper = new ShareWeiboHelper();
        Oauth2AccessToken oauth2AccessToken = shareWeiboHelper.getLocalWeiboToken();
        if (oauth2AccessToken != null) {
            LogoutAPI logoutAPI = new LogoutAPI(SportApplication.getInstance(), "YOUR_WEIBO_APP_KEY", oauth2AccessToken);
            // The logout request is asynchronous. The local token is cleared only when the reply
            // is JSON whose result field equals true, ignoring case. On a Weibo error or any other
            // reply, the token stays stored.
            logoutAPI.logout(new RequestListener() {
                @Override
                public void onComplete(String s) {
                    // A null or empty reply is ignored and leaves the token in place.
                    if (s != null && !"".equals(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException when result is absent, and the catch
                            // below handles it.
                            String result = jsonObject.getString("result");
                            if ("true".equalsIgnoreCase(result)) {
                                shareWeiboHelper.clearLocalWeiboToken();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onWeiboException(WeiboException e) {
                    e.printStackTrace();
                }
            });
        }

        // The broadcasts go out right away and do not wait for the Weibo logout to finish.
        Bundle bundle = new Bundle();
        bundle.putString("KEY", "LOGOUT");
        // Both receivers get the same bundle carrying LOGOUT under KEY;
        // BaseMeInfoActivity.LogoutReceiver finishes its activity without reading the bundle.
        ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, bundle);
        ReceiverHelper.sendBroadcast(BaseMeInfoActivity.LogoutReceiver.class, bundle);
    }

}
