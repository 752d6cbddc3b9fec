// Stand-in for the WeChat SDK's SendMessageToWX: the share request and its answer.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0: a chat, 1: the moments. */
        public int scene;

        @Override
        public int getType() { return 2; }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() { return 2; }
    }
}
