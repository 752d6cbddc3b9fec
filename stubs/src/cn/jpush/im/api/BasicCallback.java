// Stand-in for the JMessage IM SDK's BasicCallback: the result of an IM call (status 0 = success).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int status, String desc);
}
