/*
 * Verifies a phone number with an SMS code, then binds it to a third-party account and stores the
 * returned member info. onCreateView binds the views and reads the name, platform, open id, sms
 * type and third-party profile from the arguments. It then clicks the code label at once, so a
 * code is requested and a 60-second countdown starts as soon as the screen is built. The countdown
 * runs on a background thread that posts each remaining second to a Handler, which updates the
 * label and re-enables it at zero. The finish button sends the entered code with the account data;
 * a reply with member info is saved and the activity finished, and anything else shows a failure
 * toast.
 */
package cn.galbezo.sports.login.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class OtherPlatformBindFragment extends BaseFragment {
    private View rootView;
    @InjectView(R.id.textview_user_name)TextView textviewUserName;
    @InjectView(R.id.textview_sms_code)TextView textviewSmsCode;
    @InjectView(R.id.textview_next_btn)TextView textviewNextBtn;
    @InjectView(R.id.edittext_sms_code)EditTextWithCloseImage edittextSmsCode;
    @InjectView(R.id.imageview_back)ImageView imageviewBack;
    @InjectView(R.id.textview_title)TextView textviewTitle;
    @InjectView(R.id.imageview_quit)ImageView imageviewQuit;
    /**
     * All four strings are read from the arguments in onCreateView and stay null when no arguments
     * were given.
     */
    private String smsType,userName,openId,platformType;
    /**
     * Third-party profile read from the arguments as a Serializable; its nickname is sent when
     * binding.
     */
    private ShareUserEntity thirdUserInfo;
    /**
     * Held so that onDestroy can interrupt the countdown; each startTimer call replaces the
     * reference with a new thread.
     */
    private Thread timerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView  = LayoutInflater.from(activity).inflate(R.layout.activity_sms_code, null);
    }

    @OnClick(R.id.imageview_back)
    void back(){
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the performClick below, which depends on the listener that
        // inject attaches.
        ButterKnife.inject(this, rootView);
        Bundle bundle = getArguments();
        if(bundle!=null){
            smsType = bundle.getString("sms_type");
            userName = bundle.getString("user_name");
            openId = bundle.getString("open_id");
            platformType = bundle.getString("platform_type");
            thirdUserInfo = (ShareUserEntity) bundle.getSerializable("third_user_info");
        }
        imageviewQuit.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        textviewTitle.setText("输入验证码");
        setEditTextListener(edittextSmsCode);
        textviewUserName.setText(userName);
        // Runs startGetCode through the bound listener, so the first code is requested without a
        // tap.
        textviewSmsCode.performClick();
        textviewNextBtn.setText("完成");
        return rootView;
    }

    @OnClick(R.id.textview_sms_code)
    void startGetCode(){
        // The label stays disabled until the handler receives 0, which blocks further code
        // requests during the countdown.
        textviewSmsCode.setEnabled(false);
        textviewSmsCode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
        // The countdown starts before the request is sent and runs its full length whatever the
        // server replies.
        startTimer();
        // Feedback comes only from an unsuccessful result, which toasts the server's error
        // message; a successful request changes nothing on screen.
        RequestCentre.getInstance().getSmsCode(userName,getSmsType(),new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if(baseResultBean.getResult()!=null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        ToastUtil.getInstance().showShort(baseResultBean.getResult().getErrorMsg());
                    }
                }
            }
        });
    }

    // sms type "3" is requested as type "1"
    private String getSmsType() {
        String type = "1";
        if("3".equals(smsType)){
            type = "1";
        }else{
            // Any other value, including null when no arguments were set, is passed through
            // unchanged.
            type = smsType;
        }
        return type;
    }

    // counts down from 60 seconds, sending the remaining seconds to the handler
    private void startTimer() {
        timerThread = new Thread() {
            // Example: after the first second i drops from 60 to 59 and the handler gets what =
            // 59; after 60 seconds it gets 0 and the loop ends, so 60 messages are sent in all.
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
                    // The remaining seconds travel in the what field of a message taken from the
                    // handler's pool.
                    Message message = handler.obtainMessage();
                    message.what = i;
                    handler.sendMessage(message);
                }
            }
        };
        timerThread.start();
    }
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that creates the
     * fragment, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The update is skipped while the label field is null.
            if(textviewSmsCode!=null) {
                // Example: what = 42 puts 42 into the resend text and turns the text grey; what =
                // 0 re-enables the label with white text and the selectable background.
                if (msg.what > 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("重新发送(").append(msg.what).append("S)");
                    textviewSmsCode.setText(sb.toString());
                    textviewSmsCode.setTextColor(getResources().getColor(R.color.gray_8b));
                } else {
                    textviewSmsCode.setEnabled(true);
                    textviewSmsCode.setText("重新发送验证码");
                    textviewSmsCode.setTextColor(getResources().getColor(R.color.color_white));
                    textviewSmsCode.setBackgroundResource(R.drawable.select_org_gray_bg);
                }
            }
        }
    };
    @OnClick(R.id.textview_next_btn)
    void clickSmsCodeNext(View v){
        // A loading dialog is shown and the button disabled until a callback arrives.
        LoadingDialog.show(activity,"登录中...");
        textviewNextBtn.setEnabled(false);
        // The password argument is always sent empty and the nickname comes from thirdUserInfo, so
        // the arguments must carry 'third_user_info' before this button is clicked.
        RequestCentre.getInstance().bindThirdPartyWitMobile(userName, platformType, openId, "", thirdUserInfo.getUserNickName(),edittextSmsCode.getText().toString(), new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {
                LoadingDialog.dissmis(true);
                textviewNextBtn.setEnabled(true);
                    // Success is judged by the presence of both a result and member info, not by a
                    // success flag; if either is missing the failure toast is shown.
                    if (memberInfoBean.getResult() != null&&memberInfoBean.getMemberInfo()!=null) {
                        Log.e("","setDateToView -------------------3->");
                        // Push login runs only when the reply includes a push account, using the
                        // member id and that account's push password.
                        if (memberInfoBean.getPushAccount() != null) {
                            loginJpushIM(memberInfoBean.getMemberInfo().getMid(), memberInfoBean.getPushAccount().getPushPassWord());
                        }
                        // The member info is stored through UserLoginController before
                        // finishActivity closes the screen.
                        UserLoginController.getInstance().saveUseInfo(memberInfoBean);
                        finishActivity(true);
                    }else{
                        ToastUtil.getInstance().showShort("绑定账号失败");
                    }
            }

            @Override
            public void onFailure() {
                textviewNextBtn.setEnabled(true);
            }
        });


    }

    public void setEditTextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String smsCode = edittextSmsCode.getText().toString();
                // Any non-empty code enables the button; unlike the password screens, no length is
                // checked.
                if (smsCode != null && !smsCode.equals("")) {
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
    public void onDestroy() {
        super.onDestroy();
        // Interrupting stops the countdown thread, and clearing the handler drops any messages
        // already queued for the label.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
