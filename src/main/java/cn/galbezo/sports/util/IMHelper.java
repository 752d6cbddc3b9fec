/*
 * Logs in to and registers with the JMessage instant-messaging client, and reports each final
 * result to an Android Handler as a Message whose what is the status code and whose obj is the
 * description text. loginToIM can hand off to registerToIM when login returns 801003 and
 * registerState is true. A successful register saves the credentials in shared preferences and
 * calls loginToIM again with registerState false, so the chain runs at most one register and two
 * logins.
 */
package cn.galbezo.sports.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

public class IMHelper {
    /**
     * Preference keys under which registerToIM saves the name and password after a successful
     * register.
     */
    static final String IM_USER_NAME = "iMUserName";
    static final String IM_USER_PASS = "iMUserPass";

    /**
     * 登录即时通讯
     */
    public static void loginToIM(String userName, String password, boolean registerState, Handler handler) {
        Log.e("", "registerToIM--->" + userName);
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                Log.e("", "gotResult--->" + status + "    " + desc);
                // Status 801003, with registerState set, leads on to registration; any other
                // login result reaches the handler.
                if (status == 801003 && registerState) {
                    // No message is sent here; the handler is answered later by registerToIM's
                    // callback.
                    registerToIM(userName, password, handler);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = status;
                    message.obj = desc;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public static void loginToIMWithRegister(String userName, String password, Handler handler) {
        // Login that may also register, so an account missing on the server can be created and
        // then logged in.
        loginToIM(userName, password, true, handler);
    }

    /**
     * 注册即时通讯
     */
    public static void registerToIM(final String username, final String password, final Handler handler) {
        Log.e("", "registerToIM--->" + username);
        JMessageClient.register(username, password, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                Log.e("", "registerToIM--->" + code + "    " + msg);
                // On code 0 name and password are stored and the login follows, whose result the
                // handler gets; a failed register goes to the handler.
                if (code == 0) {
                    SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(SportApplication.getInstance());
                    sharedPreferencesUtils.saveSharedPreferences(IM_USER_NAME, username);
                    sharedPreferencesUtils.saveSharedPreferences(IM_USER_PASS, password);
                    // Passing false means a second 801003 goes to the handler instead of starting
                    // another register.
                    loginToIM(username, password, false, handler);
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = code;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 登出即时通讯
     */
    public static void loginOutIM() {
        // Only logs out of the client; the name and password saved by registerToIM remain in
        // preferences.
        JMessageClient.logout();
    }
}
