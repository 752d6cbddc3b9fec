/*
 * Adapts a QQ user profile to ShareUserInterface, returning its fields as stored except gender,
 * which is converted to the app's numeric sex code.
 */
package cn.galbezo.sports.entity;

import cn.galbezo.sports.entity.entity_interface.ShareUserInterface;

public class QQUserEntity implements ShareUserInterface {
    private String nickname, gender, figureurl_qq_2, openId, unionId;

    @Override
    public String userNickName() {
        //Nick name
        return nickname;
    }

    @Override
    public String userSex() {
        //Sex 1: 男 2：女,
        String sex = "1";
        if ("男".equals(gender)) sex = "1";
        else if ("女".equals(gender)) sex = "2";
        return sex;
    }

    @Override
    public String userHeardImg() {
        //Heard img url
        return figureurl_qq_2;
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
