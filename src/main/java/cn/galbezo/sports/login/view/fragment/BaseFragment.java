/*
 * Base for login-flow fragments: it keeps the host activity from onAttach, exposes the host as a
 * screen switcher when it implements IReplaceFragmentListener, and offers helpers for IM and push
 * login and for closing the host.
 */
package cn.galbezo.sports.login.view.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.login.view.IReplaceFragmentListener;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.util.IMHelper;

public class BaseFragment extends Fragment{
    FragmentActivity activity;
    protected IReplaceFragmentListener iReplaceFragmentListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a FragmentActivity; iReplaceFragmentListener stays
        // null unless the host implements the interface, so subclasses must allow for null.
        this.activity = (FragmentActivity) activity;
        if (activity instanceof IReplaceFragmentListener){
            iReplaceFragmentListener = (IReplaceFragmentListener) activity;
        }
    }


    /**
     * Unlike the model's version, this one only logs the IM result and calls nothing back; the
     * push alias is bound right away.
     */
    public void loginJpushIM(String mid, String password) {
        IMHelper.loginToIMWithRegister(mid, password, new Handler() {
            public void handleMessage(android.os.Message msg) {
                Log.e("", "push----login--->" + msg.what + "    " + (String) msg.obj);
            }
        });
        SportApplication.getInstance().bindJPush(mid);
    }
    public void finishActivity() {
        finishActivity(false);
    }
    /**
     * Only valid after onAttach has set activity. With true, a broadcast to MainActivity's refresh
     * receiver goes out before finishing; the exit then uses the anim_dialog_alpha_hidden
     * animation with no enter animation.
     */
    public void finishActivity(boolean receiverStatus) {
        if(receiverStatus){
            ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class,null);
        }
        activity.finish();
        activity.overridePendingTransition(0, R.anim.anim_dialog_alpha_hidden);
    }
}
