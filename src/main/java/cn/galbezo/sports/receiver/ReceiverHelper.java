/*
 * Registers and unregisters one wrapped BroadcastReceiver on the application context, listening
 * only for an action equal to the receiver's fully qualified class name. sendBroadcast uses a
 * class name as the action, so a broadcast reaches a receiver registered here only when the class
 * passed in is that receiver's own class.
 */
package cn.galbezo.sports.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.galbezo.sports.application.SportApplication;

/**
 * BroadcastReceiver帮助类，注册及反注册接收器
 * 
 */
public class ReceiverHelper<T extends BroadcastReceiver> {

	private T baseReceiver;

	public ReceiverHelper(T baseReceiver) {
		super();
		this.baseReceiver = baseReceiver;
	}
	
	/**
	 * 注册BroadcastReceiver接收器
	 */
	public void registerReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(baseReceiver.getClass().getName());
		intentFilter.setPriority(Integer.MAX_VALUE);
		SportApplication.getInstance().registerReceiver(baseReceiver, intentFilter);
	}
	
	/**
	 * 反注册BroadcastReceiver接收器
	 */
	public void unregisterReceiver(){
		// Call only after registerReceiver on the same helper, because Android throws
		// IllegalArgumentException for a receiver that is not registered.
		SportApplication.getInstance().unregisterReceiver(baseReceiver);
	}
	
	/**
	 * 发送BroadcastReceiver广播
	 * @param tag
	 */
	public static void sendBroadcast(Class<?> tag, Bundle bundle){
		Intent intent = new Intent();
		intent.setAction(tag.getName());
		if(bundle != null)
			intent.putExtras(bundle);
        SportApplication.getInstance().sendBroadcast(intent);
	}
}
