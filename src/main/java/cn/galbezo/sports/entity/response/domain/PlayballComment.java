/*
 * Carries one comment: its text, the author as a BasicMember, the int pid and the string pbId, the
 * replied-to member's mid and name, and the creation date as a string. The class only stores these
 * values; it does no parsing or checking.
 */
package cn.galbezo.sports.entity.response.domain;

import cn.galbezo.sports.entity.response.base.BaseDoMain;

public class PlayballComment extends BaseDoMain {

    /**
     * A fixed version id keeps serialized instances readable across builds, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1523207986303988434L;

    private String commentContent;
    private int pid;
    private String replyUserMid;
    private String replyUserName;
    private BasicMember basicMember;
    private String pbId;
    /**
     * Kept as the raw string it was given; no date parsing happens here.
     */
    private String creatDate;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getReplyUserMid() {
        return replyUserMid;
    }

    public void setReplyUserMid(String replyUserMid) {
        this.replyUserMid = replyUserMid;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public BasicMember getBasicMember() {
        return basicMember;
    }

    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }
}
