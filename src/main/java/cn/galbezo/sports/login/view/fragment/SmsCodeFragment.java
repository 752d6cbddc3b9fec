/*
 * Runs the SMS verification step used by several flows. It requests a code for the phone number it
 * was given, shows a 60-second resend countdown, verifies the entered code and forwards to the
 * next screen chosen by the sms_type argument. onCreateView binds the views and reads the
 * arguments; on the first creation only, it triggers the send-code click. A background thread
 * posts the remaining seconds to handler, which updates the send button and the title, while
 * server replies arrive through SportCallback. Views are unbound in onDestroyView and the
 * countdown thread is interrupted in onDestroy, so the handler and the verify callback check views
 * for null.
 */
package cn.galbezo.sports.login.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.VersionHelper;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.URLUtil;

import com.umeng.analytics.AnalyticsConfig;

public class SmsCodeFragment extends BaseFragment {
    @InjectView(R.id.textview_user_name)
    TextView textviewUserName;
    @InjectView(R.id.textview_sms_code)
    TextView textviewSmsCode;
    @InjectView(R.id.edittext_sms_code)
    EditTextWithCloseImage edittextSmsCode;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    @InjectView(R.id.imageview_back)
    ImageView imageviewBack;
    @InjectView(R.id.textview_title)
    TextView textviewTitle;
    @InjectView(R.id.imageview_quit)
    ImageView imageviewQuit;
    private View rootView;
    private String userName;
    private String userPassWord;
    private String smsType;
    private String openId;
    private String platformType;
    /**
     * smsCodeRequested stays true across view recreation; timerThread holds only the latest
     * countdown.
     */
    private ShareUserEntity thirdUserInfo;
    private boolean smsCodeRequested;
    private Thread timerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflation happens here; binding waits for onCreateView, to pair with the reset in
        // onDestroyView.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sms_code, null);
    }

    @OnClick(R.id.imageview_back)
    void back() {
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Built without a Looper argument, so messages run on the thread that constructs the fragment;
     * msg.what carries the seconds left, from 59 down to 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // textviewSmsCode is null after onDestroyView resets the bindings while the countdown
            // thread may still be posting, and this check skips the update then.
            if (textviewSmsCode != null) {
                // For what 45, the button reads "resend (45S)" in grey and the title reads "sent
                // to". At 0 the button is re-enabled with its normal background, white text and
                // "resend code", and the title becomes "send to".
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

    @OnClick(R.id.textview_sms_code)
    void startGetCode() {
        // The countdown starts before the request goes out. The button stays disabled until the
        // handler re-enables it at 0, so a second tap cannot start another timer meanwhile.
        startTimer();
        textviewSmsCode.setEnabled(false);
        textviewSmsCode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
        textviewSmsCode.setTextColor(getResources().getColor(R.color.gray_8b));
        // The type sent comes from getSmsType, so flow "3" requests with type "1".
        RequestCentre.getInstance().getSmsCode(userName, getSmsType(), new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean resultBean) {
                // A successful result needs no action here, and the already running countdown
                // continues. Failures other than the device case show the server's message.
                if (resultBean.getResult() != null) {
                    if (!resultBean.getResult().isSuccess()) {
                        if(resultBean.getResult().getErrorCode() == 5002) {
                            // 错误码5002时注册设备
                            registerDevice();
                        } else {
                            ToastUtil.getInstance().showShort(resultBean.getResult().getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the display size as width*height, for example 1080*1920, together with device and app
     * details. A returned device token is stored in shared preferences under "device_token", and
     * nothing is saved when the bean or its token is null.
     */
    void registerDevice() {
        int screenWidth = DensityUtil.getDisplayWidth(activity);
        int screenHeight = DensityUtil.getDisplayHeight(activity);
        String deviceResolution = screenWidth + "*" + screenHeight;
        RequestCentre.getInstance().deviceRegister(SportApplication.getInstance().getUuid(),
                SportApplication.getInstance().getUserMid(),
                1,  VersionHelper.getVersionName(activity), deviceResolution,
                SportApplication.getInstance().getDeviceName(), AnalyticsConfig.getChannel(activity),
                URLUtil.getCurrentNetType(activity), SportApplication.getInstance().getSystemVersion(),
                new SportCallback<TokenBean>() {
                    @Override
                    public void getCallbackData(TokenBean tokenBean) {
                        if(tokenBean != null && tokenBean.getDeviceToken() != null) {

                            SportApplication.getInstance().getSharedPreferencesUtils().saveObjectToSharedPreferences(
                                    "device_token",tokenBean.getDeviceToken());

                        }
                    }
                });
    }

    /**
     * "3" becomes "1", while any other value, including null, passes through unchanged; for
     * example "2" stays "2".
     */
    private String getSmsType() {
        String smsTypeString = "1";
        if (!"3".equals(smsType)) {
            smsTypeString = smsType;
        }
        return smsTypeString;
    }

    /**
     * 重新获取验证码倒计时
     */
    private void startTimer() {

        // The anonymous thread keeps its own counter and sleeps one second before each decrement.
        // The first message, 59, arrives after about one second and the last, 0, after about
        // sixty.
        timerThread = new Thread() {
            int i = 60;

            @Override
            public void run() {
                while (i != 0) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt from onDestroy ends the thread here without posting more
                        // messages. If the interrupt lands between sleeps, the next sleep throws
                        // at once.
                        return;
                    }
                    i--;
                    Message msg = handler.obtainMessage();
                    msg.what = i;
                    handler.sendMessage(msg);
                }
            }
        };
        // Each call replaces timerThread, so onDestroy can interrupt only the most recent
        // countdown.
        timerThread.start();
    }

    @OnClick(R.id.textview_next_btn)
    void clickSmsCodeNext(final View view) {
        // The button stays disabled until the verify callback or onFailure re-enables it, which
        // blocks a second submission while the request is pending.
        textviewNextBtn.setEnabled(false);
        final String code = edittextSmsCode.getText().toString();

        RequestCentre.getInstance().verifySmsCode(userName, code, getSmsType(), new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean resultBean) {

                // The button may already be null if onDestroyView reset the bindings before the
                // response arrived.
                if (textviewNextBtn != null) {
                    textviewNextBtn.setEnabled(true);
                }
                if (resultBean.getResult() != null) {
                    if (resultBean.getResult().isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", userName);
                        bundle.putString("user_code", code);
                        // The bundle always carries user_name and user_code. Type "1" adds the
                        // password, open id and platform and goes to "edit"; "2" goes to
                        // "newpass"; "3" adds the open id, platform and third-party user info and
                        // goes to "other_platform_password". Any other type does nothing.
                        if ("1".equals(smsType)) {
                            bundle.putString("user_password", userPassWord);
                            bundle.putString("open_id", openId);
                            bundle.putString("platform_type", platformType);
                            iReplaceFragmentListener.replaceFragment("edit", bundle);
                        } else if ("2".equals(smsType)) {
                            iReplaceFragmentListener.replaceFragment("newpass", bundle);
                        } else if ("3".equals(smsType)) {
                            bundle.putString("open_id", openId);
                            bundle.putString("platform_type", platformType);
                            bundle.putSerializable("third_user_info", thirdUserInfo);
                            iReplaceFragmentListener.replaceFragment("other_platform_password", bundle);
                        }
                    } else {
                        ToastUtil.getInstance().showShort(resultBean.getResult().getErrorMsg());
                    }
                }
            }

            // A failed request only restores the button and shows no message.
            @Override
            public void onFailure() {
                if (textviewNextBtn != null) {
                    textviewNextBtn.setEnabled(true);
                }
            }
        });
    }

    @OnTextChanged(R.id.edittext_sms_code)
    public void afterTextChanged(Editable editable) {
        String smsCode = edittextSmsCode.getText().toString();
        // Any non-empty code enables the button; length and content are not checked here.
        if (smsCode == null || smsCode.equals("")) {
            textviewNextBtn.setEnabled(false);
            textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
        } else {
            textviewNextBtn.setEnabled(true);
            textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bound on every view creation to match the reset in onDestroyView; rootView is reused, so
        // text typed earlier survives.
        ButterKnife.inject(this, rootView);
        Bundle bundle = getArguments();

        imageviewQuit.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        // The handler replaces this title with its own texts once the countdown posts messages.
        textviewTitle.setText("输入验证码");

        // Without arguments, no fields are filled and no code is requested automatically.
        if (bundle != null) {
            smsType = bundle.getString("sms_type");
            userName = bundle.getString("user_name");
            userPassWord = bundle.getString("user_password");
            openId = bundle.getString("open_id");
            platformType = bundle.getString("platform_type");
            thirdUserInfo = (ShareUserEntity) bundle.getSerializable("third_user_info");
            textviewUserName.setText(userName);
            // Because the flag outlives the view, returning from the back stack does not send
            // another code. performClick goes through the bound listener to startGetCode.
            if (!smsCodeRequested) {
                smsCodeRequested = true;
                textviewSmsCode.performClick();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerThread != null) {
            // The interrupt wakes the thread from sleep so that its loop returns.
            timerThread.interrupt();
        }
    }
}
