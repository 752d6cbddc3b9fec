/*
 * Collects a mobile number and a password for sign-up and keeps the next button disabled until
 * both fields are filled and the password is 6 to 20 characters long. On click it checks the
 * number's format and asks the server through RequestCentre.verifyMobile whether the number may be
 * used. On success it opens SmsCodeActivity with the number and the converted password. The
 * agreement link opens WebViewActivity with a fixed page and title. The bound fields are usable
 * only after ButterKnife.inject in onCreate.
 */
package cn.galbezo.sports.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;

/**
 * 
 * 注册画面
 *
 */
@Deprecated
public class RegisterActivity extends BaseSignActivity{
    
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    
    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;

    @InjectView(R.id.edittext_password)
    EditTextWithCloseImage edittextPassword;

    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;

    @InjectView(R.id.textview_user_negotiate)
    TextView textviewUserNegotiate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_register);
        // Must follow setTitleContentView, because injection looks the views up in the layout just
        // set; before this call every bound field is null.
        ButterKnife.inject(this);
        setRigthButtonEnable(false);
        setTitleName("注册悦动");
        // Both fields get the same watcher, which reads both texts, so typing in either one
        // re-evaluates the button.
        setEditTextListener(edittextUsername);
        setEditTextListener(edittextPassword);
    }
    /**
     * Reports the register action to the base class for this screen.
     */
    @Override
    public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
        return UserLoginController.LOGIN_ACTION_STATIC.register;
    }

    @OnClick(R.id.textview_user_negotiate)
    void getNegotiate() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url_path", "http://www.sportsapp.example/agreement.html");
        intent.putExtra("web_title", "用户协议");
        startActivity(intent);
    }
    
    @OnClick(R.id.textview_next_btn)
    void goNextStep(){
        final String userName = edittextUsername.getText().toString();
        // The typed password goes through CharsetUtils.getStringBy32vBitMD5 here, and only that
        // result is carried to the next screen.
        final String password = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
        if(!CharsetUtils.isMobileNO(userName)){
            textviewNextBtn.setEnabled(true);
            Toast.makeText(mContext, "手机号码格式不对，请重新输入", Toast.LENGTH_SHORT).show();
        }else{
            // The callback ignores a null response and a null result; a failed result shows the
            // server's error message, and only success moves on.
            RequestCentre.getInstance(this).verifyMobile(userName, new SportCallback<BaseResultBean>() {

                @Override
                public void getCallbackData(BaseResultBean t) {
                    if(t != null){
                        if(t.getResult()!=null&&t.getResult().isSuccess()){
                            Intent intent = new Intent();
                            intent.setClass(RegisterActivity.this, SmsCodeActivity.class);
                            // Type "1" makes SmsCodeActivity report the register action and, after
                            // the code is verified, open EditMaterialActivity.
                            intent.putExtra("sms_type", "1");
                            intent.putExtra("user_name", userName);
                            intent.putExtra("user_password", password);
                            startActivity(intent);
                        }else if(t.getResult()!=null){
                            showShortToastMessage(t.getResult().getErrorMsg());
                        }
                    }
                }
            });
        }
    
    }
    
    
    public void setEditTextListener(EditText edittext) {
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = edittextUsername.getText().toString();
                String password = edittextPassword.getText().toString();
                // Example: with a username filled in, password "abc12" (5 chars) keeps the button
                // disabled, "abc123" (6) enables it, and a 21-character password disables it
                // again. The username is only checked for emptiness here; its format is checked on
                // click.
                if (username != null && !username.equals("") && password != null && !password.equals("")) {
                    if(password.length()>=6 && password.length()<=20){
                        textviewNextBtn.setEnabled(true);
                        textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                    }else{
                        textviewNextBtn.setEnabled(false);
                        textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                    }
                }else{
                    textviewNextBtn.setEnabled(false);
                    textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                }
                // Runs after the enable logic, so this toast appears on every edit while the
                // password is longer than 20 characters.
                if(password.length()>20){
                    Toast.makeText(mContext, "密码必须是6-20位，数字和字母组合", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
