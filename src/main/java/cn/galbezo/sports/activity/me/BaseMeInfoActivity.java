/*
 * Base activity for the profile screens that closes itself when a logout broadcast arrives. It
 * registers a LogoutReceiver in onCreate and unregisters it in onDestroy. Any broadcast delivered
 * to that receiver finishes the activity.
 */
package cn.galbezo.sports.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.receiver.ReceiverHelper;

import java.lang.ref.WeakReference;

public class BaseMeInfoActivity extends SportsBaseActivity {
    ReceiverHelper receiverHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, and onDestroy unregisters only when the
        // helper was created.
        receiverHelper = new ReceiverHelper(new LogoutReceiver(this));
        receiverHelper.registerReceiver();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverHelper != null)
            receiverHelper.unregisterReceiver();
    }

    public static class LogoutReceiver extends BroadcastReceiver {
        /**
         * A weak reference, so a registered receiver does not keep a destroyed activity in memory.
         */
        WeakReference<BaseMeInfoActivity> weakReference;

        public LogoutReceiver(BaseMeInfoActivity baseMeInfoActivity) {
            weakReference = new WeakReference<BaseMeInfoActivity>(baseMeInfoActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any delivered intent finishes the activity, whatever its extras; if the activity has
            // already been collected, nothing happens.
            if (weakReference.get() != null) {
                weakReference.get().finish();
            }
        }
    }


}
