// Stand-in for the JMessage IM SDK's ContentType: the kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice
}
