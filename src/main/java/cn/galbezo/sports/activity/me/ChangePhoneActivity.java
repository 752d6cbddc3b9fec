/*
 * Runs one step of a phone-number change: it shows the stored mobile number masked, sends an SMS
 * code to it, verifies the code the user types and then opens NewPhoneActivity with that code and
 * number. Clicking get-code disables its button and starts a worker thread that counts down once a
 * second. Each tick goes through handler to the UI thread, which relabels the button and
 * re-enables it at zero. onDestroy stops the thread and drops queued ticks. A static reference
 * lets another screen close this one through finishActivity.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

/**
 * 更新手机号第一步
 */
public class ChangePhoneActivity extends BaseMeInfoActivity {
    @InjectView(R.id.editText_sms_code)
    EditText editTextSmsCode;
    @InjectView(R.id.button_getcode)
    Button buttonGetcode;
    @InjectView(R.id.button_next)
    Button buttonNext;
    @InjectView(R.id.textView_phone)
    TextView textViewPhone;

    /**
     * The mobile number read from the stored member info in initView; both the send and the verify
     * requests use it, and it is passed on to NewPhoneActivity.
     */
    private String userName;
    private Thread timerThread;
    /**
     * Static reference so finishActivity() can close this screen from another screen;
     * finishActivity() or onDestroy clears it again.
     */
    static ChangePhoneActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_change_phone);
        setTitleName("更换手机号");
        initView();
        activity = this;
    }

    //创建handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The injector's reset sets the button field to null, and a tick can still arrive
            // after that.
            if (buttonGetcode != null) {//按钮状态的变更
                if (msg.what > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("重新发送(");
                    stringBuffer.append(msg.what);
                    stringBuffer.append("S)");
                    buttonGetcode.setText(stringBuffer.toString());
                } else {
                    // A tick of 0 ends the countdown by restoring the enabled, white-text state
                    // through getCode.
                    getCode();
                }
            }
        }
    };

    /**
     * 初始化按钮的状态
     */
    public void getCode() {
        buttonGetcode.setEnabled(true);
        buttonGetcode.setText("重新发送验证码");
        buttonGetcode.setTextColor(0xFFffffff);
        buttonGetcode.setBackgroundResource(R.drawable.select_org_gray_bg);
    }


    public void initView() {
        MemberInfo memberInfo = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class);
        userName = memberInfo.getMobile();
        //取得隐藏中间四位的手机号
        String newString = "+86 " + userName.substring(0, 3) + "****" + userName.substring(7);
        textViewPhone.setText(newString);
    }

    /**
     * 点击获取验证码
     */
    @OnClick(R.id.button_getcode)
    void getGetCode() {//按钮的变化
        // A disabled button takes no clicks, so no second countdown thread starts until the
        // handler re-enables it at zero.
        buttonGetcode.setEnabled(false);
        buttonGetcode.setTextColor(getResources().getColor(R.color.gray_8b));
        buttonGetcode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
        startTimer();//倒计时开始
        //发送验证码
        JuQiuToken token = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences("device_token", JuQiuToken.class);


        // Asks for an SMS code with type "3", the same type getNext verifies against. Only a
        // failed result shows the server's message; a missing result is ignored.
        RequestCentre.getInstance(this).getSmsCode(userName, "3", new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 点击下一步
     */
    @OnClick(R.id.button_next)
    void getNext() {
        final String code = editTextSmsCode.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            // Next stays disabled while the verify request is pending so one code is not submitted
            // twice; the data callback and the failure callback both re-enable it.
            buttonNext.setEnabled(false);
            RequestCentre.getInstance().verifySmsCode(userName, code, "3", new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    if (buttonNext != null) {
                        buttonNext.setEnabled(true);
                    }
                    if (baseResultBean.getResult() != null) {
                        if (baseResultBean.getResult().isSuccess()) {
                            // The verified code and the old number go to the next step under
                            // oldCode and oldMobileNum; this screen stays open until
                            // finishActivity closes it.
                            Intent intent = new Intent(mContext, NewPhoneActivity.class);
                            intent.putExtra("oldCode", code);
                            intent.putExtra("oldMobileNum", userName);
                            startActivity(intent);
                        } else {
                            showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure() {
                    if (buttonNext != null) {
                        buttonNext.setEnabled(true);
                    }
                }
            });
        } else

        {
            // An empty field sends no request and only prompts for the code.
            showShortToastMessage("请输入手机验证码");
        }

    }

    //发送验证码经过的秒数
    private void startTimer() {
        // Counts down from 60. After each one-second sleep it posts the new value, so the label
        // shows 59 down to 1, and then 0 restores the button. An interrupt ends the loop.
        timerThread = new Thread() {
            int i = 60;

            @Override
            public void run() {
                while (i != 0) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i--;
                    Message message = handler.obtainMessage();
                    message.what = i;
                    handler.sendMessage(message);
                }
            }
        };
        timerThread.start();

    }

    /**
     * 关闭ChangePhoneActivity
     */
    public static void finishActivity() {
        if (activity != null) {
            activity.finish();
            activity = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so no label update arrives after destroy, and
        // interrupts the timer thread so it stops.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        if (activity == this) {
            activity = null;
        }
    }
}
