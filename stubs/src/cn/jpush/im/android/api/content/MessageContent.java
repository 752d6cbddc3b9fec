// Stand-in for the JMessage IM SDK's MessageContent: the body of a message, kept as JSON by toJson/fromJson.
package cn.jpush.im.android.api.content;

import com.google.gson.Gson;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    static final Gson GSON = new Gson();

    public abstract ContentType getContentType();

    public String toJson() {
        return GSON.toJson(this);
    }

    public static MessageContent fromJson(String json, ContentType type) {
        Class<? extends MessageContent> c = type == ContentType.image ? ImageContent.class
                : type == ContentType.voice ? VoiceContent.class : TextContent.class;
        return GSON.fromJson(json, c);
    }
}
