/*
 * Base screen for order pages that close themselves on a broadcast. onCreate registers a
 * CloseOrderReceiver through ReceiverHelper and onDestroy unregisters it. The receiver holds the
 * activity only through a WeakReference, so a broadcast arriving after the activity is gone does
 * nothing.
 */
package cn.galbezo.sports.activity.partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.receiver.ReceiverHelper;

import java.lang.ref.WeakReference;

public class BaseOrderActivity extends SportsBaseActivity {
    ReceiverHelper receiverHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiverHelper = new ReceiverHelper(new CloseOrderReceiver(this));
        receiverHelper.registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverHelper != null) {
            receiverHelper.unregisterReceiver();
        }
    }

    public static class CloseOrderReceiver extends BroadcastReceiver {

        WeakReference<BaseOrderActivity> weakReference;

        public CloseOrderReceiver(BaseOrderActivity context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The first call to get() only checks that the activity still exists; the second one
            // fetches it again to call finish.
            if (weakReference.get() != null) {
                weakReference.get().finish();
            }
        }
    }
}
