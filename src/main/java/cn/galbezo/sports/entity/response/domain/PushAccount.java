package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * The member's account on the IM service; the user name there is the member's mid.
 */
public class PushAccount implements Serializable {

    private static final long serialVersionUID = -6049914473190465812L;
    private String pushPassWord;

    public String getPushPassWord() {
        return pushPassWord;
    }

    public void setPushPassWord(String pushPassWord) {
        this.pushPassWord = pushPassWord;
    }
}
