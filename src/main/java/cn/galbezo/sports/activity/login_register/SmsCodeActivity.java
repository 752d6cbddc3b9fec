/*
 * Handles the SMS code step for three flows, chosen by the sms_type extra. Types "1" and "3" are
 * sent to the server as "1", and "2" is sent unchanged. On opening, the screen requests a code at
 * once, disables the request link and starts a 60-second countdown on a background thread. Each
 * tick updates the link through a main-thread Handler. A verified code opens EditMaterialActivity,
 * NewPasswordActivity or OtherPlatformPasswordActivity, depending on sms_type. A request error of
 * 5002 registers the device instead.
 */
package cn.galbezo.sports.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.VersionHelper;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.URLUtil;

import com.umeng.analytics.AnalyticsConfig;

/**
 * 验证码输入画面
 *
 */
@Deprecated
public class SmsCodeActivity extends BaseSignActivity {
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    
    @InjectView(R.id.textview_user_name)
    TextView textviewUserName;

    @InjectView(R.id.textview_sms_code)
    TextView textviewSmsCode;

    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    /**
     * Read from the intent in onCreate; smsType decides the type sent to the server, the action
     * reported and the next screen.
     */
    private String smsType;
    private String userName;
    private String userPassWord, openId, platformType;
    private ShareUserEntity thirdUserInfo;
    /**
     * Holds the most recently started countdown thread so onDestroy can interrupt it.
     */
    private Thread timerThread;
    
    @InjectView(R.id.edittext_sms_code)
    EditTextWithCloseImage edittextSmsCode;
    @InjectView(R.id.textview_title)
    TextView textviewTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        smsType = getIntentStringValue("sms_type");
        userName = getIntentStringValue("user_name");
        userPassWord = getIntentStringValue("user_password");
        openId = getIntentStringValue("open_id");
        platformType = getIntentStringValue("platform_type");
        // Only the "3" branch of clickSmsCodeNext forwards this object to the next screen.
        thirdUserInfo = (ShareUserEntity) getIntent().getSerializableExtra("third_user_info");
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_sms_code);
        ButterKnife.inject(this);
        setTitleName("输入验证码");
        setRigthButtonEnable(false);
        setEditTextListener(edittextSmsCode);
        textviewUserName.setText(userName);
        // Requests the first code as soon as the screen opens by running the same click handler
        // the user would trigger.
        textviewSmsCode.performClick();
    }
    
    @Override
    public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
        // "2" maps to forget, "1" to register, and any other value, including "3", to other.
        return smsType.equals("2")?UserLoginController.LOGIN_ACTION_STATIC.forget:smsType.equals("1")?UserLoginController.LOGIN_ACTION_STATIC.register:UserLoginController.LOGIN_ACTION_STATIC.other;
    }
    
    @OnClick(R.id.textview_sms_code)
    void startGetCode(){
        // The link stays disabled until the countdown handler receives 0, which blocks new
        // requests for about 60 seconds.
        textviewSmsCode.setEnabled(false);
        textviewSmsCode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
        startTimer();
        textviewSmsCode.setTextColor(getResources().getColor(R.color.gray_8b));
        RequestCentre.getInstance(this).getSmsCode(userName, getSmsType(), new SportCallback<BaseResultBean>() {
            
            @Override
            public void getCallbackData(BaseResultBean t) {
                // Only failures are handled here; on success the countdown simply keeps running.
                // Error code 5002 leads to registerDevice rather than a toast.
                if(t.getResult()!=null&&!t.getResult().isSuccess()){
                    if(t.getResult().getErrorCode()==5002){
                        registerDevice();
                    }else{
                        showShortToastMessage(t.getResult().getErrorMsg());
                    }
                }
            }
        });
    }
    
    void registerDevice() {
        // Screen size is sent as width*height, for example "1080*1920".
        String screenResize = DensityUtil.getDisplayWidth(this) + "*" + DensityUtil.getDisplayHeight(this);
        RequestCentre.getInstance(mContext).deviceRegister(SportApplication.getInstance().getUuid(),
                SportApplication.getInstance().getUserMid(), 1, VersionHelper.getVersionName(mContext),
                screenResize, SportApplication.getInstance().getDeviceName(), AnalyticsConfig.getChannel(mContext),
                URLUtil.getCurrentNetType(mContext), SportApplication.getInstance().getSystemVersion(),
                new SportCallback<TokenBean>() {
                    @Override
                    public void getCallbackData(TokenBean t) {
                        // The token is saved under "device_token" only when the response carries
                        // one; otherwise nothing is stored.
                        if (t != null && t.getDeviceToken() != null) {
                            SportApplication.getInstance().getSharedPreferencesUtils()
                                    .saveObjectToSharedPreferences("device_token", t.getDeviceToken());
                        }
                    }

                });
    }
    
    private String getSmsType(){
        String smsTypea = smsType;
        // Type "3" is sent to the server as "1", but smsType itself is left unchanged, so it still
        // picks the next screen in clickSmsCodeNext.
        if("3".equals(smsType)){
            smsTypea = "1";
        }
        return smsTypea;
    }
    
    private void startTimer() {
        timerThread = new Thread() {
            // The counter starts at 60 and drops by one after each one-second sleep. Messages
            // therefore carry 59, 58 and so on down to 0, with the last arriving about 60 seconds
            // after the start.
            int i = 60;

            @Override
            public void run() {
                while (i != 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Returning on interrupt ends the countdown without sending any further
                        // ticks; this is how onDestroy stops it.
                        return;
                    }
                    i--;
                    // Ticks are posted to the Handler because views may only be changed on the
                    // main thread.
                    Message msg = handler.obtainMessage();
                    msg.what = i;
                    handler.sendMessage(msg);
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the timer thread so it stops.
        if (timerThread != null) {
            timerThread.interrupt();
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the update once the bound view has been cleared.
            if (textviewSmsCode != null) {
                // Example: a tick of 42 shows the re-send text with "(42S)". A tick of 0
                // re-enables the link, restores its active background and white text, and resets
                // the title.
                if (msg.what > 0) {
                    textviewTitle.setText("已发送至");
                    StringBuffer sb = new StringBuffer();
                    sb.append("重新发送(");
                    sb.append(msg.what);
                    sb.append("S)");
                    textviewSmsCode.setText(sb.toString());
                    textviewSmsCode.setTextColor(getResources().getColor(R.color.gray_8b));
                } else {
                    textviewSmsCode.setEnabled(true);
                    textviewSmsCode.setBackgroundResource(R.drawable.select_org_gray_bg);
                    textviewSmsCode.setText("重新发送验证码");
                    textviewSmsCode.setTextColor(getResources().getColor(R.color.color_white));
                    textviewTitle.setText("发送至");
                }
            }
        }
    };
    
    @OnClick(R.id.textview_next_btn)
    void clickSmsCodeNext(View v){
        textviewNextBtn.setEnabled(false);
        // The code is sent as typed; the watcher below enables the button only when the code is
        // non-empty.
        final String code = edittextSmsCode.getText().toString();
        RequestCentre.getInstance(this).verifySmsCode(userName, code, getSmsType(), new SportCallback<BaseResultBean>() {
            
            @Override
            public void getCallbackData(BaseResultBean t) {
                // A null result is ignored, and a failed one shows the server's message while the
                // user stays on this screen.
                if(t.getResult()!=null){
                    if(t.getResult().isSuccess()){
                        Intent intent = new Intent();
                        if("1".equals(smsType)){
                            intent.setClass(SmsCodeActivity.this, EditMaterialActivity.class);
                            // The register flow passes on the converted password received from
                            // RegisterActivity, plus open_id and platform_type as they arrived.
                            intent.putExtra("user_password", userPassWord);
                            intent.putExtra("open_id", openId);
                            intent.putExtra("platform_type", platformType);
                        }else if("2".equals(smsType)){
                            intent.setClass(SmsCodeActivity.this, NewPasswordActivity.class);
                        }else if("3".equals(smsType)){
                            intent.setClass(SmsCodeActivity.this, OtherPlatformPasswordActivity.class); 
                            intent.putExtra("open_id", openId);
                            intent.putExtra("platform_type", platformType);
                            intent.putExtra("third_user_info", thirdUserInfo);
                        }
                        // Added after the branch has chosen the target, so the next screen gets
                        // the number and the verified code.
                        intent.putExtra("user_name", userName);
                        intent.putExtra("user_code", code);
                        startActivity(intent);
                    }else{
                        showShortToastMessage(t.getResult().getErrorMsg());
                    }
                }
            }
        });
        textviewNextBtn.setEnabled(true);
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
                // Any non-empty code enables the next button; its length is not checked here.
                String smsCode = edittextSmsCode.getText().toString();
                if (smsCode != null && !smsCode.equals("")) {
                    textviewNextBtn.setEnabled(true);
                    textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                }else{
                    textviewNextBtn.setEnabled(false);
                    textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                }
            }
        });
    }
}
