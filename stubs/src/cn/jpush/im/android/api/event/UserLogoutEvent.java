// Stand-in for the JMessage IM SDK's UserLogoutEvent: the account was logged out by the service
// (signed in elsewhere). Nothing in this single-process replacement posts it.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class UserLogoutEvent {
    private final UserInfo myInfo;

    public UserLogoutEvent(UserInfo myInfo) {
        this.myInfo = myInfo;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
