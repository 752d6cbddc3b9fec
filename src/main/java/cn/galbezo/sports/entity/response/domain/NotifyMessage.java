/*
 * Holds one notification record, with two nested objects: a member and a picture. Each is kept
 * both as a live object in a @Transient field and as a JSON string. Call init() after setting the
 * objects, so that the application's shared Gson writes them into the string fields. The getters
 * later return the live object when it is present. Otherwise they parse the matching string
 * through createrEntity.
 */
package cn.galbezo.sports.entity.response.domain;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Transient;

public class NotifyMessage {

    private String mid;
    private int id;
    private String targetId;
    private String notifyTitle;
    private String creatDate;
    private int notifyType;
    private String msgId;
    private boolean isRead;
    private boolean isAgree;
    private boolean isAction;
    private String notifyContent;
    private String notifyImageString;

    /**
     * May be null, for example on an instance built without calling setReferMember; getReferMember
     * then falls back to referMemberString.
     */
    @Transient
    private BasicMember referMember;

    public boolean isAgree() {
        return isAgree;
    }

    public void setIsAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Filled only by init(), from referMember; stays null until then.
     */
    private String referMemberString;

    public BasicMember getReferMember() {
        // While referMember is null, each call parses referMemberString again and returns a new
        // object, because the parsed result is not written back to the field.
        return createrEntity(referMemberString, referMember, BasicMember.class);
    }

    public void setReferMember(BasicMember referMember) {
        this.referMember = referMember;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public JuQiuPicture getNotifyImage() {
        // Same fallback as getReferMember: the live notifyImage wins, otherwise notifyImageString
        // is parsed on every call.
        return createrEntity(notifyImageString, notifyImage, JuQiuPicture.class);
    }

    public void setNotifyImage(JuQiuPicture notifyImage) {
        this.notifyImage = notifyImage;
    }

    @Transient
    private JuQiuPicture notifyImage;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isAction() {
        return isAction;
    }

    public void setIsAction(boolean isAction) {
        this.isAction = isAction;
    }

    /**
     * A null object leaves its existing string untouched, so clearing an object after an earlier
     * init() does not clear its JSON.
     */
    public void init() {
        if (referMember != null) referMemberString = SportApplication.getInstance().getGson().toJson(referMember);
        if (notifyImage != null)
            notifyImageString = SportApplication.getInstance().getGson().toJson(notifyImage);
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Returns entity when it is non-null, parses jsonString into cls when entity is null and the
     * string is not, and returns null when both are null.
     */
    public <T> T createrEntity(String jsonString, T entity, Class<T> cls) {
        if (entity == null && jsonString != null) entity = SportApplication.getInstance().getGson().fromJson(jsonString, cls);
        return entity;
    }
}
