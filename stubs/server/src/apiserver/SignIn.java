/*
 * Part of the replacement for the app's API server: module "signIn" (log in with mobile and the
 * password's MD5 as sent, SMS codes, registration, password reset, third-party binding, tokens).
 */
package apiserver;

import java.util.Map;

public class SignIn {

    /**
     * What a log-in answers (MemberInfoBean): the member, the partner record, the IM password and a
     * new token. A partner application under review is approved at this login, with its notice.
     */
    static Map<String, Object> login(Store.Member m) {
        if (m.player != null && Integer.valueOf(1).equals(m.player.get("status"))) {
            m.player.put("status", 0);
            Store.notice(m.mid, 4, "申请已通过", m.grade == 2 ? "你的私教申请已通过" : "你的陪练申请已通过", m.mid, null, null);
        }
        return Store.map("memberInfo", Store.info(m, m), "memberPlayer", Store.player(m),
                "pushAccount", Store.map("pushPassWord", m.pushPassword), "memberToken", Store.token(Store.issueToken(m)));
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "手机号码格式不对");
        }
    }

    public static Object signIn(Req r) {
        Store.Member m = Store.byMobile(r.need("mobile"));
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "该手机号未注册");
        }
        if (!m.password.equalsIgnoreCase(r.str("password"))) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "密码错误");
        }
        return login(m);
    }

    /** Succeeds when the mobile is free to register. */
    public static Object verifyMobile(Req r) {
        String mobile = r.need("mobile");
        checkMobile(mobile);
        if (Store.byMobile(mobile) != null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该手机号已注册");
        }
        return null;
    }

    public static Object getSmsCode(Req r) {
        String mobile = r.need("mobile");
        checkMobile(mobile);
        if (!Store.deviceTokens.containsValue(r.str("deviceToken"))) {
            throw new ApiServer.Fail(ApiServer.NO_DEVICE, "设备未注册");
        }
        Store.sendSms(mobile, r.need("smsType"));
        return null;
    }

    public static Object verifySmsCode(Req r) {
        Store.checkSms(r.need("mobile"), r.need("smsType"), r.str("code"), false);
        return null;
    }

    public static Object findBackPassword(Req r) {
        String mobile = r.need("mobile");
        Store.Member m = Store.byMobile(mobile);
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "该手机号未注册");
        }
        String password = r.need("password");
        Store.checkSms(mobile, "2", r.str("code"), true);
        m.password = password;
        return null;
    }

    public static Object register(Req r) {
        String mobile = r.need("mobile");
        checkMobile(mobile);
        if (Store.byMobile(mobile) != null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该手机号已注册");
        }
        String password = r.need("password"), nickName = r.need("nickName");
        String type = r.given("thirdPartyType"), openId = r.given("openId");
        if (type != null && openId != null && Store.byOpenId(type, openId) != null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该账号已绑定其他会员");
        }
        Store.checkSms(mobile, "1", r.str("code"), true);
        Store.Member m = new Store.Member();
        int n = Store.next();
        m.mid = String.valueOf(n);
        m.juqiuID = String.valueOf(800000 + n);
        m.mobile = mobile;
        m.password = password;
        m.pushPassword = Long.toHexString(Store.RANDOM.nextLong());
        m.nickName = nickName;
        m.sex = r.given("sex") == null ? "1" : r.str("sex");
        m.loveBalls = r.str("loveBalls");
        m.city = Member.cityText(r.str("city"));
        m.profession = r.str("profession");
        m.registerDate = Store.format(new java.util.Date(), "yyyy-MM-dd");
        m.photo = Store.pic(r, "file");
        if (type != null && openId != null) {
            m.third.put(type, new String[]{openId, r.str("thirdNickName")});
        }
        Store.members.put(m.mid, m);
        return login(m);
    }

    /** Links a third-party account to the member of this mobile (SMS code of type 1), and logs in. */
    public static Object bindThirdPartyWithMobile(Req r) {
        String mobile = r.need("mobile"), type = r.need("thirdPartyType"), openId = r.need("openId");
        Store.Member m = Store.byMobile(mobile);
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "该手机号未注册");
        }
        Store.Member other = Store.byOpenId(type, openId);
        if (other != null && other != m) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该账号已绑定其他会员");
        }
        Store.checkSms(mobile, "1", r.str("code"), true);
        m.third.put(type, new String[]{openId, r.str("thirdNickName")});
        return login(m);
    }

    /** With mid and memberToken: extends the member's token. With deviceUuid: the device's token. */
    public static Object refreshToken(Req r) {
        if (r.get("mid") != null || r.get("memberToken") != null) {
            r.member("mid", "memberToken");
            Store.Token t = Store.tokens.get(r.str("memberToken"));
            t.expiry = System.currentTimeMillis() + Store.TOKEN_LIFE;
            return Store.map("memberToken", Store.token(t));
        }
        return Store.map("deviceToken", MemberOperate.deviceToken(r.need("deviceUuid")));
    }
}
