// Stand-in for the JMessage IM SDK's CreateGroupCallback: the result of creating a group, with its id.
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int status, String desc, long groupId);
}
