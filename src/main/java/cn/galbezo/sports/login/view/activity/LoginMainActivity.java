/*
 * Hosts the login flow as one portrait screen whose content area holds a single fragment at a
 * time, starting with the login fragment. Fragments switch screens by calling replaceFragment with
 * a tag, which puts in a fresh fragment with optional arguments and records the step on the back
 * stack. While it exists, the activity also listens for the close-all broadcast, and it forwards
 * activity results to every fragment the manager holds.
 */
package cn.galbezo.sports.login.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.login.view.IReplaceFragmentListener;
import cn.galbezo.sports.login.view.fragment.EditMaterialFragment;
import cn.galbezo.sports.login.view.fragment.ForgetPasswordFragment;
import cn.galbezo.sports.login.view.fragment.LoginFragment;
import cn.galbezo.sports.login.view.fragment.NewPasswordFragment;
import cn.galbezo.sports.login.view.fragment.OtherPlatformBindFragment;
import cn.galbezo.sports.login.view.fragment.OtherPlatformPasswordFragment;
import cn.galbezo.sports.login.view.fragment.RegisterFragment;
import cn.galbezo.sports.login.view.fragment.SmsCodeFragment;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sportslibrary.activity.BaseActivity;

import com.blur.BlurBehind;

import java.util.List;

public class LoginMainActivity extends BaseActivity implements IReplaceFragmentListener {

    FragmentManager fragmentManager;
    private ReceiverHelper receiverHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login_main);
        // Registered here and unregistered in onDestroy, so the close-all broadcast reaches this
        // activity only between those two calls.
        receiverHelper = new ReceiverHelper(new SportsBaseActivity.CloseAllActivityReceiver(this));
        receiverHelper.registerReceiver();
        // Sets a blurred copy of what lies behind as the background, with alpha 100 and a grey
        // filter colour.
        BlurBehind.getInstance().withAlpha(100).withFilterColor(Color.parseColor("#707070")).setBackground(this);
        ButterKnife.inject(this);
        fragmentManager = getSupportFragmentManager();
        // The first login fragment is not put on the back stack, so pressing back on it leaves the
        // activity instead of popping to an empty container.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, new LoginFragment(), "login");
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it out would keep the receiver
        // registered after the activity is gone.
        receiverHelper.unregisterReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to every listed fragment so the one that started the request can handle it;
        // the support library's getFragments can hold null slots for removed fragments, hence the
        // null check.
        List<Fragment> list = fragmentManager.getFragments();
        for (Fragment fragment : list) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);

            }
        }
    }

    @Override
    public void replaceFragment(String tag, Bundle bundle) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if ("login".equals(tag)) {
            LoginFragment loginFragment = new LoginFragment();
            if (bundle != null) {
                loginFragment.setArguments(bundle);

            }
            fragmentTransaction.replace(R.id.layout_content, loginFragment, "login");
            fragmentTransaction.addToBackStack("login");
        }
        if ("register".equals(tag)) {
            fragmentTransaction.replace(R.id.layout_content, new RegisterFragment(), "register");
            fragmentTransaction.addToBackStack("register");
        } else if ("smscode".equals(tag)) {
            SmsCodeFragment smsCodeFragment = new SmsCodeFragment();
            if (bundle != null) {
                smsCodeFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, smsCodeFragment, "smscode");
            fragmentTransaction.addToBackStack("smscode");
        } else if ("edit".equals(tag)) {
            EditMaterialFragment editMaterialFragment = new EditMaterialFragment();
            if (bundle != null) {
                editMaterialFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, editMaterialFragment, "edit");
            fragmentTransaction.addToBackStack("edit");
        } else if ("forget".equals(tag)) {
            ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
            if (bundle != null) {
                forgetPasswordFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, forgetPasswordFragment, "forget");
            fragmentTransaction.addToBackStack("forget");
        } else if ("newpass".equals(tag)) {
            NewPasswordFragment newPasswordFragment = new NewPasswordFragment();
            if (bundle != null) {
                newPasswordFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, newPasswordFragment, "newpass");
            fragmentTransaction.addToBackStack("newpass");
        } else if ("otherplatform".equals(tag)) {
            OtherPlatformBindFragment otherPlatformBindFragment = new OtherPlatformBindFragment();
            if (bundle != null) {
                otherPlatformBindFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, otherPlatformBindFragment, "otherplatform");
            fragmentTransaction.addToBackStack("otherplatform");
        }else if("other_platform_password".equals(tag)){
            OtherPlatformPasswordFragment otherPlatformPasswordFragment = new OtherPlatformPasswordFragment();
            if (bundle != null) {
                otherPlatformPasswordFragment.setArguments(bundle);
            }
            fragmentTransaction.replace(R.id.layout_content, otherPlatformPasswordFragment, "other_platform_password");
            fragmentTransaction.addToBackStack("other_platform_password");
        }
        // commitAllowingStateLoss lets this run after onSaveInstanceState, for example from a late
        // network callback, without throwing; the change may then be lost if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
