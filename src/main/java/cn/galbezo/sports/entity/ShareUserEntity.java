/*
 * Copies a third-party account out of a ShareUserInterface once, at construction, so later changes
 * to that source are not seen here; afterwards only openId and userNickName can be changed.
 */
package cn.galbezo.sports.entity;

import cn.galbezo.sports.entity.entity_interface.ShareUserInterface;

import java.io.Serializable;

/**
 * A third-party (Weibo, QQ, WeChat) account as the sign-in screens pass it on.
 */
public class ShareUserEntity implements Serializable {

    private static final long serialVersionUID = 3905872218866010253L;
    private String openId;
    private String unionId;
    private String userNickName;
    private String userHeardImg;
    /**
     * "1" male, "2" female.
     */
    private String userSex;

    /**
     * Calls each of the five accessors once and keeps what they return; a null user throws a
     * NullPointerException on the first call.
     */
    public ShareUserEntity(ShareUserInterface user) {
        openId = user.openId();
        unionId = user.unionId();
        userNickName = user.userNickName();
        userHeardImg = user.userHeardImg();
        userSex = user.userSex();
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeardImg() {
        return userHeardImg;
    }

    public String getUserSex() {
        return userSex;
    }
}
