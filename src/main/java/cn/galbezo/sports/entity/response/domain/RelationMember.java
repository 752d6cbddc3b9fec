/*
 * Extends BasicMember with relation details: an int type code, a spelled name, a mobile number,
 * mymid, Weibo id, nickname and large avatar fields, and a boolean flag. Its accessors read and
 * write these fields directly.
 */
package cn.galbezo.sports.entity.response.domain;

public class RelationMember extends BasicMember {
    /**
     * The meanings of this code are not defined in this class.
     */
    private int relationType;
    private String spellName;
    private String mobile;
    private String mymid;
    /**
     * The underscore stays in the field name, so field-based JSON mapping reads the key
     * avatar_large.
     */
    private String avatar_large;
    private String weiboUid;
    private String weiBoNikeName;
    /**
     * The setter is setIsNotAttention and the getter isNotAttention, which follows the same
     * pattern as the other boolean fields in this package.
     */
    private boolean isNotAttention;

    public boolean isNotAttention() {
        return isNotAttention;
    }

    public void setIsNotAttention(boolean isNotAttention) {
        this.isNotAttention = isNotAttention;
    }

    public String getWeiBoNikeName() {
        return weiBoNikeName;
    }

    public void setWeiBoNikeName(String weiBoNikeName) {
        this.weiBoNikeName = weiBoNikeName;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }

    public String getWeiboUid() {
        return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        this.spellName = spellName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMymid() {
        return mymid;
    }

    public void setMymid(String mymid) {
        this.mymid = mymid;
    }

}
