/*
 * Asks for a phone number, checks it with the server and moves to the next step of a
 * password-reset or third-party flow. onCreate inflates the layout once. onCreateView binds views
 * onto it, hides the quit controls, sets the title, copies sms_type, open_id, platform_type and
 * third_user_info from the arguments into fields, and attaches a watcher on the number field.
 * Tapping next checks the number locally and calls verifyMobile. The callback then picks the next
 * fragment from sms_type and the result's success flag, and forwards the stored arguments plus the
 * entered number.
 */
package cn.galbezo.sports.login.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class ForgetPasswordFragment extends BaseFragment {
    @InjectView(R.id.textview_user_name)
    TextView textviewUserName;
    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    @InjectView(R.id.imageview_back)
    ImageView imageviewBack;
    @InjectView(R.id.textview_title)
    TextView textviewTitle;
    @InjectView(R.id.imageview_quit)
    ImageView imageviewQuit;

    /**
     * Set from the sms_type argument; getCallbackData acts only on "2" and "3", so any other value
     * only re-enables the button.
     */
    private String smsType;
    private String openId;
    private String platformType;
    private View rootView;

    private ShareUserEntity thirdUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in a field, so onCreateView binds to and returns this
        // same view.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_forget_password, null);
    }

    @OnClick(R.id.imageview_back)
    void back() {
        // Pops the top entry of the activity's back stack synchronously rather than posting the
        // pop.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.textview_next_btn)
    void getSmsCode() {
        // The request goes out only when CharsetUtils accepts the text as a mobile number.
        // Otherwise the button is enabled again and a toast says why.
        textviewNextBtn.setEnabled(false);

        // Declared final so the callback below can use the exact text that was sent.
        final String userName = edittextUsername.getText().toString();
        if (CharsetUtils.isMobileNO(userName)) {
            // The button stays disabled while this request is pending, so repeated taps cannot
            // send a second verifyMobile.
            RequestCentre.getInstance().verifyMobile(userName, new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean resultObj) {
                    // The button is enabled again only once the response has arrived.
                    if (textviewNextBtn != null) {
                        // The null check covers a response that arrives after onDestroyView's
                        // reset has cleared the bound fields.
                        textviewNextBtn.setEnabled(true);
                    }
                    // The next fragment gets every argument this one received plus user_name, so
                    // open_id, platform_type and third_user_info pass through unchanged.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("open_id", openId);
                    mBundle.putString("platform_type", platformType);
                    mBundle.putString("user_name", userName);
                    mBundle.putString("sms_type", smsType);
                    mBundle.putSerializable("third_user_info", thirdUserInfo);
                    // Example: sms_type "3" with a successful result goes to "smscode", otherwise
                    // to "otherplatform"; sms_type "2", as LoginFragment's forget link sends,
                    // shows the "user not registered" toast on success and goes to "smscode"
                    // otherwise.
                    if (smsType.equals("3")) {
                        if (resultObj.getResult().isSuccess()) {
                            iReplaceFragmentListener.replaceFragment("smscode", mBundle);
                        } else {
                            iReplaceFragmentListener.replaceFragment("otherplatform", mBundle);
                        }
                    } else if (smsType.equals("2")) {
                        if (resultObj.getResult().isSuccess()) {
                            ToastUtil.getInstance().showShort("用户未注册");
                        } else {
                            iReplaceFragmentListener.replaceFragment("smscode", mBundle);
                        }
                    }

                }

                @Override
                public void onFailure() {
                    // A failed request only re-enables the button; no message is shown here.
                    if (textviewNextBtn != null) {
                        textviewNextBtn.setEnabled(true);
                    }
                }
            });
        } else {
            // The request is skipped, so the button is re-enabled at once and a toast asks for a
            // valid phone number.
            textviewNextBtn.setEnabled(true);
            ToastUtil.getInstance().showShort("请输入正确的手机号码");
        }
    }

    /**
     * Checks only whether the field is empty; whether the text is a valid phone number is checked
     * later, in getSmsCode. Before the first edit, the button keeps whatever state the layout
     * gives it.
     */
    public void setEditTextListener(EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads edittextUsername rather than the field passed in; onCreateView passes that
                // same field, so the two match.
                String username = edittextUsername.getText().toString();

                if (username == null || username.equals("")) {
                    textviewNextBtn.setEnabled(false);
                    // Empty text disables the button and swaps it to the grey drawable; any text
                    // restores the selector background.
                    textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                } else {
                    textviewNextBtn.setEnabled(true);
                    textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView was inflated in onCreate, so the lookups below find their views before anything
        // touches the fields.
        ButterKnife.inject(this, rootView);
        Bundle bundle = getArguments();

        imageviewQuit.setVisibility(View.GONE);
        // The quit label has no bound field, so it is looked up directly on the root.
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        textviewTitle.setText("请输入手机号码");

        // Without arguments the four fields stay null and are forwarded as null.
        if (bundle != null) {
            smsType = bundle.getString("sms_type");
            openId = bundle.getString("open_id");
            platformType = bundle.getString("platform_type");
            thirdUserInfo = (ShareUserEntity)bundle.getSerializable("third_user_info");
        }
        setEditTextListener(edittextUsername);
        edittextUsername.setFocusable(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the callbacks above check textviewNextBtn for null because of
        // this.
        ButterKnife.reset(this);
    }
}
