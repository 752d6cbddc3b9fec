package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * A member or device token and the moment it stops being valid (milliseconds since 1970).
 */
public class JuQiuToken implements Serializable {

    private static final long serialVersionUID = 5517398312646207530L;
    private String token;
    private long expiryTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
