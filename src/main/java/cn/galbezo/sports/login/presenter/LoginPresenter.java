/*
 * Sits between the login fragment and LoginUserModle: it starts requests on the model, and the
 * model calls its onError, onSuccess and otherPlatformBind directly, which forward to the
 * fragment's error, progress and navigation methods.
 */
package cn.galbezo.sports.login.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.login.model.imp.LoginUserModle;
import cn.galbezo.sports.login.view.fragment.LoginFragment;

public class LoginPresenter {
    /**
     * Destination codes for navigateToHome; in the code here only MAIN is passed, by onSuccess.
     */
    public static final int RIGISTER = 1001;
    public static final int FORGET = 1002;
    public static final int NEGOTIATE = 1003;
    public static final int MAIN = 1004;

    LoginUserModle iLoginUserModle;
    LoginFragment iBaseView;


    public LoginPresenter(@NonNull LoginFragment iBaseView) {
        this.iBaseView = iBaseView;
        this.iLoginUserModle = new LoginUserModle();
    }

    public void login(String username, String password) {
        // Progress is shown before the model validates the input, and only onSuccess hides it.
        iBaseView.showProgress();
        iLoginUserModle.login(username, password, this);
    }

    public void onError(String message) {
        iBaseView.setError(message);
    }

    //成功跳转主界面
    public <T> void onSuccess(T object) {
        // The result object is ignored; every success leads to the MAIN destination.
        iBaseView.hideProgress();
        iBaseView.navigateToHome(MAIN);
    }
    public void otherPlatformLogin(final String openID, final int type, final ShareUserEntity shareUserEntity){
        iLoginUserModle.getBasicMemberByOpenId(openID,type,shareUserEntity,this);
    }

    public void otherPlatformBind(Bundle bundle){
        iBaseView.navigateToBind(bundle);
    }
}
