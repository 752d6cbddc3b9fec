/*
 * Represents one stored conversation between the current user (mid) and a target user or group,
 * and keeps its messages in a separate table named from mid and targetId. It wraps the IM SDK
 * Conversation, looked up or created lazily by getConversation, to create and send messages.
 * Copies of those messages are written as SportMessage rows, so unread counts, the latest message
 * and the message list all come from that local table. Target info is held as JSON in targetString
 * and decoded as SportGroupInfo for group conversations and as MemberInfo otherwise.
 */
package cn.galbezo.sports.entity.localdata;

import android.content.ContentValues;
import android.util.Log;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Transient;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SportMessageConversation implements Serializable {

    private static final long serialVersionUID = 5784381562253325922L;
    private int id;
    private String conversationType;
    private String targetId;
    private String mid;
    private String title;
    /**
     * Only stored by the setter; getUnReadMsgCnt counts table rows instead.
     */
    private int unReadMsgCnt;
    private int lastMsgId;
    /**
     * JSON of the target object; getTarget decodes it according to the conversation type.
     */
    private String targetString;

    /**
     * Set to today's date string when the row is created and again on each send.
     */
    protected String editTime;

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    @Transient
    private Conversation conversation;
    @Transient
    private DbHelper dbHelper;

    /**
     * Builds the SDK send message, wraps it with the current user as sender and stores it marked
     * read, so getUnReadMsgCnt does not count it. Returns null without storing anything when
     * fromMessage gets a null message or null user info.
     */
    public SportMessage createSendMessage(MessageContent messageContent) {
        Conversation conversation = getConversation();
        SportMessage sportMessage = SportMessage.fromMessage(conversation.createSendMessage(messageContent), SportApplication.getInstance().getUserInfo());
        if (sportMessage != null) {
            sportMessage.setIsRead(true);
            setMessage(sportMessage);
        }
        return sportMessage;
    }

    /**
     * Deleting any row with the same msgId first makes a second store replace the message rather
     * than duplicate it.
     */
    public void setMessage(SportMessage sportMessage) {
        deleteMessage(sportMessage.getMsgId());
        // The table suffix is mid + "_" + targetId; for example, mid 100 and target 200 give
        // "100_200".
        getDbHelper().insertIntoTable(sportMessage, mid + "_" + targetId);
    }

    private Message getMessage(MessageContent messageContent, BasicCallback... callbackListen) {

        return attachCallbacks(getConversation().createSendMessage(messageContent), callbackListen);
    }

    /**
     * Sorts callbacks by kind: a ProgressUpdateCallback becomes the upload-progress callback, and
     * any other becomes the send-complete callback. Each slot is filled only while empty. For
     * example, passing two completion callbacks to a message with none keeps only the first.
     */
    private Message attachCallbacks(Message message, BasicCallback... callbackListen) {
        if (callbackListen != null) {
            for (int i = 0; i < callbackListen.length; i++) {

                BasicCallback callback = callbackListen[i];
                if (callback instanceof ProgressUpdateCallback) {

                    if (!message.isContentUploadProgressCallbackExists())

                        message.setOnContentUploadProgressCallback((ProgressUpdateCallback) callback);

                } else {

                    if (!message.isSendCompleteCallbackExists())
                        message.setOnSendCompleteCallback(callback);

                }
            }
        }
        return message;
    }

    /**
     * A null message does nothing. The SDK message with the same msgId is sent (a fresh one is
     * built from the stored content only when none exists), then editTime is bumped and this row
     * updated by its id.
     */
    public void send(SportMessage sportMessage, BasicCallback... callbackListen) {
        Message message = null;
        if (sportMessage != null) {
            Message existing = getConversation().getMessage(sportMessage.getMsgId());
            message = existing != null ? attachCallbacks(existing, callbackListen) : getMessage(sportMessage.getMessageContent(), callbackListen);
            JMessageClient.sendMessage(message);
            setEditTime(DateHelper.getTodayForString());
            Log.e("", "DbHelper....SportMessageConversation...---->" + getId());
            DbHelper.getInstance(SportApplication.getInstance()).updateData(this);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * For a group conversation with a stored target, the group name decoded from targetString is
     * returned instead of the title field. conversationType must be non-null here.
     */
    public String getTitle() {
        Object object = getTarget();
        if (conversationType.equals(ConversationType.group.toString()) && object != null) {
            return ((SportGroupInfo) object).getGroupName();
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignores the unReadMsgCnt field and counts rows in this conversation's table whose isRead
     * column matches "false"; a null result counts as 0.
     */
    public int getUnReadMsgCnt() {
        createMessagTable();
        List<SportMessage> temp = getDbHelper().getList(
                SportMessage.class, mid + "_" + targetId, new String[]{"isRead"},
                new String[]{"false"}, new String[]{"createTime"}, false);

        return temp != null ? temp.size() : 0;
    }

    public void setUnReadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public int getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(int lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getTargetString() {
        return targetString;
    }

    public void setTargetString(String targetString) {
        this.targetString = targetString;
    }

    /**
     * Decodes targetString as SportGroupInfo for a group conversation and as MemberInfo for any
     * other type, so callers cast according to conversationType.
     */
    public Object getTarget() {
        Gson gson = SportApplication.getInstance().getGson();
        return ConversationType.group.toString().equals(getConversationType()) ? gson.fromJson(targetString, SportGroupInfo.class) : gson.fromJson(targetString, MemberInfo.class);
    }

    /**
     * Stores any object as JSON; getTarget later chooses the decode type from the conversation
     * type.
     */
    public <T> void setTarget(T t) {
        Gson gson = SportApplication.getInstance().getGson();
        targetString = gson.toJson(t);
    }

    public DbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = DbHelper.getInstance(SportApplication.getInstance());
        }
        return dbHelper;
    }

    /**
     * Looks up the SDK conversation by long group id or by user name, creates one when the SDK has
     * none, and caches it on this instance. A non-numeric group targetId throws
     * NumberFormatException.
     */
    public Conversation getConversation() {
        if (conversation == null) {
            conversation = ConversationType.group.toString().equals(getConversationType()) ? JMessageClient.getGroupConversation(Long.parseLong(targetId)) : JMessageClient.getSingleConversation(targetId);
            // No local conversation yet, so create one
            if (conversation == null) {
                conversation = ConversationType.group.toString().equals(getConversationType()) ? Conversation.createGroupConversation(Long.parseLong(targetId)) : Conversation.createSingleConversation(targetId);
            }
        }

        return conversation;
    }

    /**
     * Marks every unread row in this conversation's table as read with one direct SQL update,
     * after first asking for the table to be created.
     */
    public void resetUnreadCount() {
        ContentValues values = new ContentValues();
        values.put("isRead", true);
        createMessagTable();
        getDbHelper().getDbUtils().getDatabase().update(
                getDbHelper().getTableName(SportMessage.class, mid + "_" + targetId), values, "isRead = ? ",
                new String[]{"false"});
    }

    /**
     * Fetches a single row from this conversation's table, with createTime as the ordering column.
     */
    public SportMessage getLatestSportMessage() {
        createMessagTable();
        return getDbHelper().getObject(SportMessage.class, mid + "_" + targetId, null,
                null, new String[]{"createTime"});
    }

    public void deleteMessage(int msgId) {
        createMessagTable();
        getDbHelper().delete(SportMessage.class, mid + "_" + targetId, new String[]{"msgId"}, new String[]{"" + msgId});
    }

    public List<SportMessage> getMessageList() {
        createMessagTable();
        return getDbHelper().getList(
                SportMessage.class, mid + "_" + targetId, null,
                null, new String[]{"createTime"}, false);
    }

    /**
     * Deletes all rows of this conversation's table, since no column filter is passed.
     */
    public void clearMessage() {
        getDbHelper().delete(SportMessage.class, mid + "_" + targetId, null, null);
    }

    /**
     * Asks DbHelper to create the SportMessage table for the same mid + "_" + targetId suffix that
     * every table call here uses.
     */
    private void createMessagTable() {
        getDbHelper().createTable(SportMessage.class, mid + "_" + targetId);
    }
}
