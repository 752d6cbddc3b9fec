/*
 * Closes activities indirectly: finishAll sends a broadcast addressed to the close-all receiver
 * nested in SportsBaseActivity, with no payload.
 */
package cn.galbezo.sports.util;

import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.receiver.ReceiverHelper;

/**
 * 收集所有活动
 * 
 */
public class ActivityCollect {
	


	public static void finishAll() {
		ReceiverHelper.sendBroadcast(SportsBaseActivity.CloseAllActivityReceiver.class, null);
	}
}
