/*
 * Part of the replacement for the app's API server: the two WeChat open-API paths that the app's
 * SignInRequest declares (sns/oauth2/access_token, sns/userinfo), answered on the API root as the
 * Weibo ones are. A code from the WeChat sign-in stand-in ("wxcode." and the open id) stands for
 * the account of setting sports.signin.weixin ("openid,nickname"); the nickname is that account's,
 * or the one a member bound.
 */
package apiserver;

public class Weixin {

    /** Exchanges the sign-in code for an access token and the account's open id. */
    public static Object accessToken(Req r) {
        String code = r.need("code");
        if (!code.startsWith("wxcode.")) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "invalid code");
        }
        String openId = code.substring("wxcode.".length());
        return Store.map("access_token", "wxtoken." + openId, "openid", openId);
    }

    public static Object userinfo(Req r) {
        String openId = r.need("openid"), name = "微信用户" + openId;
        if (!r.str("access_token").equals("wxtoken." + openId)) {
            throw new ApiServer.Fail(ApiServer.BAD_TOKEN, "invalid access_token");
        }
        String[] account = System.getProperty("sports.signin.weixin", "").split(",", 2);
        Store.Member m = Store.byOpenId("1", openId);
        if (account.length == 2 && account[0].trim().equals(openId)) {
            name = account[1].trim();
        } else if (m != null && !m.third.get("1")[1].isEmpty()) {
            name = m.third.get("1")[1];
        }
        return Store.map("openid", openId, "nickname", name, "sex", 0, "headimgurl", "");
    }
}
