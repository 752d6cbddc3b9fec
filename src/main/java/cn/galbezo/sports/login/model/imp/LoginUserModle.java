/*
 * Runs the login network calls for the login screen and reports the results straight back to a
 * LoginPresenter. Phone login checks its input locally and then signs in through RequestCentre.
 * Open-ID login looks up an account and either asks the presenter to open a bind page or continues
 * like a phone login. In both paths a found member goes through loginJpushIM and is then saved
 * through UserLoginController. The presenter's onSuccess is called only from the IM handler in
 * loginJpushIM, while errors are reported as soon as they are known.
 */
package cn.galbezo.sports.login.model.imp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.login.presenter.LoginPresenter;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.IMHelper;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class LoginUserModle {
    /**
     * The checks run in order (empty phone number, empty password, then mobile format), so only
     * the first failure is reported and no request is sent; for example, an empty number with an
     * empty password yields only the empty-number message.
     */
    public void login(final String userName, final String userPass, final LoginPresenter listener) {
        if (TextUtils.isEmpty(userName)) {
            listener.onError("手机号码不能为空");
        } else if (TextUtils.isEmpty(userPass)) {
            listener.onError("密码不能为空");
        } else if (CharsetUtils.isMobileNO(userName) == false) {
            listener.onError("手机号码格式不对，请重新输入");
        } else {
            RequestCentre.getInstance().signIn("", userName, userPass, new SportCallback<MemberInfoBean>() {
                @Override
                public void getCallbackData(MemberInfoBean t) {
                    // A sign-in counts as successful only when both the member info and the token
                    // are present; otherwise the error message from the server's result is shown,
                    // and onSuccess is never called from here.
                    if (t.getMemberInfo() != null && t.getMemberToken() != null) {
                        loginJpushIM(t.getMemberInfo().getMid(),t.getPushAccount().getPushPassWord(),listener);
                        UserLoginController.getInstance().saveUseInfo(t);
                    } else {
                        listener.onError(t.getResult().getErrorMsg());
                    }
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    // Every transport failure maps to the same network-error message, whatever its
                    // cause.
                    listener.onError("网络错误，请检查网络链接");
                }
            });
        }
    }

    /**
     * Looks up an account by third-party open ID. When the result is null or not successful, the
     * listener gets onError.
     */
    public void getBasicMemberByOpenId(final String openID, final int type, final ShareUserEntity shareUserEntity, final LoginPresenter listener) {
        RequestCentre.getInstance().getBasicMemberByOpenId(openID, type, new SportCallback<MemberInfoBean>() {

            @Override
            public void getCallbackData(MemberInfoBean memberInfo) {
                // A null response is reported like a network error; a successful lookup that
                // carries no member info means the open ID has no bound account yet.
                if (memberInfo != null && memberInfo.getResult().isSuccess()) {
                    if (memberInfo.getMemberInfo() == null) {//进入其它授权方式的绑定页面
                        Bundle bundle = new Bundle();
                        // The bundle carries the SMS type, the open ID, the platform type as a
                        // string and the third-party user info, and it reaches the view through
                        // the presenter's otherPlatformBind.
                        bundle.putString("sms_type", "3");
                        bundle.putString("open_id", openID);
                        bundle.putString("platform_type", String.valueOf(type));
                        bundle.putSerializable("third_user_info", shareUserEntity);
                        listener.otherPlatformBind(bundle);
                    } else {
                        // Same as the phone login: IM login and push alias, then the user is saved;
                        // onSuccess comes from the IM handler and returns to the main screen.
                        loginJpushIM(memberInfo.getMemberInfo().getMid(), memberInfo.getPushAccount().getPushPassWord(), listener);
                        UserLoginController.getInstance().saveUseInfo(memberInfo);
                    }
                } else {
                    listener.onError(memberInfo != null ? memberInfo.getResult().getErrorMsg() : "网络错误，请检查网络链接");
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                listener.onError("网络错误，请检查网络链接");
            }
        });
    }

    /**
     * The handler does not inspect msg.what: each message it receives updates the location and
     * calls onSuccess with null.
     */
    public void loginJpushIM(String mid, String password, final LoginPresenter listener) {
        IMHelper.loginToIMWithRegister(mid, password, new Handler() {
            public void handleMessage(android.os.Message msg) {
                Log.e("", "push----login--->" + msg.what + "    " + (String) msg.obj);
                SportApplication.getInstance().updateLocation();
                listener.onSuccess(null);
            }
        });
        // The push alias is bound with the member ID right away, without waiting for the IM
        // handler.
        SportApplication.getInstance().bindJPush(mid);
    }
}
