/*
 * Second step of changing the account's phone number: the user enters a new number, requests an
 * SMS code for it, and submits that code. The old number and its code arrive as intent extras, and
 * once the new code verifies they are sent together with the new pair. After each code request, a
 * background thread counts down 60 seconds and posts each remaining second to handler. The handler
 * updates the button label and re-enables the button at zero. A successful rebind logs the user
 * out and passes them to the login check.
 */
package cn.galbezo.sports.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.base.Result;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class NewPhoneActivity extends BaseMeInfoActivity {

    /**
     * Extra keys through which the previous screen passes the old number and the code verified for
     * it; getIntentData reads them.
     */
    public static final String OLDMOBILENUM = "oldMobileNum";
    public static final String OLDCODE = "oldCode";
    @InjectView(R.id.editText_phone)
    EditText editTextPhone;
    @InjectView(R.id.editText_sms_code)
    EditText editTextSmsCode;
    @InjectView(R.id.button_getcode)
    Button buttonGetcode;
    @InjectView(R.id.button_next)
    Button buttonNext;
    String newPhoneString;
    private Thread timerThread;
    String oldMobileNum = "";
    String oldCode = "";
    /**
     * Created with the activity, so it handles messages on the main thread. msg.what is the number
     * of seconds left: 59 shows 重新发送(59S), and 0 restores the button through getCode. The null
     * check skips updates once the injector's reset has cleared the field.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (buttonGetcode != null) {
                if (msg.what > 0) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("重新发送(");
                    buffer.append(msg.what);
                    buffer.append("S)");
                    buttonGetcode.setText(buffer.toString());
                } else {
                    getCode();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_new_phone);
        setTitleName("新手机号");
        getIntentData();
    }

    public void getIntentData() {
        oldMobileNum = getIntentStringValue(OLDMOBILENUM);
        oldCode = getIntentStringValue(OLDCODE);
    }

    @OnClick(R.id.button_getcode)
    void getGetCode() {

        newPhoneString = editTextPhone.getText().toString();
        // An invalid number sends no request and starts no timer; getCode only makes sure the
        // button is enabled again.
        if (CharsetUtils.isMobileNO(newPhoneString)) {
            // The button is disabled before the request, so repeated taps cannot start a second
            // countdown thread while one is running.
            buttonGetcode.setEnabled(false);
            buttonGetcode.setTextColor(getResources().getColor(R.color.gray_8b));
            buttonGetcode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
            startTimer();
            // Only a failed send produces a toast; a successful send changes nothing further here.
            RequestCentre.getInstance().getSmsCode(newPhoneString, "3", new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean mResultBean) {
                    if (mResultBean.getResult() != null) {
                        if (!mResultBean.getResult().isSuccess()) {
                            showShortToastMessage(mResultBean.getResult().getErrorMsg());
                        }
                    }
                }
            });
        } else {
            getCode();
            showShortToastMessage("请输入正确的手机号");
        }
    }

    /**
     * Restores the get-code button to its enabled, white-text state. It is called both when the
     * countdown reaches 0 and when the entered number is rejected.
     */
    public void getCode() {
        buttonGetcode.setEnabled(true);
        buttonGetcode.setText("重新发送验证码");
        buttonGetcode.setTextColor(Color.WHITE);
        buttonGetcode.setBackgroundResource(R.drawable.select_org_gray_bg);
    }

    @OnClick(R.id.button_next)
    void getNext() {
        // The dialog is dismissed in this callback whatever the outcome; on success, changeAccount
        // dismisses it again when its own request returns.
        LoadingDialog.show("提交中...");
        newPhoneString = editTextPhone.getText().toString();
        final String code = editTextSmsCode.getText().toString();
        RequestCentre.getInstance().verifySmsCode(newPhoneString, code, "3", new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean mResultBean) {
                Result result = mResultBean.getResult();
                if (result != null) {
                    if (result.isSuccess()) {

                        // Rebinding sends the old pair from the intent together with the new pair
                        // just verified, so it runs only after the new code passes verification.
                        changeAccount(oldMobileNum, oldCode, newPhoneString, code);

                    } else {
                        showShortToastMessage(result.getErrorMsg());
                    }
                }
                LoadingDialog.dissmis(true);
            }
        });
    }

    /**
     * 手机号修改
     *
     * @param mobileNumber1
     * @param code1
     * @param mobileNumber2
     * @param code2
     */
    public void changeAccount(String mobileNumber1, String code1, String mobileNumber2, String code2) {
        RequestCentre.getInstance(mContext).rebindMobileNumber(mobileNumber1, code1, mobileNumber2, code2, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean mResultBean) {
                if (mResultBean.getResult() != null) {
                    if (mResultBean.getResult().isSuccess()) {
                        showShortToastMessage("手机号更换成功");
                        resetLogin();
                    } else {
                        showShortToastMessage(mResultBean.getResult().getErrorMsg());
                    }
                }
                LoadingDialog.dissmis(true);
            }
        });
    }

    /**
     * 重新登录..
     */
    public void resetLogin() {
        // The local session is ended before the login status check runs, so the check sees a
        // logged-out user.
        UserLoginController.getInstance().loginOut();
        CheckLoginUtil.checkUserLoginStatus(true, mContext);
    }

    /**
     * Counts down from 60. Each loop sleeps one second, decrements and then posts, so the messages
     * carry 59, 58 … 0 and the last arrives about 60 seconds after the start. An interrupt during
     * the sleep ends the thread without posting 0, which leaves the button disabled.
     */
    private void startTimer() {
        timerThread = new Thread() {
            int i = 60;

            public void run() {
                while (i != 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i--;
                    // obtainMessage returns a pooled Message already targeted at handler, and the
                    // remaining seconds travel in what rather than in a payload.
                    Message message = handler.obtainMessage();
                    message.what = i;
                    handler.sendMessage(message);
                }

            }

        };
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops countdown messages already queued on the handler and stops the timer thread.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
