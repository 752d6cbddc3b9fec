/*
 * Collects a phone number, checks its format locally, asks the server to verify it, and opens the
 * next screen based on the result and on the SMS type the caller passed in. onCreate copies the
 * intent extras into fields; getSmsCode reads those fields and forwards them in the next intent. A
 * text watcher keeps the next button enabled only while the field has text. setActionStatic
 * reports which flow is running, using the same SMS type.
 */
package cn.galbezo.sports.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;

/**
 * Description : 忘记用户密码Activity<br/>
 */
@Deprecated
public class ForgetPasswordActivity extends BaseSignActivity {

    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;

    private String openId;
    private String platformType;
    /**
     * Holds one of LoginConfig's SMS type values; getSmsCode and setActionStatic compare it
     * against ORTHER_PLATFORM and FORGET_PASSWORD.
     */
    private String smsType;
    private ShareUserEntity thirdUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so smsType is already set if the base class
        // calls setActionStatic during its own setup.
        smsType = getIntentStringValue(LoginConfig.SMS_TYPE);
        openId = getIntentStringValue(LoginConfig.OPEN_ID);
        platformType = getIntentStringValue(LoginConfig.PLATFORM_TYPE);
        thirdUserInfo = (ShareUserEntity) getIntent().getSerializableExtra(LoginConfig
                .THIRD_USER_INFO);
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_forget_password);
        // Injection must follow setTitleContentView, because the injector looks the views up in
        // that layout.
        ButterKnife.inject(this);

        setTitleName("请输入手机号码");
        setRigthButtonEnable(false);
        setEditTextListener(edittextUsername);
        edittextUsername.setFocusable(true);

    }

    @OnClick(R.id.textview_next_btn)
    void getSmsCode() {
        // The button is disabled while the number is checked and re-enabled at the end of this
        // method, which runs before the server callback arrives.
        textviewNextBtn.setEnabled(false);
        final String userName = edittextUsername.getText().toString();
        if (CharsetUtils.isMobileNO(userName)) {
            RequestCentre.getInstance(this).verifyMobile(userName, new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    final Intent intent = new Intent();
                    intent.putExtra(LoginConfig.OPEN_ID, openId);
                    intent.putExtra(LoginConfig.PLATFORM_TYPE, platformType);
                    intent.putExtra(LoginConfig.USER_NAME, userName);
                    intent.putExtra(LoginConfig.SMS_TYPE, smsType);
                    intent.putExtra(LoginConfig.THIRD_USER_INFO, thirdUserInfo);
                    // In the third-party flow, a successful verification leads to SmsCodeActivity
                    // and any other result leads to OtherPlatformBindActivity. Both screens
                    // receive the same five extras.
                    if (smsType.equals(LoginConfig.ORTHER_PLATFORM)) {
                        if (baseResultBean.getResult().isSuccess()) {
                            intent.setClass(ForgetPasswordActivity.this.mContext, SmsCodeActivity.class);
                            ForgetPasswordActivity.this.startActivity(intent);
                        } else {
                            intent.setClass(ForgetPasswordActivity.this.mContext, OtherPlatformBindActivity
                                    .class);
                            ForgetPasswordActivity.this.startActivity(intent);
                        }
                    } else if (smsType.equals(LoginConfig.FORGET_PASSWORD)) {
                        if (baseResultBean.getResult().isSuccess()) {
                            showShortToastMessage("用户未注册");
                        } else {
                            intent.setClass(ForgetPasswordActivity.this, SmsCodeActivity.class);
                            ForgetPasswordActivity.this.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            showShortToastMessage("请输入正确的手机号码");
        }
        textviewNextBtn.setEnabled(true);
    }

    public void setEditTextListener(EditText editUserName) {

        editUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = edittextUsername.getText().toString();

                // While the field has any text, the button is enabled and uses the active
                // background; an empty field disables it and restores the grey background.
                if (username != null && !username.equals("")) {
                    textviewNextBtn.setEnabled(true);
                    textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                } else {
                    textviewNextBtn.setEnabled(false);
                    textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                }
            }
        });
    }

    @Override
    public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
        // Any smsType other than ORTHER_PLATFORM, including FORGET_PASSWORD, maps to forget.
        if (smsType.equals(LoginConfig.ORTHER_PLATFORM)) {
            return UserLoginController.LOGIN_ACTION_STATIC.other;
        } else {
            return UserLoginController.LOGIN_ACTION_STATIC.forget;
        }
    }

}
