// Stand-in for the Weibo SDK's WeiboMessage: one shared item.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
