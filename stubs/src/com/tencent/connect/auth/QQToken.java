// Stand-in for the QQ SDK's QQToken: the signed-in account's openid and access token.
package com.tencent.connect.auth;

/**
 * Valid from setAccessToken until expiresIn seconds later; without a token, never valid.
 */
public class QQToken {
    private final String appId;
    private String openId, accessToken;
    private long expiresTime;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return accessToken != null && expiresTime > System.currentTimeMillis();
    }
}
