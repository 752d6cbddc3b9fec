/*
 * Adapts a WeChat user profile to ShareUserInterface, returning nickname, sex, head image url and
 * ids exactly as stored, with no conversion.
 */
package cn.galbezo.sports.entity;

import cn.galbezo.sports.entity.entity_interface.ShareUserInterface;

public class WeiXinUserEntity implements ShareUserInterface {
    private String openId, unionId;
    private String nickname, sex, headimgurl;

    /**
     * openid, all lowercase, is a separate field from openId, and openId() returns the camel-case
     * one, not this.
     */
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String userNickName() {
        return nickname;
    }

    @Override
    public String userSex() {
        // sex is returned as stored, unlike QQUserEntity and WeiboUserEntity, which map gender
        // text to "1" or "2".
        return sex;
    }

    @Override
    public String userHeardImg() {
        return headimgurl;
    }

    @Override
    public String openId() {
        return openId;
    }

    @Override
    public String unionId() {
        return unionId;
    }
}
