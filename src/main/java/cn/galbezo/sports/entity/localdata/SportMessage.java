/*
 * Stores an IM SDK Message as a flat row. Enums are kept as their string names, the content as
 * JSON, and the sender and target members as JSON through the application's Gson. fromMessage
 * copies the SDK message fields and the sender. The getters turn the strings back into SDK enums,
 * message content and BasicMember objects.
 */
package cn.galbezo.sports.entity.localdata;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Id;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.Gson;

public class SportMessage  {
	/**
	 * Primary key, equal to the SDK message id; SportMessageConversation.send uses it to find the
	 * matching SDK message.
	 */
	@Id
	private int msgId;
	private String contentType;
	private long createTime;
	private String direct;
	private String messageContent;
	private String fromUser;
	private String targetUser;
	private String messageStatus;
	private boolean isRead;
	
	/**
	 * Private, so code outside this class cannot create an empty message.
	 */
	private SportMessage(){}
	
    /**
     * targetUser and isRead keep their defaults here; callers set the read flag afterwards.
     */
    private SportMessage(Message message,BasicMember fromUser) {
    	setMsgId(message.getId());
    	setContentType(message.getContentType());
    	setCreateTime(message.getCreateTime());
    	setDirect(message.getDirect());
    	setMessageContent(message.getContent());
    	setMessageStatus(message.getStatus());
    	setFromUser(fromUser);
    }
    
    /**
     * Returns null when either argument is null, so callers must check the result before using it.
     */
    public static SportMessage fromMessage(Message message,BasicMember fromUser) {
    	if(message != null && fromUser != null){
    		return new SportMessage(message, fromUser);
    	}
    	return null;
    }
	
	public int getMsgId() {
		return msgId;
	}
	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}
	public void setMessageContent(MessageContent messageContent){
		this.messageContent = messageContent.toJson();
	}
	public void setMessageContent(String messageContent){
		this.messageContent = messageContent;
	}
	/**
	 * Rebuilds the content from JSON using the stored content type, so it throws if contentType
	 * was never set.
	 */
	public MessageContent getMessageContent() {
		return MessageContent.fromJson(messageContent,getContentType());
	}
	public void setContentType(cn.jpush.im.android.api.enums.ContentType contentType){
		this.contentType = contentType.toString();
	}
	
	public void setContentType(String contentType){
		this.contentType = contentType;
	}
	
	/**
	 * Enum.valueOf on the stored name; a null or unknown name throws.
	 */
	public ContentType getContentType(){
		return ContentType.valueOf(contentType);
	}
	
	public void setFromUser(String fromUser){
		this.fromUser = fromUser;
	}
	
	public void setFromUser(BasicMember basicMember){
		this.fromUser = toJson(basicMember);
	}
	
	public BasicMember getFromUser(){
		return fromJson(fromUser, BasicMember.class);
	}
	
	public void setTargetUser(String targetUser){
		this.targetUser = targetUser;
	}
	
	public void setTargetUser(BasicMember basicMember){
		this.targetUser = toJson(basicMember);
	}
	
	public BasicMember getTargetUser(){
		return fromJson(targetUser, BasicMember.class);
	}
	
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public long getCreateTime() {
		return createTime;
	}
	
	public void setDirect(String direct) {
		this.direct = direct;
	}
	
	public void setDirect(MessageDirect direct) {
		this.direct = direct.toString();
	}
	
	/**
	 * Same string-to-enum round trip as getContentType, with the same failure on a null or unknown
	 * name.
	 */
	public MessageDirect getDirect(){
		return MessageDirect.valueOf(direct);
	}
	
	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
	}
	
	public void setMessageStatus(cn.jpush.im.android.api.enums.MessageStatus messageStatus) {
		this.messageStatus = messageStatus.toString();
	}
	
	/**
	 * SportMessageConversation matches this column against the string "false" to count unread rows
	 * and to reset them.
	 */
	public void setIsRead(boolean isRead){
		this.isRead = isRead;
	}
	
	public MessageStatus getMessageStatus(){
		return MessageStatus.valueOf(messageStatus);
	}
	
	/**
	 * Both JSON helpers use the application's shared Gson, so values written here read back with
	 * the same settings.
	 */
	private String toJson(Object obj){
		Gson gson = SportApplication.getInstance().getGson();
		return gson.toJson(obj);
	}
	
	private <T> T fromJson(String gsonString,Class<T> classT){
		Gson gson = SportApplication.getInstance().getGson();
		
		return gson.fromJson(gsonString, classT);
	}
}
