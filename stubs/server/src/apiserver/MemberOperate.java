/*
 * Part of the replacement for the app's API server: module "memberOperate" (device registration
 * with its token, feedback, password change, push switches).
 */
package apiserver;

import java.util.Map;

public class MemberOperate {

    static final String[] SWITCHES = {"allowPush", "appointballSwitch", "commentSwitch", "inviteSwitch",
            "newChatSwitch", "newFollowerSwitch", "playballSwitch", "praiseSwitch", "showChatSwitch"};

    /** The device's token (JuQiuToken), made on the device's first registration. */
    static Map<String, Object> deviceToken(String uuid) {
        String token = Store.deviceTokens.get(uuid);
        if (token == null) {
            Store.deviceTokens.put(uuid, token = "d" + Long.toHexString(Store.RANDOM.nextLong() & Long.MAX_VALUE));
        }
        return Store.map("token", token, "expiryTime", System.currentTimeMillis() + 10 * Store.TOKEN_LIFE);
    }

    public static Object subDeviceInfo(Req r) {
        return Store.map("deviceToken", deviceToken(r.need("deviceUuid")));
    }

    public static Object feedback(Req r) {
        Store.feedbacks.add(Store.map("mid", r.str("mid"), "deviceUuid", r.str("deviceUuid"),
                "content", r.need("feedbackContent"), "email", r.str("email"), "mobile", r.str("mobile"),
                "qq", r.str("qq"), "time", Store.now()));
        return null;
    }

    public static Object changePassword(Req r) {
        Store.Member m = r.member();
        if (!m.password.equalsIgnoreCase(r.str("oldPwd"))) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "原密码错误");
        }
        m.password = r.need("newPwd");
        return null;
    }

    public static Object setMemberPushSetting(Req r) {
        Store.Member m = r.member();
        for (String s : SWITCHES) {
            String v = r.given("allowPush".equals(s) ? "isAllowPush" : s);
            if (v != null) {
                m.pushSetting.put(s, "1".equals(v) || "true".equals(v));
            }
        }
        return getMemberPushSetting(r);
    }

    public static Object getMemberPushSetting(Req r) {
        Store.Member m = r.member();
        Map<String, Object> out = Store.map();
        // Unset, every switch is on but allowPush, which the app shows as "block all".
        for (String s : SWITCHES) {
            out.put(s, m.pushSetting.containsKey(s) ? m.pushSetting.get(s) : !"allowPush".equals(s));
        }
        return Store.map("memberPushSetting", out);
    }
}
