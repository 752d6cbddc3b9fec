// Stand-in for the JMessage IM SDK's ConversationType: one-to-one or group.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
