// Stand-in for the JMessage IM SDK's Conversation: one account's message list with a user or a group,
// kept in the process by JMessageClient.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Conversation {
    private final String owner;
    private final ConversationType type;
    private final String targetId;
    /**
     * Messages and the unread count live only in this object's memory, unlike the JMessage SDK,
     * which also keeps conversations in its local database on the device.
     */
    private final List<Message> messages = new ArrayList<Message>();
    private int unread;

    /** Made by JMessageClient; owner is the account holding it (null when nobody is logged in). */
    public Conversation(String owner, ConversationType type, String targetId) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
    }

    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.conversation(ConversationType.single, userName, true);
    }

    public static Conversation createGroupConversation(long groupId) {
        return JMessageClient.conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        if (type == ConversationType.group) {
            GroupInfo group = JMessageClient.group(Long.parseLong(targetId));
            return group != null ? group.getGroupName() : targetId;
        }
        return targetId;
    }

    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(owner, type, targetId, MessageDirect.send,
                owner == null ? null : new UserInfo(owner), content);
        messages.add(message);
        return message;
    }

    /** Adds a received message (used by JMessageClient). */
    public synchronized void addReceived(Message message) {
        messages.add(message);
        unread++;
    }

    public synchronized Message getMessage(int id) {
        for (Message m : messages) {
            if (m.getId() == id) return m;
        }
        return null;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void deleteAllMessage() {
        messages.clear();
        unread = 0;
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized void resetUnreadCount() {
        unread = 0;
    }
}
