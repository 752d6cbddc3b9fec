package cn.galbezo.sports.util;

import android.content.Context;

import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.WeiXinLoginEntity;
import cn.galbezo.sports.entity.WeiXinUserEntity;
import cn.galbezo.sports.request.ApiClient;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.mods.SignInRequest;
import cn.galbezo.sportslibrary.entity.ShareEntity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Singleton around the WeChat API. A login's answer comes back through wxapi.WXEntryActivity,
 * which hands it to getWeixinToken; the callback kept by loginToWeixin then gets the account.
 */
public class ShareWeixinHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static ShareWeixinHelper shareWeixinHelper;
    private IWXAPI api;
    /**
     * The login waiting for its answer; cleared once answered.
     */
    private ShareHelper.UserInfoCallback loginCallback;

    private ShareWeixinHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized ShareWeixinHelper getInstance(Context context) {
        if (shareWeixinHelper == null) {
            shareWeixinHelper = new ShareWeixinHelper(context);
        }
        return shareWeixinHelper;
    }

    public boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /**
     * 微信登录：发出授权请求，结果经WXEntryActivity回到getWeixinToken
     */
    public void loginToWeixin(ShareHelper.UserInfoCallback callback) {
        loginCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = ShareSinaHelper.buildTransaction("login");
        api.sendReq(req);
    }

    /**
     * Called by WXEntryActivity with the authorization code, or with "1" (denied), "2" (cancelled)
     * or "0" (any other error). The code is exchanged for a token (GetWeiXinToken), with which the
     * account is fetched (GetWeiXiInfo) and given to the login callback. Failures drop the waiting
     * login without calling it.
     */
    public void getWeixinToken(String code) {
        final ShareHelper.UserInfoCallback callback = loginCallback;
        loginCallback = null;
        if (callback == null || "0".equals(code) || "1".equals(code) || "2".equals(code)) {
            return;
        }
        final String root = URLHelper.getBaseURLEntity().getConnectorURL();
        ApiClient.getData(ApiClient.getApiClient(SignInRequest.GetWeiXinToken.class, root).getStreams(APP_ID, APP_SECRET, code, "authorization_code"), new SportCallback<WeiXinLoginEntity>() {
            @Override
            public void getCallbackData(WeiXinLoginEntity token) {
                ApiClient.getData(ApiClient.getApiClient(SignInRequest.GetWeiXiInfo.class, root).getStreams(token.getAccess_token(), token.getOpenid()), new SportCallback<WeiXinUserEntity>() {
                    @Override
                    public void getCallbackData(WeiXinUserEntity weiXinUserEntity) {
                        ShareUserEntity shareUserEntity = new ShareUserEntity(weiXinUserEntity);
                        shareUserEntity.setOpenId(weiXinUserEntity.getOpenid());
                        callback.getOtherPlatformUserInfo(shareUserEntity);
                    }
                });
            }
        });
    }

    /**
     * Shares a web page card: scene 0 to a chat, 1 to the moments.
     */
    public void shareMessage(int scene, ShareEntity shareEntity) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareEntity.getShareUrl();
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareEntity.getShareTitle();
        message.description = shareEntity.getShareDesc();
        if (shareEntity.getShareImageBitmap() != null) {
            message.setThumbImage(shareEntity.getShareImageBitmap());
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareSinaHelper.buildTransaction("webpage");
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
