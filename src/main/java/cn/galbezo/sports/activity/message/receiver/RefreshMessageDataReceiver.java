/*
 * Broadcast receiver that calls the refreshAction of the listener given at construction whenever a
 * broadcast with action FLAG arrives; sendReceiver sends that broadcast from any context.
 */
package cn.galbezo.sports.activity.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Description:刷新消息数据的广播
 */

public class RefreshMessageDataReceiver extends BroadcastReceiver {
	/**
	 * The fully qualified class name serves as the action string, so it does not clash with other
	 * actions.
	 */
	public static final String FLAG = RefreshMessageDataReceiver.class.getName();
	RefreshMessageListener refreshMessageListener;

	public RefreshMessageDataReceiver(RefreshMessageListener refreshMessageListener) {
		this.refreshMessageListener = refreshMessageListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored even if the receiver was registered for it.
		if (FLAG.equals(action)) {
			refreshMessageListener.refreshAction();
		}
	}

	/**
	 * 收到刷新广播时回调
	 */
	public interface RefreshMessageListener {
		void refreshAction();
	}

	public static void sendReceiver(Context mContext){
		Intent intent = new Intent();
		intent.setAction(FLAG);
		mContext.sendBroadcast(intent);
	}
}
