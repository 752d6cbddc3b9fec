// Stand-in for the JMessage IM SDK's Message: one account's copy of a sent or received message,
// with its content, status and send callbacks; toJson/fromJson round-trip it.
package cn.jpush.im.android.api.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static final Gson GSON = new Gson();

    private int id;
    private String owner;
    private ConversationType targetType;
    private String targetID;
    private MessageDirect direct;
    private MessageStatus status;
    private ContentType contentType;
    private UserInfo fromUser;
    private long createTime;
    private transient MessageContent content;
    private transient BasicCallback sendCompleteCallback;
    private transient ProgressUpdateCallback progressCallback;

    private Message() {
    }

    /** Made by Conversation and JMessageClient; owner is the account whose copy this is. */
    public Message(String owner, ConversationType targetType, String targetID, MessageDirect direct,
                   UserInfo fromUser, MessageContent content) {
        this.id = JMessageClient.nextMessageId();
        this.owner = owner;
        this.targetType = targetType;
        this.targetID = targetID;
        this.direct = direct;
        this.status = direct == MessageDirect.send ? MessageStatus.created : MessageStatus.receive_success;
        this.contentType = content.getContentType();
        this.fromUser = fromUser;
        this.createTime = System.currentTimeMillis();
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public boolean isSendCompleteCallbackExists() {
        return sendCompleteCallback != null;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        progressCallback = callback;
    }

    public boolean isContentUploadProgressCallbackExists() {
        return progressCallback != null;
    }

    public ProgressUpdateCallback getOnContentUploadProgressCallback() {
        return progressCallback;
    }

    public String toJson() {
        JsonObject o = GSON.toJsonTree(this).getAsJsonObject();
        o.add("content", GSON.toJsonTree(content));
        return o.toString();
    }

    public static Message fromJson(String json) {
        JsonObject o = GSON.fromJson(json, JsonObject.class);
        Message m = GSON.fromJson(o, Message.class);
        m.content = MessageContent.fromJson(o.get("content").toString(), m.contentType);
        return m;
    }
}
