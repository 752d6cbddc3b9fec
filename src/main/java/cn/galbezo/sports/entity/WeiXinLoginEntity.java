package cn.galbezo.sports.entity;

import java.io.Serializable;

/**
 * WeChat's answer to an OAuth code: the access token and the user's openid.
 */
public class WeiXinLoginEntity implements Serializable {

    private static final long serialVersionUID = 2284719630551202734L;
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
