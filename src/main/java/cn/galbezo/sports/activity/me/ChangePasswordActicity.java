/*
 * Lets the member change their password and then forces a fresh login. resetPwd checks the three
 * fields in a fixed order and shows one toast for the first rule that fails. Only when all checks
 * pass does it send the old and new passwords to the server, each passed through
 * CharsetUtils.getStringBy32vBitMD5. On success, resetLogin logs out of JMessage and Weibo,
 * deletes stored login data, calls ActivityCollect.finishAll and opens MainActivity.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.base.Result;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ActivityCollect;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.jpush.im.android.api.JMessageClient;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActicity extends BaseMeInfoActivity {

    @InjectView(R.id.editText_old_pwd) EditText editTextOldPwd;
    @InjectView(R.id.editText_reset_pwd) EditText editTextResetPwd;
    @InjectView(R.id.button_commit) Button buttonCommit;
    @InjectView(R.id.editText_new_pwd) EditText editTextNewPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_change_password);
        setTitleName(getString(R.string.string_reset_password));

    }

    @OnClick(R.id.button_commit)
    void resetPwd(){
        String oldPwdString = editTextOldPwd.getText().toString();
        String newPwdString = editTextNewPwd.getText().toString();
        String resetPwdString = editTextResetPwd.getText().toString();

        // The checks run in order: the old, new and repeated fields must be non-empty, the new
        // password must differ from the old one, and the repeat must match the new one.
        if(oldPwdString == null || oldPwdString.length() == 0){
            showShortToastMessage("请输入旧密码");
        }else{
            if(newPwdString == null || newPwdString.length() == 0){
                showShortToastMessage("请输入新密码");
            }else{
                if(resetPwdString == null || resetPwdString.length() == 0){
                    showShortToastMessage("请再次输入新密码");
                }else{

                        if(oldPwdString.equals(newPwdString)){
                            showShortToastMessage("新旧密码一致，请重新设置");
                        }else{
                            if(resetPwdString.equals(newPwdString)){
                                // Lengths from 6 to 20 are accepted for the old and the repeated
                                // password; the new password equals the repeat at this point.
                                // Example: a 5-character old password fails with the range toast,
                                // and no request is sent.
                                if(oldPwdString.length() > 5 && oldPwdString.length() <= 20 && resetPwdString.length() > 5 && resetPwdString.length() <= 20){
                                    RequestCentre.getInstance(mContext).changePwd(CharsetUtils.getStringBy32vBitMD5(oldPwdString), CharsetUtils.getStringBy32vBitMD5(resetPwdString), new SportCallback<BaseResultBean>() {
                                        @Override
                                        public void getCallbackData(BaseResultBean object) {

                                            Result result = object.getResult();

                                            // resetLogin runs before finish so the user is logged
                                            // out as soon as the server accepts the change. On
                                            // failure the screen stays open and shows the server's
                                            // message.
                                            if (result.isSuccess()) {
                                                showShortToastMessage("修改成功");
                                                resetLogin();
                                                finish();
                                            } else {
                                                showShortToastMessage(result.getErrorMsg());
                                            }
                                        }
                                    });

                                }else{
                                    showShortToastMessage("密码范围6-20位");
                                }
                            }else{
                                showShortToastMessage("两次新密码输入不一致，请重新设置");
                            }
                        }
                }
            }
        }

    }

    /**
     * Tears down the session after a password change: JMessage logout, JPush rebinding with an
     * empty value, and cleared application login info, followed by the Weibo logout and the local
     * deletions.
     */
    public void resetLogin() {

        JMessageClient.logout();
        SportApplication.getInstance().bindJPush("");
        SportApplication.getInstance().cleanLoginInfo();

            final SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(mContext);
            Oauth2AccessToken accessToken = sharedPreferencesUtils.readObjectToSharedPreferences(Oauth2AccessToken.class);
            LogoutAPI mLogoutAPI = new LogoutAPI(mContext, "YOUR_WEIBO_APP_KEY", accessToken);
                // The Weibo logout is asynchronous. Its saved token is deleted only if the
                // response JSON has result "true", and the later steps run without waiting for
                // that response.
                mLogoutAPI.logout(new RequestListener() {
                    @Override
                    public void onComplete(String response) {
                        if (response != null && !"".equals(response)) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String value = obj.getString("result");
                                if ("true".equalsIgnoreCase(value)) {
                                    sharedPreferencesUtils.deleteObjectData(Oauth2AccessToken.class);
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
            // The stored use_token entry and the cached MemberInfo are removed before MainActivity
            // is started.
            sharedPreferencesUtils.deleteData("use_token");
            sharedPreferencesUtils.deleteObjectData(MemberInfo.class);

            // After ActivityCollect.finishAll, MainActivity is started with the extra page set to
            // 3, and this activity also finishes.
            ActivityCollect.finishAll();
            Intent intent2 = new Intent(mContext, MainActivity.class);
            intent2.putExtra("page",3);
            startActivity(intent2);
        finish();

    }
}
