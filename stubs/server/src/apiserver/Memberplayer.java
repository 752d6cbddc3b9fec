/*
 * Part of the replacement for the app's API server: module "memberplayer" (the application to be
 * a partner, grade 1, or a coach, grade 2, with its photos; an application stays under review,
 * status 1, until the member's next login approves it; and the partner's edits, where an empty
 * part leaves its field unchanged).
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Memberplayer {

    static final String[] TEXT = {"playArea", "playPlace", "playBallKinds", "level", "educational", "school",
            "profile", "shortIntro", "mobileNum", "idNumber", "qqNum", "weixinNum", "urgentMobileNum"};

    /** Copies the given parts onto the member and the partner record; empty parts change nothing. */
    static void update(Store.Member m, Req r) {
        if (r.given("realName") != null) m.realName = r.str("realName");
        if (r.given("birthday") != null) m.birthday = r.str("birthday");
        if (r.given("profession") != null) m.profession = r.str("profession");
        if (r.given("city") != null) m.city = Member.cityText(r.str("city"));
        m.height = r.integer("height", m.height);
        m.weight = r.integer("weight", m.weight);
        Map<String, Object> p = m.player;
        for (String key : TEXT) {
            if (r.given(key) != null) p.put(key, r.str(key));
        }
        for (String key : new String[]{"placeLatitude", "placeLongitude"}) {
            if (r.given(key) != null) p.put(key, r.number(key, 0));
        }
        for (String key : new String[]{"playYears", "unitPrice"}) {
            if (r.given(key) != null) p.put(key, r.integer(key, 0));
        }
        String[][] flags = {{"isStudent", "student"}, {"vacation", "vacation"}, {"providePlace", "providePlace"},
                {"provideDevice", "provideDevice"}, {"isAutoOrder", "autoOrder"}};
        for (String[] f : flags) {
            if (r.given(f[0]) != null) p.put(f[1], "true".equalsIgnoreCase(r.str(f[0])) || "1".equals(r.str(f[0])));
        }
        List<Store.Pic> life = Store.pics(r, "lifePhoto");
        if (!life.isEmpty()) m.lifePhotos = life;
    }

    public static Object apply(Req r) {
        Store.Member m = r.member();
        int grade = r.integer("grade", 1);
        if (grade != 1 && grade != 2) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "申请类型有误");
        }
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        p.put("autoOrder", false);
        p.put("providePlace", false);
        p.put("provideDevice", false);
        p.put("vacation", false);
        p.put("student", false);
        p.put("placeLatitude", 0.0);
        p.put("placeLongitude", 0.0);
        p.put("playYears", 0);
        p.put("unitPrice", 0);
        p.put("status", 1); // under review until the member's next login
        m.player = p;
        update(m, r);
        m.grade = grade;
        m.idCards = Store.pics(r, "identityCardImg");
        m.credentials = Store.pics(r, "credentialsImg");
        m.studentCards = Store.pics(r, "studentCardImg");
        return Store.map("memberPlayer", Store.player(m));
    }

    public static Object edit(Req r) {
        Store.Member m = r.member();
        if (m.player == null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "你还不是陪练或私教");
        }
        update(m, r);
        return Store.map("memberInfo", Store.info(m, m), "memberPlayer", Store.player(m));
    }
}
