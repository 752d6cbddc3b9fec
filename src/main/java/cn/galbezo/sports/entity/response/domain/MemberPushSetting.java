/*
 * Holds a member's push notification switches as Boolean objects with plain getters and setters.
 */
package cn.galbezo.sports.entity.response.domain;

public class MemberPushSetting {

    /**
     * Each switch is a Boolean wrapper, so it is null until set, and unboxing a null in an if or
     * into a boolean variable throws NullPointerException. Boolean.TRUE.equals treats null as
     * false.
     */
    private Boolean playballSwitch;
    private Boolean newFollowerSwitch;
    private Boolean inviteSwitch;
    private Boolean appointballSwitch;
    private Boolean praiseSwitch;
    private Boolean commentSwitch;
    private Boolean newChatSwitch;
    /**
     * Its accessors are named getIsAllowPush and setIsAllowPush, not getAllowPush, so lookups by
     * the field name will not match them.
     */
    private Boolean allowPush;
    private Boolean showChatSwitch;

    public Boolean getAppointballSwitch() {
        return appointballSwitch;
    }

    public void setAppointballSwitch(Boolean appointballSwitch) {
        this.appointballSwitch = appointballSwitch;
    }

    public Boolean getCommentSwitch() {
        return commentSwitch;
    }

    public void setCommentSwitch(Boolean commentSwitch) {
        this.commentSwitch = commentSwitch;
    }

    public Boolean getInviteSwitch() {
        return inviteSwitch;
    }

    public void setInviteSwitch(Boolean inviteSwitch) {
        this.inviteSwitch = inviteSwitch;
    }

    public Boolean getIsAllowPush() {
        return allowPush;
    }

    public void setIsAllowPush(Boolean isAllowPush) {
        this.allowPush = isAllowPush;
    }

    public Boolean getNewChatSwitch() {
        return newChatSwitch;
    }

    public void setNewChatSwitch(Boolean newChatSwitch) {
        this.newChatSwitch = newChatSwitch;
    }

    public Boolean getNewFollowerSwitch() {
        return newFollowerSwitch;
    }

    public void setNewFollowerSwitch(Boolean newFollowerSwitch) {
        this.newFollowerSwitch = newFollowerSwitch;
    }

    public Boolean getPlayballSwitch() {
        return playballSwitch;
    }

    public void setPlayballSwitch(Boolean playballSwitch) {
        this.playballSwitch = playballSwitch;
    }

    public Boolean getPraiseSwitch() {
        return praiseSwitch;
    }

    public void setPraiseSwitch(Boolean praiseSwitch) {
        this.praiseSwitch = praiseSwitch;
    }

    public Boolean getShowChatSwitch() {
        return showChatSwitch;
    }

    public void setShowChatSwitch(Boolean showChatSwitch) {
        this.showChatSwitch = showChatSwitch;
    }
}
