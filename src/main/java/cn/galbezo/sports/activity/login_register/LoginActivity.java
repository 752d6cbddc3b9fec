/*
 * A sign-in screen that takes a phone number and password and also links to registration, password
 * recovery and the user agreement. signIn validates the number and sends the credentials. When the
 * response carries both member info and a token, signIn logs into the push service, stores the
 * user through UserLoginController, then looks up the device location and reports it to the
 * server. A shared text watcher on both fields keeps the login button enabled only while the input
 * meets the length rule. onActivityResult passes results on to the Weibo single-sign-on handler
 * when one exists.
 */
package cn.galbezo.sports.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Description : 用户登录Activity<br/>
 */
@Deprecated
public class LoginActivity extends BaseSignActivity
{
    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;
    @InjectView(R.id.edittext_password)
    EditTextWithCloseImage edittextPassword;
    @InjectView(R.id.textview_login_btn)
    TextView textviewLoginBtn;
    @InjectView(R.id.textview_forget_password)
    TextView textviewForgetPassword;
    @InjectView(R.id.imageview_login_weixin)
    ImageView imageviewLoginWeixin;
    @InjectView(R.id.imageview_login_sina)
    ImageView imageviewLoginSina;
    @InjectView(R.id.imageview_login_qq)
    ImageView imageviewLoginQq;
    @InjectView(R.id.textView_user_negotiate)
    TextView textViewUserNegotiate;
    @InjectView(R.id.instant_rigister)
    TextView instantRigister;
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    /**
     * Weibo authorization settings, built in onCreate.
     */
    private AuthInfo mAuthInfo;
    ShareHelper shareHelper;
    /**
     * While non-null, this handler receives the results delivered to onActivityResult.
     */
    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_login);
        ButterKnife.inject(this);

        setTitleName("");
        setLeftButtonEnable(false);
        setRigthButtonEnable(true);

        //创建新浪SDK实例

        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // Prefills the number from the USER_NAME extra; when that extra is absent, setText(null)
        // leaves the field empty.
        edittextUsername.setText(getIntentStringValue(LoginConfig.USER_NAME));

        // Both fields get a watcher that reads both fields on every change, so editing either one
        // re-evaluates the login button.
        setEditTextListener(edittextUsername);
        setEditTextListener(edittextPassword);
        
        shareHelper = ShareHelper.getInstance(this);
    }

    /**
     * The injector binds this method to the weixin, sina and qq icons; v is the icon that was
     * tapped.
     */
    @OnClick({ R.id.imageview_login_weixin, R.id.imageview_login_sina, R.id.imageview_login_qq })
    public void clickListener(View v)
    {
        new Intent();
        v.getId();
    }

    @OnClick(R.id.instant_rigister)
    void doRigister()
    {
        // Opens RegisterActivity with no extras.
        Intent intent = new Intent(mContext, RegisterActivity.class);
        startActivity(intent);
    }
    
    @OnClick(R.id.textview_forget_password)
    void forgetPassword()
    {
        // Passes FORGET_PASSWORD as the SMS type. This selects the forgot-password branch in
        // ForgetPasswordActivity.getSmsCode and makes its setActionStatic return forget.
        final Intent intent = new Intent();
        intent.setClass(this, ForgetPasswordActivity.class);
        intent.putExtra(LoginConfig.SMS_TYPE, LoginConfig.FORGET_PASSWORD);
        startActivity(intent);
    }

    @OnClick(R.id.textview_login_btn)
    void signIn()
    {
        // The button is disabled during the check. The invalid-number path re-enables it at once;
        // the request path re-enables it right after the request is issued, before its callback
        // runs.
        textviewLoginBtn.setEnabled(false);
        final String username = edittextUsername.getText().toString();
        if (!CharsetUtils.isMobileNO(username))
        {
            textviewLoginBtn.setEnabled(true);
            Toast.makeText(mContext, "手机号码格式不对，请重新输入", Toast.LENGTH_SHORT).show();
        }
        else
        {
            final String password = edittextPassword.getText().toString();
            // The loading dialog is shown before the request is sent and closed in both branches
            // of the callback.
            LoadingDialog.show(mContext, "登录中...");
            LoadingDialog.dismissByBackKeys(true);
            // The first argument is passed as an empty string; the server's answer arrives in
            // getCallbackData.
            RequestCentre.getInstance(this).signIn("", username, password,
                    new SportCallback<MemberInfoBean>()
                    {

                        @Override
                        public void getCallbackData(MemberInfoBean memberInfoBean)
                        {
                            // A response missing either the member info or the token counts as a
                            // failure and shows the server's error message. The dialog is closed
                            // with false here and with true on success.
                            if ((memberInfoBean.getMemberInfo() == null)
                                    || (memberInfoBean.getMemberToken() == null))
                            {
                                LoadingDialog.dissmis(false);
                                showShortToastMessage(memberInfoBean.getResult().getErrorMsg());
                            }
                            else
                            {
                                // The push login uses the member id and push password from the
                                // same response, and it runs before the dialog closes and the user
                                // info is saved.
                                loginJpushIM(memberInfoBean.getMemberInfo().getMid(),
                                        memberInfoBean.getPushAccount().getPushPassWord());
                                LoadingDialog.dissmis(true);
                                UserLoginController.getInstance().saveUseInfo(memberInfoBean);
                                // Location reporting starts only after the user info is saved, and
                                // its outcome has no effect on the sign-in.
                                SportApplication.getInstance().getLocationHelper()
                                        .getBDLocation(new LocationHelper.GetLocation()
                                        {

                                            @Override
                                            public void getLocationInTime(BDLocation location)
                                            {
                                                // Reporting is skipped when there is no location or
                                                // when any of city, province or district is null.
                                                if ((location != null)
                                                        && (location.getAddress().city != null)
                                                        && (location.getAddress().province != null)
                                                        && (location.getAddress().district != null))
                                                {
                                                    String loc_address = "";
                                                    // When city and province match, the label is city
                                                    // plus district, with every 市 turned into a space
                                                    // and every 区 removed. For example, '上海市' and '浦东新区'
                                                    // give '上海 浦东新'.
                                                    if (location.getAddress().city
                                                            .equals(location.getAddress().province))
                                                    {
                                                        loc_address = location
                                                                .getAddress().city
                                                                .replace("市", " ")
                                                                + location.getAddress().district
                                                                .replace("区", "");
                                                    }
                                                    else
                                                    {
                                                        // Otherwise the label is province plus city, with 省
                                                        // turned into a space and 市 removed. For example,
                                                        // '广东省' and '广州市' give '广东 广州'.
                                                        loc_address = location
                                                                .getAddress().province
                                                                .replace("省", " ")
                                                                + location.getAddress().city
                                                                .replace("市", "");
                                                    }
                                                    // Latitude and longitude are turned into strings by
                                                    // concatenation and sent with the label and the full
                                                    // street address.
                                                    RequestCentre.getInstance(mContext)
                                                                 .addUserPosition(location.getLatitude()
                                                                         + "", location
                                                                         .getLongitude() + "",
                                                                         loc_address,
                                                                         location
                                                                                 .getAddress().address,
                                                                         new SportCallback<BaseResultBean>()
                                                                         {

                                                                             @Override
                                                                             public void getCallbackData(BaseResultBean baseResultBean)
                                                                             {
                                                                                 // The response is not inspected; only a log line is
                                                                                 // written.
                                                                                 Log.e("",
                                                                                         "getCallbackData ----------dingwei-->");
                                                                             }
                                                                         });
                                                }
                                            }
                                        });
                            }
                        }
                    });
            textviewLoginBtn.setEnabled(true);
        }
    }

    public void setEditTextListener(EditText editText)
    {

        editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Both values are read from the fields rather than from s, because this watcher is
                // attached to both fields.
                final String username = edittextUsername.getText().toString();
                final String password = edittextPassword.getText().toString();
                // The button is enabled only when the username is non-empty and the password has
                // at least 6 characters. For example, a 5-character password keeps the button
                // disabled.
                if ((username != null)
                        && !username.equals("")
                        && (password != null)
                        && !password.equals("") && password.length() >= 6)
                {
                    textviewLoginBtn.setEnabled(true);
                    textviewLoginBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                }
                else
                {
                    textviewLoginBtn.setEnabled(false);
                    textviewLoginBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                }
                // The hint appears on each edit while the password has more than 20 characters.
                // Input is not cut off.
                if (password.length() > 20)
                {
                    showShortToastMessage("密码必须是6-20位，数字和字母组合");
                }
            }
        });
    }

    @OnClick(R.id.textView_user_negotiate)
    void goNegotiate()
    {
        // Opens WebViewActivity with the agreement page address under url_path and the title
        // '用户协议' (user agreement) under web_title.
        final Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url_path", "http://www.sportsapp.example/agreement.html");
        intent.putExtra("web_title", "用户协议");
        startActivity(intent);
    }
    
    @Override
    public UserLoginController.LOGIN_ACTION_STATIC setActionStatic()
    {
        // Always reports the login action, whatever the screen state.
        return UserLoginController.LOGIN_ACTION_STATIC.login;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // super runs first; the result is then forwarded to the Weibo handler only if one has been
        // created.
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null)
        {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
