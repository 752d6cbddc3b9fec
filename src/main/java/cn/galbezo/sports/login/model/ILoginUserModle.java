/*
 * Contract for a login model: phone-and-password login and Weibo single sign-on through an
 * SsoHandler, each reporting through an OnLoginFinishedListener.
 */
package cn.galbezo.sports.login.model;

import cn.galbezo.sports.login.listener.OnLoginFinishedListener;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

public interface ILoginUserModle {
    void login(String username, String password, final OnLoginFinishedListener listener);

    void loginToWeiBo(SsoHandler mSsoHandler, final OnLoginFinishedListener listener);
}
