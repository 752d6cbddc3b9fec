// Stand-in for the JMessage IM SDK's GetGroupInfoCallback: the result of a group call, with the group.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {
    public abstract void gotResult(int status, String desc, GroupInfo groupInfo);
}
