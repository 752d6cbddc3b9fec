/*
 * Lets a user who already has an SMS code set a new password, then returns them to login. The
 * layout is inflated once in onCreate and bound to fields in onCreateView, where the user name and
 * code are read from the arguments. A text watcher keeps the confirm button enabled only for long
 * enough input. signIn hashes the typed password and submits it with the name and code; on success
 * it asks the host listener to show the login screen with the user name, otherwise it toasts the
 * server's message. onDestroyView clears the bound fields, and the callbacks check for that before
 * touching the button.
 */
package cn.galbezo.sports.login.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class NewPasswordFragment extends BaseFragment {

    View rootView;
    @InjectView(R.id.edittext_password)EditTextWithCloseImage edittextPassword;
    @InjectView(R.id.imageview_password)ImageView imageviewPassword;
    @InjectView(R.id.textview_next_btn)TextView textviewNextBtn;
    @InjectView(R.id.imageview_back)ImageView imageviewBack;
    @InjectView(R.id.textview_title)TextView textviewTitle;
    @InjectView(R.id.imageview_quit)ImageView imageviewQuit;

    /**
     * Filled from the arguments in onCreateView; both stay null when no arguments were set, and
     * findBackPassword then receives null.
     */
    String smsCode,userName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the host activity with no parent, once per fragment instance, so every
        // onCreateView call returns this same view tree.
        rootView  = LayoutInflater.from(activity).inflate(R.layout.activity_other_platform_password, null);
    }

    @OnClick(R.id.imageview_back)
    void back(){
        activity.getSupportFragmentManager().popBackStackImmediate();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before any field access below; the fields are null until this runs
        // and again after onDestroyView resets them.
        ButterKnife.inject(this, rootView);
        textviewNextBtn.setText("确定");
        Bundle bundle = getArguments();
        if(bundle!=null){
            // The keys 'user_code' and 'user_name' must match what the previous screen put into
            // the arguments; a missing key yields null.
            smsCode = bundle.getString("user_code");
            userName = bundle.getString("user_name");
        }
        // The quit icon and its label belong to a layout also used by
        // OtherPlatformPasswordFragment, and both are hidden here.
        imageviewQuit.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        textviewTitle.setText("请输入新密码");
        setEditTextListener(edittextPassword);
        return rootView;
    }

    @OnClick(R.id.textview_next_btn)
    void signIn() {
        // The button stays disabled while the request runs so the password is not submitted twice;
        // both callback paths enable it again.
        textviewNextBtn.setEnabled(false);
            // The request carries the value getStringBy32vBitMD5 returns, not the typed text; an
            // empty field is still passed through it.
            String password = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
            RequestCentre.getInstance().findBackPassword(userName, smsCode, password, new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    // The view may have been destroyed, and the field reset to null, by the time
                    // the response arrives.
                    if (textviewNextBtn != null) {
                        textviewNextBtn.setEnabled(true);
                    }
                    // A response without a result object leaves the screen unchanged, with no
                    // toast.
                    if(baseResultBean.getResult()!=null) {
                        if (baseResultBean.getResult().isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_name", userName);
                            // Only the user name is forwarded; the code and password are not
                            // passed to the login screen.
                            iReplaceFragmentListener.replaceFragment("login", bundle);
                        } else {
                            ToastUtil.getInstance().showShort(baseResultBean.getResult().getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure() {
                    if (textviewNextBtn != null) {
                        textviewNextBtn.setEnabled(true);
                    }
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
                // the button is enabled only for passwords of at least 6 characters
                String username = edittextPassword.getText().toString();
                // Example: 'abcde' (5 characters) disables the button and gives it the grey
                // background, while 'abcdef' (6) enables it with the selectable background. The
                // text is read from edittextPassword, not from s, so the rule follows that field
                // whichever editText was passed in.
                if (username != null && !username.equals("") && username.length() >= 6) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the destroyed views are not held; a later onCreateView binds
        // rootView again.
        ButterKnife.reset(this);
    }
}
