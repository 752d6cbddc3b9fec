/*
 * Listens for JPush broadcasts and reacts to two of them: a received notification and an opened
 * notification. For a received notification, it reads the JSON extra into a NotifcationContent and
 * fetches the full message by its msgId through RequestCentre. It then saves that message with
 * DbHelper under the current member's mid and sends the refresh-message broadcast. For an opened
 * notification, it reads the same extra and chooses the page to open from the numeric notifyType.
 * Other actions are only printed or logged.
 */
package cn.galbezo.sports.activity.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.message.InteractionMessageActivity;
import cn.galbezo.sports.activity.message.InvitedActivity;
import cn.galbezo.sports.activity.message.SystemMessageActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.NotifyMessageBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

public class JPushReceiver extends BroadcastReceiver {
	/**
	 * Tag used when logging actions this receiver does not handle.
	 */
	private String TAG = JPushReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// Each branch compares the intent action with a JPush constant, so exactly one branch runs
		// per broadcast.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 注册 ID 不做处理

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
            System.out.println("收到了自定义消息。消息内容是：" 
                    + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
            // The "cn.jpush.android.EXTRA" value is the JSON text that getNotifcationMessage maps
            // onto NotifcationContent.
            String contentString = bundle.getString("cn.jpush.android.EXTRA");

            // Only starts an asynchronous fetch; the save and the refresh broadcast happen later
            // in the request callback.
            saveNotifcationMessageInfo(context, contentString);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
            System.out.println("用户点击打开了通知");

//            通知详情
			String contentString = bundle.getString("cn.jpush.android.EXTRA");
			// Gson returns null for a null extra, which sends the user to MainActivity below.
			NotifcationContent notifcationContent = getNotifcationMessage(contentString);
			if (notifcationContent == null) {
				gotoTargetPage(context,MainActivity.class);
				return;
			}

			// A missing or non-numeric notifyType becomes 0, so it falls into the first range and
			// opens SystemMessageActivity.
			int typeFlag = parseNotifcationType(notifcationContent.notifyType);
			// Ranges are checked in ascending order: below 101 is system, 101 to 200 is
			// interaction and 201 to 300 is invited. For example, "150" fails the first test,
			// passes "< 201" and opens InteractionMessageActivity, while 300 or more opens
			// MainActivity.
			if (typeFlag < 101) {
				gotoTargetPage(context,SystemMessageActivity.class);
			} else if (typeFlag < 201) {
				gotoTargetPage(context,InteractionMessageActivity.class);
			} else if (typeFlag < 301) {
				gotoTargetPage(context,InvitedActivity.class);
			} else {
				gotoTargetPage(context,MainActivity.class);
			}

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	private void gotoTargetPage(Context context,Class classT) {
		Intent i = new Intent(context, classT);
		// The context of a broadcast receiver is not an Activity, so starting an activity from it
		// needs FLAG_ACTIVITY_NEW_TASK.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Integer.parseInt throws NumberFormatException on null or non-digit text; that is caught and
	 * 0 is returned, so callers never see an exception.
	 */
	private int parseNotifcationType(String notifyType) {
		int temp = 0;
		try {
			temp = Integer.parseInt(notifyType);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * Gson fills these fields by matching their names to keys in the notification's JSON extra.
	 */
	class NotifcationContent{
		String msgId;
		String targetId;
		String notifyType;

	}
	private NotifcationContent getNotifcationMessage(String contentString) {
		Gson gson = SportApplication.getInstance().getGson();
		NotifcationContent notifcationContent = gson.fromJson(contentString, NotifcationContent.class);
		return notifcationContent;
	}

	private void saveNotifcationMessageInfo(final Context context,String contentString) {
		NotifcationContent notifcationContent = getNotifcationMessage(contentString);
		if(notifcationContent!=null){
			// The callback fires once the server answers; a response without a NotifyMessage saves
			// nothing and sends no broadcast.
			RequestCentre.getInstance(context).getNotifyMessageByMsgId(notifcationContent.msgId,new SportCallback<NotifyMessageBean>() {
						@Override
						public void getCallbackData(NotifyMessageBean object) {
							NotifyMessage netNotifyMessage = object.getNotifyMessage();
							if(netNotifyMessage!=null){
								DbHelper dbHelper = DbHelper.getInstance(context);
								netNotifyMessage.init();
								// When no member is logged in, the record is saved without a mid
								// set here.
								MemberInfo memberInfo = SportApplication.getInstance().getUserInfo();
								if(memberInfo!=null){
									netNotifyMessage.setMid(memberInfo.getMid());
								}
								dbHelper.save(netNotifyMessage);
								// The broadcast goes out only after the save, so listeners that
								// reload from the database see the new row.
								refreshMessageData(context);
							}
						}
					});
		}
	}

	// 发送广播，刷新消息数据
	public void refreshMessageData(Context mContext) {
		Intent intent = new Intent();
		// Uses the same action as RefreshMessageDataReceiver.sendReceiver, so each registered
		// RefreshMessageDataReceiver calls its listener.
		intent.setAction(RefreshMessageDataReceiver.FLAG);
		mContext.sendBroadcast(intent);
	}

	// 拼接所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}


}
