/*
 * Adapts a Weibo user to ShareUserInterface. screen_name serves as the nickname, avatar_large as
 * the head image and uid as the open id, and the m/f gender letter is mapped to the app's sex
 * code.
 */
package cn.galbezo.sports.entity;

import cn.galbezo.sports.entity.entity_interface.ShareUserInterface;

public class WeiboUserEntity implements ShareUserInterface {
    /**
     * id and uid are distinct fields: openId() returns uid, while getId exposes id.
     */
    private String id,screen_name, gender, avatar_large, uid, unionId;

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String userNickName() {
        return screen_name;
    }

    @Override
    public String userSex() {
        //性别，m：男、f：女
        String sex = "1";
        if ("m".equals(gender)) sex = "1";
        else if ("f".equals(gender)) sex = "2";
        return sex;
    }

    @Override
    public String userHeardImg() {
        return avatar_large;
    }

    @Override
    public String openId() {
        return uid;
    }

    @Override
    public String unionId() {
        return unionId;
    }
}
