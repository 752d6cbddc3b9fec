/*
 * Collects a password during a third-party login and forwards it, hashed, to the next screen. The
 * layout is inflated once in onCreate and bound in onCreateView, which also keeps a reference to
 * the argument bundle. A text watcher enables the next button only for input longer than five
 * characters. The button hashes the password, adds it to the kept bundle under 'user_password' and
 * asks the host listener to show the 'edit' screen with that bundle.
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
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class OtherPlatformPasswordFragment extends BaseFragment {

    private View rootView;
    @InjectView(R.id.edittext_password)EditText edittextPassword;
    @InjectView(R.id.textview_next_btn)TextView textviewNextBtn;
    @InjectView(R.id.imageview_back)ImageView imageviewBack;
    @InjectView(R.id.textview_title)TextView textviewTitle;
    @InjectView(R.id.imageview_quit)ImageView imageviewQuit;
    private String smsCode,smsType,userName,openId,platformType;
    /**
     * Holds the arguments bundle itself, so adding the password to it also changes this fragment's
     * own arguments.
     */
    private Bundle bundle;
    private ShareUserEntity thirdUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView  = LayoutInflater.from(activity).inflate(R.layout.activity_other_platform_password, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.inject(this, rootView);

        // Without arguments, bundle stays null and the next button only shows the data-error
        // toast.
        bundle = getArguments();
        imageviewQuit.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        textviewTitle.setText("设置密码");
        setEditTextListener(edittextPassword);
        return rootView;
    }

    @OnClick(R.id.textview_next_btn)
    void getSmsCode(){
        if(bundle==null){
            ToastUtil.getInstance().showShort("数据错误");
        }else{
            textviewNextBtn.setEnabled(false);

            // the hashed password is passed on to the next fragment
            String passwordMD5 = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
            bundle.putString("user_password",passwordMD5);
            textviewNextBtn.setEnabled(true);
            // The next screen receives every argument this one got, plus 'user_password'.
            iReplaceFragmentListener.replaceFragment("edit",bundle);
        }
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
                String username = edittextPassword.getText().toString();
                // length() > 5 means at least six characters: 'abcde' keeps the button disabled
                // and grey, and 'abcdef' enables it. The check reads edittextPassword directly, so
                // it follows that field whichever editText is being watched.
                if (username != null && !username.equals("") && username.length() > 5) {
                    textviewNextBtn.setEnabled(true);
                    textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
                } else {
                    textviewNextBtn.setEnabled(false);
                    textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                }
            }
        });
    }

    @OnClick(R.id.imageview_back)
    void back(){
        // popBackStackImmediate performs the pop at once instead of scheduling it; its boolean
        // result is ignored.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }
}
