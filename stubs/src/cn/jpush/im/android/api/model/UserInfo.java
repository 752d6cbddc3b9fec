// Stand-in for the JMessage IM SDK's UserInfo: an IM account, known by its user name.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
