/*
 * Login screen that also serves as the IBaseView for a LoginPresenter. onCreate inflates the
 * layout, binds views and creates the presenter and platform helpers once. onCreateView only sets
 * visibility, showing the WeChat and QQ buttons only when those clients are available, and returns
 * the same root. checkLogin routes every click: account login goes to the presenter; register,
 * forgot password and the user agreement go through navigateToHome with tags 1001 to 1003; the
 * three platform buttons fetch a ShareUserEntity and call otherPlatformLogin with code 1, 2 or 3.
 * The IBaseView methods drive the loading dialog, toasts and navigation.
 */
package cn.galbezo.sports.login.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.login.presenter.LoginPresenter;
import cn.galbezo.sports.login.view.IBaseView;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sports.util.ShareQQHelper;
import cn.galbezo.sports.util.ShareWeiboHelper;
import cn.galbezo.sports.util.ShareWeixinHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.EditTextWithCloseImage;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 登录页面
 */
public class LoginFragment extends BaseFragment implements IBaseView {

    @InjectView(R.id.edittext_username)
    EditTextWithCloseImage edittextUsername;
    @InjectView(R.id.edittext_password)
    EditTextWithCloseImage edittextPassword;
    @InjectView(R.id.textview_login_btn)
    TextView textviewLoginBtn;
    @InjectView(R.id.imageview_login_weixin)
    ImageView imageviewLoginWeixin;
    @InjectView(R.id.imageview_login_sina)
    ImageView imageviewLoginSina;
    @InjectView(R.id.imageview_login_qq)
    ImageView imageviewLoginQq;
    @InjectView(R.id.imageview_back)
    ImageView imageviewBack;
    @InjectView(R.id.textview_title)
    TextView textviewTitle;

    /**
     * Inflated once in onCreate; the bindings made against it last until onDestroy.
     */
    private View rootView;

    ShareHelper shareHelper;
    ShareWeiboHelper shareWeiboHelper;
    private LoginPresenter loginPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(activity, R.layout.fragment_login_main, null);
        // Binding here, not in onCreateView, means the fields are set before onCreateView reads
        // them; the matching reset is therefore in onDestroy.
        ButterKnife.inject(this, rootView);
        loginPresenter = new LoginPresenter(this);
        shareHelper = ShareHelper.getInstance(activity);
        // The same instance starts the Weibo login and receives authorizeCallBack in
        // onActivityResult.
        shareWeiboHelper = new ShareWeiboHelper(activity);
    }

    @Override
    @OnClick(R.id.imageview_quit)
    public void finishActivity() {
        // Wired to the quit image; it only defers to BaseFragment's finishActivity.
        super.finishActivity();
    }

    @OnClick({R.id.textview_login_btn, R.id.instant_rigister, R.id.textview_forget_password,
            R.id.imageview_login_weixin, R.id.imageview_login_sina, R.id.imageview_login_qq,R.id.textView_user_negotiate})
    public void checkLogin(View v) {
        switch (v.getId()) {
            case R.id.textview_login_btn:
                // The presenter is created in onCreate; the check skips the login if it is absent.
                if (loginPresenter != null) {
                    loginPresenter.login(edittextUsername.getText().toString(), edittextPassword.getText().toString());
                }
                break;
            case R.id.instant_rigister:
                navigateToHome(1001);
                break;
            case R.id.textview_forget_password:
                navigateToHome(1002);
                break;
            case R.id.imageview_login_weixin:
                // 微信登录
                ShareHelper.getInstance(activity).bindOtherPlatform(ShareHelper.SHARE_TYPE.weixin, new ShareHelper.UserInfoCallback() {
                    @Override
                    public void getOtherPlatformUserInfo(ShareUserEntity shareUserEntity) {
                        // WeChat passes platform code 1 together with the open id and the full
                        // profile.
                        loginPresenter.otherPlatformLogin(shareUserEntity.getOpenId(), 1, shareUserEntity);
                    }
                });
                break;
            case R.id.imageview_login_sina:
                // 新浪微博登录
                shareWeiboHelper.loginToWeibo(new ShareWeiboHelper.OnWeiboTokenListener() {
                    @Override
                    public void getWeiboToken(Oauth2AccessToken accessToken) {
                        // A separate ShareWeiboHelper, made without the activity, fetches the
                        // profile for the token; Weibo passes platform code 2.
                        new ShareWeiboHelper().getWeiboUserInfo(accessToken, new ShareWeiboHelper.OnWeiboDataListener<ShareUserEntity>() {
                            @Override
                            public void getWeiboData(ShareUserEntity shareUserEntity) {
                                loginPresenter.otherPlatformLogin(shareUserEntity.getOpenId(), 2, shareUserEntity);
                            }
                        });
                    }

                    // An authorization failure is ignored: no toast or dialog change.
                    @Override
                    public void onFailure(int requestActivityCode) {

                    }
                });
                break;
            case R.id.imageview_login_qq:
                // QQ登录
                ShareHelper.getInstance(activity).bindOtherPlatform(ShareHelper.SHARE_TYPE.qq, new ShareHelper.UserInfoCallback() {
                    @Override
                    public void getOtherPlatformUserInfo(ShareUserEntity shareUserEntity) {
                        // QQ passes platform code 3.
                        loginPresenter.otherPlatformLogin(shareUserEntity.getOpenId(), 3, shareUserEntity);
                    }
                });
                break;
            case R.id.textView_user_negotiate:
                //进入《用户协议》
                navigateToHome(1003);
                break;
        }
    }

    /**
     * Runs on every change to either field. The button needs a non-empty username and a password
     * of at least 6 characters. Example: "abc12" leaves it disabled, "abc123" enables it. At more
     * than 20 characters the 6–20 toast appears on each keystroke, but the button stays enabled.
     */
    @OnTextChanged({R.id.edittext_username, R.id.edittext_password})
    public void afterTextChanged(Editable s) {
        // The null check covers a text change that arrives after ButterKnife.reset has cleared the
        // fields.
        if (edittextUsername != null && edittextPassword != null) {
            String username = edittextUsername.getText().toString();
            String password = edittextPassword.getText().toString();
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && password.length() >= 6) {
                textviewLoginBtn.setEnabled(true);
            } else {
                textviewLoginBtn.setEnabled(false);
            }
            if (password.length() > 20) {
                setError("密码必须是6-20位，数字和字母组合");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back arrow, its label and the title are hidden on this screen.
        imageviewBack.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_back_word).setVisibility(View.GONE);
        textviewTitle.setVisibility(View.GONE);
        if (ShareWeixinHelper.getInstance(activity).isWXAppInstalledAndSupported()) {
            imageviewLoginWeixin.setVisibility(View.VISIBLE);
        } else {
            imageviewLoginWeixin.setVisibility(View.GONE);
        }
        // Each label copies its icon's visibility, so the pair is shown or hidden together.
        rootView.findViewById(R.id.textview_login_weixin_word).setVisibility(imageviewLoginWeixin.getVisibility());
        // 判断手机是否安装QQ
        if (ShareQQHelper.getInstance(activity).isQQClientAvailable()) {
            imageviewLoginQq.setVisibility(View.VISIBLE);
        } else {
            imageviewLoginQq.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.textview_login_qq_word).setVisibility(imageviewLoginQq.getVisibility());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the inject call in onCreate, not with onDestroyView.
        ButterKnife.reset(this);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show("登录中...");
        LoadingDialog.dismissByBackKeys(true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmis();
    }

    @Override
    public void setError(String error) {
        // Dismisses the dialog before the toast, so one error both ends a login's progress and
        // reports it; from afterTextChanged, no dialog is open.
        LoadingDialog.dissmis();
        ToastUtil.getInstance().showShort(error);
    }

    @Override
    public void navigateToHome(int tag) {
        Bundle bundle;
        // With no listener, every tag is ignored, 1004 included.
        if (iReplaceFragmentListener != null) {
            switch (tag) {
                case 1001:
                    // 1001 opens the register fragment with no arguments.
                    iReplaceFragmentListener.replaceFragment("register", null);
                    break;
                case 1002:
                    // 1002 opens the forget fragment with sms_type "2".
                    bundle = navigateToForget();
                    iReplaceFragmentListener.replaceFragment("forget", bundle);
                    break;
                case 1003:
                    // 1003 opens the user agreement in WebViewActivity, passing the page address
                    // and title as extras.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url_path", "http://www.company.example/agreement.html");
                    intent.putExtra("web_title", "用户协议");
                    startActivity(intent);
                    break;
                case 1004:
                    // 1004 finishes through BaseFragment's finishActivity(true); checkLogin never
                    // sends this tag.
                    finishActivity(true);
                    break;
            }
        }
    }

    /**
     * 跳转到新页面
     */
    public void navigateToBind(Bundle bundle) {
        // Passes the caller's bundle unchanged, so the caller sets sms_type and any third-party
        // keys ForgetPasswordFragment reads.
        iReplaceFragmentListener.replaceFragment("forget", bundle);
    }

    public Bundle navigateToForget() {
        Bundle mBundle = new Bundle();
        // With sms_type "2", ForgetPasswordFragment shows "user not registered" when verifyMobile
        // succeeds and moves to "smscode" otherwise.
        mBundle.putString("sms_type", "2");
        return mBundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Weibo helper, whatever its request code.
        shareWeiboHelper.authorizeCallBack(requestCode, resultCode, data);
    }
}
