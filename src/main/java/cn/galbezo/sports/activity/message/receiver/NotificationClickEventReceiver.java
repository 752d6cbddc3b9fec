/*
 * Subscribes to JMessage events when constructed. JMessageClient then delivers each event to the
 * onEvent overload that matches its type. An incoming chat message becomes the latest entry of its
 * local conversation once the sender's member info is resolved, and then a refresh broadcast goes
 * out. A notification click opens ChatActivity for that conversation. A logout event shows a toast
 * and logs the user out. Callers must call unRegisterEventReceiver to stop delivery.
 */
package cn.galbezo.sports.activity.message.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.entity.localdata.ConversationHelper;
import cn.galbezo.sports.entity.localdata.SportMessage;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.util.MemberInfoPond;
import cn.galbezo.sports.util.ToastUtil;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.android.api.model.Message;

public class NotificationClickEventReceiver {
	private static final String TAG = NotificationClickEventReceiver.class
			.getSimpleName();

	/**
	 * Kept for the receiver's lifetime, because both the click handler and the asynchronous member
	 * lookup use it.
	 */
	private Context mContext;

	public NotificationClickEventReceiver(Context mContext) {
		this.mContext = mContext;
		// Registration happens in the constructor, so a new instance starts receiving events at
		// once.
		JMessageClient.registerEventReceiver(this);
	}

	/**
	 * 收到消息的，将消息更新到该用户最近交流表中
	 */
	public void onEvent(MessageEvent event) {
		final Message msg = event.getMessage();
		String targetID = msg.getTargetID();
		ConversationType type = msg.getTargetType();

		// Declared final so that the member-info callback below can set the message on this
		// conversation.
		final SportMessageConversation sporsageConversation = ConversationHelper
				.getInstance().getSportMessageConversation(type, targetID);

		// The sender's info is resolved asynchronously by user name, so the conversation update
		// and broadcast run only when the listener fires.
		MemberInfoPond.getMemberInfo(msg.getFromUser().getUserName(),
				new MemberInfoPond.GetMemberInfoListenter() {
					@Override
					public void getMemberInfo(BasicMember member) {
						SportMessage sportMessage = SportMessage
								.fromMessage(msg, member);
						sporsageConversation.setMessage(sportMessage);
						// Notifies any RefreshMessageDataReceiver that the conversation list
						// changed.
						RefreshMessageDataReceiver.sendReceiver(mContext);
					}
				});
	}

	/**
	 * 跳转对话页面
	 */
	public void onEvent(NotificationClickEvent notificationClickEvent) {
		Log.d(TAG, "[onEvent] NotificationClickEvent !!!!");
		if (notificationClickEvent == null) {
			Log.w(TAG, "[onNotificationClick] message is null");
		}else{
		Message msg = notificationClickEvent.getMessage();
		String targetID = msg.getTargetID();
		ConversationType type = msg.getTargetType();

		Intent notificationIntent = new Intent(mContext, ChatActivity.class);
		// The conversation is passed as its target id and as the string form of its
		// ConversationType.
		notificationIntent.putExtra("conversation_id", targetID);
		notificationIntent.putExtra("conversation_type",
				type.toString());
        // FLAG_ACTIVITY_NEW_TASK is needed for a non-Activity context. FLAG_ACTIVITY_CLEAR_TOP
        // makes an existing ChatActivity in the task the top activity by closing those above it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);


		mContext.startActivity(notificationIntent);
		}
	}

	public void unRegisterEventReceiver() {
		JMessageClient.unRegisterEventReceiver(this);
	}

	// 在其他设备上登录，退出登录
	public void onEvent(UserLogoutEvent event) {
		// A null event is ignored; otherwise the user is warned and then logged out.
		if (event!=null) {
			ToastUtil.getInstance().showShort("您的账号已在其他设备上登录，请重新登录");
			UserLoginController.getInstance().loginOut();
		}
		
	}
}
