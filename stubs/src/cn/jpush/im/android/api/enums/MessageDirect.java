// Stand-in for the JMessage IM SDK's MessageDirect: whether a message was sent or received here.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
