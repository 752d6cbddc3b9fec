/*
 * Shows the phone-number registration step and, once the server accepts the number, passes the
 * number and the processed password on to the code step. The layout is inflated and bound once in
 * onCreate, so every onCreateView returns that same view and keeps any typed text.
 * afterTextChanged keeps the next button enabled only while both fields hold acceptable input.
 * goNextStep first checks the number locally, then asks RequestCentre to verify it. On success it
 * calls iReplaceFragmentListener with "smscode" and a bundle. The agreement text opens
 * WebViewActivity, and the back arrow pops the back stack.
 */
package cn.galbezo.sports.login.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.CharsetUtils;

/**
 * 类描述：注册
 * */

public class RegisterFragment extends BaseFragment {
    @InjectView(R.id.imageview_username)
    ImageView imageviewUsername;
    @InjectView(R.id.textview_username)
    TextView textviewUsername;
    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;
    @InjectView(R.id.imageview_password)
    ImageView imageviewPassword;
    @InjectView(R.id.edittext_password)
    EditTextWithCloseImage edittextPassword;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    @InjectView(R.id.textview_user_negotiate)
    TextView textviewUserNegotiate;
    @InjectView(R.id.linearLayout_user_negotiate)
    LinearLayout linearLayoutUserNegotiate;
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    @InjectView(R.id.imageview_back)
    ImageView imageviewBack;
    @InjectView(R.id.textview_title)
    TextView textviewTitle;
    @InjectView(R.id.imageview_quit)
    ImageView imageviewQuit;
    /**
     * Holds the one inflated layout that each onCreateView call returns.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the root element's layout attributes are not applied against a
        // container; the view outlives any single onCreateView call.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_register, null);
        // Binding here sets the fields before onCreateView touches textviewTitle and
        // imageviewQuit.
        ButterKnife.inject(this, rootView);
    }

    @OnClick(R.id.imageview_back)
    void back() {
        // popBackStackImmediate pops synchronously, so the previous fragment is already restored
        // when this returns.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.textview_user_negotiate)
    void getNegotiate() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The page address is passed under url_path and a title meaning "user agreement" under
        // web_title.
        intent.putExtra("url_path", "http://www.sportsapp.example/agreement.html");
        intent.putExtra("web_title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.textview_next_btn)
    void goNextStep() {
        final String userName = edittextUsername.getText().toString();
        // Only the value returned by getStringBy32vBitMD5 is kept and forwarded, not the typed
        // password text.
        final String password = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
        // Only a number accepted by isMobileNO reaches the server; anything else gets a toast
        // saying the phone number format is wrong.
        if (CharsetUtils.isMobileNO(userName)) {

            RequestCentre.getInstance().verifyMobile(userName, new SportCallback<BaseResultBean>() {

                @Override
                public void getCallbackData(BaseResultBean resultBean) {
                    // A null bean or a null result ends silently. A successful result moves on to
                    // the code step, and a failed one shows the server's error message.
                    if (resultBean != null) {
                        if (resultBean.getResult() != null && resultBean.getResult().isSuccess()) {
                            Bundle bundle = new Bundle();
                            // sms_type "1" tells SmsCodeFragment this is registration, for which
                            // it later forwards user_password and routes to "edit".
                            bundle.putString("sms_type", "1");
                            bundle.putString("user_name", userName);
                            bundle.putString("user_password", password);
                            iReplaceFragmentListener.replaceFragment("smscode", bundle);
                        } else if (resultBean.getResult() != null) {
                            ToastUtil.getInstance().showShort(resultBean.getResult().getErrorMsg());
                        }
                    }

                }
            });
        } else {
            textviewNextBtn.setEnabled(true);
            ToastUtil.getInstance().showShort("手机号码格式不对，请重新输入");

        }
    }

    /**
     * Called on every edit of either field, forwarded from onTextChanged by the injector.
     */
    @OnTextChanged({R.id.edittext_username, R.id.edittext_password})
    public void afterTextChanged(Editable editable) {
        // The watchers stay attached after ButterKnife.reset nulls the fields in onDestroy, so a
        // late text change must not dereference them.
        if (edittextUsername != null && edittextPassword != null) {
            String userName = edittextUsername.getText().toString();
            String userPassWord = edittextPassword.getText().toString();
            // The button is enabled only when both fields are non-empty and the password is 6 to
            // 20 characters inclusive. For example, 5 characters disables it, 12 enables it and 21
            // disables it.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassWord) || userPassWord.length() < 6 || userPassWord.length() > 20) {
                textviewNextBtn.setEnabled(false);
                textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
            } else {
                textviewNextBtn.setEnabled(true);
                textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
            }
            // Only the too-long case shows the "6 to 20 digits and letters" message, and it
            // repeats on each edit while the length stays above 20. A too-short password just
            // leaves the button grey.
            if (userPassWord.length() > 20) {
                ToastUtil.getInstance().showShort("密码必须是6-20位，数字和字母组合");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title is set on each view creation, and the quit icon and its label are hidden,
        // leaving the back arrow as the way out.
        textviewTitle.setText("注册聚球");
        imageviewQuit.setVisibility(View.GONE);
        // The quit label has no injected field, so it is looked up directly on rootView.
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here pairs with the binding in onCreate, so the fields stay valid across view
        // recreation for the fragment's whole life.
        ButterKnife.reset(this);
    }
}
